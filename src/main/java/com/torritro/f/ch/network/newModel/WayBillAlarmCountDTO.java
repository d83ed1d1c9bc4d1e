/*
 * Holds a flat set of alarm-count statistics, all as strings: four prefixed groups (hh, hl, th,
 * tl), each with a max time, a times count and a total time, plus an overall total time and total
 * size. Nothing is computed here; every getter returns its field unchanged and every setter
 * overwrites it.
 */
package com.torritro.f.ch.network.newModel;

public class WayBillAlarmCountDTO {

    /**
     * Field names use snake_case, and the accessors keep it after the get/set prefix
     * (getHh_max_time), so any mapping that matches fields by name must use these exact spellings.
     */
    private String hh_max_time;
    /**
     * Counts and durations are kept as String, so a caller doing arithmetic must parse them and
     * handle null or non-numeric text itself.
     */
    private String hh_times;
    private String hh_total_time;
    private String hl_max_time;
    private String hl_times;
    private String hl_total_time;
    private String th_max_time;
    private String th_times;
    private String th_total_time;
    private String tl_max_time;
    private String tl_times;
    private String tl_total_time;
    /**
     * total_time and total_size are stored on their own and are not derived from the four group
     * totals; setting a group field leaves them unchanged.
     */
    private String total_time;
    private String total_size;

    public String getHh_max_time() {
        return hh_max_time;
    }

    public String getHh_times() {
        return hh_times;
    }

    public String getHh_total_time() {
        return hh_total_time;
    }

    public String getHl_max_time() {
        return hl_max_time;
    }

    public String getHl_times() {
        return hl_times;
    }

    public String getHl_total_time() {
        return hl_total_time;
    }

    public String getTh_max_time() {
        return th_max_time;
    }

    public String getTh_times() {
        return th_times;
    }

    public String getTh_total_time() {
        return th_total_time;
    }

    public String getTl_max_time() {
        return tl_max_time;
    }

    public String getTl_times() {
        return tl_times;
    }

    public String getTl_total_time() {
        return tl_total_time;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getTotal_size() {
        return total_size;
    }

    public void setHh_max_time(String hh_max_time) {
        this.hh_max_time = hh_max_time;
    }

    public void setHh_times(String hh_times) {
        this.hh_times = hh_times;
    }

    public void setHh_total_time(String hh_total_time) {
        this.hh_total_time = hh_total_time;
    }

    public void setHl_max_time(String hl_max_time) {
        this.hl_max_time = hl_max_time;
    }

    public void setHl_times(String hl_times) {
        this.hl_times = hl_times;
    }

    public void setHl_total_time(String hl_total_time) {
        this.hl_total_time = hl_total_time;
    }

    public void setTh_max_time(String th_max_time) {
        this.th_max_time = th_max_time;
    }

    public void setTh_times(String th_times) {
        this.th_times = th_times;
    }

    public void setTh_total_time(String th_total_time) {
        this.th_total_time = th_total_time;
    }

    public void setTl_max_time(String tl_max_time) {
        this.tl_max_time = tl_max_time;
    }

    public void setTl_times(String tl_times) {
        this.tl_times = tl_times;
    }

    public void setTl_total_time(String tl_total_time) {
        this.tl_total_time = tl_total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setTotal_size(String total_size) {
        this.total_size = total_size;
    }
}
