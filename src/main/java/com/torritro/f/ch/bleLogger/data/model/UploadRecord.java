/*
 * Serializable row for one timestamped sample: a time string, four double channels P1–P4 and boxed
 * integer extras plus Acc. It can be filled field by field through the setters or, for the time
 * and the four channels only, from a DataDetail.
 */
package com.torritro.f.ch.bleLogger.data.model;

import java.io.Serializable;

    public class UploadRecord implements Serializable {
        private Integer Id;
        private String Time;
        private double P1;
        private double P2;
        private double P3;
        private double P4;
        private Integer Mark;
        private double Acc;
        private Integer Lux;
        private Integer Stop;
        private Integer Pause;

        public UploadRecord() {
    }

        public double getAcc() {
        return Acc;
    }

        public Integer getId() {
        return Id;
    }

        public Integer getLux() {
        return Lux;
    }

        public Integer getMark() {
        return Mark;
    }

        public double getP1() {
        return P1;
    }

        public double getP2() {
        return P2;
    }

        public double getP3() {
        return P3;
    }

        public double getP4() {
        return P4;
    }

        public Integer getPause() {
        return Pause;
    }

        public Integer getStop() {
        return Stop;
    }

        public String getTime() {
        return Time;
    }

        public void setAcc(double acc) {
        Acc = acc;
    }

        public void setId(Integer id) {
        Id = id;
    }

        public void setLux(Integer lux) {
        Lux = lux;
    }

        public void setMark(Integer mark) {
        Mark = mark;
    }

        public void setP1(double p1) {
        P1 = p1;
    }

        public void setP2(double p2) {
        P2 = p2;
    }

        public void setP3(double p3) {
        P3 = p3;
    }

        public void setP4(double p4) {
        P4 = p4;
    }

        public void setPause(Integer pause) {
        Pause = pause;
    }

        public void setStop(Integer stop) {
        Stop = stop;
    }

        public void setTime(String time) {
        Time = time;
    }

        /**
         * Copies the log time, then fills P1–P4 from the first case that matches. A positive pause
         * count sets all four to -1003. Otherwise, a positive error on either probe sets all four
         * to -1000. Otherwise the probe values are copied. Id, Mark, Lux, Stop and Pause stay null
         * and Acc stays 0.0, so callers must set them afterwards if they need them.
         */
        public UploadRecord(DataDetail dataDetail) {
        this.Time = dataDetail.getLogTime();
        if(dataDetail.getPause()>0){
            this.P1 = -1003;
            this.P2 = -1003;
            this.P3 = -1003;
            this.P4 = -1003;
        }else if(dataDetail.getErrorProbe1()>0 || dataDetail.getErrorProbe2()>0){
            this.P1 = -1000;
            this.P2 = -1000;
            this.P3 = -1000;
            this.P4 = -1000;
        }else {
            this.P1 = dataDetail.getTemperature();
            // Example: a humidity of 400 or more, say 412, stores -1000 in P2 only, while 399.9 is
            // copied as is; P1, P3 and P4 are unaffected by this check.
            if (dataDetail.getHumidity() >= 400)
                this.P2 = -1000;
            else
                this.P2 = dataDetail.getHumidity();
            this.P3 = dataDetail.getTemperature2();
            this.P4 = dataDetail.getHumidity2();
        }

    }
}
