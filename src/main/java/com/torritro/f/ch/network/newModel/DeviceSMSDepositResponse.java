/*
 * Holds a device package-offer reply: the same envelope shape as the push-setting reply (code,
 * time, message, untyped error, one DataBean) carrying lists of SMS, voice and flash-SMS package
 * entries plus an untyped levelYearList. All classes are mutable holders with implicit default
 * constructors and plain getters and setters that store and return values unchanged. The three
 * entry classes repeat the same seventeen fields with no shared base type, and FlashSmsMealBean
 * adds camp and countryCode, so code handling every package kind must treat each class separately
 * or copy between them field by field. Unset lists, strings and Object fields read as null, unset
 * ints read 0 and unset booleans read false.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class DeviceSMSDepositResponse {

    /**
     * Int status code that reads 0 when never set.
     */
    private int code;
    private String time;
    private String message;
    /**
     * Object-typed, so the caller must check its runtime type before casting.
     */
    private Object error;
    /**
     * Payload; null until set, so check it before reading any of its lists.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public Object getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the offers by kind; each list is kept by reference rather than copied and is null
     * until set.
     */
    public static class DataBean {

        /**
         * Untyped, unlike the three typed lists below.
         */
        private Object levelYearList;
        private List<SmsListBean> smsList;
        private List<VoiceListBean> voiceList;
        /**
         * Element type is FlashSmsMealBean rather than the SmsListBean or VoiceListBean types of
         * the other two lists, so entries cannot move between lists without conversion.
         */
        private List<FlashSmsMealBean> flashSmsList;

        public Object getLevelYearList() {
            return levelYearList;
        }

        /**
         * Returns the stored reference or null; no empty list is substituted.
         */
        public List<SmsListBean> getSmsList() {
            return smsList;
        }

        public List<VoiceListBean> getVoiceList() {
            return voiceList;
        }

        public List<FlashSmsMealBean> getFlashSmsList() {
            return flashSmsList;
        }

        public void setLevelYearList(Object levelYearList) {
            this.levelYearList = levelYearList;
        }

        public void setSmsList(List<SmsListBean> smsList) {
            this.smsList = smsList;
        }

        public void setVoiceList(List<VoiceListBean> voiceList) {
            this.voiceList = voiceList;
        }

        public void setFlashSmsList(List<FlashSmsMealBean> flashSmsList) {
            this.flashSmsList = flashSmsList;
        }

        /**
         * One SMS package offer; every value is stored as given with no range or consistency
         * checks.
         */
        public static class SmsListBean {

            private String gmtCreate;
            private String gmtModified;
            private String packageName;
            /**
             * Currency is an int code and packageFee an int amount; no mapping from the code or
             * formatting of the amount is done here.
             */
            private int currency;
            /**
             * sortNo is kept as received; this class sorts nothing, so ordering by it is up to the
             * caller.
             */
            private int sortNo;
            private int packageType;
            /**
             * deletedFlag and selected are primitives that read false when unset.
             */
            private boolean deletedFlag;
            private int packageFee;
            private int smsCount;
            private int packageId;
            /**
             * detailId, activityId and activityDiscount are Object-typed and may hold null or any
             * type, so read them with instanceof checks before casting.
             */
            private Object detailId;
            /**
             * discount is an int with no bounds check, stored apart from packageFee; nothing here
             * applies one to the other.
             */
            private int discount;
            private Object activityId;
            private Object activityDiscount;
            private String localeCode;
            /**
             * Each entry holds its own selected flag, and setting it here does not clear the flag
             * on any other entry.
             */
            private boolean selected;
            private String packageCode;

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public String getPackageName() {
                return packageName;
            }

            public int getCurrency() {
                return currency;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getPackageType() {
                return packageType;
            }

            public boolean isDeletedFlag() {
                return deletedFlag;
            }

            public int getPackageFee() {
                return packageFee;
            }

            public int getSmsCount() {
                return smsCount;
            }

            public int getPackageId() {
                return packageId;
            }

            public Object getDetailId() {
                return detailId;
            }

            public int getDiscount() {
                return discount;
            }

            public Object getActivityId() {
                return activityId;
            }

            public Object getActivityDiscount() {
                return activityDiscount;
            }

            public String getLocaleCode() {
                return localeCode;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setCurrency(int currency) {
                this.currency = currency;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public void setDeletedFlag(boolean deletedFlag) {
                this.deletedFlag = deletedFlag;
            }

            public void setPackageFee(int packageFee) {
                this.packageFee = packageFee;
            }

            public void setSmsCount(int smsCount) {
                this.smsCount = smsCount;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public void setDetailId(Object detailId) {
                this.detailId = detailId;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public void setActivityDiscount(Object activityDiscount) {
                this.activityDiscount = activityDiscount;
            }

            public void setLocaleCode(String localeCode) {
                this.localeCode = localeCode;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }
        }

        /**
         * Same seventeen fields as SmsListBean but a distinct class, so an SmsListBean instance
         * cannot be passed where this type is expected.
         */
        public static class VoiceListBean {

            private String gmtCreate;
            private String gmtModified;
            private String packageName;
            private int currency;
            private int sortNo;
            private int packageType;
            private boolean deletedFlag;
            private int packageFee;
            /**
             * Named smsCount here as well, reusing the field name of the SMS entry unchanged.
             */
            private int smsCount;
            private int packageId;
            private Object detailId;
            private int discount;
            private Object activityId;
            private Object activityDiscount;
            private String localeCode;
            private boolean selected;
            private String packageCode;

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public String getPackageName() {
                return packageName;
            }

            public int getCurrency() {
                return currency;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getPackageType() {
                return packageType;
            }

            public boolean isDeletedFlag() {
                return deletedFlag;
            }

            public int getPackageFee() {
                return packageFee;
            }

            public int getSmsCount() {
                return smsCount;
            }

            public int getPackageId() {
                return packageId;
            }

            public Object getDetailId() {
                return detailId;
            }

            public int getDiscount() {
                return discount;
            }

            public Object getActivityId() {
                return activityId;
            }

            public Object getActivityDiscount() {
                return activityDiscount;
            }

            public String getLocaleCode() {
                return localeCode;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setCurrency(int currency) {
                this.currency = currency;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public void setDeletedFlag(boolean deletedFlag) {
                this.deletedFlag = deletedFlag;
            }

            public void setPackageFee(int packageFee) {
                this.packageFee = packageFee;
            }

            public void setSmsCount(int smsCount) {
                this.smsCount = smsCount;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public void setDetailId(Object detailId) {
                this.detailId = detailId;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public void setActivityDiscount(Object activityDiscount) {
                this.activityDiscount = activityDiscount;
            }

            public void setLocaleCode(String localeCode) {
                this.localeCode = localeCode;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }
        }

        /**
         * Flash-SMS offer entry: the SmsListBean fields plus camp and countryCode, again as a
         * separate class with no shared parent.
         */
        public static class FlashSmsMealBean {

            private String gmtCreate;
            private String gmtModified;
            private String packageName;
            private int currency;
            private int sortNo;
            private int packageType;
            private boolean deletedFlag;
            private int packageFee;
            private int smsCount;
            private int packageId;
            private Object detailId;
            private int discount;
            private Object activityId;
            private Object activityDiscount;
            private String localeCode;
            private boolean selected;
            private String packageCode;
            /**
             * camp and countryCode are plain ints that read 0 when unset, so a 0 cannot be told
             * apart from a missing value.
             */
            private int camp;
            private int countryCode;

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public String getPackageName() {
                return packageName;
            }

            public int getCurrency() {
                return currency;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getPackageType() {
                return packageType;
            }

            public boolean isDeletedFlag() {
                return deletedFlag;
            }

            public int getPackageFee() {
                return packageFee;
            }

            public int getSmsCount() {
                return smsCount;
            }

            public int getPackageId() {
                return packageId;
            }

            public Object getDetailId() {
                return detailId;
            }

            public int getDiscount() {
                return discount;
            }

            public Object getActivityId() {
                return activityId;
            }

            public Object getActivityDiscount() {
                return activityDiscount;
            }

            public String getLocaleCode() {
                return localeCode;
            }

            /**
             * Reads the flag written by setSelected; false until that setter is called.
             */
            public boolean isSelected() {
                return selected;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public int getCamp() {
                return camp;
            }

            /**
             * Stores camp unchanged; no range is enforced.
             */
            public void setCamp(int camp) {
                this.camp = camp;
            }

            public int getCountryCode() {
                return countryCode;
            }

            /**
             * Stores the country code as an int, so any leading zeros of a written code are lost.
             */
            public void setCountryCode(int countryCode) {
                this.countryCode = countryCode;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setCurrency(int currency) {
                this.currency = currency;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setPackageType(int packageType) {
                this.packageType = packageType;
            }

            public void setDeletedFlag(boolean deletedFlag) {
                this.deletedFlag = deletedFlag;
            }

            public void setPackageFee(int packageFee) {
                this.packageFee = packageFee;
            }

            public void setSmsCount(int smsCount) {
                this.smsCount = smsCount;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public void setDetailId(Object detailId) {
                this.detailId = detailId;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public void setActivityDiscount(Object activityDiscount) {
                this.activityDiscount = activityDiscount;
            }

            public void setLocaleCode(String localeCode) {
                this.localeCode = localeCode;
            }

            /**
             * Sole mutator for the selection flag; it changes this entry alone.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * packageCode is free text stored as given and stays null if never set.
             */
            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }
        }
    }
}
