/*
 * Shows a pull-to-refresh list of device types fetched from the server. When a row is tapped, it
 * opens a Wi-Fi configuration screen chosen by that row's wifiType value. A pull to refresh or a
 * tap on the empty-state tip calls onQuery. The callback parses the JSON reply, refills the arrays
 * list behind the adapter, and shows the tip only when the list ends up empty. Every callback that
 * ends a request stops the list's refresh and load-more indicators.
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class SelectDeviceTypeActivity extends BaseActivity {
    /**
     * Backing rows for commonAdapter. The success path in onQuery replaces its contents wholesale,
     * and item clicks index into it.
     */
    private List<DeviceTypeListResponse.DataBean> arrays = new ArrayList<>();
    private NavigationBar nav_bar;
    private XListView mListView;
    private CommonAdapter<DeviceTypeListResponse.DataBean> commonAdapter;

    /**
     * Empty-state tip. It becomes visible only after a successful reply with an empty list, and
     * tapping it runs the query again.
     */
    private AppCompatTextView nullTip;

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString("选择设备类型");

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        nullTip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                onQuery(true);
            }
        });

        // The list view is built in code and added to the container view, with pull-to-refresh
        // enabled and load-more disabled.
        mListView = new XListView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mListView.setLayoutParams(layoutParams);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ((ViewGroup) findViewById(R.id.container)).addView(mListView);

        // Each row shows the type name and loads the device image with Glide, showing the default
        // device icon until the image arrives.
        commonAdapter = new CommonAdapter<DeviceTypeListResponse.DataBean>(mContext,R.layout.item_device_type,arrays) {
            @Override
            public void convert(ViewHolder helper, DeviceTypeListResponse.DataBean item) {

                  helper.setText(R.id.tv_type_name,item.getTypeName());
                  Glide.with((Context) mContext).load(item.getDeviceImg())
                          .placeholder(R.mipmap.ic_device_default)
                          .into((ImageView) helper.getView(R.id.iv_device_type));
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions run one ahead of arrays indices, so position 1 reads arrays[0].
                // wifiType values 1, 2, 3 and 6 each open their own configuration activity, and
                // any other value falls back to WiFiConfigActivity.
                int wifiType=arrays.get(i-1).getWifiType();
                switch (wifiType){
                    case 1:
                        IntentUtil.startActivity(mContext,SmartLinkConfigActivityNew.class);
                        break;
                    case 2:
                        IntentUtil.startActivity(mContext,EasyLinkConfigActivity.class);
                        break;
                    case 3:
                        IntentUtil.startActivity(mContext,EsptouchConfigActivity.class);
                        break;
                    case 6:
                        IntentUtil.startActivity(mContext,EspBluFiAndTouchConfigActivity.class);
                        break;
                    default:
                        IntentUtil.startActivity(mContext,WiFiConfigActivity.class);
                        break;
                }
            }
        });

    }

    /**
     * onRefresh hides the empty tip before querying, so an earlier empty result does not stay on
     * screen while the new reply is pending.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        public void onLoadMore() {
            onQuery(false);
        }

        public void onRefresh() {
            showNull(false);
            onQuery(true);
        }
    };

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_order_history);
        initView();
    }

    /**
     * Both failure paths only stop the list indicators and keep the current rows. In onError, an
     * HTTP 401 also triggers relogin.
     */
    public void onQuery(final boolean isRefresh) {
        APIAction.getHardIdDeviceType(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The reply is parsed twice. It is first read as BaseResponse to check the status
                // code, and any nonzero code shows the server message and leaves the list
                // unchanged. It is then read as DeviceTypeListResponse for the rows.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                DeviceTypeListResponse devicelist = JsonUtils.fromJson(result, DeviceTypeListResponse.class);
                // A null data field leaves both the rows and the tip as they were. An empty array
                // clears the rows and shows the tip.
                if (devicelist.getData() != null) {

                    arrays.clear();
                    arrays.addAll(devicelist.getData());
                    commonAdapter.notifyDataSetChanged();
                    showNull(arrays.size() == 0);
                }

            }
        });
    }

    /**
     * true makes the tip visible, and false removes it from the layout with GONE.
     */
    public void showNull(boolean paramBoolean) {
        if (paramBoolean) {
            nullTip.setVisibility(View.VISIBLE);
            return;
        }
        nullTip.setVisibility(View.GONE);
    }
}
