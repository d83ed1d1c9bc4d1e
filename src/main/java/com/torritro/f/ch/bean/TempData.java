/*
 * One temperature sample, made of a float reading, a time string and a float duration.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class TempData implements Serializable {
    /**
     * The floats default to 0.0f, so a missing reading cannot be told apart from a real zero.
     */
    private float temperature;
    private String time;
    private float duration;

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
