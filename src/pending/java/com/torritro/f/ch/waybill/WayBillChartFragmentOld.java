/*
 * Loads one waybill device's readings for the waybill's time span, draws them in up to three line
 * charts and offers Excel or PDF export. onCreate copies the waybill into fields. onCreateView
 * builds the views once through initView, then calls getDeviceChartDataList when a start time
 * exists. A successful load fills allDataList, the per-probe rows of dataArray and the shared
 * labels of timeArray. initProb then groups probes by unit and selects them all, and
 * updateTemChart, updateHumChart and updateOtherChart draw each group through
 * LineChartManagerNew2. Toggling a tag rewrites that group's selection and redraws only its chart,
 * while export runs through exportFile and, on success, goDownLoadCenter.
 */
package com.torritro.f.ch.waybill;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew2;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Shows one waybill device's readings between the waybill's start and end times. Readings are
 * split into temperature (℃/℉), humidity (%RH) and other-unit charts, with tags to pick probes,
 * and can be exported as Excel or PDF.
 */
public class WayBillChartFragmentOld extends BaseFragment {

    /**
     * Root view, inflated on the first onCreateView and kept for later calls. initView and
     * getDeviceChartDataList find their child views through it. exportFile and the tag adapters
     * declare their own locals named view, which hide this field inside them.
     */
    private View view;

    /**
     * Message shown in place of the charts when there is no start time or the response holds no
     * probes. A load that brings probes hides it again.
     */
    private TextView tv_empty;

    /**
     * Set only in onCreate from the arguments bundle. exportFile reads its record interval for the
     * dialog text.
     */
    private WayBillDTO waybill;

    /**
     * Sent with typeId as deviceId and deviceTypeId in the chart request. The export request sends
     * deviceId alone, as a number rather than a string.
     */
    private long deviceId;
    private long typeId;
    /**
     * Waybill start in yyyy-MM-dd HH:mm:ss form, the pattern both request builders parse. When it
     * is empty, onCreateView requests no data at all.
     */
    private String startTime;
    /**
     * Waybill end. When empty it is replaced with the current time before any request, so both
     * parsers always get an end value.
     */
    private String endTime;
    /**
     * deviceName and deviceGuid only feed the two header lines that initView fills.
     */
    private String deviceName;
    private String deviceGuid;
    private String sender;
    private String receiver;
    private String goodsName;

    /**
     * Each ll_probe_* row is shown while its group has at least one probe and hidden otherwise.
     * initProb and the matching update method both set this.
     */
    private LinearLayout ll_probe_tem;
    /**
     * Tag row whose adapter draws temProbeList. Its select listener keeps temProbeSelectList and
     * the temperature chart in step.
     */
    private TagFlowLayout tfl_tem;
    private LinearLayout ll_probe_hum;
    private TagFlowLayout tfl_hum;
    private LinearLayout ll_probe_other;
    private TagFlowLayout tfl_other;
    /**
     * The three charts show the no-data text set in initView until an update method draws into
     * them, or again after a clear that leaves nothing selected.
     */
    private LineChart mLineChartTem;
    private LineChart mLineChartHum;
    private LineChart mLineChartOther;
    /**
     * Row i holds the value strings of allDataList.get(i), one per reading.
     */
    private List<List<String>> dataArray = new ArrayList<>();
    /**
     * Time labels taken from the first probe only, shared by all three charts.
     */
    private List<String> timeArray = new ArrayList<>();
    /**
     * Filled in onCreateView from startTime and endTime with the seconds cut off. The date pickers
     * later write into these texts only.
     */
    private AppCompatTextView mStartDateTime;// 开始时间
    private AppCompatTextView mEndDateTime;// 结束时间
    /**
     * ℃ and ℉ probes, kept in the order they appear in allDataList. Tag positions and
     * temProbeSelectList entries are indexes into this list.
     */
    private List<DeviceDataChartResponse.DataBean> temProbeList = new ArrayList<>();
    /**
     * Positions in temProbeList that are currently selected. The hum and other select lists follow
     * the same rule for their own groups.
     */
    private List<Integer> temProbeSelectList = new ArrayList<>();
    /**
     * %RH probes in response order; humProbeSelectList indexes into this list.
     */
    private List<DeviceDataChartResponse.DataBean> humProbeList = new ArrayList<>();
    private List<Integer> humProbeSelectList = new ArrayList<>();
    /**
     * Probes with a non-empty unit that is neither ℃, ℉ nor %RH, in response order;
     * otherProbeSelectList indexes into this list.
     */
    private List<DeviceDataChartResponse.DataBean> otherProbeList = new ArrayList<>();
    private List<Integer> otherProbeSelectList = new ArrayList<>();
    /**
     * Probes from the last successful response, in response order. Row i of dataArray and the
     * grouping done by initProb both follow this order.
     */
    private List<DeviceDataChartResponse.DataBean> allDataList = new ArrayList<>();
    /**
     * Opens the export type list set up in initView.
     */
    private Button btn_export;
    /**
     * Hidden in onCreateView when the waybill has no start time, so export cannot be started
     * without data.
     */
    private LinearLayout ll_export;
    /**
     * Holds the chart page that initView adds. It is hidden whenever tv_empty is shown, and shown
     * again by a load that brings probes.
     */
    private ScrollView sv_chart;
    private TextView tv_deviceName;
    private TextView tv_deviceGuid;

    /**
     * Shows the export options dialog and sends the request. Type 1 goes to APIAction.exportExcel
     * and type 2 to exportPdf; any other type sends nothing. The time range comes from the
     * startTime and endTime fields, not from the picker texts.
     */
    private void exportFile(int type) {
        // The dialog content is inflated without a parent, so its width comes from the window
        // attributes set further down rather than from its root layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_iot_export, null);
        // Each box is read only when OK is pressed. Its starting checked state comes from the
        // layout.
        CheckBox cb_data_list = view.findViewById(R.id.cb_data_list);
        CheckBox cb_geo_position = view.findViewById(R.id.cb_geo_position);
        CheckBox cb_remark = view.findViewById(R.id.cb_remark);
        CheckBox cb_alarm = view.findViewById(R.id.cb_alarm);
        CheckBox cb_simple = view.findViewById(R.id.cb_simple);
        LinearLayout pdfContentLayout = view.findViewById(R.id.ll_pdf_content);
        LinearLayout simpleLayout = view.findViewById(R.id.ll_simple);
        LinearLayout dataIntervalLayout = view.findViewById(R.id.ll_data_interval);
        EditText et_interval = view.findViewById(R.id.et_interval);
        TextView tv_current_interval = view.findViewById(R.id.tv_current_interval);
        // The waybill's record interval is shown after a fixed prefix as plain text. The value
        // sent for PDF is whatever is typed into et_interval, not this one.
        tv_current_interval.setText("x  " + waybill.getRecordInterval());

        // Excel offers the alarm box. PDF offers the content fields, a data interval and the
        // simple layout instead. Hidden boxes are still read on OK, so their states go into the
        // request.
        if (type == 1) {
            pdfContentLayout.setVisibility(View.GONE);
            dataIntervalLayout.setVisibility(View.GONE);
            cb_alarm.setVisibility(View.VISIBLE);
            simpleLayout.setVisibility(View.GONE);
        } else {
            pdfContentLayout.setVisibility(View.VISIBLE);
            dataIntervalLayout.setVisibility(View.VISIBLE);
            simpleLayout.setVisibility(View.VISIBLE);
            cb_alarm.setVisibility(View.GONE);
        }
        // These text boxes are read on OK and sent only with the PDF request. The Excel request
        // ignores them even when something was typed.
        ContainsEmojiEditText et_orderNumber = view.findViewById(R.id.et_orderNumber);
        ContainsEmojiEditText et_sender = view.findViewById(R.id.et_sender);
        ContainsEmojiEditText et_carrier = view.findViewById(R.id.et_carrier);
        ContainsEmojiEditText et_receiver = view.findViewById(R.id.et_receiver);
        ContainsEmojiEditText et_content = view.findViewById(R.id.et_content);
        // Their starting states come from the layout, and OK reads only rb_f to pick the unit.
        RadioButton rb_c = view.findViewById(R.id.rb_c);
        RadioButton rb_f = view.findViewById(R.id.rb_f);
        // The two unit buttons are kept mutually exclusive here: checking one unchecks the other.
        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rb_c.setChecked(false);
                }
            }
        });
        // Both buttons belong to the custom view, so the dialog itself gets no action buttons from
        // the builder.
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        Button okButton = view.findViewById(R.id.btn_ok);
        // show() runs before the window attributes below are changed. The width change then
        // reaches the already showing window through setAttributes.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        // With cancelable set, the back key can close the dialog without sending anything.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        // The width is taken from the activity's default display in pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 90% of the display width, e.g. 972 px on a 1080 px wide display. Its
        // height follows the content.
        params.width = (int) (display.getWidth() * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        // Cancel only dismisses. Nothing is sent, and typed values go away with the dialog.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Each press builds a fresh map from the current box states, so a retry after a failed
        // request sends what is on screen at that moment.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isExportDataList = cb_data_list.isChecked();
                boolean isExportGeoPosition = cb_geo_position.isChecked();
                boolean isExportRemark = cb_remark.isChecked();
                boolean isExportAlarm = cb_alarm.isChecked();
                boolean isExportSimple = cb_simple.isChecked();
                int temperatureType;
                // temperatureUnit is 2 when rb_f is checked and 1 otherwise, so with neither
                // button checked, 1 is sent.
                if (rb_f.isChecked()) {
                    temperatureType = 2;
                } else {
                    temperatureType = 1;
                }
                String orderNumber = et_orderNumber.getText().toString();
                String sender = et_sender.getText().toString();
                String carrier = et_carrier.getText().toString();
                String receiver = et_receiver.getText().toString();
                String content = et_content.getText().toString();
                // A local map, separate from the paramsMap that getDeviceChartDataList clears and
                // reuses, so exporting leaves the chart request's parameters alone.
                Map<String, Object> paramsMap = new HashMap<>();
                // deviceId goes in as a long here, while getDeviceChartDataList sends it as a
                // string.
                paramsMap.put("deviceId", deviceId);
                paramsMap.put("exportDataList", isExportDataList);
                paramsMap.put("exportGeoPosition", isExportGeoPosition);
                paramsMap.put("exportRemark", isExportRemark);
                paramsMap.put("exportAlarm", isExportAlarm);
                paramsMap.put("temperatureUnit", temperatureType);
                // Times are parsed in the device's default time zone and sent as whole seconds. If
                // either string fails to parse, its key is left out and the request still goes
                // ahead.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Example: a startTime that parses to 1,700,000,000,500 ms is sent as
                    // "1700000000". Integer division drops the part below one second.
                    paramsMap.put("startTimeStamp", String.valueOf(format.parse(startTime).getTime() / 1000));
                    // If startTime parses but endTime does not, startTimeStamp is already in the
                    // map and only endTimeStamp is missing.
                    paramsMap.put("endTimeStamp", String.valueOf(format.parse(endTime).getTime() / 1000));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // type is the number chosen in the export list. Type 1 sends the shared keys
                // alone, and type 2 adds the PDF keys below.
                if (type == 1) {
                    // onRequestBefore shows the loading indicator, and each of the three outcome
                    // callbacks below removes it.
                    APIAction.exportExcel(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            // A failed request only removes the indicator. The dialog stays open
                            // and no message is shown.
                            removeLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            removeLoad();
                            // The body is read only as BaseResponse, since the export result
                            // itself is fetched from the download center.
                            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            // The dialog closes only on code 0. On any other code the server
                            // message is shown and the dialog stays open for another try.
                            if (baseResponse.getCode() != 0) {
                                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                // The export dialog is closed before the download-center prompt
                                // opens, so only the prompt stays on screen.
                                goDownLoadCenter();
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            removeLoad();
                            // A 401 hands off to relogin. Other errors only remove the loading
                            // indicator and leave the dialog open.
                            if (response.code() == 401) {
                                relogin();
                            }
                        }
                    });
                } else if (type == 2) {
                    // Read only on the PDF path, since the interval row is hidden for Excel.
                    String dataInterval = et_interval.getText().toString();
                    // An empty interval stops here with a toast. The dialog stays open and no
                    // request is made.
                    if (TextUtils.isEmpty(dataInterval)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The interval is sent as typed; only emptiness is checked.
                    paramsMap.put("dataInterval", dataInterval);
                    // These five text fields are sent as typed, including when they are empty.
                    paramsMap.put("orderNumber", orderNumber);
                    paramsMap.put("sender", sender);
                    paramsMap.put("carrier", carrier);
                    paramsMap.put("receiver", receiver);
                    paramsMap.put("content", content);
                    // simple carries cb_simple's state. The Excel request never gets this key.
                    paramsMap.put("simple", isExportSimple);
                    // Same callback handling as the Excel request. Code 0 closes the dialog and
                    // opens the download-center prompt, and any other code shows the server
                    // message.
                    APIAction.exportPdf(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            removeLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            removeLoad();
                            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            if (baseResponse.getCode() != 0) {
                                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                goDownLoadCenter();
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            // As for Excel, a 401 hands off to relogin and other errors leave the
                            // dialog open.
                            removeLoad();
                            if (response.code() == 401) {
                                relogin();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The waybill goes in the arguments bundle under "waybill", which onCreate reads back, so
     * instances should come from here.
     */
    public static WayBillChartFragmentOld getInstance(WayBillDTO waybill) {
        // The WayBillDTO goes into the bundle as a Serializable, so the DTO class has to stay
        // Serializable for this to work.
        WayBillChartFragmentOld fragment = new WayBillChartFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybill", waybill);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shown after a successful export request. Its single positive button opens
     * DownloadCenterActivity, and closing it any other way stays on this screen.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Opens the download center with the hosting activity as the Intent's
                        // context.
                        startActivity(new Intent(getActivity(), DownloadCenterActivity.class));
                    }
                })
                .cancelable(true).show();
    }

    /**
     * Sorts allDataList into temperature (℃ or ℉), humidity (%RH) and other probes, and selects
     * every probe in each group. Probes with an empty or null unit code join no group here. A
     * select list holds positions inside its own group list, not in allDataList. With units [℃,
     * %RH, ℃], temperature gets positions 0 and 1, and humidity gets 0.
     */
    private void initProb() {
        // All six lists are emptied first, so a second load keeps no probes or selections from the
        // first.
        temProbeList.clear();
        temProbeSelectList.clear();
        humProbeList.clear();
        humProbeSelectList.clear();
        otherProbeList.clear();
        otherProbeSelectList.clear();

        // Each counter ends equal to its list's size and is the next position to hand out, so
        // select lists hold 0, 1, 2 and so on.
        int temProbeNum = 0;
        int humProbeNum = 0;
        int otherProbeNum = 0;
        for (int i = 0; i < allDataList.size(); i++) {
            DeviceDataChartResponse.DataBean dataBean = allDataList.get(i);
            String unitCode = dataBean.getUnitCode();
            // The same non-empty test appears in each update method, so they rebuild data rows in
            // exactly the groups made here.
            if (!TextUtils.isEmpty(unitCode)) {
                // The comparison is exact. A unit such as "%rh" or "°C" written another way falls
                // into the other group.
                if (unitCode.equals("℃") || unitCode.equals("℉")) {
                    temProbeList.add(dataBean);
                    temProbeSelectList.add(temProbeNum);
                    temProbeNum++;
                } else if (unitCode.equals("%RH")) {
                    humProbeList.add(dataBean);
                    humProbeSelectList.add(humProbeNum);
                    humProbeNum++;
                } else {
                    otherProbeList.add(dataBean);
                    otherProbeSelectList.add(otherProbeNum);
                    otherProbeNum++;
                }
            }
        }

        // Each tag row is given the full set, so every probe starts selected. A group with no
        // probes has its whole row hidden.
        Set<Integer> selectTemSet = new HashSet<>(temProbeSelectList);
        // setSelectedList is given the group's full position range, 0 to n-1, as a HashSet.
        tfl_tem.getAdapter().setSelectedList(selectTemSet);
        if (temProbeNum > 0) {
            ll_probe_tem.setVisibility(View.VISIBLE);
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }
        Set<Integer> selectHumSet = new HashSet<>(humProbeSelectList);
        tfl_hum.getAdapter().setSelectedList(selectHumSet);
        if (humProbeNum > 0) {
            ll_probe_hum.setVisibility(View.VISIBLE);
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }
        Set<Integer> selectOtherSet = new HashSet<>(otherProbeSelectList);
        tfl_other.getAdapter().setSelectedList(selectOtherSet);
        if (otherProbeNum > 0) {
            ll_probe_other.setVisibility(View.VISIBLE);
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tags, charts, date pickers and export button once for the cached root view. It
     * also stores the screen size in the static Utils.displayWidth and displayHeight.
     */
    private void initView() {
        //获取保存的显示信息
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm with the default display's size in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Utils.displayWidth and displayHeight are static fields, so this write is what any other
        // reader of them sees once this fragment's views are built.
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;
        // A missing waybill end is treated as the current time in yyyy-MM-dd HH:mm:ss form, the
        // format the request parser expects.
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        //温度和湿度的相同
        View view1 = View.inflate(getActivity(), R.layout.chart_page_temp_and_hum, null);
        // sv_chart belongs to the fragment's own layout, which the root view already holds.
        sv_chart = view.findViewById(R.id.sv_chart);
        // The charts and tags below are looked up on the root view. Views inside view1 are
        // reachable through view.findViewById only after this addView.
        sv_chart.addView(view1);
        mLineChartTem = view.findViewById(R.id.lc_temp);
        // Each chart gets the same no-data text, which shows until data is drawn into it.
        mLineChartTem.setNoDataText(getString(R.string.tv_no_data));
        mLineChartHum = view.findViewById(R.id.lc_hum);
        mLineChartHum.setNoDataText(getString(R.string.tv_no_data));
        mLineChartOther = view.findViewById(R.id.lc_other);
        mLineChartOther.setNoDataText(getString(R.string.tv_no_data));
        tv_empty = view.findViewById(R.id.tv_empty);
        //温度标签
        ll_probe_tem = view.findViewById(R.id.ll_probe_tem);
        // The adapter wraps temProbeList, the same list object that initProb refills on each load.
        tfl_tem = view.findViewById(R.id.tfl_tem);
        tfl_tem.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(temProbeList) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                // Inflated with tfl_tem as the parent for layout params but not attached. The
                // returned view is handed back to the tag layout.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_tem, false);
                // tv_tag carries the colour background and tv_tag_2 the probe name.
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                // Tag backgrounds exist only for positions 0 to 7; a ninth or later tag keeps the
                // background from item_flow_tag.
                switch (position) {
                    case 0:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 1:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 2:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 3:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 4:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 5:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 6:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 7:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                }
                TextView tv = view.findViewById(R.id.tv_tag_2);
                tv.setText(dataBean.getProbeName());
                // The text colour list is chosen on each bind from the app-wide dark-mode flag. If
                // parsing it fails, the tag keeps the layout's text colour.
                boolean darkMode = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkMode) {
                    // The colour list is read from an XML resource under drawable. createFromXml
                    // builds the state-based colours that the tag text switches between.
                    XmlResourceParser xmlTextColor = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList mColorStatList = ColorStateList.createFromXml(getResources(), xmlTextColor);
                        if (mColorStatList != null) {
                            tv.setTextColor(mColorStatList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlTextColor = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList mColorStatList = ColorStateList.createFromXml(getResources(), xmlTextColor);
                        if (mColorStatList != null) {
                            tv.setTextColor(mColorStatList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return view;
            }

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }

        });

        //温度标签点击监听
        tfl_tem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // The selection set is copied into temProbeSelectList and the chart is redrawn at once.
        // The list takes the set's iteration order.
        tfl_tem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                temProbeSelectList.clear();
                for (Integer i : selectPosSet) {
                    temProbeSelectList.add(i);
                }
                updateTemChart();
            }
        });
        //湿度标签
        ll_probe_hum = view.findViewById(R.id.ll_probe_hum);
        // The humidity tag row mirrors the temperature one, with its own list, selection and
        // chart.
        tfl_hum = view.findViewById(R.id.tfl_hum);
        tfl_hum.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(humProbeList) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_hum, false);
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                // Humidity tag backgrounds run from flow_chart_color_8 at position 0 down to
                // flow_chart_color_1 at position 7, the reverse of the temperature tags. Positions
                // from 8 on keep the layout background.
                switch (position) {
                    case 0:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 1:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 2:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 3:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 4:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 5:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 6:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 7:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                }
                TextView tv = view.findViewById(R.id.tv_tag_2);
                tv.setText(dataBean.getProbeName());
                // Dark mode is checked on each bind, as for the temperature tags.
                boolean darkMode = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkMode) {
                    XmlResourceParser xmlTextColor = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList mColorStatList = ColorStateList.createFromXml(getResources(), xmlTextColor);
                        if (mColorStatList != null) {
                            tv.setTextColor(mColorStatList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlTextColor = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList mColorStatList = ColorStateList.createFromXml(getResources(), xmlTextColor);
                        if (mColorStatList != null) {
                            tv.setTextColor(mColorStatList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return view;
            }

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }

        });

        //湿度标签点击监听
        tfl_hum.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // As for temperature, the chosen positions replace humProbeSelectList and only the
        // humidity chart is redrawn.
        tfl_hum.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                humProbeSelectList.clear();
                for (Integer i : selectPosSet) {
                    humProbeSelectList.add(i);
                }
                updateHumChart();
            }
        });
        //其它标签
        ll_probe_other = view.findViewById(R.id.ll_probe_other);
        // The other-unit tag row follows the same pattern with otherProbeList.
        tfl_other = view.findViewById(R.id.tfl_other);
        tfl_other.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(otherProbeList) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_other, false);
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                // Other-tag backgrounds start with flow_chart_color_4 at position 0 and count down
                // to 1 at position 3. They then run from 8 down to 5 for positions 4 to 7.
                switch (position) {
                    case 0:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 1:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 2:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 3:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 4:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 5:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 6:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 7:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                }
                TextView tv = view.findViewById(R.id.tv_tag_2);
                tv.setText(dataBean.getProbeName());
                boolean darkMode = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkMode) {
                    XmlResourceParser xmlTextColor = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList mColorStatList = ColorStateList.createFromXml(getResources(), xmlTextColor);
                        if (mColorStatList != null) {
                            tv.setTextColor(mColorStatList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlTextColor = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList mColorStatList = ColorStateList.createFromXml(getResources(), xmlTextColor);
                        if (mColorStatList != null) {
                            tv.setTextColor(mColorStatList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return view;
            }

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }

        });

        //其它标签点击监听
        tfl_other.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // The chosen positions replace otherProbeSelectList, and only the other-unit chart is
        // redrawn.
        tfl_other.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                otherProbeSelectList.clear();
                for (Integer i : selectPosSet) {
                    otherProbeSelectList.add(i);
                }
                updateOtherChart();
            }
        });

        mStartDateTime = view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = view.findViewById(R.id.actv_end_date_time);
        // The start picker opens on the start text. Its result is shown there only.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes only into this text view. startTime and endTime, used by the
                // data request and the export, stay unchanged.
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise for the end time: only mEndDateTime's text changes.
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });
        btn_export = view.findViewById(R.id.btn_export);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the export types from R.array.select_export_type. A pick is turned into
                // the type number that exportFile expects.
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_export_type)
                        .titleGravity(GravityEnum.CENTER)
                        .items(R.array.select_export_type)
                        .itemsGravity(GravityEnum.CENTER)
                        .widgetColor(R.color.colorPrimary)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Item 0 exports Excel (type 1) and item 1 exports PDF (type 2).
                                // This order must match R.array.select_export_type.
                                switch (which) {
                                    case 0:
                                        exportFile(1);
                                        break;
                                    case 1:
                                        exportFile(2);
                                        break;
                                }
                            }
                        })
                        .show();
            }
        });
        // Hidden by onCreateView when the waybill has no start time.
        ll_export = view.findViewById(R.id.ll_export);
        tv_deviceName = view.findViewById(R.id.tv_deviceName);
        // deviceName and deviceGuid come from onCreate, which runs before this.
        tv_deviceName.setText(getString(R.string.link_device) + "：" + deviceName);
        tv_deviceGuid = view.findViewById(R.id.tv_deviceGuid);
        // The GUID follows the label string directly with no separator added here, unlike the name
        // line, which adds a full-width colon.
        tv_deviceGuid.setText(getString(R.string.device_guid_2) + deviceGuid);
    }

    /**
     * Same flow as updateTemChart, for %RH probes.
     */
    private void updateHumChart() {
        // When the response had no humidity probe, the tag row is hidden and the chart is left as
        // it was.
        if (humProbeList.size() > 0) {
            //显示可选显示的标签
            List<List<String>> humDataList = new ArrayList<>();
            // Rows are picked from dataArray with the same %RH test that initProb used, so
            // position k here is the row of humProbeList position k.
            for (int i = 0; i < allDataList.size(); i++) {
                String code = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(code) && code.equals("%RH")) {
                    humDataList.add(dataArray.get(i));
                }
            }
            List<List<String>> humList = new ArrayList<>();
            for (int i = 0; i < humProbeSelectList.size(); i++) {
                // Example: the selection [1] gives only humDataList[1], and [2, 0] gives rows 2
                // and 0 in that order.
                humList.add(humDataList.get(humProbeSelectList.get(i)));
            }
            ll_probe_hum.setVisibility(View.VISIBLE);
            // The axes and data are reset as in updateTemChart before anything is drawn.
            mLineChartHum.getAxisLeft().resetAxisMinimum();
            mLineChartHum.getAxisLeft().resetAxisMaximum();
            mLineChartHum.getAxisLeft().resetLabels();
            mLineChartHum.getAxisRight().resetAxisMinimum();
            mLineChartHum.getAxisRight().resetAxisMaximum();
            mLineChartHum.getAxisRight().resetLabels();
            mLineChartHum.clear();
            if (humProbeSelectList.size() > 0) {
                List<List<Float>> humalldata = new ArrayList<>();
                if (humProbeSelectList.size() < 2) {
                    // i starts as the probe's position in humProbeList and is raised to 1-based
                    // before the colour switch.
                    int i = humProbeSelectList.get(0);

                    List<Float> onedata = new ArrayList<>();
                    List<List<String>> humList2 = new ArrayList<>();
                    // humList holds one row on this path, so index 0 is the selected probe's
                    // readings.
                    List<String> data = humList.get(0);
                    // A selected probe with no readings leaves the chart cleared.
                    if (data.size() > 0) {
                        humList2.add(data);
                        for (int k = 0; k < data.size(); k++) {
                            if (!TextUtils.isEmpty(data.get(k)) && !data.get(k).equals("-") && FormatCheckUtil.isNumber(data.get(k))) {
                                // Only readings that passed the empty, "-" and number checks reach
                                // parseFloat.
                                float humValue = Float.parseFloat(data.get(k));
                                // Only this single-probe path raises negative humidity readings to
                                // 0; the multi-probe path below draws them as read.
                                if (humValue < 0) {
                                    humValue = 0;
                                }
                                onedata.add(humValue);
                            } else {
                                onedata.add(Float.NaN);
                            }
                        }
                        // The bean is fetched with the 0-based position, before i is raised.
                        DeviceDataChartResponse.DataBean dataBean = humProbeList.get(i);
                        List<DeviceDataChartResponse.DataBean> listdata = new ArrayList<>();
                        listdata.add(dataBean);
                        i = i + 1;

                        int chartColor = 0;
                        // Humidity colours run in reverse: position 1 takes linechart_legend8 and
                        // position 8 takes legend1. This mirrors the reversed flow_chart_color
                        // order of the humidity tags.
                        switch (i) {
                            case 1:
                                chartColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 2:
                                chartColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 3:
                                chartColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 4:
                                chartColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 5:
                                chartColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 6:
                                chartColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 7:
                                chartColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 8:
                                chartColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                        }
                        // The manager receives the one probe, its single row and the shared
                        // timeArray labels. showLineChartNew2 then draws onedata in chartColor.
                        LineChartManagerNew2 lineChartManagerNew2 = new LineChartManagerNew2(getActivity(), mLineChartHum, listdata, humList2, timeArray);
                        lineChartManagerNew2.showLineChartNew2(onedata, dataBean, chartColor);
                        lineChartManagerNew2.setDescription("");
                    }
                } else {
                    // Each selected row becomes a float series in selection order, with readings
                    // that cannot be parsed stored as NaN.
                    for (int k = 0; k < humList.size(); k++) {
                        List<String> data = humList.get(k);
                        List<Float> onedata = new ArrayList<>();
                        for (int j = 0; j < data.size(); j++) {
                            if (!TextUtils.isEmpty(data.get(j)) && !data.get(j).equals("-") && FormatCheckUtil.isNumber(data.get(j))) {
                                onedata.add(Float.parseFloat(data.get(j)));
                            } else {
                                onedata.add(Float.NaN);
                            }
                        }
                        // A probe with no readings gives an empty series and is left out, so
                        // humalldata can hold fewer series than are selected.
                        if (onedata.size() > 0) {
                            humalldata.add(onedata);
                        }
                    }
                    List<DeviceDataChartResponse.DataBean> listdata = new ArrayList<>();
                    List<String> legendList = new ArrayList<>();
                    List<Integer> chartcolor = new ArrayList<>();
                    // If every selected probe was empty, nothing is drawn and the cleared chart
                    // stays.
                    if (humalldata.size() > 0) {
                        for (int i = 0; i < humProbeSelectList.size(); i++) {
                            // listdata gets every selected probe, empty ones included, while
                            // legendList and chartcolor skip empty ones. This keeps legend names
                            // and colours in the same order as the series in humalldata.
                            listdata.add(humProbeList.get(humProbeSelectList.get(i)));
                            if (humList.get(i).size() == 0) {
                                continue;
                            }
                            legendList.add(humProbeList.get(humProbeSelectList.get(i)).getProbeName());
                            // Colour follows the 1-based group position, reversed as on the
                            // single-probe path. A position past 8 adds no colour, so chartcolor
                            // can then be shorter than legendList.
                            switch (humProbeSelectList.get(i) + 1) {
                                case 1:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 2:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 3:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 4:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 5:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 6:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 7:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 8:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                            }
                        }
                        // The manager gets all selected rows, empty ones included, while the
                        // series list passed next holds only the non-empty ones.
                        LineChartManagerNew2 lineChartManagerNew2 = new LineChartManagerNew2(getActivity(), mLineChartHum, listdata, humList, timeArray);
                        lineChartManagerNew2.showLineChartNew(humalldata, legendList, chartcolor);
                        lineChartManagerNew2.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as updateTemChart, for probes whose unit is neither ℃, ℉ nor %RH.
     */
    private void updateOtherChart() {
        // When no other-unit probe came back, the tag row is hidden and the chart is left as it
        // was.
        if (otherProbeList.size() > 0) {
            //显示可选显示的标签
            List<List<String>> otherDataList = new ArrayList<>();
            // The unit must be non-empty and none of %RH, ℃ or ℉, the same test as initProb, so
            // positions match otherProbeList.
            for (int i = 0; i < allDataList.size(); i++) {
                String code = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(code)) {
                    if (!code.equals("%RH") && !code.equals("℃") && !code.equals("℉")) {
                        otherDataList.add(dataArray.get(i));
                    }
                }
            }
            List<List<String>> otherList = new ArrayList<>();
            for (int i = 0; i < otherProbeSelectList.size(); i++) {
                // Each selected position picks its row from otherDataList, in selection order.
                otherList.add(otherDataList.get(otherProbeSelectList.get(i)));
            }
            ll_probe_other.setVisibility(View.VISIBLE);
            // The axes and data are reset as in updateTemChart before anything is drawn.
            mLineChartOther.getAxisLeft().resetAxisMinimum();
            mLineChartOther.getAxisLeft().resetAxisMaximum();
            mLineChartOther.getAxisLeft().resetLabels();
            mLineChartOther.getAxisRight().resetAxisMinimum();
            mLineChartOther.getAxisRight().resetAxisMaximum();
            mLineChartOther.getAxisRight().resetLabels();
            mLineChartOther.clear();
            if (otherProbeSelectList.size() > 0) {
                List<List<Float>> otheralldata = new ArrayList<>();
                if (otherProbeSelectList.size() < 2) {
                    int i = otherProbeSelectList.get(0);

                    List<Float> onedata = new ArrayList<>();
                    // On this path humList2 holds the one other-unit row, not humidity data.
                    List<List<String>> humList2 = new ArrayList<>();
                    List<String> data = otherList.get(0);
                    if (data.size() > 0) {
                        humList2.add(data);
                        for (int k = 0; k < data.size(); k++) {
                            if (!TextUtils.isEmpty(data.get(k)) && !data.get(k).equals("-") && FormatCheckUtil.isNumber(data.get(k))) {
                                // Unlike the single-probe humidity path, negative values are drawn
                                // as read.
                                onedata.add(Float.parseFloat(data.get(k)));
                            } else {
                                onedata.add(Float.NaN);
                            }
                        }
                        // The bean is fetched with the 0-based position, before i is raised for
                        // the colour switch.
                        DeviceDataChartResponse.DataBean dataBean = otherProbeList.get(i);
                        List<DeviceDataChartResponse.DataBean> listdata = new ArrayList<>();
                        listdata.add(dataBean);
                        i = i + 1;

                        int chartColor = 0;
                        // Other-probe colours start at legend4 and wrap around. Positions 1 to 4
                        // take legend4 down to legend1, and positions 5 to 8 take legend8 down to
                        // legend5, in the same order as the other tags' backgrounds.
                        switch (i) {
                            case 1:
                                chartColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 2:
                                chartColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 3:
                                chartColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 4:
                                chartColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 5:
                                chartColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 6:
                                chartColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 7:
                                chartColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 8:
                                chartColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                        }
                        // The same single-probe drawing call as for temperature, aimed at
                        // mLineChartOther.
                        LineChartManagerNew2 lineChartManagerNew2 = new LineChartManagerNew2(getActivity(), mLineChartOther, listdata, humList2, timeArray);
                        lineChartManagerNew2.showLineChartNew2(onedata, dataBean, chartColor);
                        lineChartManagerNew2.setDescription("");
                    }
                } else {
                    // Each selected row becomes a float series in selection order, with NaN for
                    // readings that fail the checks.
                    for (int k = 0; k < otherList.size(); k++) {
                        List<String> data = otherList.get(k);
                        List<Float> onedata = new ArrayList<>();
                        for (int j = 0; j < data.size(); j++) {
                            if (!TextUtils.isEmpty(data.get(j)) && !data.get(j).equals("-") && FormatCheckUtil.isNumber(data.get(j))) {
                                onedata.add(Float.parseFloat(data.get(j)));
                            } else {
                                onedata.add(Float.NaN);
                            }
                        }
                        // Empty series are dropped, so otheralldata can hold fewer series than are
                        // selected.
                        if (onedata.size() > 0) {
                            otheralldata.add(onedata);
                        }
                    }
                    List<DeviceDataChartResponse.DataBean> listdata = new ArrayList<>();
                    List<String> legendList = new ArrayList<>();
                    List<Integer> chartcolor = new ArrayList<>();
                    if (otheralldata.size() > 0) {
                        for (int i = 0; i < otherProbeSelectList.size(); i++) {
                            // listdata keeps every selected probe, while legend names and colours
                            // skip empty ones to stay in step with otheralldata.
                            listdata.add(otherProbeList.get(otherProbeSelectList.get(i)));
                            if (otherList.get(i).size() == 0) {
                                continue;
                            }
                            legendList.add(otherProbeList.get(otherProbeSelectList.get(i)).getProbeName());
                            // Colours follow group position in the legend4-first order used by the
                            // other tags. A position past 8 adds no colour.
                            switch (otherProbeSelectList.get(i) + 1) {
                                case 1:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 2:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 3:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 4:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 5:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 6:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 7:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 8:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                            }
                        }
                        // All selected rows and the shared timeArray go to the manager, and
                        // showLineChartNew draws the non-empty series.
                        LineChartManagerNew2 lineChartManagerNew2 = new LineChartManagerNew2(getActivity(), mLineChartOther, listdata, otherList, timeArray);
                        lineChartManagerNew2.showLineChartNew(otheralldata, legendList, chartcolor);
                        lineChartManagerNew2.setDescription("");
                    }
                }
            }
        } else {
            // No other-unit probes, so their row stays hidden.
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the temperature chart from the selected temperature tags. temDataList is rebuilt
     * with the same unit test as initProb, so its position k is the data row of temProbeList
     * position k. A selected position indexes both lists.
     */
    private void updateTemChart() {
        // When the response had no temperature probe, the tag row is hidden and the chart is left
        // as it was.
        if (temProbeList.size() > 0) {
            //显示可选显示的标签
            List<List<String>> temDataList = new ArrayList<>();
            for (int i = 0; i < allDataList.size(); i++) {
                String code = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(code) && (code.equals("℃") || code.equals("℉"))) {
                    // Rows are appended in allDataList order. Probes without a unit are skipped
                    // here, just as in initProb.
                    temDataList.add(dataArray.get(i));
                }
            }
            List<List<String>> temList = new ArrayList<>();
            // Example: the selection [2, 0] gives temList = [temDataList[2], temDataList[0]], so
            // series order follows the selection, not the group.
            for (int i = 0; i < temProbeSelectList.size(); i++) {
                temList.add(temDataList.get(temProbeSelectList.get(i)));
            }
            ll_probe_tem.setVisibility(View.VISIBLE);
            // Both axes lose their fixed bounds and labels and the chart drops its old data, so an
            // earlier selection's range does not carry over. With nothing selected, the chart
            // stays cleared and shows the no-data text.
            mLineChartTem.getAxisLeft().resetAxisMinimum();
            mLineChartTem.getAxisLeft().resetAxisMaximum();
            mLineChartTem.getAxisLeft().resetLabels();
            mLineChartTem.getAxisRight().resetAxisMinimum();
            mLineChartTem.getAxisRight().resetAxisMaximum();
            mLineChartTem.getAxisRight().resetLabels();
            mLineChartTem.clear();
            if (temProbeSelectList.size() > 0) {
                List<List<Float>> temalldata = new ArrayList<>();
                // A single selected probe is drawn through showLineChartNew2 with one colour. Two
                // or more go through showLineChartNew with one legend entry and colour each.
                if (temProbeSelectList.size() < 2) {
                    // On this path the list holds one position, the only selected probe.
                    int i = temProbeSelectList.get(0);

                    List<Float> onedata = new ArrayList<>();
                    List<List<String>> temList2 = new ArrayList<>();
                    // temList was built from the selection, so index 0 is the selected probe's
                    // row.
                    List<String> data = temList.get(0);
                    if (data.size() > 0) {
                        temList2.add(data);
                        for (int k = 0; k < data.size(); k++) {
                            // Empty, "-" and non-numeric readings become NaN instead of being
                            // skipped. This keeps one entry per reading position, in step with
                            // timeArray.
                            if (!TextUtils.isEmpty(data.get(k)) && !data.get(k).equals("-") && FormatCheckUtil.isNumber(data.get(k))) {
                                onedata.add(Float.parseFloat(data.get(k)));
                            } else {
                                onedata.add(Float.NaN);
                            }
                        }
                        // The bean is taken with the 0-based position, before i is raised for the
                        // colour switch.
                        DeviceDataChartResponse.DataBean dataBean = temProbeList.get(i);
                        List<DeviceDataChartResponse.DataBean> listdata = new ArrayList<>();
                        listdata.add(dataBean);
                        // i becomes the probe's 1-based position in its group. Positions 1 to 8
                        // pick a colour; any later position leaves chartColor at 0.
                        i = i + 1;

                        int chartColor = 0;
                        switch (i) {
                            // Temperature colours run linechart_legend1 to 8 upward. This matches
                            // the flow_chart_color_1 to 8 tag backgrounds at positions 0 to 7, so
                            // a probe's tag and line share a colour number. Change both together.
                            case 1:
                                chartColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 2:
                                chartColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 3:
                                chartColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 4:
                                chartColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 5:
                                chartColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 6:
                                chartColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 7:
                                chartColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 8:
                                chartColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                        }
                        // temList2 wraps the one row, so the manager gets a row list of the same
                        // shape as on the multi-probe path.
                        LineChartManagerNew2 lineChartManagerNew2 = new LineChartManagerNew2(getActivity(), mLineChartTem, listdata, temList2, timeArray);
                        lineChartManagerNew2.showLineChartNew2(onedata, dataBean, chartColor);
                        lineChartManagerNew2.setDescription("");
                    }
                } else {
                    // Each selected row becomes a float series in selection order, parsed with the
                    // same checks as the single-probe path.
                    for (int k = 0; k < temList.size(); k++) {
                        List<String> data = temList.get(k);
                        List<Float> onedata = new ArrayList<>();
                        for (int j = 0; j < data.size(); j++) {
                            if (!TextUtils.isEmpty(data.get(j)) && !data.get(j).equals("-") && FormatCheckUtil.isNumber(data.get(j))) {
                                onedata.add(Float.parseFloat(data.get(j)));
                            } else {
                                onedata.add(Float.NaN);
                            }
                        }
                        // A probe with no readings adds no series, so temalldata can be shorter
                        // than the selection.
                        if (onedata.size() > 0) {
                            temalldata.add(onedata);
                        }
                    }
                    List<DeviceDataChartResponse.DataBean> listdata = new ArrayList<>();
                    List<String> legendList = new ArrayList<>();
                    List<Integer> chartcolor = new ArrayList<>();
                    if (temalldata.size() > 0) {
                        for (int i = 0; i < temProbeSelectList.size(); i++) {
                            // listdata takes every selected probe, while the legend and colour
                            // lists below skip probes with no readings to stay aligned with
                            // temalldata.
                            listdata.add(temProbeList.get(temProbeSelectList.get(i)));
                            if (temList.get(i).size() == 0) {
                                continue;
                            }
                            legendList.add(temProbeList.get(temProbeSelectList.get(i)).getProbeName());
                            // The colour follows the probe's position in its group, not its place
                            // in the selection, so a probe keeps its colour while other tags are
                            // toggled.
                            switch (temProbeSelectList.get(i) + 1) {
                                case 1:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 2:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 3:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 4:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 5:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 6:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 7:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 8:
                                    chartcolor.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                            }
                        }
                        // The manager gets all selected rows and the shared time labels, and
                        // showLineChartNew draws the series with their legends and colours.
                        LineChartManagerNew2 lineChartManagerNew2 = new LineChartManagerNew2(getActivity(), mLineChartTem, listdata, temList, timeArray);
                        lineChartManagerNew2.showLineChartNew(temalldata, legendList, chartcolor);
                        lineChartManagerNew2.setDescription("");
                    }
                }
            }
        } else {
            // No temperature probes, so the tag row stays hidden.
            ll_probe_tem.setVisibility(View.GONE);
        }
    }

    /**
     * 获取数据
     */
    public void getDeviceChartDataList() {
        // paramsMap is shared, so it is cleared first to drop keys from an earlier request. Times
        // go out as seconds: a start parsed to 1,000,000,000,000 ms is sent as "1000000000".
        paramsMap.clear();
        // Both ids go out as strings in this request.
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        // Parsed in the device's default time zone, with the same pattern as in exportFile.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If a time fails to parse, its key is absent from this request, since the map was just
        // cleared.
        try {
            paramsMap.put("startTime", String.valueOf(format.parse(startTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(format.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The loading indicator is shown before the request and removed in each of the three
        // outcome callbacks.
        APIAction.getDeviceChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On a failed request the charts keep whatever the previous load drew.
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                // The body is read first as BaseResponse only for its code. Only on code 0 is it
                // parsed again as DeviceDataChartResponse.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // On a non-zero code only the message is shown. The lists and charts from the
                // previous load are left untouched.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A fragment that is no longer attached stops here, before any view or
                    // resource is touched, since getResources and getString need an attached
                    // fragment.
                    if (!isAdded()) {
                        return;
                    }
                    DeviceDataChartResponse deviceDataChartResponse = JsonUtils.fromJson(result, DeviceDataChartResponse.class);
                    // All three lists are cleared before refilling, so a repeated call does not
                    // append a second copy of the readings.
                    timeArray.clear();
                    dataArray.clear();
                    allDataList.clear();
                    // An empty data list takes the else branch below and hides the charts.
                    if (deviceDataChartResponse.getData().size() > 0) {
                        allDataList.addAll(deviceDataChartResponse.getData());
                        // initProb reads only allDataList, so it can run before dataArray is
                        // filled. The charts are drawn below, once dataArray and timeArray are
                        // complete.
                        initProb();
                        // index counts probes, not readings. Only the first probe (index 0)
                        // supplies the time labels, so every chart draws every series against that
                        // probe's timestamps. Later probes are expected to report at the same
                        // times.
                        int index = 0;
                        for (DeviceDataChartResponse.DataBean bean : allDataList) {
                            // One row per probe collects its value strings in the order the
                            // readings arrive.
                            List<String> list_data = new ArrayList<>();
                            // A probe with no readings still adds an empty row. If it is the first
                            // probe, timeArray stays empty for this load.
                            if (bean.getProbeDataList() != null && bean.getProbeDataList().size() > 0) {
                                for (DeviceDataChartResponse.DataBean.ProbeDataListBean dataListBean : bean.getProbeDataList()) {
                                    // Values are stored as strings. Parsing and the NaN fallback
                                    // happen later, in the update methods.
                                    list_data.add(dataListBean.getValue());
                                    if (index == 0) {
                                        // The raw time string is trimmed into a shorter label
                                        // before it joins timeArray.
                                        String monitorDate = dataListBean.getMonitorTime();
                                        if (monitorDate.contains("(")) {
                                            String[] split = monitorDate.split("\\(");
                                            // The label keeps the text from character 5 up to
                                            // three characters before the end of the part ahead of
                                            // "(", then puts back "(" and the rest. "yyyy-MM-dd
                                            // HH:mm:ss(x)" becomes "MM-dd HH:mm(x)": the year with
                                            // its dash and the seconds are dropped. Only the text
                                            // between the first and a second "(" survives. A "("
                                            // as the last character leaves no split[1], and this
                                            // line throws.
                                            monitorDate = split[0].substring(5, split[0].length() - 3) + "(" + split[1];
                                        } else {
                                            // The same trim without a suffix: "yyyy-MM-dd
                                            // HH:mm:ss" becomes "MM-dd HH:mm". A time shorter than
                                            // eight characters throws
                                            // StringIndexOutOfBoundsException here.
                                            monitorDate = monitorDate.substring(5, monitorDate.length() - 3);
                                        }
                                        timeArray.add(monitorDate);
                                    }
                                }
                            }
                            index++;
                            // dataArray gets one row per probe, even an empty one, so row i always
                            // belongs to allDataList.get(i). The update*Chart methods rely on this
                            // pairing when they pick rows by unit code.
                            dataArray.add(list_data);
                        }

                        // The chart page is shown again, since an earlier empty response or a
                        // missing start time may have hidden it.
                        sv_chart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        // Drawing has to wait until the loop ends, because each update method
                        // indexes dataArray by position in allDataList.
                        updateTemChart();
                        updateHumChart();
                        updateOtherChart();
                    } else {
                        // With no probes, the chart page is hidden and the no-data message is
                        // shown in its place.
                        sv_chart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(R.string.tv_no_data);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                // A 401 hands off to relogin, and other errors only remove the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a WayBillDTO under "waybill", as getInstance sets it. Without
        // it this line throws.
        waybill = (WayBillDTO) getArguments().getSerializable("waybill");
        // These fields are filled once here and read later by initView, the two requests and the
        // export dialog.
        deviceId = waybill.getDeviceId();
        typeId = waybill.getDeviceTypeId();
        startTime = waybill.getWaybillStart();
        endTime = waybill.getWaybillEnd();
        deviceName = waybill.getDeviceName();
        deviceGuid = waybill.getDeviceGuid();
        sender = waybill.getDeliveryCompany();
        receiver = waybill.getReceiverCompany();
        goodsName = waybill.getGoodsName();
        // Resets the stored preference_print_data string each time this fragment is created.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so initView and the first data load run only on the first
        // onCreateView. Later calls return the same view.
        if (view == null) {
            // Inflated without a parent, so the container passed in is not used for layout params.
            view = inflater.inflate(R.layout.fragment_way_bill_chart_old, null);
            // initView must run first: the lines below use mStartDateTime, mEndDateTime,
            // ll_export, sv_chart and tv_empty, which it looks up.
            initView();
            if (TextUtils.isEmpty(endTime)) {
                endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            if (!TextUtils.isEmpty(startTime)) {
                // The request uses the waybill's own startTime and endTime, not the picker texts
                // set next.
                getDeviceChartDataList();
                // Dropping the last three characters removes ":ss", so "yyyy-MM-dd HH:mm:ss" is
                // shown as "yyyy-MM-dd HH:mm".
                mStartDateTime.setText(startTime.substring(0, startTime.length() - 3));
                // endTime is non-empty here because of the check above.
                mEndDateTime.setText(endTime.substring(0, endTime.length() - 3));
            } else {
                // Without a start time nothing is requested. Export is hidden and only the no-data
                // text shows.
                ll_export.setVisibility(View.GONE);
                sv_chart.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                tv_empty.setText(R.string.tv_no_data);
            }
        }
        return view;
    }

    @Override
    public void onPause() {
        // Ends the analytics page that onResume starts, under the same page name, so each visible
        // period falls between the two calls.
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("数据列表");
    }

    @Override
    public void onResume() {
        // Starts the analytics page that onPause ends, each time the fragment becomes active.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("数据列表");
    }
}
