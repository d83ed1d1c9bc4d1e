/*
 * Shows a bottom-anchored, full-width dialog where the user picks a date, a 24-hour time and a
 * second, then passes the result to a listener as a Date. onCreateDialog first builds and styles
 * the dialog window. It then finds the pickers in the layout, fills them from the stored date-time
 * if one was set, and wires both buttons to onClick. The host must call setSelectedDateTime and
 * setOnDateTimeAllPickerClickListener before the dialog is created: the preset is read only once,
 * during creation, and clicks are ignored when no listener is set.
 */
package com.torritro.f.ch.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torritro.f.ch.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 精确的选时间对话框
 *
 */
public class DateTimeAllPickerDialog extends DialogFragment implements View.OnClickListener {

    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    /**
     * Seconds picker, limited to 0..59 in initDataAndView.
     */
    private NumberPicker mNumberPicker;//秒

    private TextView mTvCancel;
    private TextView mTvSure;

    /**
     * Read only in initDataAndView; when null the pickers keep their own starting values.
     */
    private Date selectedDateTime;
    private OnDateTimeAllPickerClickListener mOnDateTimeAllPickerClickListener;

    public void setOnDateTimeAllPickerClickListener(OnDateTimeAllPickerClickListener onDateTimeAllPickerClickListener) {
        mOnDateTimeAllPickerClickListener = onDateTimeAllPickerClickListener;
    }

    /**
     * Requests the no-title feature before setContentView, because Android does not accept feature
     * requests once content is set.
     */
    private Dialog getConfiguredDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomTimePickerDialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //添加动画
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        // wlp and lp below are the same window attributes object, so this animation takes effect
        // when setAttributes is called.
        wlp.windowAnimations = R.style.CustomDialog_style;

        dialog.setContentView(R.layout.layout_custom_datetime_all_picker_dialog);    //设置窗口内容
        dialog.setCanceledOnTouchOutside(true);    //点击窗口外的区域窗口消失

        //设置窗口的位置及大小
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;    //居底
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度占满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度自适应
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * Must run after getConfiguredDialog has set the content view, since every view is looked up
     * in that layout.
     */
    private void initDataAndView(Dialog dialog) {
        mDatePicker = dialog.findViewById(R.id.dp_choose_date);
        mTimePicker = dialog.findViewById(R.id.dp_choose_time);
        mTimePicker.setIs24HourView(Boolean.TRUE);
        mNumberPicker = dialog.findViewById(R.id.np_choose_number);
        mTvCancel = dialog.findViewById(R.id.tv_cancel);
        mTvSure = dialog.findViewById(R.id.tv_sure);
        //设置秒默认最大值，和最小值
        mNumberPicker.setMaxValue(59);
        mNumberPicker.setMinValue(0);
        //禁止选择器获取输入焦点
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        //默认加载已经选择时间
        if (selectedDateTime != null) {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(selectedDateTime);
            // Calendar and DatePicker both count months from 0, so March passes through as 2 with
            // no adjustment.
            mDatePicker.updateDate(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
            mTimePicker.setCurrentHour(selectedCalendar.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setCurrentMinute(selectedCalendar.get(Calendar.MINUTE));
            mNumberPicker.setValue(selectedCalendar.get(Calendar.SECOND));
        }
        //添加事件
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, both buttons do nothing.
        if (mOnDateTimeAllPickerClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                mOnDateTimeAllPickerClickListener.onCancelClick();
                break;
            case R.id.tv_sure:
                int year = mDatePicker.getYear();
                int month = mDatePicker.getMonth();
                int day = mDatePicker.getDayOfMonth();
                int hour = mTimePicker.getCurrentHour();
                int minute = mTimePicker.getCurrentMinute();
                int second = mNumberPicker.getValue();
                // The Calendar starts at the current moment and set overwrites only year through
                // second, so the milliseconds come from the moment of the click; picking 10:05:30
                // gives 10:05:30 plus the clock's current milliseconds.
                final Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day, hour, minute, second);
                mOnDateTimeAllPickerClickListener.onAcceptClick(calendar.getTime());
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = getConfiguredDialog();
        initDataAndView(dialog);
        return dialog;
    }

    /**
     * onCancelClick fires for the cancel button; onAcceptClick receives the combined date-time for
     * the confirm button.
     */
    public interface OnDateTimeAllPickerClickListener {
        void onCancelClick();

        void onAcceptClick(Date selectedDateTime);
    }

    /**
     * Takes effect only if called before the dialog is created, since the pickers are filled once
     * in onCreateDialog.
     */
    public void setSelectedDateTime(Date selectedDateTime) {
        this.selectedDateTime = selectedDateTime;
    }
}
