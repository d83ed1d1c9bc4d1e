/*
 * Hosts the cold-chain waybill list as a single fragment in fl_container and adds a create button
 * to the navigation bar. Pressing the button calls getWayNumAndCreate, which requests a fresh
 * waybill number and, when the reply's code is 0, starts CreateWayBillActivity with that number
 * and menuType 1; other replies show the server's message.
 */
package com.torritro.f.ch.waybill;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 冷链管控运单列表的独立容器 Activity。
 */
public class ColdChainControlListActivity extends BaseActivity {
    private NavigationBar mNav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_chain_control_list);
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.waybill_list));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 右侧新建按钮：取一次 wayNum 后跳 CreateWayBill
        mNav.setBtnRight(R.drawable.ic_add_normal);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWayNumAndCreate();
            }
        });
        // Only on first creation: after recreation the fragment manager restores the list fragment
        // itself, and replacing it here would swap in a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, ColdChainControlListFragment.getInstance())
                    .commit();
        }
    }

    /**
     * 取一次运单号 wayNum，再跳 CreateWayBillActivity。
     */
    private void getWayNumAndCreate() {
        // The request carries no parameters.
        final HashMap<String, String> params = new HashMap<>();
        APIAction.getWayNum(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The loader shown here is removed first thing in each of the other three
                // callbacks, whatever the outcome.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                Toast.makeText(mContext, "获取运单号失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String s) {
                removeLoad();
                try {
                    JSONObject data = JSON.parseObject(s);
                    // getInteger returns null when code is missing, so the null check comes before
                    // the comparison unboxes it, and a missing code is handled as a failure.
                    Integer code = data.getInteger("code");
                    if (code != null && code == 0) {
                        // The number is the data field itself, read as text, and goes to the next
                        // screen with the fixed menuType 1.
                        String wayNum = data.getString("data");
                        Map<String, Object> jumpParams = new HashMap<>();
                        jumpParams.put("wayNum", wayNum);
                        jumpParams.put("menuType", 1);
                        IntentUtil.startActivity(mContext, CreateWayBillActivity.class, jumpParams);
                    } else {
                        Toast.makeText(mContext, data.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as text that is not a JSON
                    // object, ends in this toast instead of a crash.
                    Toast.makeText(mContext, "解析异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                // Only a 401 triggers relogin; other errors just drop the loader.
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
