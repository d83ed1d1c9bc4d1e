/*
 * Declares the typed view holder for the fragment_industrial_refrigeration_statistics layout over
 * the library's ViewDataBinding, leaving change tracking to a subclass. Its fields cover
 * RecyclerViews, two PieCharts from the MPAndroidChart library, a MyLineChart, layout containers,
 * and many TextViews, a large share of them in parallel pairs with P1/P2 or 1/2 suffixes. Callers
 * use the non-deprecated inflate and bind overloads, which forward a null component to deprecated
 * overloads. Those overloads pass this layout's id to ViewDataBinding's inflateInternal or bind to
 * obtain the binding instance.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyLineChart;

/**
 * A convenience class to access generated views.
 */
@SuppressWarnings("unused")
public abstract class FragmentIndustrialRefrigerationStatisticsBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned only in the constructor, so the set of views is fixed
     * for the lifetime of the binding.
     */
    @NonNull
    public final Button btnRemote;

    @NonNull
    public final ImageView ivModelPic;

    @NonNull
    public final ImageView ivWifiState;

    @NonNull
    public final MyLineChart lcTemp;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llProbe1;

    @NonNull
    public final LinearLayout llProbe2;

    @NonNull
    public final LinearLayout llSelectData;

    @NonNull
    public final LinearLayout llStatisticsData;

    @NonNull
    public final PieChart pc1;

    @NonNull
    public final PieChart pc2;

    @NonNull
    public final RecyclerView rvAlarm;

    @NonNull
    public final RecyclerView rvSensor;

    @NonNull
    public final RecyclerView rvStatus;

    @NonNull
    public final SwipeRefreshLayout srlDetail;

    /**
     * The fields ending in P1 and P2, like those ending in 1 and 2, form parallel sets of the same
     * view types, so a field added on one side has no automatic counterpart on the other.
     */
    @NonNull
    public final TextView tvAlarmNumberP1;

    @NonNull
    public final TextView tvAlarmNumberP2;

    @NonNull
    public final TextView tvAvg1;

    @NonNull
    public final TextView tvAvg2;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMax1;

    @NonNull
    public final TextView tvMax2;

    @NonNull
    public final TextView tvMin1;

    @NonNull
    public final TextView tvMin2;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvNormalDurationP1;

    @NonNull
    public final TextView tvNormalDurationP2;

    @NonNull
    public final TextView tvNormalPercentP1;

    @NonNull
    public final TextView tvNormalPercentP2;

    @NonNull
    public final TextView tvOverDurationP1;

    @NonNull
    public final TextView tvOverDurationP2;

    @NonNull
    public final TextView tvOverPercentP1;

    @NonNull
    public final TextView tvOverPercentP2;

    @NonNull
    public final TextView tvProbe1Name;

    @NonNull
    public final TextView tvProbe2Name;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSelectDataTime;

    @NonNull
    public final TextView tvSelectDataTitle;

    @NonNull
    public final TextView tvStatisticsEmpty;

    @NonNull
    public final TextView tvWeek;

    /**
     * Parameters are positional and follow the alphabetical order of the field names, and most of
     * them are TextViews. Inserting or swapping one still compiles but shifts every later view
     * into the wrong field. _localFieldCount is passed unchanged to ViewDataBinding.
     */
    public FragmentIndustrialRefrigerationStatisticsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnRemote, ImageView ivModelPic, ImageView ivWifiState,
        MyLineChart lcTemp, LinearLayout llDetail, LinearLayout llProbe1, LinearLayout llProbe2,
        LinearLayout llSelectData, LinearLayout llStatisticsData, PieChart pc1, PieChart pc2,
        RecyclerView rvAlarm, RecyclerView rvSensor, RecyclerView rvStatus,
        SwipeRefreshLayout srlDetail, TextView tvAlarmNumberP1, TextView tvAlarmNumberP2,
        TextView tvAvg1, TextView tvAvg2, TextView tvDay, TextView tvMax1, TextView tvMax2,
        TextView tvMin1, TextView tvMin2, TextView tvMonth, TextView tvMore, TextView tvNoData,
        TextView tvNormalDurationP1, TextView tvNormalDurationP2, TextView tvNormalPercentP1,
        TextView tvNormalPercentP2, TextView tvOverDurationP1, TextView tvOverDurationP2,
        TextView tvOverPercentP1, TextView tvOverPercentP2, TextView tvProbe1Name,
        TextView tvProbe2Name, TextView tvSearch, TextView tvSelectDataTime,
        TextView tvSelectDataTitle, TextView tvStatisticsEmpty, TextView tvWeek) {
        // The super call must come first in Java, so the base binding is set up before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemote = btnRemote;
        this.ivModelPic = ivModelPic;
        this.ivWifiState = ivWifiState;
        this.lcTemp = lcTemp;
        this.llDetail = llDetail;
        this.llProbe1 = llProbe1;
        this.llProbe2 = llProbe2;
        this.llSelectData = llSelectData;
        this.llStatisticsData = llStatisticsData;
        this.pc1 = pc1;
        this.pc2 = pc2;
        this.rvAlarm = rvAlarm;
        this.rvSensor = rvSensor;
        this.rvStatus = rvStatus;
        this.srlDetail = srlDetail;
        this.tvAlarmNumberP1 = tvAlarmNumberP1;
        this.tvAlarmNumberP2 = tvAlarmNumberP2;
        this.tvAvg1 = tvAvg1;
        this.tvAvg2 = tvAvg2;
        this.tvDay = tvDay;
        this.tvMax1 = tvMax1;
        this.tvMax2 = tvMax2;
        this.tvMin1 = tvMin1;
        this.tvMin2 = tvMin2;
        this.tvMonth = tvMonth;
        this.tvMore = tvMore;
        this.tvNoData = tvNoData;
        this.tvNormalDurationP1 = tvNormalDurationP1;
        this.tvNormalDurationP2 = tvNormalDurationP2;
        this.tvNormalPercentP1 = tvNormalPercentP1;
        this.tvNormalPercentP2 = tvNormalPercentP2;
        this.tvOverDurationP1 = tvOverDurationP1;
        this.tvOverDurationP2 = tvOverDurationP2;
        this.tvOverPercentP1 = tvOverPercentP1;
        this.tvOverPercentP2 = tvOverPercentP2;
        this.tvProbe1Name = tvProbe1Name;
        this.tvProbe2Name = tvProbe2Name;
        this.tvSearch = tvSearch;
        this.tvSelectDataTime = tvSelectDataTime;
        this.tvSelectDataTitle = tvSelectDataTitle;
        this.tvStatisticsEmpty = tvStatisticsEmpty;
        this.tvWeek = tvWeek;
    }

    /**
     * Supplies no explicit binding component: the null passed on selects the four-argument
     * inflateInternal path with component null.
     */
    @NonNull
    public static FragmentIndustrialRefrigerationStatisticsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the layout root takes no layout parameters from a container
     * and nothing is attached.
     */
    @NonNull
    public static FragmentIndustrialRefrigerationStatisticsBinding inflate(
        @NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Binds an already inflated view by forwarding null as the component.
     */
    @NonNull
    public static FragmentIndustrialRefrigerationStatisticsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentIndustrialRefrigerationStatisticsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates this layout into root, attaching when attachToRoot is true, and
        // returns the binding typed as this class; with attachToRoot false, root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentIndustrialRefrigerationStatisticsBinding>inflateInternal(inflater, R.layout.fragment_industrial_refrigeration_statistics, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentIndustrialRefrigerationStatisticsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with root fixed to null and attachToRoot false.
        return ViewDataBinding.<FragmentIndustrialRefrigerationStatisticsBinding>inflateInternal(inflater, R.layout.fragment_industrial_refrigeration_statistics, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentIndustrialRefrigerationStatisticsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result of ViewDataBinding's static bind is cast to this class; that method takes
        // component, view and layout id in that order, unlike this method's view-first order.
        return (FragmentIndustrialRefrigerationStatisticsBinding)bind(component, view, R.layout.fragment_industrial_refrigeration_statistics);
    }
}
