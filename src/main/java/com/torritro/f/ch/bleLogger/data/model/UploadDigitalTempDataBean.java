/*
 * Upload payload for one scan session. It identifies a label device and a reader device by guid,
 * type and name, and carries scan start and end times, recording settings, location, temperature
 * limits, batch and creator data. The readings are held as a list of DataListDTO points, each a
 * time value and a temperature. A point is built from one of two source types: an NfcDataDetail,
 * whose log time string is parsed in a given time zone, or an NfcFmshBean.NfcFmshData, whose
 * timestamp is taken as is and whose temperature is rounded to one decimal. The outer class checks
 * nothing; callers set each field through its setter.
 */
package com.torritro.f.ch.bleLogger.data.model;

import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

public class UploadDigitalTempDataBean implements Serializable {

    private String labelGuid;

    private String labelDeviceType;
    private String labelDeviceName;

    private String readerGuid;

    private String readerDeviceType;
    private String readerDeviceName;
    /**
     * Both scan times are primitive longs and default to 0 when never set, while the boxed fields
     * below stay null. An unset scan time therefore looks like a real value of 0.
     */
    private long scanningTimeStart;
    private long scanningTimeEnd;
    private Integer recordInterval;
    private Integer overLimitCount;
    private Double lat;
    private Double lon;
    private String address;
    private Integer tempUnit;
    private Double tempUpperLimit;
    private Double tempLowerLimit;
    private String batchNo;
    private Integer creatorId;
    /**
     * dataCount is stored separately from dataList, and nothing here keeps it equal to the list
     * size, so a caller that changes the list must update it too.
     */
    private Integer dataCount;
    private String timeZone;
    private List<DataListDTO> dataList;

    public String getAddress() {
        return address;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public Integer getDataCount() {
        return dataCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing points through it changes
     * this payload.
     */
    public List<DataListDTO> getDataList() {
        return dataList;
    }

    public String getLabelDeviceName() {
        return labelDeviceName;
    }

    public String getLabelDeviceType() {
        return labelDeviceType;
    }

    public String getLabelGuid() {
        return labelGuid;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public Integer getOverLimitCount() {
        return overLimitCount;
    }

    public String getReaderDeviceName() {
        return readerDeviceName;
    }

    public String getReaderDeviceType() {
        return readerDeviceType;
    }

    public String getReaderGuid() {
        return readerGuid;
    }

    public Integer getRecordInterval() {
        return recordInterval;
    }

    public long getScanningTimeEnd() {
        return scanningTimeEnd;
    }

    public long getScanningTimeStart() {
        return scanningTimeStart;
    }

    public Double getTempLowerLimit() {
        return tempLowerLimit;
    }

    public Integer getTempUnit() {
        return tempUnit;
    }

    public Double getTempUpperLimit() {
        return tempUpperLimit;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public void setDataCount(Integer dataCount) {
        this.dataCount = dataCount;
    }

    public void setDataList(List<DataListDTO> dataList) {
        this.dataList = dataList;
    }

    public void setLabelDeviceName(String labelDeviceName) {
        this.labelDeviceName = labelDeviceName;
    }

    public void setLabelDeviceType(String labelDeviceType) {
        this.labelDeviceType = labelDeviceType;
    }

    public void setLabelGuid(String labelGuid) {
        this.labelGuid = labelGuid;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setOverLimitCount(Integer overLimitCount) {
        this.overLimitCount = overLimitCount;
    }

    public void setReaderDeviceName(String readerDeviceName) {
        this.readerDeviceName = readerDeviceName;
    }

    public void setReaderDeviceType(String readerDeviceType) {
        this.readerDeviceType = readerDeviceType;
    }

    public void setReaderGuid(String readerGuid) {
        this.readerGuid = readerGuid;
    }

    public void setRecordInterval(Integer recordInterval) {
        this.recordInterval = recordInterval;
    }

    public void setScanningTimeEnd(long scanningTimeEnd) {
        this.scanningTimeEnd = scanningTimeEnd;
    }

    public void setScanningTimeStart(long scanningTimeStart) {
        this.scanningTimeStart = scanningTimeStart;
    }

    public void setTempLowerLimit(Double tempLowerLimit) {
        this.tempLowerLimit = tempLowerLimit;
    }

    public void setTempUnit(Integer tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTempUpperLimit(Double tempUpperLimit) {
        this.tempUpperLimit = tempUpperLimit;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * A single reading in the upload. With no no-argument constructor, an instance can only come
     * from one of the two source conversions, and its setters can change it afterwards.
     */
    public static class DataListDTO {

        private long time;
        private double temp;

        public DataListDTO(NfcDataDetail data, String timeZone) {
            try {
                // The pattern carries no offset, so timeZone decides how the string is read, and
                // the same log time gives different time values in different zones. A log time
                // that does not match the pattern raises ParseException. It is wrapped here in an
                // unchecked RuntimeException, so the whole conversion fails instead of producing a
                // point whose time is left at 0.
                time = DateUtils.stringToLong(data.getLogTime(), "yyyy-MM-dd HH:mm:ss", timeZone);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // The temperature is copied without rounding, unlike in the other constructor.
            temp = data.getTemperature();
        }

        public double getTemp() {
            return temp;
        }

        public long getTime() {
            return time;
        }

        public void setTemp(double temp) {
            this.temp = temp;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Takes the timestamp unchanged, with no time zone step, so its meaning is whatever
         * getLogTimestamp already provides.
         */
        public DataListDTO(NfcFmshBean.NfcFmshData nfcFmshBean) {
            time = nfcFmshBean.getLogTimestamp();
            // BigDecimal.valueOf works from the decimal string form of the value, and HALF_UP
            // rounds ties away from zero to one place. For example, 23.45 gives 23.5, 23.44 gives
            // 23.4 and -1.25 gives -1.3.
            temp = BigDecimal.valueOf(nfcFmshBean.getTemp())
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        }
    }
}
