/*
 * Maps one recorded thermostat reading to the ORMLite table bleThermostatData, with every column
 * also marked @Expose for Gson. Public fields carry the data, and plain getters and setters wrap
 * them. The column-name constants let queries refer to columns without repeating string literals.
 */
package com.torritro.f.ch.bleThermostat;

import com.google.gson.annotations.Expose;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 温控器数据对象
 */

@DatabaseTable(tableName = "bleThermostatData")
public class BleThermostatDataBean {

    /**
     * The chart activity uses these names to build its range query.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_MAC = "mac";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_INDEX = "index";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CURRENT_FUNCTION = "currentFunction";
    public static final String COLUMN_FUNCTION_MODE = "functionMode";
    public static final String COLUMN_ALARM = "alarm";
    public static final String COLUMN_TEMPER = "temper";
    public static final String COLUMN_HUMIDITY = "humidity";

    /**
     * Generated id, assigned by ORMLite on insert.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    public int _id;
    @Expose
    @DatabaseField(columnName = COLUMN_MAC)
    public String mac;
    /**
     * Stored as text; the chart parses it with "yyyy-MM-dd HH:mm" to sort the records.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_TIME)
    public String time;
    /**
     * Breaks ties when two records share the same minute.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_INDEX)
    public long index;
    @Expose
    @DatabaseField(columnName = COLUMN_STATUS)
    public int status;
    /**
     * Queries filter on currentFunction, while the temperature unit flag is read from
     * functionMode.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_CURRENT_FUNCTION)
    public int currentFunction;
    @Expose
    @DatabaseField(columnName = COLUMN_FUNCTION_MODE)
    public int functionMode;
    @Expose
    @DatabaseField(columnName = COLUMN_ALARM)
    public int alarm;
    /**
     * Values at or above 3276 mark invalid readings for both temper and humidity. The chart's
     * worker may overwrite temper in memory with the converted display-unit value.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_TEMPER)
    public float temper;
    @Expose
    @DatabaseField(columnName = COLUMN_HUMIDITY)
    public float humidity;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrentFunction() {
        return currentFunction;
    }

    public void setCurrentFunction(int currentFunction) {
        this.currentFunction = currentFunction;
    }

    public int getFunctionMode() {
        return functionMode;
    }

    public void setFunctionMode(int functionMode) {
        this.functionMode = functionMode;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public float getTemper() {
        return temper;
    }

    public void setTemper(float temper) {
        this.temper = temper;
    }

    public float getHumidity() {
        return humidity;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }
}
