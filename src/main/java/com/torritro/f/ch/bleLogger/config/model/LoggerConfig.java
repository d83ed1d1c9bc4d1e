/*
 * Holds one logger configuration as a flat record that ORMLite maps to the loggerConfig table and
 * that Gson can turn to and from JSON. Every field is public and carries both @Expose and
 * @DatabaseField, so the same values reach the database, JSON and Java serialization. Limits,
 * delays, intervals and most other settings are kept as strings, and no method parses, checks or
 * links them. Each getter only reads a field and each setter only assigns one. The class declares
 * no serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * changes it for previously serialized instances.
 */
package com.torritro.f.ch.bleLogger.config.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 记录仪配置，保存在 loggerConfig 表中
 */

@DatabaseTable(tableName="loggerConfig")
public class LoggerConfig implements Serializable {

    /**
     * Database-generated key. It stays 0 on a new object until ORMLite inserts the row and writes
     * the assigned value back into this field. ORMLite update and delete find the row by this
     * value, so an object built by hand must carry the stored id before it is updated or deleted.
     */
    @Expose
    @DatabaseField(generatedId = true, unique = true)
    public int id;

    //设备名称
    @Expose
    @DatabaseField
    public String deviceName;

    /**
     * Column names default to field names, so this field is stored in a column named order.
     * Renaming any field in the class renames its column, and existing tables would then no longer
     * line up with the class.
     */
    @Expose
    @DatabaseField
    public String order;

    //配置名称
    @Expose
    @DatabaseField
    public String configName;

    //收货人
    @Expose
    @DatabaseField
    public String receiver;
    //货物类型
    @Expose
    @DatabaseField
    public String cargoType;

    //温度单位
    @Expose
    @DatabaseField
    public String unit;

    //记录间隔时间
    @Expose
    @DatabaseField
    public String logInterval;
    //记录持续时间
    @Expose
    @DatabaseField
    public String duration;

    //探头类型
    @Expose
    @DatabaseField
    public int probeType;
    //启动方式
    @Expose
    @DatabaseField
    public String startType;

    //启动延时
    @Expose
    @DatabaseField
    public String startDelay;
    //时区
    @Expose
    @DatabaseField
    public String timeZone;

    //是否按键停止
    @Expose
    @DatabaseField
    public boolean buttonStop;

    //是否开启按键声音
    @Expose
    @DatabaseField
    public boolean buttonSound;

    //温度上限1
    @Expose
    @DatabaseField
    public String temUpLimit1;
    /**
     * Primitive boolean kept next to temUpLimit1, its delay and its type. It cannot be null and
     * reads false until something sets it.
     */
    @Expose
    @DatabaseField
    public boolean checkTemUpLimit1;
    //温度上限1延时
    @Expose
    @DatabaseField
    public String temUpLimit1Delay;

    //温度上限2
    @Expose
    @DatabaseField
    public String temUpLimit2;
    /**
     * Same pattern as the first upper limit: a primitive flag beside temUpLimit2, false until set.
     */
    @Expose
    @DatabaseField
    public boolean checkTemUpLimit2;
    //温度上限2延时
    @Expose
    @DatabaseField
    public String temUpLimit2Delay;

    //温度上限3
    @Expose
    @DatabaseField
    public String temUpLimit3;
    /**
     * Flag beside temUpLimit3; nothing in this class reads it together with the limit, so callers
     * must keep the pair consistent themselves.
     */
    @Expose
    @DatabaseField
    public boolean checkTemUpLimit3;
    //温度上限3延时
    @Expose
    @DatabaseField
    public String temUpLimit3Delay;

    //温度下限1
    @Expose
    @DatabaseField
    public String temLowLimit1;
    /**
     * Flag beside temLowLimit1; false on a new object.
     */
    @Expose
    @DatabaseField
    public boolean checkTemLowLimit1;
    //温度下限1延时
    @Expose
    @DatabaseField
    public String temLowLimit1Delay;

    //温度下限2
    @Expose
    @DatabaseField
    public String temLowLimit2;
    /**
     * Flag beside temLowLimit2; false on a new object.
     */
    @Expose
    @DatabaseField
    public boolean checkTemLowLimit2;
    //温度下限2延时
    @Expose
    @DatabaseField
    public String temLowLimit2Delay;

    //湿度上限1
    @Expose
    @DatabaseField
    public String humUpLimit1;
    /**
     * Flag beside humUpLimit1; false on a new object.
     */
    @Expose
    @DatabaseField
    public boolean checkHumUpLimit1;
    //湿度上限1延时
    @Expose
    @DatabaseField
    public String humUpLimit1Delay;

    //湿度下限1
    @Expose
    @DatabaseField
    public String humLowLimit1;
    /**
     * Flag beside humLowLimit1; false on a new object.
     */
    @Expose
    @DatabaseField
    public boolean checkHumLowLimit1;
    //湿度下限1延时
    @Expose
    @DatabaseField
    public String humLowLimit1Delay;

    //温度上限1类型
    @Expose
    @DatabaseField
    public String temUpLimit1Type;

    //温度上限2类型
    @Expose
    @DatabaseField
    public String temUpLimit2Type;

    //温度上限3类型
    @Expose
    @DatabaseField
    public String temUpLimit3Type;

    //温度下限1类型
    @Expose
    @DatabaseField
    public String temLowLimit1Type;
    //温度下限2类型
    @Expose
    @DatabaseField
    public String temLowLimit2Type;

    //湿度上限1类型
    @Expose
    @DatabaseField
    public String humUpLimit1Type;
    //湿度下限1类型
    @Expose
    @DatabaseField
    public String humLowLimit1Type;
    //报警类型
    @Expose
    @DatabaseField
    public String alarmType;
    //报警声音
    @Expose
    @DatabaseField
    public int alarmSound;
    //报警声音间隔
    @Expose
    @DatabaseField
    public int alarmSoundInterval;

    //循环记录
    @Expose
    @DatabaseField
    public boolean logCycle;
    /**
     * Primitive flag with no other field tied to it in this class; it is false until set.
     */
    @Expose
    @DatabaseField
    public boolean logMulSw;
    //密码
    @Expose
    @DatabaseField
    public String password;

    //LCD显示时间
    @Expose
    @DatabaseField
    public int lcdShowTime;

    /**
     * Stored as a plain int with no range check; it is 0 until set.
     */
    @Expose
    @DatabaseField
    public int minMaxType;


    /**
     * ORMLite and Gson can create instances through this no-argument constructor and then fill the
     * fields by reflection. Each int starts at 0, each boolean at false and each String at null.
     */
    public LoggerConfig(){

    }

    /**
     * Fills only deviceName and order, and null arguments are stored as given. Every other field
     * keeps its default and id stays 0, so the object can be inserted as a new row.
     */
    public LoggerConfig(String deviceName,String order){
        this.deviceName = deviceName;
        this.order = order;
    }

    public int getAlarmSound() {
        return alarmSound;
    }

    public int getAlarmSoundInterval() {
        return alarmSoundInterval;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getCargoType() {
        return cargoType;
    }

    public String getConfigName() {
        return configName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDuration() {
        return duration;
    }

    public String getHumLowLimit1() {
        return humLowLimit1;
    }

    public String getHumLowLimit1Delay() {
        return humLowLimit1Delay;
    }

    public String getHumLowLimit1Type() {
        return humLowLimit1Type;
    }

    public String getHumUpLimit1() {
        return humUpLimit1;
    }

    public String getHumUpLimit1Delay() {
        return humUpLimit1Delay;
    }

    public String getHumUpLimit1Type() {
        return humUpLimit1Type;
    }

    /**
     * Returns 0 for an object that has not been inserted yet.
     */
    public int getId() {
        return id;
    }

    public int getLcdShowTime() {
        return lcdShowTime;
    }

    public String getLogInterval() {
        return logInterval;
    }

    public int getMinMaxType() {
        return minMaxType;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Returns exactly what was set. Nothing in this class changes the value on its way into the
     * table or into JSON.
     */
    public String getPassword() {
        return password;
    }

    /**
     * Returns the stored int as is; 0 means it was never set or was set to 0, and the two cases
     * cannot be told apart.
     */
    public int getProbeType() {
        return probeType;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getStartDelay() {
        return startDelay;
    }

    public String getStartType() {
        return startType;
    }

    public String getTemLowLimit1() {
        return temLowLimit1;
    }

    public String getTemLowLimit1Delay() {
        return temLowLimit1Delay;
    }

    public String getTemLowLimit1Type() {
        return temLowLimit1Type;
    }

    public String getTemLowLimit2() {
        return temLowLimit2;
    }

    public String getTemLowLimit2Delay() {
        return temLowLimit2Delay;
    }

    public String getTemLowLimit2Type() {
        return temLowLimit2Type;
    }

    /**
     * Returns the raw string. A caller that needs a number must parse it and handle null, which is
     * what a new object holds.
     */
    public String getTemUpLimit1() {
        return temUpLimit1;
    }

    public String getTemUpLimit1Delay() {
        return temUpLimit1Delay;
    }

    public String getTemUpLimit1Type() {
        return temUpLimit1Type;
    }

    public String getTemUpLimit2() {
        return temUpLimit2;
    }

    public String getTemUpLimit2Delay() {
        return temUpLimit2Delay;
    }

    public String getTemUpLimit2Type() {
        return temUpLimit2Type;
    }

    public String getTemUpLimit3() {
        return temUpLimit3;
    }

    public String getTemUpLimit3Delay() {
        return temUpLimit3Delay;
    }

    public String getTemUpLimit3Type() {
        return temUpLimit3Type;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Primitive getter, so it never returns null; an unset value reads false.
     */
    public boolean isButtonSound() {
        return buttonSound;
    }

    public boolean isButtonStop() {
        return buttonStop;
    }

    public boolean isCheckHumLowLimit1() {
        return checkHumLowLimit1;
    }

    public boolean isCheckHumUpLimit1() {
        return checkHumUpLimit1;
    }

    public boolean isCheckTemLowLimit1() {
        return checkTemLowLimit1;
    }

    public boolean isCheckTemLowLimit2() {
        return checkTemLowLimit2;
    }

    public boolean isCheckTemUpLimit1() {
        return checkTemUpLimit1;
    }

    public boolean isCheckTemUpLimit2() {
        return checkTemUpLimit2;
    }

    public boolean isCheckTemUpLimit3() {
        return checkTemUpLimit3;
    }

    public boolean isLogCycle() {
        return logCycle;
    }

    public boolean isLogMulSw() {
        return logMulSw;
    }

    /**
     * Accepts any int; no range is enforced here.
     */
    public void setAlarmSound(int alarmSound) {
        this.alarmSound = alarmSound;
    }

    public void setAlarmSoundInterval(int alarmSoundInterval) {
        this.alarmSoundInterval = alarmSoundInterval;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setButtonSound(boolean buttonSound) {
        this.buttonSound = buttonSound;
    }

    public void setButtonStop(boolean buttonStop) {
        this.buttonStop = buttonStop;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public void setCheckHumLowLimit1(boolean checkHumLowLimit1) {
        this.checkHumLowLimit1 = checkHumLowLimit1;
    }

    public void setCheckHumUpLimit1(boolean checkHumUpLimit1) {
        this.checkHumUpLimit1 = checkHumUpLimit1;
    }

    public void setCheckTemLowLimit1(boolean checkTemLowLimit1) {
        this.checkTemLowLimit1 = checkTemLowLimit1;
    }

    public void setCheckTemLowLimit2(boolean checkTemLowLimit2) {
        this.checkTemLowLimit2 = checkTemLowLimit2;
    }

    public void setCheckTemUpLimit1(boolean checkTemUpLimit1) {
        this.checkTemUpLimit1 = checkTemUpLimit1;
    }

    public void setCheckTemUpLimit2(boolean checkTemUpLimit2) {
        this.checkTemUpLimit2 = checkTemUpLimit2;
    }

    public void setCheckTemUpLimit3(boolean checkTemUpLimit3) {
        this.checkTemUpLimit3 = checkTemUpLimit3;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHumLowLimit1(String humLowLimit1) {
        this.humLowLimit1 = humLowLimit1;
    }

    public void setHumLowLimit1Delay(String humLowLimit1Delay) {
        this.humLowLimit1Delay = humLowLimit1Delay;
    }

    public void setHumLowLimit1Type(String humLowLimit1Type) {
        this.humLowLimit1Type = humLowLimit1Type;
    }

    public void setHumUpLimit1(String humUpLimit1) {
        this.humUpLimit1 = humUpLimit1;
    }

    public void setHumUpLimit1Delay(String humUpLimit1Delay) {
        this.humUpLimit1Delay = humUpLimit1Delay;
    }

    public void setHumUpLimit1Type(String humUpLimit1Type) {
        this.humUpLimit1Type = humUpLimit1Type;
    }

    /**
     * Changing the id changes which row an ORMLite update or delete targets.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLcdShowTime(int lcdShowTime) {
        this.lcdShowTime = lcdShowTime;
    }

    public void setLogCycle(boolean logCycle) {
        this.logCycle = logCycle;
    }

    public void setLogInterval(String logInterval) {
        this.logInterval = logInterval;
    }

    public void setLogMulSw(boolean logMulSw) {
        this.logMulSw = logMulSw;
    }

    public void setMinMaxType(int minMaxType) {
        this.minMaxType = minMaxType;
    }

    /**
     * Only assigns the field; the value reaches the table once the object is next saved through
     * ORMLite.
     */
    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Stores the text unchanged; nothing in this class encodes or checks it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setProbeType(int probeType) {
        this.probeType = probeType;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setStartDelay(String startDelay) {
        this.startDelay = startDelay;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public void setTemLowLimit1(String temLowLimit1) {
        this.temLowLimit1 = temLowLimit1;
    }

    public void setTemLowLimit1Delay(String temLowLimit1Delay) {
        this.temLowLimit1Delay = temLowLimit1Delay;
    }

    public void setTemLowLimit1Type(String temLowLimit1Type) {
        this.temLowLimit1Type = temLowLimit1Type;
    }

    public void setTemLowLimit2(String temLowLimit2) {
        this.temLowLimit2 = temLowLimit2;
    }

    public void setTemLowLimit2Delay(String temLowLimit2Delay) {
        this.temLowLimit2Delay = temLowLimit2Delay;
    }

    public void setTemLowLimit2Type(String temLowLimit2Type) {
        this.temLowLimit2Type = temLowLimit2Type;
    }

    /**
     * Writes only the limit text. The matching flag, delay and type have their own setters, so a
     * caller that changes a limit must also set any of those it relies on.
     */
    public void setTemUpLimit1(String temUpLimit1) {
        this.temUpLimit1 = temUpLimit1;
    }

    public void setTemUpLimit1Delay(String temUpLimit1Delay) {
        this.temUpLimit1Delay = temUpLimit1Delay;
    }

    public void setTemUpLimit1Type(String temUpLimit1Type) {
        this.temUpLimit1Type = temUpLimit1Type;
    }

    public void setTemUpLimit2(String temUpLimit2) {
        this.temUpLimit2 = temUpLimit2;
    }

    public void setTemUpLimit2Delay(String temUpLimit2Delay) {
        this.temUpLimit2Delay = temUpLimit2Delay;
    }

    public void setTemUpLimit2Type(String temUpLimit2Type) {
        this.temUpLimit2Type = temUpLimit2Type;
    }

    public void setTemUpLimit3(String temUpLimit3) {
        this.temUpLimit3 = temUpLimit3;
    }

    public void setTemUpLimit3Delay(String temUpLimit3Delay) {
        this.temUpLimit3Delay = temUpLimit3Delay;
    }

    public void setTemUpLimit3Type(String temUpLimit3Type) {
        this.temUpLimit3Type = temUpLimit3Type;
    }

    /**
     * Stores the text as given, without checking that it names a valid zone.
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Only replaces the unit text. Limit strings already stored are left as they were, so changing
     * the unit does not convert them.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

}
