/*
 * Fills a table of monitoring records in which each row is a time cell followed by mColumnNum
 * value cells in a horizontal scroll strip. getView rebuilds a row's value cells on every call,
 * and setProbeValue sets each cell's text and color from the record, its online state, fault flag
 * and limits. Cell widths come from the static Utils.displayWidth. Each newly inflated row
 * registers a listener on the header's scroll view, so scrolling the header scrolls the rows with
 * it.
 */
package com.torritro.f.ch.bleLogger.cloud;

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
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class LoggerCloudDataAdapter extends BaseAdapter {
    private List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists;
    private Context mContext;
    /**
     * Number of value cells drawn per row, whatever the size of each record's parameter list.
     */
    private int mColumnNum;   //列数
    /**
     * Header view; its myHScrollView drives the horizontal scroll of every row.
     */
    private View mHeadView;

    public LoggerCloudDataAdapter(Context context, List<DeviceDataListResponse.DataBeanX.DataBean> dataLists, int coumnSize, View headView) {
        this.mContext = context;
        mDataLists = dataLists;
        mColumnNum = coumnSize;
        mHeadView = headView;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View dataLayout = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.data_list_item, null);
        LinearLayout titleLayout = (LinearLayout) dataLayout.findViewById(R.id.titleLayout);
        if (titleLayout != null) {
            // A recycled row still holds the cells from its last use, so they are removed before
            // new ones are added.
            titleLayout.removeAllViews();
        }

        //时间
        TextView actionTimeTv = dataLayout.findViewById(R.id.tv_time);

        //参数数据
        DeviceDataListResponse.DataBeanX.DataBean dataBean = this.mDataLists.get(position);
        actionTimeTv.setText(dataBean.getMonitorTime());
        actionTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
        for (int i = 0; i < mColumnNum; i++) {
            //设置探针参数数据
            View dataItemLayout = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_text, null);
            TextView itemTextTv = (TextView) dataItemLayout.findViewById(R.id.itemValueTv);

            // An index past the record's parameter list, or any other failure, is logged, and the
            // cell keeps the text from its layout.
            try {
                setProbeValue(dataBean, dataBean.getParamDataModelList().get(i), itemTextTv);
            } catch (Exception e) {
                AppLogger.e("DeviceDataAdapter", e.toString());
            }

            // Text longer than 25 characters gets the smaller sp_25 size, shorter text gets sp_30.
            if (itemTextTv.getText().length() > 25) {
                itemTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_25));
            } else {
                itemTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
            }

            // With more than 3 columns each cell is a quarter of the screen wide and the row
            // scrolls; otherwise the screen is split into mColumnNum + 1 parts for the time cell
            // and the values. Example with displayWidth 1080: 3 columns give 1080 / 4 = 270 each;
            // 5 columns give 270 each, 6 × 270 = 1620 in all, wider than the screen.
            if (mColumnNum > 3) {
                titleLayout.addView(dataItemLayout, new LinearLayout.LayoutParams((int) (0.25 * Utils.displayWidth),
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                titleLayout.addView(dataItemLayout, new LinearLayout.LayoutParams(Utils.displayWidth / (mColumnNum + 1),
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }

        //设置检测时间模块的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionTimeTv.getLayoutParams();
        // The time cell uses the same width rule so it lines up with the value cells.
        if (mColumnNum > 3) {
            layoutParams.width = (int) (0.25 * Utils.displayWidth);
            actionTimeTv.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = Utils.displayWidth / (mColumnNum + 1);
            actionTimeTv.setLayoutParams(layoutParams);
        }

        // keep the row scrolled in step with the header
        if (convertView == null) {
            // Only new rows register a listener. A recycled row keeps the one it got when
            // inflated, so no row view gets a second listener.
            MyHScrollView scrollView = dataLayout.findViewById(R.id.myHScrollView);
            MyHScrollView headScrollView = (MyHScrollView) mHeadView.findViewById(R.id.myHScrollView);
            headScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView));
        }

        return dataLayout;
    }

    /**
     * Mirrors the header's scroll position onto one row's scroll view with smoothScrollTo.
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

    /**
     * Later steps override the text color: the theme color first, gray for an offline record (mode
     * 0), then red for a fault or a value past its limits. An empty value shows "--" plus the
     * unit, a fault shows the bare value, and every other case shows the value plus the unit.
     */
    private void setProbeValue(DeviceDataListResponse.DataBeanX.DataBean dataBean, DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBeanX, TextView textView) {
        String paramValue = paramDataModelListBeanX.getParamValue();
        String unitCode = paramDataModelListBeanX.getUnitCode();
        // A null or empty unit becomes "", so the concatenations below add nothing for it.
        if (TextUtils.isEmpty(unitCode)) {
            unitCode = "";
        }

        boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
        if (darkModeStatus) {
            textView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            textView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }

        if (dataBean.getOnOfflineMode() == 0) {
            textView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.gray));
        }

        boolean fault = paramDataModelListBeanX.isFault();
        if (!TextUtils.isEmpty(paramValue)) {
            if (fault) {
                textView.setTextColor(Color.RED);
                textView.setText(paramValue);
            } else {
                if (!TextUtils.isEmpty(paramDataModelListBeanX.getLowerLimit()) && !TextUtils.isEmpty(paramDataModelListBeanX.getUpperLimit())) {
                    // The limits are only compared for a numeric value; any other value keeps its
                    // color and gets the unit appended.
                    if (FormatCheckUtil.isNumber(paramValue)) {
                        // When isOverLimitsStatus is true, a value equal to a limit is also out of
                        // range. Example: with lower 2 and upper 8, the value 8 turns red only
                        // when the flag is true.
                        if (paramDataModelListBeanX.isOverLimitsStatus()) {
                            if (Double.parseDouble(paramValue) <= Double.parseDouble(paramDataModelListBeanX.getLowerLimit())
                                    || Double.parseDouble(paramValue) >= Double.parseDouble(paramDataModelListBeanX.getUpperLimit())) {
                                textView.setTextColor(Color.RED);
                            }
                        } else {
                            if (Double.parseDouble(paramValue) < Double.parseDouble(paramDataModelListBeanX.getLowerLimit())
                                    || Double.parseDouble(paramValue) > Double.parseDouble(paramDataModelListBeanX.getUpperLimit())) {
                                textView.setTextColor(Color.RED);
                            }
                        }

                        textView.setText(paramValue + unitCode);
                    } else {
                        textView.setText(paramValue + unitCode);
                    }
                } else {
                    textView.setText(paramValue + unitCode);
                }
            }
        } else {
            textView.setText("--" + unitCode);
        }
    }
}
