/*
 * Small file helpers. The extension search walks a directory tree depth first through a private
 * recursive method that fills one shared list. The URI lookup takes the path either straight from
 * the URI or from the media store's DATA column.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具类
 */
public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 文件大小格式化，如 1.2 MB
     */
    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * 图片等文件的 Uri 转为文件路径：file 直接取路径，content 从媒体库查 DATA 列，查不到为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A URI with no scheme is taken as a bare path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A provider without the DATA column makes getColumnIndexOrThrow throw; that is
                // caught and turned into null, and the cursor is closed either way.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /**
     * 列出目录下（含子目录）扩展名为指定类型之一的文件，扩展名不区分大小写
     */
    public static List<File> listFilesInDirWithFilter(String dirPath, String... extensions) {
        List<File> list = new ArrayList<>();
        listFiles(new File(dirPath), extensions, list);
        return list;
    }

    private static void listFiles(File dir, String[] extensions, List<File> list) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read, so a bad path yields
        // an empty list.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listFiles(file, extensions, list);
                continue;
            }
            String name = file.getName().toUpperCase(Locale.ROOT);
            for (String extension : extensions) {
                // Extensions are given without the dot, and both sides are upper-cased, so "a.Jpg"
                // matches "jpg". The break keeps a file from being added twice when an extension
                // is repeated.
                if (name.endsWith("." + extension.toUpperCase(Locale.ROOT))) {
                    list.add(file);
                    break;
                }
            }
        }
    }
}
