/*
 * Holds the views of the parameter settings activity layout and supplies static ways to create its
 * binding. Those views are a save button, a progress bar, a scan icon, a list and a navigation
 * bar. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both keyed on R.layout.activity_nfc_param_setting. Each result is cast to
 * this abstract type, whose fields ActivityNfcParamSettingBindingImpl fills through the
 * constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityNfcParamSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final QMUIProgressBar circleProgressBar;
    @NonNull
    public final ImageView ivNfcScan;
    @NonNull
    public final ListView lvData;
    @NonNull
    public final NavigationBar navBar;

    /**
     * Assigns each view once; the fields are final and marked non-null, so a subclass has to pass
     * views that were found.
     */
    public ActivityNfcParamSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button btnSave, QMUIProgressBar circleProgressBar, ImageView ivNfcScan,
                                          ListView lvData, NavigationBar navBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.circleProgressBar = circleProgressBar;
        this.ivNfcScan = ivNfcScan;
        this.lvData = lvData;
        this.navBar = navBar;
    }

    @NonNull
    public static ActivityNfcParamSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() runs before delegating in the non-deprecated overloads only.
        DataBindingUtil.getDefaultComponent();
        // attachToRoot follows LayoutInflater, so true also adds the inflated root to the given
        // group.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityNfcParamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The Object cast routes to the two-argument overload, which inflates with no parent.
        return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcParamSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object bindingComponent) {
        // A cast failure here means the layout is bound to a binding class outside this hierarchy.
        return (ActivityNfcParamSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_nfc_param_setting, root, attachToRoot, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static ActivityNfcParamSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller is responsible for adding the returned
        // root to a view group.
        return (ActivityNfcParamSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_nfc_param_setting, null, false, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActivityNfcParamSettingBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() runs before delegating with a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static ActivityNfcParamSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an activity_nfc_param_setting layout; that layout
        // id decides which binding class is built.
        return (ActivityNfcParamSettingBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.activity_nfc_param_setting);
    }
}
