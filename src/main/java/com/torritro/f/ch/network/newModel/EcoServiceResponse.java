/*
 * Wraps a list of EcoServiceDetail entries under data, which may be null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class EcoServiceResponse implements Serializable {
    private List<EcoServiceDetail> data;

    public List<EcoServiceDetail> getData() {
        return data;
    }
}
