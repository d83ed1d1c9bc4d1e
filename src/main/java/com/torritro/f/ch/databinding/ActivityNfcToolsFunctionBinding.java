/*
 * Holds the navigation bar and three text views of the NFC tools function layout and offers static
 * ways to obtain a binding for it. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind, each passing
 * R.layout.activity_nfc_tools_function. The shorter overloads supply a null component. The result
 * is cast to this abstract type, and the concrete subclass is the one that fills the fields.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityNfcToolsFunctionBinding extends ViewDataBinding {
    @NonNull
    public final NavigationBar navBar;
    @NonNull
    public final TextView tvAlarmFault;
    @NonNull
    public final TextView tvParamTemplate;
    @NonNull
    public final TextView tvSettingQuick;

    public ActivityNfcToolsFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NavigationBar navBar, TextView tvAlarmFault, TextView tvParamTemplate, TextView tvSettingQuick
        ) {
        // Each view reference is stored once, here, so a subclass must resolve all four views
        // before this constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.tvAlarmFault = tvAlarmFault;
        this.tvParamTemplate = tvParamTemplate;
        this.tvSettingQuick = tvSettingQuick;
    }

    @NonNull
    public static ActivityNfcToolsFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // The component returned here is not used; the call below passes null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcToolsFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root is used only for layout parameters and the inflated view
        // is not added to it.
        return (ActivityNfcToolsFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_tools_function, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcToolsFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityNfcToolsFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_tools_function, null, false, component);
    }

    @NonNull
    public static ActivityNfcToolsFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityNfcToolsFunctionBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // view should be the root of an inflated activity_nfc_tools_function layout.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcToolsFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNfcToolsFunctionBinding)ViewDataBinding.bind(component, view, R.layout.activity_nfc_tools_function);
    }
}
