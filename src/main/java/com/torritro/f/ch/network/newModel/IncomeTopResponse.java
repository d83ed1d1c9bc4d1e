/*
 * Holds an income ranking reply: the code, data, error, message and time envelope, with a DataDTO
 * that carries an amount, a contractor name and a sort number alongside a list of TopListDTO
 * entries holding the same three values. The classes only store and return references and do no
 * sorting, so list order is whatever was set.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class IncomeTopResponse {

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
         * Primitive double, so an unset amount reads 0.0 and cannot be told apart from a zero
         * amount, unlike the boxed sortNo which stays null.
         */
        private double amount;
        private String contractorName;
        /**
         * Boxed, so it may be null; ordering by it must handle null before unboxing.
         */
        private Integer sortNo;
        /**
         * Returned and replaced by reference; null until set.
         */
        private List<TopListDTO> topList;

        public double getAmount() {
            return amount;
        }

        public String getContractorName() {
            return contractorName;
        }

        public Integer getSortNo() {
            return sortNo;
        }

        public List<TopListDTO> getTopList() {
            return topList;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setContractorName(String contractorName) {
            this.contractorName = contractorName;
        }

        public void setSortNo(Integer sortNo) {
            this.sortNo = sortNo;
        }

        public void setTopList(List<TopListDTO> topList) {
            this.topList = topList;
        }

        /**
         * Mirrors DataDTO's fields, but its own topList is an untyped Object, so the typed nesting
         * stops at one level of entries.
         */
        public static class TopListDTO {

            private double amount;
            private String contractorName;
            private Integer sortNo;
            /**
             * Object-typed, so callers must check the runtime type before use.
             */
            private Object topList;

            public double getAmount() {
                return amount;
            }

            public String getContractorName() {
                return contractorName;
            }

            public Integer getSortNo() {
                return sortNo;
            }

            public Object getTopList() {
                return topList;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setContractorName(String contractorName) {
                this.contractorName = contractorName;
            }

            public void setSortNo(Integer sortNo) {
                this.sortNo = sortNo;
            }

            public void setTopList(Object topList) {
                this.topList = topList;
            }
        }
    }
}
