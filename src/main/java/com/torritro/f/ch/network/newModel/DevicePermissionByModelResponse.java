/*
 * Holds one reply with a status code, message, time, an error slot and a single DataDTO. The
 * DataDTO holds one model record and a list of DetailListDTO rows, one per permission. The three
 * classes nest as static classes and only store and return values: setters assign without checks,
 * and getters hand back the stored reference. A list taken from getDetailList and changed by a
 * caller therefore changes this object too. All three implement Serializable, so a whole tree can
 * go through Java serialization as long as whatever sits in its Object-typed fields is
 * serializable as well.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DevicePermissionByModelResponse implements Serializable {

    /**
     * Primitive, so it reads 0 when never set rather than null, and a caller cannot tell an absent
     * code from a real 0.
     */
    private int code;
    private String message;
    private String time;
    /**
     * Null until setData is called, so callers reading getData().getDetailList() must check both
     * levels for null.
     */
    private DataDTO data;
    /**
     * Typed Object so any value can be stored; callers must inspect its runtime type before using
     * it.
     */
    private Object error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public DataDTO getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Static nested class, so it can be built without an enclosing response instance and carries
     * no hidden reference to one.
     */
    public static class DataDTO implements Serializable {

        private int id;
        /**
         * The Object-typed fields here hold whatever was assigned, possibly null, while the int
         * fields id and modelType default to 0 when unset.
         */
        private Object accountId;
        private String modelName;
        private Object gmtCreate;
        private Object gmtModified;
        private int modelType;
        private Object deletedFlag;
        private Object deviceId;
        private Object systemFlag;
        private Object localeCode;
        /**
         * Null until set and stored by reference; an empty list and a null list are distinct
         * states that callers must both handle.
         */
        private List<DetailListDTO> detailList;

        public int getId() {
            return id;
        }

        public Object getAccountId() {
            return accountId;
        }

        public String getModelName() {
            return modelName;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public int getModelType() {
            return modelType;
        }

        public Object getDeletedFlag() {
            return deletedFlag;
        }

        public Object getDeviceId() {
            return deviceId;
        }

        public Object getSystemFlag() {
            return systemFlag;
        }

        public Object getLocaleCode() {
            return localeCode;
        }

        public List<DetailListDTO> getDetailList() {
            return detailList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public void setDeletedFlag(Object deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public void setSystemFlag(Object systemFlag) {
            this.systemFlag = systemFlag;
        }

        public void setLocaleCode(Object localeCode) {
            this.localeCode = localeCode;
        }

        public void setDetailList(List<DetailListDTO> detailList) {
            this.detailList = detailList;
        }

        /**
         * One row of the detail list; every int field defaults to 0 and every String or Object
         * field to null when not assigned.
         */
        public static class DetailListDTO implements Serializable {

            private int id;
            private int setStatus;
            private int viewStatus;
            private int permissionId;
            private String permissionName;
            /**
             * Held as a String here while DataDTO keeps its own gmtCreate as Object, so values
             * cannot be copied between the two without a conversion.
             */
            private String gmtCreate;
            private int parentId;
            private int modelId;
            private String permissionCode;
            /**
             * Object-typed like DataDTO.localeCode, so it accepts any value and needs a runtime
             * type check before use.
             */
            private Object localeCode;

            public int getId() {
                return id;
            }

            public int getSetStatus() {
                return setStatus;
            }

            public int getViewStatus() {
                return viewStatus;
            }

            public int getPermissionId() {
                return permissionId;
            }

            public String getPermissionName() {
                return permissionName;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public int getParentId() {
                return parentId;
            }

            public int getModelId() {
                return modelId;
            }

            public String getPermissionCode() {
                return permissionCode;
            }

            public Object getLocaleCode() {
                return localeCode;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSetStatus(int setStatus) {
                this.setStatus = setStatus;
            }

            public void setViewStatus(int viewStatus) {
                this.viewStatus = viewStatus;
            }

            public void setPermissionId(int permissionId) {
                this.permissionId = permissionId;
            }

            public void setPermissionName(String permissionName) {
                this.permissionName = permissionName;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public void setPermissionCode(String permissionCode) {
                this.permissionCode = permissionCode;
            }

            public void setLocaleCode(Object localeCode) {
                this.localeCode = localeCode;
            }
        }
    }
}
