/*
 * Holds a list of records, each carrying one rule's settings plus an optional combineList of
 * comparator and value pairs, joined according to the combineWay code. Values arrive as strings
 * and comparators as nullable Integer codes, and no mapping from code to comparison is defined
 * here. Fields without setters, such as id, address, regName, subAddress, alarmContent and the
 * combine fields, are filled only when the object is built reflectively or deserialized, while the
 * setters let callers edit the rest of a record in place. Every nested type implements
 * Serializable, so the whole object graph can be serialized along with the outer object.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PlcAlarmPushSettingResponse implements Serializable {
    /**
     * Null when the payload has no data; getData returns this same list, so changes made through
     * it alter this object.
     */
    private List<DataDTO> data;

    public static class DataDTO implements Serializable {
        private String value;
        /**
         * Boxed Integer, so an absent comparator stays null rather than becoming 0, and callers
         * must check for null before unboxing it.
         */
        private Integer comparator;
        private String ruleName;
        private String groupName;
        private Integer id;
        private String paramName;
        /**
         * Each entry pairs a comparator with a value, the same shape as this record's own
         * comparator and value fields; getCombineList returns this same list, or null when absent.
         */
        private List<DataDTO.CombineListDTO> combineList;
        /**
         * Primitive int, so a missing combineWay reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int combineWay;
        private Integer groupId;
        private String paramBitIndex;
        /**
         * Primitive int with a setter, while refParamId below is a boxed Integer, so a missing
         * paramId reads as 0 but a missing refParamId is null.
         */
        private int paramId;
        private String refParamName;
        private String regName;
        private String subAddress;
        private Integer refParamId;
        private String address;
        private String alarmContent;
        private String type;
        /**
         * Defaults to 0 until setDeviceId is called or the payload supplies a value.
         */
        private long deviceId;
        private String paramCode;

        /**
         * Read-only pair with no setters, so an entry keeps the comparator and value it was built
         * with.
         */
        public static class CombineListDTO implements Serializable {
            private Integer comparator;
            private String value;

            public Integer getComparator() {
                return comparator;
            }

            public String getValue() {
                return value;
            }
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Integer getComparator() {
            return comparator;
        }

        public void setComparator(Integer comparator) {
            this.comparator = comparator;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public Integer getId() {
            return id;
        }

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public List<DataDTO.CombineListDTO> getCombineList() {
            return combineList;
        }

        public int getCombineWay() {
            return combineWay;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public String getParamBitIndex() {
            return paramBitIndex;
        }

        public void setParamBitIndex(String paramBitIndex) {
            this.paramBitIndex = paramBitIndex;
        }

        public int getParamId() {
            return paramId;
        }

        public void setParamId(int paramId) {
            this.paramId = paramId;
        }

        public String getRefParamName() {
            return refParamName;
        }

        public void setRefParamName(String refParamName) {
            this.refParamName = refParamName;
        }

        public String getRegName() {
            return regName;
        }

        public String getSubAddress() {
            return subAddress;
        }

        public Integer getRefParamId() {
            return refParamId;
        }

        public void setRefParamId(Integer refParamId) {
            this.refParamId = refParamId;
        }

        public String getAddress() {
            return address;
        }

        public String getAlarmContent() {
            return alarmContent;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public String getParamCode() {
            return paramCode;
        }

        public void setParamCode(String paramCode) {
            this.paramCode = paramCode;
        }
    }

    public List<DataDTO> getData() {
        return data;
    }
}
