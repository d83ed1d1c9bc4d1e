/*
 * Describes a device's current service: level and package ids and name, SMS and voice counts, SIM
 * ICCID, agreement and ICCID status flags, a fee, and expiry and next-execution times kept as
 * text.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DeviceServiceInfoResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private int smsCount;
        private int voiceCount;
        private String levelName;
        /**
         * The three time fields are strings; nothing here orders or compares serviceExpiredDate
         * with baseServiceExpiredDate.
         */
        private String serviceExpiredDate;
        private int deviceId;
        private int levelId;
        /**
         * Both flags default to false when absent.
         */
        private boolean agreementStatus;
        private boolean jcIccidStatus;
        private int packageId;
        private String simIccid;
        /**
         * totalFee is the only boxed numeric field here, so it can be null; unboxing it to int
         * then throws NullPointerException, unlike the other counts, which read 0.
         */
        private Integer totalFee;
        private String baseServiceExpiredDate;
        private String nextExecutionTime;

        public int getSmsCount() {
            return smsCount;
        }

        public int getVoiceCount() {
            return voiceCount;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getServiceExpiredDate() {
            return serviceExpiredDate;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getLevelId() {
            return levelId;
        }

        public boolean isAgreementStatus() {
            return agreementStatus;
        }

        public boolean isJcIccidStatus() {
            return jcIccidStatus;
        }

        public int getPackageId() {
            return packageId;
        }

        public String getSimIccid() {
            return simIccid;
        }

        public Integer getTotalFee() {
            return totalFee;
        }

        public String getBaseServiceExpiredDate() {
            return baseServiceExpiredDate;
        }

        public String getNextExecutionTime() {
            return nextExecutionTime;
        }
    }

    public DataBean getData() {
        return data;
    }
}
