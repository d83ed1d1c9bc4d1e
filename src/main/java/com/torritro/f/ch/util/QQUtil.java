/*
 * Shows feedback during QQ login: a result dialog with one dismiss button and Toasts posted to the
 * UI thread.
 */
package com.torritro.f.ch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * QQ 登录时的提示：结果对话框和 Toast
 */
public class QQUtil {

    /**
     * Holds only the most recently shown dialog, which dismissDialog closes and then forgets.
     */
    private static AlertDialog mDialog;

    /**
     * 显示结果对话框
     */
    public static void showResultDialog(Context context, String msg, String title) {
        if (msg == null) {
            return;
        }
        // Commas become line breaks, so "a,b" shows as two lines.
        String rmsg = msg.replace(",", "\n");
        // The context must be able to host a dialog, in practice an Activity.
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rmsg)
                .setNegativeButton("知道了", null)
                .create();
        mDialog.show();
    }

    /**
     * 关闭结果对话框
     */
    public static void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when not showing, so the old dialog and its context are not kept.
        mDialog = null;
    }

    /**
     * 在主线程显示 Toast
     */
    public static void toastMessage(final Activity activity, final String message) {
        // Posting to the UI thread lets callers from background callbacks show a Toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
