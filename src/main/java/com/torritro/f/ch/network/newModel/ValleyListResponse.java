/*
 * Holds a list typed by EcoInfoResponse.DataBean.Valley, reusing that nested type instead of
 * defining its own.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class ValleyListResponse implements Serializable {
    private List<EcoInfoResponse.DataBean.Valley> data;

    public List<EcoInfoResponse.DataBean.Valley> getData() {
        return data;
    }
}
