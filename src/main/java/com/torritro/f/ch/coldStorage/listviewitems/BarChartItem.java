package com.torritro.f.ch.coldStorage.listviewitems;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.torritro.f.ch.R;

import unnamed.c30;
import unnamed.hi5;
import unnamed.pi5;
import unnamed.sm;

/**
 *
 * 柱状图
 */
public class BarChartItem extends ChartItem {

    private final Typeface mTf;

    /**
     * The typeface is built once per item here, so getView, which runs on every scroll, does not
     * reload the asset.
     */
    public BarChartItem(c30 cd, Context c) {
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
        // Recycled views keep their holder in the tag. The cast below holds only because the
        // adapter reuses views of the same item type.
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
        holder.chart.getDescription().g(false);//设置描述
        holder.chart.setDrawGridBackground(false);
        holder.chart.setDrawBarShadow(false);
        //  表格的的X轴样式
        hi5 xAxis = holder.chart.getXAxis();
        xAxis.g0(hi5.a.BOTTOM);//设置表格显示在表格哪个位置
        xAxis.j(mTf);//设置字体
        xAxis.R(false);// 网格线
        xAxis.Q(true);

        //  表格的左侧Y轴的样式
        pi5 leftAxis = holder.chart.getAxisLeft();//获取左侧Y轴的样式
        leftAxis.j(mTf);
        leftAxis.Y(5, false);
        leftAxis.s0(20f);
        leftAxis.P(0f);

        pi5 rightAxis = holder.chart.getAxisRight();
        rightAxis.j(mTf);
        rightAxis.Y(5, false);
        rightAxis.s0(20f);
        rightAxis.P(0f);

        // set data
        mChartData.y(mTf);
        // mChartData must be an sm here, or this cast throws.
        holder.chart.setData((sm) mChartData);
        holder.chart.setFitBars(true);
        holder.chart.animateY(700);//y的持续时间，单位毫秒,

        return convertView;
    }

    private static class ViewHolder {

        BarChart chart;
    }
}
