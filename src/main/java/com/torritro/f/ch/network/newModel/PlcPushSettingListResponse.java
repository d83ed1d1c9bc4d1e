/*
 * Lists push-setting groups, each identified by groupName and ruleGroupId, with a pushMode string
 * and a detailList of recipients. Each recipient holds name, phone with countryCode, email, a
 * pushStatus flag and a deviceId, and every recipient field has a setter, so callers can edit
 * recipients in place. Group-level fields have only getters.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PlcPushSettingListResponse implements Serializable {
    private List<DataDTO> data;

    public static class DataDTO implements Serializable {
        private String groupName;
        /**
         * Boxed Integer, so it is null when the group has no id in the payload.
         */
        private Integer ruleGroupId;
        private String pushMode;
        /**
         * getDetailList returns this same list, so adding or removing entries through it changes
         * the group.
         */
        private List<DataDTO.DetailListDTO> detailList;

        public static class DetailListDTO implements Serializable {
            private String countryCode;
            private String email;
            private String name;
            private String phone;
            /**
             * Primitive boolean, so an absent status reads as false; its getter is named
             * getPushStatus rather than isPushStatus.
             */
            private boolean pushStatus;
            /**
             * Defaults to 0 until setDeviceId is called or the payload supplies a value.
             */
            private long deviceId;

            public String getCountryCode() {
                return countryCode;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public boolean getPushStatus() {
                return pushStatus;
            }

            public void setPushStatus(boolean pushStatus) {
                this.pushStatus = pushStatus;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }
        }

        public String getGroupName() {
            return groupName;
        }

        public Integer getRuleGroupId() {
            return ruleGroupId;
        }

        public String getPushMode() {
            return pushMode;
        }

        public List<DataDTO.DetailListDTO> getDetailList() {
            return detailList;
        }
    }

    public List<DataDTO> getData() {
        return data;
    }
}
