/*
 * Declares the views of the config activity layout as final fields and offers static factories
 * that inflate or bind that layout. The four-argument inflate and the two-argument bind do the
 * work through ViewDataBinding.inflateInternal and ViewDataBinding.bind. Every other overload
 * forwards to one of them with a null component. Each result is cast to this type, so the layout
 * must resolve to a subclass of it, such as ActivityNfcFmshConfigBindingImpl, which fills these
 * fields.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityNfcFmshConfigBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final NfcFmshContentConfigBinding llConfig;
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final NavigationBar navBar;

    /**
     * The fields are set once here from views the subclass has already found; _localFieldCount
     * passes through to ViewDataBinding as the number of observed fields.
     */
    public ActivityNfcFmshConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button btnSave, NfcFmshContentConfigBinding llConfig, LinearLayout llDevice,
                                        NavigationBar navBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.llConfig = llConfig;
        this.llDevice = llDevice;
        this.navBar = navBar;
    }

    @NonNull
    public static ActivityNfcFmshConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() before delegating. The deprecated ones do not.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityNfcFmshConfigBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The cast selects the two-argument overload, which inflates with no parent and no
        // attachment.
        return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcFmshConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_nfc_fmsh_config under root and returns the binding object made for it;
        // attachToRoot keeps its LayoutInflater meaning.
        return (ActivityNfcFmshConfigBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_nfc_fmsh_config, root, attachToRoot, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static ActivityNfcFmshConfigBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller must
        // add the returned root view itself.
        return (ActivityNfcFmshConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_fmsh_config,
                null, false, bindingComponent);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActivityNfcFmshConfigBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // view should be the root of an inflated activity_nfc_fmsh_config layout, since that
        // layout id selects the binding class.
        return bind(view, null);
    }

    @SuppressWarnings("unused")
    @NonNull
    @Deprecated
    public static ActivityNfcFmshConfigBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // A ClassCastException here means the layout id is mapped to a binding class outside this
        // hierarchy.
        return (ActivityNfcFmshConfigBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_nfc_fmsh_config);
    }
}
