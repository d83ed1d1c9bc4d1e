/*
 * Shows one asset's detail screen as a pager: the first page is an overview, and each further page
 * shows one bound device, all built from the asset object that the launching intent passes under
 * "assets". An action popup starts the edit, bind, manage, stop/enable and delete flows. The edit
 * and device flows come back through onActivityResult, which marks this screen's result as OK,
 * fetches the asset again from the server, and then refreshes either the overview's info page or
 * the whole set of device pages. Export opens a date-range dialog that posts an Excel or PDF
 * export request and, on success, offers to open the download center. The assetsBean field is the
 * state every flow reads; only onCreate and the server refetch assign it.
 */
package com.torritro.f.ch.assets.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.assets.fragment.AssetsDeviceDetailFragment;
import com.torritro.f.ch.assets.fragment.AssetsInfoFragment;
import com.torritro.f.ch.assets.fragment.AssetsOverviewFragment;
import com.torritro.f.ch.base.inter.ILauncherHolder;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.main.MyFragmentPageAdapter;
import com.torritro.f.ch.network.newModel.AssetsDetailResponse;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.DensityUtil;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.activity.result.contract.ActivityResultContracts;
import com.squareup.okhttp.Response;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Implements ILauncherHolder so that code holding this activity can reach the launcher registered
 * in initView, whose result handler forwards a level id to the device page currently shown.
 */
public class AssetsDetailActivity extends BaseActivity implements ILauncherHolder {
    public NoScrollViewPager mViewPager;
    public XTabLayout tabLayout;
    /**
     * fragments and fragmentTitles are parallel lists: index 0 is the overview and index i+1 is
     * the i-th device of assetsBean. Both are cleared and refilled together in initView and
     * updateDeviceView, so they always have the same length.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<>();
    private MyFragmentPageAdapter mAdapter;
    //!!!实体类
    private AssetsListResponse.DataBeanX.ListBean assetsBean;
    private QMUIPopup popup;

    /**
     * Request codes passed to startActivityForResult from the popup. onActivityResult hands them
     * to selectSignalDeviceAssets, which uses 200 to refresh only the info page and 201 to rebuild
     * every device page.
     */
    private static final int REQUEST_CODE_EDIT_ASSETS = 200;
    private static final int REQUEST_CODE_MANAGE_DEVICE = 201;


    private NavigationBar mNav;
    /**
     * Registered in initView during onCreate, so it stays null until onCreate has run.
     */
    private ActivityResultLauncher launcher;
    /**
     * The day pattern formats the date part, to which fixed times such as " 00:00" or " 23:59" are
     * appended. The full pattern is the resulting date-plus-minute text that the export dialog
     * shows and btn_ok parses back.
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    @Override
    public ActivityResultLauncher getLauncher() {
        return this.launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(this.TAG, "onActivityResult called!");
        // Only RESULT_OK triggers work. The screen that opened this one is told something changed,
        // and the asset is fetched again so the views reflect what the child screen edited. Result
        // 0 (RESULT_CANCELED) is only logged, and any other code is ignored.
        if (resultCode == RESULT_OK) {
            AppLogger.i(this.TAG, "RESULT_OK!");
            setResult(RESULT_OK);
            selectSignalDeviceAssets(requestCode);
        } else if (resultCode == 0) {
            AppLogger.i(this.TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_new);
        // initView reads the name and device list from this object right away, and setPopup reads
        // it without a null check, so the intent must carry a non-null "assets" extra.
        this.assetsBean = (AssetsListResponse.DataBeanX.ListBean) getIntent().getSerializableExtra("assets");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new action popup anchored at the given view on every call. Item visibility and
     * labels come from assetsBean as it is at that moment, so after a refetch the next popup
     * reflects the new asset.
     */
    public void setPopup(View view) {
        View layout = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_assets_action_2, null);
        ((TextView) layout.findViewById(R.id.tv_edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the child screen starts. The edit screen receives
                // the whole asset and returns under the edit code, so only the info page is
                // refreshed afterwards.
                AssetsDetailActivity.this.popup.dismiss();
                Intent intent = new Intent(AssetsDetailActivity.this.mContext, AssetsAddActivity.class);
                intent.putExtra("assets", AssetsDetailActivity.this.assetsBean);
                AssetsDetailActivity.this.startActivityForResult(intent, REQUEST_CODE_EDIT_ASSETS);
            }
        });
        TextView tv_bind_device = (TextView) layout.findViewById(R.id.tv_bind_device);
        // Binding more devices is offered only when combState is 1 and fewer than 5 devices are
        // bound; a null list counts as 0. For example, 4 bound devices show the item and 5 hide
        // it. When combState is not 1, the item is hidden and gets no click listener.
        if (this.assetsBean.getCombState() == 1) {
            if (this.assetsBean.getDeviceList() == null || this.assetsBean.getDeviceList().size() < 5) {
                tv_bind_device.setVisibility(View.VISIBLE);
            } else {
                tv_bind_device.setVisibility(View.GONE);
            }
            tv_bind_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AssetsDetailActivity.this.popup.dismiss();
                    Intent intent = new Intent(AssetsDetailActivity.this.mContext, AssetsSelectDeviceListActivity.class);
                    intent.putExtra("assets", AssetsDetailActivity.this.assetsBean);
                    AssetsDetailActivity.this.startActivityForResult(intent, REQUEST_CODE_MANAGE_DEVICE);
                }
            });
        } else {
            tv_bind_device.setVisibility(View.GONE);
        }
        TextView tv_manage_device = (TextView) layout.findViewById(R.id.tv_manage_device);
        // Managing devices needs at least one bound device, so a null or empty list hides the
        // item. Its listener is still attached, but a hidden view receives no clicks.
        if (this.assetsBean.getDeviceList() == null || this.assetsBean.getDeviceList().size() < 1) {
            tv_manage_device.setVisibility(View.GONE);
        } else {
            tv_manage_device.setVisibility(View.VISIBLE);
        }
        tv_manage_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetsDetailActivity.this.popup.dismiss();
                Intent intent = new Intent(AssetsDetailActivity.this.mContext, AssetsDeviceManageActivity.class);
                intent.putExtra("assets", AssetsDetailActivity.this.assetsBean);
                AssetsDetailActivity.this.startActivityForResult(intent, REQUEST_CODE_MANAGE_DEVICE);
            }
        });
        TextView tv_stop_use = (TextView) layout.findViewById(R.id.tv_stop_use);
        // The label depends on combState: 1 shows device_state_stop_use and any other value shows
        // email_push_status. The child screen receives the name, the id and the current state as
        // "type" rather than the whole asset, and it returns under the edit code.
        if (this.assetsBean.getCombState() == 1) {
            tv_stop_use.setText(R.string.device_state_stop_use);
        } else {
            tv_stop_use.setText(R.string.email_push_status);
        }
        tv_stop_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetsDetailActivity.this.popup.dismiss();
                Intent intent = new Intent(AssetsDetailActivity.this.mContext, AssetsManageActivity.class);
                intent.putExtra("combName", AssetsDetailActivity.this.assetsBean.getCombName());
                intent.putExtra("id", AssetsDetailActivity.this.assetsBean.getId());
                intent.putExtra("type", AssetsDetailActivity.this.assetsBean.getCombState());
                AssetsDetailActivity.this.startActivityForResult(intent, REQUEST_CODE_EDIT_ASSETS);
            }
        });
        ((TextView) layout.findViewById(R.id.tv_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetsDetailActivity.this.popup.dismiss();
                // Deletion needs confirmation: only the positive button calls deleteAssets, while
                // the negative button just closes the dialog.
                new MaterialDialog.Builder(AssetsDetailActivity.this.mContext).title(R.string.logger_nearby_foot_delete).content(R.string.dialog_content_delete_assets).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        AssetsDetailActivity.this.deleteAssets();
                    }
                }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        ((TextView) layout.findViewById(R.id.tv_export)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List position 0 maps to type 1 and position 1 maps to type 2, which exportFile
                // treats as Excel and PDF; any other position does nothing. Unlike the other
                // items, this one leaves the action popup open.
                new MaterialDialog.Builder(AssetsDetailActivity.this.mContext).title(R.string.dialog_export_type).titleGravity(GravityEnum.CENTER).items(R.array.select_export_type).itemsGravity(GravityEnum.CENTER).itemsColorRes(R.color.colorPrimary).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            AssetsDetailActivity.this.exportFile(1);
                        } else if (position == 1) {
                            AssetsDetailActivity.this.exportFile(2);
                        }
                    }
                }).show();
            }
        });
        // The layout and the popup are both fixed at 150 dp wide, with height -2 (WRAP_CONTENT).
        // The click handlers above read this.popup only when clicked, which happens after this
        // assignment.
        layout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(this.mContext, 150), -2));
        this.popup = new QMUIPopup(this.mContext, DensityUtil.dp2px(this.mContext, 150), -2);
        this.popup.view(layout);
        this.popup.preferredDirection(1);
        this.popup.show(view);
    }

    private void initView() {
        this.mNav = (NavigationBar) findViewById(R.id.nav_bar);
        this.mNav.setTitleString(this.assetsBean.getCombName());


        // Clearing both lists before adding keeps them parallel, even if this method were run
        // again on a filled activity.
        this.fragments.clear();
        this.fragmentTitles.clear();

        this.fragments.add(AssetsOverviewFragment.getInstance(this.assetsBean));
        this.fragmentTitles.add(getString(R.string.overview));

        // A null device list is treated as empty, so the pager then holds only the overview page.
        for (AssetsListResponse.DataBeanX.ListBean.DeviceListBean deviceList : this.assetsBean.getDeviceList() != null ? this.assetsBean.getDeviceList() : new ArrayList<AssetsListResponse.DataBeanX.ListBean.DeviceListBean>()) {
            this.fragments.add(AssetsDeviceDetailFragment.getInstance(deviceList.getId(), deviceList.getTypeId(), deviceList.getDeviceName(), deviceList.getDeviceTypeName(), deviceList.getGmtRealTimeData(), deviceList.getDeviceGuid(), deviceList.getNodeType()));

            // Tab titles are cut to their first six characters, so "Freezer-A12" becomes "Freeze"
            // while a name of six or fewer characters is unchanged. The device name is
            // dereferenced directly, so it must not be null.
            String tabTitle = deviceList.getDeviceName();
            if(tabTitle.length() >= 6){
                tabTitle = tabTitle.substring(0,6);
            }
            this.fragmentTitles.add(tabTitle);
        }

        this.tabLayout = (XTabLayout) findViewById(R.id.tabs);
        // The tab strip is hidden but is still wired to the pager below, so it keeps the adapter's
        // titles in step with the pages.
        this.tabLayout.setVisibility(View.GONE);
        this.mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        this.mAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), this.fragments, this.fragmentTitles);
        this.mViewPager.setOffscreenPageLimit(0);
        this.mViewPager.setNoScroll(true);
        this.mViewPager.setAdapter(this.mAdapter);
        this.tabLayout.setupWithViewPager(this.mViewPager);
        this.tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Registration runs in onCreate through initView, as the Activity Result API requires it
        // to happen before the activity is started. When the launched screen returns OK with data,
        // its "levelId" extra (3006 if absent) goes to toCharge on the current page if that page
        // is a device page; on the overview page the value is dropped.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                int levelID = result.getData().getIntExtra("levelId", 3006);
                int currentItem = AssetsDetailActivity.this.mViewPager.getCurrentItem();
                if (AssetsDetailActivity.this.fragments.get(currentItem) instanceof AssetsDeviceDetailFragment) {
                    ((AssetsDeviceDetailFragment) AssetsDetailActivity.this.fragments.get(currentItem)).toCharge(levelID);
                }
            }
        });
    }

    private void selectSignalDeviceAssets(final int requestCode) {
        // paramsMap is shared from the base class, so it is cleared first to keep keys from
        // earlier requests out of this one. Only the asset id is sent.
        this.paramsMap.clear();
        this.paramsMap.put("id", String.valueOf(this.assetsBean.getId()));
        // onRequestBefore shows the loading indicator, and each ending path (failure, error,
        // success) calls removeLoad, so the indicator is always taken down.
        APIAction.selectSignalDeviceAssets(this.mContext, this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onRequestBefore called!");
                AssetsDetailActivity.this.addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onFailure called!");
                AssetsDetailActivity.this.removeLoad();
            }

            @Override
            public void onSuccess(Response response, String data) {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onSuccess,result->" + data);
                AssetsDetailActivity.this.removeLoad();
                // The body is parsed twice. The first parse, as BaseResponse, checks the code: any
                // non-zero code toasts the server message and keeps the old asset. On 0, the body
                // is parsed again as AssetsDetailResponse, and its data replaces assetsBean.
                BaseResponse mResponse = JsonUtils.fromJson(data, BaseResponse.class);
                if (mResponse.getCode() != 0) {
                    Toast.makeText(AssetsDetailActivity.this.mContext, mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                AssetsDetailResponse mResponse2 = JsonUtils.fromJson(data, AssetsDetailResponse.class);
                AssetsDetailActivity.this.assetsBean = mResponse2.getData();
                // An edit result updates only the overview's child at index 2, which must be an
                // AssetsInfoFragment for this cast to hold, and leaves the device pages untouched.
                // A device change instead rebuilds the whole pager from the new device list.
                if (requestCode == REQUEST_CODE_EDIT_ASSETS) {
                    ((AssetsInfoFragment) ((AssetsOverviewFragment) AssetsDetailActivity.this.fragments.get(0)).getFragments().get(2)).updateView(AssetsDetailActivity.this.assetsBean);
                } else if (requestCode == REQUEST_CODE_MANAGE_DEVICE) {
                    AssetsDetailActivity.this.updateDeviceView();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onError called!");
                AssetsDetailActivity.this.removeLoad();
                // HTTP 401 starts a relogin; any other error code only clears the loading
                // indicator.
                if (response.code() == 401) {
                    AssetsDetailActivity.this.relogin();
                }
            }
        });
    }


    /**
     * Rebuilds the pages after the set of bound devices has changed. If no device remains, the
     * activity closes; onActivityResult has already set RESULT_OK, so the caller still learns of
     * the change.
     */
    private void updateDeviceView() {
        List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean> deviceList = this.assetsBean.getDeviceList();
        if (deviceList == null || deviceList.size() < 1) {
            finish();
            return;
        }
        this.fragments.clear();
        this.fragmentTitles.clear();

        // A new overview instance is built from the refreshed asset so that its data matches the
        // device pages that follow.
        this.fragments.add(AssetsOverviewFragment.getInstance(this.assetsBean));
        this.fragmentTitles.add(getString(R.string.overview));

        for (AssetsListResponse.DataBeanX.ListBean.DeviceListBean device : deviceList) {
            this.fragments.add(AssetsDeviceDetailFragment.getInstance(device.getId(), device.getTypeId(), device.getDeviceName(), device.getDeviceTypeName(), device.getGmtRealTimeData(), device.getDeviceGuid(), device.getNodeType()));

            String tabTitle = device.getDeviceName();
            if(tabTitle.length() >= 6){
                tabTitle = tabTitle.substring(0,6);
            }
            this.fragmentTitles.add(tabTitle);
        }
        // The adapter receives the rebuilt list, and the pager returns to the overview, because
        // the old page index may exceed the new device count.
        this.mAdapter.setFragments(this.fragments);
        this.mViewPager.setCurrentItem(0);
    }

    private void deleteAssets() {
        // The request is sent as a form-style body carrying only the asset id, rather than through
        // paramsMap as in the refetch.
        String body = "id=" + this.assetsBean.getId();
        APIAction.deleteAssets(this.mContext, this.mOkHttpHelper, body, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onRequestBefore called!");
                AssetsDetailActivity.this.addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onFailure called!");
                AssetsDetailActivity.this.removeLoad();
            }

            @Override
            public void onSuccess(Response response, String data) {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onSuccess,result->" + data);
                AssetsDetailActivity.this.removeLoad();
                BaseResponse mResponse = JsonUtils.fromJson(data, BaseResponse.class);
                // The server message is toasted whatever the code is. Only code 0 sets RESULT_OK
                // and closes this screen, so the caller can drop the deleted asset.
                Toast.makeText(AssetsDetailActivity.this.mContext, mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (mResponse.getCode() == 0) {
                    AssetsDetailActivity.this.setResult(RESULT_OK);
                    AssetsDetailActivity.this.finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(AssetsDetailActivity.this.TAG, "onError called!");
                AssetsDetailActivity.this.removeLoad();
                if (response.code() == 401) {
                    AssetsDetailActivity.this.relogin();
                }
            }
        });
    }

    /**
     * 导出
     */
    private void exportFile(int type) {
        // Builds a new export dialog on every call, so all fields start fresh. Type 1 follows the
        // Excel branch below and type 2 the PDF branch.
        View mPopupWindow = LayoutInflater.from(this.mContext).inflate(R.layout.layout_custom_popup_iot_export_assets, null);
        final AppCompatTextView mStartDateTime = (AppCompatTextView) mPopupWindow.findViewById(R.id.actv_start_date_time);
        final AppCompatTextView mEndDateTime = (AppCompatTextView) mPopupWindow.findViewById(R.id.actv_end_date_time);
        // The default range is the last seven days. The end is today at 23:59; then the calendar
        // moves back 7 on field 5 (Calendar.DATE), and the start is that day at 00:00. If today is
        // the 20th, the range runs from the 13th at 00:00 to the 20th at 23:59.
        Calendar mEndCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(this.DEFAULT_SHOWN_DAY_PATTERN);

        String mEndTime = sdf.format(mEndCalendar.getTime()) + " 23:59";
        mEndCalendar.add(5, -7);
        String mStartTime = sdf.format(mEndCalendar.getTime()) + " 00:00";
        mStartDateTime.setText(mStartTime);
        mEndDateTime.setText(mEndTime);
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes its choice into the text view. btn_ok later parses whatever
                // text is there with DEFAULT_SHOWN_PATTERN.
                PickerUtils.onDateTimePicker(AssetsDetailActivity.this, mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(AssetsDetailActivity.this, mEndDateTime);
            }
        });
        final TextView btn_today = mPopupWindow.findViewById(R.id.tv_today);
        final TextView btn_7_day = mPopupWindow.findViewById(R.id.tv_7_day);
        final TextView btn_30_day =  mPopupWindow.findViewById(R.id.tv_30_day);
        btn_today.setSelected(false);
        // The 7-day button starts selected because it matches the default range set above.
        btn_7_day.setSelected(true);
        btn_30_day.setSelected(false);

        // Text colour follows the selection: in dark mode all three buttons are white, and in
        // light mode only the selected button is white while the others are black. Each button
        // handler below repeats this rule for itself.
        if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        }else{
            btn_today.setTextColor(getResources().getColor(R.color.black));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }

        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                // Today: whatever the local names say, the start text gets today at 00:00 and the
                // end text gets today at 23:59.
                Calendar mCalendar = Calendar.getInstance();
                String fullEndTime =  new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(mCalendar.getTime()) + " 00:00";
                String fullStartTime = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(mCalendar.getTime()) + " 23:59";

                mStartDateTime.setText(fullEndTime);
                mEndDateTime.setText(fullStartTime);
            }
        });

        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);

                if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                // Same range as the default: the end is today at 23:59, and the start is seven
                // days back at 00:00.
                Calendar mCalendar = Calendar.getInstance();
                String fullEndTime =  new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(mCalendar.getTime()) + " 23:59";
                mCalendar.add(Calendar.DAY_OF_MONTH, -7);
                String fullStartTime = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(mCalendar.getTime()) + " 00:00";

                mStartDateTime.setText(fullStartTime);
                mEndDateTime.setText(fullEndTime);
            }
        });

        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);

                if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }

                // The end is today at 23:59, and the start is 30 days back at 00:00, so the range
                // spans 30 days plus almost a full day; btn_ok checks this span against its limit.
                Calendar mCalendar = Calendar.getInstance();
                String fullEndTime =  new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(mCalendar.getTime()) + " 23:59";
                mCalendar.add(Calendar.DAY_OF_MONTH, -30);
                String fullStartTime = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(mCalendar.getTime()) + " 00:00";

                mStartDateTime.setText(fullStartTime);
                mEndDateTime.setText(fullEndTime);
            }
        });
        final CheckBox cb_data_list = (CheckBox) mPopupWindow.findViewById(R.id.cb_data_list);
        final CheckBox cb_geo_position = (CheckBox) mPopupWindow.findViewById(R.id.cb_geo_position);
        final CheckBox cb_remark = (CheckBox) mPopupWindow.findViewById(R.id.cb_remark);
        final CheckBox cb_alarm = (CheckBox) mPopupWindow.findViewById(R.id.cb_alarm);


        LinearLayout ll_pdf_content = (LinearLayout) mPopupWindow.findViewById(R.id.ll_pdf_content);
        LinearLayout ll_data_interval = (LinearLayout) mPopupWindow.findViewById(R.id.ll_data_interval);
        final EditText et_interval = (EditText) mPopupWindow.findViewById(R.id.et_interval);
        // Excel (type 1) hides the PDF header fields and the interval input and shows the alarm
        // checkbox. PDF shows the header fields and the interval input and hides the alarm
        // checkbox.
        if (type == 1) {
            ll_pdf_content.setVisibility(View.GONE);
            ll_data_interval.setVisibility(View.GONE);
            cb_alarm.setVisibility(View.VISIBLE);
        } else {
            ll_pdf_content.setVisibility(View.VISIBLE);
            ll_data_interval.setVisibility(View.VISIBLE);
            cb_alarm.setVisibility(View.GONE);
        }
        final ContainsEmojiEditText et_orderNumber = (ContainsEmojiEditText) mPopupWindow.findViewById(R.id.et_orderNumber);
        final ContainsEmojiEditText et_sender = (ContainsEmojiEditText) mPopupWindow.findViewById(R.id.et_sender);
        final ContainsEmojiEditText et_carrier = (ContainsEmojiEditText) mPopupWindow.findViewById(R.id.et_carrier);
        final ContainsEmojiEditText et_receiver = (ContainsEmojiEditText) mPopupWindow.findViewById(R.id.et_receiver);
        final ContainsEmojiEditText et_content = (ContainsEmojiEditText) mPopupWindow.findViewById(R.id.et_content);

        final RadioButton rb_c = (RadioButton) mPopupWindow.findViewById(R.id.rb_c);
        final RadioButton rb_f = (RadioButton) mPopupWindow.findViewById(R.id.rb_f);

        // The two listeners keep the unit buttons exclusive: checking one unchecks the other.
        // Unchecking a button leaves the other as it is.
        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)rb_f.setChecked(false);
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { if(isChecked)rb_c.setChecked(false); }
        });
        final Button btn_cancel = (Button) mPopupWindow.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) mPopupWindow.findViewById(R.id.btn_ok);
        // The dialog is shown first, and then its window is restyled. The width becomes 90% of the
        // display width, for example 972 px on a 1080 px display, and the height wraps its
        // content.
        final MaterialDialog dialog = new MaterialDialog.Builder(this.mContext).customView(mPopupWindow, false).show();
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.9); // 宽度为屏幕宽度的90%
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度为自适应
        dialogWindow.setAttributes(lp);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks run before anything is sent. First, the span computed by
                // DateUtils.stringToLong must not exceed 31 * 86400 = 2678400. Second, once
                // seconds are appended, the end must be strictly later than the start. A failure
                // on either check toasts a message and keeps the dialog open.
                String startDayValue = mStartDateTime.getText().toString();
                String endDayValue = mEndDateTime.getText().toString();

                try {
                    long timelength = DateUtils.stringToLong(endDayValue, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startDayValue, DEFAULT_SHOWN_PATTERN);
                    if (timelength > 31 * 86400) {
                        Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Seconds are appended so that the whole end minute is included: "00:00"
                        // becomes "00:00:00" for the start, and "23:59" becomes "23:59:59" for the
                        // end.
                        startDayValue = startDayValue + ":00";
                        endDayValue = endDayValue + ":59";

                        AppLogger.i(TAG, "endDayValue->" + startDayValue + "----" + endDayValue);
                        if (!compareDate(startDayValue, endDayValue, "yyyy-MM-dd HH:mm:ss")) {
                            Toast.makeText(mContext, AssetsDetailActivity.this.getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The alarm checkbox value is read and sent for both export types, even though the
                // checkbox is hidden for PDF.
                boolean isExportDataList = cb_data_list.isChecked();
                boolean isExportGeoPosition = cb_geo_position.isChecked();
                boolean isExportRemark = cb_remark.isChecked();
                boolean isExportAlarm = cb_alarm.isChecked();
                int temperatureUnit = 1;//默认摄氏度
                // The unit becomes 2 only when the second radio button is checked; otherwise it
                // stays at the default of 1.
                if(rb_f.isChecked())temperatureUnit = 2;
                String orderNumber = et_orderNumber.getText().toString();
                String sender = et_sender.getText().toString();
                String carrier = et_carrier.getText().toString();
                String receiver = et_receiver.getText().toString();
                String content = et_content.getText().toString();

                Map<String, Object> map = new HashMap<>();
                map.put("assetId", assetsBean.getId());
                map.put("exportDataList", isExportDataList);
                map.put("exportGeoPosition", isExportGeoPosition);
                map.put("exportRemark", isExportRemark);
                map.put("exportAlarm", isExportAlarm);
                // The account id comes from preferences and falls back to 0 when the key is
                // absent.
                map.put("accountId", PreferenceUtils.getPrefInt(AssetsDetailActivity.this.mContext, "user_id_platform_new", 0));
                map.put("temperatureUnit",temperatureUnit);

                SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Timestamps are sent as strings of epoch seconds: the milliseconds from
                    // Date.getTime divided by 1000, so 1700000000000 ms becomes "1700000000".
                    map.put("startTimeStamp", String.valueOf(fullTimeFormat.parse(startDayValue).getTime() / 1000));
                    map.put("endTimeStamp", String.valueOf(fullTimeFormat.parse(endDayValue).getTime() / 1000));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Both export branches handle the response the same way. On code 0 the export
                // dialog closes and goDownLoadCenter is offered. A non-zero code toasts the server
                // message and leaves the dialog open so the user can retry.
                if (type == 1) {
                    //Excel
                    APIAction.exportExcelAssets(AssetsDetailActivity.this.mContext, AssetsDetailActivity.this.mOkHttpHelper, map, new BaseCallback<String>() {
                        @Override
                        public void onError(Response response, int code, Exception e) {
                            AppLogger.e(AssetsDetailActivity.this.TAG, "onError called", e);
                            AssetsDetailActivity.this.removeLoad();
                            if (response.code() == 401) {
                                AssetsDetailActivity.this.relogin();
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.e(AssetsDetailActivity.this.TAG, "onFailure called", e);
                            AssetsDetailActivity.this.removeLoad();
                        }

                        @Override
                        public void onRequestBefore() {
                            AssetsDetailActivity.this.addLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(AssetsDetailActivity.this.TAG, "result->" + result);
                            AssetsDetailActivity.this.removeLoad();
                            BaseResponse mResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            if (mResponse.getCode() != 0) {
                                Toast.makeText(AssetsDetailActivity.this.mContext, mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            dialog.dismiss();
                            goDownLoadCenter();
                        }

                    });
                } else if (type == 2) {
                    //PDF
                    String dataInterval = et_interval.getText().toString();
                    // PDF requires a non-empty data interval. The interval and the header texts
                    // are added only for PDF, and header fields left blank are sent as empty
                    // strings.
                    if (TextUtils.isEmpty(dataInterval)) {
                        Toast.makeText(AssetsDetailActivity.this.mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    map.put("dataInterval", dataInterval);
                    map.put("orderNumber", orderNumber);
                    map.put("sender", sender);
                    map.put("carrier", carrier);
                    map.put("receiver", receiver);
                    map.put("content", content);

                    APIAction.exportPDFAssets(AssetsDetailActivity.this.mContext, AssetsDetailActivity.this.mOkHttpHelper, map, new BaseCallback<String>() {
                        @Override
                        public void onError(Response response, int code, Exception e) {
                            AppLogger.e(AssetsDetailActivity.this.TAG, "onError called", e);
                            AssetsDetailActivity.this.removeLoad();
                            if (response.code() == 401) {
                                AssetsDetailActivity.this.relogin();
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.e(AssetsDetailActivity.this.TAG, "onFailure called", e);
                            AssetsDetailActivity.this.removeLoad();
                        }

                        @Override
                        public void onRequestBefore() {
                            AssetsDetailActivity.this.addLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(AssetsDetailActivity.this.TAG, "result->" + result);
                            AssetsDetailActivity.this.removeLoad();
                            BaseResponse mResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            if (mResponse.getCode() != 0) {
                                Toast.makeText(AssetsDetailActivity.this.mContext, mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            dialog.dismiss();
                            goDownLoadCenter();
                        }

                    });
                }
            }
        });
    }

    /**
     * Confirms that the export request was accepted. The positive button opens the download
     * center, and autoDismiss closes this dialog on any button.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(this.mContext).title(R.string.dialog_title_request_success).content(R.string.dialog_content_go_download_center).positiveText(R.string.go_view).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                AssetsDetailActivity.this.startActivity(new Intent(AssetsDetailActivity.this.mContext, DownloadCenterActivity.class));
            }
        }).autoDismiss(true).show();
    }

    /**
     * Returns true only when s2 is strictly later than s1 under the given format, so equal times
     * give false. If either string fails to parse, the error is logged and the method returns
     * false, which btn_ok reports with the timeLimit toast.
     */
    public boolean compareDate(String s1, String s2, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            Date start = sdf.parse(s1);
            return sdf.parse(s2).getTime() > start.getTime();
        } catch (Exception e) {
            AppLogger.e(this.TAG, e.getLocalizedMessage(), e);
            return false;
        }
    }
}
