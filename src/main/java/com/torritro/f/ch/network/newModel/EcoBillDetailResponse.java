/*
 * Wraps one EcoBillDetailDTO under data; Java serialization of this object also requires that type
 * to be Serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class EcoBillDetailResponse implements Serializable {
    private EcoBillDetailDTO data;

    public EcoBillDetailDTO getData() {
        return data;
    }
}
