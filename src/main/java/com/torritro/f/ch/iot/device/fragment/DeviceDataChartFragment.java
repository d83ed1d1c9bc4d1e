/*
 * Shows a device's history as up to three line charts, one each for temperature, humidity and all
 * other units, over a date-time range the user picks or presets. initQuery checks the range,
 * builds second-precision start and end strings, and loadFlowHtml sends them to the chart-data API
 * as epoch seconds. A successful response refills the shared lists in a fixed order: allDataList,
 * then the per-group probe and selection lists through initProb, then dataArray and timeArray, and
 * finally the three chart updates. Tag chips under each chart share the selection lists, so
 * ticking a chip rebuilds only that group's chart. Loading runs once the view exists and the base
 * class reports the fragment visible.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew2;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Each group keeps three parallel things: a bean list, a selection list of positions within it,
 * and a tag layout whose chip order and colours follow the same positions as the chart lines.
 */
public class DeviceDataChartFragment extends LazyBaseFragment {

    /**
     * Read from the fragment arguments in onCreate and sent as the deviceId and deviceTypeId
     * request parameters.
     */
    private long deviceId;
    private int typeId;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings that initQuery builds and loadFlowHtml parses, so
     * loadFlowHtml expects initQuery to have run first.
     */
    String jsStartTime;
    String jsendTime;
    private String gmtRealTimeData;

    private ScrollView sv_chart;
    private LineChart mLineChartTem, mLineChartHum, mLineChartOther;
    private TextView tv_empty;

    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;

    private LayoutInflater inflater = null;
    /**
     * The day pattern builds preset ranges; the minute pattern matches the text held in the two
     * date fields and is what initQuery parses.
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * One list of raw value strings per response bean, at the same index as in allDataList. Beans
     * with an empty unit or no readings still get an empty list here, which keeps the indexes
     * aligned for the update methods.
     */
    private List<List<String>> dataArray = new ArrayList<List<String>>();
    /**
     * X-axis labels taken from the first bean's readings only. All three charts use them, matched
     * to values by position.
     */
    private List<String> timeArray = new ArrayList<String>();

    private LinearLayout ll_probe_tem;

    private Button btn_today, btn_7_day, btn_30_day;

    /**
     * Beans whose unit is ℃ or ℉, in response order. This is also the list handed to the
     * temperature tag adapter, so chip positions equal positions here.
     */
    private List<DeviceDataChartResponse.DataBean> temProbeList = new ArrayList<>();
    /**
     * Positions within temProbeList of the selected chips. initProb fills it with 0, 1, 2 and so
     * on, and onSelected replaces it. It indexes both temProbeList and the temperature value
     * lists.
     */
    private List<Integer> temProbeSelectList = new ArrayList<>();
    private TagFlowLayout tfl_tem;

    private LinearLayout ll_probe_hum;
    private TagFlowLayout tfl_hum;

    private List<DeviceDataChartResponse.DataBean> humProbeList = new ArrayList<>();
    private List<Integer> humProbeSelectList = new ArrayList<>();

    private LinearLayout ll_probe_other;
    private TagFlowLayout tfl_other;

    private List<DeviceDataChartResponse.DataBean> otherProbeList = new ArrayList<>();
    private List<Integer> otherProbeSelectList = new ArrayList<>();

    /**
     * The beans of the last successful non-empty response. It is cleared at the start of each
     * successful reply, and all grouping is derived from it by index.
     */
    private List<DeviceDataChartResponse.DataBean> allDataList = new ArrayList<>();

    /**
     * Set true at the end of onCreateView and false in onDestroyView. initData only queries while
     * it is true, so no request runs against views that do not exist.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;


    /**
     * The keys written here must match those read back in onCreate. The time string is stored in
     * the arguments alongside the two ids.
     */
    public static DeviceDataChartFragment getInstance(long deviceId, int typeId, String gmtRealTimeData) {
        DeviceDataChartFragment deviceDataChartFragment = new DeviceDataChartFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putString("gmtRealTimeData", gmtRealTimeData);

        deviceDataChartFragment.setArguments(bundle);

        return deviceDataChartFragment;
    }

    /**
     * This hook returns no view; the layout is built and returned by onCreateView.
     */
    @Override
    public View initView() {
        return null;
    }

    /**
     * Splits allDataList into the three groups and selects every probe. For example, units [℃,
     * %RH, ℃, ppm] give temProbeList with beans 0 and 2 at positions 0 and 1, humProbeList with
     * bean 1 at position 0, and otherProbeList with bean 3 at position 0. Each selection list then
     * holds every position. The method only reads allDataList, so it can run before dataArray is
     * rebuilt.
     */
    private void initProb() {
        temProbeList.clear();
        temProbeSelectList.clear();
        humProbeList.clear();
        humProbeSelectList.clear();
        otherProbeList.clear();
        otherProbeSelectList.clear();

        // The counters give each bean its position inside its own group, which is why the
        // selection lists come out as 0..n-1 rather than response indexes.
        int tem_Size = 0;
        int hum_Size = 0;
        int other_Size = 0;

        for (int i = 0; i < allDataList.size(); i++) {
            // A bean with an empty or null unit code joins no group and gets no chip, though it
            // still holds a slot in dataArray.
            if (!TextUtils.isEmpty(allDataList.get(i).getUnitCode())) {
                // Only these two exact symbols count as temperature; any other non-empty unit
                // except "%RH" lands in the "other" group.
                if (allDataList.get(i).getUnitCode().equals("℃") || allDataList.get(i).getUnitCode().equals("℉")) {
                    temProbeList.add(allDataList.get(i));
                    temProbeSelectList.add(tem_Size);
                    tem_Size++;
                } else if (allDataList.get(i).getUnitCode().equals("%RH")) {
                    humProbeList.add(allDataList.get(i));
                    humProbeSelectList.add(hum_Size);
                    hum_Size++;
                } else {
                    otherProbeList.add(allDataList.get(i));
                    otherProbeSelectList.add(other_Size);
                    other_Size++;
                }
            }
        }

        // Hands the adapter a new set built from the positions, so every chip starts selected;
        // later edits to temProbeSelectList do not change this set.
        tfl_tem.getAdapter().setSelectedList(new HashSet<>(temProbeSelectList));

        // The probe section is hidden when a group has no beans, so a response with no humidity
        // probes shows no humidity area at all.
        if (tem_Size > 0) {
            ll_probe_tem.setVisibility(View.VISIBLE);
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }

        tfl_hum.getAdapter().setSelectedList(new HashSet<>(humProbeSelectList));

        if (hum_Size > 0) {
            ll_probe_hum.setVisibility(View.VISIBLE);
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }

        tfl_other.getAdapter().setSelectedList(new HashSet<>(otherProbeSelectList));

        if (other_Size > 0) {
            ll_probe_other.setVisibility(View.VISIBLE);
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the humidity chart from dataArray, humProbeList and humProbeSelectList. One selected
     * probe is drawn by the single-line path, two or more by the multi-line path, and none leaves
     * the chart cleared. When the group is empty the section is hidden instead.
     */
    private void updateHumChart() {

        if (humProbeList.size() > 0) {
            // Collects the "%RH" value lists in allDataList order. initProb used the same order
            // for humProbeList, so position p refers to the same probe in both lists.
            List<List<String>> temArray = new ArrayList<List<String>>();

            for (int i = 0; i < allDataList.size(); i++) {
                if (!TextUtils.isEmpty(allDataList.get(i).getUnitCode())) {
                    if (allDataList.get(i).getUnitCode().equals("%RH")) {
                        temArray.add(dataArray.get(i));
                    }
                }
            }

            List<List<String>> probesDataArray = new ArrayList<List<String>>();

            // The selected series, in the order of the selection list. Positions come from the
            // chips, so each is below humProbeList's size.
            for (int j = 0; j < humProbeSelectList.size(); j++) {
                probesDataArray.add(temArray.get(humProbeSelectList.get(j)));
            }

            // The section is made visible again here, since it may have been hidden by an earlier
            // response with no humidity probes.
            ll_probe_hum.setVisibility(View.VISIBLE);

            // Limit lines and forced bounds are axis settings that live apart from the chart data.
            // They are reset before clear() so bounds from the last drawing do not squeeze or
            // offset the new lines.
            mLineChartHum.getAxisLeft().removeAllLimitLines();
            mLineChartHum.getAxisLeft().resetAxisMaximum();
            mLineChartHum.getAxisLeft().resetAxisMinimum();
            mLineChartHum.getAxisRight().removeAllLimitLines();
            mLineChartHum.getAxisRight().resetAxisMaximum();
            mLineChartHum.getAxisRight().resetAxisMinimum();

            // Removes the old data. If nothing is drawn after this, for example when every chip is
            // deselected, the chart shows the no-data text set in onCreateView.
            mLineChartHum.clear();

            //创建多条折线的图表
            //初始化数据
            if (humProbeSelectList.size() > 0) {
                //添加数据
                List<List<Float>> dataLists = new ArrayList<>();

                // A single selected probe uses showLineChartNew2, which takes the probe bean and
                // one colour. Two or more go through showLineChartNew with lists of series, names
                // and colours, one entry per probe with values.
                if (humProbeSelectList.size() < 2) {
                    // The only selected position within humProbeList. It picks both the bean and
                    // the line colour.
                    int index = humProbeSelectList.get(0);
                    List<Float> dataList = new ArrayList<>();
                    // This wrapper gives the manager a one-element series list that matches the
                    // one-element bean list below.
                    List<List<String>> temAray = new ArrayList<List<String>>();

                    //每一条线的数据
                    List<String> data_4 = probesDataArray.get(0);

                    // An empty series draws nothing, so the chart stays cleared and shows its
                    // no-data text.
                    if (data_4.size() > 0) {
                        temAray.add(data_4);

                        for (int i = 0; i < data_4.size(); i++) {
                            // Empty strings, "-" and non-numbers become NaN instead of being
                            // dropped. That keeps exactly one value per time label, so points stay
                            // aligned with timeArray. For example ["45.2","-","x"] becomes [45.2,
                            // NaN, NaN].
                            if (!TextUtils.isEmpty(data_4.get(i)) && !data_4.get(i).equals("-") && FormatCheckUtil.isNumber(data_4.get(i))) {
                                float value = Float.parseFloat(data_4.get(i));
                                // Only this single-probe humidity path floors negative readings at
                                // zero, so -3.5 plots as 0. The multi-probe path below and the
                                // other two charts keep negative values.
                                if (value < 0) {
                                    value = 0;
                                }

                                dataList.add(value);
                            } else {
                                dataList.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean dataBean = humProbeList.get(index);

                        List<DeviceDataChartResponse.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.add(dataBean);

                        int color = 0;

                        // Maps position 0 to legend8, 1 to legend7, and so on down to 7 to
                        // legend1. This is the reverse of the temperature order and follows the
                        // humidity chips, which run from flow_chart_color_8 down to 1. A position
                        // of 8 or more matches no case, so color stays 0.
                        switch ((index + 1)) {
                            case 1:
                                color = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 2:
                                color = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 3:
                                color = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 4:
                                color = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 5:
                                color = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 6:
                                color = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 7:
                                color = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 8:
                                color = getResources().getColor(R.color.linechart_legend1);
                                break;
                        }

                        // The manager gets the single bean and series plus the shared time labels;
                        // showLineChartNew2 then draws the converted floats in the chosen colour.
                        LineChartManagerNew2 lineChartManagerNew = new LineChartManagerNew2(getActivity(), mLineChartHum, dataBeans, temAray, timeArray);
                        //显示一条线的折线图
                        lineChartManagerNew.showLineChartNew2(dataList, dataBean, color);
                        lineChartManagerNew.setDescription("");
                    }
                } else {

                    // Converts every selected series in selection order. Unlike the single-probe
                    // path, negative readings pass through unchanged.
                    for (int i = 0; i < probesDataArray.size(); i++) {
                        //每一条线的数据
                        List<String> mPeoplesNow = probesDataArray.get(i);

                        List<Float> dataList = new ArrayList<>();

                        for (int j = 0; j < mPeoplesNow.size(); j++) {
                            if (!TextUtils.isEmpty(mPeoplesNow.get(j)) && !mPeoplesNow.get(j).equals("-") && FormatCheckUtil.isNumber(mPeoplesNow.get(j))) {
                                dataList.add(Float.parseFloat(mPeoplesNow.get(j)));
                            } else {
                                dataList.add(Float.NaN);
                            }
                        }

                        // A converted list has as many entries as its source, so it is empty only
                        // when the probe had no readings; such series are left out of dataLists.
                        if (dataList.size() > 0) {
                            dataLists.add(dataList);
                        }
                    }

                    // If every selected probe had no readings, nothing is drawn and the cleared
                    // chart remains.
                    if (dataLists.size() > 0) {
                        List<Integer> colours = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> probes = new ArrayList<>();

                        List<String> names = new ArrayList<>();

                        // probes takes every selected bean, while names and colours take only
                        // those with readings. probes and probesDataArray therefore keep the
                        // selection count, but dataLists, names and colours may be shorter. For
                        // example, selecting [0, 2] where position 2 has no readings gives two
                        // probes and one name.
                        for (int j = 0; j < humProbeSelectList.size(); j++) {
                            probes.add(humProbeList.get(humProbeSelectList.get(j)));
                            // A series left out of dataLists gets no name or colour either.
                            if (probesDataArray.get(j).size() == 0)
                                continue;
                            names.add(humProbeList.get(humProbeSelectList.get(j)).getProbeName());

                            // Adding one makes positions 0 to 7 hit cases 1 to 8. A higher
                            // position adds no colour, so colours can end up shorter than names.
                            int index = humProbeSelectList.get(j) + 1;

                            switch (index) {
                                case 1:
                                    colours.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 2:
                                    colours.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 3:
                                    colours.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 4:
                                    colours.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 5:
                                    colours.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 6:
                                    colours.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 7:
                                    colours.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 8:
                                    colours.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                            }
                        }

                        // The manager gets every selected bean and series, including empty ones;
                        // showLineChartNew gets only the drawable series with their matching names
                        // and colours.
                        LineChartManagerNew2 lineChartManagerNew = new LineChartManagerNew2(getActivity(), mLineChartHum, probes, probesDataArray, timeArray);
                        //显示多条线的折线图
                        //设置多条折线的名字
                        lineChartManagerNew.showLineChartNew(dataLists, names, colours);
                        //设置描述信息
                        lineChartManagerNew.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws the chart for probes whose unit is neither temperature nor humidity, in the same way
     * as the humidity chart. The differences are the colour order and that no reading is floored
     * at zero. When the group is empty the section is hidden.
     */
    private void updateOtherChart() {

        if (otherProbeList.size() > 0) {
            List<List<String>> temArray = new ArrayList<List<String>>();

            // This collects the value lists of probes whose unit is neither ℃, ℉ nor %RH. Those
            // with an empty unit code are skipped, as in initProb. The positions in
            // otherProbeSelectList are used to index this list.
            for (int i = 0; i < allDataList.size(); i++) {
                if (!TextUtils.isEmpty(allDataList.get(i).getUnitCode())) {

                    // These two checks are the inverse of initProb's branches, so this list
                    // matches otherProbeList position for position.
                    if (!allDataList.get(i).getUnitCode().equals("%RH")) {
                        if (!allDataList.get(i).getUnitCode().equals("℃") && !allDataList.get(i).getUnitCode().equals("℉")) {
                            temArray.add(dataArray.get(i));
                        }
                    }
                }
            }

            List<List<String>> probesDataArray = new ArrayList<List<String>>();

            for (int j = 0; j < otherProbeSelectList.size(); j++) {
                probesDataArray.add(temArray.get(otherProbeSelectList.get(j)));
            }

            ll_probe_other.setVisibility(View.VISIBLE);

            mLineChartOther.getAxisLeft().removeAllLimitLines();
            mLineChartOther.getAxisLeft().resetAxisMaximum();
            mLineChartOther.getAxisLeft().resetAxisMinimum();
            mLineChartOther.getAxisRight().removeAllLimitLines();
            mLineChartOther.getAxisRight().resetAxisMaximum();
            mLineChartOther.getAxisRight().resetAxisMinimum();

            mLineChartOther.clear();

            //创建多条折线的图表
            //初始化数据
            if (otherProbeSelectList.size() > 0) {
                //添加数据
                List<List<Float>> dataLists = new ArrayList<>();

                // With exactly one chip selected, the single-line path draws that probe with its
                // own bean and colour.
                if (otherProbeSelectList.size() < 2) {
                    int index = otherProbeSelectList.get(0);
                    List<Float> dataList = new ArrayList<>();
                    List<List<String>> temAray = new ArrayList<List<String>>();

                    //每一条线的数据
                    List<String> data_4 = probesDataArray.get(0);

                    if (data_4.size() > 0) {
                        temAray.add(data_4);

                        for (int i = 0; i < data_4.size(); i++) {
                            if (!TextUtils.isEmpty(data_4.get(i)) && !data_4.get(i).equals("-") && FormatCheckUtil.isNumber(data_4.get(i))) {
                                // Readings pass through as parsed, including negatives. Blank, "-"
                                // and non-numeric entries become NaN so each time label keeps one
                                // value.
                                dataList.add(Float.valueOf(data_4.get(i)));
                            } else {
                                dataList.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean dataBean = otherProbeList.get(index);

                        List<DeviceDataChartResponse.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.add(dataBean);

                        int color = 0;

                        // Position 0 gives legend4, 1 legend3, 2 legend2, 3 legend1, then 4 to 7
                        // give legend8 down to legend5. This follows the other-group chip
                        // backgrounds, flow_chart_color 4, 3, 2, 1, 8, 7, 6, 5. A position of 8 or
                        // more leaves color at 0.
                        switch ((index + 1)) {
                            case 1:
                                color = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 2:
                                color = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 3:
                                color = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 4:
                                color = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 5:
                                color = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 6:
                                color = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 7:
                                color = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 8:
                                color = getResources().getColor(R.color.linechart_legend5);
                                break;
                        }

                        // Same single-line draw as humidity, on the other-units chart.
                        LineChartManagerNew2 lineChartManagerNew = new LineChartManagerNew2(getActivity(), mLineChartOther, dataBeans, temAray, timeArray);
                        //显示一条线的折线图
                        lineChartManagerNew.showLineChartNew2(dataList, dataBean, color);
                        lineChartManagerNew.setDescription("");
                    }
                } else {

                    // Multi-line path: one float list per selected series, and empty series are
                    // dropped at the size check below.
                    for (int i = 0; i < probesDataArray.size(); i++) {
                        //每一条线的数据
                        List<String> mPeoplesNow = probesDataArray.get(i);

                        List<Float> dataList = new ArrayList<>();

                        for (int j = 0; j < mPeoplesNow.size(); j++) {
                            if (!TextUtils.isEmpty(mPeoplesNow.get(j)) && !mPeoplesNow.get(j).equals("-") && FormatCheckUtil.isNumber(mPeoplesNow.get(j))) {
                                dataList.add(Float.valueOf(mPeoplesNow.get(j)));
                            } else {
                                dataList.add(Float.NaN);
                            }
                        }

                        if (dataList.size() > 0) {
                            dataLists.add(dataList);
                        }
                    }

                    if (dataLists.size() > 0) {
                        List<Integer> colours = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> probes = new ArrayList<>();

                        List<String> names = new ArrayList<>();

                        // As in the humidity chart, probes keeps every selected bean while names
                        // and colours skip probes without readings.
                        for (int j = 0; j < otherProbeSelectList.size(); j++) {
                            probes.add(otherProbeList.get(otherProbeSelectList.get(j)));
                            // A series left out of dataLists gets no name or colour either.
                            if (probesDataArray.get(j).size() == 0)
                                continue;
                            names.add(otherProbeList.get(otherProbeSelectList.get(j)).getProbeName());

                            // Uses the same position-to-colour order as the single-line table
                            // above, so a probe keeps its colour whether it is drawn alone or with
                            // others.
                            int index = otherProbeSelectList.get(j) + 1;

                            switch (index) {
                                case 1:
                                    colours.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 2:
                                    colours.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 3:
                                    colours.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 4:
                                    colours.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 5:
                                    colours.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 6:
                                    colours.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 7:
                                    colours.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 8:
                                    colours.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                            }
                        }

                        // Hands the manager all selected beans and series, plus the filtered lists
                        // that are actually drawn.
                        LineChartManagerNew2 lineChartManagerNew = new LineChartManagerNew2(getActivity(), mLineChartOther, probes, probesDataArray, timeArray);
                        //显示多条线的折线图
                        //设置多条折线的名字
                        lineChartManagerNew.showLineChartNew(dataLists, names, colours);
                        //设置描述信息
                        lineChartManagerNew.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the temperature chart for ℃ and ℉ probes. Colours follow position directly, legend1
     * for position 0 up to legend8 for position 7. Readings are plotted as parsed, including
     * negatives, and the section is hidden when the group is empty.
     */
    private void updateTemChart() {
        if (temProbeList.size() > 0) {
            List<List<String>> temArray = new ArrayList<List<String>>();

            for (int i = 0; i < allDataList.size(); i++) {
                if (!TextUtils.isEmpty(allDataList.get(i).getUnitCode())) {
                    // Uses the same unit test as initProb, so index p in this list and in
                    // temProbeList is the same probe.
                    if (allDataList.get(i).getUnitCode().equals("℃") || allDataList.get(i).getUnitCode().equals("℉")) {
                        temArray.add(dataArray.get(i));
                    }
                }
            }

            List<List<String>> probesDataArray = new ArrayList<List<String>>();

            for (int j = 0; j < temProbeSelectList.size(); j++) {
                // Selected series in chip-selection order; positions index the temperature-only
                // list built just above, not dataArray.
                probesDataArray.add(temArray.get(temProbeSelectList.get(j)));
            }

            ll_probe_tem.setVisibility(View.VISIBLE);

            // Clears forced bounds and limit lines on both axes so the new data sets its own
            // range.
            mLineChartTem.getAxisLeft().removeAllLimitLines();
            mLineChartTem.getAxisLeft().resetAxisMaximum();
            mLineChartTem.getAxisLeft().resetAxisMinimum();
            mLineChartTem.getAxisRight().removeAllLimitLines();
            mLineChartTem.getAxisRight().resetAxisMaximum();
            mLineChartTem.getAxisRight().resetAxisMinimum();

            mLineChartTem.clear();

            //创建多条折线的图表
            //初始化数据
            if (temProbeSelectList.size() > 0) {
                //添加数据
                List<List<Float>> dataLists = new ArrayList<>();

                // With exactly one chip selected, the single-line path draws that probe in the
                // colour tied to its position.
                if (temProbeSelectList.size() < 2) {
                    int index = temProbeSelectList.get(0);
                    List<Float> dataList = new ArrayList<>();
                    List<List<String>> temAray = new ArrayList<List<String>>();

                    //每一条线的数据
                    List<String> data_4 = probesDataArray.get(0);

                    // A probe with no readings leaves the cleared chart showing its no-data text.
                    if (data_4.size() > 0) {
                        temAray.add(data_4);

                        for (int i = 0; i < data_4.size(); i++) {
                            if (!TextUtils.isEmpty(data_4.get(i)) && !data_4.get(i).equals("-") && FormatCheckUtil.isNumber(data_4.get(i))) {
                                dataList.add(Float.valueOf(data_4.get(i)));
                            } else {
                                dataList.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean dataBean = temProbeList.get(index);

                        List<DeviceDataChartResponse.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.add(dataBean);

                        int color = 0;

                        // Direct mapping: position 0 gives legend1 through position 7 giving
                        // legend8, matching flow_chart_color_1 to 8 on the temperature chips. A
                        // higher position leaves color at 0.
                        switch ((index + 1)) {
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
                        }

                        LineChartManagerNew2 lineChartManagerNew = new LineChartManagerNew2(getActivity(), mLineChartTem, dataBeans, temAray, timeArray);
                        //显示一条线的折线图
                        lineChartManagerNew.showLineChartNew2(dataList, dataBean, color);
                        lineChartManagerNew.setDescription("");
                    }
                } else {

                    // Multi-line path. Each series keeps one float per reading, with NaN for
                    // unusable entries, so it lines up with timeArray.
                    for (int i = 0; i < probesDataArray.size(); i++) {
                        //每一条线的数据
                        List<String> mPeoplesNow = probesDataArray.get(i);

                        List<Float> dataList = new ArrayList<>();

                        for (int j = 0; j < mPeoplesNow.size(); j++) {
                            if (!TextUtils.isEmpty(mPeoplesNow.get(j)) && !mPeoplesNow.get(j).equals("-") && FormatCheckUtil.isNumber(mPeoplesNow.get(j))) {
                                dataList.add(Float.parseFloat(mPeoplesNow.get(j)));
                            } else {
                                dataList.add(Float.NaN);
                            }
                        }

                        if (dataList.size() > 0) {
                            dataLists.add(dataList);
                        }
                    }

                    if (dataLists.size() > 0) {
                        List<Integer> colours = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> probes = new ArrayList<>();

                        List<String> names = new ArrayList<>();

                        // Builds probes for every selection but names and colours only for series
                        // with readings, so names[i] and colours[i] line up with dataLists[i].
                        for (int j = 0; j < temProbeSelectList.size(); j++) {
                            probes.add(temProbeList.get(temProbeSelectList.get(j)));
                            // A series left out of dataLists gets no name or colour either.
                            if (probesDataArray.get(j).size() == 0)
                                continue;
                            names.add(temProbeList.get(temProbeSelectList.get(j)).getProbeName());

                            // Position 0 becomes case 1, so colours run legend1 to legend8 in chip
                            // order.
                            int index = temProbeSelectList.get(j) + 1;

                            switch (index) {
                                case 1:
                                    colours.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 2:
                                    colours.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 3:
                                    colours.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 4:
                                    colours.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 5:
                                    colours.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 6:
                                    colours.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 7:
                                    colours.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 8:
                                    colours.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                            }
                        }

                        LineChartManagerNew2 lineChartManagerNew = new LineChartManagerNew2(getActivity(), mLineChartTem, probes, probesDataArray, timeArray);
                        //显示多条线的折线图
                        //设置多条折线的名字
                        lineChartManagerNew.showLineChartNew(dataLists, names, colours);
                        //设置描述信息
                        lineChartManagerNew.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }
    }

    //比较时间大小
    public boolean compareDate(String startTime, String endTime, String pattern) {
        // A new formatter per call, in the device's default locale and time zone. The result is
        // true only when the end is strictly later than the start: for "10:00:00" against
        // "10:00:00" it returns false.
        DateFormat df = new SimpleDateFormat(pattern);

        try {
            Date dt1 = df.parse(startTime);
            Date dt2 = df.parse(endTime);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // A string that does not fit the pattern ends up here and yields false, which
            // initQuery treats like an end before the start.
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Runs the first query only when the view is built, the base class's isVisible flag is set and
     * mHasLoadedOnce is false. It is reached from lazyLoad and from the end of onCreateView,
     * whichever comes last.
     */
    @Override
    public void initData() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            initQuery();
        }
    }

    /**
     * Validates the two date fields and, if they pass, starts the request. The fields hold
     * "yyyy-MM-dd HH:mm" text, written either by the pickers or by the preset buttons.
     */
    public void initQuery() {
        String startDate = mStartDateTime.getText().toString();
        String endDate = mEndDateTime.getText().toString();

        // If either field is empty, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {

            try {
                // A ParseException from either conversion is only printed below; no request is
                // sent and no toast appears.
                long start = DateUtils.stringToLong(startDate, DEFAULT_SHOWN_PATTERN);
                long end = DateUtils.stringToLong(endDate, DEFAULT_SHOWN_PATTERN);

                long diff = end - start;

                // The limit is 31 × 24 × 3600 = 2,678,400 in the unit DateUtils.stringToLong
                // returns. A larger difference shows a toast and stops before any request.
                if (diff > 31 * 24 * 3600) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Adding seconds makes the range cover both whole minutes: "00:00" becomes
                // "00:00:00" and "23:59" becomes "23:59:59".
                jsStartTime = startDate + ":00";
                jsendTime = endDate + ":59";

                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);

                // Only a strictly later end starts the request; an equal or earlier end shows the
                // time-limit toast.
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                    loadFlowHtml();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The base class calls this when the fragment becomes visible; initData decides whether a
     * query actually runs.
     */
    @Override
    public void lazyLoad() {
        initData();
    }


    /**
     * Fetches chart data for the current device and the jsStartTime to jsendTime range. On success
     * it rebuilds every shared list and all three charts.
     */
    public void loadFlowHtml() {
        // paramsMap is shared through the base class, so it is cleared first to keep keys from
        // other requests out of this one.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        // Parsed in the device's default time zone; dividing by 1000 with integer division drops
        // the millisecond part.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //毫秒数除以1000得到秒的时间戳
            paramsMap.put("startTime", String.valueOf(df.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(df.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            // If either string fails to parse, the keys not yet written are left out and the
            // request is still sent below.
            e.printStackTrace();
        }

        // onRequestBefore shows the loading indicator, and each of the three result callbacks
        // removes it before doing anything else.
        APIAction.getDeviceChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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

                // The reply is parsed once as the generic response to read its code and message,
                // then again below as the full chart response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                // A non-zero code shows the server message and leaves the previous data and charts
                // untouched.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The reply can arrive after the fragment has left its activity; returning
                    // here avoids using resources and views that are no longer attached.
                    if (!isAdded()) {
                        return;
                    }
                    // Only this success path reads the response data; getData() is expected to be
                    // non-null in a code-0 reply.
                    DeviceDataChartResponse eventInfoResponse = JsonUtils.fromJson(result, DeviceDataChartResponse.class);

                    // All three lists are emptied before refilling, so nothing from the previous
                    // range remains even when the new reply has no beans.
                    timeArray.clear();
                    dataArray.clear();
                    allDataList.clear();

                    if (eventInfoResponse.getData().size() > 0) {
                        allDataList.addAll(eventInfoResponse.getData());

                        // Grouping and chip selection come first; the value lists that the chart
                        // updates read are built in the loop below.
                        initProb();

                        // index counts beans so that only the first bean, index 0, supplies time
                        // labels. Every other probe's readings are matched to those labels by
                        // position.
                        int index = 0;
                        for (DeviceDataChartResponse.DataBean dataBean : allDataList) {

                            List<String> data = new ArrayList<>();
                            // A bean with no readings still adds an empty list below, keeping
                            // dataArray aligned with allDataList. If that bean is the first one,
                            // timeArray stays empty.
                            if (dataBean.getProbeDataList() != null && dataBean.getProbeDataList().size() > 0) {
                                for (DeviceDataChartResponse.DataBean.ProbeDataListBean pdb : dataBean.getProbeDataList()) {
                                    data.add(pdb.getValue());

                                    if (index == 0) {
                                        String time_tmp = pdb.getMonitorTime();
                                        String show_time = null;

                                        // Trims the monitor time by dropping five characters in
                                        // front and three behind. "yyyy-MM-dd HH:mm:ss" becomes
                                        // "MM-dd HH:mm". With a "(", the part before it is trimmed
                                        // the same way, then "(" and the text up to any second "("
                                        // are appended back. The trimming expects at least eight
                                        // characters.
                                        if (time_tmp.contains("(")) {
                                            String date_1 = time_tmp.split("\\(")[0];
                                            String date_2 = date_1.substring(5, date_1.length() - 3);

                                            show_time = date_2 + "(" + time_tmp.split("\\(")[1];
                                        } else {
                                            show_time = time_tmp.substring(5, time_tmp.length() - 3);
                                        }

                                        timeArray.add(show_time);
                                    }
                                }
                            }

                            index = index + 1;

                            dataArray.add(data);
                        }

                        // The scroll view with the charts replaces the empty message; the update
                        // calls below decide which group sections show.
                        sv_chart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);

                        // Each update reads only its own group's lists plus dataArray and
                        // timeArray, so the order of these three calls does not matter.
                        updateTemChart();
                        updateHumChart();
                        updateOtherChart();

                    } else {
                        // An empty data list hides every chart and shows the no-data message
                        // instead.
                        sv_chart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(R.string.tv_no_data);
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                // An HTTP 401 triggers relogin; any other error code only removes the loader.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * Expects the arguments bundle written by getInstance; the three keys must match those used
     * there.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
        gmtRealTimeData = getArguments().getString("gmtRealTimeData");
    }

    /**
     * Builds the page, wires the date fields, the range buttons and the three tag groups, fills in
     * today's range, then marks the fragment prepared and tries the first load.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;

        // Inflated without a parent; the framework attaches the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_chart_page_new, null);

        // The chart page is a separate layout added into the scroll view. That is done before the
        // chart lookups below, because lc_temp and the other ids live in this child and
        // view.findViewById only finds them once it is attached.
        View view_tem = View.inflate(getActivity(), R.layout.chart_page_temp_and_hum, null);

        sv_chart = (ScrollView) view.findViewById(R.id.sv_chart);
        sv_chart.addView(view_tem);

        mLineChartTem = view.findViewById(R.id.lc_temp);
        // This text shows whenever a chart has no data, including after the clear() calls in the
        // update methods.
        mLineChartTem.setNoDataText(getString(R.string.tv_no_data));

        mLineChartHum = view.findViewById(R.id.lc_hum);
        mLineChartHum.setNoDataText(getString(R.string.tv_no_data));

        mLineChartOther = view.findViewById(R.id.lc_other);
        mLineChartOther.setNoDataText(getString(R.string.tv_no_data));

        tv_empty = view.findViewById(R.id.tv_empty);

        mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);

        // The picker writes the chosen value into the field. No query runs until Query or a preset
        // button is pressed.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });

        Button btnQuery = (Button) view.findViewById(R.id.btn_query);
        // Query deselects all three presets and searches whatever range the two fields now hold.
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                // In dark mode every preset text is white; otherwise all are black here because
                // none is selected.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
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

        // Today covers 00:00 to 23:59 of the current date.
        btn_today = (Button) view.findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                // In dark mode all three texts are white; in light mode only the selected button's
                // text is white.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                Calendar calendar = Calendar.getInstance();
                String startDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 00:00";
                String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 23:59";

                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);

                initQuery();
            }
        });

        btn_7_day = (Button) view.findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                Calendar calendar = Calendar.getInstance();
                // The end date is formatted before calendar.add below, because add changes the
                // same Calendar object.
                String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 23:59";

                // Seven days back at 00:00 through today at 23:59 spans eight calendar dates.
                calendar.add(Calendar.DATE, -7);
                String startDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);
                initQuery();
            }
        });

        btn_30_day = (Button) view.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                }

                // Set after the branch, so the selected 30-day button has white text in both
                // modes.
                btn_30_day.setTextColor(getResources().getColor(R.color.white));

                Calendar calendar = Calendar.getInstance();
                String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 23:59";

                // Thirty days back at 00:00 through today at 23:59 spans 30 days, 23 hours and 59
                // minutes, just under the 31-day check in initQuery.
                calendar.add(Calendar.DATE, -30);
                String startDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);
                initQuery();
            }
        });

        // 温度探头选择
        ll_probe_tem = view.findViewById(R.id.ll_probe_tem);
        // Temperature chip group. Its adapter is backed by temProbeList, and its selection drives
        // temProbeSelectList and the temperature chart.
        tfl_tem = view.findViewById(R.id.tfl_tem);
        tfl_tem.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(temProbeList) {
            // Returning true marks every chip selected when the adapter builds its views, matching
            // the full selection that initProb sets.
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                //所有标签默认选中
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                // Inflated against the tag layout without attaching it, so the layout's parameters
                // apply while the flow layout adds the view itself.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_tem, false);

                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);

                // Background numbers follow the same order as the temperature line colours, 1 to 8
                // for positions 0 to 7. A position of 8 or more keeps the layout's default
                // background.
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

                TextView tv_tag_2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv_tag_2.setText(dataBean.getProbeName());

                // The chip text colour comes from a colour-state XML chosen by dark mode. If the
                // XML cannot be read, the text keeps its layout colour.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xResourParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        final ColorStateList cSList = ColorStateList.createFromXml(getResources(), xResourParser);
                        if (null != cSList) {
                            tv_tag_2.setTextColor(cSList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xResourParser = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        final ColorStateList cSList = ColorStateList.createFromXml(getResources(), xResourParser);
                        if (null != cSList) {
                            tv_tag_2.setTextColor(cSList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return view;
            }
        });

        // Returns true for every tap; the chart reacts only through the selection listener below.
        tfl_tem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // Replaces the whole selection list with the set of chip positions and redraws only the
        // temperature chart. An empty set leaves that chart cleared.
        tfl_tem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

                temProbeSelectList.clear();
                for (Integer i : selectPosSet) {
                    temProbeSelectList.add(i);
                }

                updateTemChart();
            }
        });

        // 湿度探头选择
        ll_probe_hum = view.findViewById(R.id.ll_probe_hum);
        // Humidity chip group, backed by humProbeList and feeding humProbeSelectList.
        tfl_hum = view.findViewById(R.id.tfl_hum);
        tfl_hum.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(humProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                //所有标签默认选中
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_hum, false);

                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);

                // Reverse order, flow_chart_color_8 down to 1, matching the reversed humidity line
                // colours.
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

                TextView tv_tag_2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv_tag_2.setText(dataBean.getProbeName());

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xResourParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        final ColorStateList cSList = ColorStateList.createFromXml(getResources(), xResourParser);
                        if (null != cSList) {
                            tv_tag_2.setTextColor(cSList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xResourParser = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        final ColorStateList cSList = ColorStateList.createFromXml(getResources(), xResourParser);
                        if (null != cSList) {
                            tv_tag_2.setTextColor(cSList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return view;
            }
        });

        tfl_hum.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // A change to the humidity chips refreshes only the humidity chart; the other two keep
        // their current lines.
        tfl_hum.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

                humProbeSelectList.clear();
                for (Integer i : selectPosSet) {
                    humProbeSelectList.add(i);
                }

                updateHumChart();
            }
        });

        // 其他探头选择
        ll_probe_other = view.findViewById(R.id.ll_probe_other);
        // Chip group for all other units, backed by otherProbeList and feeding
        // otherProbeSelectList.
        tfl_other = view.findViewById(R.id.tfl_other);
        tfl_other.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(otherProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                //所有标签默认选中
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_other, false);

                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);

                // Backgrounds run 4, 3, 2, 1 and then 8, 7, 6, 5, the same order as the
                // other-units line colours.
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

                TextView tv_tag_2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv_tag_2.setText(dataBean.getProbeName());

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xResourParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        final ColorStateList cSList = ColorStateList.createFromXml(getResources(), xResourParser);
                        if (null != cSList) {
                            tv_tag_2.setTextColor(cSList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xResourParser = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        final ColorStateList cSList = ColorStateList.createFromXml(getResources(), xResourParser);
                        if (null != cSList) {
                            tv_tag_2.setTextColor(cSList);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return view;
            }
        });

        tfl_other.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // Rebuilds otherProbeSelectList from the chip set and redraws only the other-units chart.
        tfl_other.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

                otherProbeSelectList.clear();
                for (Integer i : selectPosSet) {
                    otherProbeSelectList.add(i);
                }

                updateOtherChart();
            }
        });

        //设置默认菜单
        btn_today.setSelected(true);

        // On first display the Today preset is the one shown as selected.
        btn_7_day.setSelected(false);

        btn_30_day.setSelected(false);

        // The same colour scheme the Today button applies when pressed.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }

        // Today's full-day range fills the fields so the first automatic load has a valid range.
        Calendar calendar = Calendar.getInstance();
        String startDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 00:00";
        String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 23:59";

        mStartDateTime.setText(startDate);
        mEndDateTime.setText(endDate);

        // The prepared flag is set only after every view and listener exists. An earlier lazyLoad
        // call therefore passes through initData without querying, and this call makes the first
        // load.
        isPrepared = true;
        initData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Clearing the flag stops lazyLoad from querying until onCreateView has rebuilt the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Ends the analytics page that onResume starts, under the same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("数据图表");
    }

    /**
     * Starts the analytics page each time the fragment resumes; onPause ends it.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据图表");
    }
}
