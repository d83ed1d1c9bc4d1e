/*
 * Carries wallet money totals together with a list of WalletBean rows. remainingMoney and
 * totalMoney are doubles but withdrawMoney is an int, so this class cannot hold a fractional
 * withdraw amount. Unset numbers read as 0, and an unset list reads as null.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;
import com.torritro.f.ch.bean.WalletBean;

public class MyWalletListModelOld implements Serializable {
    private double remainingMoney;
    private List<WalletBean> rows;
    private double totalMoney;
    /**
     * An int, unlike the two double totals, so any fraction has to be dropped before the value is
     * stored here.
     */
    private int withdrawMoney;

    public double getRemainingMoney() {
        return remainingMoney;
    }

    public void setRemainingMoney(double remainingMoney) {
        this.remainingMoney = remainingMoney;
    }

    public List<WalletBean> getRows() {
        return rows;
    }

    public void setRows(List<WalletBean> rows) {
        this.rows = rows;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(int withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
