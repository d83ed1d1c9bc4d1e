/*
 * Builds one table row for each device data record: the first column is the record time and each
 * later column is one probe reading. getView inflates a fresh row and fresh cells on every call,
 * fills each cell through setProbeValue, and sizes cells from Utils.displayWidth and the column
 * count. setProbeValue turns a probe's state and value into text, adding an arrow from
 * getRangeSymbol when the value is outside the limits taken from the matching entry of probeBeans.
 */
package com.torritro.f.ch.unit.device.adapter;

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
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.util.Utils;

import java.util.List;

public class PrintDataPageAdapterOld extends BaseAdapter {
    /**
     * Count of cells per row, the time column included; column n above zero reads probe n, and a
     * column beyond 8 keeps its layout's default text.
     */
    private int mColumnNum = 0;
    private Context mContext;
    private List<DeviceDataBean> mDataLists;
    private List<ProbeBean> probeBeans;

    public PrintDataPageAdapterOld() {
    }

    public PrintDataPageAdapterOld(Context context, List<DeviceDataBean> list, int columnNum, List<ProbeBean> probeBeans) {
        this.mContext = context;
        this.mDataLists = list;
        this.mColumnNum = columnNum;
        this.probeBeans = probeBeans;
    }

    /**
     * Returns "↑" above the upper limit, "↓" below the lower limit, and empty when within or equal
     * to a limit; if any input is empty or fails to parse, it also returns empty. With limits "30"
     * and "10", "32.5" gives "↑".
     */
    private String getRangeSymbol(String upperLimit, String lowerLimit, String currentValue) {
        String symbol = "";
        if (!TextUtils.isEmpty(upperLimit) && !TextUtils.isEmpty(lowerLimit) && !TextUtils.isEmpty(currentValue)) {
            try {
                float upper = Float.parseFloat(upperLimit);
                float lower = Float.parseFloat(lowerLimit);
                float current = Float.parseFloat(currentValue);
                if (current > upper) {
                    return "↑";
                }
                if (current < lower) {
                    return "↓";
                }
                return symbol;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return symbol;
    }

    private void setProbeValue(ProbeBean probeBean, TextView textView) {
        String itemValue = probeBean.getCurrentValue();
        String type = probeBean.getType();
        int state = probeBean.getState();
        // States 0 and 5 show as closed and 255 as an error; any other state with an empty value
        // also shows as an error.
        if (state == 0 || state == 5) {
            textView.setText(R.string.probe_closed);
        } else if (state == 255) {
            textView.setText(R.string.probe_error);
        } else if (itemValue == null || itemValue.length() == 0) {
            textView.setText(R.string.probe_error);
        } else {
            // The value, the type text and the arrow are joined with no spaces, e.g. "32.5", then
            // the type, then "↑".
            itemValue = itemValue + type + getRangeSymbol(probeBean.getUpperLimit(), probeBean.getLowerLimit(), itemValue);
            textView.setText(itemValue);
        }
    }

    public int getCount() {
        // mDataLists is read without a null check, so the adapter needs a list from the
        // four-argument constructor before it is shown.
        return this.mDataLists.size();
    }

    public DeviceDataBean getItem(int position) {
        return this.mDataLists.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; each call builds the whole row again.
        View rowView = LayoutInflater.from(this.mContext).inflate(R.layout.datapage_list_row_layout, null);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.listViewRow);
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        DeviceDataBean deviceDataBean = this.mDataLists.get(position);
        // With a column count of zero the loop never runs, so the division by the column count
        // below is never reached.
        for (int column = 0; column < this.mColumnNum; column++) {
            View cellView = LayoutInflater.from(this.mContext).inflate(R.layout.data_print_item_text, null);
            TextView textView = (TextView) cellView.findViewById(R.id.itemValueTv);
            // A null record leaves the row with no cells.
            if (deviceDataBean != null) {
                switch (column) {
                    case 0:
                        textView.setText(DateUtils.formatDate1(deviceDataBean.getCreateTime().time, "yyyy-MM-dd HH:mm:ss"));
                        // Three-column rows use the smaller sp_25 size for the time.
                        if (this.mColumnNum == 3) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.mContext.getResources().getDimensionPixelSize(R.dimen.sp_25));
                            break;
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
                            break;
                        }
                    case 1:
                        // Limits for probe n come from probeBeans at index n minus 1, so that list
                        // needs at least as many entries as there are probe columns.
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe1(), deviceDataBean.getProbe1State(), deviceDataBean.getProbe1Type(), this.probeBeans.get(0).getUpperLimit(), this.probeBeans.get(0).getLowerLimit()), textView);
                        break;
                    case 2:
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe2(), deviceDataBean.getProbe2State(), deviceDataBean.getProbe2Type(), this.probeBeans.get(1).getUpperLimit(), this.probeBeans.get(1).getLowerLimit()), textView);
                        break;
                    case 3:
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe3(), deviceDataBean.getProbe3State(), deviceDataBean.getProbe3Type(), this.probeBeans.get(2).getUpperLimit(), this.probeBeans.get(2).getLowerLimit()), textView);
                        break;
                    case 4:
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe4(), deviceDataBean.getProbe4State(), deviceDataBean.getProbe4Type(), this.probeBeans.get(3).getUpperLimit(), this.probeBeans.get(3).getLowerLimit()), textView);
                        break;
                    case 5:
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe5(), deviceDataBean.getProbe5State(), deviceDataBean.getProbe5Type(), this.probeBeans.get(4).getUpperLimit(), this.probeBeans.get(4).getLowerLimit()), textView);
                        break;
                    case 6:
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe6(), deviceDataBean.getProbe6State(), deviceDataBean.getProbe6Type(), this.probeBeans.get(5).getUpperLimit(), this.probeBeans.get(5).getLowerLimit()), textView);
                        break;
                    case 7:
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe7(), deviceDataBean.getProbe7State(), deviceDataBean.getProbe7Type(), this.probeBeans.get(6).getUpperLimit(), this.probeBeans.get(6).getLowerLimit()), textView);
                        break;
                    case 8:
                        setProbeValue(new ProbeBean(deviceDataBean.getProbe8(), deviceDataBean.getProbe8State(), deviceDataBean.getProbe8Type(), this.probeBeans.get(7).getUpperLimit(), this.probeBeans.get(7).getLowerLimit()), textView);
                        break;
                }
                // Above four columns each cell starts at a quarter of the display width. Otherwise
                // the width is split evenly, e.g. 1080 / 3 = 360. Every cell has weight 1.
                if (this.mColumnNum > 4) {
                    linearLayout.addView(cellView, new LinearLayout.LayoutParams((int) (((float) Utils.displayWidth) * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                } else {
                    linearLayout.addView(cellView, new LinearLayout.LayoutParams(Utils.displayWidth / this.mColumnNum, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                }
            }
        }
        return rowView;
    }
}
