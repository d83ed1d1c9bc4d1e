package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

/**
 * Wraps a single string under data; getData returns it, or null if unset.
 */
public class WayNumResponse implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
