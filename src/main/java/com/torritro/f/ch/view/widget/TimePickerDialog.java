/*
 * DialogFragment that builds, in code, a bottom-anchored full-width dialog with a cancel/confirm
 * bar above a 24-hour TimePicker. onCreateDialog first builds the views and then initDataAndView
 * presets hour and minute and attaches clicks; this order matters because the second step reads
 * fields the first assigns. On confirm only hour and minute are replaced, so the date, seconds and
 * milliseconds come from the selected Date, or from now if none was set. Neither button dismisses
 * the dialog; that is left to the listener.
 */
package com.torritro.f.ch.view.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * 选时间（时、分，24 小时制）对话框（日期沿用已选时间）
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Created in getConfiguredDialog, so these stay null until onCreateDialog runs.
     */
    private TimePicker mTimePicker;
    private TextView mTvCancel;
    private TextView mTvSure;

    /**
     * Read at creation to preset the picker and again on confirm as the base whose date fields are
     * kept.
     */
    private Date selectedDateTime;
    private OnTimePickerClickListener mOnTimePickerClickListener;

    public void setOnTimePickerClickListener(OnTimePickerClickListener listener) {
        mOnTimePickerClickListener = listener;
    }

    /**
     * 居底、宽度占满屏幕的无标题对话框：上方取消、确定，下方TimePicker
     */
    private Dialog getConfiguredDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(getActivity());
        top.setOrientation(LinearLayout.HORIZONTAL);
        mTvCancel = new TextView(getActivity());
        mTvCancel.setText("取消");
        mTvCancel.setPadding(padding, padding, padding, padding);
        mTvSure = new TextView(getActivity());
        mTvSure.setText("确定");
        mTvSure.setPadding(padding, padding, padding, padding);
        top.addView(mTvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes the free width, pushing confirm to the right
        // edge.
        top.addView(new View(getActivity()), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(mTvSure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(top);

        mTimePicker = new TimePicker(getActivity());
        // 24-hour mode keeps the displayed hour in 0..23, matching Calendar.HOUR_OF_DAY used to
        // set and read it.
        mTimePicker.setIs24HourView(Boolean.TRUE);
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(mTimePicker, pickerParams);

        dialog.setContentView(root);    //设置窗口内容
        dialog.setCanceledOnTouchOutside(true);    //点击窗口外的区域窗口消失

        //设置窗口的位置及大小
        Window dialogWindow = dialog.getWindow();
        // Window attributes are edited after setContentView so the bottom gravity and full width
        // apply to the dialog just built.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;    //居底
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度占满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度自适应
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    private void initDataAndView() {
        //禁止选择器获取输入焦点
        mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        //默认加载已经选择时间
        if (selectedDateTime != null) {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(selectedDateTime);
            // HOUR_OF_DAY rather than HOUR, so 14:30 presets 14 and not 2.
            mTimePicker.setCurrentHour(selectedCalendar.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(selectedCalendar.get(Calendar.MINUTE));
        }
        //添加事件
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 没有监听时点击无效；两个按钮都不关闭对话框，由监听决定
        if (mOnTimePickerClickListener == null) {
            return;
        }
        if (v == mTvCancel) {
            mOnTimePickerClickListener.onCancelClick();
        } else if (v == mTvSure) {
            // Starts from the current moment; it is overwritten by the selected Date when one
            // exists.
            final Calendar calendar = Calendar.getInstance();
            if (selectedDateTime != null) {
                calendar.setTime(selectedDateTime);
            }
            // Seconds and milliseconds are not reset: a selected time of 08:15:42 confirmed as
            // 21:05 returns the same day at 21:05:42.
            calendar.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
            calendar.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
            mOnTimePickerClickListener.onAcceptClick(calendar.getTime());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = getConfiguredDialog();
        // Must follow getConfiguredDialog, which creates the picker and buttons this method uses.
        initDataAndView();
        return dialog;
    }

    /**
     * onCancelClick has no argument; onAcceptClick receives the merged date and time.
     */
    public interface OnTimePickerClickListener {
        void onCancelClick();

        void onAcceptClick(Date selectedDateTime);
    }

    /**
     * Only takes effect on the picker if called before the dialog is created; null leaves the
     * picker at its own default and makes confirm use today's date.
     */
    public void setSelectedDateTime(Date selectedDateTime) {
        this.selectedDateTime = selectedDateTime;
    }
}
