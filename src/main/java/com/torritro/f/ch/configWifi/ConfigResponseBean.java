/*
 * Holds the single result string a module sends back in answer to a setup command.
 */
package com.torritro.f.ch.configWifi;

/**
 * 模块对配网命令的应答
 */
public class ConfigResponseBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
