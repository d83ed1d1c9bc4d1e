/*
 * Holds a parsed reverse-geocoding reply as a text status plus a list of results, each carrying
 * one formatted address string.
 */
package com.torritro.f.ch.iot.device.model;

import java.util.List;

/**
 * 谷歌逆地理编码接口的返回：status 为 "OK" 表示成功，results 中第一项为最匹配的地址
 */
public class GoogleReverseGeocoding {

    private String status;
    /**
     * Callers take index 0 for the address, so check that the list is non-null and non-empty
     * before reading it.
     */
    private List<ResultsBean> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }
    }
}
