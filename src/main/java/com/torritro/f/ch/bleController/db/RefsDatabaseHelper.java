/*
 * Process-wide OrmLite helper for the SQLite file food_temper.db at schema version 14.
 * getHelperInstance creates one instance on the application context and returns it on later calls.
 * getDao keeps one DAO per entity class name, so repeated lookups reuse the first one built. A new
 * database gets the food-type and food tables, and an upgrade from any older version calls
 * DBUtil.importData(true) instead of changing tables here.
 */
package com.torritro.f.ch.bleController.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torritro.f.ch.bleController.model.FoodModel;
import com.torritro.f.ch.bleController.model.FoodTypeModel;
import com.torritro.f.ch.util.DBUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.table.TableUtils;

/**
 * 功能描述：这是数据库操作类
 */
public class RefsDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static RefsDatabaseHelper instance;
    private Map<String, Dao> daos = new HashMap<String, Dao>();
    /**
     * Raising this value makes existing installs run onUpgrade on their next open.
     */
    private static final int DATABASE_VERSION = 14;

    public RefsDatabaseHelper(Context context) {
        super(context, "food_temper.db", null, DATABASE_VERSION);
    }

    public synchronized static RefsDatabaseHelper getHelperInstance(Context context) {
        // Uses the application context so the singleton holds no reference to a short-lived
        // Activity.
        context = context.getApplicationContext();
        synchronized (RefsDatabaseHelper.class) {
            if (instance == null) {
                instance = new RefsDatabaseHelper(context);
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
        }
    }

    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        // Keyed by simple class name: the first lookup asks OrmLite and stores the result, and
        // later lookups return the stored DAO.
        String className = clazz.getSimpleName();
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {

        // FoodTypeModel's table is created before FoodModel's; an SQLException is only printed, so
        // the database still opens with whatever tables were created.
        try {
            TableUtils.createTable(connectionSource, FoodTypeModel.class);
            TableUtils.createTable(connectionSource, FoodModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int i, int i1) {
        // Example: an install at version 13 gives 13 < 14, so importData(true) runs; the
        // new-version argument is not consulted.
        if (i < DATABASE_VERSION) {
            DBUtil.importData(true);
        }
    }
}
