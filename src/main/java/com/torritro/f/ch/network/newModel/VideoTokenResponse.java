/*
 * Holds a token-list response with the same code, error, message, time and data layout as the
 * platform list type, but each data entry carries a device number, two token strings and a
 * play-info string, and holds its own list of per-channel records. Data is reached top-down
 * through plain getters: the response gives a DataDTO list, and each DataDTO gives a
 * ChannelListDTO list. No method computes or checks anything; each getter returns the stored
 * reference and each setter replaces it.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class VideoTokenResponse implements Serializable {

    private Integer code;
    private Object error;
    private String message;
    private String time;
    /**
     * Null until set; the getter returns the same list instance, so adding or removing entries
     * through it changes this response.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * The device number is held here and again in each ChannelListDTO, but nothing in these
     * classes keeps the two copies in step.
     */
    public static class DataDTO {

        private Integer id;
        private String deviceNumber;
        private String accessToken;
        private String appAccessToken;
        private String playInfo;
        /**
         * Null until set; a null list and an empty list are distinct states that a reader has to
         * handle separately.
         */
        private List<ChannelListDTO> channelList;

        public Integer getId() {
            return id;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getAppAccessToken() {
            return appAccessToken;
        }

        public String getPlayInfo() {
            return playInfo;
        }

        public List<ChannelListDTO> getChannelList() {
            return channelList;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAppAccessToken(String appAccessToken) {
            this.appAccessToken = appAccessToken;
        }

        public void setPlayInfo(String playInfo) {
            this.playInfo = playInfo;
        }

        public void setChannelList(List<ChannelListDTO> channelList) {
            this.channelList = channelList;
        }

        /**
         * Nested two levels deep, so code outside this file names it
         * VideoTokenResponse.DataDTO.ChannelListDTO.
         */
        public static class ChannelListDTO {

            private Integer id;
            /**
             * isUse, channelNo and channelStatus are boxed Integers, so each may be null, and
             * unboxing an unset value throws NullPointerException.
             */
            private Integer isUse;
            private String deviceNumber;
            private Integer channelNo;
            private Integer channelStatus;

            public Integer getId() {
                return id;
            }

            public Integer getIsUse() {
                return isUse;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public Integer getChannelNo() {
                return channelNo;
            }

            public Integer getChannelStatus() {
                return channelStatus;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIsUse(Integer isUse) {
                this.isUse = isUse;
            }

            public void setDeviceNumber(String deviceNumber) {
                this.deviceNumber = deviceNumber;
            }

            public void setChannelNo(Integer channelNo) {
                this.channelNo = channelNo;
            }

            public void setChannelStatus(Integer channelStatus) {
                this.channelStatus = channelStatus;
            }
        }
    }
}
