/*
 * Holds a parsed reverse-geocoding reply as an integer status code and a result object whose one
 * field carries the formatted address string.
 */
package com.torritro.f.ch.iot.device.model;

/**
 * 百度逆地理编码接口的返回：status 为 0 表示成功，result 中为地址
 */
public class BaiduReverseGeocoding {

    /**
     * Compared as a number here, whereas the other geocoding model compares its status as a
     * string.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }
    }
}
