/*
 * Generic persistence contract over one entity type with key type ID, fulfilled through ORMLite by
 * BaseDaoImpl. Every method may throw SQLException, and the query methods take column names and
 * values as strings.
 */
package com.torritro.f.ch.bleLogger.db.dao;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * 数据库通用操作
 *
 * @param <T>  实体类型
 * @param <ID> 主键类型
 */
public interface BaseDao<T, ID> {

    /**
     * 保存一条记录，返回写入的行数
     */
    int save(T t) throws SQLException;

    /**
     * 删除一条记录，返回删除的行数
     */
    int delete(T t) throws SQLException;

    /**
     * Every row of the entity's table, with no filter or ordering applied.
     */
    List<T> queryAll() throws SQLException;

    /**
     * 按单个字段等值查询
     */
    List<T> query(String attributeName, String attributeValue) throws SQLException;

    /**
     * 按多个字段等值查询
     */
    List<T> query(Map<String, Object> map) throws SQLException;

    /**
     * 两个字段等值，且第三个字段在 startValue 与 endValue 之间
     */
    List<T> queryBetween(String attributeName1, String attributeValue1, String attributeName2, String attributeValue2,
                         String betweenName, String startValue, String endValue) throws SQLException;
}
