/*
 * Declares the typed view holder for the fragment_income_dealer layout on top of the library's
 * ViewDataBinding, leaving change tracking to a subclass. The non-deprecated inflate and bind
 * overloads each forward a null component to a deprecated overload. Those overloads hand this
 * layout's id to ViewDataBinding's inflateInternal or bind, which return the binding object that
 * owns the view fields declared here.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;

/**
 * A convenience class to access generated views.
 */
@SuppressWarnings("unused")
public abstract class FragmentIncomeDealerBinding extends ViewDataBinding {

    /**
     * All view fields are final and assigned only by the constructor, so the set of views cannot
     * change after construction; a subclass supplies them from its lookup array.
     */
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final RecyclerView rcvData;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final SwipeRefreshLayout srlDetail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvCountOffline;

    @NonNull
    public final TextView tvCountOnline;

    @NonNull
    public final TextView tvCountServiceIn;

    @NonNull
    public final TextView tvCountServiceOut;

    @NonNull
    public final TextView tvDeviceCountAdd;

    @NonNull
    public final TextView tvDeviceCountAll;

    @NonNull
    public final TextView tvIncomeSum;

    @NonNull
    public final TextView tvIncomeToday;

    @NonNull
    public final TextView tvSalesMan;

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observable local
     * fields to track; the subclass in this document passes 0. The view parameters are positional
     * and most are TextViews, so swapped arguments compile but bind the wrong views.
     */
    public FragmentIncomeDealerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAdd, ImageView ivMenu, RecyclerView rcvData, RelativeLayout rlTitle,
        SwipeRefreshLayout srlDetail, TextView titleText, TextView tvCountOffline,
        TextView tvCountOnline, TextView tvCountServiceIn, TextView tvCountServiceOut,
        TextView tvDeviceCountAdd, TextView tvDeviceCountAll, TextView tvIncomeSum,
        TextView tvIncomeToday, TextView tvSalesMan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivMenu = ivMenu;
        this.rcvData = rcvData;
        this.rlTitle = rlTitle;
        this.srlDetail = srlDetail;
        this.titleText = titleText;
        this.tvCountOffline = tvCountOffline;
        this.tvCountOnline = tvCountOnline;
        this.tvCountServiceIn = tvCountServiceIn;
        this.tvCountServiceOut = tvCountServiceOut;
        this.tvDeviceCountAdd = tvDeviceCountAdd;
        this.tvDeviceCountAll = tvDeviceCountAll;
        this.tvIncomeSum = tvIncomeSum;
        this.tvIncomeToday = tvIncomeToday;
        this.tvSalesMan = tvSalesMan;
    }

    /**
     * Delegates with a null component, so this call supplies no custom binding component.
     */
    @NonNull
    public static FragmentIncomeDealerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attach, by way of the two-argument deprecated overload.
     */
    @NonNull
    public static FragmentIncomeDealerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentIncomeDealerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentIncomeDealerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id into root, attaching when attachToRoot is true,
        // and returns the binding for the result typed as this class.
        return ViewDataBinding.<FragmentIncomeDealerBinding>inflateInternal(inflater, R.layout.fragment_income_dealer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentIncomeDealerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentIncomeDealerBinding>inflateInternal(inflater, R.layout.fragment_income_dealer, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentIncomeDealerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes component first and the layout id last to ViewDataBinding's static bind; its
        // result is typed as ViewDataBinding and is cast back to this class here.
        return (FragmentIncomeDealerBinding)bind(component, view, R.layout.fragment_income_dealer);
    }
}
