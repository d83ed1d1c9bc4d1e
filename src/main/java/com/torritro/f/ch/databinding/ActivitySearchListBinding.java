/*
 * Abstract data-binding type for R.layout.activity_search_list, holding six view references. The
 * static inflate and bind methods resolve through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The instance they return is created by the
 * data-binding machinery; ActivitySearchListBindingImpl supplies the views through the
 * constructor. It mirrors ActivitySearchBinding without the state row and its tag flow layout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySearchListBinding extends ViewDataBinding {

    @NonNull
    public final ClearableEditText etQuery;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final AppCompatTextView nullTip;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final XListView xlvData;

    /**
     * _localFieldCount is the number of observed fields in the subclass;
     * ActivitySearchListBindingImpl passes 0 because it observes none.
     */
    public ActivitySearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearableEditText etQuery
        , ImageView ivScan
        , LinearLayout llSearch
        , AppCompatTextView nullTip
        , TextView tvCancel
        , XListView xlvData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etQuery = etQuery;
        this.ivScan = ivScan;
        this.llSearch = llSearch;
        this.nullTip = nullTip;
        this.tvCancel = tvCancel;
        this.xlvData = xlvData;
    }

    @NonNull
    public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is not used, and null is forwarded as the component argument.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the deprecated two-argument overload with a null component; that overload
        // inflates with no parent and no attaching.
        return inflate(inflater, null);
    }
    @NonNull
    public static ActivitySearchListBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an existing view tree, which must come from activity_search_list for the result to
        // be an ActivitySearchListBinding.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding registered for
        // R.layout.activity_search_list.
        return (ActivitySearchListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySearchListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySearchListBinding bind(@NonNull View view, @Nullable Object component) {
        // Nothing is inflated here; the binding is attached to the view that was passed in.
        return (ActivitySearchListBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_list);
    }
}
