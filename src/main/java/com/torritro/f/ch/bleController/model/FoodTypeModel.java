/*
 * ORMLite entity for the food_type table, with a generated _id and Chinese and English names, all
 * marked @Expose for Gson.
 */
package com.torritro.f.ch.bleController.model;

import com.google.gson.annotations.Expose;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 食物清单类型的数据库对象
 */
@DatabaseTable(tableName = "food_type")
public class FoodTypeModel {

    /**
     * These are the same column strings FoodModel uses, but here they name columns of a different
     * table.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME_CN = "name_cn";
    public static final String COLUMN_NAME_EN = "name_en";

    /**
     * Assigned by the database on insert through generatedId; set_id can still overwrite it.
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
}
