/*
 * Builds a contact screen from a view binding, where the navigation bar's left button closes the
 * activity, one row opens a customer-service web link through whatever app handles ACTION_VIEW,
 * and a save button writes a bundled QR image to local storage. Saving is gated on
 * SaveImageUtil.hasPermission, and without it the user is told and a permission request is
 * started.
 */
package com.torritro.f.ch.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityContactUsBinding;
import com.torritro.f.ch.unit.device.utils.SaveImageUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.FileNotFoundException;

/**
 * 联系我们：打开微信客服，或保存客服二维码图片
 */
public class ContactUsActivity extends BaseActivity {

    /**
     * Taken from the binding in onCreate, so it is only usable after that runs.
     */
    NavigationBar mNav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContactUsBinding binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mNav = binding.navBar;
        mNav.setTitleString("联系我们");
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //打开微信客服链接
        binding.llContactWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The action and an https URI are set on an implicit intent, so the system picks
                // the handling app.
                intent.setData(Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
                startActivity(intent);
            }
        });
        //保存二维码图片到本地
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SaveImageUtil.hasPermission(ContactUsActivity.this)) {
                    // The bitmap is decoded from the resource again on every tap.
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_eco_contact_qr);
                    try {
                        SaveImageUtil.saveImage(mBitmap, ContactUsActivity.this, "Screenshots");
                        // The success toast is reached only when saveImage returns without
                        // throwing.
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "保存需要获取存储权限！", Toast.LENGTH_SHORT).show();
                    // Nothing is saved here, so after granting the permission the user must tap
                    // save again.
                    SaveImageUtil.requestPermission(mActivity);
                }
            }
        });
    }
}
