/*
 * Holds a list of entries under result, each carrying only a title. Both levels are mutable
 * through setters.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;

public class AlarmClassifyModel implements Serializable {
    /**
     * Null unless set, so an absent list differs from an empty one.
     */
    private List<ApiAlarmClassifyVo> result;

    public static class ApiAlarmClassifyVo implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<ApiAlarmClassifyVo> getResult() {
        return result;
    }

    public void setResult(List<ApiAlarmClassifyVo> result) {
        this.result = result;
    }
}
