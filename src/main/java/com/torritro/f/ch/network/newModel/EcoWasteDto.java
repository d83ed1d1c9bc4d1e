/*
 * Getter-only waste figures: an int count plus current and last-month money values as Strings,
 * which need parsing before any arithmetic or comparison.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class EcoWasteDto implements Serializable {
    private int ecoCloseCount;
    private String lastMonthWasteMoney;
    private String wasteMoney;

    public int getEcoCloseCount() {
        return ecoCloseCount;
    }

    public String getLastMonthWasteMoney() {
        return lastMonthWasteMoney;
    }

    public String getWasteMoney() {
        return wasteMoney;
    }
}
