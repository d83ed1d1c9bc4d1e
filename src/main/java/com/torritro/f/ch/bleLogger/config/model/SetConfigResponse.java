/*
 * Plain holder for a logger's answer to a configuration command, produced by
 * BLEDataParse.getConfigStatusFromBytes and read through its getters. It does no checking, so
 * unset fields keep Java's zero, false or null.
 */
package com.torritro.f.ch.bleLogger.config.model;

/**
 * 记录仪对配置命令的应答：命令字、扩展命令、第几项设置、是否成功和说明
 */
public class SetConfigResponse {

    private byte command;
    /**
     * Sub-command echoed by the logger; the data page accepts a stop reply only when this equals
     * 0x03.
     */
    private int extenedCommand;
    private int setIndex;
    /**
     * True when the logger reports the setting as applied; the data page marks the device stopped
     * only then.
     */
    private boolean result;
    private String message;

    public byte getCommand() {
        return command;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public int getExtenedCommand() {
        return extenedCommand;
    }

    public void setExtenedCommand(int extenedCommand) {
        this.extenedCommand = extenedCommand;
    }

    public int getSetIndex() {
        return setIndex;
    }

    public void setSetIndex(int setIndex) {
        this.setIndex = setIndex;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
