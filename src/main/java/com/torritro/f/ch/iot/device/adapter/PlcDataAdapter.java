/*
 * Fills a table-like list of device data, one horizontal row per time-series record with a fixed
 * number of columns. getView inflates a row layout, then adds one text cell per column. Column 0
 * shows the record's monitor time, and each later column i shows entry i-1 of the record's
 * time-series list through setProbeValue. Cell widths come from the display width and the column
 * count.
 */
package com.torritro.f.ch.iot.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.PlcDataGroupListResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 设备数据对应的适配器
 */

public class PlcDataAdapter extends BaseAdapter {
    private Context mContext;
    //对应ListView 一行中的列数
    private int mColumnNum = 0;
    //每行对应的数据集合
    private List<PlcDataGroupListResponse.DataDTO.DataDTOX> mDataLists;

    public PlcDataAdapter() {

    }

    public PlcDataAdapter(Context context, List<PlcDataGroupListResponse.DataDTO.DataDTOX> probeBeanList, int columnNum) {
        mContext = context;
        mDataLists = probeBeanList;
        mColumnNum = columnNum;

    }

    @Override
    public int getCount() {
        // The list must already be set through the three-argument constructor when the view asks
        // for the count.
        return mDataLists.size();
    }

    @Override
    public PlcDataGroupListResponse.DataDTO.DataDTOX getItem(int position) {
        return mDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View infoConvertView, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view is not used, so each row
        // starts from the layout's own children, which are then cleared.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.datapage_list_row_layout, null);
        LinearLayout rowLayout = convertView.findViewById(R.id.listViewRow);
        if (rowLayout != null) {
            rowLayout.removeAllViews();
        }

        PlcDataGroupListResponse.DataDTO.DataDTOX plcBean = mDataLists.get(position);
        // Columns run from 0 to mColumnNum-1, so a record needs at least mColumnNum-1 series
        // entries for every cell to be filled.
        for (int i = 0; i < mColumnNum; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_text, null);
            TextView tv_view = view.findViewById(R.id.itemValueTv);
            if (i == 0) {
                String monitorTime = plcBean.getMonitorTime();
                // 去掉括号部分，日期与时间分行显示
                if (monitorTime.contains("(") && monitorTime.contains(")")) {
                    // Only the text before the first "(" is kept, and every space in it becomes a
                    // line break, so "day time(tz)" shows "day" and "time" on two lines. If either
                    // bracket is missing, the text is shown unchanged.
                    monitorTime = monitorTime.substring(0, monitorTime.indexOf("(")).replace(" ", "\n");
                }
                tv_view.setText(monitorTime);
                tv_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
            } else {
                try {
                    setProbeValue(plcBean, plcBean.getPlcTimeSeriesDataModelList().get(i - 1), tv_view);
                } catch (Exception e) {
                    AppLogger.e("DeviceDataAdapter2", e.toString());
                }
            }
            // With more than four columns, each cell is fixed at a quarter of the display width,
            // so six columns take 1.5 display widths. Four or fewer split the width evenly, so
            // each of three columns gets a third. Both cases use weight 1.
            if (mColumnNum > 4) {
                rowLayout.addView(view, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            } else {
                rowLayout.addView(view, new LinearLayout.LayoutParams(Utils.displayWidth / mColumnNum, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            }
        }
        return convertView;
    }

    /**
     * 设置Excel具体表格里显示的数据
     *
     * @param plcDataBean 该行数据
     * @param probeInfo   探头信息
     * @param textView    要显示探头值的 文本框
     */
    private void setProbeValue(PlcDataGroupListResponse.DataDTO.DataDTOX plcDataBean, PlcDataGroupListResponse.DataDTO.DataDTOX.PlcTimeSeriesDataModelListDTO probeInfo, TextView textView) {
        // A value accepted by FormatCheckUtil.isNumber gets the unit appended directly, e.g. "3.2"
        // and "MPa" give "3.2MPa". Text it rejects is shown without the unit, and an empty value
        // shows "--" followed by the unit.
        String address = probeInfo.getValue();
        String probeUnitCode = probeInfo.getParamUnitCode();
        if (TextUtils.isEmpty(probeUnitCode))
            probeUnitCode = "";

        // The text colour follows the app-wide dark-mode status and is set on every call.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            textView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            textView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        if (!TextUtils.isEmpty(address)) {
            if (!FormatCheckUtil.isNumber(address))
                textView.setText(address);
            else
                textView.setText(address + probeUnitCode);
        } else {
            textView.setText("--" + probeUnitCode);
        }
    }

}
