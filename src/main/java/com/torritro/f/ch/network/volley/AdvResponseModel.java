/*
 * Holds a single result with three strings: imageAppName, title and appUrl. Both levels have
 * getters and setters, so the object can be built or read in code.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;

public class AdvResponseModel implements Serializable {
    /**
     * Null until set, so a call such as getResult().getTitle() needs a null check first.
     */
    private ResultBean result;

    public static class ResultBean implements Serializable {
        private String imageAppName;
        private String title;
        /**
         * Plain text; nothing here checks that it is a valid URL.
         */
        private String appUrl;

        public String getImageAppName() {
            return imageAppName;
        }

        public void setImageAppName(String imageAppName) {
            this.imageAppName = imageAppName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }
}
