/*
 * Backs BaseDao with the ORMLite DAO that DatabaseHelper caches for the entity class. Each call
 * fetches that DAO through getDao, so all instances built for one class share a single underlying
 * DAO.
 */
package com.torritro.f.ch.bleLogger.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.torritro.f.ch.bleLogger.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * 数据库通用操作的 ORMLite 实现
 */
public class BaseDaoImpl<T, ID> implements BaseDao<T, ID> {

    protected final Class<T> clazz;
    protected final DatabaseHelper helper;

    public BaseDaoImpl(Context context, Class<T> clazz) {
        this.clazz = clazz;
        this.helper = DatabaseHelper.getHelper(context);
    }

    /**
     * Cheap after the first call for a class, since the helper returns its cached DAO.
     */
    protected Dao<T, ID> getDao() throws SQLException {
        return helper.getDao(clazz);
    }

    @Override
    public int save(T t) throws SQLException {
        return getDao().create(t);
    }

    @Override
    public int delete(T t) throws SQLException {
        return getDao().delete(t);
    }

    @Override
    public List<T> queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    @Override
    public List<T> query(String attributeName, String attributeValue) throws SQLException {
        // Tests the named column for equality with the value. No match gives an empty list.
        return getDao().queryForEq(attributeName, attributeValue);
    }

    @Override
    public List<T> query(Map<String, Object> map) throws SQLException {
        // Each map entry adds an equality test on one column, and the tests are joined with AND.
        // The values are passed as query arguments, not pasted into the SQL text.
        return getDao().queryForFieldValuesArgs(map);
    }

    @Override
    public List<T> queryBetween(String attributeName1, String attributeValue1, String attributeName2, String attributeValue2,
                                String betweenName, String startValue, String endValue) throws SQLException {
        // Builds a1 = v1 AND a2 = v2 AND b BETWEEN start AND end. SQL BETWEEN includes both ends,
        // so start 10 and end 20 also match rows holding exactly 10 or 20.
        return getDao().queryBuilder().where()
                .eq(attributeName1, attributeValue1)
                .and().eq(attributeName2, attributeValue2)
                .and().between(betweenName, startValue, endValue)
                .query();
    }
}
