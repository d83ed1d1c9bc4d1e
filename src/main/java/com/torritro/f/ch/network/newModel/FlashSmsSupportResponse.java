/*
 * Carries a flash SMS support answer: an envelope with a numeric code, a loosely typed error, a
 * message and a time string around a single FlashSmsSupportBean. Every member is a plain getter or
 * setter that stores or returns a field unchanged. Unlike FenceInfoResponse, neither this class
 * nor its bean implements Serializable.
 */
package com.torritro.f.ch.network.newModel;

public class FlashSmsSupportResponse {

    /**
     * Primitive int, so an absent code reads as 0 and cannot be told apart from a code actually
     * sent as 0.
     */
    private int code;
    private FlashSmsSupportBean data;
    /**
     * Typed as Object, so callers must check its runtime type before casting, because a wrong cast
     * throws ClassCastException.
     */
    private Object error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    public FlashSmsSupportBean getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(FlashSmsSupportBean data) {
        this.data = data;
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

    /**
     * Every numeric field is a primitive int and supported is a primitive boolean, so any value
     * that is never set reads as 0 or false rather than null.
     */
    public static class FlashSmsSupportBean {
        private int currentLevelId;
        private String currentLevelName;
        private int deviceId;
        private int errorCode;
        /**
         * flashSmsCount and giftFlashSmsCount are separate fields, and no total is kept here, so a
         * caller that needs both counts adds them itself.
         */
        private int flashSmsCount;
        private int giftFlashSmsCount;
        private int reasonType;
        /**
         * Kept as a raw string, and nothing in this class parses or validates it as a date.
         */
        private String serviceExpiredDate;
        private boolean supported;
        private String tipMessage;
        private int upgradeLevelId;
        private String upgradeLevelName;

        public int getCurrentLevelId() {
            return currentLevelId;
        }

        public String getCurrentLevelName() {
            return currentLevelName;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getFlashSmsCount() {
            return flashSmsCount;
        }

        public int getGiftFlashSmsCount() {
            return giftFlashSmsCount;
        }

        public int getReasonType() {
            return reasonType;
        }

        public String getServiceExpiredDate() {
            return serviceExpiredDate;
        }

        public String getTipMessage() {
            return tipMessage;
        }

        public int getUpgradeLevelId() {
            return upgradeLevelId;
        }

        public String getUpgradeLevelName() {
            return upgradeLevelName;
        }

        /**
         * This boolean getter uses the is prefix instead of get, so code that looks for a
         * getSupported method will not find one.
         */
        public boolean isSupported() {
            return supported;
        }

        public void setCurrentLevelId(int currentLevelId) {
            this.currentLevelId = currentLevelId;
        }

        public void setCurrentLevelName(String currentLevelName) {
            this.currentLevelName = currentLevelName;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setFlashSmsCount(int flashSmsCount) {
            this.flashSmsCount = flashSmsCount;
        }

        public void setGiftFlashSmsCount(int giftFlashSmsCount) {
            this.giftFlashSmsCount = giftFlashSmsCount;
        }

        public void setReasonType(int reasonType) {
            this.reasonType = reasonType;
        }

        public void setServiceExpiredDate(String serviceExpiredDate) {
            this.serviceExpiredDate = serviceExpiredDate;
        }

        public void setSupported(boolean supported) {
            this.supported = supported;
        }

        public void setTipMessage(String tipMessage) {
            this.tipMessage = tipMessage;
        }

        public void setUpgradeLevelId(int upgradeLevelId) {
            this.upgradeLevelId = upgradeLevelId;
        }

        public void setUpgradeLevelName(String upgradeLevelName) {
            this.upgradeLevelName = upgradeLevelName;
        }
    }
}
