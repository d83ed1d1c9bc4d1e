/*
 * Declares the typed view handles for the bill report layout and the static entry points that
 * create a binding for it. The inflate overloads build the view tree from
 * R.layout.activity_eco_bill_report through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that has already been inflated. Each non-deprecated overload forwards to a
 * deprecated one with a null component. A subclass supplies every view through the constructor,
 * and the fields are final after that.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityEcoBillReportBinding extends ViewDataBinding {
    /**
     * Each field is the view carrying the matching id in the layout, for example barTitle for
     * R.id.bar_title. They are assigned once in the constructor and never reassigned.
     */
    public final android.widget.TextView barTitle;
    public final android.widget.Button btnRecharge;
    public final android.widget.ImageView ivClose;
    public final com.github.mikephil.charting.charts.LineChart lcEnergy;
    public final android.widget.ProgressBar pbReducePercentage;
    public final android.widget.TextView tvBillFee;
    public final android.widget.TextView tvBillLastTime;
    public final android.widget.TextView tvChangePayType;
    public final android.widget.TextView tvDuration;
    public final android.widget.TextView tvEcoRunningHour;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvPayType;
    public final android.widget.TextView tvPayTypeWay;
    public final android.widget.TextView tvReduceCharge;
    public final android.widget.TextView tvReducePercentage;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTopPercentage;
    public final android.widget.TextView tvTotalElectricityCharge;

    /**
     * The view parameters follow the same order as the fields, and callers must keep that order.
     * Most of them are TextView, so a swap would still compile but attach handles to the wrong
     * views. _localFieldCount goes to the base class and sets how many observable fields it
     * tracks.
     */
    public ActivityEcoBillReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView barTitle
        , android.widget.Button btnRecharge
        , android.widget.ImageView ivClose
        , com.github.mikephil.charting.charts.LineChart lcEnergy
        , android.widget.ProgressBar pbReducePercentage
        , android.widget.TextView tvBillFee
        , android.widget.TextView tvBillLastTime
        , android.widget.TextView tvChangePayType
        , android.widget.TextView tvDuration
        , android.widget.TextView tvEcoRunningHour
        , android.widget.TextView tvMoney
        , android.widget.TextView tvPayType
        , android.widget.TextView tvPayTypeWay
        , android.widget.TextView tvReduceCharge
        , android.widget.TextView tvReducePercentage
        , android.widget.TextView tvTime
        , android.widget.TextView tvTopPercentage
        , android.widget.TextView tvTotalElectricityCharge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barTitle = barTitle;
        this.btnRecharge = btnRecharge;
        this.ivClose = ivClose;
        this.lcEnergy = lcEnergy;
        this.pbReducePercentage = pbReducePercentage;
        this.tvBillFee = tvBillFee;
        this.tvBillLastTime = tvBillLastTime;
        this.tvChangePayType = tvChangePayType;
        this.tvDuration = tvDuration;
        this.tvEcoRunningHour = tvEcoRunningHour;
        this.tvMoney = tvMoney;
        this.tvPayType = tvPayType;
        this.tvPayTypeWay = tvPayTypeWay;
        this.tvReduceCharge = tvReduceCharge;
        this.tvReducePercentage = tvReducePercentage;
        this.tvTime = tvTime;
        this.tvTopPercentage = tvTopPercentage;
        this.tvTotalElectricityCharge = tvTotalElectricityCharge;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the inflated tree is
     * not added to it.
     */
    public static ActivityEcoBillReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ActivityEcoBillReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal creating the binding class registered for this layout
        // id.
        return (ActivityEcoBillReportBinding)ViewDataBinding.<ActivityEcoBillReportBinding>inflateInternal(inflater, R.layout.activity_eco_bill_report, root, attachToRoot, component);
    }
    /**
     * With no parent, the inflated root is left detached and takes no layout parameters from a
     * parent.
     */
    public static ActivityEcoBillReportBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ActivityEcoBillReportBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityEcoBillReportBinding)ViewDataBinding.<ActivityEcoBillReportBinding>inflateInternal(inflater, R.layout.activity_eco_bill_report, null, false, component);
    }
    /**
     * Use this for a view tree already inflated from activity_eco_bill_report. The layout id
     * passed below selects which binding class is created for it.
     */
    public static ActivityEcoBillReportBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ActivityEcoBillReportBinding bind(View view, Object component) {
        // The component argument is forwarded unchanged. The overload above always passes null.
        return (ActivityEcoBillReportBinding)bind(component, view, R.layout.activity_eco_bill_report);
    }
}
