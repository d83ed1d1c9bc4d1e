/*
 * Carries dealer entries as the nested DataDTO, an account id paired with a name; the outer class
 * itself holds no fields.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DealerListResponse implements Serializable {
    public static class DataDTO implements Serializable {
        private int accountId;
        private String dealerName;

        public int getAccountId() {
            return accountId;
        }

        public String getDealerName() {
            return dealerName;
        }
    }
}
