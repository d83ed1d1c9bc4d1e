/*
 * Lists the account's devices whose service is expiring or expired, filtered by one of four tabs,
 * and opens a recharge screen for one device or a batch of them. onQuery fetches a page for the
 * current tab, and its success handler adds the rows to the shared arrays list, inserting a header
 * row whenever the device type name changes. The adapter draws header and device rows from that
 * one list and keeps selected, canSelect and show flags on the beans, which confine a batch
 * selection to one device type. Refresh, tab clicks, the empty tip and a charge-success event
 * reload page 1, while load-more continues from the advanced page counter.
 */
package com.torritro.f.ch.iot.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityExpireDeviceListBinding;
import com.torritro.f.ch.main.ServiceNewActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ExpireDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import unnamed.EventKeys;

/**
 * @function 即将到期的设备列表
 */
public class ExpireDeviceListActivityNew extends BaseActivity implements View.OnClickListener {

    /**
     * View references copied from the data binding in onCreate; every method that touches them
     * depends on onCreate having run first.
     */
    NavigationBar nav_bar;
    AppCompatTextView nullTip;
    HorizontalScrollView hsv_title;
    TextView tv_week_expire;
    TextView tv_month_expire;
    TextView tv_month_expired;
    TextView tv_experience_expired;
    Button btn_batch_pay;
    Button btn_cancel;
    Button btn_ok;

    /**
     * Page number sent as the "start" parameter; it is reset to 1 on refresh and advanced only
     * after a successful page that reports a next page.
     */
    public int page = 1;
    private int rows = 20; //默认查询条数,分页查询页面大小
    /**
     * Built in code by initView and added to the layout's container, not taken from the binding.
     */
    private XListView mListView;
    /**
     * Read from preferences with 0 as the fallback, so a missing value still sends accountId "0"
     * to the server.
     */
    private int accountId;

    /**
     * Renders header and device rows from arrays; it must be notified after arrays or any row flag
     * changes.
     */
    private CommonAdapter<ExpireDeviceListResponse.DataBean.ListBean> commonAdapter;

    /**
     * Flat backing list for the adapter holding both synthetic header rows (isParent true) and
     * device rows, in display order; selection logic matches rows to their group by device type
     * name.
     */
    private List<ExpireDeviceListResponse.DataBean.ListBean> arrays = new ArrayList<>();

    /**
     * 过期类型，对应顶部四个筛选标签（1~4）
     */
    private int expiredFlag = 2;
    /**
     * Batch mode flag; when true the adapter shows checkboxes and item clicks no longer open the
     * recharge screen.
     */
    private boolean showBatch = false;

    //数据加载ListViewListener
    public IXListViewListener mListViewListener = new IXListViewListener() {
        // Loads the next page without clearing arrays, using the page value already advanced by
        // the previous success.
        @Override
        public void onLoadMore() {
            onQuery(false);
        }

        // Load-more is switched off until the response says another page exists, which stops a
        // load-more from starting during the reload.
        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout; all view fields are copied from it before anything else
        // reads them.
        ActivityExpireDeviceListBinding activityExpireDeviceListBinding = DataBindingUtil.setContentView(this, R.layout.activity_expire_device_list);
        nav_bar = activityExpireDeviceListBinding.navBar;
        nullTip = activityExpireDeviceListBinding.nullTip;
        hsv_title = activityExpireDeviceListBinding.hsvTitle;
        tv_week_expire = activityExpireDeviceListBinding.tvWeekExpire;
        tv_month_expire = activityExpireDeviceListBinding.tvMonthExpire;
        tv_month_expired = activityExpireDeviceListBinding.tvMonthExpired;
        tv_experience_expired = activityExpireDeviceListBinding.tvExperienceExpired;
        btn_batch_pay = activityExpireDeviceListBinding.btnBatchPay;
        btn_cancel = activityExpireDeviceListBinding.btnCancel;
        btn_ok = activityExpireDeviceListBinding.btnOk;
        // Registers for onGetMessage; it is paired with the unregister in onDestroy so the bus
        // does not keep a destroyed activity.
        EventBus.getDefault().register(this);

        // The starting tab can come from the launching intent; without an "expiredFlag" extra the
        // default of 2 is kept.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("expiredFlag")) {
                expiredFlag = bundle.getInt("expiredFlag");
            }
        }

        accountId = PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0);

        // Must run after the view fields and expiredFlag are set, since it styles the tab for the
        // chosen flag.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can reload the list directly; after a successful charge the
     * first page is fetched again, which drops rows no longer expiring.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventKeys message) {
        if (message.key.equals("device_charge_success")) {
            onQuery(true);
        }
    }

    private void initView() {


        nav_bar.setTitleString(getString(R.string.expire_device));

        // Highlights only the tab matching the starting flag; the other tabs keep their layout
        // styling, and a flag outside 1 to 4 highlights none.
        switch (expiredFlag) {
            case 1:
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                tv_experience_expired.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_experience_expired.setTextColor(getResources().getColor(R.color.white));
                break;
        }

//无数据显示页面
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });


        // The list is created here and added to the container view below, so its listener and
        // settings are applied before any data loads.
        mListView = new XListView(this);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Pull-down calls mListViewListener.onRefresh; load-more stays off until a response
        // reports a next page.
        mListView.setPullRefreshEnable(true);//开启下拉刷新
        mListView.setXListViewListener(mListViewListener);//ListView加载监听
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false); // 默认关闭加载更多
        mListView.setHeaderDividersEnabled(false);//去掉header分割线
        mListView.setFooterDividersEnabled(false); //去掉footer分割线
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);//拉到尽头显示阴影效果
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条显示在内容区域外侧
        mListView.setDividerHeight(0);

        ViewGroup container = findViewById(R.id.container);
        container.addView(mListView);


        // One item layout serves both row kinds: header rows show ll_parent and device rows show
        // ll_child, each chosen per row in convert. Click listeners are rebound on every convert
        // because views are reused across rows.
        commonAdapter = new CommonAdapter<ExpireDeviceListResponse.DataBean.ListBean>(mContext, R.layout.item_expire_device_new, arrays) {
            @Override
            public void convert(ViewHolder holder, ExpireDeviceListResponse.DataBean.ListBean listBean) {
                // Header rows are synthetic beans created in onQuery and carry only the type name
                // plus the selected, canSelect and show flags.
                if (listBean.isParent()) {
                    holder.setVisibility(R.id.ll_parent, View.VISIBLE);
                    holder.setVisibility(R.id.ll_child, View.GONE);
                    holder.setText(R.id.tv_deviceType, listBean.getDeviceTypeName());
                    holder.setChecked(R.id.cb_parent, listBean.isSelected());
                    CheckBox cb_parent = (CheckBox) holder.getView(R.id.cb_parent);
                    if (showBatch) {
                        cb_parent.setVisibility(View.VISIBLE);
                    } else {
                        cb_parent.setVisibility(View.GONE);
                    }
                    // Toggling a header copies its state to every row with the same type name,
                    // including its own devices, and while it is selected marks rows of all other
                    // types as not selectable. For example, with groups A and B, checking A
                    // selects all A devices and disables B's checkboxes; unchecking A clears A's
                    // devices and enables B again.
                    cb_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listBean.setSelected(!listBean.isSelected());
                            for (ExpireDeviceListResponse.DataBean.ListBean child : arrays) {
                                if (child.getDeviceTypeName().equals(listBean.getDeviceTypeName())) {
                                    child.setSelected(listBean.isSelected());
                                    child.setCanSelect(true);
                                } else {
                                    if (listBean.isSelected()) {
                                        child.setCanSelect(false);
                                    } else {
                                        child.setCanSelect(true);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                    // Rows locked by another group's selection get a disabled and unchecked
                    // checkbox; only the view is unchecked here, not the bean's selected flag.
                    if (listBean.isCanSelect()) {
                        cb_parent.setEnabled(true);
                    } else {
                        cb_parent.setEnabled(false);
                        cb_parent.setChecked(false);
                    }

                    // The arrow is rotated to 180 when the group is expanded and back to 0 when
                    // collapsed.
                    ImageView iv_more = (ImageView) holder.getView(R.id.iv_more);
                    if (listBean.isShow()) {
                        iv_more.animate().rotation(180);
                    } else {
                        iv_more.animate().rotation(0);
                    }
                    // Expanding or collapsing copies the header's show flag to every row of the
                    // same type, and the device rows use that flag to decide their visibility.
                    iv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listBean.setShow(!listBean.isShow());
                            for (ExpireDeviceListResponse.DataBean.ListBean child : arrays) {
                                if (child.getDeviceTypeName().equals(listBean.getDeviceTypeName())) {
                                    child.setShow(listBean.isShow());
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // A device row is visible only while its group's show flag is set.
                    holder.setVisibility(R.id.ll_parent, View.GONE);
                    if (listBean.isShow()) {
                        holder.setVisibility(R.id.ll_child, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.ll_child, View.GONE);
                    }
                    holder.setText(R.id.tv_deviceName, listBean.getDeviceName());
                    holder.setText(R.id.tv_guid, listBean.getDeviceGuid());
                    holder.setText(R.id.tv_level_name, listBean.getLevelName());
                    holder.setText(R.id.tv_expire_time, listBean.getServiceExpiredDate());
                    holder.setChecked(R.id.cb_child, listBean.isSelected());
                    CheckBox cb_child = (CheckBox) holder.getView(R.id.cb_child);
                    if (showBatch) {
                        cb_child.setVisibility(View.VISIBLE);
                    } else {
                        cb_child.setVisibility(View.GONE);
                    }
                    // After toggling, the header is set selected only if every device row of the
                    // same type is selected; header rows are skipped by the check. Example: with
                    // A1 and A2 under header A, selecting only A1 leaves A unselected, and then
                    // selecting A2 selects A.
                    cb_child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listBean.setSelected(!listBean.isSelected());

                            ExpireDeviceListResponse.DataBean.ListBean parent = null;
                            boolean allChildSelected = true;
                            for (ExpireDeviceListResponse.DataBean.ListBean child : arrays) {
                                if (child.getDeviceTypeName().equals(listBean.getDeviceTypeName())) {
                                    child.setCanSelect(true);
                                    if (!(child.isSelected() || child.isParent())) {
                                        allChildSelected = false;
                                    }
                                    if (child.isParent()) {
                                        parent = child;
                                    }
                                }
                            }
                            if (parent != null) {
                                parent.setSelected(allChildSelected);
                            }

                            // Rows of other types are locked while this device is selected; once
                            // it is deselected they are unlocked only if no row of this type is
                            // still selected. So deselecting A1 while A2 stays selected keeps
                            // group B disabled.
                            for (ExpireDeviceListResponse.DataBean.ListBean child : arrays) {
                                if (!child.getDeviceTypeName().equals(listBean.getDeviceTypeName())) {
                                    if (listBean.isSelected()) {
                                        child.setCanSelect(false);
                                    } else {
                                        boolean anyChildSelected = false;
                                        for (ExpireDeviceListResponse.DataBean.ListBean child2 : arrays) {
                                            if (child2.getDeviceTypeName().equals(listBean.getDeviceTypeName())) {
                                                if (child2.isSelected()) {
                                                    anyChildSelected = true;
                                                }
                                            }
                                        }
                                        if (anyChildSelected) {
                                            child.setCanSelect(false);
                                        } else {
                                            child.setCanSelect(true);
                                        }
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
                    if (listBean.isCanSelect()) {
                        cb_child.setEnabled(true);
                    } else {
                        cb_child.setEnabled(false);
                        cb_child.setChecked(false);
                    }
                }
            }
        };
        mListView.setAdapter(commonAdapter);
        // The list reports positions one higher than the index into arrays, so position 1 is
        // arrays[0]. The bounds check drops positions that map outside the list, and header rows
        // and batch mode never open the recharge screen.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (arrays.size() > position - 1 && (position - 1) >= 0) {
                    if (!showBatch && !arrays.get(position - 1).isParent()) {//非批量操作时进入充值页面
                        Map<String, Object> params = new HashMap<>();
                        params.put("deviceId", arrays.get(position - 1).getId());
                        params.put("expiredFlag", expiredFlag);
                        IntentUtil.startActivity(mContext, ServiceNewActivity.class, params);
                    }
                }
            }
        });

        // Tab and button clicks all go to onClick below.
        tv_week_expire.setOnClickListener(this);
        tv_month_expire.setOnClickListener(this);
        tv_month_expired.setOnClickListener(this);
        tv_experience_expired.setOnClickListener(this);
        btn_batch_pay.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

    }

    /**
     * A refresh restarts from page 1; a load-more sends the current page. The page number, not a
     * row offset, goes into "start", and each page has rows entries.
     */
    public void onQuery(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(page));
        params.put("pageSize", String.valueOf(rows));
        params.put("accountId", String.valueOf(accountId));
        params.put("expiredFlag", String.valueOf(expiredFlag));

        APIAction.getExpiredServiceDevice(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (isRefresh) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    ExpireDeviceListResponse myResponse = JsonUtils.fromJson(result, ExpireDeviceListResponse.class);
                    // arrays is cleared only when a refresh succeeds, so a failed refresh keeps
                    // the rows already shown.
                    if (isRefresh) {
                        arrays.clear();
                    }
                    ExpireDeviceListResponse.DataBean data = myResponse.getData();
                    List<ExpireDeviceListResponse.DataBean.ListBean> list = data.getList();
                    // A header is added before a device when arrays is empty, or when the last row
                    // is a device of another type. Example: types A, A, B give header A, A1, A2,
                    // header B, B1. If the next page starts with B, the last row is B1 of the same
                    // type, so no second B header is added. A type that comes back later after
                    // another type gets a new header.
                    if (list != null && list.size() > 0) {
                        for (ExpireDeviceListResponse.DataBean.ListBean child : list) {
                            if (arrays.size() == 0) {
                                ExpireDeviceListResponse.DataBean.ListBean parent = new ExpireDeviceListResponse.DataBean.ListBean();
                                parent.setParent(true);
                                parent.setDeviceTypeName(child.getDeviceTypeName());
                                arrays.add(parent);
                            } else {
                                ExpireDeviceListResponse.DataBean.ListBean parent2 = arrays.get(arrays.size() - 1);
                                if (!(parent2.isParent() || parent2.getDeviceTypeName().equals(child.getDeviceTypeName()))) {
                                    ExpireDeviceListResponse.DataBean.ListBean parent = new ExpireDeviceListResponse.DataBean.ListBean();
                                    parent.setParent(true);
                                    parent.setDeviceTypeName(child.getDeviceTypeName());
                                    arrays.add(parent);
                                }
                            }
                            arrays.add(child);
                        }

                        // The page counter advances only after a non-empty page that reports a
                        // next page, and load-more is enabled only then; an empty page turns
                        // load-more off.
                        if (data.isHasNextPage()) {
                            page++;
                            mListView.setPullLoadEnable(true);
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        mListView.setPullLoadEnable(false);
                    }

                    commonAdapter.notifyDataSetChanged();

                    // The empty tip is shown when no rows remain, including after a successful
                    // refresh that returns no devices.
                    showNull(arrays.size() == 0);
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();

                if (response.code() == 401) {
                    relogin();
                }

            }
        });
    }

    /**
     * Shows the tip when true and hides it when false.
     */
    public void showNull(boolean isshow) {
        if (isshow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_week_expire:
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.white));
                expiredFlag = 1;
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.black));
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.black));
                tv_experience_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_experience_expired.setTextColor(getResources().getColor(R.color.black));
                onQuery(true);
                break;
            case R.id.tv_month_expire:
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.white));
                expiredFlag = 2;
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.black));
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.black));
                tv_experience_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_experience_expired.setTextColor(getResources().getColor(R.color.black));
                onQuery(true);
                break;
            case R.id.tv_month_expired://过期一个月
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.white));
                expiredFlag = 3;
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.black));
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.black));
                tv_experience_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_experience_expired.setTextColor(getResources().getColor(R.color.black));
                onQuery(true);
                break;
            case R.id.tv_experience_expired://体验版
                tv_experience_expired.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_experience_expired.setTextColor(getResources().getColor(R.color.white));
                expiredFlag = 4;
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.black));
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.black));
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.black));
                onQuery(true);
                break;
            // Redraws the rows so checkboxes appear, and swaps the batch button for confirm and
            // cancel.
            case R.id.btn_batch_pay:
                showBatch = true;
                commonAdapter.notifyDataSetChanged();

                btn_batch_pay.setVisibility(View.GONE);
                btn_ok.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.VISIBLE);
                break;
            // Hides the checkboxes and restores the batch button; the rows' selected and canSelect
            // flags are left as they are, so entering batch mode again shows the earlier
            // selection.
            case R.id.btn_cancel:
                showBatch = false;
                commonAdapter.notifyDataSetChanged();

                btn_batch_pay.setVisibility(View.VISIBLE);
                btn_ok.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                break;
            case R.id.btn_ok:
                // Collects only device rows, since header rows also carry a selected flag. With
                // nothing selected a toast is shown and no screen opens.
                List<ExpireDeviceListResponse.DataBean.ListBean> selects = new ArrayList<>();
                for (ExpireDeviceListResponse.DataBean.ListBean listBean : arrays) {
                    if (listBean.isSelected() && !listBean.isParent()) {
                        selects.add(listBean);
                    }
                }
                if (selects.size() == 0) {
                    Toast.makeText(mContext, "请先选择需要充值的设备！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first selected device's id is passed as deviceId next to the full selection
                // and the current tab flag.
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", selects.get(0).getId());
                params.put("selectDeviceList", selects);
                params.put("expiredFlag", expiredFlag);
                IntentUtil.startActivity(mContext, ServiceNewActivity.class, params);
                break;
        }
    }
}
