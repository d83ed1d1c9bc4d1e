/*
 * Generic ORMLite query helper for the food-temperature database. The constructor runs
 * DBUtil.importData(false) and then takes the shared RefsDatabaseHelper. Every query asks that
 * helper for a Dao of the entity class given at construction.
 */
package com.torritro.f.ch.bleController.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.torritro.f.ch.bleController.db.RefsDatabaseHelper;
import com.torritro.f.ch.util.DBUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * 食品温度库（food_temper.db）的查询
 */
public class FoodTemperBaseDaoImpl<T> {

    private final Class<T> clazz;
    private final RefsDatabaseHelper helper;

    public FoodTemperBaseDaoImpl(Context context, Class<T> clazz) {
        this.clazz = clazz;
        // 首次使用时把 assets 中预置的食品温度库复制到数据库目录
        DBUtil.importData(false);
        this.helper = RefsDatabaseHelper.getHelperInstance(context);
    }

    /**
     * The helper's getDao is not tied to this id type, so the cast fixes the id as Integer.
     */
    @SuppressWarnings("unchecked")
    private Dao<T, Integer> getDao() throws SQLException {
        return helper.getDao(clazz);
    }

    public List<T> queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    /**
     * 按单个字段等值查询
     */
    public List<T> query(String attributeName, String attributeValue) throws SQLException {
        // attributeName is the column name; no match gives an empty list, and database errors
        // surface as SQLException.
        return getDao().queryForEq(attributeName, attributeValue);
    }
}
