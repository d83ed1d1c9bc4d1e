/*
 * Binds a popup layout whose root is a LinearLayout. It resolves twenty-three child views once and
 * keeps them in public final fields for the code that drives the popup. Both inflate overloads
 * inflate R.layout.layout_custom_popup_iot_export without attaching it, add the root to the parent
 * only on request, and then call bind. bind fetches each view by id in a fixed sequence and stops
 * at the first one that is absent. Ids such as btn_ok and et_interval also appear in
 * LayoutCustomPopupIotExportAssetsBinding, but each class is built around its own layout, so a
 * root should be bound only by its matching class.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupIotExportBinding implements ViewBinding {
    /**
     * Held privately and handed out only through getRoot. It is the root view bind received, cast
     * to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is final, is set once by the constructor, and is never null, because
     * bind refuses to build an instance while any lookup is null.
     */
    public final Button btnCancel;

    public final Button btnOk;

    public final CheckBox cbAlarm;

    public final CheckBox cbDataList;

    public final CheckBox cbGeoPosition;

    public final CheckBox cbRemark;

    public final CheckBox cbSimple;

    public final ContainsEmojiEditText etCarrier;

    public final ContainsEmojiEditText etContent;

    /**
     * Unlike the neighbouring inputs, etInterval is declared as a plain EditText rather than
     * ContainsEmojiEditText.
     */
    public final EditText etInterval;

    public final ContainsEmojiEditText etOrderNumber;

    public final ContainsEmojiEditText etReceiver;

    public final ContainsEmojiEditText etSender;

    public final ImageView ivTip;

    public final LinearLayout llDataInterval;

    public final LinearLayout llDataIntervalEnable;

    public final LinearLayout llPdfContent;

    public final LinearLayout llSimple;

    public final RadioButton rbC;

    public final RadioButton rbF;

    /**
     * scInterval is a SwitchCompat, so its checked state is read through the usual CompoundButton
     * API.
     */
    public final SwitchCompat scInterval;

    public final TextView tvCurrentInterval;

    public final TextView tvTitle;

    /**
     * Only bind calls this constructor, after every argument has been checked for null. Because
     * many parameters share a type, the argument order in bind must follow this list exactly, or
     * the wrong view would land in a field without any compile error.
     */
    private LayoutCustomPopupIotExportBinding(LinearLayout rootView, Button btnCancel,
            Button btnOk, CheckBox cbAlarm, CheckBox cbDataList,
            CheckBox cbGeoPosition, CheckBox cbRemark, CheckBox cbSimple,
            ContainsEmojiEditText etCarrier, ContainsEmojiEditText etContent,
            EditText etInterval, ContainsEmojiEditText etOrderNumber,
            ContainsEmojiEditText etReceiver, ContainsEmojiEditText etSender,
            ImageView ivTip, LinearLayout llDataInterval,
            LinearLayout llDataIntervalEnable, LinearLayout llPdfContent,
            LinearLayout llSimple, RadioButton rbC, RadioButton rbF,
            SwitchCompat scInterval, TextView tvCurrentInterval,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.cbAlarm = cbAlarm;
        this.cbDataList = cbDataList;
        this.cbGeoPosition = cbGeoPosition;
        this.cbRemark = cbRemark;
        this.cbSimple = cbSimple;
        this.etCarrier = etCarrier;
        this.etContent = etContent;
        this.etInterval = etInterval;
        this.etOrderNumber = etOrderNumber;
        this.etReceiver = etReceiver;
        this.etSender = etSender;
        this.ivTip = ivTip;
        this.llDataInterval = llDataInterval;
        this.llDataIntervalEnable = llDataIntervalEnable;
        this.llPdfContent = llPdfContent;
        this.llSimple = llSimple;
        this.rbC = rbC;
        this.rbF = rbF;
        this.scInterval = scInterval;
        this.tvCurrentInterval = tvCurrentInterval;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached.
     */
    public static LayoutCustomPopupIotExportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving LayoutInflater the parent with attach set to false applies the parent's layout params
     * but keeps attachment under this method's control. A true attachToParent with a null parent
     * fails with NullPointerException at addView.
     */
    public static LayoutCustomPopupIotExportBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_popup_iot_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the inflated layout lacks any id that bind expects, bind throws rather than returning
        // a partly filled binding.
        return bind(root);
    }

    /**
     * Lookups run in the order written below. The first null result breaks out of the labeled
     * block, so only that id is reported. For example, if cb_simple is missing, id is
     * R.id.cb_simple when the block exits, and later ids are not checked.
     */
    public static LayoutCustomPopupIotExportBinding bind(View rootView) {
        // id is updated before every lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById looks only among the descendants of rootView and yields null when
            // none has the id. A view found with the id but of a different class makes the cast
            // throw ClassCastException.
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

            id = R.id.cb_simple;
            CheckBox cbSimple = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSimple == null) {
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

            id = R.id.iv_tip;
            ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.ll_data_interval;
            LinearLayout llDataInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDataInterval == null) {
                break missingId;
            }

            id = R.id.ll_data_interval_enable;
            LinearLayout llDataIntervalEnable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDataIntervalEnable == null) {
                break missingId;
            }

            id = R.id.ll_pdf_content;
            LinearLayout llPdfContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPdfContent == null) {
                break missingId;
            }

            id = R.id.ll_simple;
            LinearLayout llSimple = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSimple == null) {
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

            id = R.id.sc_interval;
            SwitchCompat scInterval = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (scInterval == null) {
                break missingId;
            }

            id = R.id.tv_current_interval;
            TextView tvCurrentInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentInterval == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups return views. The cast of rootView
            // requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
            return new LayoutCustomPopupIotExportBinding((LinearLayout) rootView, btnCancel, btnOk,
                    cbAlarm, cbDataList, cbGeoPosition, cbRemark, cbSimple, etCarrier, etContent,
                    etInterval, etOrderNumber, etReceiver, etSender, ivTip, llDataInterval,
                    llDataIntervalEnable, llPdfContent, llSimple, rbC, rbF, scInterval,
                    tvCurrentInterval, tvTitle);
        }
        // The resource name has the form package:type/entry, for example ending in id/sc_interval,
        // and the missing view is reported through a NullPointerException with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
