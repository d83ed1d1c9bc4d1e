/*
 * Holds one logged reading row: a time string, two temperature/humidity pairs, and integer flags
 * and error codes. The fields are public and also have plain getters and setters, so code can read
 * or write either way with the same effect. The class is Serializable without a declared version
 * id, so the JVM computes one from the class shape. Adding, removing or retyping a field changes
 * that id, and instances serialized before the change then fail to deserialize. DataDetailDto
 * copies most of these fields through the getters.
 */
package com.torritro.f.ch.bleLogger.data.model;

import java.io.Serializable;

public class DataDetail implements Serializable {
    /**
     * id is not copied by the DataDetailDto constructor, and neither is probe2Type, so both are
     * dropped when a row is converted.
     */
    public int id;

    public String logTime;

    public double temperature;

    public double humidity;

    public double temperature2;

    public double humidity2;

    public int dataId;

    public int mark;

    public int pause;

    public int stop;

    public int symbol;

    /**
     * These three ints stay 0 unless set, so an unset value is indistinguishable from an explicit
     * 0.
     */
    public int probe2Type;
    public int errorProbe1;
    public int errorProbe2;


    /**
     * Leaves every numeric field at 0 and logTime null, so each value must then be set through a
     * setter or a direct field write.
     */
    public DataDetail() {
    }

    public int getDataId() {
        return dataId;
    }

    public int getErrorProbe1() {
        return errorProbe1;
    }

    public int getErrorProbe2() {
        return errorProbe2;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getHumidity2() {
        return humidity2;
    }

    public int getId() {
        return id;
    }

    public String getLogTime() {
        return logTime;
    }

    public int getMark() {
        return mark;
    }

    public int getPause() {
        return pause;
    }

    public int getProbe2Type() {
        return probe2Type;
    }

    public int getStop() {
        return stop;
    }

    public int getSymbol() {
        return symbol;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getTemperature2() {
        return temperature2;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setErrorProbe1(int errorProbe1) {
        this.errorProbe1 = errorProbe1;
    }

    public void setErrorProbe2(int errorProbe2) {
        this.errorProbe2 = errorProbe2;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setHumidity2(double humidity2) {
        this.humidity2 = humidity2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }

    public void setProbe2Type(int probe2Type) {
        this.probe2Type = probe2Type;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setTemperature2(double temperature2) {
        this.temperature2 = temperature2;
    }

    /**
     * Fills only logTime and the first temperature/humidity pair. The second pair, id, dataId and
     * every flag stay 0, so a 0 there cannot be told apart from a real zero reading.
     */
    public DataDetail(String logTime, double temperature, double humidity){
        this.logTime = logTime;
        this.temperature = temperature;
        this.humidity = humidity;
    }
}
