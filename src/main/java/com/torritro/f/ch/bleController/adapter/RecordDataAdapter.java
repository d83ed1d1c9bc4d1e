/*
 * Renders rows of a horizontally scrolling data table: a time cell followed by one cell per probe
 * reading. The scroll view in a shared header drives every row's scroll view. mColumnNum counts
 * the time column plus the probe columns and sets both the time text size and the cell widths.
 * Each bind rebuilds the probe cells from freshly inflated cell views and formats each reading
 * through setProbeValue, which colours and labels it by the probe bean's state.
 */
package com.torritro.f.ch.bleController.adapter;

import android.annotation.SuppressLint;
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
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleController.model.BleControllerDataBean;
import com.torritro.f.ch.unit.device.widget.MyHScrollView;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class RecordDataAdapter extends BaseAdapter {
    private Context mContext;
    private List<BleControllerDataBean> mDataLists;
    /**
     * Column count including the time column. Values above 5 switch to fixed quarter-screen
     * widths, so the row overflows and scrolls.
     */
    private int mColumnNum = 0;
    private View mHeadView;

    /**
     * Leaves the list, header and column count unset; getCount and getView rely on the values set
     * by the four-argument constructor.
     */
    public RecordDataAdapter(){

    }

    public RecordDataAdapter(Context context, List<BleControllerDataBean> list, int columnNumber, View headView) {
        mContext = context;
        mDataLists = list;
        mColumnNum = columnNumber;
        mHeadView = headView;
    }



    @Override
    public int getCount() {
        return mDataLists.size();
    }

    @Override
    public BleControllerDataBean getItem(int position) {
        return mDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is reused when given; titleLayout is cleared below, so no probe columns carry
        // over from an earlier row.
        View localView = convertView;
        boolean isNewRow = localView == null;
        if (isNewRow) {
            localView = LayoutInflater.from(mContext).inflate(R.layout.data_list_item, null);
        }
        LinearLayout titleLayout = localView.findViewById(R.id.titleLayout);
        if(titleLayout != null){
            titleLayout.removeAllViews();
        }
        TextView mTimeTv =  localView.findViewById(R.id.tv_time);
        final BleControllerDataBean bleControllerDataBean = mDataLists.get(position);
        mTimeTv.setText(bleControllerDataBean.getTime());
        if(mColumnNum ==5){
            // Exactly five columns use the smaller time text; every other count uses the larger
            // size.
            mTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
        }else{
            mTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
        }
        // Cell i reads probe i-1, so the bean's probe list must hold at least mColumnNum - 1
        // entries. A column count of 0 or 1 adds no cells.
        for (int i = 1; i < mColumnNum; i++) {
            View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_text, null);
            TextView valueTV = itemLayout.findViewById(R.id.itemValueTv);
            BleControllerDataBean.BleControllerProbeBean currentAirProbeBean = bleControllerDataBean.getProbeBeanList().get(i-1);
            
            // Readings at or above 3276.0 are shown as "--" and skip state formatting.
            if( currentAirProbeBean.getProbeValue() >= 3276.0f) {
               valueTV.setText("--");
            }else {
                ProbeBean probeBean = new ProbeBean(String.valueOf(currentAirProbeBean.getProbeValue()), currentAirProbeBean.getProbeUnit());
                setProbeValue(probeBean, valueTV);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mTimeTv.getLayoutParams();
            // With more than five columns, every cell and the time cell take a quarter of the
            // display width. Otherwise the width is split evenly, e.g. 1080 px over 4 columns
            // gives 270 px each.
            if(mColumnNum>5) {
                params.width = (int) (Utils.displayWidth * 0.25f);
                mTimeTv.setLayoutParams(params);
                titleLayout.addView(itemLayout, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            }else{
                params.width = Utils.displayWidth/mColumnNum;
                mTimeTv.setLayoutParams(params);
                titleLayout.addView(itemLayout, new LinearLayout.LayoutParams(Utils.displayWidth/mColumnNum, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

            }
        }
        // Each row's scroll view is registered with the header once, when the row is inflated, so
        // header scrolling moves every row. mHeadView must contain myHScrollView.
        if (isNewRow) {
            MyHScrollView scrollView1 = (MyHScrollView) localView.findViewById(R.id.myHScrollView);
            MyHScrollView headSrcrollView = (MyHScrollView) mHeadView.findViewById(R.id.myHScrollView);
            headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));
        }
        return localView;
    }

    /**
     * Copies the header's scroll offset to one row's scroll view, so that row follows the header
     * horizontally.
     */
    public class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
        MyHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }


        private void setProbeValue(ProbeBean mProbe, TextView tv) {

        String value=mProbe.getCurrentValue();
        String unit=mProbe.getType();
            // A humidity reading whose text contains a minus sign is shown as 0, e.g. "-1.5" with
            // unit "%RH" becomes "0%RH".
            if (!TextUtils.isEmpty(unit) && unit.equals("%RH") && (!TextUtils.isEmpty(value) && value.contains("-"))) {
                value="0";
            }
        int cmdState = mProbe.getState();
        // Text colour is set from the app-wide dark-mode status before the state branches; the red
        // and orange states below override it.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        if (cmdState == 0 || cmdState == 5) {
            // 未使用
            tv.setText(R.string.probe_closed);
        } else if (cmdState == 0XFF) {
            // 故障
            tv.setText(R.string.probe_error);
        } else if (cmdState == 0X03 || cmdState == 0X07) {
            // In the coloured states and the default case, an empty value shows the probe error
            // string. Otherwise the value and unit are joined with no space between them.
            tv.setTextColor(Color.RED);
            if (value == null || value.length() == 0) {
                tv.setText(R.string.probe_error);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(value).append(unit);
                tv.setText(sb.toString());
            }
        } else if (cmdState == 0X02 || cmdState == 0X06) {
            tv.setTextColor(mContext.getResources().getColor(R.color.orange));
            if (value == null || value.length() == 0) {
                tv.setText(R.string.probe_error);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(value).append(unit);
                tv.setText(sb.toString());
            }
        } else {
            if (value == null || value.length() == 0) {
                tv.setText(R.string.probe_error);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(value).append(unit);
                tv.setText(sb.toString());
            }
        }
    }
}
