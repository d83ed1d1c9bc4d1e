/*
 * Declares the binding type for the fragment_my_wallet layout: seven final view fields plus static
 * factories. Both inflate paths go through ViewDataBinding.inflateInternal, and bind goes through
 * ViewDataBinding.bind. Each returns the binding the data binding library creates for this layout,
 * cast to this type. The overloads without a component argument pass null. The deprecated
 * overloads let a caller pass a component object.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


@SuppressWarnings("unchecked")
public abstract class FragmentMyWalletBinding extends ViewDataBinding {

    @NonNull
    public final XTabLayout tabs;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvApplyWithdraw;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBindCard;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Subclasses pass the views in the order of this parameter list; the base class gets the root
     * view and a count of observed local fields.
     */
    public FragmentMyWalletBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            XTabLayout tabs,
            TextView tvAmount,
            TextView tvApplyWithdraw,
            TextView tvBalance,
            TextView tvBindCard,
            TextView tvRanking,
            ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.tvAmount = tvAmount;
        this.tvApplyWithdraw = tvApplyWithdraw;
        this.tvBalance = tvBalance;
        this.tvBindCard = tvBindCard;
        this.tvRanking = tvRanking;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is queried but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        // Passes an explicit null component and forwards attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The parent lays out the inflated root even when attachToRoot is false.
        return inflateInternal(inflater, R.layout.fragment_my_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is queried but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        // With two arguments, this resolves to the deprecated overload below, with a null
        // component.
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the result is never attached and root layout parameters are not
        // applied.
        return inflateInternal(inflater, R.layout.fragment_my_wallet, null, false, component);
    }

    @NonNull
    public static FragmentMyWalletBinding bind(@NonNull View view) {
        // The default component is queried but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentMyWalletBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the library returns a binding created for fragment_my_wallet for this
        // view.
        return (FragmentMyWalletBinding)bind(component, view, R.layout.fragment_my_wallet);
    }
}
