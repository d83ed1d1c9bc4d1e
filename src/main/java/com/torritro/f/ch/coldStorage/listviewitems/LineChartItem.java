/*
 * Renders one probe's readings as a line chart row, with the probe name and an optional current
 * value above it. The constructors keep the chart data, the raw reading list and the unit. getView
 * reuses rows through a ViewHolder tag and resets any marker or highlight left by the previous
 * item. It then either styles the chart fully or shows a no-data message, depending on whether the
 * reading list is empty. The reading list feeds both the tap marker and the X axis labels, so each
 * entry's X value must equal its index in that list.
 */
package com.torritro.f.ch.coldStorage.listviewitems;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.unit.device.utils.LineChartMarkerViewNew4;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.List;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class LineChartItem extends ChartItem {
    private final Typeface mTf;
    private Context context;
    private String probeName;
    private String unit;
    /**
     * Only set by the second constructor; with the first it stays null, which hides the current
     * value view.
     */
    private String currentValue;
    /**
     * Indexed by X value for the axis labels and handed to the marker; it must not be null, since
     * getView calls size() on it.
     */
    private List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList;

    public LineChartItem(ChartData cd, Context c, String probeName, String unit, List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList) {
        super(cd);
        this.context = c;
        this.probeName = probeName;
        this.dataList = dataList;
        this.unit = unit;
        mTf = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
    }

    public LineChartItem(ChartData cd, Context c, String probeName, String unit, List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList, String currentValue) {
        super(cd);
        this.context = c;
        this.probeName = probeName;
        this.dataList = dataList;
        this.unit = unit;
        this.currentValue = currentValue;
        mTf = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
    }

    @Override
    public int getItemType() {
        return TYPE_LINECHART;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, Context c) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(c).inflate(R.layout.item_chart, null);
            holder.chart = (LineChart) convertView.findViewById(R.id.chart);
            holder.tv_probe_name = (TextView) convertView.findViewById(R.id.tv_probe_name);
            holder.tv_current_value = (TextView) convertView.findViewById(R.id.tv_current_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so both text views are set or hidden on every bind rather than only
        // when the row is inflated.
        holder.tv_probe_name.setText(probeName);
        // 表格内部需要显示当前值
        if (!TextUtils.isEmpty(currentValue)) {
            holder.tv_current_value.setVisibility(View.VISIBLE);// 显示当前值
            // The unit is appended directly, so a current value of 4.5 with unit C shows as 4.5C.
            holder.tv_current_value.setText(currentValue + unit);
        } else {
            holder.tv_current_value.setVisibility(View.GONE);
        }
        LineChart chart = holder.chart;

        // Clears the highlight and marker that a recycled chart may still carry; in the empty
        // branch the marker stays cleared.
        chart.highlightValues(null);
        chart.setMarker(null);

        if (dataList.size() > 0) {
            // 提示框
            LineChartMarkerViewNew4 mv = new LineChartMarkerViewNew4(this.context, chart, R.layout.layout_custom_marker_view, dataList, unit);
            chart.setMarker(mv);

            // 不要描述文字
            chart.getDescription().setEnabled(false);

            // 是否绘制背景
            chart.setDrawGridBackground(false);

            // 内容描述
            chart.setContentDescription("Chart Data Content");
            chart.setNoDataText(this.context.getString(R.string.tv_no_data));

            // 启用触摸
            chart.setTouchEnabled(true);

            //拖动滚动
            chart.setDragEnabled(true);
            //X 轴放大和缩小
            chart.setScaleXEnabled(true);
            //Y 轴放大和缩小
            chart.setScaleYEnabled(false);
            // 是否开启同时在 X 轴和 Y 轴上进行捏缩放功能。
            chart.setPinchZoom(false);

            // 选中图标是否为禁用状态
            chart.setEnabled(false);
            //手指点击以突出显示值
            chart.setHighlightPerDragEnabled(true);
            chart.setHighlightPerTapEnabled(true);

            //隐藏图表下方的指示
            chart.getLegend().setEnabled(false);
            //图例是否绘制在图表内部
            chart.getLegend().setDrawInside(false);


            XAxis xAxis = chart.getXAxis();
            // X 轴位于底部
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);                    //位置顶 、 底下，两侧
            //设置字体
            xAxis.setTypeface(mTf);
            // 网格线
            xAxis.setDrawGridLines(true);//设置网格
            xAxis.setDrawAxisLine(true);
            //取消 X 轴的网格线颜色
            xAxis.setGridColor(Color.TRANSPARENT);
            //设置 x 轴最多多少项数据
            if (dataList.size() > 4) {
                // With more than four readings the axis is forced to exactly four evenly spaced
                // labels; with four or fewer the library picks the count.
                xAxis.setLabelCount(4, true);
            }
            xAxis.setGranularityEnabled(true);//启用/禁用X轴上的粒度
            // A granularity of 1 keeps labels on whole X values, which the formatter needs because
            // it casts each value to a list index.
            xAxis.setGranularity(1f);//X轴最小间距

            xAxis.setValueFormatter(new IAxisValueFormatter() {//设置 X轴 文字显示
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String label;
                    // Values outside the reading list get an empty label. Anything from the first
                    // '(' on is dropped, and a label longer than 8 characters loses its first 5
                    // and last 3, so a yyyy-MM-dd HH:mm:ss time becomes MM-dd HH:mm.
                    if ((int) value >= 0 && (int) value < dataList.size()) {
                        label = dataList.get((int) value).getMonitorTime();
                        if (label.contains("(")) {
                            label = label.split("\\(")[0];
                        }
                        if (label.length() > 8) {//专门处理异常时间,如（2023-2-11 15:59:59(49.00)）这种
                            label = label.substring(5, label.length() - 3);
                        }
                    } else {
                        label = "";
                    }

                    return label;
                }
            });


            YAxis rightAxis = chart.getAxisRight();
            // The right axis stays enabled so it still takes up room, but its labels, line and
            // grid are transparent, leaving a blank margin widened by the X offset.
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.TRANSPARENT);
            rightAxis.setGridColor(Color.TRANSPARENT);
            rightAxis.setXOffset(8f);

            //设置 y 轴
            YAxis leftAxis = chart.getAxisLeft();
            //虚线样式
            float[] df = new float[]{15f, 15f};
            leftAxis.setTypeface(mTf);
            //绘制网格线
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(false);
            //虚线样式
            leftAxis.setGridDashedLine(new DashPathEffect(df, 0));
            leftAxis.setValueFormatter(new IAxisValueFormatter() {//设置 y 轴文字显示
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Y labels always show one decimal, so 7 reads 7.0 and 12.34 reads 12.3.
                    DecimalFormat format = new DecimalFormat("0.0");
                    return format.format(value);
                }
            });

            // 标签颜色
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                xAxis.setTextColor(Color.WHITE);
                leftAxis.setTextColor(Color.WHITE);
                leftAxis.setGridColor(Color.WHITE);
            } else {
                xAxis.setTextColor(Color.BLACK);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setGridColor(Color.BLACK);
            }

            // Pads the Y range by 3 units on each side of the data, so readings from 2 to 10 give
            // an axis from -1 to 13.
            leftAxis.setAxisMaximum(mChartData.getYMax() + 3f);//设置y轴最大值
            leftAxis.setAxisMinimum(mChartData.getYMin() - 3f);//设置y轴最小值

            // Throws ClassCastException unless the stored data is LineData.
            chart.setData((LineData) mChartData); // 图表数据
            //通知有关数据更改的图表
            chart.notifyDataSetChanged();
            //设置在缩放时可以显示的最小 X 范围。
            chart.setVisibleXRangeMinimum(3f);
            chart.invalidate();
        } else {
            // clear() drops the old data of a recycled chart so the gray no-data text is drawn
            // instead of stale lines.
            chart.clear();
            chart.setNoDataText(this.context.getString(R.string.tv_no_data));
            chart.setNoDataTextColor(Color.GRAY);
            chart.invalidate();
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_probe_name, tv_current_value;
        LineChart chart;
    }
}
