/*
 * Copies the bundled food_temper.db from assets into the app's database directory. The database
 * can then be opened from there. The force flag chooses between first-run-only copying and
 * overwriting an existing copy.
 */
package com.torritro.f.ch.util;

import android.content.Context;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 食品温度库：把 assets 中预置的 food_temper.db 复制到应用的数据库目录
 */
public class DBUtil {

    private static final String TAG = "DBUtil";
    private static final String DB_NAME = "food_temper.db";

    /**
     * @param force 为 true 时覆盖已有的数据库文件，否则只在文件不存在时复制
     */
    public static void importData(boolean force) {
        Context context = ApplicationEx.getInstance();
        File dbFile = context.getDatabasePath(DB_NAME);
        // With force false, an existing file is left untouched, even if it differs from the asset.
        if (dbFile.exists() && !force) {
            return;
        }
        File dir = dbFile.getParentFile();
        // getDatabasePath can point to a directory that does not exist yet on first run, and
        // FileOutputStream would fail without it.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Failures are only logged; the method returns normally, so callers cannot tell
            // whether the copy succeeded.
            AppLogger.e(TAG, "import " + DB_NAME + " failed", e);
        }
    }
}
