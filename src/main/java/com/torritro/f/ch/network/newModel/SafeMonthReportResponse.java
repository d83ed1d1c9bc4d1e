/*
 * Carries one int data value, which reads as 0 when the payload omits it.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class SafeMonthReportResponse implements Serializable {
    private int data;

    public int getData() {
        return data;
    }
}
