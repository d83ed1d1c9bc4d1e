/*
 * Holds the response's single string data, which is null when the key is absent.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class AddBleDeviceResponse implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
