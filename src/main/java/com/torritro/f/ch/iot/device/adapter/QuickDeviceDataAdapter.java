/*
 * Feeds an on-screen data table whose rows scroll sideways in step with a header row. Each row has
 * a time cell from the layout plus mColumnNum-1 parameter cells built in code. getView reuses
 * recycled rows, rebuilds the parameter cells, formats and colours the time, and calls
 * setProbeValue to set each cell's text and colour from theme, offline state, fault flag and
 * limits. Each newly inflated row registers an OnScrollChangedListenerImp on the header's scroll
 * view, so the header drives every row's scroll position.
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
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class QuickDeviceDataAdapter extends BaseAdapter {

    private List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists;
    private Context mContext;
    /**
     * Header whose horizontal scroll view each newly inflated row follows; only the four-argument
     * constructor sets it, and getView reads it whenever it inflates a row.
     */
    private View mHeadView;
    private int mColumnNum = 0;

    public QuickDeviceDataAdapter() {
        super();
    }

    public QuickDeviceDataAdapter(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int mColumnNum) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum = mColumnNum;
    }

    public QuickDeviceDataAdapter(Context mContext, List<DeviceDataListResponse.DataBeanX.DataBean> mDataLists, int mColumnNum, View mHeadView) {
        this.mContext = mContext;
        this.mDataLists = mDataLists;
        this.mColumnNum = mColumnNum;
        this.mHeadView = mHeadView;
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
        // Recycled rows are reused; the parameter cells are cleared and rebuilt each time, while
        // the time cell from the layout is kept and reformatted.
        View mView = view != null ? view : LayoutInflater.from(mContext).inflate(R.layout.data_list_item, null);
        LinearLayout emptyView = mView.findViewById(R.id.titleLayout);
        if (emptyView != null) {
            emptyView.removeAllViews();
        }
        TextView timeTv = mView.findViewById(R.id.tv_time);
        DeviceDataListResponse.DataBeanX.DataBean dataBean = mDataLists.get(i);
        String timeStamp = dataBean.getMonitorTime();
        // Text from the first "(" onward is dropped and every remaining space becomes a line
        // break, so "A B (C)" becomes "A\nB\n".
        if (timeStamp.contains("(") && timeStamp.contains(")")) {
            int index = timeStamp.indexOf("(");
            timeStamp = timeStamp.substring(0, index);
            timeStamp = timeStamp.replace(" ", "\n");
        }
        timeTv.setText(timeStamp);
        // Times longer than 20 characters get the smaller sp_28 size, but only when the table has
        // four or more columns.
        if (mColumnNum >= 4) {
            if (timeStamp.length() > 20) {
                timeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_28));
            } else {
                timeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_32));
            }
        } else {
            timeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_32));
        }
        //夜间模式
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            // The time text takes the dark or light theme colour first.
            timeTv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            timeTv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        // The offline grey is applied after the theme colour, so it overrides it.
        if (dataBean.getOnOfflineMode() == 0) {
            //离线,文字置灰
            timeTv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.gray));
        }
        if (mColumnNum > 1) {
            // Cells 1 to mColumnNum-1 map to parameters 0 to mColumnNum-2; a lookup or parse
            // failure is logged and leaves that cell without text.
            for (int j = 1; j < mColumnNum; j++) {
                View titleView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_text, null);
                TextView tv = titleView.findViewById(R.id.itemValueTv);
                try {
                    DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean model = dataBean.getParamDataModelList().get(j - 1);
                    setProbeValue(dataBean,model, tv);
                } catch (Exception e) {
                    AppLogger.e("QuickDeviceDataAdapter", e.toString());
                }
                // The time cell gets the same width as each parameter cell; it is set again on
                // every pass with the same value.
                LinearLayout.LayoutParams timeTvLp = (LinearLayout.LayoutParams) timeTv.getLayoutParams();
                // With more than four columns each cell is a quarter of the display width, so the
                // row is wider than the screen and scrolls; otherwise the cells share it evenly,
                // for example 1080 px over 4 columns gives 270 px per cell.
                if (mColumnNum > 4) {
                    timeTvLp.width = (int) (Utils.displayWidth * 0.25f);
                    timeTv.setLayoutParams(timeTvLp);
                    emptyView.addView(titleView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                } else {
                    timeTvLp.width = Utils.displayWidth / mColumnNum;
                    timeTv.setLayoutParams(timeTvLp);
                    emptyView.addView(titleView, new LinearLayout.LayoutParams((int) (Utils.displayWidth / mColumnNum), ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
            }
        } else {
            // With one column or fewer, only the time cell is shown and it spans the full display
            // width.
            LinearLayout.LayoutParams timeTvLp = (LinearLayout.LayoutParams) timeTv.getLayoutParams();
            timeTvLp.width = Utils.displayWidth;
            timeTv.setLayoutParams(timeTvLp);
        }
        // A newly inflated row adds one listener to the header's scroll view. This lets the row
        // scroll along with the header.
        if (view == null) {
            // headsv is this row's own scroll view; mScrollView is the header's scroll view, which
            // receives the listener.
            MyHScrollView headsv = mView.findViewById(R.id.myHScrollView);
            MyHScrollView mScrollView = mHeadView.findViewById(R.id.myHScrollView);
            mScrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(headsv));
        }
        return mView;
    }

    /**
     * 给控件设置参数
     *
     * @param dataBean
     * @param probe
     * @param tv
     */
    private void setProbeValue(DeviceDataListResponse.DataBeanX.DataBean dataBean,DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean probe, TextView tv) {
        // The text colour is decided in steps: theme colour first, then grey when the row is
        // offline, then red for a fault or an out-of-limits number, with each later step
        // overriding the earlier ones.
        String paramValue = probe.getParamValue();
        String unit = probe.getUnitCode();
        // A null or empty unit becomes "", so the appended text never reads "null".
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }
        //夜间模式
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        if (dataBean.getOnOfflineMode() == 0) {
            //离线,文字置灰
            tv.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.gray));
        }
        boolean fault = probe.isFault();
        // An empty value shows "--" plus the unit; a faulty or non-numeric value is shown without
        // its unit.
        if (!TextUtils.isEmpty(paramValue)) {
            if (fault) {//故障 红色
                tv.setTextColor(Color.RED);
                tv.setText(paramValue);
                return;
            } else {
                if (!FormatCheckUtil.isNumber(paramValue)) {
                    tv.setText(paramValue);
                    return;
                } else {
                    // Limits are checked only when both are present. With isOverLimitsStatus true,
                    // a value equal to a limit turns red (limits 10 and 30, value 30); with it
                    // false, only values beyond the limits do. An unparsable limit throws out of
                    // this method to getView's catch after the colour is set but before any text
                    // is set.
                    if (!(TextUtils.isEmpty(probe.getLowerLimit()) || TextUtils.isEmpty(probe.getUpperLimit()))) {
                        if (probe.isOverLimitsStatus()) {
                            if (Double.parseDouble(paramValue) <= Double.parseDouble(probe.getLowerLimit())
                                    || Double.parseDouble(paramValue) >= Double.parseDouble(probe.getUpperLimit())) {
                                tv.setTextColor(Color.RED);
                            }
                        } else {
                            if (Double.parseDouble(paramValue) < Double.parseDouble(probe.getLowerLimit())
                                    || Double.parseDouble(paramValue) > Double.parseDouble(probe.getUpperLimit())) {
                                tv.setTextColor(Color.RED);
                            }
                        }
                    }
                    tv.setText(paramValue + unit);
                    return;
                }
            }
        } else {
            tv.setText("--" + unit);
            return;
        }
    }

    /**
     * Copies the header's scroll offsets to one row's scroll view, so that row stays aligned with
     * the header.
     */
    public class OnScrollChangedListenerImp implements MyHScrollView.OnScrollChangedListener {
        MyHScrollView mScrollViewArg;

        public OnScrollChangedListenerImp(MyHScrollView scrollViewar) {
            mScrollViewArg = scrollViewar;
        }

        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Only the new offsets are used; the old ones are ignored.
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }
}
