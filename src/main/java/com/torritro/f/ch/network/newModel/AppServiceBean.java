/*
 * Pairs an int image id with two text values; the no-argument constructor leaves imgId at 0 and
 * both strings null, while the three-argument constructor sets all three at once.
 */
package com.torritro.f.ch.network.newModel;

public class AppServiceBean {
    private int imgId;
    private String dataCode;
    private String label;

    public AppServiceBean() {
    }

    public String getDataCode() {
        return dataCode;
    }

    public int getImgId() {
        return imgId;
    }

    public String getLabel() {
        return label;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public AppServiceBean(int imgId, String dataCode, String label) {
        this.imgId = imgId;
        this.dataCode = dataCode;
        this.label = label;
    }
}
