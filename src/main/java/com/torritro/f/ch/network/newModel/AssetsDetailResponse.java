/*
 * Returns one asset typed as the list response's item, so a detail and a list entry share one
 * shape.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class AssetsDetailResponse implements Serializable {
    private AssetsListResponse.DataBeanX.ListBean data;

    public AssetsListResponse.DataBeanX.ListBean getData() {
        return data;
    }
}
