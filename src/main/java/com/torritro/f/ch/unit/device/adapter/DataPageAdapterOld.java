/*
 * Turns device data records into rows of a horizontally scrolling table: a timestamp column and
 * then up to eight probe cells. getView rebuilds the probe cells each time it binds a row and
 * formats each cell through setProbeValue according to the probe state. Column widths come from
 * the screen width and the column count. Each newly inflated row registers an
 * OnScrollChangedListenerImp on the header's MyHScrollView, so scrolling the header moves every
 * row. The header view is read only when a new row is inflated, and only the four-argument
 * constructor sets it.
 */
package com.torritro.f.ch.unit.device.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.unit.device.widget.MyHScrollView;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class DataPageAdapterOld extends BaseAdapter {

    private Context mContext;
    private List<DeviceDataBean> mDataLists;
    private View mHeadView;
    /**
     * Counts the time column plus the probe columns, so 5 means probes 1 to 4; the switch in
     * getView handles up to 8 probes.
     */
    private int mColumnNum = 0;

    public DataPageAdapterOld(Context mContext, List<DeviceDataBean> mDataLists, int columnNum, View mHeadView) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        mColumnNum = columnNum;
        this.mHeadView = mHeadView;
    }

    public DataPageAdapterOld(Context mContext, List<DeviceDataBean> mDataLists, int columnNum) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        mColumnNum = columnNum;
    }

    public DataPageAdapterOld() {
    }


    @Override
    public int getCount() {
        return mDataLists.size();
    }

    @Override
    public DeviceDataBean getItem(int position) {
        return mDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when convertView is null, and its title layout is emptied before
        // probe cells are added.
        boolean isNewRow = convertView == null;
        if (isNewRow) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.data_list_item, null);
        }
        // Recycled rows still hold the previous record's cells, which is why the layout must be
        // emptied before new cells are added.
        LinearLayout linearLayout = convertView.findViewById(R.id.titleLayout);
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        TextView tv_time = convertView.findViewById(R.id.tv_time);

        DeviceDataBean data = mDataLists.get(position);
        tv_time.setText(DateUtils.formatDate1(data.getCreateTime().time, "yyyy-MM-dd HH:mm:ss"));
        // Exactly five columns get the smaller sp_28 time text; every other count uses sp_34.
        if (mColumnNum == 5)
            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
        else
            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
        // Starts at 1 because column 0 is the time. With mColumnNum 0 or 1 the loop never runs, so
        // the width division below never divides by zero. Above 9, the extra cells are added with
        // no text.
        for (int i = 1; i < mColumnNum; i++) {
            View cellView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_text, null);
            TextView valueTv = cellView.findViewById(R.id.itemValueTv);
            switch (i) {
                case 1:
                    ProbeBean probe1 = new ProbeBean(data.getProbe1(), data.getProbe1State(), data.getProbe1Type());
                    setProbeValue(probe1, valueTv);
                    break;
                case 2:
                    ProbeBean probe2 = new ProbeBean(data.getProbe2(), data.getProbe2State(), data.getProbe2Type());
                    setProbeValue(probe2, valueTv);
                    break;
                case 3:
                    ProbeBean probe3 = new ProbeBean(data.getProbe3(), data.getProbe3State(), data.getProbe3Type());
                    setProbeValue(probe3, valueTv);
                    break;
                case 4:
                    ProbeBean probe4 = new ProbeBean(data.getProbe4(), data.getProbe4State(), data.getProbe4Type());
                    setProbeValue(probe4, valueTv);
                    break;
                case 5:
                    ProbeBean probe5 = new ProbeBean(data.getProbe5(), data.getProbe5State(), data.getProbe5Type());
                    setProbeValue(probe5, valueTv);
                    break;
                case 6:
                    ProbeBean probe6 = new ProbeBean(data.getProbe6(), data.getProbe6State(), data.getProbe6Type());
                    setProbeValue(probe6, valueTv);
                    break;
                case 7:
                    ProbeBean probe7 = new ProbeBean(data.getProbe7(), data.getProbe7State(), data.getProbe7Type());
                    setProbeValue(probe7, valueTv);
                    break;
                case 8:
                    ProbeBean probe8 = new ProbeBean(data.getProbe8(), data.getProbe8State(), data.getProbe8Type());
                    setProbeValue(probe8, valueTv);
                    break;
            }
            // With more than five columns, the time and every cell take a quarter of the screen
            // width, e.g. 270 px on a 1080 px screen, and the rest scrolls. Otherwise they share
            // it equally, e.g. 1080 / 5 = 216 px.
            if (mColumnNum > 5) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                param.width = (int) (Utils.displayWidth * 0.25f);
                tv_time.setLayoutParams(param);
                linearLayout.addView(cellView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
            } else {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                param.width = Utils.displayWidth / mColumnNum;
                tv_time.setLayoutParams(param);
                linearLayout.addView(cellView, new LinearLayout.LayoutParams(Utils.displayWidth / mColumnNum, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }

        // Every scroll of the header is replayed into this row's scroll view, keeping its columns
        // aligned with the header. A row is registered once, when it is inflated.
        if (isNewRow) {
            MyHScrollView scrollView1 = convertView.findViewById(R.id.myHScrollView);
            MyHScrollView headSrcrollView = mHeadView.findViewById(R.id.myHScrollView);
            // Rows are recycled, so the header gains one listener per inflated row, not one per
            // record.
            headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));
        }

        return convertView;
    }

    public class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
        MyHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Moves the row to the header's absolute offset with an animation, so a row that joins
            // late still lines up on the next header scroll.
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

    // 按探头状态设置显示文字和颜色
    private void setProbeValue(ProbeBean probeText, TextView tv) {
        // The text depends on the state: 0 and 5 show closed, 255 shows error, and any other state
        // shows the value with its unit. States 3 and 7 are drawn in red, 2 and 6 in orange, and
        // all others in the theme color.
        String value = probeText.getCurrentValue();
        String unit = probeText.getType();

        // A negative humidity reading is shown as zero, e.g. "-1.2" with unit "%RH" becomes
        // "0%RH".
        if (!TextUtils.isEmpty(unit) && unit.equals(("%RH"))) {
            if (!TextUtils.isEmpty(value) && value.contains("-")) {
                value = "0";
            }
        }
        int status = probeText.getState();
        //黑白模式文字颜色
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        if (status == 0 || status == 5) {
            tv.setText(R.string.probe_closed);
        } else if (status == 255) {
            tv.setText(R.string.probe_error);
        } else if (status == 3 || status == 7) {
            tv.setTextColor(Color.RED);
            // A reading with no value shows the error text, but keeps the red or orange color of
            // its state.
            if (value == null || value.length() == 0) {
                tv.setText(R.string.probe_error);
            } else
                tv.setText(value + unit);
        } else if (status == 2 || status == 6) {
            tv.setTextColor(mContext.getResources().getColor(R.color.orange));
            if (value == null || value.length() == 0) {
                tv.setText(R.string.probe_error);
            } else
                tv.setText(value + unit);
        } else {
            if (value == null || value.length() == 0) {
                tv.setText(R.string.probe_error);
            } else
                tv.setText(value + unit);
        }
    }

}
