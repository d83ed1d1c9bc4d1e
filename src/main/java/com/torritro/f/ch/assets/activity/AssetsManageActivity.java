/*
 * Switches one asset between two states, coded 1 and 2, and attaches an optional note. The caller
 * passes combName, id and type as intent extras. type picks the title and tip text, and its
 * inverse is the action sent to the server. The save button checks the note, puts it into
 * paramsObjectMap and calls manageAssets, which adds the remaining fields and posts the request. A
 * server code of 0 sets RESULT_OK and closes the screen.
 */
package com.torritro.f.ch.assets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityAssetsManageBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AssetsManageActivity extends BaseActivity {
    NavigationBar nav_bar;
    TextView tv_name;
    ContainsEmojiEditText et_desc;
    TextView tv_tip;
    Button btn_save;
    private String combName;
    /**
     * Defaults to 0 when the caller omits the extra.
     */
    private int id;
    /**
     * Describes the asset's current state: 1 selects one title and tip, and any other value,
     * including the default 0, selects the other.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAssetsManageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_manage);
        nav_bar = binding.navBar;
        tv_name = binding.tvName;
        et_desc = binding.etDesc;
        tv_tip = binding.tvTip;
        btn_save = binding.btnSave;

        Intent intent = getIntent();
        combName = intent.getStringExtra("combName");
        id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);

        initView();
    }

    private void initView() {
        if (type == 1) {
            nav_bar.setTitleString(getString(R.string.device_state_stop_use));
            tv_tip.setText(R.string.assets_stop_use_tip);
        } else {
            nav_bar.setTitleString(getString(R.string.email_push_status));
            tv_tip.setText(R.string.assets_use_tip);
        }
        tv_name.setText(combName);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = et_desc.getText().toString().trim();
                // A note longer than 200 characters after trimming is rejected; an empty note
                // passes and is sent as an empty string.
                if (!TextUtils.isEmpty(desc) && desc.length() > 200) {
                    Toast.makeText(mContext, R.string.toast_please_input_note, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The map is cleared so keys from an earlier tap do not linger, and desc has to be
                // added here because manageAssets adds only id, combName and type.
                paramsObjectMap.clear();
                paramsObjectMap.put("desc", desc);
                // The type field is flipped for the request and restored afterwards: 1 sends 2,
                // anything else sends 1. Every tap therefore sends the same action.
                final int shownType = type;
                if (type == 1) {
                    type = 2;
                } else {
                    type = 1;
                }
                manageAssets();
                // Restoring after the call still sends the flipped value, because manageAssets
                // writes type into paramsObjectMap before it returns and the callbacks never read
                // type.
                type = shownType;
            }
        });
    }

    /**
     * Assumes the save handler has already cleared the map and put desc into it, since this method
     * only adds to paramsObjectMap.
     */
    public void manageAssets() {
        paramsObjectMap.put("id", id);
        paramsObjectMap.put("combName", combName);
        paramsObjectMap.put("type", type);
        APIAction.manageAssets(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
                // A code of 0 reports RESULT_OK to the launching screen and closes this one; any
                // other code leaves the screen open with the server's message shown.
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                // An HTTP 401 triggers a new login; other error statuses only hide the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
