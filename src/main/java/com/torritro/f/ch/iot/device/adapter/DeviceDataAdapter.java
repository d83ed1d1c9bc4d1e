/*
 * Binds monitoring records to list rows, one row per record. Each row has a fixed time cell, then
 * one cell per parameter reading and a trailing remark cell, inside a horizontal scroll view that
 * follows the header row's scrolling. getView reuses a recycled row, clears its dynamic cells and
 * rebuilds them. setProbeValue picks each reading's text and color from the theme, the online
 * state, the fault flag and the limits. Only newly inflated rows subscribe to the header view's
 * scroll view, and taps on the time cell report the row position to the registered
 * OnItemClickListener.
 */
package com.torritro.f.ch.iot.device.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.unit.device.widget.MyHScrollView;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class DeviceDataAdapter extends BaseAdapter {
    /**
     * Header row whose scroll view drives the horizontal offset of every row; only the
     * four-argument constructor sets it.
     */
    private View mHeadView;

    public DeviceDataAdapter(){}

    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaces any earlier listener; the time cell's click handler reads it at tap time, not at
     * bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Static accessor that the time cell's click handler goes through, so a listener set after
     * rows were bound still receives their clicks.
     */
    public static OnItemClickListener getOnItemClickListener(DeviceDataAdapter deviceDataAdapter){
        return deviceDataAdapter.mOnItemClickListener;
    }

    //context对象-传入的对象，在后面UI适配器中需要上下文对象
    private Context mContext;
    //数据源集合
    private List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists;

    /**
     * Total column count, including the time column and the trailing remark column, so a row has
     * mColumnNum minus 2 parameter cells.
     */
    private int mColumnNum = 0;

    /**
     * 传入数据的对象并返回实例
     * @param mContext
     * @param mDataLists
     * @param columnNum
     */
    public DeviceDataAdapter(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int columnNum) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum = columnNum;
    }

    public DeviceDataAdapter(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int columnNum, View headView) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum = columnNum;
        this.mHeadView = headView;
    }

    @Override
    public int getCount() {
        return mDataLists.size();
    }

    @Override
    public DeviceDataListResponse.DataBeanX.DataBean getItem(int position) {
        return mDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Writes one reading into tv, choosing its text from the value, unit and limits and its color
     * from the theme, the device's online state and the limits.
     */
    private void setProbeValue(DeviceDataListResponse.DataBeanX.DataBean bean, DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean, TextView tv) {
        String value = paramDataModelListBean.getParamValue();

        String unitCode = paramDataModelListBean.getUnitCode();
        if (TextUtils.isEmpty(unitCode)) {
            unitCode = "";
        }

        // Colors are laid on in order (theme color, then gray for an offline device, then red for
        // a fault or limit breach), so the last matching rule wins.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        }else {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        // 离线的设备颜色变灰
        if (bean.getOnOfflineMode() == 0 ) {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.gray));
        }
        boolean isfault = paramDataModelListBean.isFault();
        // A faulty reading shows the bare value in red, a non-numeric value shows without its
        // unit, and a numeric value with a missing limit shows value plus unit in the current
        // color.
        if (!TextUtils.isEmpty(value)) {
            if (isfault) {
                tv.setTextColor(Color.RED);
                tv.setText(value);
            } else if (FormatCheckUtil.isNumber(value) == false) {
                tv.setText(value);
            } else if (TextUtils.isEmpty(paramDataModelListBean.getLowerLimit()) || TextUtils.isEmpty(paramDataModelListBean.getUpperLimit())) {
                tv.setText(value + unitCode);
            } else {

                // With the over-limits status set, the bounds count as breaches; with lower 10 and
                // upper 50, a value of 50 turns red here but would stay uncolored in the strict
                // branch below.
                if(paramDataModelListBean.isOverLimitsStatus()){
                    if (Double.parseDouble(value) <= Double.parseDouble(paramDataModelListBean.getLowerLimit()) || Double.parseDouble(value) >= Double.parseDouble(paramDataModelListBean.getUpperLimit())) {
                        tv.setTextColor(Color.RED);
                    }
                }else {
                    if (Double.parseDouble(value) < Double.parseDouble(paramDataModelListBean.getLowerLimit()) || Double.parseDouble(value) > Double.parseDouble(paramDataModelListBean.getUpperLimit())) {
                        tv.setTextColor(Color.RED);
                    }
                }

                tv.setText(value + unitCode);
            }
        } else {
            // An empty reading still shows its unit code after the dashes.
            tv.setText("--" + unitCode);
        }
    }

    //创建View方法
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //将自定义好的布局文件设置给covertView
        boolean isNewRow = convertView == null;
        if (isNewRow) {
            // Only a new row is inflated here; a recycled convertView keeps its layout and scroll
            // listener registration.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.data_list_item_whith_remark, null);
        }
        LinearLayout linearLayout = convertView.findViewById(R.id.titleLayout);
        if (linearLayout != null) {
            // A recycled row still holds the cells of the record it showed before, so they are
            // removed before this record's cells are added.
            linearLayout.removeAllViews();
        }
        TextView firstView  = convertView.findViewById(R.id.tv_time);
        DeviceDataListResponse.DataBeanX.DataBean bean = mDataLists.get(position);
        String time = bean.getMonitorTime();
        // When the time carries a bracketed part, everything from the first "(" is dropped and
        // each space becomes a line break, so the parts stack in the cell; otherwise the text is
        // shown as is.
        if (time.contains("(") && time.contains(")")){
            time = time.substring(0,time.indexOf("("));
            time = time.replace(" ","\n");
        }
        firstView.setText(time);
        // The smaller size applies only when there are four or more columns and the time is longer
        // than 20 characters.
        if (mColumnNum >= 4) {
            if (time.length() > 20) {
                firstView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
            } else {
                firstView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_32));
            }
        } else {
            firstView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_32));
        }
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            firstView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        }else {
            firstView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        // 离线的设备颜色变灰
        if (bean.getOnOfflineMode() == 0 ) {
            firstView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.gray));
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 动态加载titleLayout中的子布局
        if (mColumnNum > 1) {
            for (int i = 1; i < mColumnNum; i++) {
                View itemView;
                // The last column always shows the remark, even when it has a matching parameter.
                if (i == mColumnNum - 1) {
                    itemView = inflater.inflate(R.layout.datapage_item_text, null);
                    TextView tvRemark = itemView.findViewById(R.id.itemValueTv);
                    String remark = bean.getRemark();
                    if (TextUtils.isEmpty(remark)){
                        remark = "";
                    }
                    tvRemark.setText(remark);
                    // Remarks longer than 25 characters drop to the smaller text size so they fit
                    // the cell.
                    if (remark.length() > 25) {
                        tvRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_22));
                    } else {
                        tvRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                    }
                } else {
                    itemView = inflater.inflate(R.layout.datapage_item_text, null);
                    TextView tvItemValue = itemView.findViewById(R.id.itemValueTv);
                            try{
                                // Column i shows parameter i minus 1; a short or absent parameter
                                // list is logged and leaves that cell as inflated.
                                DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = bean.getParamDataModelList().get(i - 1);
                                setProbeValue(bean, paramDataModelListBean, tvItemValue);
                            }catch (Exception e){
                                AppLogger.e("DeviceDataAdapter",e.toString());
                            }

                }
                // With more than four columns each cell, and the time cell, takes a quarter of the
                // display width, so six columns span 1.5 screens and scroll; otherwise they share
                // the width equally, for example 1080 / 3 = 360 pixels each.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)firstView.getLayoutParams();
                if (mColumnNum > 4) {
                    params.width = (int)(Utils.displayWidth * 0.25f);
                    firstView.setLayoutParams(params);
                    linearLayout.addView(itemView, new LinearLayout.LayoutParams(
                            (int)(Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT,1));
                } else {
                    params.width = (int)(Utils.displayWidth / mColumnNum);
                    firstView.setLayoutParams(params);
                    linearLayout.addView(itemView, new LinearLayout.LayoutParams(Utils.displayWidth / mColumnNum,
                            LinearLayout.LayoutParams.MATCH_PARENT,1));
                }
            }
        } else {
            // With one column or fewer the time cell fills the whole display width and no value
            // cells are added.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)firstView.getLayoutParams();
            params.width = Utils.displayWidth;
            firstView.setLayoutParams(params);
        }

        // The row's scroll view follows the header's scroll offsets. A row is registered once,
        // when it is inflated.
        if (isNewRow) {
            MyHScrollView rowScrollView = convertView.findViewById(R.id.myHScrollView);
            MyHScrollView headSrcrollView = (MyHScrollView) mHeadView.findViewById(R.id.myHScrollView);
            headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(rowScrollView));
        }

        // The listener is replaced on every bind because a recycled row may now stand for a
        // different position.
        firstView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemClickListener(DeviceDataAdapter.this).onClick(position);
            }
        });

        return convertView;
    }


    /**
     * Mirrors one row's scroll view to the header's scroll offsets; one instance is made per
     * inflated row.
     */
    public class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
        // 侦听滚动
        MyHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Only the new offsets are used; the old ones are ignored.
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

    /**
     * Receives the adapter position of the row whose time cell was tapped.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }
}
