/*
 * Collects a video platform's type, address, protocol, key and secret from a form and sends them
 * to the server as an add or an update request. On start, initView wires the click listeners and
 * loads the platform-type dictionary, which fills platformList and its parallel list of labels
 * used by the picker. Picking an entry stores its dataValue in platformType. Pressing save
 * validates the fields in order, copies them into fields, and then calls addVideoPlatform or
 * updateVideoPlatform depending on type. Every request clears the inherited parameter map before
 * filling it, and sends the user to log in again on an HTTP 401.
 */
package com.torritro.f.ch.camera.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityVideoPlatformAddBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.VideoDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class AddVideoPlatformActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the value 1 takes the edit branch in initView and onClick; any other value behaves as
     * add.
     */
    private int type = 0; //0-add,1-edit
    NavigationBar nav_bar;
    TextView tv_type;
    RadioButton rb_http;
    RadioButton rb_https;
    ContainsEmojiEditText et_address;
    ContainsEmojiEditText et_key;
    ContainsEmojiEditText et_secret;
    Button btn_save;
    /**
     * Set on save to 1 when the HTTPS radio button is checked, otherwise 0, so HTTP is also what
     * gets sent when neither button is checked.
     */
    private int protocolType;
    private String platformAddress;
    /**
     * Holds the dataValue of the picked dictionary entry, written through setPlatformType; it
     * stays 0 until an entry is picked.
     */
    private int platformType;
    private String userKey;
    private String userSecret;
    private VideoDeviceListResponse.DataDTO.ListDTO videoDeviceBean;

    /**
     * platformList and platformStrList are kept index-aligned: the label at index i of
     * platformStrList belongs to the entry at index i of platformList, so the picker's index finds
     * the entry directly.
     */
    private List<DictListResponse.DataBean> platformList = new ArrayList<>();
    private List<String> platformStrList = new ArrayList<>();


    /**
     * Sends the five saved form values. The loading indicator is shown before the request and
     * removed on every outcome. The server message is toasted either way, but the screen closes
     * only when the response code is 0.
     */
    private void addVideoPlatform() {
        paramsObjectMap.clear();
        paramsObjectMap.put("platformAddress", platformAddress);
        paramsObjectMap.put("platformType", platformType);
        paramsObjectMap.put("protocolType", protocolType);
        paramsObjectMap.put("userKey", userKey);
        paramsObjectMap.put("userSecret", userSecret);
        APIAction.addVideoPlatform(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }


            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                // Only the code and message are read, so the generic BaseResponse is enough here.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    finish();
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // The check reads the HTTP status of the response; only 401 triggers relogin, and
                // any other error just clears the loader.
                if (response.code() == 401) {
                    relogin();

                }

            }

        });

    }

    /**
     * Needs the view fields that onCreate sets. In edit mode the saved platform id is passed so
     * the dictionary reply can preselect its label. In add mode -1 fails the platformId > 0 check,
     * so the type label stays empty until the user picks one.
     */
    private void initView() {

        tv_type.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        if (type == 1) {
            nav_bar.setTitleString("详情");
            updateView();
            getVideoPlatformTypeDict(videoDeviceBean.getPlatformId());

        } else {
            nav_bar.setTitleString(getString(R.string.add));
            getVideoPlatformTypeDict(-1);

        }

    }

    /**
     * Builds the same body as addVideoPlatform plus an id key taken from videoDeviceBean, so
     * videoDeviceBean must be set before saving in edit mode.
     */
    private void updateVideoPlatform() {
        paramsObjectMap.clear();
        paramsObjectMap.put("id", videoDeviceBean.getPlatformId());
        paramsObjectMap.put("platformAddress", platformAddress);
        paramsObjectMap.put("platformType", platformType);
        paramsObjectMap.put("protocolType", protocolType);
        paramsObjectMap.put("userKey", userKey);
        paramsObjectMap.put("userSecret", userSecret);
        // Sends the platform's id and the same five keys as the add request. On success the
        // message is shown but the screen stays open, whatever the response code.
        APIAction.updateVideoPlatform(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }


            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();

                }

            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's views are copied into fields before initView, which registers listeners on
        // them.
        ActivityVideoPlatformAddBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_platform_add);
        nav_bar = binding.navBar;
        tv_type = binding.tvType;
        rb_http = binding.rbHttp;
        rb_https = binding.rbHttps;
        et_address = binding.etAddress;
        et_key = binding.etKey;
        et_secret = binding.etSecret;
        btn_save = binding.btnSave;

        initView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                // The picker shows the labels, and value is the chosen index into platformStrList,
                // which by the alignment of the two lists is the same index into platformList.
                PickerUtils.onSinglePicker(mActivity, tv_type, platformStrList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int value, String item) {
                        tv_type.setText(item);
                        // Calls the static setter with this activity, which just assigns
                        // platformType for the next save.
                        AddVideoPlatformActivity.this.setPlatformType(AddVideoPlatformActivity.this, platformList.get(value).getDataValue());
                    }
                });

                break;
            case R.id.btn_save:
                // Checks run in form order and stop at the first empty field with a toast, so a
                // request is sent only when the type label, address, key and secret are all
                // non-empty. The type check reads the label text, not platformType.
                if (TextUtils.isEmpty(tv_type.getText().toString())) {
                    showToast("请选择平台类型！");
                    return;
                }

                this.platformAddress = et_address.getText().toString();
                if (TextUtils.isEmpty(platformAddress)) {
                    showToast("请输入平台地址！");
                    return;
                }
                this.protocolType = rb_https.isChecked() ? 1 : 0;
                this.userKey = et_key.getText().toString();
                if (TextUtils.isEmpty(userKey)) {
                    showToast("请输入用户 Key！");
                    return;
                }
                this.userSecret = et_secret.getText().toString();
                if (TextUtils.isEmpty(userSecret)) {
                    showToast("请输入用户密钥！");
                    return;
                }
                if (type == 1) {
                    updateVideoPlatform();

                } else {
                    addVideoPlatform();
                }

                break;
        }
    }

    /**
     * Returns the activity's live list, not a copy, so a caller that clears it or adds to it
     * changes the activity's state.
     */
    public static List getPlatformStrList(AddVideoPlatformActivity c) {
        return c.platformStrList;
    }

    /**
     * Requests dictionary entries of dataType VIDEO_PLATFORM. No loader is shown, and failures are
     * only logged. On code 0 the same JSON is parsed again as DictListResponse, both lists are
     * rebuilt from its data, and for a positive platformId the matching label is shown.
     */
    public void getVideoPlatformTypeDict(int platformId) {
        paramsMap.clear();
        paramsMap.put("dataType", "VIDEO_PLATFORM");
        APIAction.queryTimezoneList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

            }


            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and leaves both lists as they were.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                DictListResponse dictResponse = JsonUtils.fromJson(result, DictListResponse.class);


                // Clearing both lists before refilling them keeps a repeated load from duplicating
                // entries and keeps the lists index-aligned.
                getPlatformList(AddVideoPlatformActivity.this).clear();
                getPlatformStrList(AddVideoPlatformActivity.this).clear();
                getPlatformList(AddVideoPlatformActivity.this).addAll(dictResponse.getData());
                for (DictListResponse.DataBean dataBean : (List<DictListResponse.DataBean>) getPlatformList(AddVideoPlatformActivity.this)) {
                    getPlatformStrList(AddVideoPlatformActivity.this).add(dataBean.getLabel());
                }
                // Example: platformId 3 with entries whose dataValue is 1, 3 and 5 gives position
                // 1, so the second label is shown. If no entry matches, position stays 0 and the
                // first label is shown.
                if (platformId > 0) {
                    int position = 0;
                    for (int i = 0; i < getPlatformList(AddVideoPlatformActivity.this).size(); i++) {
                        if (((DictListResponse.DataBean) getPlatformList(AddVideoPlatformActivity.this).get(i)).getDataValue() == platformId) {
                            position = i;
                            break;
                        }
                    }
                    tv_type.setText((CharSequence) getPlatformStrList(AddVideoPlatformActivity.this).get(position));

                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }

            }

        });

    }

    public static List getPlatformList(AddVideoPlatformActivity c) {
        return c.platformList;
    }

    public static void setPlatformType(AddVideoPlatformActivity c,int platformType) {
        c.platformType = platformType;

    }

    private void updateView() {

    }


}
