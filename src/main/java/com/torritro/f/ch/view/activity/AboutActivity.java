/*
 * Runs the About screen, which shows the app version, opens the privacy policy or terms of service
 * pages, and checks a server for a newer release. onCreate binds the views and routes every menu
 * click to onClick, which either starts a page activity or calls checkUpdate. checkUpdate posts
 * its parameters through the base class's HTTP helper, and its callback either shows an update
 * dialog or a toast on the main screen context.
 */
package com.torritro.f.ch.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.AppUpdateResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.update.UpdateUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.MenuItem;

import java.util.HashMap;
import java.util.Map;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * The activity itself is the click listener for all three menu items, so onClick tells them apart
 * by view id.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private MenuItem menuUpdate;
    private MenuItem menu_service, menu_privacy;


    private NavigationBar mNav;

    private TextView tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        mNav=(NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.about));
        // The navigation bar's left button only closes this screen.
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_version = (TextView) findViewById(R.id.tv_version);
        // A version name of "2.1" is shown as "V2.1".
        tv_version.setText("V" + UpdateUtil.getVerName(this));
        menu_service = (MenuItem) findViewById(R.id.menu_service);
        menu_service.setOnClickListener(this);
        menu_privacy = (MenuItem) findViewById(R.id.menu_privacy);
        menu_privacy.setOnClickListener(this);
        menuUpdate = (MenuItem) findViewById(R.id.menu_update);
        menuUpdate.setOnClickListener(this);
    }


    /**
     * Asks the server whether a newer build exists; type is passed through unchanged, and the only
     * caller here sends 1.
     */
    private void checkUpdate(int type) {
        // paramsMap is not created here, so it is cleared first to keep entries from any earlier
        // request out of this one.
        paramsMap.clear();
        // The version sent is the constant 511, the same threshold the reply is compared against
        // below.
        paramsMap.put("version", String.valueOf(511));
        paramsMap.put("type", String.valueOf(type));

        APIAction.checkUpdate(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(final Request request, Exception e) {
                // Network failures are only logged; the user sees no message.
                AppLogger.e(TAG, "onFailure called", e);
            }

            @Override
            public void onSuccess(Response response, final String result) {
                AppLogger.i(TAG, "result->" + result);
                // The reply is parsed twice: first as a generic response to read the status code,
                // then as the update-specific type to read its data.
                BaseResponse userInfoBaseJsonResult = JsonUtils.fromJson(result,
                        BaseResponse.class);
                // A nonzero code ends here with no dialog, toast or log.
                if (userInfoBaseJsonResult.getCode() == 0) {
                    AppUpdateResponse updateResponse = JsonUtils.fromJson(result, AppUpdateResponse.class);
                    final AppUpdateResponse.DataBean dataBean = updateResponse.getData();
                    // A server version of 512 shows the dialog; 511, anything lower, or a missing
                    // data block shows the "up to date" toast instead.
                    if (dataBean != null && dataBean.getVersion() > 511) {
                        //发现新版本
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.version_new)
                                .titleGravity(GravityEnum.CENTER)
                                .content(dataBean.getDescribe())
                                .positiveText(R.string.version_btn)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        AppLogger.i("appUrl", dataBean.getUpdate_path());
                                        IntentUtil.toBrowserActivity(mContext, dataBean.getUpdate_path());

                                    }
                                })
                                .cancelable(!dataBean.isForce()).show();


                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.version_tip), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Server errors are, like failures, only logged.
                AppLogger.e(TAG, "onError called", e);
            }
        });


    }

    @Override
    public void onClick(View view) {
        Map<String, Object> params;
        switch (view.getId()) {
            // Both document entries open the same page activity, passing a title and a URL in the
            // params map.
            case R.id.menu_privacy:
                params = new HashMap<>();
                params.put("title", getString(R.string.privacy_policy));
                params.put("url", "http://www.vendor.example/upload/html/app_privacy.html");
                IntentUtil.startActivity(this, QuestionActivityNew.class, params);
                break;
            case R.id.menu_service:
                params = new HashMap<>();
                params.put("title", getString(R.string.terms_of_service));
                params.put("url", "http://www.vendor.example/upload/html/user_service.html");
                IntentUtil.startActivity(this, QuestionActivityNew.class, params);
                break;
            case R.id.menu_update:
                // Update checks started from this screen always send type 1.
                checkUpdate(1);
                break;
            default:
                break;
        }
    }


}
