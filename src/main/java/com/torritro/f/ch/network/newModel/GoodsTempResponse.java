/*
 * Wraps a list of GoodsTypeDTO entries under data; the list may be null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class GoodsTempResponse implements Serializable {
    private List<GoodsTypeDTO> data;

    public List<GoodsTypeDTO> getData() {
        return data;
    }
}
