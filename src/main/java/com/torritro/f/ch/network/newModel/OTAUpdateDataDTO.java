/*
 * Holds one firmware-update record: device-type identifiers, the latest version as both a label
 * string and an int value, the upgrade file reference, its total length and three check values.
 * Getters return fields unchanged and setters overwrite them with no validation. The class
 * therefore never confirms that the values agree with one another or with the content of any file.
 */
package com.torritro.f.ch.network.newModel;

public class OTAUpdateDataDTO {
    /**
     * The check values and totalLength are plain ints stored as given; nothing here computes or
     * verifies them, so any code comparing them with downloaded bytes must do its own calculation.
     */
    private int crc16CheckCode;
    private Object createdId;
    private int deviceTypeCode;
    private int deviceTypeId;
    private String deviceTypeName;
    private Object gmtCreate;
    private String gmtModified;
    /**
     * An int here, unlike the long id of the device bean in the same package.
     */
    private int id;
    /**
     * Label and numeric value are independent fields; setting one leaves the other unchanged, so
     * both must be set for them to describe the same version.
     */
    private String latestVersionLabel;
    private int latestVersionValue;
    private Object modifiedId;
    private Object organizationId;
    private Object organizationPath;
    private int sumCheckCode;
    /**
     * An int, so a length above Integer.MAX_VALUE (2147483647) cannot be represented; the default
     * of 0 is indistinguishable from an explicit zero length.
     */
    private int totalLength;
    private String upgradeFile;
    private String versionDescrip;
    private int xorCheckCode;

    public int getCrc16CheckCode() {
        return crc16CheckCode;
    }

    public Object getCreatedId() {
        return createdId;
    }

    public int getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public Object getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public int getId() {
        return id;
    }

    public String getLatestVersionLabel() {
        return latestVersionLabel;
    }

    public int getLatestVersionValue() {
        return latestVersionValue;
    }

    public Object getModifiedId() {
        return modifiedId;
    }

    public Object getOrganizationId() {
        return organizationId;
    }

    public Object getOrganizationPath() {
        return organizationPath;
    }

    public int getSumCheckCode() {
        return sumCheckCode;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public String getUpgradeFile() {
        return upgradeFile;
    }

    public String getVersionDescrip() {
        return versionDescrip;
    }

    public int getXorCheckCode() {
        return xorCheckCode;
    }

    /**
     * Stores any int, including negatives; no masking or range check is applied.
     */
    public void setCrc16CheckCode(int crc16CheckCode) {
        this.crc16CheckCode = crc16CheckCode;
    }

    public void setCreatedId(Object createdId) {
        this.createdId = createdId;
    }

    public void setDeviceTypeCode(int deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setGmtCreate(Object gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatestVersionLabel(String latestVersionLabel) {
        this.latestVersionLabel = latestVersionLabel;
    }

    public void setLatestVersionValue(int latestVersionValue) {
        this.latestVersionValue = latestVersionValue;
    }

    public void setModifiedId(Object modifiedId) {
        this.modifiedId = modifiedId;
    }

    public void setOrganizationId(Object organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationPath(Object organizationPath) {
        this.organizationPath = organizationPath;
    }

    public void setSumCheckCode(int sumCheckCode) {
        this.sumCheckCode = sumCheckCode;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    /**
     * Stores the string as given; passing null clears it.
     */
    public void setUpgradeFile(String upgradeFile) {
        this.upgradeFile = upgradeFile;
    }

    public void setVersionDescrip(String versionDescrip) {
        this.versionDescrip = versionDescrip;
    }

    public void setXorCheckCode(int xorCheckCode) {
        this.xorCheckCode = xorCheckCode;
    }
}
