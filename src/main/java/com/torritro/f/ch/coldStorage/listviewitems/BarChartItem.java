/*
 * Adapts one bar chart data set into a list row: getView inflates a row or reuses one through its
 * ViewHolder tag, restyles the chart and both Y axes with the typeface loaded in the constructor,
 * binds the data and animates it.
 */
package com.torritro.f.ch.coldStorage.listviewitems;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.torritro.f.ch.R;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

/**
 *
 * 柱状图
 */
public class BarChartItem extends ChartItem {

    /**
     * Created from the assets once per item, not once per bind.
     */
    private final Typeface mTf;

    public BarChartItem(ChartData cd, Context c) {
        super(cd);
        mTf = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
    }

    @Override
    public int getItemType() {
        return TYPE_BARCHART;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, Context c) {
        ViewHolder holder;
        // A fresh row stores its ViewHolder as the view tag, and a recycled row gets it back here,
        // so convertView must come from this same item type or the cast fails.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(c).inflate(
                    R.layout.list_item_barchart, null);
            holder.chart = convertView.findViewById(R.id.chart);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // apply styling
        holder.chart.getDescription().setEnabled(false);//设置描述
        holder.chart.setDrawGridBackground(false);
        holder.chart.setDrawBarShadow(false);
        //  表格的的X轴样式
        XAxis xAxis = holder.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置表格显示在表格哪个位置
        xAxis.setTypeface(mTf);//设置字体
        xAxis.setDrawGridLines(false);// 网格线
        xAxis.setDrawAxisLine(true);

        //  表格的左侧Y轴的样式
        YAxis leftAxis = holder.chart.getAxisLeft();//获取左侧Y轴的样式
        leftAxis.setTypeface(mTf);
        // Both axes start at zero and keep 20 percent headroom above the tallest bar, so with a
        // maximum of 50 the top sits near 60.
        leftAxis.setLabelCount(5, false);
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = holder.chart.getAxisRight();
        rightAxis.setTypeface(mTf);
        rightAxis.setLabelCount(5, false);
        rightAxis.setSpaceTop(20f);
        rightAxis.setAxisMinimum(0f);

        // set data
        mChartData.setValueTypeface(mTf);
        // mChartData must be an BarData here, or this cast throws.
        holder.chart.setData((BarData) mChartData);
        // Pads half a bar width at each end so the outer bars are not clipped; the 700 ms rise
        // replays on every bind, including recycled rows.
        holder.chart.setFitBars(true);
        holder.chart.animateY(700);//y的持续时间，单位毫秒,

        return convertView;
    }

    private static class ViewHolder {

        BarChart chart;
    }
}
