/*
 * ORMLite entity for one sender name kept in the sender table. The database assigns id on insert.
 * The empty constructor lets ORMLite build objects when it reads rows back.
 */
package com.torritro.f.ch.bleLogger.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 打印时填写过的发货人，保存在 sender 表中
 */
@DatabaseTable(tableName = "sender")
public class Sender implements Serializable {

    /**
     * Left at 0 until ORMLite writes the generated key back after create.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String name;

    public Sender() {
    }

    public Sender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
