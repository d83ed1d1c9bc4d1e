/*
 * Wraps an AlertDialog that is built once, with a fixed title and message, a cancel button and a
 * confirm button. The confirm handler reads btnClickListener at click time, so a listener set
 * after construction, even after show, is still called. If no listener is set, confirm only closes
 * the dialog.
 */
package com.torritro.f.ch.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 当前服务等级不支持闪信时的提示：确认后由调用方跳转升级服务等级
 */
public class FlashSmsRemindDialog {

    public interface OnBtnClickListener {
        void onClick();
    }

    private final AlertDialog dialog;
    private OnBtnClickListener btnClickListener;

    public FlashSmsRemindDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前服务等级不支持闪信套餐，升级服务等级后可购买。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (btnClickListener != null) {
                            btnClickListener.onClick();
                        }
                    }
                })
                .create();
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
