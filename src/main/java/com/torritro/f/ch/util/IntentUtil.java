/*
 * Static helpers that start activities, open files in other apps and open URLs in a browser. The
 * four startActivity overloads all funnel into the five-argument one, which copies a map of extras
 * onto the intent. Any non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because starting an
 * activity from such a context requires it.
 */
package com.torritro.f.ch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

/**
 * 页面跳转工具类
 */
public class IntentUtil {

    /**
     * 跳转页面
     */
    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null, false, 0);
    }

    /**
     * 带参数跳转页面
     */
    public static void startActivity(Context context, Class<?> cls, Map<String, ?> params) {
        startActivity(context, cls, params, false, 0);
    }

    /**
     * 跳转页面，forResult为true时以requestCode等待返回结果
     */
    public static void startActivity(Context context, Class<?> cls, boolean forResult, int requestCode) {
        startActivity(context, cls, null, forResult, requestCode);
    }

    /**
     * 带参数跳转页面，forResult为true时以requestCode等待返回结果
     */
    public static void startActivity(Context context, Class<?> cls, Map<String, ?> params, boolean forResult, int requestCode) {
        Intent intent = new Intent(context, cls);
        putExtras(intent, params);
        // With a non-Activity context, forResult is ignored and the activity is started normally,
        // so no result will come back.
        if (forResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 跳转页面并关闭当前页面
     */
    public static void startActivityAndFinish(Context context, Class<?> cls) {
        startActivityAndFinish(context, cls, null);
    }

    /**
     * 带参数跳转页面并关闭当前页面
     */
    public static void startActivityAndFinish(Context context, Class<?> cls, Map<String, ?> params) {
        startActivity(context, cls, params, false, 0);
        // finish runs after the new activity has been requested; a non-Activity context is left as
        // is.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 用其它应用打开文件
     */
    public static void toFileActivity(Context context, String path) {
        File file = new File(path);
        // The authority must match a FileProvider declared with that name, and getUriForFile
        // throws IllegalArgumentException for a path outside its configured roots.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, file.getName());
        // The chooser, not the inner intent, is what gets started, so the flag goes on the
        // chooser.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * 用浏览器打开网址
     */
    public static void toBrowserActivity(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String getMimeType(String fileName) {
        String type = null;
        // Only the text after the last dot counts, lowercased; "Report.PDF" gives "pdf", while a
        // name with no dot skips the lookup.
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        // Falls back to the wildcard type when the extension is missing or unknown, so the chooser
        // still lists general viewers.
        return type == null ? "*/*" : type;
    }

    private static void putExtras(Intent intent, Map<String, ?> params) {
        // A null map means there are no extras, which is how the parameterless overloads call in.
        if (params == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // String comes first because it is also a CharSequence and Serializable; each boxed
            // primitive is likewise checked before Serializable, so receivers can use the typed
            // getters such as getIntExtra.
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Short) {
                intent.putExtra(key, (Short) value);
            } else if (value instanceof Byte) {
                intent.putExtra(key, (Byte) value);
            } else if (value instanceof Character) {
                intent.putExtra(key, (Character) value);
            } else if (value instanceof CharSequence) {
                // 文本（如 StringBuilder）按字符串传递，接收方用 getString 读取
                intent.putExtra(key, value.toString());
            } else if (value instanceof Parcelable) {
                // Null values and types matching none of these branches are dropped without any
                // error.
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
    }
}
