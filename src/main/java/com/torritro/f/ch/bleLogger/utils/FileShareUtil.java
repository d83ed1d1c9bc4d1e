/*
 * Offers a file to other apps through the system share sheet, using a content URI and a MIME type
 * guessed from the file's extension.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 通过系统分享发送文件
 */
public class FileShareUtil {

    public static void shareFile(Context context, File file) {
        // The authority must match a FileProvider the app declares, and that provider's paths must
        // cover the file, or this call throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String type = null;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A name with no dot, or an extension the map does not know, falls back to any type.
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, name);
        if (!(context instanceof Activity)) {
            // A context that is not an activity needs a new task to start the chooser.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
