/*
 * Holds a list reply of the same code, message, time and error shape, whose data is a list of
 * DataBean entries. Each DataBean entry carries names, flags, a state and an expiry string, plus
 * two nested lists of DescListBean and PremiumDetailListBean records. The code path is only
 * assignment and return at every level: setters store the given values or list references, and
 * getters return them. No field is derived from another, nothing is sorted or filtered, and
 * nothing is checked, so a caller must handle null lists and unset numbers itself.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class AdvanceServiceListResponse {

    private int code;
    /**
     * Untyped, so whatever was assigned comes back as Object and must be type-checked before use.
     */
    private Object error;
    private String message;
    private String time;
    /**
     * Stored by reference: setData keeps the caller's list object, so adding to or clearing that
     * list later changes what getData returns. A null list and an empty list are different cases
     * here, and iterating getData() without a null check throws NullPointerException when data was
     * never set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the reply list. Static nested, so it can exist without an enclosing
     * AdvanceServiceListResponse.
     */
    public static class DataBean {

        /**
         * Kept as raw text with no format check, so any date comparison needs the caller to parse
         * it first; an unset value is null.
         */
        private String expiredTime;
        private String name;
        /**
         * Plain booleans that start false.
         */
        private boolean presentation;
        /**
         * selected is ordinary mutable state: calling setSelected(true) on one entry leaves every
         * other entry's flag unchanged, so any single-choice behaviour has to be kept by the
         * caller.
         */
        private boolean selected;
        /**
         * DescListBean and PremiumDetailListBean also carry a serviceType, but nothing here keeps
         * those values equal to this one.
         */
        private int serviceType;
        private int state;
        /**
         * Both nested lists are held by reference and default to null, with the same
         * null-versus-empty distinction as the outer data list.
         */
        private List<DescListBean> descList;
        private List<PremiumDetailListBean> premiumDetailList;

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getName() {
            return name;
        }

        /**
         * Boolean getters use the is prefix, so a JavaBeans introspector sees the properties as
         * presentation and selected.
         */
        public boolean isPresentation() {
            return presentation;
        }

        public boolean isSelected() {
            return selected;
        }

        public int getServiceType() {
            return serviceType;
        }

        public int getState() {
            return state;
        }

        public List<DescListBean> getDescList() {
            return descList;
        }

        public List<PremiumDetailListBean> getPremiumDetailList() {
            return premiumDetailList;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPresentation(boolean presentation) {
            this.presentation = presentation;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setDescList(List<DescListBean> descList) {
            this.descList = descList;
        }

        public void setPremiumDetailList(List<PremiumDetailListBean> premiumDetailList) {
            this.premiumDetailList = premiumDetailList;
        }

        /**
         * Flat record of an id, a type, a service name and type, a locale code and content text,
         * with no link back to the entry that holds it.
         */
        public static class DescListBean {

            /**
             * content and localeCode are stored exactly as given; nothing selects or filters
             * entries by locale.
             */
            private String content;
            private int id;
            private String localeCode;
            private String serviceName;
            private int serviceType;
            private int type;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getLocaleCode() {
                return localeCode;
            }

            public String getServiceName() {
                return serviceName;
            }

            public int getServiceType() {
                return serviceType;
            }

            public int getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLocaleCode(String localeCode) {
                this.localeCode = localeCode;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One priced option inside an entry, made of counts, units, prices, flags, timestamps and
         * names, all independent of one another.
         */
        public static class PremiumDetailListBean {

            private int additionalCount;
            private int additionalUnit;
            private boolean automaticRenewal;
            /**
             * Untyped, so it can hold any value or null; callers must check the type before
             * relying on it.
             */
            private Object deleteFlag;
            /**
             * discount, realPrice and retailPrice are separate ints and none is computed from the
             * others. For example, setting retailPrice to 100 and discount to 20 leaves realPrice
             * at whatever was last assigned, 0 if never set. A total summed over many entries in
             * an int wraps once it passes 2147483647.
             */
            private int discount;
            /**
             * Creation and modification times are kept as strings, so ordering by them needs
             * parsing; plain string order only matches time order when both strings share one
             * fixed-width format.
             */
            private String gmtCreate;
            private String gmtModified;
            private int id;
            /**
             * limit, reset, resetUnit and automaticRenewal are booleans defaulting to false, while
             * the other unit fields are ints defaulting to 0.
             */
            private boolean limit;
            private String localeCode;
            private int priceUnit;
            private int realPrice;
            private boolean reset;
            private boolean resetUnit;
            private int retailPrice;
            private String serviceCode;
            private int serviceCount;
            private String serviceName;
            private int serviceType;
            private int serviceUnit;
            /**
             * The class never sorts by this value, so the list keeps the order in which it was
             * set. Sorting has to be done by the caller, for example with Comparator.comparingInt
             * on getSortNo.
             */
            private int sortNo;
            private int state;
            private String title;

            public int getAdditionalCount() {
                return additionalCount;
            }

            public int getAdditionalUnit() {
                return additionalUnit;
            }

            /**
             * The is prefix makes the bean property name automaticRenewal, matching the field.
             */
            public boolean isAutomaticRenewal() {
                return automaticRenewal;
            }

            public Object getDeleteFlag() {
                return deleteFlag;
            }

            public int getDiscount() {
                return discount;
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

            /**
             * The is prefix makes the bean property name limit, matching the field.
             */
            public boolean isLimit() {
                return limit;
            }

            public String getLocaleCode() {
                return localeCode;
            }

            public int getPriceUnit() {
                return priceUnit;
            }

            public int getRealPrice() {
                return realPrice;
            }

            public boolean isReset() {
                return reset;
            }

            public boolean isResetUnit() {
                return resetUnit;
            }

            public int getRetailPrice() {
                return retailPrice;
            }

            public String getServiceCode() {
                return serviceCode;
            }

            public int getServiceCount() {
                return serviceCount;
            }

            public String getServiceName() {
                return serviceName;
            }

            public int getServiceType() {
                return serviceType;
            }

            public int getServiceUnit() {
                return serviceUnit;
            }

            public int getSortNo() {
                return sortNo;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public void setAdditionalCount(int additionalCount) {
                this.additionalCount = additionalCount;
            }

            public void setAdditionalUnit(int additionalUnit) {
                this.additionalUnit = additionalUnit;
            }

            public void setAutomaticRenewal(boolean automaticRenewal) {
                this.automaticRenewal = automaticRenewal;
            }

            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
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

            public void setLimit(boolean limit) {
                this.limit = limit;
            }

            public void setLocaleCode(String localeCode) {
                this.localeCode = localeCode;
            }

            public void setPriceUnit(int priceUnit) {
                this.priceUnit = priceUnit;
            }

            public void setRealPrice(int realPrice) {
                this.realPrice = realPrice;
            }

            public void setReset(boolean reset) {
                this.reset = reset;
            }

            public void setResetUnit(boolean resetUnit) {
                this.resetUnit = resetUnit;
            }

            public void setRetailPrice(int retailPrice) {
                this.retailPrice = retailPrice;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public void setServiceCount(int serviceCount) {
                this.serviceCount = serviceCount;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public void setServiceUnit(int serviceUnit) {
                this.serviceUnit = serviceUnit;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }


    }
}
