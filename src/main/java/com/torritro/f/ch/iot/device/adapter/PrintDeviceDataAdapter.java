/*
 * Builds the rows of a printable data table, one row per data record and mColumnNum cells per row.
 * The first cell holds the monitoring time and each later cell holds one parameter value with its
 * unit. getView fills each row, setProbeValue formats a parameter, and for numeric values
 * getRangeSymbol appends an up or down arrow when the value is outside its limits. Cell widths
 * come from Utils.displayWidth, so that value must be set before rows are built.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.List;

public class PrintDeviceDataAdapter extends BaseAdapter {

    private List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists;
    private Context mContext;
    /**
     * Number of cells per row, including the time cell; the default constructor leaves it at zero,
     * and then getView adds no cells.
     */
    private int mColumnNum = 0;

    public PrintDeviceDataAdapter() {
        super();
    }

    public PrintDeviceDataAdapter(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int mColumnNum) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum = mColumnNum;
    }

    @Override
    public int getCount() {
        return mDataLists.size();
    }

    @Override
    public DeviceDataListResponse.DataBeanX.DataBean getItem(int i) {
        return mDataLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is not reused; any cells
        // already in the row container are removed before the cells for position i are added.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.datapage_list_row_layout, null);
        LinearLayout emptyView = mView.findViewById(R.id.listViewRow);
        if (emptyView != null) {
            emptyView.removeAllViews();
        }
        DeviceDataListResponse.DataBeanX.DataBean dataBean = mDataLists.get(i);
        for (int j = 0; j < mColumnNum; j++) {
            View titleView = LayoutInflater.from(mContext).inflate(R.layout.data_print_item_text, null);
            TextView tv = titleView.findViewById(R.id.itemValueTv);
            // Column 0 shows the monitoring time, with slightly smaller text (sp_25 instead of
            // sp_28) when the table has exactly three columns.
            if (j == 0) {
                tv.setText(dataBean.getMonitorTime());
                if (mColumnNum == 3) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_25));
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
                }
            } else {
                try {
                    // Column j shows parameter j-1, so with mColumnNum 4 the row uses parameters 0
                    // to 2; a shorter or missing list throws here, the error is logged, and the
                    // cell is still added with no text set.
                    DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean model = dataBean.getParamDataModelList().get(j - 1);
                    setProbeValue(model, tv);
                } catch (Exception e) {
                    AppLogger.e("PrintDeviceDataAdapter", e.toString());
                }
            }
            // With more than four columns every cell is a quarter of the display width, so the row
            // is wider than the screen; otherwise the cells share the width evenly, for example
            // 1080 px over 3 columns gives 360 px each.
            if (mColumnNum > 4) {
                emptyView.addView(titleView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            } else {
                emptyView.addView(titleView, new LinearLayout.LayoutParams((int) (Utils.displayWidth / mColumnNum), ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        return mView;
    }

    private void setProbeValue(DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean probe, TextView tv) {
        String paramValue = probe.getParamValue();
        String unit = probe.getUnitCode();
        // Only values that FormatCheckUtil accepts as numbers get a limit arrow, placed after the
        // unit.
        if (FormatCheckUtil.isNumber(paramValue)) {
            String symbol = getRangeSymbol(probe, paramValue);
            tv.setText(paramValue + unit + symbol);
        } else {
            tv.setText(paramValue + unit);
        }
    }

    /**
     * Returns "↑" above the upper limit, "↓" below the lower limit, and an empty string otherwise.
     * When isOverLimitsStatus is true, a value equal to a limit counts as outside: with limits 10
     * and 30, a value of 30 gets "↑", while with the flag false it gets nothing. A missing limit
     * or an unparsable number also gives an empty string.
     */
    private String getRangeSymbol(DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean probe, String paramValue) {
        String symbol = "";
        if (!TextUtils.isEmpty(probe.getUpperLimit())
                && !TextUtils.isEmpty(probe.getLowerLimit())
                && !TextUtils.isEmpty(paramValue)) {
            try {
                float upperLimit = Float.parseFloat(probe.getUpperLimit());
                float lowerLimit = Float.parseFloat(probe.getLowerLimit());
                float value = Float.parseFloat(paramValue);
                boolean overLimitsStatus = probe.isOverLimitsStatus();
                if (overLimitsStatus) {
                    if (value >= upperLimit) {
                        symbol = "↑";
                    } else if (value <= lowerLimit) {
                        symbol = "↓";
                    }
                } else {
                    if (value > upperLimit) {
                        symbol = "↑";
                    } else if (value < lowerLimit) {
                        symbol = "↓";
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return symbol;
    }

    /**
     * Applies the same test as above but takes the limits as strings, and always counts a value
     * equal to a limit as outside.
     */
    private String getRangeSymbol(String upperLimitStr, String lowerLimitStr, String paramValue) {
        String symbol = "";
        if (!TextUtils.isEmpty(upperLimitStr)
                && !TextUtils.isEmpty(lowerLimitStr)
                && !TextUtils.isEmpty(paramValue)) {
            try {
                float upperLimit = Float.parseFloat(upperLimitStr);
                float lowerLimit = Float.parseFloat(lowerLimitStr);
                float value = Float.parseFloat(paramValue);
                if (value >= upperLimit) {
                    symbol = "↑";
                } else if (value <= lowerLimit) {
                    symbol = "↓";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return symbol;
    }
}
