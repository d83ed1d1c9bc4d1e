/*
 * Declares the views of the quick on/off temperature activity layout as public fields and offers
 * static factories for it. The fields include a config button, a skip label, and a container and a
 * label for each of the on and off values. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both using
 * R.layout.activity_nfc_quick_set_on_off_temp, and each result is cast to this abstract type. The
 * fields are assigned only in the constructor, which a concrete subclass calls with views it has
 * already located.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityNfcQuickSetOnOffTempBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton acbConfig;
    @NonNull
    public final LinearLayout llTempOff;
    @NonNull
    public final LinearLayout llTempOn;
    @NonNull
    public final NavigationBar navBar;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvTempOff;
    @NonNull
    public final TextView tvTempOn;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observed fields
     * the subclass tracks.
     */
    public ActivityNfcQuickSetOnOffTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppCompatButton acbConfig, LinearLayout llTempOff,
                                               LinearLayout llTempOn, NavigationBar navBar, TextView tvSkip,
                                               TextView tvTempOff, TextView tvTempOn) {
        // The parent call comes first; each of the seven view fields is then assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.acbConfig = acbConfig;
        this.llTempOff = llTempOff;
        this.llTempOn = llTempOn;
        this.navBar = navBar;
        this.tvSkip = tvSkip;
        this.tvTempOff = tvTempOff;
        this.tvTempOn = tvTempOn;
    }

    @NonNull
    public static ActivityNfcQuickSetOnOffTempBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() before delegating. The deprecated ones skip
        // it.
        DataBindingUtil.getDefaultComponent();
        // attachToRoot keeps its LayoutInflater meaning: true also adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityNfcQuickSetOnOffTempBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Casting null to Object picks the two-argument overload, which inflates without a parent.
        return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcQuickSetOnOffTempBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object bindingComponent) {
        // The cast assumes the layout is mapped to a subclass of this type; otherwise it throws
        // ClassCastException.
        return (ActivityNfcQuickSetOnOffTempBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_nfc_quick_set_on_off_temp, root, attachToRoot, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static ActivityNfcQuickSetOnOffTempBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
        // This inflation is detached, so the caller has to place the returned root in a view
        // group.
        return (ActivityNfcQuickSetOnOffTempBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_nfc_quick_set_on_off_temp, null, false, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActivityNfcQuickSetOnOffTempBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() runs before delegating with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static ActivityNfcQuickSetOnOffTempBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of this same layout, since the layout id chooses which binding
        // class is built.
        return (ActivityNfcQuickSetOnOffTempBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.activity_nfc_quick_set_on_off_temp);
    }
}
