/*
 * ORMLite entity for one receiver name kept in the receiver table. The database assigns id on
 * insert. The empty constructor lets ORMLite build objects when it reads rows back.
 */
package com.torritro.f.ch.bleLogger.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 打印时填写过的收货人，保存在 receiver 表中
 */
@DatabaseTable(tableName = "receiver")
public class Receiver implements Serializable {

    /**
     * Left at 0 until ORMLite writes the generated key back after create.
     */
    @DatabaseField(generatedId = true)
    public int id;

    @DatabaseField
    public String name;

    public Receiver() {
    }

    public Receiver(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
