/*
 * Wraps one OTAUpdateDataDTO under data; null-check getData() before use.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class OTAUpdateResponse implements Serializable {
    private OTAUpdateDataDTO data;

    public OTAUpdateDataDTO getData() {
        return data;
    }
}
