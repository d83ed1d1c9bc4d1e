/*
 * Holds a numeric code, an untyped error, a message, a time string and a single DataBean record of
 * account, contact, bank and contractor fields. Apart from plain accessors, the one derived value
 * is isCertified. It is computed on each call from contractorStatus, so it always reflects the
 * latest setContractorStatus. The boolean setStatus flag sits beside these fields, but only its
 * own two accessors read or change it.
 */
package com.torritro.f.ch.network.newModel;

public class UserContractorInfoResponse {

    private int code;
    /**
     * A single record, not a list as in TradeResponse. It is null until setData is called, so
     * callers must check it before reading its fields.
     */
    private DataBean data;
    private Object error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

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

    public static class DataBean {
        /**
         * Its accessors are isSetStatus and setSetStatus, following boolean getter naming, so bean
         * tools see a property named setStatus. It defaults to false.
         */
        private boolean setStatus;

        private int accountId;
        private String bankAccount;
        private String bankDeposit;
        private String certificationTime;
        private String contactName;
        private String contactPhone;
        private String contractorName;
        /**
         * Read by isCertified. Its default of 0 means a record whose status was never set counts
         * as not certified.
         */
        private int contractorStatus;
        private int contractorType;
        /**
         * Timestamps here are strings, while TradeResponse.DataBean declares fields with the same
         * names as Object.
         */
        private String gmtCreate;
        private String gmtModified;
        private String openId;
        private String personalName;

        public int getAccountId() {
            return accountId;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankDeposit() {
            return bankDeposit;
        }

        public String getCertificationTime() {
            return certificationTime;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContractorName() {
            return contractorName;
        }

        public int getContractorStatus() {
            return contractorStatus;
        }

        public int getContractorType() {
            return contractorType;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getOpenId() {
            return openId;
        }

        public String getPersonalName() {
            return personalName;
        }

        //contractorStatus 为 1 表示已认证
        public boolean isCertified() {
            // Compares on every call with no caching: a status of 1 yields true, while 0, 2 or any
            // other value yields false.
            return contractorStatus == 1;
        }

        public boolean isSetStatus() {
            return setStatus;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankDeposit(String bankDeposit) {
            this.bankDeposit = bankDeposit;
        }

        public void setCertificationTime(String certificationTime) {
            this.certificationTime = certificationTime;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setContractorName(String contractorName) {
            this.contractorName = contractorName;
        }

        /**
         * Changing this immediately changes what isCertified returns, for example from false to
         * true when set from 0 to 1.
         */
        public void setContractorStatus(int contractorStatus) {
            this.contractorStatus = contractorStatus;
        }

        public void setContractorType(int contractorType) {
            this.contractorType = contractorType;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        /**
         * Writes only the flag; contractorStatus, and therefore isCertified, are left unchanged.
         */
        public void setSetStatus(boolean setStatus) {
            this.setStatus = setStatus;
        }
    }
}
