/*
 * Saves a bitmap as a PNG under a caller-named subfolder of the shared Pictures folder and
 * registers it with the media store. On Android Q and later, saveImage writes through a content
 * resolver row; on older releases it writes a file directly and then adds a media row. Both routes
 * hand the bitmap to saveImageToStream. The permission helpers check and request external storage
 * read and write access, which the direct file route relies on.
 */
package com.torritro.f.ch.unit.device.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public class SaveImageUtil {
    private static final String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code sent with the permission request, which the activity's result callback gets
     * back.
     */
    private static final int REQUEST_CONTACTS = 1000;

    public static ContentValues contentValues(){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, hence the division,
        // which turns 5000 ms into 5.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        return values;
    }

    public static boolean hasPermission(Activity activity){
        int readPermission = ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if ((readPermission == PackageManager.PERMISSION_GRANTED) && (writePermission == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        return false;
    }

    public static void requestPermission(Activity activity){
        ActivityCompat.requestPermissions(activity, PERMISSIONS_CONTACT, REQUEST_CONTACTS);
    }

    public static  void saveImage(Bitmap saveBitmap,Activity context,String dirName) throws FileNotFoundException {
        // Each of these checks throws at once if its argument is null.
        Intrinsics.checkNotNullParameter(saveBitmap,"bitmap");
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(dirName,"folderName");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = contentValues();
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/" + dirName);
            // The pending flag keeps the new row hidden from other apps until the write finishes
            // and the update below clears it.
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, true);
            //插入图片信息
            Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // When the insert returns null, nothing is written and the method returns without an
            // error.
            if ((imageUri != null)) {
                //保存图片
                OutputStream outputStream = context.getContentResolver().openOutputStream(imageUri);
                saveImageToStream(saveBitmap, outputStream);
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, false);
                context.getContentResolver().update(imageUri, values, null, null);
            }
        }else {
            File dir = new File(Environment.getExternalStorageDirectory().toString()+ "/Pictures/" +dirName);
            //判断文件夹是否存在,不存在则创建该文件夹
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //文件路径
            String fileName = System.currentTimeMillis() + ".png";
            File file = new File(dir, fileName);
            // Throws FileNotFoundException when the file cannot be created, for example if the
            // folder could not be made.
            OutputStream outputStream = new FileOutputStream(file);
            saveImageToStream(saveBitmap, outputStream);
            if (file.getAbsolutePath() != null) {
                ContentValues values = contentValues();
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    public static void saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        if (outputStream != null) {
            try {
                // Because PNG is lossless, the quality of 100 has no effect. An exception from
                // compressing or closing is only printed, so the caller is not told the save
                // failed.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
