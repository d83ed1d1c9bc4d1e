/*
 * Holds a reply with one DataDTO that pairs a monthly and a yearly figure, each as an amount, a
 * date string and a sort number, plus a contractor name and an account photo string. It is a plain
 * getter-and-setter bean with the code, data, error, message and time envelope and no behaviour of
 * its own.
 */
package com.torritro.f.ch.network.newModel;

public class IncomeTopShareResponse {

    /**
     * Boxed, so it can be null; compare with equals, or unbox only after a null check.
     */
    private Integer code;
    private DataDTO data;
    private Object error;
    private String message;
    private String time;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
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

    public static class DataDTO {

        /**
         * A plain string; nothing here checks or loads it.
         */
        private String accountPhoto;
        private String contractorName;
        /**
         * Primitive double, reading 0.0 when unset, while monthSortNo is boxed and stays null;
         * yearAmount and yearSortNo follow the same split.
         */
        private double monthAmount;
        /**
         * Stored as a string with no parsing, so its format is whatever was set; yearDate is
         * handled the same way.
         */
        private String monthDate;
        private Integer monthSortNo;
        private double yearAmount;
        private String yearDate;
        private Integer yearSortNo;

        public String getAccountPhoto() {
            return accountPhoto;
        }

        public String getContractorName() {
            return contractorName;
        }

        public double getMonthAmount() {
            return monthAmount;
        }

        public String getMonthDate() {
            return monthDate;
        }

        public Integer getMonthSortNo() {
            return monthSortNo;
        }

        public double getYearAmount() {
            return yearAmount;
        }

        public String getYearDate() {
            return yearDate;
        }

        public Integer getYearSortNo() {
            return yearSortNo;
        }

        public void setAccountPhoto(String accountPhoto) {
            this.accountPhoto = accountPhoto;
        }

        public void setContractorName(String contractorName) {
            this.contractorName = contractorName;
        }

        public void setMonthAmount(double monthAmount) {
            this.monthAmount = monthAmount;
        }

        public void setMonthDate(String monthDate) {
            this.monthDate = monthDate;
        }

        public void setMonthSortNo(Integer monthSortNo) {
            this.monthSortNo = monthSortNo;
        }

        public void setYearAmount(double yearAmount) {
            this.yearAmount = yearAmount;
        }

        public void setYearDate(String yearDate) {
            this.yearDate = yearDate;
        }

        public void setYearSortNo(Integer yearSortNo) {
            this.yearSortNo = yearSortNo;
        }
    }
}
