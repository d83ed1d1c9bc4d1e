/*
 * Describes one selectable service option: a month count, auto-renew and selected flags, an id,
 * and either a fixed current and original price or a percent with a power range. Each of the two
 * argument constructors fills only one of these pricing shapes and leaves the other shape's int
 * fields at 0, so readers must know which constructor or setters built the object.
 */
package com.torritro.f.ch.network.newModel;

/**
 *  套餐层类
 */
public class EcoServiceDetail {

    /**
     * 月份
     */
    private int ecoMonth;

    /**
     * 固定价格
     */
    private int currentPrice;

    /**
     * 是否续费
     */
    private boolean autoRecharge;

    /**
     * 是否选中
     */
    private boolean selected;

    /**
     * 阶梯层时用
     */
    private int powerMin;
    /**
     * Upper bound paired with powerMin; the setters do not check that min is at most max.
     */
    private int powerMax;
    /**
     * 价格门槛百分比
     */
    private int percent;

    /**
     * 原价
     */
    private int originalPrice;

    /**
     * 服务id
     */
    private int id;

    /**
     * The no-argument form leaves every int at 0 and both flags false.
     */
    public EcoServiceDetail() {
        super();
    }

    /**
     * 固定价格
     */
    public EcoServiceDetail(int ecoMonth, int currentPrice, boolean autoRecharge, boolean selected, int originalPrice) {
        // This constructor leaves percent, powerMin, powerMax and id at 0.
        this.ecoMonth = ecoMonth;
        this.currentPrice = currentPrice;
        this.autoRecharge = autoRecharge;
        this.selected = selected;
        this.originalPrice = originalPrice;
    }
    /**
     * 阶梯层时用
     */
    public EcoServiceDetail(int ecoMonth, int percent, boolean autoRecharge, boolean selected) {
        // This constructor leaves currentPrice, originalPrice, powerMin, powerMax and id at 0.
        this.ecoMonth = ecoMonth;
        this.percent = percent;
        this.autoRecharge = autoRecharge;
        this.selected = selected;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public int getEcoMonth() {
        return ecoMonth;
    }

    public int getId() {
        return id;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPercent() {
        return percent;
    }

    public int getPowerMax() {
        return powerMax;
    }

    public int getPowerMin() {
        return powerMin;
    }

    public boolean isAutoRecharge() {
        return autoRecharge;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAutoRecharge(boolean autoRecharge) {
        this.autoRecharge = autoRecharge;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setEcoMonth(int ecoMonth) {
        this.ecoMonth = ecoMonth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPowerMax(int powerMax) {
        this.powerMax = powerMax;
    }

    public void setPowerMin(int powerMin) {
        this.powerMin = powerMin;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
