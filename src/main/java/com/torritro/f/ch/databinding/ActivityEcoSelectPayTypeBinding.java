/*
 * Declares the view handles for the pay type selection layout and the static factories for
 * R.layout.activity_eco_select_pay_type. The fields are two RecyclerViews, two RelativeLayout
 * rows, a LinearLayout tip container, a close image and eleven TextViews. A subclass fills them
 * once through the constructor. The inflate overloads build the view tree and the bind overloads
 * wrap an existing one, and each non-deprecated overload forwards a null component to its
 * deprecated counterpart.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityEcoSelectPayTypeBinding extends ViewDataBinding {
    /**
     * Each field is the view with the matching id, for example rcvGd for R.id.rcv_gd and tvTip1
     * for R.id.tv_tip_1. All are final once the constructor returns.
     */
    public final android.widget.ImageView ivClose;
    public final android.widget.LinearLayout llTipAutoRecharge;
    public final androidx.recyclerview.widget.RecyclerView rcvGd;
    public final androidx.recyclerview.widget.RecyclerView rcvUse;
    public final android.widget.RelativeLayout rlRechargeGd;
    public final android.widget.RelativeLayout rlRechargeUse;
    public final android.widget.TextView tvAutoService;
    public final android.widget.TextView tvCurrentGd;
    public final android.widget.TextView tvCurrentUse;
    public final android.widget.TextView tvEcoService;
    public final android.widget.TextView tvOk;
    public final android.widget.TextView tvRechargeGd;
    public final android.widget.TextView tvRechargeUse;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvTip1;
    public final android.widget.TextView tvTip2;
    public final android.widget.TextView tvTipAutoRecharge;

    /**
     * Parameter order matches the field order. rcvGd and rcvUse share a type, as do the two
     * RelativeLayouts and the eleven TextViews, so a reordering inside any of these groups would
     * compile but swap the handles.
     */
    public ActivityEcoSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout llTipAutoRecharge
        , androidx.recyclerview.widget.RecyclerView rcvGd
        , androidx.recyclerview.widget.RecyclerView rcvUse
        , android.widget.RelativeLayout rlRechargeGd
        , android.widget.RelativeLayout rlRechargeUse
        , android.widget.TextView tvAutoService
        , android.widget.TextView tvCurrentGd
        , android.widget.TextView tvCurrentUse
        , android.widget.TextView tvEcoService
        , android.widget.TextView tvOk
        , android.widget.TextView tvRechargeGd
        , android.widget.TextView tvRechargeUse
        , android.widget.TextView tvTip
        , android.widget.TextView tvTip1
        , android.widget.TextView tvTip2
        , android.widget.TextView tvTipAutoRecharge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llTipAutoRecharge = llTipAutoRecharge;
        this.rcvGd = rcvGd;
        this.rcvUse = rcvUse;
        this.rlRechargeGd = rlRechargeGd;
        this.rlRechargeUse = rlRechargeUse;
        this.tvAutoService = tvAutoService;
        this.tvCurrentGd = tvCurrentGd;
        this.tvCurrentUse = tvCurrentUse;
        this.tvEcoService = tvEcoService;
        this.tvOk = tvOk;
        this.tvRechargeGd = tvRechargeGd;
        this.tvRechargeUse = tvRechargeUse;
        this.tvTip = tvTip;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTipAutoRecharge = tvTipAutoRecharge;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the returned binding's
     * root stays detached.
     */
    public static ActivityEcoSelectPayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ActivityEcoSelectPayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal produces the binding registered for this layout
        // id.
        return (ActivityEcoSelectPayTypeBinding)ViewDataBinding.<ActivityEcoSelectPayTypeBinding>inflateInternal(inflater, R.layout.activity_eco_select_pay_type, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the tree is inflated detached.
     */
    public static ActivityEcoSelectPayTypeBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ActivityEcoSelectPayTypeBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityEcoSelectPayTypeBinding)ViewDataBinding.<ActivityEcoSelectPayTypeBinding>inflateInternal(inflater, R.layout.activity_eco_select_pay_type, null, false, component);
    }
    /**
     * Use this for a view that already came from activity_eco_select_pay_type.
     */
    public static ActivityEcoSelectPayTypeBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ActivityEcoSelectPayTypeBinding bind(View view, Object component) {
        // The component argument is forwarded unchanged. The overload above always passes null.
        return (ActivityEcoSelectPayTypeBinding)bind(component, view, R.layout.activity_eco_select_pay_type);
    }
}
