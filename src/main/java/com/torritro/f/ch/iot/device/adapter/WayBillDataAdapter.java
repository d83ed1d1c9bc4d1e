/*
 * Builds the rows of a device data table for a list view: each row holds a monitoring time, one
 * cell per parameter value and a wide address cell at the end. getView reuses or inflates a row,
 * empties its cell container, then adds mColumnNum-1 parameter cells, which setProbeValue fills
 * with text and a colour based on fault, limit and online state, and then adds the address cell.
 * Cell widths come from Utils.displayWidth. Each newly inflated row registers an
 * OnScrollChangedListenerImp on the header's scroll view, so the row's horizontal scroll follows
 * the header.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.unit.device.widget.MyHScrollView;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class WayBillDataAdapter extends BaseAdapter {
    private Context mContext;
    private List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists;
    /**
     * Counts the time column plus the parameter columns, so a row gets mColumnNum-1 parameter
     * cells; for example, 4 gives three parameter cells plus the time and address cells.
     */
    private int mColumnNum=0;
    /**
     * Header row whose scroll view drives every row's scroll view.
     */
    private View mHeadView;
    public  WayBillDataAdapter(){

    }
    public WayBillDataAdapter(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int mColumnNum) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum=mColumnNum;

    }
    public WayBillDataAdapter(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int mColumnNum,View headView) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum=mColumnNum;
        this.mHeadView=headView;
    }

    @Override
    public int getCount() {
        // One row per list entry; the list is held by reference, not copied.
        return mDataLists.size();
    }

    @Override
    public DeviceDataListResponse.DataBeanX.DataBean getItem(int position) {
        return mDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when given; rowLayout is cleared below, so no cells carry over
        // from an earlier row.
        View row = convertView;
        if (row == null) {
            // Inflated with a null parent, so layout params are set explicitly further down.
            row = LayoutInflater.from(mContext).inflate(R.layout.data_list_item, null);
        }
        LinearLayout rowLayout;
        rowLayout=row.findViewById(R.id.titleLayout);
        if(rowLayout!=null){
            rowLayout.removeAllViews();
        }
        TextView timeTv = row.findViewById(R.id.tv_time);
        DeviceDataListResponse.DataBeanX.DataBean data = mDataLists.get(position);
        timeTv.setText(data.getMonitorTime());
        // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX stops it being scaled a
        // second time.
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));  //用原始像素表示
        if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            timeTv.setTextColor( ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        }else{
            timeTv.setTextColor( ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        // Runs after the theme colour so that offline rows (mode 0) always end up gray.
        if(data.getOnOfflineMode() == 0){//离线显示灰色
            timeTv.setTextColor( ApplicationEx.getInstance().getResources().getColor(R.color.gray));

        }
        // Starts at 1 because column 0 is the time cell, so cell i reads parameter i-1; with
        // mColumnNum 3 it reads parameters 0 and 1.
        for (int i=1;i<mColumnNum;i++  ) {
            View rowItem = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_text, null);
            TextView text = (TextView) rowItem.findViewById(R.id.itemValueTv);

            // A parameter list shorter than mColumnNum-1, or a value that does not parse as a
            // number, throws here; the error is logged and the cell is still added with whatever
            // text it has so far.
            try { //try防止数据超出
                setProbeValue(data, data.getParamDataModelList().get(i-1),text);
            }catch (Exception e){
                AppLogger.e("DeviceDataAdapter",e.toString());
            }
            // Values longer than 25 characters get the smaller font so they fit in a fixed-width
            // cell.
            if(text.getText().length()>25){
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_25));  //用原始像素表示
            }else{
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));  //用原始像素表示
            }
            // With more than three columns each cell is a quarter of the screen, for example 270
            // px at a display width of 1080, so the row is wider than the screen. Otherwise the
            // width is shared across mColumnNum+2 slots: with mColumnNum 3 that is 1080/5 = 216
            // px.
            if(mColumnNum>3){
                rowLayout.addView(rowItem, new LinearLayout.LayoutParams((int)(0.25 * Utils.displayWidth)
                        , LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
            }else{
                rowLayout.addView(rowItem, new LinearLayout.LayoutParams((int)(Utils.displayWidth/(mColumnNum+2))
                        , LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
            }

        }
        // The address cell is always added last, after every parameter cell.
        View rowItem = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_text, null);
        TextView text = (TextView) rowItem.findViewById(R.id.itemValueTv);
        String address=data.getAddress();
        // Null and empty addresses both show as "--".
        if(TextUtils.isEmpty(address)){
            address="--";
        }
        text.setText(address);
        if(address.length()>25){
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_22));  //用原始像素表示
        }else{
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));  //用原始像素表示
        }


        // The time cell is sized to match the parameter cells, and the address cell gets twice
        // that width. This is why the denominator is mColumnNum+2: 1 slot for time, mColumnNum-1
        // for parameters and 2 for the address.
        LinearLayout.LayoutParams timeTvLayoutParams=(LinearLayout.LayoutParams) timeTv.getLayoutParams();
        if(mColumnNum>3){
            timeTvLayoutParams.width=(int)(0.25 * Utils.displayWidth);
            timeTv.setLayoutParams(timeTvLayoutParams);
            rowLayout.addView(rowItem, new LinearLayout.LayoutParams((int)(0.5 * Utils.displayWidth)
                    , LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        }else{
            timeTvLayoutParams.width= Utils.displayWidth/(mColumnNum+2);
            timeTv.setLayoutParams(timeTvLayoutParams);
            rowLayout.addView(rowItem, new LinearLayout.LayoutParams((int)(Utils.displayWidth/(mColumnNum+2)*2)
                    , LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
        }


        // mHeadView is set only by the four-argument constructor, so getView needs that
        // constructor.
        // Each row's scroll view is hooked to the header's once, when the row is inflated, so
        // scrolling the header moves every row.
        if (convertView == null) {
            // Looks the view up inside mHeadView, so this needs the four-argument constructor.
            MyHScrollView scrollView1 = (MyHScrollView) mHeadView.findViewById(R.id.myHScrollView);
            MyHScrollView scrollView2 = (MyHScrollView) row.findViewById(R.id.myHScrollView);
            scrollView1.AddOnScrollChangedListener(new WayBillDataAdapter.OnScrollChangedListenerImp(scrollView2));
        }


        return row;

    }
    /**
     * Sets colour in priority order: theme colour first, then gray when offline, then red for a
     * fault or a limit breach, so red overrides gray. Limits are checked only when the value and
     * both limits are non-empty.
     */
    private void setProbeValue(DeviceDataListResponse.DataBeanX.DataBean data,DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramData, TextView probeValue) {
        String paramValue = paramData.getParamValue();
        String unitNameTmp = paramData.getUnitCode();
        // Stops "null" from being appended after the value.
        if(TextUtils.isEmpty(unitNameTmp)){
            unitNameTmp="";
        }
if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
    probeValue.setTextColor( ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
}else{
    probeValue.setTextColor( ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
}
        if(data.getOnOfflineMode() == 0){//离线显示灰色
            probeValue.setTextColor( ApplicationEx.getInstance().getResources().getColor(R.color.gray));
        }
        boolean errorStatus=paramData.isFault();
        if (!TextUtils.isEmpty(paramValue)) {
            // A faulty reading is shown in red without its unit.
            if(errorStatus){//模块异常
                probeValue.setTextColor(Color.RED);
                probeValue.setText(paramValue);
            }else if(TextUtils.isEmpty(paramData.getLowerLimit())||TextUtils.isEmpty(paramData.getUpperLimit())){//有一个为空时不视为超出限值
                    probeValue.setText(paramValue+unitNameTmp);

            }else{
                // Here the bounds count as breached, so a value equal to a bound turns red. With
                // lower 2 and upper 8, a value of 8 is red in this branch but not in the strict
                // branch below.
                if(paramData.isOverLimitsStatus()){//达到限值即变为红色
                    if(Double.parseDouble(paramValue) <= Double.parseDouble(paramData.getLowerLimit()) ||
                            Double.parseDouble(paramValue) >= Double.parseDouble(paramData.getUpperLimit())){
                        probeValue.setTextColor(Color.RED);
                    }
                }else{ //正常情况,超限变为红色
                    if(Double.parseDouble(paramValue) < Double.parseDouble(paramData.getLowerLimit()) ||
                            Double.parseDouble(paramValue) > Double.parseDouble(paramData.getUpperLimit())){
                        probeValue.setTextColor(Color.RED);
                    }
                }
                    probeValue.setText(paramValue+unitNameTmp);
            }
        } else {
            // A missing value shows "--" followed by the unit, if there is one.
            probeValue.setText("--"+unitNameTmp);
        }

    }
    /**
     * Mirrors one scroll view's position onto the row scroll view it was built with.
     */
    public  class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
        MyHScrollView scrollView;

        public OnScrollChangedListenerImp(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Copies both offsets, so the target row scrolls to exactly the header's position.
            scrollView.smoothScrollTo(l, t);
        }
    }

}
