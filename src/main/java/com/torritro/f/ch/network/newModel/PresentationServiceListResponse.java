/*
 * Holds a list of entries that each carry only an int serviceType code, which reads as 0 when
 * missing; there are no setters.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PresentationServiceListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private int serviceType;

        public int getServiceType() {
            return serviceType;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
