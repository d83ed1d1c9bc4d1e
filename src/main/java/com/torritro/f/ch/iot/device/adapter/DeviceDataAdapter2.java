/*
 * Binds monitoring records to list rows built entirely from uniform text cells: the time in the
 * first, parameter readings in the middle and the remark in the last. Each getView call inflates a
 * new row through view binding and ignores convertView, so no cell state carries over between
 * positions. setProbeValue applies the same text and color rules as DeviceDataAdapter, and cell
 * widths follow the same rule: a quarter of the screen each above four columns, an equal share
 * otherwise.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.databinding.DatapageItemTextBinding;
import com.torritro.f.ch.databinding.DatapageListRowLayoutBinding;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 设备数据 adapter
 * 绑定数据
 */
public class DeviceDataAdapter2 extends BaseAdapter {

    //context对象-传入的对象，在后面UI适配器中需要上下文对象
    private Context mContext;
    //数据源集合
    private List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists;

    /**
     * Total column count including the time and remark columns; zero yields rows with no cells.
     */
    private int mColumnNum = 0;

    public DeviceDataAdapter2() {}

    /**
     * 传入数据的对象并返回实例
     *
     * @param mContext
     * @param mDataLists
     * @param columnNum
     */
    public DeviceDataAdapter2(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int columnNum) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum = columnNum;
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
     * Sets the reading's text and color with the same layering as DeviceDataAdapter: theme color,
     * then gray when offline, then red for a fault or a limit breach.
     */
    private void setProbeValue(DeviceDataListResponse.DataBeanX.DataBean bean, DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean, TextView tv) {
        String value = paramDataModelListBean.getParamValue();

        String unitCode = paramDataModelListBean.getUnitCode();
        if (TextUtils.isEmpty(unitCode)) {
            unitCode = "";
        }

        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        // 离线的设备颜色变灰
        if (bean.getOnOfflineMode() == 0) {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.gray));
        }
        boolean isfault = paramDataModelListBean.isFault();
        if (!TextUtils.isEmpty(value)) {
            if (isfault) {
                tv.setTextColor(Color.RED);
                tv.setText(value);
            } else if (!FormatCheckUtil.isNumber(value)) {
                tv.setText(value);
            } else if (TextUtils.isEmpty(paramDataModelListBean.getLowerLimit()) || TextUtils.isEmpty(paramDataModelListBean.getUpperLimit())) {
                tv.setText(value + unitCode);
            } else {
                // The over-limits status makes the bounds inclusive: with lower 10 and upper 50, a
                // value of 10 turns red here but not in the strict branch.
                if (paramDataModelListBean.isOverLimitsStatus()) {
                    if (Double.parseDouble(value) <= Double.parseDouble(paramDataModelListBean.getLowerLimit()) || Double.parseDouble(value) >= Double.parseDouble(paramDataModelListBean.getUpperLimit())) {
                        tv.setTextColor(Color.RED);
                    }
                } else {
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
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //加载行布局
        DatapageListRowLayoutBinding layoutBinding = DatapageListRowLayoutBinding.inflate(inflater, parent, false);
        convertView = layoutBinding.getRoot();
        ViewGroup listViewRow = layoutBinding.listViewRow;
        DeviceDataListResponse.DataBeanX.DataBean bean = mDataLists.get(position);
        // One cell per column; the time, remark and parameter cells all come from the same item
        // layout.
        for (int i = 0; i < mColumnNum; i++) {
            DatapageItemTextBinding itemTextBinding = DatapageItemTextBinding.inflate(inflater, listViewRow, false);
            View view = itemTextBinding.getRoot();
            TextView itemValueTv = itemTextBinding.itemValueTv;
            ImageView ivRemark = itemTextBinding.ivRemark;
            // The remark icon starts hidden in every cell and only the remark column may show it
            // again.
            ivRemark.setVisibility(View.GONE);
            // The time check comes first, so with a single column that column shows the time
            // rather than the remark.
            if (i == 0) {
                String time = bean.getMonitorTime();
                if (time.contains("(") && time.contains(")")){
                    time = time.substring(0,time.indexOf("("));
                    time = time.replace(" ","\n");
                }
                itemValueTv.setText(time);
                // The time always uses the smaller size here, whatever the column count or text
                // length.
                itemValueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
            } else if (i == mColumnNum - 1) {
                String remark = bean.getRemark();

                if (TextUtils.isEmpty(remark)){
                    remark = "";
                }
                itemValueTv.setText(remark);

                ImageView ivRemove = itemTextBinding.ivRemark;
                // The icon appears only when the remark is empty, presumably as a prompt in the
                // empty cell.
                if (TextUtils.isEmpty(remark)){
                    ivRemove.setVisibility(View.VISIBLE);
                }else {
                    ivRemove.setVisibility(View.GONE);
                }
                if (remark.length() > 25) {
                    itemValueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_22));
                } else {
                    itemValueTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                }
            } else {
                    try{
                        // Column i shows parameter i minus 1; a failure while reading it is logged
                        // and the cell stays blank.
                        DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = bean.getParamDataModelList().get(i - 1);
                        setProbeValue(bean, paramDataModelListBean, itemValueTv);
                    }catch (Exception e){
                        AppLogger.e("DeviceDataAdapter2",e.toString());
                    }
            }
            // With more than four columns each cell is a quarter of the display width and the row
            // scrolls; otherwise the width is shared equally, for example 1080 / 4 = 270 pixels.
            if (mColumnNum > 4) {
                listViewRow.addView(view, new LinearLayout.LayoutParams(
                        (int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
            } else {
                listViewRow.addView(view, new LinearLayout.LayoutParams(Utils.displayWidth / mColumnNum,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        return convertView;
    }
}
