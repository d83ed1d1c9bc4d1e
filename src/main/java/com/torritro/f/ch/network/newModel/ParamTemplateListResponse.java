/*
 * List of templates under data, each with a String id, a name and a list of
 * DeviceTypeParamListResponse.DataDTO entries reused from that other response type. A change to
 * that type changes what each template carries, and serializing a template needs that type to be
 * Serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class ParamTemplateListResponse implements Serializable {
    private List<DataDTO> data;

    public static class DataDTO implements Serializable {
        private String id;
        private List<DeviceTypeParamListResponse.DataDTO> deviceParamList;
        private String templateName;

        public String getId() {
            return id;
        }

        public List<DeviceTypeParamListResponse.DataDTO> getDeviceParamList() {
            return deviceParamList;
        }

        public String getTemplateName() {
            return templateName;
        }
    }

    public List<DataDTO> getData() {
        return data;
    }
}
