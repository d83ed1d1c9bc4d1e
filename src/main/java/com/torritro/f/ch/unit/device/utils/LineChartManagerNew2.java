package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ag2;
import unnamed.cg2;
import unnamed.cu1;
import unnamed.fl;
import unnamed.hi5;
import unnamed.pi5;
import unnamed.sf2;
import unnamed.w21;
import unnamed.ws0;

public class LineChartManagerNew2 {

    private LineChart lineChart;

    private pi5 rightAxis;

    private pi5 leftAxis;

    private hi5 xAxis;

    private List<DeviceDataChartResponse.DataBean> newProbes;

    private List<List<String>> dataList;

    private List<String> timeList;

    private Context context;

    private static final String TAG = "LineChartManager";

    private boolean showLeftUnit = true;

    public LineChartManagerNew2(Context context, LineChart lineChart, List<DeviceDataChartResponse.DataBean> newProbes, List<List<String>> dataList, List<String> timeList) {
        this.context = context;
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();
        this.newProbes = newProbes;
        this.dataList = dataList;
        this.timeList = timeList;
    }

    public LineChartManagerNew2(Context context, LineChart lineChart, List<DeviceDataChartResponse.DataBean> newProbes, List<List<String>> dataList, List<String> timeList, boolean showLeftUnit) {
        this.context = context;
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();
        this.newProbes = newProbes;
        this.dataList = dataList;
        this.timeList = timeList;
        this.showLeftUnit = showLeftUnit;
    }

    /**
     * 初始化LineChart
     */
    private void initLineChartNew2() {
        Typeface mTfRegular = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        // The marker gets the lists passed to the constructor, not the values later passed to the
        // show methods, so both must stay index-aligned with timeList.
        LineChartMarkerViewNew2 mv = new LineChartMarkerViewNew2(context, lineChart, R.layout.layout_custom_marker_view, dataList, newProbes, timeList);
        lineChart.setMarker(mv);
        //是否在折线图上添加边框
        lineChart.setDrawBorders(false);
        // 设置刷新动画时间
        lineChart.animateY(1000, w21.c.Linear);
        lineChart.animateX(1000, w21.c.Linear);
        lineChart.setContentDescription("Chart Data Content");
        //图表中没有数据的时候会显示这个字符串
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        //设置没有数据的时候字符串的颜色
        lineChart.setNoDataTextColor(Color.GRAY);

        lineChart.invalidate();
        // 触控缩放平移设置
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);

        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        // 隐藏图例
        lineChart.getLegend().g(false);
        lineChart.getLegend().J(false);
        // 设置x轴的样式
        xAxis.g0(hi5.a.BOTTOM);
        xAxis.j(mTfRegular);
        xAxis.R(true);//true：绘制网格线，false：不绘制网格线
        xAxis.Q(true);
        xAxis.V(Color.TRANSPARENT);//网格线颜色
        // The label count is forced to 4 only when there are more than 4 times; timeList must not
        // be null here.
        if (timeList.size() > 4) {
            //设置显示多少个标签
            xAxis.Y(4, true);
        }
        xAxis.U(true);
        //控制间距
        xAxis.T(1f);
        xAxis.b0(new cu1() {
            @Override
            public String getFormattedValue(float value, fl axis) {
                // Casting truncates, so 2.9 reads label 2; positions outside timeList yield an
                // empty label instead of throwing.
                int position = (int) value;
                String time = "";
                if (position >= 0 && position < timeList.size()) {
                    time = timeList.get(position);
                    // Text from the first "(" onward is dropped, e.g. "12:30(2)" shows as "12:30".
                    if (time.contains("(")) {
                        time = time.split("\\(")[0];
                    }
                }
                return time;
            }
        });
        // 设置右边的y轴
        rightAxis.g(true);
        rightAxis.Q(false);
        rightAxis.R(false);
        rightAxis.h(Color.TRANSPARENT);//设置字体颜色
        rightAxis.r0(pi5.b.OUTSIDE_CHART);
        rightAxis.k(10f);//设置字体大小
        // 设置左边的：y轴
        float dashData[] = {15, 15};
        leftAxis.j(mTfRegular);
        leftAxis.R(true);
        leftAxis.Q(false);
        leftAxis.W(new DashPathEffect(dashData, 0));
        leftAxis.r0(pi5.b.OUTSIDE_CHART);
        leftAxis.b0(new cu1() {
            @Override
            public String getFormattedValue(float value, fl axis) {
                // newProbes must hold at least one probe when showLeftUnit is true, since only the
                // first probe's unit is appended.
                if (showLeftUnit) {
                    return new DecimalFormat("0.0").format(value) +
                            newProbes.get(0).getUnitCode();
                }
                // One decimal place, e.g. 12.36 shows as "12.4".
                return new DecimalFormat("0.0").format(value);
            }
        });
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            //夜间模式下
            xAxis.h(Color.WHITE);
            leftAxis.h(Color.WHITE);
            leftAxis.V(Color.WHITE);//网格线颜色
        } else {
            xAxis.h(Color.BLACK);
            leftAxis.h(Color.BLACK);
            leftAxis.V(Color.BLACK);//网格线颜色
        }
    }

    /**
     * 初始化曲线(一条线)
     *
     * @param lineDataSet 线数据
     * @param color       颜色
     * @param isFill      是否显示填充区域
     */
    private void initLineDataSet(cg2 lineDataSet, int color, boolean isFill) {
        // Every series shares these settings; only colour and fill vary per call.
        lineDataSet.T0(10, 0, 0);
        lineDataSet.M0(10, 0, 0);
        //曲线的颜色
        lineDataSet.z0(color);
        lineDataSet.V0(color);
        //设置曲线宽度
        lineDataSet.S0(2f);
        //设置圆点大小
        lineDataSet.X0(3f);
        //控制折点的直径
        lineDataSet.Y0(0.2f);
        lineDataSet.D(false);
        //多个点时不画圆点，只有一个点时画出空心圆点
        if (lineDataSet.q0() > 1) {
            lineDataSet.Z0(false);
            lineDataSet.u(9f);
            lineDataSet.a1(false);
        } else {
            lineDataSet.Z0(true);
            lineDataSet.u(9f);
            lineDataSet.a1(true);
        }
        //模式为填充区域（曲线下面的颜色）
        lineDataSet.Q0(isFill);
        //填充透明度
        lineDataSet.D0(1f);
        //线宽
        lineDataSet.E0(15f);

        lineDataSet.b1(cg2.a.LINEAR);//控制曲线的折点方式为折线

    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        ws0 description = new ws0();
        description.p(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high  高限制值
     * @param name  限制名称
     * @param color 限制颜色
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to a default label; an empty string is kept as given.
        if (name == null) {
            name = "高限制线";
        }
        sf2 hightLimit = new sf2(high, name);
        hightLimit.w(2f);
        hightLimit.i(10f);
        hightLimit.v(color);
        hightLimit.h(color);
        leftAxis.m(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low  低限制值
     * @param name 低限制名称
     */
    public void setLowLimitLine(int low, String name) {
        // The value is an int, so this line can only sit on whole numbers.
        if (name == null) {
            name = "低限制线";
        }
        sf2 hightLimit = new sf2(low, name);
        hightLimit.w(4f);
        hightLimit.i(10f);
        leftAxis.m(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置高低限制线以及Y轴的最大值最小值
     */
    public void setUpLimits(String US, String LS, String USlabel, String LSlabel, ag2 lineData, LineChart chart) {
        // This works on the chart passed in, not necessarily the one this manager was built with.
        fl yAxis = chart.getAxisLeft();
        yAxis.K();
        // Bounds are read from the data before any line is added, so the lines do not widen them.
        float yMax = lineData.p();
        float yMin = lineData.r();
        //赋上限值
        if (!TextUtils.isEmpty(US)) {
            // A non-numeric US throws NumberFormatException; empty or null skips the upper branch
            // entirely.
            float upSL = Float.valueOf(US);
            // Values of 999999 or more get no line and only pad the data maximum.
            if (upSL < 999999) {

                //设置上限线
                sf2 ll = new sf2(upSL, USlabel);
                ll.w(2f);
                ll.m(20f, 15f, 0f);
                ll.u(sf2.a.RIGHT_TOP);
                ll.v(context.getResources().getColor(R.color.red));
                ll.i(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    //夜间模式下
                    ll.h(Color.WHITE);
                } else {
                    ll.h(Color.BLACK);
                }
                yAxis.m(ll);

                //如果显示的值都大于上限SL的话，最大值就取实际的值，反之取上限值使图更美观
                yAxis.O(yMax > upSL ? yMax + 10 : upSL + 10);
            } else {
                yAxis.O(yMax + 10);
            }

        }
        if (!TextUtils.isEmpty(LS)) {
            float lowSL = Float.valueOf(LS);
            // Values of -999999 or less get no line and only pad the data minimum.
            if (lowSL > -999999) {
                sf2 ll = new sf2(lowSL, LSlabel);
                ll.w(2f);
                ll.m(20f, 15f, 0f);
                ll.u(sf2.a.RIGHT_BOTTOM);
                ll.v(context.getResources().getColor(R.color.mediumblue));
                ll.i(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    //夜间模式下
                    ll.h(Color.WHITE);
                } else {
                    ll.h(Color.BLACK);
                }
                yAxis.m(ll);
                // Margin of 10 below whichever is lower, e.g. yMin 5 and limit 10 gives -5, limit
                // 0 gives -10.
                yAxis.P(yMin < lowSL ? yMin - 10 : lowSL - 10);
            } else {
                yAxis.P(yMin - 10);
            }
        }
    }

    /**
     * 设置X轴坐标值
     *
     * @param max        最大值
     * @param min        最小值
     * @param labelCount 展示的坐标点个数
     */
    public void setXAxis(float max, float min, int labelCount) {
        //设置x轴的

        xAxis.O(max);
        xAxis.P(min);
        xAxis.Y(labelCount, true);

        lineChart.invalidate();
    }

    /**
     * 设置Y轴值
     *
     * @param max        最大值
     * @param min        最小值
     * @param labelCount 展示的坐标点个数
     */
    public void setYAxis(float max, float min, int labelCount) {
        // An inverted range is ignored with no change; equal max and min are accepted.
        if (max < min) {
            return;
        }
        //设置左边y轴的
        leftAxis.O(max);
        leftAxis.P(min);
        leftAxis.Y(labelCount, false);
        //设置右边y轴的
        rightAxis.O(max);
        rightAxis.P(min);
        rightAxis.Y(labelCount, false);
        //重置此chart下的所有数据绘制
        lineChart.invalidate();
    }

    /**
     * 展示 曲线（多条线）
     *
     * @param dataList
     * @param nameList
     * @param colour
     */
    public void showLineChartNew(List<List<Float>> dataList, List<String> nameList, List<Integer> colour) {
        //初始化LineChart
        initLineChartNew2();
        //设置数据
        List lineDataSets = new ArrayList<>();
        // dataList, nameList and colour are read by the same index, so nameList and colour need at
        // least as many entries as dataList.
        for (int i = 0; i < dataList.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            for (int j = 0; j < dataList.get(i).size(); j++) {
                // The x value is the point's index, which is what the x-axis formatter maps back
                // to timeList.
                Entry entry = new Entry(j, dataList.get(i).get(j));
                entries.add(entry);
            }
            // 每一个LineDataSet代表一条线
            cg2 lineDataSet = new cg2(entries, nameList.get(i));
            initLineDataSet(lineDataSet, colour.get(i), false);
            lineDataSets.add(lineDataSet);
        }
        // 构建一个LineData 将dataSets放入
        ag2 lineData = new ag2(lineDataSets);
        lineChart.setData(lineData);
        //Y轴最大值
        lineChart.getAxisLeft().O(lineData.p() + 5f);
        //Y轴最小值
        lineChart.getAxisLeft().P(lineData.r() - 5f);
        //在滑动过程中设置最小显示范围
        lineChart.setVisibleXRangeMinimum(4);
        //刷新数据
        lineChart.invalidate();
    }

    /**
     * 展示 曲线（一条线）
     *
     * @param dataList
     * @param newProbes
     */
    public void showLineChartNew2(List<Float> dataList, DeviceDataChartResponse.DataBean newProbes, int colour) {
        //初始化LineChart
        initLineChartNew2();
        //设置数据
        List lineDataSets = new ArrayList<>();
        // An empty list still builds a data set with no entries.
        List<Entry> entries = new ArrayList<>();
        for (int j = 0; j < dataList.size(); j++) {
            Entry entry = new Entry(j, dataList.get(j));
            entries.add(entry);
        }
        // 每一个LineDataSet代表一条线
        cg2 lineDataSet = new cg2(entries, newProbes.getProbeName());
        initLineDataSet(lineDataSet, colour, false);
        lineDataSets.add(lineDataSet);

        // 构建一个LineData 将dataSets放入
        ag2 lineData = new ag2(lineDataSets);
        lineChart.setData(lineData);
        //Y轴最大值
        lineChart.getAxisLeft().O(lineData.p() + 5f);
        //Y轴最小值
        lineChart.getAxisLeft().P(lineData.r() - 5f);
        //在滑动过程中设置最小显示范围
        lineChart.setVisibleXRangeMinimum(4);
        //刷新数据
        lineChart.invalidate();
    }
}
