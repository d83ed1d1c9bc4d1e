/*
 * A serializable settings object for a two-channel logger: compensation offsets, logging and start
 * options, sound and alarm switches, and temperature and humidity alarm limits, each limit paired
 * with a delay and a type code. Callers fill it through setters or by writing the public fields
 * directly, and read it back through getters. Seven threshold doubles (temLowLimit1/2,
 * temUpLimit1/2/3, humLowLimit1, humUpLimit1) are rounded to one decimal in both their setters and
 * their getters. The getter writes the rounded value back, so a value written straight into the
 * public field is normalized the first time it is read. Every other field is stored and returned
 * exactly as given, with no range or consistency checks.
 */
package com.torritro.f.ch.bleLogger.config.model;

import java.io.Serializable;

/**
 * Most fields are public as well as having accessors, so the setter logic can be bypassed. Code
 * that serializes an instance before any getter runs may carry an unrounded threshold that was
 * written directly into its field.
 */
public class LoggerConfigDto implements Serializable {
    /**
     * deviceName, password and timedStart are the only reference fields. They default to null, and
     * their getters hand back whatever is stored, null included.
     */
    public String deviceName;
    public int probeType; //探头类型
    /**
     * The four compensation offsets are not rounded, unlike the alarm limits, so any precision the
     * caller passes is kept.
     */
    public double ch1TempComp; //温度补偿
    public double ch1HumComp; //湿度补偿
    public double ch2TempComp; //温度补偿
    public double ch2HumComp; //湿度补偿
    /**
     * These int settings are plain codes or counts; nothing here limits their range or checks them
     * against each other.
     */
    public int logMulSw; //多段模式开关
    public int logInterval; // 记录间隔
    public int logCycle;// 记录周期
    public int timeZone; //时区
    /**
     * passwordFlag and password are set independently; no setter here keeps one in step with the
     * other.
     */
    public int passwordFlag;
    public String password; //登入密码
    public int startDelay; // 延时启动
    public int startType; // 启动方式
    public String timedStart; // 定时启动
    /**
     * Each of h1 to h4 is paired with the int delay that follows it, and all eight are stored
     * without rounding or checks.
     */
    public double h1;
    public int h1Delay;
    public double h2;
    public int h2Delay;
    public double h3;
    public int h3Delay;
    public double h4;
    public int h4Delay;
    public int unit; // 单位
    public int lcdShowTime; // 液晶显示时间
    public int cargoType; //货箱类型
    public int buttonStop; //按键停止
    public int buttonSound; //按键声音
    public int alarmSound; // 报警声音
    public int alarmSoundInterval; //报警声音间隔时间
    public int alarmType; //报警方式
    public int minMaxType;

    //温度
    public double temLowLimit1;
    /**
     * Temperature has two lower and three upper limits, each with its own delay and type. Nothing
     * enforces lower below upper or distinct values, so equal or crossed limits are accepted.
     */
    public int temLowAlarmDelay1;
    public int temLowAlarmDelay2;
    public int temLowAlarmType1;
    public int temLowAlarmType2;
    public double temLowLimit2;
    public double temUpLimit1;
    public int temUpAlarmDelay1;
    public int temUpAlarmType1;
    public double temUpLimit2;
    public int temUpAlarmDelay2;
    public int temUpAlarmType2;
    public double temUpLimit3;
    public int temUpAlarmDelay3;
    public int temUpAlarmType3;

    //湿度
    public double humLowLimit1;
    /**
     * Humidity has a single lower and a single upper limit, rounded the same way as the
     * temperature limits.
     */
    public int humLowAlarmDelay1;
    public int humLowAlarmType1;
    public double humUpLimit1;
    public int humUpAlarmDelay1;
    public int humUpAlarmType1;

    //温度
    private double ch2TempUpperLimit; //上限
    /**
     * The second-channel limits are private, so they can only be reached through their accessors.
     * Those accessors neither round nor validate, so 30.456 is stored and returned as 30.456.
     */
    private int ch2TempUpperLimitDelay;
    private double ch2TempLowerLimit; //下限
    private int ch2TempLowerLimitDelay;
    //湿度
    private double ch2HumUpperLimit; //上限
    private int ch2HumUpperLimitDelay;
    private double ch2HumLowerLimit; //下限
    private int ch2HumLowerLimitDelay;

    public int getAlarmSound() {
        return alarmSound;
    }

    public int getAlarmSoundInterval() {
        return alarmSoundInterval;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public int getButtonSound() {
        return buttonSound;
    }

    public int getButtonStop() {
        return buttonStop;
    }

    public int getCargoType() {
        return cargoType;
    }

    public double getCh1HumComp() {
        return ch1HumComp;
    }

    public double getCh1TempComp() {
        return ch1TempComp;
    }

    public double getCh2HumComp() {
        return ch2HumComp;
    }

    public double getCh2HumLowerLimit() {
        return ch2HumLowerLimit;
    }

    public int getCh2HumLowerLimitDelay() {
        return ch2HumLowerLimitDelay;
    }

    public double getCh2HumUpperLimit() {
        return ch2HumUpperLimit;
    }

    public int getCh2HumUpperLimitDelay() {
        return ch2HumUpperLimitDelay;
    }

    public double getCh2TempComp() {
        return ch2TempComp;
    }

    public double getCh2TempLowerLimit() {
        return ch2TempLowerLimit;
    }

    public int getCh2TempLowerLimitDelay() {
        return ch2TempLowerLimitDelay;
    }

    public double getCh2TempUpperLimit() {
        return ch2TempUpperLimit;
    }

    public int getCh2TempUpperLimitDelay() {
        return ch2TempUpperLimitDelay;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public double getH1() {
        return h1;
    }

    public int getH1Delay() {
        return h1Delay;
    }

    public double getH2() {
        return h2;
    }

    public int getH2Delay() {
        return h2Delay;
    }

    public double getH3() {
        return h3;
    }

    public int getH3Delay() {
        return h3Delay;
    }

    public double getH4() {
        return h4;
    }

    public int getH4Delay() {
        return h4Delay;
    }

    public int getHumLowAlarmDelay1() {
        return humLowAlarmDelay1;
    }

    public int getHumLowAlarmType1() {
        return humLowAlarmType1;
    }

    public double getHumLowLimit1() {
        // Writing the rounded value back repairs a value stored through the public field. Rounding
        // twice changes nothing, so repeated calls are stable: 45.04 becomes 450.4, then 450, then
        // 45.0 on the first call and every later one.
        humLowLimit1 = Math.round(humLowLimit1 * 10) / 10.0;
        return humLowLimit1;
    }

    public int getHumUpAlarmDelay1() {
        return humUpAlarmDelay1;
    }

    public int getHumUpAlarmType1() {
        return humUpAlarmType1;
    }

    public double getHumUpLimit1() {
        // Same round-and-store step as the other limit getters, so a direct write of 80.96 reads
        // back as 81.0.
        humUpLimit1 = Math.round(humUpLimit1 * 10) / 10.0;
        return humUpLimit1;
    }

    public int getLcdShowTime() {
        return lcdShowTime;
    }

    public int getLogCycle() {
        return logCycle;
    }

    public int getLogInterval() {
        return logInterval;
    }

    public int getLogMulSw() {
        return logMulSw;
    }

    public int getMinMaxType() {
        return minMaxType;
    }

    public String getPassword() {
        return password;
    }

    public int getPasswordFlag() {
        return passwordFlag;
    }

    public int getProbeType() {
        return probeType;
    }

    public int getStartDelay() {
        return startDelay;
    }

    public int getStartType() {
        return startType;
    }

    public int getTemLowAlarmDelay1() {
        return temLowAlarmDelay1;
    }

    public int getTemLowAlarmDelay2() {
        return temLowAlarmDelay2;
    }

    public int getTemLowAlarmType1() {
        return temLowAlarmType1;
    }

    public int getTemLowAlarmType2() {
        return temLowAlarmType2;
    }

    public double getTemLowLimit1() {
        // Math.round rounds half toward positive infinity, which matters for negative limits. A
        // stored -10.25 becomes -102.5, then -102, so this returns -10.2 rather than -10.3.
        temLowLimit1 = Math.round(temLowLimit1 * 10) / 10.0;
        return temLowLimit1;
    }

    public double getTemLowLimit2() {
        temLowLimit2 = Math.round(temLowLimit2 * 10) / 10.0;
        return temLowLimit2;
    }

    public int getTemUpAlarmDelay1() {
        return temUpAlarmDelay1;
    }

    public int getTemUpAlarmDelay2() {
        return temUpAlarmDelay2;
    }

    public int getTemUpAlarmDelay3() {
        return temUpAlarmDelay3;
    }

    public int getTemUpAlarmType1() {
        return temUpAlarmType1;
    }

    public int getTemUpAlarmType2() {
        return temUpAlarmType2;
    }

    public int getTemUpAlarmType3() {
        return temUpAlarmType3;
    }

    public double getTemUpLimit1() {
        // Math.round returns a long, and dividing by 10.0 turns it back into a double with one
        // decimal. An input of 25.46 gives 254.6, then 255, then 25.5.
        temUpLimit1 = Math.round(temUpLimit1 * 10) / 10.0;
        return temUpLimit1;
    }

    public double getTemUpLimit2() {
        temUpLimit2 = Math.round(temUpLimit2 * 10) / 10.0;
        return temUpLimit2;
    }

    public double getTemUpLimit3() {
        temUpLimit3 = Math.round(temUpLimit3 * 10) / 10.0;
        return temUpLimit3;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public String getTimedStart() {
        return timedStart;
    }

    public int getUnit() {
        return unit;
    }

    public void setAlarmSound(int alarmSound) {
        this.alarmSound = alarmSound;
    }

    public void setAlarmSoundInterval(int alarmSoundInterval) {
        this.alarmSoundInterval = alarmSoundInterval;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setButtonSound(int buttonSound) {
        this.buttonSound = buttonSound;
    }

    public void setButtonStop(int buttonStop) {
        this.buttonStop = buttonStop;
    }

    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    public void setCh1HumComp(double ch1HumComp) {
        this.ch1HumComp = ch1HumComp;
    }

    public void setCh1TempComp(double ch1TempComp) {
        this.ch1TempComp = ch1TempComp;
    }

    public void setCh2HumComp(double ch2HumComp) {
        this.ch2HumComp = ch2HumComp;
    }

    public void setCh2HumLowerLimit(double ch2HumLowerLimit) {
        this.ch2HumLowerLimit = ch2HumLowerLimit;
    }

    public void setCh2HumLowerLimitDelay(int ch2HumLowerLimitDelay) {
        this.ch2HumLowerLimitDelay = ch2HumLowerLimitDelay;
    }

    public void setCh2HumUpperLimit(double ch2HumUpperLimit) {
        this.ch2HumUpperLimit = ch2HumUpperLimit;
    }

    public void setCh2HumUpperLimitDelay(int ch2HumUpperLimitDelay) {
        this.ch2HumUpperLimitDelay = ch2HumUpperLimitDelay;
    }

    public void setCh2TempComp(double ch2TempComp) {
        this.ch2TempComp = ch2TempComp;
    }

    public void setCh2TempLowerLimit(double ch2TempLowerLimit) {
        this.ch2TempLowerLimit = ch2TempLowerLimit;
    }

    public void setCh2TempLowerLimitDelay(int ch2TempLowerLimitDelay) {
        this.ch2TempLowerLimitDelay = ch2TempLowerLimitDelay;
    }

    public void setCh2TempUpperLimit(double ch2TempUpperLimit) {
        this.ch2TempUpperLimit = ch2TempUpperLimit;
    }

    public void setCh2TempUpperLimitDelay(int ch2TempUpperLimitDelay) {
        this.ch2TempUpperLimitDelay = ch2TempUpperLimitDelay;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setH1(double h1) {
        this.h1 = h1;
    }

    public void setH1Delay(int h1Delay) {
        this.h1Delay = h1Delay;
    }

    public void setH2(double h2) {
        this.h2 = h2;
    }

    public void setH2Delay(int h2Delay) {
        this.h2Delay = h2Delay;
    }

    public void setH3(double h3) {
        this.h3 = h3;
    }

    public void setH3Delay(int h3Delay) {
        this.h3Delay = h3Delay;
    }

    public void setH4(double h4) {
        this.h4 = h4;
    }

    public void setH4Delay(int h4Delay) {
        this.h4Delay = h4Delay;
    }

    public void setHumLowAlarmDelay1(int humLowAlarmDelay1) {
        this.humLowAlarmDelay1 = humLowAlarmDelay1;
    }

    public void setHumLowAlarmType1(int humLowAlarmType1) {
        this.humLowAlarmType1 = humLowAlarmType1;
    }

    public void setHumLowLimit1(double humLowLimit1) {
        // Rounding happens on the way in, so later reads through the getter find an already
        // rounded value: 45.04 is stored as 45.0.
        this.humLowLimit1 = Math.round(humLowLimit1 * 10) / 10.0;
    }

    public void setHumUpAlarmDelay1(int humUpAlarmDelay1) {
        this.humUpAlarmDelay1 = humUpAlarmDelay1;
    }

    public void setHumUpAlarmType1(int humUpAlarmType1) {
        this.humUpAlarmType1 = humUpAlarmType1;
    }

    public void setHumUpLimit1(double humUpLimit1) {
        this.humUpLimit1 = Math.round(humUpLimit1 * 10) / 10.0;
    }

    public void setLcdShowTime(int lcdShowTime) {
        this.lcdShowTime = lcdShowTime;
    }

    public void setLogCycle(int logCycle) {
        this.logCycle = logCycle;
    }

    public void setLogInterval(int logInterval) {
        this.logInterval = logInterval;
    }

    public void setLogMulSw(int logMulSw) {
        this.logMulSw = logMulSw;
    }

    public void setMinMaxType(int minMaxType) {
        this.minMaxType = minMaxType;
    }

    /**
     * The password string is stored exactly as passed, null or empty included.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordFlag(int passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public void setProbeType(int probeType) {
        this.probeType = probeType;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public void setTemLowAlarmDelay1(int temLowAlarmDelay1) {
        this.temLowAlarmDelay1 = temLowAlarmDelay1;
    }

    public void setTemLowAlarmDelay2(int temLowAlarmDelay2) {
        this.temLowAlarmDelay2 = temLowAlarmDelay2;
    }

    public void setTemLowAlarmType1(int temLowAlarmType1) {
        this.temLowAlarmType1 = temLowAlarmType1;
    }

    public void setTemLowAlarmType2(int temLowAlarmType2) {
        this.temLowAlarmType2 = temLowAlarmType2;
    }

    public void setTemLowLimit1(double temLowLimit1) {
        // A NaN input rounds to 0 through Math.round, so this stores 0.0 rather than NaN.
        this.temLowLimit1 = Math.round(temLowLimit1 * 10) / 10.0;
    }

    public void setTemLowLimit2(double temLowLimit2) {
        this.temLowLimit2 = Math.round(temLowLimit2 * 10) / 10.0;
    }

    public void setTemUpAlarmDelay1(int temUpAlarmDelay1) {
        this.temUpAlarmDelay1 = temUpAlarmDelay1;
    }

    public void setTemUpAlarmDelay2(int temUpAlarmDelay2) {
        this.temUpAlarmDelay2 = temUpAlarmDelay2;
    }

    public void setTemUpAlarmDelay3(int temUpAlarmDelay3) {
        this.temUpAlarmDelay3 = temUpAlarmDelay3;
    }

    public void setTemUpAlarmType1(int temUpAlarmType1) {
        this.temUpAlarmType1 = temUpAlarmType1;
    }

    public void setTemUpAlarmType2(int temUpAlarmType2) {
        this.temUpAlarmType2 = temUpAlarmType2;
    }

    public void setTemUpAlarmType3(int temUpAlarmType3) {
        this.temUpAlarmType3 = temUpAlarmType3;
    }

    public void setTemUpLimit1(double temUpLimit1) {
        // For inputs whose tenfold value is beyond the long range, Math.round clamps to
        // Long.MAX_VALUE or Long.MIN_VALUE. The stored value then ends up near plus or minus
        // 9.22e17 instead of the input.
        this.temUpLimit1 = Math.round(temUpLimit1 * 10) / 10.0;
    }

    public void setTemUpLimit2(double temUpLimit2) {
        this.temUpLimit2 = Math.round(temUpLimit2 * 10) / 10.0;
    }

    public void setTemUpLimit3(double temUpLimit3) {
        this.temUpLimit3 = Math.round(temUpLimit3 * 10) / 10.0;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimedStart(String timedStart) {
        // The start time text is kept as given; nothing here parses or checks its format.
        this.timedStart = timedStart;
    }

    public void setUnit(int unit) {
        // Changing the unit code does not convert any stored limit or offset. Those values stay as
        // they were entered.
        this.unit = unit;
    }
}
