/*
 * Wraps a popup layout whose root is a LinearLayout and exposes its twenty-three child views as
 * public final fields, so callers never call findViewById themselves. Both inflate overloads
 * inflate R.layout.layout_custom_popup_iot_export_assets without attaching it, optionally add the
 * root to a parent, and then pass the root to bind. bind looks up every view by id in a fixed
 * order. It either builds the binding from those views or throws, naming the first id it could not
 * find. An instance only holds references; any state lives in the views themselves.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupIotExportAssetsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from a lookup that bind has
     * already checked for null, so callers can use it without null checks.
     */
    public final AppCompatTextView actvEndDateTime;

    public final AppCompatTextView actvStartDateTime;

    public final Button btnCancel;

    public final Button btnOk;

    public final CheckBox cbAlarm;

    public final CheckBox cbDataList;

    public final CheckBox cbGeoPosition;

    public final CheckBox cbRemark;

    /**
     * Most text inputs use the ContainsEmojiEditText subclass, but etInterval is a plain EditText,
     * so code that relies on the subclass cannot be applied to it.
     */
    public final ContainsEmojiEditText etCarrier;

    public final ContainsEmojiEditText etContent;

    public final EditText etInterval;

    public final ContainsEmojiEditText etOrderNumber;

    public final ContainsEmojiEditText etReceiver;

    public final ContainsEmojiEditText etSender;

    public final LinearLayout llDataInterval;

    public final LinearLayout llPdfContent;

    public final LinearLayout llQuickTime;

    public final RadioButton rbC;

    public final RadioButton rbF;

    public final TextView tv30Day;

    public final TextView tv7Day;

    public final TextView tvTitle;

    public final TextView tvToday;

    /**
     * Private so that instances come only from bind, which ensures no argument is null. The
     * argument order must match the call in bind: many parameters share a type, so swapping two of
     * them would still compile but would wire the wrong view to a field.
     */
    private LayoutCustomPopupIotExportAssetsBinding(LinearLayout rootView,
            AppCompatTextView actvEndDateTime, AppCompatTextView actvStartDateTime,
            Button btnCancel, Button btnOk, CheckBox cbAlarm,
            CheckBox cbDataList, CheckBox cbGeoPosition, CheckBox cbRemark,
            ContainsEmojiEditText etCarrier, ContainsEmojiEditText etContent,
            EditText etInterval, ContainsEmojiEditText etOrderNumber,
            ContainsEmojiEditText etReceiver, ContainsEmojiEditText etSender,
            LinearLayout llDataInterval, LinearLayout llPdfContent,
            LinearLayout llQuickTime, RadioButton rbC, RadioButton rbF,
            TextView tv30Day, TextView tv7Day, TextView tvTitle,
            TextView tvToday) {
        this.rootView = rootView;
        this.actvEndDateTime = actvEndDateTime;
        this.actvStartDateTime = actvStartDateTime;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.cbAlarm = cbAlarm;
        this.cbDataList = cbDataList;
        this.cbGeoPosition = cbGeoPosition;
        this.cbRemark = cbRemark;
        this.etCarrier = etCarrier;
        this.etContent = etContent;
        this.etInterval = etInterval;
        this.etOrderNumber = etOrderNumber;
        this.etReceiver = etReceiver;
        this.etSender = etSender;
        this.llDataInterval = llDataInterval;
        this.llPdfContent = llPdfContent;
        this.llQuickTime = llQuickTime;
        this.rbC = rbC;
        this.rbF = rbF;
        this.tv30Day = tv30Day;
        this.tv7Day = tv7Day;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static LayoutCustomPopupIotExportAssetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater lets a non-null parent supply layout params while leaving
     * attachment to the addView below, so the root is added at most once. If attachToParent is
     * true and parent is null, addView throws NullPointerException.
     */
    public static LayoutCustomPopupIotExportAssetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_popup_iot_export_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the lookups and throws if the inflated layout lacks any expected id.
        return bind(root);
    }

    /**
     * The labeled block ends at the first lookup that returns null. For example, if both date-time
     * views resolve but btn_cancel does not, the block exits with id equal to R.id.btn_cancel, and
     * the exception names that view even if later ids are also missing.
     */
    public static LayoutCustomPopupIotExportAssetsBinding bind(View rootView) {
        // id is set before each lookup, so when the block breaks it holds the id of the view being
        // tried.
        int id;
        missingId: {
            id = R.id.actv_end_date_time;
            // ViewBindings.findChildViewById searches only the descendants of rootView and returns
            // null when none has the id. The cast throws ClassCastException if a view with that id
            // has a different type.
            AppCompatTextView actvEndDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (actvEndDateTime == null) {
                break missingId;
            }

            id = R.id.actv_start_date_time;
            AppCompatTextView actvStartDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (actvStartDateTime == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cb_alarm;
            CheckBox cbAlarm = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAlarm == null) {
                break missingId;
            }

            id = R.id.cb_data_list;
            CheckBox cbDataList = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbDataList == null) {
                break missingId;
            }

            id = R.id.cb_geo_position;
            CheckBox cbGeoPosition = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbGeoPosition == null) {
                break missingId;
            }

            id = R.id.cb_remark;
            CheckBox cbRemark = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbRemark == null) {
                break missingId;
            }

            id = R.id.et_carrier;
            ContainsEmojiEditText etCarrier = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
            if (etCarrier == null) {
                break missingId;
            }

            id = R.id.et_content;
            ContainsEmojiEditText etContent = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_interval;
            EditText etInterval = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etInterval == null) {
                break missingId;
            }

            id = R.id.et_orderNumber;
            ContainsEmojiEditText etOrderNumber = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
            if (etOrderNumber == null) {
                break missingId;
            }

            id = R.id.et_receiver;
            ContainsEmojiEditText etReceiver = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
            if (etReceiver == null) {
                break missingId;
            }

            id = R.id.et_sender;
            ContainsEmojiEditText etSender = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSender == null) {
                break missingId;
            }

            id = R.id.ll_data_interval;
            LinearLayout llDataInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDataInterval == null) {
                break missingId;
            }

            id = R.id.ll_pdf_content;
            LinearLayout llPdfContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPdfContent == null) {
                break missingId;
            }

            id = R.id.ll_quick_time;
            LinearLayout llQuickTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuickTime == null) {
                break missingId;
            }

            id = R.id.rb_c;
            RadioButton rbC = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbC == null) {
                break missingId;
            }

            id = R.id.rb_f;
            RadioButton rbF = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbF == null) {
                break missingId;
            }

            id = R.id.tv_30_day;
            TextView tv30Day = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv30Day == null) {
                break missingId;
            }

            id = R.id.tv_7_day;
            TextView tv7Day = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv7Day == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout. Any other root type throws
            // ClassCastException here, and only after every lookup has succeeded.
            return new LayoutCustomPopupIotExportAssetsBinding((LinearLayout) rootView, actvEndDateTime,
                    actvStartDateTime, btnCancel, btnOk, cbAlarm, cbDataList, cbGeoPosition, cbRemark,
                    etCarrier, etContent, etInterval, etOrderNumber, etReceiver, etSender, llDataInterval,
                    llPdfContent, llQuickTime, rbC, rbF, tv30Day, tv7Day, tvTitle, tvToday);
        }
        // getResourceName returns a package:type/entry string, for example one ending in
        // id/btn_cancel, which makes the message readable. The failure is reported as a
        // NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
