/*
 * Holds a list of named groups, each pairing a name with a list of ApiDeviceTypeParamVo entries.
 * Every field is null until its setter runs, and the getters return the stored lists themselves,
 * so changes made through a returned list change this object.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;

public class GroupParamModel implements Serializable {
    private List<ResultBean> result;

    public static class ResultBean implements Serializable {
        /**
         * Java serialization of a ResultBean succeeds only if every element of this list is
         * serializable too.
         */
        private List<ApiDeviceTypeParamVo> deviceParamList;
        private String name;

        public List<ApiDeviceTypeParamVo> getDeviceParamList() {
            return deviceParamList;
        }

        public void setDeviceParamList(List<ApiDeviceTypeParamVo> deviceParamList) {
            this.deviceParamList = deviceParamList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }
}
