/*
 * Base for list rows that each hold one chart data set and build their own view; getItemType
 * returns one of the TYPE_ codes so rows can be told apart.
 */
package com.torritro.f.ch.coldStorage.listviewitems;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

/**
 *
 * 图表BaseAdapter.item的数据抽象类
 */
public abstract class ChartItem {

    static final int TYPE_BARCHART  = 0;
    static final int TYPE_LINECHART = 1;
    static final int TYPE_PIECHART = 2;
    ChartData mChartData;//图表数据

    public ChartItem(ChartData cd) {
        this.mChartData = cd;
    }

    public abstract int getItemType();

    public abstract View getView(int position, View convertView, Context c);
}
