/*
 * Holds a device lookup result as a three-level chain of plain mutable objects: an envelope with a
 * code, an error, a message and a time string; a DataBean with a device GUID string and a nested
 * model record; and that model's own fields. All three classes implement Serializable, so the
 * whole chain can go through Java object serialization. There is no logic beyond getters and
 * setters, each of which returns or overwrites its field with no checks. Unlike
 * DeviceTypeByGuidResponse, several fields here are primitives, so unset ones read as 0 or false
 * instead of null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to read
 * back with InvalidClassException.
 */
public class DeviceTypeGUIDResponse implements Serializable {

    /**
     * Primitive int, so an absent code cannot be told apart from a code of 0, and getCode never
     * returns null.
     */
    private int code;
    private DataBean data;
    /**
     * An Object-typed field serializes only if the object actually stored implements Serializable.
     * Otherwise, writing the envelope throws NotSerializableException at runtime, even though the
     * code compiles.
     */
    private Object error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Must implement Serializable itself because it is a field of the envelope; a non-serializable
     * nested type would make serializing the envelope fail.
     */
    public static class DataBean implements Serializable{

        /**
         * Object-typed like error above: its runtime value must be serializable, and readers must
         * check its type before casting.
         */
        private Object cases;
        private String deviceGuid;
        private DeviceTypeModelBean deviceTypeModel;

        public Object getCases() {
            return cases;
        }

        public void setCases(Object cases) {
            this.cases = cases;
        }

        public String getDeviceGuid() {
            return deviceGuid;
        }

        public void setDeviceGuid(String deviceGuid) {
            this.deviceGuid = deviceGuid;
        }

        public DeviceTypeModelBean getDeviceTypeModel() {
            return deviceTypeModel;
        }

        public void setDeviceTypeModel(DeviceTypeModelBean deviceTypeModel) {
            this.deviceTypeModel = deviceTypeModel;
        }

        /**
         * Third level of the chain; the same Serializable requirement applies because DataBean
         * holds it as a field.
         */
        public static class DeviceTypeModelBean implements Serializable{

            private Object accountIdList;
            private Object accountList;
            /**
             * Mixes primitives and wrappers. The int and boolean fields default to 0 and false
             * when never set, while Integer fields such as modelDefrostPower default to null and
             * need a check before unboxing.
             */
            private int createUserId;
            private boolean deletedFlag;
            /**
             * Timestamps are kept as raw Strings with no parsing or format check, so any text,
             * including empty or null, is stored as given.
             */
            private String gmtCreate;
            private String gmtModified;
            private int id;
            private int modelCode;
            private Integer modelDefrostPower;
            private String modelDesc;
            private boolean modelFlag;
            private String modelLogo;
            private String modelName;
            private String modelPic;
            private Integer modelRefrigerationPower;
            private Integer modelVoltage;
            private Integer modelVolume;
            private int modifiedUserId;
            /**
             * The lower and upper bounds are independent Integers with no check that lower does
             * not exceed upper. Either may be null, so a range check must handle a missing bound,
             * for example lower 2 with upper null.
             */
            private Integer temperatureRangeLower;
            private Integer temperatureRangeUpper;
            private int typeId;

            public Object getAccountIdList() {
                return accountIdList;
            }

            public void setAccountIdList(Object accountIdList) {
                this.accountIdList = accountIdList;
            }

            public Object getAccountList() {
                return accountList;
            }

            public void setAccountList(Object accountList) {
                this.accountList = accountList;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            /**
             * Uses the is prefix because the field is a primitive boolean; it returns false both
             * when set to false and when never set.
             */
            public boolean isDeletedFlag() {
                return deletedFlag;
            }

            public void setDeletedFlag(boolean deletedFlag) {
                this.deletedFlag = deletedFlag;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getModelCode() {
                return modelCode;
            }

            public void setModelCode(int modelCode) {
                this.modelCode = modelCode;
            }

            public Integer getModelDefrostPower() {
                return modelDefrostPower;
            }

            public void setModelDefrostPower(Integer modelDefrostPower) {
                this.modelDefrostPower = modelDefrostPower;
            }

            public String getModelDesc() {
                return modelDesc;
            }

            public void setModelDesc(String modelDesc) {
                this.modelDesc = modelDesc;
            }

            public boolean isModelFlag() {
                return modelFlag;
            }

            public void setModelFlag(boolean modelFlag) {
                this.modelFlag = modelFlag;
            }

            public String getModelLogo() {
                return modelLogo;
            }

            public void setModelLogo(String modelLogo) {
                this.modelLogo = modelLogo;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getModelPic() {
                return modelPic;
            }

            public void setModelPic(String modelPic) {
                this.modelPic = modelPic;
            }

            public Integer getModelRefrigerationPower() {
                return modelRefrigerationPower;
            }

            public void setModelRefrigerationPower(Integer modelRefrigerationPower) {
                this.modelRefrigerationPower = modelRefrigerationPower;
            }

            public Integer getModelVoltage() {
                return modelVoltage;
            }

            public void setModelVoltage(Integer modelVoltage) {
                this.modelVoltage = modelVoltage;
            }

            public Integer getModelVolume() {
                return modelVolume;
            }

            public void setModelVolume(Integer modelVolume) {
                this.modelVolume = modelVolume;
            }

            public int getModifiedUserId() {
                return modifiedUserId;
            }

            public void setModifiedUserId(int modifiedUserId) {
                this.modifiedUserId = modifiedUserId;
            }

            public Integer getTemperatureRangeLower() {
                return temperatureRangeLower;
            }

            public void setTemperatureRangeLower(Integer temperatureRangeLower) {
                this.temperatureRangeLower = temperatureRangeLower;
            }

            public Integer getTemperatureRangeUpper() {
                return temperatureRangeUpper;
            }

            public void setTemperatureRangeUpper(Integer temperatureRangeUpper) {
                this.temperatureRangeUpper = temperatureRangeUpper;
            }

            /**
             * This typeId is an int, whereas DeviceTypeByGuidResponse.DataDTO holds an Integer.
             * Passing a null Integer from there into setTypeId auto-unboxes it and throws
             * NullPointerException.
             */
            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}
