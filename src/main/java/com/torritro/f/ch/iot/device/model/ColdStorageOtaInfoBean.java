/*
 * A plain mutable holder: an outer envelope of an int code, message, time and error strings, plus
 * one nested DataBean record with ids, a version label and value, a file string, a header flag,
 * checksum ints and length ints. No method computes, validates or converts anything. Each getter
 * returns the field as last set and each setter overwrites it. Callers build an instance with the
 * implicit no-argument constructor, fill it through the setters and read it back in any order.
 * Until set, every int reads 0, the boolean reads false and every reference reads null.
 */
package com.torritro.f.ch.iot.device.model;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and every field starts
 * at its Java default.
 */
public class ColdStorageOtaInfoBean {

    /**
     * As a primitive, code reads 0 both before any setCode call and after setCode(0), so a caller
     * cannot tell those two cases apart.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called. getData hands back the same object that was stored, so
     * changes made through it show up in this envelope.
     */
    private DataBean data;
    /**
     * Kept as text exactly as given; nothing here parses it into a date or time type.
     */
    private String time;
    private String error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Declared static, so an instance can be created as new ColdStorageOtaInfoBean.DataBean()
     * without any outer instance.
     */
    public static class DataBean {

        private int createdId;
        /**
         * Both timestamp fields are plain strings, stored without any parsing or format check.
         */
        private String gmtCreate;
        private int modifiedId;
        private String gmtModified;
        private int id;
        private int moduleId;
        private String latestVersionLabel;
        private int latestVersionValue;
        private String deviceTypeName;
        private int deviceTypeCode;
        /**
         * Only the string value is held here; no file is read or opened by this class.
         */
        private String upgradeFile;
        /**
         * The getter is named isIsContainsHead and the setter setIsContainsHead, so JavaBeans
         * introspection reports the property as isContainsHead, not containsHead.
         */
        private boolean isContainsHead;
        /**
         * The three check values are stored as given ints; nothing here derives them from
         * upgradeFile or compares them against it.
         */
        private int crc16CheckCode;
        private int xorCheckCode;
        private int sumCheckCode;
        /**
         * No relation between totalLength and eachPackageLength is enforced. For example,
         * setTotalLength(1000) with setEachPackageLength(0) is accepted as is.
         */
        private int totalLength;
        private int eachPackageLength;
        private String versionDescrip;
        private int deviceTypeId;
        private int organizationId;
        private String organizationPath;

        public int getCreatedId() {
            return createdId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public int getModifiedId() {
            return modifiedId;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public int getId() {
            return id;
        }

        public int getModuleId() {
            return moduleId;
        }

        public String getLatestVersionLabel() {
            return latestVersionLabel;
        }

        public int getLatestVersionValue() {
            return latestVersionValue;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public int getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public String getUpgradeFile() {
            return upgradeFile;
        }

        public boolean isIsContainsHead() {
            return isContainsHead;
        }

        public int getCrc16CheckCode() {
            return crc16CheckCode;
        }

        public int getXorCheckCode() {
            return xorCheckCode;
        }

        public int getSumCheckCode() {
            return sumCheckCode;
        }

        public int getTotalLength() {
            return totalLength;
        }

        public int getEachPackageLength() {
            return eachPackageLength;
        }

        public String getVersionDescrip() {
            return versionDescrip;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public String getOrganizationPath() {
            return organizationPath;
        }

        public void setCreatedId(int createdId) {
            this.createdId = createdId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setModifiedId(int modifiedId) {
            this.modifiedId = modifiedId;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setLatestVersionLabel(String latestVersionLabel) {
            this.latestVersionLabel = latestVersionLabel;
        }

        public void setLatestVersionValue(int latestVersionValue) {
            this.latestVersionValue = latestVersionValue;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setDeviceTypeCode(int deviceTypeCode) {
            this.deviceTypeCode = deviceTypeCode;
        }

        public void setUpgradeFile(String upgradeFile) {
            this.upgradeFile = upgradeFile;
        }

        /**
         * Pairs with isIsContainsHead above and overwrites the flag, which reads false until this
         * is called.
         */
        public void setIsContainsHead(boolean isContainsHead) {
            this.isContainsHead = isContainsHead;
        }

        public void setCrc16CheckCode(int crc16CheckCode) {
            this.crc16CheckCode = crc16CheckCode;
        }

        public void setXorCheckCode(int xorCheckCode) {
            this.xorCheckCode = xorCheckCode;
        }

        public void setSumCheckCode(int sumCheckCode) {
            this.sumCheckCode = sumCheckCode;
        }

        public void setTotalLength(int totalLength) {
            this.totalLength = totalLength;
        }

        public void setEachPackageLength(int eachPackageLength) {
            this.eachPackageLength = eachPackageLength;
        }

        public void setVersionDescrip(String versionDescrip) {
            this.versionDescrip = versionDescrip;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }

        public void setOrganizationPath(String organizationPath) {
            this.organizationPath = organizationPath;
        }
    }
}
