/*
 * Wraps one EcoWasteDto under data, which may be null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class EcoWasteResponse implements Serializable {
    private EcoWasteDto data;

    public EcoWasteDto getData() {
        return data;
    }
}
