/*
 * Exposes methods to page script in an Android WebView: each @JavascriptInterface method receives
 * strings from the page and acts on the Activity given to the constructor. The click and
 * no-argument start hooks only log. postMessages decodes a Base64 image and saves it, or, lacking
 * storage permission, explains why and requests it. startFunction(String) either stores a longer
 * string under experience_phone or shows a payment result and closes the Activity.
 */
package com.torritro.f.ch.iot.experience;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.utils.SaveImageUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.FileNotFoundException;

import com.afollestad.materialdialogs.DialogAction;

public class MyJavascriptInterface {

    /**
     * The Activity every callback works on; it is used to finish the page, so it must be an
     * Activity rather than a plain Context.
     */
    private Activity context;

    public MyJavascriptInterface(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void imageClick(String src) {
        AppLogger.e("imageClick", "----点击了图片");
        AppLogger.e("src", src);
    }

    @JavascriptInterface
    public void textClick(String type, String item_pk) {
        // TextUtils.isEmpty is true for null as well as an empty string, so a call missing either
        // argument logs nothing.
        if(TextUtils.isEmpty(type)||TextUtils.isEmpty(item_pk)){
            return;
        }
        AppLogger.e("textClick", "----点击了文字");
        AppLogger.e("type", type);
        AppLogger.e("item_pk", item_pk);
    }

    /**
     * 不传任何参数
     */
    @JavascriptInterface
    public void startFunction() {
        AppLogger.e("startFunction", "----无参");
    }

    /**
     * 接收Base64编码的图片并保存，没有存储权限时弹出申请说明
     *
     * @param data Base64编码的图片数据
     */
    @JavascriptInterface
    public void postMessages(String data) {
        AppLogger.e("postMessages", "----有参" + data);
        boolean hasPermission = SaveImageUtil.hasPermission(context);
        if (hasPermission) {
            // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image,
            // and that null is passed on to saveImage as is.
            Bitmap bitmap = base64ToBitmap(data);
            try {
                SaveImageUtil.saveImage(bitmap, context, "Screenshots");
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "保存需要获取存储权限！", Toast.LENGTH_SHORT).show();
            new MaterialDialog.Builder(context)
                    .title("存储权限使用说明")
                    .content("用于保存二维码图片。")
                    .positiveText(R.string.label_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            // Only asks for the permission; the image is not saved again here, so
                            // the page must call postMessages a second time once permission is
                            // granted.
                            SaveImageUtil.requestPermission(getContext(MyJavascriptInterface.this));
                        }
                    })
                    .negativeText(R.string.label_cancel)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * 长度大于2时保存体验手机号，否则按支付结果提示并关闭页面
     *
     * @param result 手机号或支付结果（1、0、-1）
     */
    @JavascriptInterface
    public void startFunction(String result) {
        AppLogger.e("startFunction", "----有参" + result);

        if (!TextUtils.isEmpty(result)) {
            // The length test separates the two uses: "-1" has length 2 and goes to the payment
            // branch, while an eleven-digit string has length 11 and is stored.
            if(result.length()>2){
                PreferenceUtils.setPrefString(context,"experience_phone",result);
            }else {
                if (result.equals("1")) {
                    PreferenceUtils.setPrefBoolean(context, "payResult", true);
                    Toast.makeText(context, R.string.recharge_success, Toast.LENGTH_SHORT).show();
                } else if(result.equals("0")) {
                    Toast.makeText(context, R.string.recharge_failed, Toast.LENGTH_SHORT).show();
                }else if(result.equals("-1")){
                    Toast.makeText(context, R.string.recharge_cancel, Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                }
                // Every short result, recognised or not, closes the Activity after its toast; a
                // stored longer string leaves the page open, and an empty or null result does
                // nothing.
                context.finish();
            }

        }
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException for malformed input, which propagates out
        // of this method to its caller.
        byte[] bytes = Base64.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Lets the anonymous dialog callback reach the Activity by returning the field as is.
     */
    public static Activity getContext(MyJavascriptInterface myJavascriptInterface) {
        return myJavascriptInterface.context;
    }
}
