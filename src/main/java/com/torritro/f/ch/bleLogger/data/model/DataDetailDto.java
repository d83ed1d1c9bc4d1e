/*
 * Serializable view of a reading row built from a DataDetail. The copying constructor pulls the
 * time, both temperature/humidity pairs, dataId, the mark/pause/stop/symbol flags and both probe
 * error codes through the getters. It leaves behind id and probe2Type. Four status fields have no
 * counterpart in DataDetail, so they stay 0 after copying until their setters are called. Unlike
 * in DataDetail, every field is private, so values change only through the setters.
 */
package com.torritro.f.ch.bleLogger.data.model;

import java.io.Serializable;

public class DataDetailDto implements Serializable {

    private String logTime;

    private double temperature;

    private double humidity;

    private double temperature2;

    private double humidity2;

    private int dataId;

    private int mark;

    private int pause;

    private int stop;

    private int symbol;


    /**
     * None of these four status values is touched by either constructor; they are filled only
     * through setStatus, setHumStatus, setStatus2 and setHumStatus2.
     */
    private int status;
    private int humStatus;
    private int status2;
    private int humStatus2;
    /**
     * Unlike the status fields above, both error codes are filled by the copying constructor.
     */
    private int errorProbe1;
    private int errorProbe2;



    /**
     * Leaves every number at 0 and logTime null, for callers that fill each field through setters.
     */
    public DataDetailDto() {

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
    public int getHumStatus() {
        return humStatus;
    }

    public int getHumStatus2() {
        return humStatus2;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getHumidity2() {
        return humidity2;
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

    public int getStatus() {
        return status;
    }

    public int getStatus2() {
        return status2;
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

    public void setHumStatus(int humStatus) {
        this.humStatus = humStatus;
    }

    public void setHumStatus2(int humStatus2) {
        this.humStatus2 = humStatus2;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public void setHumidity2(double humidity2) {
        this.humidity2 = humidity2;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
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
     * Throws NullPointerException when dataDetail is null, because the first getter call is made
     * without a check. The logTime String reference is shared with the source, which has no effect
     * because Strings are immutable. Every other value is a primitive copy, so later edits to the
     * source row do not reach this object.
     */
    public DataDetailDto(DataDetail dataDetail) {
        this.logTime = dataDetail.getLogTime();
        this.temperature = dataDetail.getTemperature();
        this.humidity = dataDetail.getHumidity();
        this.temperature2 = dataDetail.getTemperature2();
        this.humidity2 = dataDetail.getHumidity2();
        this.dataId = dataDetail.getDataId();
        this.mark = dataDetail.getMark();
        this.pause = dataDetail.getPause();
        this.stop = dataDetail.getStop();
        this.symbol = dataDetail.getSymbol();
        this.errorProbe1 = dataDetail.getErrorProbe1();
        this.errorProbe2 = dataDetail.getErrorProbe2();
    }
}
