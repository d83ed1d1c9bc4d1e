/*
 * Holds a server reply as plain serializable beans: an envelope with a numeric code, a message, a
 * time string, an untyped error value and a DataBean payload. DataBean carries one device's
 * eco-mode settings, electricity and charge figures, billing and account fields, and three lists.
 * Its nested Valley holds one time window with a price type. Every getter and setter is a plain
 * field read or write, except Valley's four time getters, which rewrite the stored start and end
 * strings in place. Because of that, the order in which the HH:mm and HH:mm:ss forms are requested
 * changes what later calls return.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * All fields start at Java defaults (0 or null) until a setter or a deserializer fills them, and
 * no setter checks its argument.
 */
public class EcoInfoResponse implements Serializable {

    /**
     * This is a primitive int, so if nothing sets it the value stays 0, and a reader cannot tell
     * that from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * The time is kept as the raw string, with no parsing or time-zone handling here.
     */
    private String time;
    /**
     * This is null until set, so any chain like getData().getDeviceId() must check it first or it
     * throws a NullPointerException.
     */
    private EcoInfoResponse.DataBean data;
    /**
     * Declared as Object, its runtime type is whatever was assigned, so callers must test it with
     * instanceof before casting.
     */
    private Object error;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this response.
     */
    public DataBean getData() {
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

    public void setData(DataBean data) {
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
     * Payload bean mixing numeric fields with many quantities kept as strings, so callers must
     * convert before doing arithmetic. Java serialization of the whole object also needs the
     * element types of its three lists to be serializable.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * Both timestamps stay as unparsed strings.
         */
        private String gmtCreate;
        private String gmtModified;
        /**
         * Device ids are held as a long, so values above the int range fit.
         */
        private long deviceId;
        private boolean ecoOpenStatus;
        private int ecoType;
        /**
         * The start and stop temperatures are strings, while the peak and valley temperatures
         * further down are nullable Double values, so the two groups need different handling.
         */
        private String startTemp;
        private String stopTemp;
        private String currentMonth;
        /**
         * Amounts like this one arrive as text; Double.parseDouble on a null string throws
         * NullPointerException, and on an empty or non-numeric one it throws
         * NumberFormatException.
         */
        private String currentMonthElectricity;
        private String currentMonthReduceElectricity;
        private String billDate;
        /**
         * Unlike the string amounts around it, this one is already numeric and is 0.0 when never
         * set.
         */
        private double billMoney;
        private String totalUseElectricity;
        private String totalReduceUseElectricity;
        /**
         * Boxed Double fields can stay null; assigning one to a primitive double unboxes it and
         * throws a NullPointerException when it is null.
         */
        private Double peakStartTemp;
        private Double peakStopTemp;
        private Double valleyStartTemp;
        private Double valleyStopTemp;
        private String todayElectricity;
        private String todayElectricityCharge;
        private String currentMonthCharge;
        private String currentMonthReduceCharge;
        private String yesterdayElectricity;
        private String yesterdayCharge;
        private String yesterdayReduceElectricity;
        private String yesterdayReduceCharge;
        private String yesterdayReducePercentage;
        private String totalEcoDuration;
        private String totalEcoOpenDuration;
        private String currentSaveMoney;
        private int currentEcoStatus;
        private int yesterdayEcoStatus;
        private String totalCER;
        private String totalReduceCER;
        private String phone;
        private String timeZone;
        private String contact;
        private String cityNo;
        private String provinceNo;
        /**
         * This is a whole int, so it cannot hold fractional prices.
         */
        private int defaultPrice;
        private boolean advancedStatus;
        private String firstEcoOpenDate;
        private String countryCode;
        private String email;
        private String deviceExpireDateStr;
        /**
         * The Object-typed fields here and below hold whatever value was assigned, so each reader
         * must check the runtime type before casting.
         */
        private Object reduceElectricity;
        private String reducePercentage;
        private Object lastSendDefrostAdvice;
        private Object defrostFlag;
        private Object overBootTempFlag;
        private Object peakCoolTimes;
        /**
         * The count is a double while ecoCloseCount next to it is a String, so the two cannot be
         * compared without parsing.
         */
        private double ecoCount;
        private String ecoCloseCount;
        private int ecoLevel;
        private int ecoStatus;
        private int autoStatus;
        private String phoneCode;
        private double minimum;
        private int experienceStatus;
        /**
         * Boxed, so "not set" (null) is distinct from 0; reading it into an int when null throws.
         */
        private Integer ecoPower;
        private String expiredDate;
        private boolean expiredStatus;
        private int ecoOpener;
        private String totalElectricity;
        private String totalElectricityCharge;
        private String totalReduceElectricityCharge;
        private String wasteElectricity;
        private String wasteMoney;
        private int payTypeWay;
        private String ecoPackageInfo;
        private String ecoPackageDetailInfo;
        private int billStatus;
        private long billId;
        private int ecoPayType;
        /**
         * This field is a primitive int, while peakValleyStatus below is a nullable Integer, so
         * only the second can signal an absent value.
         */
        private int peakValleyCurrentStatus;
        private Integer peakValleyStatus;
        private int billType;
        private int countdown;
        /**
         * All three lists are null until set; no empty default is created.
         */
        private List<EcoExamineDTO> examineList;
        private List<Valley> valleyList;
        private List<ElectricityListDTO> electricityList;

        public int getAutoStatus() {
            return autoStatus;
        }

        public String getBillDate() {
            return billDate;
        }

        public long getBillId() {
            return billId;
        }

        public double getBillMoney() {
            return billMoney;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public int getBillType() {
            return billType;
        }

        public String getCityNo() {
            return cityNo;
        }

        public String getContact() {
            return contact;
        }

        public int getCountdown() {
            return countdown;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public int getCurrentEcoStatus() {
            return currentEcoStatus;
        }

        public String getCurrentMonth() {
            return currentMonth;
        }

        public String getCurrentMonthCharge() {
            return currentMonthCharge;
        }

        public String getCurrentMonthElectricity() {
            return currentMonthElectricity;
        }

        public String getCurrentMonthReduceCharge() {
            return currentMonthReduceCharge;
        }

        public String getCurrentMonthReduceElectricity() {
            return currentMonthReduceElectricity;
        }

        public String getCurrentSaveMoney() {
            return currentSaveMoney;
        }

        public int getDefaultPrice() {
            return defaultPrice;
        }

        public Object getDefrostFlag() {
            return defrostFlag;
        }

        public String getDeviceExpireDateStr() {
            return deviceExpireDateStr;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public String getEcoCloseCount() {
            return ecoCloseCount;
        }

        public double getEcoCount() {
            return ecoCount;
        }

        public int getEcoLevel() {
            return ecoLevel;
        }

        public int getEcoOpener() {
            return ecoOpener;
        }

        public String getEcoPackageDetailInfo() {
            return ecoPackageDetailInfo;
        }

        public String getEcoPackageInfo() {
            return ecoPackageInfo;
        }

        public int getEcoPayType() {
            return ecoPayType;
        }

        /**
         * Returns the boxed value unchanged; for example, int p = getEcoPower() throws a
         * NullPointerException if ecoPower was never set.
         */
        public Integer getEcoPower() {
            return ecoPower;
        }

        public int getEcoStatus() {
            return ecoStatus;
        }

        public int getEcoType() {
            return ecoType;
        }

        /**
         * Returns the stored list reference, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<ElectricityListDTO> getElectricityList() {
            return electricityList;
        }

        public String getEmail() {
            return email;
        }

        public List<EcoExamineDTO> getExamineList() {
            return examineList;
        }

        public int getExperienceStatus() {
            return experienceStatus;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getFirstEcoOpenDate() {
            return firstEcoOpenDate;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public int getId() {
            return id;
        }

        public Object getLastSendDefrostAdvice() {
            return lastSendDefrostAdvice;
        }

        public double getMinimum() {
            return minimum;
        }

        public Object getOverBootTempFlag() {
            return overBootTempFlag;
        }

        public int getPayTypeWay() {
            return payTypeWay;
        }

        public Object getPeakCoolTimes() {
            return peakCoolTimes;
        }

        /**
         * May return null; check before unboxing or comparing with <.
         */
        public Double getPeakStartTemp() {
            return peakStartTemp;
        }

        public Double getPeakStopTemp() {
            return peakStopTemp;
        }

        public int getPeakValleyCurrentStatus() {
            return peakValleyCurrentStatus;
        }

        /**
         * May return null, unlike getPeakValleyCurrentStatus, which always returns an int.
         */
        public Integer getPeakValleyStatus() {
            return peakValleyStatus;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneCode() {
            return phoneCode;
        }

        public String getProvinceNo() {
            return provinceNo;
        }

        public Object getReduceElectricity() {
            return reduceElectricity;
        }

        public String getReducePercentage() {
            return reducePercentage;
        }

        public String getStartTemp() {
            return startTemp;
        }

        public String getStopTemp() {
            return stopTemp;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getTodayElectricity() {
            return todayElectricity;
        }

        public String getTodayElectricityCharge() {
            return todayElectricityCharge;
        }

        public String getTotalCER() {
            return totalCER;
        }

        public String getTotalEcoDuration() {
            return totalEcoDuration;
        }

        public String getTotalEcoOpenDuration() {
            return totalEcoOpenDuration;
        }

        public String getTotalElectricity() {
            return totalElectricity;
        }

        public String getTotalElectricityCharge() {
            return totalElectricityCharge;
        }

        public String getTotalReduceCER() {
            return totalReduceCER;
        }

        public String getTotalReduceElectricityCharge() {
            return totalReduceElectricityCharge;
        }

        public String getTotalReduceUseElectricity() {
            return totalReduceUseElectricity;
        }

        public String getTotalUseElectricity() {
            return totalUseElectricity;
        }

        /**
         * This is the stored list; the time getters of its Valley elements rewrite those elements,
         * so reading times through this list changes their stored strings.
         */
        public List<Valley> getValleyList() {
            return valleyList;
        }

        public Double getValleyStartTemp() {
            return valleyStartTemp;
        }

        public Double getValleyStopTemp() {
            return valleyStopTemp;
        }

        public String getWasteElectricity() {
            return wasteElectricity;
        }

        public String getWasteMoney() {
            return wasteMoney;
        }

        public String getYesterdayCharge() {
            return yesterdayCharge;
        }

        public int getYesterdayEcoStatus() {
            return yesterdayEcoStatus;
        }

        public String getYesterdayElectricity() {
            return yesterdayElectricity;
        }

        public String getYesterdayReduceCharge() {
            return yesterdayReduceCharge;
        }

        public String getYesterdayReduceElectricity() {
            return yesterdayReduceElectricity;
        }

        public String getYesterdayReducePercentage() {
            return yesterdayReducePercentage;
        }

        /**
         * Boolean getters use the is- prefix of the JavaBeans convention, so bean tooling sees the
         * properties as advancedStatus, ecoOpenStatus and expiredStatus.
         */
        public boolean isAdvancedStatus() {
            return advancedStatus;
        }

        public boolean isEcoOpenStatus() {
            return ecoOpenStatus;
        }

        public boolean isExpiredStatus() {
            return expiredStatus;
        }

        /**
         * Setters store their argument as given, with no range or null checks.
         */
        public void setAdvancedStatus(boolean advancedStatus) {
            this.advancedStatus = advancedStatus;
        }

        public void setAutoStatus(int autoStatus) {
            this.autoStatus = autoStatus;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillId(long billId) {
            this.billId = billId;
        }

        public void setBillMoney(double billMoney) {
            this.billMoney = billMoney;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public void setCityNo(String cityNo) {
            this.cityNo = cityNo;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCurrentEcoStatus(int currentEcoStatus) {
            this.currentEcoStatus = currentEcoStatus;
        }

        public void setCurrentMonth(String currentMonth) {
            this.currentMonth = currentMonth;
        }

        public void setCurrentMonthCharge(String currentMonthCharge) {
            this.currentMonthCharge = currentMonthCharge;
        }

        public void setCurrentMonthElectricity(String currentMonthElectricity) {
            this.currentMonthElectricity = currentMonthElectricity;
        }

        public void setCurrentMonthReduceCharge(String currentMonthReduceCharge) {
            this.currentMonthReduceCharge = currentMonthReduceCharge;
        }

        public void setCurrentMonthReduceElectricity(String currentMonthReduceElectricity) {
            this.currentMonthReduceElectricity = currentMonthReduceElectricity;
        }

        public void setCurrentSaveMoney(String currentSaveMoney) {
            this.currentSaveMoney = currentSaveMoney;
        }

        public void setDefaultPrice(int defaultPrice) {
            this.defaultPrice = defaultPrice;
        }

        public void setDefrostFlag(Object defrostFlag) {
            this.defrostFlag = defrostFlag;
        }

        public void setDeviceExpireDateStr(String deviceExpireDateStr) {
            this.deviceExpireDateStr = deviceExpireDateStr;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public void setEcoCloseCount(String ecoCloseCount) {
            this.ecoCloseCount = ecoCloseCount;
        }

        public void setEcoCount(double ecoCount) {
            this.ecoCount = ecoCount;
        }

        public void setEcoLevel(int ecoLevel) {
            this.ecoLevel = ecoLevel;
        }

        public void setEcoOpenStatus(boolean ecoOpenStatus) {
            this.ecoOpenStatus = ecoOpenStatus;
        }

        public void setEcoOpener(int ecoOpener) {
            this.ecoOpener = ecoOpener;
        }

        public void setEcoPackageDetailInfo(String ecoPackageDetailInfo) {
            this.ecoPackageDetailInfo = ecoPackageDetailInfo;
        }

        public void setEcoPackageInfo(String ecoPackageInfo) {
            this.ecoPackageInfo = ecoPackageInfo;
        }

        public void setEcoPayType(int ecoPayType) {
            this.ecoPayType = ecoPayType;
        }

        public void setEcoPower(Integer ecoPower) {
            this.ecoPower = ecoPower;
        }

        public void setEcoStatus(int ecoStatus) {
            this.ecoStatus = ecoStatus;
        }

        public void setEcoType(int ecoType) {
            this.ecoType = ecoType;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setElectricityList(List<ElectricityListDTO> electricityList) {
            this.electricityList = electricityList;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExamineList(List<EcoExamineDTO> examineList) {
            this.examineList = examineList;
        }

        public void setExperienceStatus(int experienceStatus) {
            this.experienceStatus = experienceStatus;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public void setExpiredStatus(boolean expiredStatus) {
            this.expiredStatus = expiredStatus;
        }

        public void setFirstEcoOpenDate(String firstEcoOpenDate) {
            this.firstEcoOpenDate = firstEcoOpenDate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastSendDefrostAdvice(Object lastSendDefrostAdvice) {
            this.lastSendDefrostAdvice = lastSendDefrostAdvice;
        }

        public void setMinimum(double minimum) {
            this.minimum = minimum;
        }

        public void setOverBootTempFlag(Object overBootTempFlag) {
            this.overBootTempFlag = overBootTempFlag;
        }

        public void setPayTypeWay(int payTypeWay) {
            this.payTypeWay = payTypeWay;
        }

        public void setPeakCoolTimes(Object peakCoolTimes) {
            this.peakCoolTimes = peakCoolTimes;
        }

        public void setPeakStartTemp(Double peakStartTemp) {
            this.peakStartTemp = peakStartTemp;
        }

        public void setPeakStopTemp(Double peakStopTemp) {
            this.peakStopTemp = peakStopTemp;
        }

        public void setPeakValleyCurrentStatus(int peakValleyCurrentStatus) {
            this.peakValleyCurrentStatus = peakValleyCurrentStatus;
        }

        public void setPeakValleyStatus(Integer peakValleyStatus) {
            this.peakValleyStatus = peakValleyStatus;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
        }

        public void setProvinceNo(String provinceNo) {
            this.provinceNo = provinceNo;
        }

        public void setReduceElectricity(Object reduceElectricity) {
            this.reduceElectricity = reduceElectricity;
        }

        public void setReducePercentage(String reducePercentage) {
            this.reducePercentage = reducePercentage;
        }

        public void setStartTemp(String startTemp) {
            this.startTemp = startTemp;
        }

        public void setStopTemp(String stopTemp) {
            this.stopTemp = stopTemp;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setTodayElectricity(String todayElectricity) {
            this.todayElectricity = todayElectricity;
        }

        public void setTodayElectricityCharge(String todayElectricityCharge) {
            this.todayElectricityCharge = todayElectricityCharge;
        }

        public void setTotalCER(String totalCER) {
            this.totalCER = totalCER;
        }

        public void setTotalEcoDuration(String totalEcoDuration) {
            this.totalEcoDuration = totalEcoDuration;
        }

        public void setTotalEcoOpenDuration(String totalEcoOpenDuration) {
            this.totalEcoOpenDuration = totalEcoOpenDuration;
        }

        public void setTotalElectricity(String totalElectricity) {
            this.totalElectricity = totalElectricity;
        }

        public void setTotalElectricityCharge(String totalElectricityCharge) {
            this.totalElectricityCharge = totalElectricityCharge;
        }

        public void setTotalReduceCER(String totalReduceCER) {
            this.totalReduceCER = totalReduceCER;
        }

        public void setTotalReduceElectricityCharge(String totalReduceElectricityCharge) {
            this.totalReduceElectricityCharge = totalReduceElectricityCharge;
        }

        public void setTotalReduceUseElectricity(String totalReduceUseElectricity) {
            this.totalReduceUseElectricity = totalReduceUseElectricity;
        }

        public void setTotalUseElectricity(String totalUseElectricity) {
            this.totalUseElectricity = totalUseElectricity;
        }

        /**
         * Stores the list as given; its Valley time strings are normalised only when read through
         * their getters.
         */
        public void setValleyList(List<Valley> valleyList) {
            this.valleyList = valleyList;
        }

        public void setValleyStartTemp(Double valleyStartTemp) {
            this.valleyStartTemp = valleyStartTemp;
        }

        public void setValleyStopTemp(Double valleyStopTemp) {
            this.valleyStopTemp = valleyStopTemp;
        }

        public void setWasteElectricity(String wasteElectricity) {
            this.wasteElectricity = wasteElectricity;
        }

        public void setWasteMoney(String wasteMoney) {
            this.wasteMoney = wasteMoney;
        }

        public void setYesterdayCharge(String yesterdayCharge) {
            this.yesterdayCharge = yesterdayCharge;
        }

        public void setYesterdayEcoStatus(int yesterdayEcoStatus) {
            this.yesterdayEcoStatus = yesterdayEcoStatus;
        }

        public void setYesterdayElectricity(String yesterdayElectricity) {
            this.yesterdayElectricity = yesterdayElectricity;
        }

        public void setYesterdayReduceCharge(String yesterdayReduceCharge) {
            this.yesterdayReduceCharge = yesterdayReduceCharge;
        }

        public void setYesterdayReduceElectricity(String yesterdayReduceElectricity) {
            this.yesterdayReduceElectricity = yesterdayReduceElectricity;
        }

        public void setYesterdayReducePercentage(String yesterdayReducePercentage) {
            this.yesterdayReducePercentage = yesterdayReducePercentage;
        }

        /**
         * One time window, given as start and end strings plus a price type. The getters switch
         * the stored strings between the "HH:mm" and "HH:mm:ss" forms.
         */
        public static class Valley implements Serializable {
            private int id;
            private long deviceId;
            private String startTime;
            private String endTime;
            private String countryCode;
            /**
             * Holds an int code that is stored and returned without interpretation here.
             */
            private int priceType;

            /**
             * Leaves startTime and endTime null, so calling a time getter before setting them
             * throws a NullPointerException.
             */
            public Valley() {
            }

            /**
             * Leaves id, deviceId and countryCode at 0, 0 and null.
             */
            public Valley(String startTime, String endTime, int priceType) {
                this.startTime = startTime;
                this.endTime = endTime;
                this.priceType = priceType;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public long getDeviceId() {
                return deviceId;
            }

            // Pads "HH:mm" to "HH:mm:ss"
            public String getEndTime() {
                 // Example: "08:30" has length 5, so it becomes "08:30:00". A string of exactly 6
                 // characters is left alone, and a null endTime throws. The padded value is
                 // written back to the field, so later calls and serialization see it.
                 if(endTime.length()<6){
                     endTime +=":00";
                 }
                // Returns the field after any padding, so this call has changed the object's
                // state.
                return endTime;
            }

            // Drops the trailing seconds part
            public String getEndTimeStr() {
                // Example: "08:30:00" has length 8, its last colon is at index 5, and the result
                // is "08:30". A string longer than 6 characters with no colon gives lastIndexOf
                // -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
                if(endTime.length()>6){
                    endTime = endTime.substring(0,endTime.lastIndexOf(":"));
                }
                // The shortened value replaces the field, so a later getEndTime pads it back to
                // "08:30:00"; alternating calls keep flipping the stored form.
                return endTime;
            }

            public int getPriceType() {
                return priceType;
            }

            public String getStartTime() {
                // Same padding as for the end time: "22:00" becomes "22:00:00" and is stored back.
                if(startTime.length()<6){
                    startTime +=":00";
                }
                return startTime;
            }

            /**
             * This shares the stored startTime with getStartTime, so whichever of the two runs
             * last decides the stored form.
             */
            public  String getStartTimeStr() {
                // Example: "22:00:00" is cut at its last colon, at index 5, giving "22:00";
                // strings of 6 characters or fewer pass through unchanged.
                if(startTime.length()>6){
                    startTime = startTime.substring(0,startTime.lastIndexOf(":"));
                }
                return startTime;
            }


            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }

            /**
             * The value is stored raw, and its format is adjusted only when a time getter reads
             * it.
             */
            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
