/*
 * Declares the data-binding type for the fragment_more layout: 29 final view references set once
 * in the constructor, plus static entry points that inflate or bind that layout. Each inflate or
 * bind overload without a component argument calls DataBindingUtil.getDefaultComponent, drops the
 * result, and delegates to its component-taking twin with null. Those twins hand the layout id to
 * ViewDataBinding, and the returned binding is cast to this type. The class is abstract, so
 * instances come only from a subclass such as the Impl in this package.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentMoreBinding extends ViewDataBinding {
    /**
     * The 29 fields split into three ImageViews, three LinearLayouts, sixteen MenuItems and seven
     * TextViews, grouped by type and then ordered by name.
     */
    public final ImageView ivCustomerService;
    public final ImageView ivMenu;
    public final ImageView ivUserType;
    public final android.widget.LinearLayout llAdvanceAccount;
    public final android.widget.LinearLayout llContactWechat;
    public final android.widget.LinearLayout llQr;
    public final com.torritro.f.ch.view.widget.MenuItem menuAbout;
    public final com.torritro.f.ch.view.widget.MenuItem menuAccount;
    public final com.torritro.f.ch.view.widget.MenuItem menuAd;
    public final com.torritro.f.ch.view.widget.MenuItem menuAdvertising;
    public final com.torritro.f.ch.view.widget.MenuItem menuAq;
    public final com.torritro.f.ch.view.widget.MenuItem menuContactUs;
    public final com.torritro.f.ch.view.widget.MenuItem menuDownloadCenter;
    public final com.torritro.f.ch.view.widget.MenuItem menuEnvironment;
    public final com.torritro.f.ch.view.widget.MenuItem menuInstall;
    public final com.torritro.f.ch.view.widget.MenuItem menuInvoice;
    public final com.torritro.f.ch.view.widget.MenuItem menuNotify;
    public final com.torritro.f.ch.view.widget.MenuItem menuOrderhistory;
    public final com.torritro.f.ch.view.widget.MenuItem menuSetting;
    public final com.torritro.f.ch.view.widget.MenuItem menuUser;
    public final com.torritro.f.ch.view.widget.MenuItem menuWallet;
    public final com.torritro.f.ch.view.widget.MenuItem menuWaybill;
    public final TextView titleText;
    public final TextView tvAccountType;
    public final TextView tvRenewal;
    public final TextView tvSave;
    public final TextView tvTip;
    public final TextView tvUnlogin;
    public final TextView tvUserName;

    /**
     * Arguments come in the same order as the fields, and a subclass must pass each view in the
     * matching position; swapping two of the same type would compile but bind the wrong view.
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCustomerService
        , ImageView ivMenu
        , ImageView ivUserType
        , android.widget.LinearLayout llAdvanceAccount
        , android.widget.LinearLayout llContactWechat
        , android.widget.LinearLayout llQr
        , com.torritro.f.ch.view.widget.MenuItem menuAbout
        , com.torritro.f.ch.view.widget.MenuItem menuAccount
        , com.torritro.f.ch.view.widget.MenuItem menuAd
        , com.torritro.f.ch.view.widget.MenuItem menuAdvertising
        , com.torritro.f.ch.view.widget.MenuItem menuAq
        , com.torritro.f.ch.view.widget.MenuItem menuContactUs
        , com.torritro.f.ch.view.widget.MenuItem menuDownloadCenter
        , com.torritro.f.ch.view.widget.MenuItem menuEnvironment
        , com.torritro.f.ch.view.widget.MenuItem menuInstall
        , com.torritro.f.ch.view.widget.MenuItem menuInvoice
        , com.torritro.f.ch.view.widget.MenuItem menuNotify
        , com.torritro.f.ch.view.widget.MenuItem menuOrderhistory
        , com.torritro.f.ch.view.widget.MenuItem menuSetting
        , com.torritro.f.ch.view.widget.MenuItem menuUser
        , com.torritro.f.ch.view.widget.MenuItem menuWallet
        , com.torritro.f.ch.view.widget.MenuItem menuWaybill
        , TextView titleText
        , TextView tvAccountType
        , TextView tvRenewal
        , TextView tvSave
        , TextView tvTip
        , TextView tvUnlogin
        , TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCustomerService = ivCustomerService;
        this.ivMenu = ivMenu;
        this.ivUserType = ivUserType;
        this.llAdvanceAccount = llAdvanceAccount;
        this.llContactWechat = llContactWechat;
        this.llQr = llQr;
        this.menuAbout = menuAbout;
        this.menuAccount = menuAccount;
        this.menuAd = menuAd;
        this.menuAdvertising = menuAdvertising;
        this.menuAq = menuAq;
        this.menuContactUs = menuContactUs;
        this.menuDownloadCenter = menuDownloadCenter;
        this.menuEnvironment = menuEnvironment;
        this.menuInstall = menuInstall;
        this.menuInvoice = menuInvoice;
        this.menuNotify = menuNotify;
        this.menuOrderhistory = menuOrderhistory;
        this.menuSetting = menuSetting;
        this.menuUser = menuUser;
        this.menuWallet = menuWallet;
        this.menuWaybill = menuWaybill;
        this.titleText = titleText;
        this.tvAccountType = tvAccountType;
        this.tvRenewal = tvRenewal;
        this.tvSave = tvSave;
        this.tvTip = tvTip;
        this.tvUnlogin = tvUnlogin;
        this.tvUserName = tvUserName;
    }

    /**
     * Parent-aware entry point that delegates to the deprecated four-argument form with a null
     * component.
     */
    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on as the component
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_more under root and returns its binding; the
        // cast throws ClassCastException if that binding is not a FragmentMoreBinding.
        return (FragmentMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
    }
    public static FragmentMoreBinding inflate(LayoutInflater inflater) {
        // Same discarded lookup as above; delegates with no parent, so the result is not attached
        // anywhere.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentMoreBinding inflate(LayoutInflater inflater, Object component) {
        // Passes null as the parent and false for attach, so the tree is left detached.
        return (FragmentMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, null, false, component);
    }
    public static FragmentMoreBinding bind(View view) {
        // Binds an already inflated view instead of inflating one, again passing a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentMoreBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding which layout the view must come from, and the cast
        // assumes the result belongs to this type.
        return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
    }
}
