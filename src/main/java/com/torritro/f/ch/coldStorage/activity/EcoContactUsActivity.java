/*
 * Shows a contact screen whose save button writes the bundled QR code image to device storage.
 * Each tap first checks storage permission through SaveImageUtil. With permission, the image is
 * decoded from resources and saved, and a toast reports success or failure. Without it, a toast
 * and a dialog explain the need, and confirming the dialog requests the permission.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.databinding.ActivityEcoContactUsBinding;
import com.torritro.f.ch.unit.device.utils.SaveImageUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.FileNotFoundException;

import com.afollestad.materialdialogs.DialogAction;
import androidx.databinding.DataBindingUtil;

/**
 * A: 联系我们
 */
public class EcoContactUsActivity extends BaseActivity {
    /**
     * Assigned from the data binding in onCreate, before initView attaches the listeners.
     */
    ImageView iv_close;
    ImageView iv_qr;
    Button btn_save;

    private void initView() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //保存二维码图片到本地
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SaveImageUtil.hasPermission(EcoContactUsActivity.this)) {
                    // The QR bitmap is decoded from the app's mipmap resources again on each tap.
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_eco_contact_qr);
                    try {
                        // 保存图片
                        SaveImageUtil.saveImage(mBitmap, EcoContactUsActivity.this, "Screenshots");
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "保存需要获取存储权限！", Toast.LENGTH_SHORT).show();
                    // The permission is requested only after the user confirms this explanation
                    // dialog; cancelling just closes it.
                    new MaterialDialog.Builder(mContext).title("存储权限使用说明").content("用于保存二维码图片。").positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // This tap does not save the image; requesting the permission is the
                            // only action taken here.
                            SaveImageUtil.requestPermission(mActivity);
                        }
                    }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();

                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEcoContactUsBinding binding = (ActivityEcoContactUsBinding) DataBindingUtil.setContentView(this, R.layout.activity_eco_contact_us);
        iv_close = binding.ivClose;
        iv_qr = binding.ivQr;
        btn_save = binding.btnSave;
        initView();
    }
}
