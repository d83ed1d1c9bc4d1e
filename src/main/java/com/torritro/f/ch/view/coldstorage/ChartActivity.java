/*
 * Shows a line chart of one device's probe readings over a chosen time range, with the readings
 * fetched from the server. onCreate reads the device from the intent and calls initView. If the
 * stored auth level is below the device's GRAPHIC level, initView shows a tip instead of the
 * chart; otherwise it wires up the date fields, the quick-range buttons and a probe spinner.
 * Buttons and the query action go through initQuery, which validates the range and stores it in
 * jsStartTime/jsendTime, and then through loadFlowHtml, which posts that range and draws either
 * one probe or all of them. A spinner change calls loadFlowHtml directly and reuses the last
 * stored range.
 */
package com.torritro.f.ch.view.coldstorage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.model.CItem;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceDataChartModelOld;
import com.torritro.f.ch.network.volley.UnAuthModelOld;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ChartActivity extends BaseActivity {
    private LineChart mLineChart;
    private DeviceBean device;
    private TextView tv_empty;
    private AppCompatTextView mStartDateTime, mEndDateTime;
    /**
     * The last range accepted by initQuery, in yyyy-MM-dd HH:mm:ss form with seconds appended.
     * loadFlowHtml reads it, so a spinner change reuses it without validating again.
     */
    String jsStartTime, jsendTime;

    private ArrayAdapter<CItem> myaAdapterNum;
    /**
     * Probe filter sent into chart drawing. An empty string means all probes; any other value is a
     * probe number as text, used 1-based to pick a series and a colour.
     */
    private String sp_servNumyValue = "";
    /**
     * Backing list for the spinner adapter. Entry 0 is always the "all probes" item with an empty
     * value, followed by one entry per device probe in array order.
     */
    private List<CItem> probeList = new ArrayList<CItem>();
    private Spinner sp_servNum;
    private Button btn_30_day, btn_7_day, btn_today;
    private LinearLayout linVip, linVipExpired;
    /**
     * isVip, vipLevel and authLevel are loaded from shared preferences in initView; authLevel is
     * the one compared against the device's GRAPHIC requirement.
     */
    boolean isVip;
    int vipLevel;
    int authLevel;
    private TextView tv_vip_tip;
    private NavigationBar mNav;
    private final String DEFAULT_SHOWN_MONTH_PATTERN = "yyyy-MM";
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";


    /**
     * Rebuilds the spinner items from the device's probes and installs the adapter and the
     * selection listener. It must run after sp_servNum is found in initView, because both the
     * adapter and the listener dereference it.
     */
    private void initProb() {
        probeList.clear();
        CItem c0 = new CItem("", getString(R.string.probe_all));
        probeList.add(c0);
        // Each probe's number becomes the item value and its name the shown text. For example,
        // probe number 3 named "Freezer" yields value "3" and text "Freezer".
        for (ProbeBean probe : device.getProbes()) {
            CItem c = new CItem(String.valueOf(probe.getNumber()), probe.getName());
            probeList.add(c);
        }

        // The anonymous adapter overrides only the drop-down rows, so the collapsed spinner keeps
        // the default rendering of simple_spinner_item.
        myaAdapterNum = new ArrayAdapter<CItem>(mContext, R.layout.simple_spinner_item, probeList) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = convertView;
                // A recycled row is reused when the list hands one back; a new row is inflated
                // only when convertView is null.
                if (v == null) {
                    LayoutInflater vi = LayoutInflater.from(mContext);
                    v = vi.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
                }

                CheckedTextView tv = v.findViewById(android.R.id.text1);
                CItem c = getItem(position);
                tv.setText(c.getText());
                // The check mark follows the spinner's current selection, so exactly one drop-down
                // row shows as checked.
                if (sp_servNum.getSelectedItemPosition() == position) {
                    tv.setChecked(true);
                } else {
                    tv.setChecked(false);
                }
                tv.setCheckMarkDrawable(R.drawable.spinner_item_selector);
                return v;
            }
        };
        sp_servNum.setAdapter(myaAdapterNum);
        sp_servNum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String tempServNumValue = probeList.get(position).getValue();
                // A reload happens only when the value really changes. Because the "all" item's
                // value equals the field's initial empty string, selecting it at startup does not
                // trigger a second load next to the initQuery call in initView.
                if (!sp_servNumyValue.equals(tempServNumValue)) {
                    sp_servNumyValue = tempServNumValue;
                    loadFlowHtml();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        myaAdapterNum.notifyDataSetChanged();
    }

    /**
     * Builds the whole screen. The early return path (insufficient auth) leaves the chart, the
     * date fields and the buttons unassigned, so no query or chart method may run in that case.
     */
    private void initView() {
        isVip = mSharedPreferences.getBoolean("isVip", false);
        vipLevel = mSharedPreferences.getInt("vipLevel", 0);
        authLevel = mSharedPreferences.getInt("authLevel", 0);
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.chart));
        linVipExpired = findViewById(R.id.linVipExpired);
        tv_vip_tip = findViewById(R.id.tv_vip_tip);
        linVip = findViewById(R.id.linVip);
        // Required auth level for charts, taken from the device's authority map under "GRAPHIC". A
        // level of 3 gets its own tip text; any other level is formatted into the generic tip.
        int graphicAuthLevel = device.getAuthorityMap().get("GRAPHIC");
        if (authLevel < graphicAuthLevel) {
            linVipExpired.setVisibility(View.VISIBLE);
            linVip.setVisibility(View.GONE);
            if (graphicAuthLevel == 3) {
                tv_vip_tip.setText(R.string.auth_tip_svip);
            } else {
                tv_vip_tip.setText(String.format(getString(R.string.auth_tip), graphicAuthLevel));
            }
        } else {
            linVipExpired.setVisibility(View.GONE);
            linVip.setVisibility(View.VISIBLE);
            mLineChart = (LineChart) findViewById(R.id.lineChart);
            tv_empty = findViewById(R.id.tv_empty);

            mStartDateTime = findViewById(R.id.actv_start_date_time);
            mEndDateTime = findViewById(R.id.actv_end_date_time);

            String _endDate = null, _startDate = null;
            Calendar calendar = Calendar.getInstance();
            // When the device reports a positive last-data time, the default range is anchored to
            // that reading rather than to today. If the last reading fell on day D, the range is D
            // minus 7 at 00:00 through D at 23:59.
            if (device.getLastDataTime() != null && device.getLastDataTime().time > 0l) {
                Date date = new Date(device.getLastDataTime().time);
                calendar.setTime(date);
                calendar.add(Calendar.DATE, -7);
                _startDate = DateUtils.formatDate1(calendar.getTime().getTime(), "yyyy-MM-dd") + " 00:00";
                _endDate = DateUtils.formatDate1(device.getLastDataTime().time, "yyyy-MM-dd") + " 23:59";
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                _endDate = sdf.format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE, -7);

                _startDate = sdf.format(calendar.getTime()) + " 00:00";
            }
            mStartDateTime.setText(_startDate);
            mEndDateTime.setText(_endDate);

            // Each date field passes itself to PickerUtils.onDateTimePicker. initQuery later reads
            // whatever text the field holds, which must match yyyy-MM-dd HH:mm to parse.
            mStartDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onDateTimePicker(ChartActivity.this, mStartDateTime);
                }
            });

            mEndDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onDateTimePicker(ChartActivity.this, mEndDateTime);

                }
            });
            sp_servNum = (Spinner) findViewById(R.id.sp_servNum);

            Button btn_query = (Button) findViewById(R.id.btn_query);
            // A custom query clears the quick-range selection. All three buttons get the
            // unselected text colour: white in dark mode, black otherwise.
            btn_query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btn_today, btn_7_day and btn_30_day are assigned only further down, which
                    // works because this handler runs only after initView has finished.
                    btn_today.setSelected(false);
                    btn_7_day.setSelected(false);
                    btn_30_day.setSelected(false);
                    if (getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_7_day.setTextColor(getResources().getColor(R.color.white));
                        btn_30_day.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.black));
                        btn_7_day.setTextColor(getResources().getColor(R.color.black));
                        btn_30_day.setTextColor(getResources().getColor(R.color.black));
                    }
                    initQuery();
                }
            });

            btn_today = findViewById(R.id.btn_today);
            btn_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In light mode the selected quick-range button gets white text and the others
                    // black; in dark mode all three stay white. The 7-day and 30-day handlers
                    // below follow the same pattern.
                    btn_today.setSelected(true);
                    btn_7_day.setSelected(false);
                    btn_30_day.setSelected(false);
                    if (getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_7_day.setTextColor(getResources().getColor(R.color.white));
                        btn_30_day.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_7_day.setTextColor(getResources().getColor(R.color.black));
                        btn_30_day.setTextColor(getResources().getColor(R.color.black));
                    }
                    // Start and end come from the same calendar instant, so the range is the
                    // current day from 00:00 to 23:59.
                    String _endDate = null, _startDate = null;
                    Calendar calendar = Calendar.getInstance();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    _endDate = sdf.format(calendar.getTime()) + " 23:59";

                    _startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";

                    mStartDateTime.setText(_startDate);
                    mEndDateTime.setText(_endDate);
                    initQuery();
                }
            });

            btn_7_day = findViewById(R.id.btn_7_day);
            btn_7_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_7_day.setSelected(true);
                    btn_today.setSelected(false);
                    btn_30_day.setSelected(false);
                    if (getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_7_day.setTextColor(getResources().getColor(R.color.white));
                        btn_30_day.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.black));
                        btn_7_day.setTextColor(getResources().getColor(R.color.white));
                        btn_30_day.setTextColor(getResources().getColor(R.color.black));
                    }
                    String _endDate = null, _startDate = null;
                    Calendar calendar = Calendar.getInstance();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    _endDate = sdf.format(calendar.getTime()) + " 23:59";
                    // Subtracting 7 days gives eight calendar days inclusive. If today is day 10
                    // of the month, the range runs from day 3 at 00:00 to day 10 at 23:59.
                    calendar.add(Calendar.DATE, -7);

                    _startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";

                    mStartDateTime.setText(_startDate);
                    mEndDateTime.setText(_endDate);
                    initQuery();
                }
            });

            btn_30_day = findViewById(R.id.btn_30_day);
            btn_30_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_30_day.setSelected(true);
                    btn_today.setSelected(false);
                    btn_7_day.setSelected(false);
                    if (getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_7_day.setTextColor(getResources().getColor(R.color.white));
                        btn_30_day.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.black));
                        btn_7_day.setTextColor(getResources().getColor(R.color.black));
                        btn_30_day.setTextColor(getResources().getColor(R.color.white));
                    }
                    String _endDate = null, _startDate = null;
                    Calendar calendar = Calendar.getInstance();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    _endDate = sdf.format(calendar.getTime()) + " 23:59";
                    // Same construction as the 7-day button, but going back 30 days. For today on
                    // day 31, the start becomes day 1 at 00:00.
                    calendar.add(Calendar.DATE, -30);

                    _startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";

                    mStartDateTime.setText(_startDate);
                    mEndDateTime.setText(_endDate);
                    initQuery();
                }
            });
            // initProb must run before initQuery so the spinner and its adapter exist before the
            // first chart load, which uses the default range set above.
            initProb();
            initQuery();
        }
    }

    /**
     * Returns true only when dateTwo is strictly later than dateOne under the given pattern. Equal
     * instants return false, and so does a parse failure, which is logged.
     */
    public boolean compareDate(String dateOne, String dateTwo, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date date1 = format.parse(dateOne);
            Date date2 = format.parse(dateTwo);
            long t1 = date1.getTime();
            long t2 = date2.getTime();
            if (t2 > t1) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Returns three yyyy-MM strings: the current month, then the two months before it. The i == 0
     * branch sets the month to itself, so the first entry is this month. Setting MONTH to -1 in
     * January rolls back to December of the previous year through the calendar's default lenient
     * handling, so a January run yields January, December and November.
     */
    public List<String> getDate() {
        List<String> result = new ArrayList<>();
        SimpleDateFormat formatFullDate = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            } else {
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            }
            String before = formatFullDate.format(calendar.getTime());
            result.add(before);
        }
        return result;
    }

    /**
     * Validates the two date fields and, if they pass, stores them and loads the chart. Nothing
     * happens when either field is empty, and a parse failure only prints the stack trace.
     */
    public void initQuery() {
        String _startDate = mStartDateTime.getText().toString();
        String _endDate = mEndDateTime.getText().toString();

        if (!TextUtils.isEmpty(_startDate) && !TextUtils.isEmpty(_endDate)) {
            try {
                //判断查询时间时候超过31天
                long stratTime = DateUtils.stringToLong(_endDate, DEFAULT_SHOWN_PATTERN);

                // The variable names are swapped relative to their contents: stratTime holds the
                // parsed end text and endTime the parsed start text. Their difference is therefore
                // end minus start.
                long endTime = DateUtils.stringToLong(_startDate, DEFAULT_SHOWN_PATTERN);

                // The limit 31 * 24 * 3600 equals 2,678,400, the number of seconds in 31 days.
                // Ranges whose difference exceeds it are rejected with a toast and no request is
                // made.
                if (stratTime - endTime > 31 * 24 * 3600) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                } else {
                    // Appending ":00" and ":59" widens the range to whole minutes. A start of
                    // 08:30 becomes 08:30:00 and an end of 17:45 becomes 17:45:59.
                    jsStartTime = _startDate + ":00";
                    jsendTime = _endDate + ":59";
                    AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                    // The request is sent only when the end is strictly after the start; equal or
                    // reversed times show the time-limit toast.
                    if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                        loadFlowHtml();
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the device id and the stored range to the chart endpoint and renders the response. The
     * shared paramsMap is cleared first so keys from earlier requests are not sent again.
     */
    public void loadFlowHtml() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));//设备编号
        paramsMap.put("startDate", jsStartTime);
        paramsMap.put("endDate", jsendTime);
        APIActionOld.getChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int statusCode, Exception e) {

                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            // addLoad here is paired with removeLoad in onError, onFailure and onSuccess, so the
            // loading indicator is dismissed on every outcome the callback reports.
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // On a failed response, a missing or non-string result is parsed again as an
                // unauthorized model. Status "201" with a non-empty message replaces the chart
                // with that message, and a null parse shows the generic server-error toast.
                if (!baseResponse.isSuccess()) {
                    if (baseResponse.getResult() == null || !(baseResponse.getResult() instanceof String)) {
                        UnAuthModelOld unAuth = JsonUtils.fromJson(result, UnAuthModelOld.class);
                        if (unAuth != null) {
                            if (unAuth.getStatus().equals("201")) {
                                String message = unAuth.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    mLineChart.setVisibility(View.GONE);
                                    tv_empty.setVisibility(View.VISIBLE);
                                    tv_empty.setText(message);
                                }
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A string result of "login" triggers relogin; an empty or any other
                        // string shows the generic server-error toast.
                        String msg = (String) baseResponse.getResult();
                        if (TextUtils.isEmpty(msg)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(msg)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    DeviceDataChartModelOld mAqData = JsonUtils.fromJson(result, DeviceDataChartModelOld.class);
                    List<List<String>> dataArray = mAqData.getDataArray();
                    List<String> timeArray = mAqData.getTimeArray();
                    int total = mAqData.getTotal();

                    // A total of zero or less hides the chart and shows the no-data text instead
                    // of drawing.
                    if (total > 0) {
                        // Clears limit lines and fixed axis bounds left over from a previous
                        // query, so the new data sets its own scale on both axes.
                        mLineChart.getAxisLeft().removeAllLimitLines();
                        mLineChart.getAxisLeft().resetAxisMaximum();
                        mLineChart.getAxisLeft().resetAxisMinimum();
                        mLineChart.getAxisRight().removeAllLimitLines();
                        mLineChart.getAxisRight().resetAxisMaximum();
                        mLineChart.getAxisRight().resetAxisMinimum();
                        mLineChart.clear();
                        mLineChart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        List<List<Float>> datas = new ArrayList<>();

                        if (!sp_servNumyValue.equals("")) {
                            List<Float> data = new ArrayList<>();
                            List<List<String>> dataStr = new ArrayList<>();

                            // The 1-based probe number is turned into an index into both dataArray
                            // and the probes array, so both must be ordered by probe number
                            // starting at 1. For example, selecting probe "3" reads
                            // dataArray.get(2) and probes[2] and uses colour linechart_legend3.
                            int num = Integer.valueOf(sp_servNumyValue) - 1;

                            List<String> rawArray = dataArray.get(num);
                            dataStr.add(rawArray);
                            for (int j = 0; j < rawArray.size(); j++) {
                                // Empty or "-" readings become NaN so the chart can leave a gap
                                // instead of failing in Float.valueOf.
                                if (!TextUtils.isEmpty(rawArray.get(j)) && !rawArray.get(j).equals("-")) {
                                    data.add(Float.valueOf(rawArray.get(j)));
                                } else {
                                    data.add(Float.valueOf(Float.NaN));
                                }
                            }
                            ProbeBean probeBean = device.getProbes()[num];
                            List<ProbeBean> legends = new ArrayList<>();
                            legends.add(probeBean);
                            int color = 0;

                            // Only probe numbers 1 to 8 have a legend colour; any other number
                            // leaves color at 0.
                            switch (Integer.valueOf(sp_servNumyValue)) {
                                case 1:
                                    color = getResources().getColor(R.color.linechart_legend1);
                                    break;
                                case 2:
                                    color = getResources().getColor(R.color.linechart_legend2);
                                    break;
                                case 3:
                                    color = getResources().getColor(R.color.linechart_legend3);
                                    break;
                                case 4:
                                    color = getResources().getColor(R.color.linechart_legend4);
                                    break;
                                case 5:
                                    color = getResources().getColor(R.color.linechart_legend5);
                                    break;
                                case 6:
                                    color = getResources().getColor(R.color.linechart_legend6);
                                    break;
                                case 7:
                                    color = getResources().getColor(R.color.linechart_legend7);
                                    break;
                                case 8:
                                    color = getResources().getColor(R.color.linechart_legend8);
                                    break;
                                default:
                                    break;
                            }
                            // The single-probe path passes the one raw series and one legend so
                            // the manager's legend and labels match the drawn line.
                            LineChartManagerNew chartManagerNew = new LineChartManagerNew(mContext, mLineChart, legends, dataStr, timeArray);
                            chartManagerNew.showLineChart(data, probeBean, color);
                            chartManagerNew.setDescription("");
                        } else {
                            // The all-probes path converts one series per device probe, reading
                            // exactly total entries from each. Every series in dataArray must
                            // therefore have at least total entries and there must be at least as
                            // many series as probes.
                            for (int i = 0; i < device.getProbes().length; i++) {
                                List<String> tempResult = dataArray.get(i);
                                List<Float> targetResult = new ArrayList<>();
                                for (int k = 0; k < total; k++) {
                                    if (!TextUtils.isEmpty(tempResult.get(k)) && !tempResult.get(k).equals("-")) {
                                        targetResult.add(Float.valueOf(tempResult.get(k)));
                                    } else {
                                        targetResult.add(Float.valueOf(Float.NaN));
                                    }
                                }
                                if (targetResult.size() > 0) {
                                    datas.add(targetResult);
                                }
                            }
                            // Eight legend colours, matched by index to the series in datas, so
                            // the first series gets linechart_legend1 and so on.
                            List<Integer> colors = new ArrayList<>();
                            colors.add(getResources().getColor(R.color.linechart_legend1));
                            colors.add(getResources().getColor(R.color.linechart_legend2));
                            colors.add(getResources().getColor(R.color.linechart_legend3));
                            colors.add(getResources().getColor(R.color.linechart_legend4));
                            colors.add(getResources().getColor(R.color.linechart_legend5));
                            colors.add(getResources().getColor(R.color.linechart_legend6));
                            colors.add(getResources().getColor(R.color.linechart_legend7));
                            colors.add(getResources().getColor(R.color.linechart_legend8));
                            List<ProbeBean> legends = new ArrayList<>();
                            List<String> dataStr2 = new ArrayList<>();
                            // Legends and their names are gathered in probe-array order, the same
                            // order in which the series were converted above.
                            for (int i = 0; i < device.getProbes().length; i++) {
                                ProbeBean probeBean = device.getProbes()[i];
                                legends.add(probeBean);
                                dataStr2.add(device.getProbes()[i].getName());
                            }
                            LineChartManagerNew chartManagerNew = new LineChartManagerNew(mContext, mLineChart, legends, dataArray, timeArray);
                            chartManagerNew.showLineChart(datas, dataStr2, colors);
                            chartManagerNew.setDescription("");
                        }
                    } else {
                        mLineChart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(R.string.tv_no_data);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_chart);
        // The device must arrive as the serializable "device" extra, because initView dereferences
        // it straight away.
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
