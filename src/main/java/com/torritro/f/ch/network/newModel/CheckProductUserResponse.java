/*
 * Holds a boolean data result; a missing or null value reads as false.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class CheckProductUserResponse implements Serializable {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
