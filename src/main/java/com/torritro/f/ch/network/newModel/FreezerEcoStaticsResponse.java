/*
 * Wraps eco statistics for a freezer in a response envelope with a code, an Object error, a
 * message and a time string. The payload DataDTO groups three EcoStatics snapshots, for last
 * month, today and yesterday, and all three share one shape. Each figure inside EcoStatics is held
 * as text, and the classes only store and return what their setters receive.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class FreezerEcoStaticsResponse implements Serializable {

    /**
     * Boxed, so it is null until set, and unboxing it in a numeric comparison throws
     * NullPointerException when it is null.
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

    /**
     * Each of the three periods is an independent reference, so any one can be null while the
     * others are present, and the same EcoStatics object may be set into more than one period.
     */
    public static class DataDTO {
        private EcoStatics lastMonth;
        private EcoStatics today;
        private EcoStatics yesterday;

        public EcoStatics getLastMonth() {
            return lastMonth;
        }

        public EcoStatics getToday() {
            return today;
        }

        public EcoStatics getYesterday() {
            return yesterday;
        }

        public void setLastMonth(EcoStatics lastMonth) {
            this.lastMonth = lastMonth;
        }

        public void setToday(EcoStatics today) {
            this.today = today;
        }

        public void setYesterday(EcoStatics yesterday) {
            this.yesterday = yesterday;
        }

        public static class EcoStatics {
            /**
             * All six figures are Strings, so callers must parse them before doing arithmetic and
             * must handle text that does not parse, for example Double.parseDouble throwing
             * NumberFormatException.
             */
            private String bill;
            private String duration;
            private String energy;
            private String saveBill;
            private String saveBillRatio;
            private String saveCarbon;

            public String getBill() {
                return bill;
            }

            public String getDuration() {
                return duration;
            }

            public String getEnergy() {
                return energy;
            }

            public String getSaveBill() {
                return saveBill;
            }

            public String getSaveBillRatio() {
                return saveBillRatio;
            }

            public String getSaveCarbon() {
                return saveCarbon;
            }

            public void setBill(String bill) {
                this.bill = bill;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setEnergy(String energy) {
                this.energy = energy;
            }

            public void setSaveBill(String saveBill) {
                this.saveBill = saveBill;
            }

            public void setSaveBillRatio(String saveBillRatio) {
                this.saveBillRatio = saveBillRatio;
            }

            public void setSaveCarbon(String saveCarbon) {
                this.saveCarbon = saveCarbon;
            }
        }
    }
}
