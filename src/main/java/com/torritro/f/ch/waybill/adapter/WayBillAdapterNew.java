/*
 * Backs a list of waybills: each row shows one WayBillDTO's number, device ID, status, live
 * temperature, online state, safe range and an action label taken from the waybill state. A
 * checkbox per row feeds a position-keyed selection map shared with the caller. A counter TextView
 * is kept as "batchAction(n)". Which rows can be picked depends on batchAction through
 * canSelectForBatch, so the map, selectCount and the counter text must change together. initDate,
 * selectAllDate and the checkbox listener are the places that do this.
 */
package com.torritro.f.ch.waybill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.GuidUtil;

import java.util.HashMap;
import java.util.List;

public class WayBillAdapterNew extends BaseAdapter {

    private List<WayBillDTO> list;
    private LayoutInflater inflater;
    private Context context;
    private boolean showMulti = false;// 显示复选框
    private int selectCount = 0;//选择的个数
    private String batchAction;//批量操作行为

    private HashMap<Integer, Boolean> isSelected;//复选框状态
    private boolean darkMode;

    /**
     * Receives the batch counter text; it is written in initDate, selectAllDate and each checkbox
     * tap, so it must be non-null before the constructor runs.
     */
    private TextView textView;


    public WayBillAdapterNew(Context context, List<WayBillDTO> list, HashMap<Integer, Boolean> isSelected, boolean darkMode,TextView textView,String batchAction) {
        this.list = list;
        this.context = context;
        this.isSelected = isSelected;
        this.darkMode = darkMode;
        this.textView = textView;
        this.batchAction = batchAction;

        inflater = LayoutInflater.from(context);
        // Runs during construction, so list, isSelected and textView must already be assigned
        // above; it writes false for every row and resets the counter to zero.
        initDate();
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }//////获取复选框状态

    /**
     * Replaces the map reference only; selectCount and the counter text are left as they were.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    public String getBatchAction(){return batchAction;}

    /**
     * Changing the action does not recount or redraw; canSelectForBatch reads the new value on the
     * next getView or tap.
     */
    public void setBatchAction(String batchAction){
        this.batchAction = batchAction;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ID, so the position doubles as the ID.
        return position;
    }

    /**
     * 是否显示复选框
     */
    public void setShowMulti(boolean showMulti) {
        this.showMulti = showMulti;
    }

    public boolean isShowMulti() {
        return showMulti;
    }

    /**
     * 初始化isSelected的数据
     */
    public void initDate() {
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
        // batchAction is spliced into the format pattern, so an action text "Export" produces
        // "Export(0)".
        textView.setText(String.format(batchAction + "(%d)",0));
        selectCount = 0;
    }

    public void updateDate(List<WayBillDTO> list) {
        // The range is computed from the stored list, not the argument: with 30 stored rows and a
        // 10-row argument, times is 20 and keys 20 to 29 become false; keys below 20 keep their
        // state.
        int times = this.list.size()-list.size() ;
        for (int i = times; i < this.list.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    public static class ViewHolder {
        TextView tv_wayBillNo;//运单号
        TextView tv_guid;
        TextView tv_status;//状态
        TextView tv_value;//当前温度值
        TextView tv_state;//在线离线
        TextView tv_action;//操作
        LinearLayout ll_start_time;//运单开始布局
        TextView tv_start_time;//运单开始时间
        LinearLayout ll_end_time;//运单结束布局
        TextView tv_end_time;//运单结束时间
        TextView tv_last_address;//当前/结束地址
        TextView tv_range;//安全温度范围
        TextView tv_export_config;//导出
        CheckBox cb_check;// 多选框
        ImageView iv_status;//完成图标


    }

    public void selectAllDate() {
        // The count is rebuilt from zero, so calling this twice does not double it.
        selectCount = 0;
        for (int i = 0; i < list.size(); i++) {
            // Under the take-over action, rows without receive permission stay false, so "select
            // all" can count fewer than getCount().
            boolean canSelect = canSelectForBatch(list.get(i));
            getIsSelected().put(i, canSelect);
            if (canSelect) {
                selectCount += 1;
            }
        }
                textView.setText(String.format(batchAction + "(%d)", selectCount));

    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard holder pattern: views are looked up once per inflated row and cached in the
        // tag, so every later branch must set each visibility and colour it relies on, or recycled
        // rows keep stale values.
        WayBillAdapterNew.ViewHolder holder;
        if (convertView == null) {
            holder = new WayBillAdapterNew.ViewHolder();
            convertView = inflater.inflate(R.layout.item_way_bill, null);

            holder.tv_wayBillNo = convertView.findViewById(R.id.tv_wayBillNo);
            holder.tv_guid = convertView.findViewById(R.id.tv_guid);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_value = convertView.findViewById(R.id.tv_value);
            holder.tv_state = convertView.findViewById(R.id.tv_state);
            holder.tv_action = convertView.findViewById(R.id.tv_action);
            holder.ll_start_time = convertView.findViewById(R.id.ll_start_time);
            holder.tv_start_time = convertView.findViewById(R.id.tv_start_time);
            holder.ll_end_time = convertView.findViewById(R.id.ll_end_time);
            holder.tv_end_time = convertView.findViewById(R.id.tv_end_time);
            holder.tv_last_address = convertView.findViewById(R.id.tv_last_address);
            holder.tv_range = convertView.findViewById(R.id.tv_range);
            holder.tv_export_config = convertView.findViewById(R.id.tv_export_config);
            holder.iv_status = convertView.findViewById(R.id.iv_status);
            //隐藏导出配置
            holder.tv_export_config.setVisibility(View.INVISIBLE);
            holder.cb_check = convertView.findViewById(R.id.cb_check);

            convertView.setTag(holder);
        } else {
            holder = (WayBillAdapterNew.ViewHolder) convertView.getTag();
        }

        final WayBillDTO bean = list.get(position);
        String orderNumber = bean.getOrderNum();
        if (TextUtils.isEmpty(orderNumber)) {
            holder.tv_wayBillNo.setText(context.getString(R.string.waybill_number) + ": --");
        } else {
            holder.tv_wayBillNo.setText(context.getString(R.string.waybill_number) + ": " + orderNumber);
        }
        /*设备ID*/
        holder.tv_guid.setText(GuidUtil.getGuidToShow(bean.getDeviceGuid()));
        /*运单状态*/
        int state = bean.getWaybillState();
        // 如果是进行中的运单 并且非接管人，不能进行接管操作
        if (state == 1 && !Boolean.TRUE.equals(bean.getHasReceivePermission())) {
            holder.tv_action.setVisibility(View.GONE);
        } else {
            holder.tv_action.setVisibility(View.VISIBLE);
        }

        String endAddress = bean.getWaybillAddress();
        String state_str;
        // States split three ways: 0 is not started, 1 is in progress, and any other value, not
        // only 2, is shown as completed with both times, the done icon and the download action.
        if (state == 0) {
            state_str = context.getString(R.string.not_started);
            holder.ll_start_time.setVisibility(View.VISIBLE);
            holder.ll_end_time.setVisibility(View.GONE);
            holder.tv_start_time.setText("--");
            /*
             当前地址
             */
            holder.tv_last_address.setText("--");
            /*
             状态
             */
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.GONE);

            /*
             操作
             */
            holder.tv_action.setText(R.string.start);
        } else if (state == 1) {
            state_str = context.getString(R.string.in_progress);
            holder.ll_start_time.setVisibility(View.VISIBLE);
            holder.ll_end_time.setVisibility(View.GONE);
            // The end-time block is hidden for running waybills, so only the start time from the
            // DTO is shown.
            holder.tv_start_time.setText(bean.getWaybillStart());
            /*
             状态
             */
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setVisibility(View.GONE);

            /*
             操作
             */
            holder.tv_action.setText(R.string.take_over);

            /*
              当前地址
             */
            if (!TextUtils.isEmpty(endAddress)) {
                holder.tv_last_address.setText(endAddress);
            } else {
                holder.tv_last_address.setText("--");
            }
        } else {
            state_str = context.getString(R.string.completed);
            /*
             运单开始时间
             */
            holder.ll_start_time.setVisibility(View.VISIBLE);
            holder.tv_start_time.setText(bean.getWaybillStart());
            /*
             运单结束时间
             */
            holder.ll_end_time.setVisibility(View.VISIBLE);
            holder.tv_end_time.setText(bean.getWaybillEnd());

            /*
             状态
             */
            holder.tv_status.setVisibility(View.GONE);
            holder.iv_status.setVisibility(View.VISIBLE);

            /*
              操作
             */
            holder.tv_action.setText(R.string.download);

            /*
              结束地址
             */
            if (!TextUtils.isEmpty(endAddress)) {
                holder.tv_last_address.setText(endAddress);
            } else {
                holder.tv_last_address.setText("--");
            }
        }
        holder.tv_status.setText(state_str);

        // Reset on every bind because the running branch below may have turned this view green or
        // red for a previous row.
        if (darkMode) {
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.black));
        }

        /*
        在线离线
         */
        String on_off_value = "--";
        // Empty text hides the online/offline label; on_off_value stays "--" unless the row is
        // online.
        String onOffStr = "";
        //未开始和已完成时隐藏在线离线
        if (state == 0) {
            holder.tv_state.setText(onOffStr);
        } else if (state == 2) {
            holder.tv_state.setText(onOffStr);
        } else {
            boolean onlineFlag = bean.isOnlineFlag();
            /*
             当前温度
             */
            String current_temp = bean.getTempRealData();
            // Non-numeric readings are shown in red; the two known probe codes become localized
            // messages and any other text is shown unchanged.
            if(TextUtils.isEmpty(current_temp)){
                current_temp = "--";
            } else if (!FormatCheckUtil.isNumber(current_temp)) {
                if (current_temp.equals("probe.fault")) {
                    current_temp = context.getString(R.string.probe_error);
                } else if (current_temp.equals("probe.close")) {
                    current_temp = context.getString(R.string.probe_closed);
                }
                holder.tv_value.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                String unit = bean.getTempUnitCode();
                // For a numeric reading such as "5.2" with limitFlag 1, the text becomes "5.2"
                // plus the unit code plus the upper-limit suffix, in red; limitFlag 0 stays green
                // with no suffix and other flags keep the default colour.
                current_temp = current_temp + unit;
                int limitFlag = bean.getTempLimitFlag();
                if (limitFlag == 0) {
                    holder.tv_value.setTextColor(context.getResources().getColor(R.color.green));
                } else if (limitFlag == 1) {
                    holder.tv_value.setTextColor(context.getResources().getColor(R.color.red));
                    current_temp += context.getString(R.string.temp_up_limit);
                } else if (limitFlag == 2) {
                    holder.tv_value.setTextColor(context.getResources().getColor(R.color.red));
                    current_temp += context.getString(R.string.temp_low_limit);
                }
            }

            if (onlineFlag) {
                holder.tv_state.setText(R.string.device_running);
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));

                // The formatted temperature is shown only when online; offline rows fall through
                // with "--".
                on_off_value = current_temp;

            } else {

                // Offline overrides the colour chosen above back to the theme default so a stale
                // red or green is not left on "--".
                if (darkMode) {
                    holder.tv_value.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.tv_value.setTextColor(context.getResources().getColor(R.color.black));
                }
                holder.tv_state.setText(R.string.offline);
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.gray));
            }

        }
        holder.tv_value.setText(on_off_value);

        /*
         设置开始
         */
        String lower_limit = bean.getLowerLimit();
        if (TextUtils.isEmpty(lower_limit)) {
            lower_limit = "--";
        }
        /*
        设置结束
         */
        String upper_limit = bean.getUpperLimit();
        if (TextUtils.isEmpty(upper_limit)) {
            upper_limit = "--";
        }
        String unit = bean.getTempUnitCode();
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }

        // Both limits share one unit suffix at the end, so lower "2", upper "8" and no unit give
        // "(2 ~ 8)".
        holder.tv_range.setText("(" + lower_limit + " ~ " + upper_limit + unit + ")");

        /*判断复选框是否显示*/
        if (showMulti && canSelectForBatch(bean)) {
            holder.cb_check.setVisibility(View.VISIBLE);
        } else {
            holder.cb_check.setVisibility(View.GONE);
        }

        // A click listener, not a checked-change listener, so the setChecked call at the end of
        // getView does not re-enter this toggle.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guards against toggling a row that a changed batchAction no longer allows.
                if (!canSelectForBatch(bean)) {
                    return;
                }
                System.out.println("点击：" + position);
                // Unboxing the map value requires an entry for this position; a missing key throws
                // instead of counting as unselected.
                if (isSelected.get(position))// 如果已经选中，设置为未选中状态
                {
                    isSelected.put(position, false);
                    selectCount -= 1;
                } else {
                    isSelected.put(position, true);
                    selectCount += 1;
                }

                textView.setText(String.format(batchAction + "(%d)", selectCount));
                // Re-stores the same map, then redraws so every checkbox is re-read from the map.
                setIsSelected(isSelected);
                // 刷新listview和TextView的显示
                notifyDataSetChanged();
            }
        });

        // MyTextView点击监听即可
        holder.tv_action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener must be set through setOnClickMyTextView before a row's action is
                // tapped; the callback receives the row position, not the DTO.
                onClickMyTextView.myTextViewClick(position);
            }
        });

        // Applied after the listeners so the recycled checkbox shows this position's state rather
        // than the previous row's.
        holder.cb_check.setChecked(getIsSelected().get(position));

        return convertView;
    }

    /**
     * Single callback for the action label on every row; null until setOnClickMyTextView is
     * called.
     */
    private onClickMyTextView onClickMyTextView;



    public interface onClickMyTextView {

        public void myTextViewClick(int position);
    }

    /**
     * 设置选中的监听这里给ListView在Button上添加了onClick监听的方法
     *
     * @param onClickMyTextView:监听对象
     */
    public void setOnClickMyTextView(
            onClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }

    /*批量操作时可以被选择*/
    private boolean canSelectForBatch(WayBillDTO bean){

        // A row is blocked only when the batch action text equals the take-over string and the
        // waybill lacks receive permission (null counts as lacking); under any other action every
        // row can be selected.
        return !(context.getString(R.string.take_over).equals(batchAction)
                && !(Boolean.TRUE.equals(bean.getHasReceivePermission())));
    }

}
