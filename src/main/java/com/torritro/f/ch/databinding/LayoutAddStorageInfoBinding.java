/*
 * Declares the typed view handles for the cold-storage-info form and the static entry points that
 * create or attach a binding for it. The handles are seven text inputs, three LinearLayout
 * sections, a RecyclerView and five TextViews. Each inflate and bind overload goes through a
 * ViewDataBinding helper with the layout_add_storage_info resource and casts the result to this
 * type. A concrete subclass fills the fields through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAddStorageInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etAirConditioner;
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etCompressor;
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etElectricControlBox;
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etStorageAddressDetail;
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etStorageArea;
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etStorageName;
    @NonNull
    public final com.torritro.f.ch.view.widget.ClearableEditText etStorageVolume;
    /**
     * Root of the layout; the subclass passes mapBindings slot 0 here rather than a view with an
     * id.
     */
    @NonNull
    public final android.widget.LinearLayout llColdStorageInfo;
    @NonNull
    public final android.widget.LinearLayout llDealer;
    @NonNull
    public final android.widget.LinearLayout llInstallImage;
    /**
     * The only list in the layout; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvColdStorageType;
    @NonNull
    public final android.widget.TextView tvDealer;
    @NonNull
    public final android.widget.TextView tvStorageLocation;
    @NonNull
    public final android.widget.TextView tvStorageSelectLocation;
    @NonNull
    public final android.widget.TextView tvVoltage;

    /**
     * Sixteen views arrive in alphabetical field order, and each final field is set once here.
     * Seven parameters share one type and five share another, so a swapped argument compiles and
     * only surfaces as the wrong view at runtime.
     */
    public LayoutAddStorageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torritro.f.ch.view.widget.ClearableEditText etAirConditioner
        , com.torritro.f.ch.view.widget.ClearableEditText etCompressor
        , com.torritro.f.ch.view.widget.ClearableEditText etElectricControlBox
        , com.torritro.f.ch.view.widget.ClearableEditText etStorageAddressDetail
        , com.torritro.f.ch.view.widget.ClearableEditText etStorageArea
        , com.torritro.f.ch.view.widget.ClearableEditText etStorageName
        , com.torritro.f.ch.view.widget.ClearableEditText etStorageVolume
        , android.widget.LinearLayout llColdStorageInfo
        , android.widget.LinearLayout llDealer
        , android.widget.LinearLayout llInstallImage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvColdStorageType
        , android.widget.TextView tvDealer
        , android.widget.TextView tvStorageLocation
        , android.widget.TextView tvStorageSelectLocation
        , android.widget.TextView tvVoltage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAirConditioner = etAirConditioner;
        this.etCompressor = etCompressor;
        this.etElectricControlBox = etElectricControlBox;
        this.etStorageAddressDetail = etStorageAddressDetail;
        this.etStorageArea = etStorageArea;
        this.etStorageName = etStorageName;
        this.etStorageVolume = etStorageVolume;
        this.llColdStorageInfo = llColdStorageInfo;
        this.llDealer = llDealer;
        this.llInstallImage = llInstallImage;
        this.recyclerView = recyclerView;
        this.tvColdStorageType = tvColdStorageType;
        this.tvDealer = tvDealer;
        this.tvStorageLocation = tvStorageLocation;
        this.tvStorageSelectLocation = tvStorageSelectLocation;
        this.tvVoltage = tvVoltage;
    }
    /**
     * Passes a null component on to the four-argument overload, which inflates the layout under
     * root and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static LayoutAddStorageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static LayoutAddStorageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutAddStorageInfoBinding)inflateInternal(inflater, com.torritro.f.ch.R.layout.layout_add_storage_info, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent and attachToRoot false, so the layout params of the root
     * element are not taken from any parent.
     */
    @NonNull
    public static LayoutAddStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutAddStorageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutAddStorageInfoBinding)inflateInternal(inflater, com.torritro.f.ch.R.layout.layout_add_storage_info, null, false, component);
    }
    /**
     * For a view already inflated from this layout; delegates with a null component, and the cast
     * relies on the helper returning a binding of this layout.
     */
    public static LayoutAddStorageInfoBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
     * The layout id tells the helper which binding class to build for the view.
     */
    @Deprecated
    public static LayoutAddStorageInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutAddStorageInfoBinding)bind(component, view, com.torritro.f.ch.R.layout.layout_add_storage_info);
    }
}
