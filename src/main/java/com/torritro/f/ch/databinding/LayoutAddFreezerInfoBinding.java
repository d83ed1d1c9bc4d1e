/*
 * Declares the typed view handles for the freezer-info layout and the static entry points that
 * create or attach a binding for it. Every inflate and bind overload ends in a ViewDataBinding
 * helper called with the layout_add_freezer_info resource, and the result is cast to this type. A
 * concrete subclass supplies the view fields through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAddFreezerInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etFreezerAddressDetail;
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etFridgeName;
    /**
     * Root LinearLayout of the layout; the subclass passes the view from mapBindings slot 0 here
     * rather than a view with an id.
     */
    @NonNull
    public final android.widget.LinearLayout llFreezerInfo;
    @NonNull
    public final android.widget.TextView tvFreezerLocation;
    @NonNull
    public final android.widget.TextView tvFreezerSelectLocation;
    @NonNull
    public final android.widget.TextView tvNameTitle;

    /**
     * Fields are set once, in parameter order; two parameters share the ClearableEditText type and
     * three share TextView, so a swapped argument still compiles and only shows up as the wrong
     * view at runtime.
     */
    public LayoutAddFreezerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torritro.f.ch.view.widget.ClearableEditText etFreezerAddressDetail
        , com.torritro.f.ch.view.widget.ClearableEditText etFridgeName
        , android.widget.LinearLayout llFreezerInfo
        , android.widget.TextView tvFreezerLocation
        , android.widget.TextView tvFreezerSelectLocation
        , android.widget.TextView tvNameTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFreezerAddressDetail = etFreezerAddressDetail;
        this.etFridgeName = etFridgeName;
        this.llFreezerInfo = llFreezerInfo;
        this.tvFreezerLocation = tvFreezerLocation;
        this.tvFreezerSelectLocation = tvFreezerSelectLocation;
        this.tvNameTitle = tvNameTitle;
    }
    /**
     * Passes a null component on to the four-argument overload, which inflates under root and
     * attaches only when attachToRoot is true.
     */
    @NonNull
    public static LayoutAddFreezerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutAddFreezerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutAddFreezerInfoBinding)inflateInternal(inflater, com.torritro.f.ch.R.layout.layout_add_freezer_info, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is not added to
     * any ViewGroup.
     */
    @NonNull
    public static LayoutAddFreezerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutAddFreezerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutAddFreezerInfoBinding)inflateInternal(inflater, com.torritro.f.ch.R.layout.layout_add_freezer_info, null, false, component);
    }
    /**
     * For a view already inflated from this layout; delegates with a null component, and the
     * layout id tells the helper which binding to build.
     */
    public static LayoutAddFreezerInfoBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static LayoutAddFreezerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutAddFreezerInfoBinding)bind(component, view, com.torritro.f.ch.R.layout.layout_add_freezer_info);
    }
}
