/*
 * Four strings describing an invoice recipient: company name, email, tax number and telephone.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class InvoiceBean implements Serializable {
    private String companyName;
    private String email;
    /**
     * Held as a string, so leading zeros and letters survive exactly as entered.
     */
    private String taxNumber;
    /**
     * No format checks are made on the telephone or the email anywhere in this class.
     */
    private String telephone;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
