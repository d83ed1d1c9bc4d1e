/*
 * Lets the user pick one replacement device for the device whose id arrives as "sourceDeviceId",
 * and returns the choice to the caller. The list is loaded page by page from
 * selectDeviceReplaceInfo and filtered by the search text. arrays holds the loaded devices and
 * selectIndexList holds a matching flag per device that decides which check icon is drawn. Tapping
 * a row marks only that row and stores it in selectDevice; the save button returns selectDevice
 * under "selectDevice" with RESULT_OK and closes the page. onQuery(true) starts again from page
 * one and replaces the list, while onQuery(false) appends the next page.
 */
package com.torritro.f.ch.assets.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityReplaceDeviceListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.SelectAssetsDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * 选择替换的设备
 */
public class AssetsSelectReplaceDeviceListActivity extends BaseActivity {

    NavigationBar nav_bar;

    ClearableEditText et_query;

    XListView mListView;

    AppCompatTextView nullTip;                    // 空提示

    ImageView iv_search; //搜索图标

    Button btn_save;

    /**
     * Next page number to request, sent as "start". It starts at 1 and only goes up after a reply
     * that is not the last page.
     */
    public int page = 1;
    /**
     * Sent as "pageSize" on every request.
     */
    private int pageSize = 10;
    private CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean> commonAdapter;
    /**
     * arrays and selectIndexList stay index-aligned: each successful page adds its devices plus
     * the same number of false flags, and a fresh load clears both lists.
     */
    private List<SelectAssetsDeviceListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    private List<Boolean> selectIndexList = new ArrayList<>();

    /**
     * Stays null until a row is tapped, and the save button sends it as it is.
     */
    private SelectAssetsDeviceListResponse.DataBean.ListBean selectDevice; //选择的设备

    /**
     * Falls back to 0 when the extra is absent; sent as "id" with each query.
     */
    private long sourceDeviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局绑定
        ActivityReplaceDeviceListBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_replace_device_list);
        nav_bar = binding.navBar;
        et_query = binding.etQuery;
        nullTip = binding.nullTip;
        mListView = binding.lvDevice;
        iv_search = binding.ivSearch;
        btn_save = binding.btnSave;
        // Must run before initView, since the queries triggered from there send this id.
        sourceDeviceId = getIntent().getLongExtra("sourceDeviceId", 0);

        initView();
    }

    private void initView() {
        nav_bar.setTitleString(getString(R.string.select_device));
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    onQuery(true);

                    hintKbTwo();
                }
                return true;
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    onQuery(true);
                }
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });

        // Pull-to-refresh and load-more start switched off. onSuccess switches load-more on once a
        // reply reports more pages.
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        commonAdapter =  new CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean>(mContext, R.layout.item_select_assets_device,
                arrays) {
            @Override
            public void convert(ViewHolder holder, SelectAssetsDeviceListResponse.DataBean.ListBean temp) {
                holder.setText(R.id.tv_device_name, temp.getDeviceName()); //设置设备名称
                holder.setText(R.id.tv_device_guid, GuidUtil.getGuidToShow(temp.getDeviceGuid())); //设置设备guid

                // No icon is set before any flags exist. Otherwise the row's position indexes the
                // flag list, which works because the flags run parallel to arrays.
                if (selectIndexList.size() > 0) {
                    if (selectIndexList.get(holder.getPosition())) {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_select_green);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_unselected_gray);
                    }
                }
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one ahead of indices in arrays. Tapping position 3, for
                // example, sets flag 2, selects arrays.get(2) and clears every other flag, so at
                // most one row is ever marked.
                for (int i = 0; i < selectIndexList.size(); i++) {
                    if (i == position - 1) {
                        selectIndexList.set(i, true);
                        selectDevice =  arrays.get(i);
                    } else {
                        selectIndexList.set(i, false);
                    }
                }

                // Redraws the rows so the icons follow the new flags.
                commonAdapter.notifyDataSetChanged();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The selected device travels as a Serializable extra in the result intent.
                bundle.putSerializable("selectDevice", selectDevice);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {//如果开启
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
        }
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Starts a full reload: it hides the empty tip and disables load-more until the reply
            // shows there are more pages.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Requests the current value of page, which onSuccess has already advanced.
            onQuery(false);
        }
    };

    /***
     * 用于过滤替换设备
     * @param isNeedLoad 是否从第一页重新加载
     */
    public void onQuery(final boolean isNeedLoad) {
        // A fresh load always asks for page 1, whatever page had been reached.
        if (isNeedLoad) page = 1;

        final String queryStr = et_query.getText().toString(); //查询的字符串
        paramsMap.clear();
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("id", String.valueOf(sourceDeviceId));
        // The filter is only sent when the box has text; an empty box lists every candidate.
        if (!TextUtils.isEmpty(queryStr))
            paramsMap.put("deviceNameOrGuid",queryStr);

        APIAction.selectDeviceReplaceInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading overlay is shown only for a fresh, unfiltered load. Searches and
                // load-more requests run without it.
                if (isNeedLoad && TextUtils.isEmpty(queryStr))
                    addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Every outcome stops both list animations and removes the overlay, so none of
                // them is left running.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(resultStr,
                        BaseResponse.class);
                // A non-zero code shows the server message and leaves the list unchanged.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(AssetsSelectReplaceDeviceListActivity.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    SelectAssetsDeviceListResponse selectReplaceDeviceInfoResponse = JsonUtils.fromJson(resultStr,
                            SelectAssetsDeviceListResponse.class);
                    List<SelectAssetsDeviceListResponse.DataBean.ListBean> deviceInfoResultList = selectReplaceDeviceInfoResponse.getData().getList();
                    if (deviceInfoResultList != null) {
                        // A fresh load replaces the list, while load-more appends to it.
                        if (isNeedLoad) {
                            arrays.clear();
                            selectIndexList.clear();
                        }

                        arrays.addAll(deviceInfoResultList);

                        // Adds one false flag per new device, so flags already set on earlier
                        // pages stay as they were.
                        for (int i = 0; i < deviceInfoResultList.size(); i++) {
                            selectIndexList.add(false);
                        }
                        commonAdapter.notifyDataSetChanged();
                        showNull(arrays.size()==0);
                        // Example: page 1 comes back with isLastPage false, so load-more is
                        // enabled and page becomes 2, and the next onLoadMore requests start=2.
                        if (selectReplaceDeviceInfoResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                    } else {
                        // On a fresh load, a null list empties the view and shows the empty tip.
                        // During load-more, a null list changes nothing.
                        if (isNeedLoad) {
                            arrays.clear();
                            commonAdapter.notifyDataSetChanged();
                            mListView.setPullLoadEnable(false);
                            showNull(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示列表空数据提示
     *
     * @param is 是否显示
     */
    public void showNull(boolean is) {
        // Shows the empty tip when the argument is true and hides it otherwise.
        if (is) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
