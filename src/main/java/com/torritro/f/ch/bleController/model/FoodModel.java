/*
 * ORMLite entity mapped to the food table, with one row per food entry. Each row has Chinese and
 * English names, an integer type, and low and up bounds kept as strings. The public constants give
 * the exact column names, so queries can use the same strings the annotations use.
 */
package com.torritro.f.ch.bleController.model;

import com.google.gson.annotations.Expose;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "food")
public class FoodModel {
    /**
     * Each constant matches the columnName of one annotated field below.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME_CN = "name_cn";
    public static final String COLUMN_NAME_EN = "name_en";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LOW = "low";
    public static final String COLUMN_UP = "up";

    /**
     * generatedId makes the database assign this value on insert, so a new object's _id keeps its
     * default until the row is created.
     */
    @Expose
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    public int _id;

    @Expose
    @DatabaseField(columnName = COLUMN_NAME_CN)
    public String name_cn;
    @Expose
    @DatabaseField(columnName = COLUMN_NAME_EN)
    public String name_en;

    /**
     * A plain int column; no foreign key to food_type is declared here.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_TYPE)
    public int type;

    @Expose
    @DatabaseField(columnName = COLUMN_LOW)
    public String low;

    /**
     * Like low, stored as a string, so any numeric comparison needs a parse first.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_UP)
    public String up;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }
}
