/*
 * Gives code typed access to the views of the cold-storage statistics layout, and builds that
 * access either by inflating the layout or by wrapping a view already inflated from it. The
 * overloads without a component pass null to the deprecated overloads that take one, and only
 * those call ViewDataBinding with the fixed layout id. ViewDataBinding then produces the binding,
 * whose constructor receives the found views and stores each once in a final field. The class is
 * abstract, so every instance is a concrete subclass, and it keeps no state of its own beyond
 * those view references.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyLineChart;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract holder of the views of R.layout.fragment_coldstorage_statistics_eco. Each view
 * reachable from code is a public final field, and every inflate and bind path here returns this
 * type by casting what ViewDataBinding returns. The view fields are filled only by the constructor.
 */
public abstract class FragmentColdstorageStatisticsEcoBinding extends ViewDataBinding {
    @NonNull
    public final TextView compressorSelector;
    @NonNull
    public final TextView compressorStatusHint;
    @NonNull
    public final FrameLayout flEcoExperience;
    @NonNull
    public final FrameLayout flEnergyChart;
    @NonNull
    public final ImageView ivAlarmState;
    @NonNull
    public final ImageView ivBillGreen;
    @NonNull
    public final ImageView ivBillRed;
    /**
     * The ivColdStorage* image fields are ordinary ImageViews with no extra type, so any state
     * change for them is done by setting drawables or visibility from outside this class.
     */
    @NonNull
    public final ImageView ivColdStorageBg;
    @NonNull
    public final ImageView ivColdStorageCooling;
    @NonNull
    public final ImageView ivColdStorageDefrost;
    @NonNull
    public final ImageView ivColdStorageDoor;
    @NonNull
    public final ImageView ivColdStorageEco;
    @NonNull
    public final ImageView ivColdStorageHavePeople;
    @NonNull
    public final ImageView ivColdStorageLight;
    @NonNull
    public final ImageView ivColdStoragePower;
    @NonNull
    public final ImageView ivColdStorageRefrigeration;
    @NonNull
    public final ImageView ivCoolingGif;
    @NonNull
    public final ImageView ivEnergyLock;
    @NonNull
    public final ImageView ivExperienceClose;
    @NonNull
    public final ImageView ivLastMonthEcoStatus;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivOfflineTip;
    @NonNull
    public final ImageView ivOnlineAsk;
    @NonNull
    public final ImageView ivPeak;
    @NonNull
    public final ImageView ivValley;
    @NonNull
    public final ImageView ivWifiState;
    @NonNull
    public final ImageView ivYesterdayEcoStatus;
    /**
     * lcEnergyPrice is the library's plain LineChart, while lcStatus and lcTemp are MyLineChart,
     * so any method that exists only on MyLineChart can be called on the last two but not on this
     * one.
     */
    @NonNull
    public final LineChart lcEnergyPrice;
    @NonNull
    public final MyLineChart lcStatus;
    @NonNull
    public final MyLineChart lcTemp;
    @NonNull
    public final LinearLayout llAiTroubleMsg;
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    public final LinearLayout llEcoDetail;
    @NonNull
    public final LinearLayout llEcoStartStop;
    @NonNull
    public final LinearLayout llEcoStartStopUn;
    @NonNull
    public final LinearLayout llEcoTip;
    @NonNull
    public final LinearLayout llEcoUnTip;
    @NonNull
    public final LinearLayout llElectric;
    @NonNull
    public final LinearLayout llEnergyChart;
    @NonNull
    public final LinearLayout llHumidity;
    @NonNull
    public final LinearLayout llLastMonthEcoRunning;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final LinearLayout llYesterdayEcoRunning;
    /**
     * Both pie charts use the same PieChart type, so setup code written for one can be reused for
     * the other by passing the field.
     */
    @NonNull
    public final PieChart pcLastMonthEco;
    @NonNull
    public final PieChart pcYesterdayEco;
    /**
     * A RecyclerView draws nothing until a layout manager and an adapter are set on it, and
     * nothing in this class sets them, so the code that uses this binding has to do it.
     */
    @NonNull
    public final RecyclerView rvAlarm;
    /**
     * SwipeRefreshLayout only shows its spinner and calls back when a refresh listener is set and
     * setRefreshing is switched by the caller; this class does neither.
     */
    @NonNull
    public final SwipeRefreshLayout srlDetail;
    @NonNull
    public final TextView tvAdvanceSetting;
    @NonNull
    public final TextView tvAiTroubleMsg;
    @NonNull
    public final TextView tvAvg;
    @NonNull
    public final TextView tvCurrentHumidity;
    @NonNull
    public final TextView tvCurrentTemperature;
    @NonNull
    public final TextView tvCurrentTemperature2;
    @NonNull
    public final TextView tvEcoExperienceTime;
    @NonNull
    public final TextView tvEcoOpen;
    @NonNull
    public final TextView tvEcoReport;
    @NonNull
    public final TextView tvEcoReportUn;
    @NonNull
    public final TextView tvEcoTip;
    @NonNull
    public final TextView tvEcoTip2;
    @NonNull
    public final TextView tvEcoTip2Un;
    @NonNull
    public final TextView tvEcoTip3Un;
    @NonNull
    public final TextView tvEcoTipUn;
    @NonNull
    public final TextView tvElectric;
    @NonNull
    public final TextView tvElectricPrice;
    @NonNull
    public final TextView tvElectricValue;
    @NonNull
    public final TextView tvEnergyTip;
    @NonNull
    public final TextView tvEnergyTitle;
    @NonNull
    public final TextView tvLastMonthEcoRunning;
    @NonNull
    public final TextView tvLastMonthElectric;
    @NonNull
    public final TextView tvLastMonthElectricCharge;
    @NonNull
    public final TextView tvLastMonthReduceCer;
    @NonNull
    public final TextView tvLastMonthReduceCharge;
    @NonNull
    public final TextView tvLastMonthReducePercent;
    @NonNull
    public final TextView tvLastMonthTitle;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvMonthMoney;
    @NonNull
    public final TextView tvMonthReduce;
    @NonNull
    public final TextView tvMore;
    /**
     * tvNoData is a separate view from the charts, so showing or hiding it does not clear or
     * redraw any chart data.
     */
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvOnOff;
    @NonNull
    public final TextView tvPeak;
    @NonNull
    public final TextView tvReduceCer;
    @NonNull
    public final TextView tvTodayEnergy;
    @NonNull
    public final TextView tvTodayMoney;
    @NonNull
    public final TextView tvTotalCer;
    @NonNull
    public final TextView tvTotalCharge;
    @NonNull
    public final TextView tvTotalReduceCharge;
    @NonNull
    public final TextView tvTotalReduceUseElectricity;
    @NonNull
    public final TextView tvTotalUseElectricity;
    @NonNull
    public final TextView tvValley;
    @NonNull
    public final TextView tvYesterdayEcoRunning;
    @NonNull
    public final TextView tvYesterdayElectric;
    @NonNull
    public final TextView tvYesterdayElectricCharge;
    @NonNull
    public final TextView tvYesterdayMoney;
    @NonNull
    public final TextView tvYesterdayReduce;
    @NonNull
    public final TextView tvYesterdayReduceCer;
    @NonNull
    public final TextView tvYesterdayReduceCharge;
    @NonNull
    public final TextView tvYesterdayReducePercent;

    /**
     * Every view is passed by position, and most parameters share a type (about half are
     * TextView), so swapping two arguments of the same type still compiles but silently binds one
     * view to the other's field. The first three arguments go unchanged to ViewDataBinding; the
     * rest match the fields one to one and in field order.
     */
    public FragmentColdstorageStatisticsEcoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView compressorSelector, TextView compressorStatusHint, FrameLayout flEcoExperience,
            FrameLayout flEnergyChart, ImageView ivAlarmState, ImageView ivBillGreen, ImageView ivBillRed, ImageView ivColdStorageBg,
            ImageView ivColdStorageCooling, ImageView ivColdStorageDefrost, ImageView ivColdStorageDoor, ImageView ivColdStorageEco,
            ImageView ivColdStorageHavePeople, ImageView ivColdStorageLight, ImageView ivColdStoragePower, ImageView ivColdStorageRefrigeration,
            ImageView ivCoolingGif, ImageView ivEnergyLock, ImageView ivExperienceClose, ImageView ivLastMonthEcoStatus, ImageView ivMore,
            ImageView ivOfflineTip, ImageView ivOnlineAsk, ImageView ivPeak, ImageView ivValley, ImageView ivWifiState,
            ImageView ivYesterdayEcoStatus, LineChart lcEnergyPrice, MyLineChart lcStatus, MyLineChart lcTemp,
            LinearLayout llAiTroubleMsg, LinearLayout llDetail, LinearLayout llEcoDetail, LinearLayout llEcoStartStop,
            LinearLayout llEcoStartStopUn, LinearLayout llEcoTip, LinearLayout llEcoUnTip, LinearLayout llElectric,
            LinearLayout llEnergyChart, LinearLayout llHumidity, LinearLayout llLastMonthEcoRunning, LinearLayout llStatus,
            LinearLayout llYesterdayEcoRunning, PieChart pcLastMonthEco, PieChart pcYesterdayEco, RecyclerView rvAlarm,
            SwipeRefreshLayout srlDetail, TextView tvAdvanceSetting, TextView tvAiTroubleMsg, TextView tvAvg,
            TextView tvCurrentHumidity, TextView tvCurrentTemperature, TextView tvCurrentTemperature2, TextView tvEcoExperienceTime,
            TextView tvEcoOpen, TextView tvEcoReport, TextView tvEcoReportUn, TextView tvEcoTip, TextView tvEcoTip2,
            TextView tvEcoTip2Un, TextView tvEcoTip3Un, TextView tvEcoTipUn, TextView tvElectric, TextView tvElectricPrice,
            TextView tvElectricValue, TextView tvEnergyTip, TextView tvEnergyTitle, TextView tvLastMonthEcoRunning,
            TextView tvLastMonthElectric, TextView tvLastMonthElectricCharge, TextView tvLastMonthReduceCer, TextView tvLastMonthReduceCharge,
            TextView tvLastMonthReducePercent, TextView tvLastMonthTitle, TextView tvMax, TextView tvMin,
            TextView tvMonthMoney, TextView tvMonthReduce, TextView tvMore, TextView tvNoData, TextView tvOnOff,
            TextView tvPeak, TextView tvReduceCer, TextView tvTodayEnergy, TextView tvTodayMoney,
            TextView tvTotalCer, TextView tvTotalCharge, TextView tvTotalReduceCharge, TextView tvTotalReduceUseElectricity,
            TextView tvTotalUseElectricity, TextView tvValley, TextView tvYesterdayEcoRunning, TextView tvYesterdayElectric,
            TextView tvYesterdayElectricCharge, TextView tvYesterdayMoney, TextView tvYesterdayReduce, TextView tvYesterdayReduceCer,
            TextView tvYesterdayReduceCharge, TextView tvYesterdayReducePercent) {
        // Java requires this call first, so ViewDataBinding's constructor runs while every view
        // field here is still unset.
        super(_bindingComponent, _root, _localFieldCount);
        // From here on each argument is copied straight into the field of the same name, and since
        // the fields are final this is the only place they can be set.
        this.compressorSelector = compressorSelector;
        this.compressorStatusHint = compressorStatusHint;
        this.flEcoExperience = flEcoExperience;
        this.flEnergyChart = flEnergyChart;
        this.ivAlarmState = ivAlarmState;
        this.ivBillGreen = ivBillGreen;
        this.ivBillRed = ivBillRed;
        this.ivColdStorageBg = ivColdStorageBg;
        this.ivColdStorageCooling = ivColdStorageCooling;
        this.ivColdStorageDefrost = ivColdStorageDefrost;
        this.ivColdStorageDoor = ivColdStorageDoor;
        this.ivColdStorageEco = ivColdStorageEco;
        this.ivColdStorageHavePeople = ivColdStorageHavePeople;
        this.ivColdStorageLight = ivColdStorageLight;
        this.ivColdStoragePower = ivColdStoragePower;
        this.ivColdStorageRefrigeration = ivColdStorageRefrigeration;
        this.ivCoolingGif = ivCoolingGif;
        this.ivEnergyLock = ivEnergyLock;
        this.ivExperienceClose = ivExperienceClose;
        this.ivLastMonthEcoStatus = ivLastMonthEcoStatus;
        this.ivMore = ivMore;
        this.ivOfflineTip = ivOfflineTip;
        this.ivOnlineAsk = ivOnlineAsk;
        this.ivPeak = ivPeak;
        this.ivValley = ivValley;
        this.ivWifiState = ivWifiState;
        this.ivYesterdayEcoStatus = ivYesterdayEcoStatus;
        // The three chart fields are set next to each other; keeping the parameter order in step
        // with the field order is what keeps each chart in its own field.
        this.lcEnergyPrice = lcEnergyPrice;
        this.lcStatus = lcStatus;
        this.lcTemp = lcTemp;
        this.llAiTroubleMsg = llAiTroubleMsg;
        this.llDetail = llDetail;
        this.llEcoDetail = llEcoDetail;
        this.llEcoStartStop = llEcoStartStop;
        this.llEcoStartStopUn = llEcoStartStopUn;
        this.llEcoTip = llEcoTip;
        this.llEcoUnTip = llEcoUnTip;
        this.llElectric = llElectric;
        this.llEnergyChart = llEnergyChart;
        this.llHumidity = llHumidity;
        this.llLastMonthEcoRunning = llLastMonthEcoRunning;
        this.llStatus = llStatus;
        this.llYesterdayEcoRunning = llYesterdayEcoRunning;
        this.pcLastMonthEco = pcLastMonthEco;
        this.pcYesterdayEco = pcYesterdayEco;
        // rvAlarm and srlDetail are stored as given, with no adapter, layout manager or listener
        // attached here.
        this.rvAlarm = rvAlarm;
        this.srlDetail = srlDetail;
        this.tvAdvanceSetting = tvAdvanceSetting;
        this.tvAiTroubleMsg = tvAiTroubleMsg;
        this.tvAvg = tvAvg;
        this.tvCurrentHumidity = tvCurrentHumidity;
        this.tvCurrentTemperature = tvCurrentTemperature;
        this.tvCurrentTemperature2 = tvCurrentTemperature2;
        this.tvEcoExperienceTime = tvEcoExperienceTime;
        this.tvEcoOpen = tvEcoOpen;
        this.tvEcoReport = tvEcoReport;
        this.tvEcoReportUn = tvEcoReportUn;
        this.tvEcoTip = tvEcoTip;
        this.tvEcoTip2 = tvEcoTip2;
        this.tvEcoTip2Un = tvEcoTip2Un;
        this.tvEcoTip3Un = tvEcoTip3Un;
        this.tvEcoTipUn = tvEcoTipUn;
        this.tvElectric = tvElectric;
        this.tvElectricPrice = tvElectricPrice;
        this.tvElectricValue = tvElectricValue;
        this.tvEnergyTip = tvEnergyTip;
        this.tvEnergyTitle = tvEnergyTitle;
        this.tvLastMonthEcoRunning = tvLastMonthEcoRunning;
        this.tvLastMonthElectric = tvLastMonthElectric;
        this.tvLastMonthElectricCharge = tvLastMonthElectricCharge;
        this.tvLastMonthReduceCer = tvLastMonthReduceCer;
        this.tvLastMonthReduceCharge = tvLastMonthReduceCharge;
        this.tvLastMonthReducePercent = tvLastMonthReducePercent;
        this.tvLastMonthTitle = tvLastMonthTitle;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvMonthMoney = tvMonthMoney;
        this.tvMonthReduce = tvMonthReduce;
        this.tvMore = tvMore;
        this.tvNoData = tvNoData;
        this.tvOnOff = tvOnOff;
        this.tvPeak = tvPeak;
        this.tvReduceCer = tvReduceCer;
        this.tvTodayEnergy = tvTodayEnergy;
        this.tvTodayMoney = tvTodayMoney;
        this.tvTotalCer = tvTotalCer;
        this.tvTotalCharge = tvTotalCharge;
        this.tvTotalReduceCharge = tvTotalReduceCharge;
        this.tvTotalReduceUseElectricity = tvTotalReduceUseElectricity;
        this.tvTotalUseElectricity = tvTotalUseElectricity;
        this.tvValley = tvValley;
        this.tvYesterdayEcoRunning = tvYesterdayEcoRunning;
        this.tvYesterdayElectric = tvYesterdayElectric;
        this.tvYesterdayElectricCharge = tvYesterdayElectricCharge;
        this.tvYesterdayMoney = tvYesterdayMoney;
        this.tvYesterdayReduce = tvYesterdayReduce;
        this.tvYesterdayReduceCer = tvYesterdayReduceCer;
        this.tvYesterdayReduceCharge = tvYesterdayReduceCharge;
        // After the last assignment the binding holds every view it will ever hold, and nothing
        // later in this class changes the fields.
        this.tvYesterdayReducePercent = tvYesterdayReducePercent;
    }

    /**
     * This is the usual entry for inflating with a parent. It calls DataBindingUtil.getDefaultComponent() and then the
     * four-argument overload with a null component.
     */
    @NonNull
    public static FragmentColdstorageStatisticsEcoBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // The value returned here is not used; what reaches the next overload as the component is
        // the literal null.
        DataBindingUtil.getDefaultComponent();
        // As with LayoutInflater, attachToRoot has an effect only when root is not null; with a
        // null root the layout is inflated alone and is not attached anywhere.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With a non-null root and attachToRoot false, the parent only supplies LayoutParams for the
     * layout's top view, which is then returned unattached for the caller to add later.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static FragmentColdstorageStatisticsEcoBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so this method only ever inflates
        // fragment_coldstorage_statistics_eco. If ViewDataBinding.inflateInternal returns an object that is
        // not this binding type, the cast throws ClassCastException.
        return (FragmentColdstorageStatisticsEcoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coldstorage_statistics_eco,
                root, attachToRoot, component);
    }

    /**
     * Entry for inflating without a parent. It calls DataBindingUtil.getDefaultComponent() and delegates with a null component.
     */
    @NonNull
    public static FragmentColdstorageStatisticsEcoBinding inflate(@NonNull LayoutInflater inflater) {
        // The only two-argument overload takes an Object, so this null is the component and not a
        // parent ViewGroup.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static FragmentColdstorageStatisticsEcoBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // No parent is given, so the top view's layout_width, layout_height and other layout_
        // attributes from XML get no LayoutParams until the caller adds the view to a parent.
        return (FragmentColdstorageStatisticsEcoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coldstorage_statistics_eco,
                null, false, component);
    }

    /**
     * Entry for a view that already exists. It calls DataBindingUtil.getDefaultComponent() and delegates with a null component.
     * The view is passed on as given, with no check of its own.
     */
    public static FragmentColdstorageStatisticsEcoBinding bind(@NonNull View view) {
        // The null component given here reaches ViewDataBinding.bind unchanged through the
        // two-argument overload below.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The layout id given is always fragment_coldstorage_statistics_eco, so the view passed in has
     * to be the top view of that layout for the result to be this binding type; any other view
     * ends in the cast failure the next comment describes.
     */
    @Deprecated
    public static FragmentColdstorageStatisticsEcoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type. A view whose result is not a
        // FragmentColdstorageStatisticsEcoBinding makes the cast throw ClassCastException instead
        // of returning null.
        return (FragmentColdstorageStatisticsEcoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_coldstorage_statistics_eco);
    }
}
