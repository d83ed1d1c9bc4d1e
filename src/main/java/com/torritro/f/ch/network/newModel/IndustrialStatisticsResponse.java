/*
 * Holds a reply whose data is a list of DataDTO entries, each giving a probe name, a CalcDTO key
 * and value pair, and two int figures, increase and match, with a time string for each. All
 * classes implement Serializable and only store and return values, so nothing here computes
 * increase or match or relates them to calc.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class IndustrialStatisticsResponse implements Serializable {

    /**
     * Primitive, so a missing code reads 0.
     */
    private int code;
    /**
     * Null until set; entries are held by reference.
     */
    private List<DataDTO> data;
    private Object error;
    private String message;
    private Object time;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public static class DataDTO implements Serializable {

        private CalcDTO calc;
        /**
         * Primitive ints reading 0 when unset, with increaseTime and matchTime as unparsed strings
         * set separately, so an int can be set while its time stays null.
         */
        private int increase;
        private String increaseTime;
        private int match;
        private String matchTime;
        private String probeName;

        public CalcDTO getCalc() {
            return calc;
        }

        public int getIncrease() {
            return increase;
        }

        public String getIncreaseTime() {
            return increaseTime;
        }

        public int getMatch() {
            return match;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getProbeName() {
            return probeName;
        }

        public void setCalc(CalcDTO calc) {
            this.calc = calc;
        }

        public void setIncrease(int increase) {
            this.increase = increase;
        }

        public void setIncreaseTime(String increaseTime) {
            this.increaseTime = increaseTime;
        }

        public void setMatch(int match) {
            this.match = match;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
        }

        /**
         * A single pair: an int key and a string value, neither checked nor parsed.
         */
        public static class CalcDTO implements Serializable {

            private int key;
            /**
             * Kept as a string, so a numeric value needs parsing by the caller.
             */
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
