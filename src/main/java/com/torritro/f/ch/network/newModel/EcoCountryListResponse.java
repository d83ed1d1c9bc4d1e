/*
 * Wraps the EcoCountryDTO list under data; check for a null list before iterating.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class EcoCountryListResponse implements Serializable {
    private List<EcoCountryDTO> data;

    public List<EcoCountryDTO> getData() {
        return data;
    }
}
