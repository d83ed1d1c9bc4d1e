/*
 * Process-wide SQLite helper for the logger. There is one instance per process, built from the
 * application context. It creates the four tables when the database file is first made, and it
 * hands out ORMLite DAOs cached by entity class. BaseDaoImpl reaches the database only through
 * getHelper and getDao, so every DAO in the app shares this instance and its connection source.
 */
package com.torritro.f.ch.bleLogger.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.data.model.Receiver;
import com.torritro.f.ch.bleLogger.data.model.Sender;
import com.torritro.f.ch.bleThermostat.BleThermostatDataBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地数据库：记录仪配置模板、打印的发货人/收货人、温控器读取的数据
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "ble_logger.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Created lazily in getHelper, under the class lock, and never cleared afterwards.
     */
    private static DatabaseHelper instance;

    private final Map<String, Dao> daos = new HashMap<>();

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton never holds on to the Activity
            // or Service that happened to ask first.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created in this order. If one throws, the ones after it are skipped and the
        // error is only printed, so onCreate still returns normally.
        try {
            TableUtils.createTable(connectionSource, LoggerConfig.class);
            TableUtils.createTable(connectionSource, Sender.class);
            TableUtils.createTable(connectionSource, Receiver.class);
            TableUtils.createTable(connectionSource, BleThermostatDataBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // Keyed by class name. The method is synchronized, so two threads asking for the same
        // class receive one DAO instead of racing to build two.
        Dao dao = daos.get(clazz.getName());
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(clazz.getName(), dao);
        }
        @SuppressWarnings("unchecked")
        D result = (D) dao;
        return result;
    }
}
