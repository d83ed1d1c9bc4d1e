/*
 * Holds one page of video devices with a boxed isLastPage flag. Each device carries ids for
 * itself, its platform, project, group and package; names for the device, project, group and
 * level; the stream settings streamAddress, streamIndex and streamGetWay; and onlineFlag, state,
 * vipLev, levelIcon, serviceExpireDate and validateCode. All fields are read-only and are set when
 * the object is deserialized.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class VideoDeviceListResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        private List<DataDTO.ListDTO> list;
        /**
         * Boxed Boolean, unlike the primitive flag in the other paged responses, so it is null
         * when missing and must be checked before unboxing; the getter is getIsLastPage.
         */
        private Boolean isLastPage;

        public static class ListDTO implements Serializable {
            private int platformType;
            private int id;
            /**
             * packageId, state and groupId are boxed and may be null, while the other int fields
             * read as 0 when missing.
             */
            private Integer packageId;
            private String deviceName;
            private int platformId;
            private Integer state;
            private int streamGetWay;
            private String deviceNumber;
            private int deviceTypeId;
            private Integer groupId;
            private String groupName;
            private String levelIcon;
            private String levelName;
            /**
             * An int code rather than a boolean; no mapping to online or offline is defined here.
             */
            private int onlineFlag;
            private int projectId;
            private String projectName;
            /**
             * Kept as a raw string; no date parsing or expiry check is done here.
             */
            private String serviceExpireDate;
            /**
             * Held as given; nothing here validates it or builds it from the other stream fields.
             */
            private String streamAddress;
            private int streamIndex;
            private String validateCode;
            private int vipLev;

            public int getPlatformType() {
                return platformType;
            }

            public int getId() {
                return id;
            }

            public Integer getPackageId() {
                return packageId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public int getPlatformId() {
                return platformId;
            }

            public Integer getState() {
                return state;
            }

            public int getStreamGetWay() {
                return streamGetWay;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public int getDeviceTypeId() {
                return deviceTypeId;
            }

            public Integer getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getLevelIcon() {
                return levelIcon;
            }

            public String getLevelName() {
                return levelName;
            }

            public int getOnlineFlag() {
                return onlineFlag;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getServiceExpireDate() {
                return serviceExpireDate;
            }

            public String getStreamAddress() {
                return streamAddress;
            }

            public int getStreamIndex() {
                return streamIndex;
            }

            public String getValidateCode() {
                return validateCode;
            }

            public int getVipLev() {
                return vipLev;
            }
        }

        public List<DataDTO.ListDTO> getList() {
            return list;
        }

        public Boolean getIsLastPage() {
            return isLastPage;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
