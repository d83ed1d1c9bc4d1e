/*
 * Wraps a single count, smsNoEnoughCount, inside a nested result object. getResult() is null until
 * setResult runs, so callers must check it before reading the count. The count itself is an int
 * that reads as 0 when it was never set.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;

public class RemainderNumberResponse implements Serializable {
    private ResultBean result;

    public static class ResultBean implements Serializable {
        private int smsNoEnoughCount;

        public int getSmsNoEnoughCount() {
            return smsNoEnoughCount;
        }

        public void setSmsNoEnoughCount(int smsNoEnoughCount) {
            this.smsNoEnoughCount = smsNoEnoughCount;
        }
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }
}
