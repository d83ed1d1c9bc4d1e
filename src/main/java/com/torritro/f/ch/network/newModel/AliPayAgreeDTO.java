/*
 * Groups two strings and one AliPayAgreementInfoDTO object as a plain holder; setters store the
 * values and getters return them unchanged, with no checks.
 */
package com.torritro.f.ch.network.newModel;

public class AliPayAgreeDTO {

    /**
     * Both strings are kept exactly as given; the class neither parses nor validates them.
     */
    private String alipayStartUpUri;
    private String platformAgreementNo;
    /**
     * Null until set, and returned by reference, so edits through the getter affect this holder.
     */
    private AliPayAgreementInfoDTO signAgreement;

    public String getAlipayStartUpUri() {
        return alipayStartUpUri;
    }

    public void setAlipayStartUpUri(String alipayStartUpUri) {
        this.alipayStartUpUri = alipayStartUpUri;
    }

    public String getPlatformAgreementNo() {
        return platformAgreementNo;
    }

    public void setPlatformAgreementNo(String platformAgreementNo) {
        this.platformAgreementNo = platformAgreementNo;
    }

    public AliPayAgreementInfoDTO getSignAgreement() {
        return signAgreement;
    }

    public void setSignAgreement(AliPayAgreementInfoDTO signAgreement) {
        this.signAgreement = signAgreement;
    }

}
