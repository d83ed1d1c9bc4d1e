/*
 * Carries walletBalance and walletAmount as doubles that read as 0.0 when absent; being binary
 * floating point, they can hold rounding error for decimal amounts.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class UserWalletResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private double walletBalance;
        private double walletAmount;

        public double getWalletBalance() {
            return walletBalance;
        }

        public double getWalletAmount() {
            return walletAmount;
        }
    }

    public DataBean getData() {
        return data;
    }
}
