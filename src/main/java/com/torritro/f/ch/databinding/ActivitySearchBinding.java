/*
 * Abstract data-binding type for R.layout.activity_search. It keeps final references to eight
 * views and offers static inflate and bind entry points. Each entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and those calls
 * produce the concrete instance. The non-deprecated overloads pass a null component, while the
 * deprecated overloads pass through whatever component object they are given.
 * ActivitySearchBindingImpl fills the fields through the constructor from its mapped bindings
 * array.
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
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final ClearableEditText etQuery;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final AppCompatTextView nullTip;

    @NonNull
    public final TagFlowLayout tflState;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final XListView xlvData;

    /**
     * A subclass calls this with views it has already located. _localFieldCount is the number of
     * observable fields the subclass tracks, and ActivitySearchBindingImpl passes 0.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearableEditText etQuery
        , ImageView ivScan
        , LinearLayout llSearch
        , LinearLayout llState
        , AppCompatTextView nullTip
        , TagFlowLayout tflState
        , TextView tvCancel
        , XListView xlvData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etQuery = etQuery;
        this.ivScan = ivScan;
        this.llSearch = llSearch;
        this.llState = llState;
        this.nullTip = nullTip;
        this.tflState = tflState;
        this.tvCancel = tvCancel;
        this.xlvData = xlvData;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result of getDefaultComponent is discarded; null is what gets passed on as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, null);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The view must be the root of an activity_search layout, because ViewDataBinding.bind is
        // given that layout id to pick the binding class.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for
        // R.layout.activity_search. The root and attachToRoot arguments behave as they do for
        // LayoutInflater.inflate.
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike the inflate overloads, this does not inflate anything; it attaches a binding to
        // an existing view tree.
        return (ActivitySearchBinding) ViewDataBinding.bind(component, view, R.layout.activity_search);
    }
}
