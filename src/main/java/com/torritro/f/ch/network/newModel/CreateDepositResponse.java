/*
 * Carries the reply to a request that creates an order. The same envelope of code, message, time
 * and error wraps a DataBean holding the order's identity, amounts and state. It also holds
 * several payment-channel results side by side: aliResult and paypalUrl as strings, and
 * wechatResult as a nested bean. Gson's SerializedName annotation maps the one JSON key that
 * cannot be a Java field name, and the other fields carry no annotation. Every type is a mutable
 * holder whose getters return stored values and references unchanged.
 */
package com.torritro.f.ch.network.newModel;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the statistics reply, this class declares no Serializable interface; it is a plain holder
 * filled through setters or reflection.
 */
public class CreateDepositResponse {

    /**
     * A primitive int, so it reads 0 until set; an unset code looks the same as a real 0.
     */
    private int code;
    private String message;
    private String time;
    /**
     * Null until set, so check getData() before reading any order field.
     */
    private DataBean data;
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

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * The created order. Seven fields are primitives (orderId, payStatus, payType, accountId,
     * orderType, orderFee, applyFlag) and read 0 or false when unset. Most of the rest are Object,
     * which keeps any supplied value without conversion and needs a runtime type check before use.
     */
    public static class DataBean {

        /**
         * A long, while accountId is an int, so the two IDs cannot be stored in the same primitive
         * type without a narrowing cast.
         */
        private long orderId;
        private int payStatus;
        private Object accountName;
        private String aliResult;
        private Object payTime;
        private Object payQrCode;
        private int payType;
        private int accountId;
        private String orderCode;
        private Object kingdeeOrderCode;
        private int orderType;
        private Object refundTime;
        private Object payFee;
        /**
         * A primitive int, while payFee is typed Object; comparing the two needs payFee's runtime
         * type checked and converted first.
         */
        private int orderFee;
        private Object receiptCode;
        private Object payEvidence;
        private Object invoiceStatus;
        private String orderDescription;
        private Object invoiceId;
        /**
         * gmtCreate is a String while gmtModified is Object, so the two timestamps need different
         * handling.
         */
        private String gmtCreate;
        private Object gmtModified;
        private Object levelName;
        private Object payAccount;
        /**
         * Null when the reply has no such result; the other channels' fields are independent, so
         * several can be set at once or none at all.
         */
        private WechatResultBean wechatResult;
        private boolean applyFlag;
        /**
         * Kept as a plain String; nothing here checks that it is a valid URL.
         */
        private String paypalUrl;
        private String newExpiredDate;
        private Object countryCode;
        private Object billAddress;
        private Object dictCurrency;
        /**
         * addedDays and remainingDays are boxed Long and may be null; long d = getRemainingDays()
         * throws NullPointerException when the value is null.
         */
        private Long addedDays;
        private Long remainingDays;
        private Object kingdeeOrderId;
        private Object kingdeeInvoiceStatus;

        public long getOrderId() {
            return orderId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public Object getAccountName() {
            return accountName;
        }

        public String getAliResult() {
            return aliResult;
        }

        public Object getPayTime() {
            return payTime;
        }

        public Object getPayQrCode() {
            return payQrCode;
        }

        public int getPayType() {
            return payType;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public Object getKingdeeOrderCode() {
            return kingdeeOrderCode;
        }

        public int getOrderType() {
            return orderType;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public Object getPayFee() {
            return payFee;
        }

        public int getOrderFee() {
            return orderFee;
        }

        public Object getReceiptCode() {
            return receiptCode;
        }

        public Object getPayEvidence() {
            return payEvidence;
        }

        public Object getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getOrderDescription() {
            return orderDescription;
        }

        public Object getInvoiceId() {
            return invoiceId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public Object getLevelName() {
            return levelName;
        }

        public Object getPayAccount() {
            return payAccount;
        }

        public WechatResultBean getWechatResult() {
            return wechatResult;
        }

        /**
         * A primitive boolean read through isApplyFlag; false until set.
         */
        public boolean isApplyFlag() {
            return applyFlag;
        }

        public String getPaypalUrl() {
            return paypalUrl;
        }

        public String getNewExpiredDate() {
            return newExpiredDate;
        }

        public Object getCountryCode() {
            return countryCode;
        }

        public Object getBillAddress() {
            return billAddress;
        }

        public Object getDictCurrency() {
            return dictCurrency;
        }

        public Long getAddedDays() {
            return addedDays;
        }

        public Long getRemainingDays() {
            return remainingDays;
        }

        public Object getKingdeeOrderId() {
            return kingdeeOrderId;
        }

        public Object getKingdeeInvoiceStatus() {
            return kingdeeInvoiceStatus;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setAccountName(Object accountName) {
            this.accountName = accountName;
        }

        public void setAliResult(String aliResult) {
            this.aliResult = aliResult;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public void setPayQrCode(Object payQrCode) {
            this.payQrCode = payQrCode;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setKingdeeOrderCode(Object kingdeeOrderCode) {
            this.kingdeeOrderCode = kingdeeOrderCode;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public void setPayFee(Object payFee) {
            this.payFee = payFee;
        }

        public void setOrderFee(int orderFee) {
            this.orderFee = orderFee;
        }

        public void setReceiptCode(Object receiptCode) {
            this.receiptCode = receiptCode;
        }

        public void setPayEvidence(Object payEvidence) {
            this.payEvidence = payEvidence;
        }

        public void setInvoiceStatus(Object invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setOrderDescription(String orderDescription) {
            this.orderDescription = orderDescription;
        }

        public void setInvoiceId(Object invoiceId) {
            this.invoiceId = invoiceId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setLevelName(Object levelName) {
            this.levelName = levelName;
        }

        public void setPayAccount(Object payAccount) {
            this.payAccount = payAccount;
        }

        public void setWechatResult(WechatResultBean wechatResult) {
            this.wechatResult = wechatResult;
        }

        public void setApplyFlag(boolean applyFlag) {
            this.applyFlag = applyFlag;
        }

        public void setPaypalUrl(String paypalUrl) {
            this.paypalUrl = paypalUrl;
        }

        public void setNewExpiredDate(String newExpiredDate) {
            this.newExpiredDate = newExpiredDate;
        }

        public void setCountryCode(Object countryCode) {
            this.countryCode = countryCode;
        }

        public void setBillAddress(Object billAddress) {
            this.billAddress = billAddress;
        }

        public void setDictCurrency(Object dictCurrency) {
            this.dictCurrency = dictCurrency;
        }

        public void setAddedDays(Long addedDays) {
            this.addedDays = addedDays;
        }

        public void setRemainingDays(Long remainingDays) {
            this.remainingDays = remainingDays;
        }

        public void setKingdeeOrderId(Object kingdeeOrderId) {
            this.kingdeeOrderId = kingdeeOrderId;
        }

        public void setKingdeeInvoiceStatus(Object kingdeeInvoiceStatus) {
            this.kingdeeInvoiceStatus = kingdeeInvoiceStatus;
        }

        /**
         * Payment parameters as seven Strings, including timestamp, so every value is kept as the
         * exact text supplied, with no numeric conversion or reformatting.
         */
        public static class WechatResultBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            // "package" is a Java keyword, so the JSON key is mapped explicitly
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Text rather than a number, so leading zeros or digit count are kept exactly as
             * supplied.
             */
            private String timestamp;
            private String paySign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            /**
             * Named after the field packageX, not the JSON key, so Java callers use getPackageX
             * and setPackageX.
             */
            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPaySign() {
                return paySign;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setPaySign(String paySign) {
                this.paySign = paySign;
            }
        }
    }
}
