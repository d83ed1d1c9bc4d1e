/*
 * DialogFragment that builds, in code, a bottom-anchored full-width dialog with a cancel/confirm
 * bar above a DatePicker. onCreateDialog first builds the views and then initDataAndView presets
 * the picker and attaches clicks; this order matters because the second step reads fields the
 * first assigns. The caller sets the starting Date and listener before showing. On confirm only
 * year, month and day are replaced, so the time of day comes from the selected Date, or from now
 * if none was set. Neither button dismisses the dialog; that is left to the listener.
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
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * 选日期对话框（时分秒沿用已选时间）
 */
public class DatePickerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Created in getConfiguredDialog, so these stay null until onCreateDialog runs.
     */
    private DatePicker mDatePicker;
    private TextView mTvCancel;
    private TextView mTvSure;

    /**
     * Read at creation to preset the picker and again on confirm as the base whose time fields are
     * kept.
     */
    private Date selectedDateTime;
    private OnDatePickerClickListener mOnDatePickerClickListener;

    public void setOnDatePickerClickListener(OnDatePickerClickListener listener) {
        mOnDatePickerClickListener = listener;
    }

    /**
     * 居底、宽度占满屏幕的无标题对话框：上方取消、确定，下方DatePicker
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

        mDatePicker = new DatePicker(getActivity());

        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(mDatePicker, pickerParams);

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
        mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        //默认加载已经选择时间
        if (selectedDateTime != null) {
            // Calendar uses the default time zone and locale, the same ones used when confirming.
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(selectedDateTime);
            // Calendar 与 DatePicker 的月份都从 0 开始
            mDatePicker.updateDate(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        }
        //添加事件
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 没有监听时点击无效；两个按钮都不关闭对话框，由监听决定
        if (mOnDatePickerClickListener == null) {
            return;
        }
        if (v == mTvCancel) {
            mOnDatePickerClickListener.onCancelClick();
        } else if (v == mTvSure) {
            // Starts from the current moment; it is overwritten by the selected Date when one
            // exists.
            final Calendar calendar = Calendar.getInstance();
            if (selectedDateTime != null) {
                calendar.setTime(selectedDateTime);
            }
            // set(year, month, day) leaves hour, minute, second and milliseconds alone, so a
            // selected time of 14:30 returns the newly picked day at 14:30.
            calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
            mOnDatePickerClickListener.onAcceptClick(calendar.getTime());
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
    public interface OnDatePickerClickListener {
        void onCancelClick();

        void onAcceptClick(Date selectedDateTime);
    }

    /**
     * Only takes effect on the picker if called before the dialog is created; null makes the
     * picker start at its own default and confirm use the current time of day.
     */
    public void setSelectedDateTime(Date selectedDateTime) {
        this.selectedDateTime = selectedDateTime;
    }
}
