/*
 * Declares the data-binding holder for the datapage_list_row_layout layout, whose only exposed
 * view is a LinearLayout, listViewRow. All factory methods end in ViewDataBinding.inflateInternal
 * or the protected bind helper, keyed by R.layout.datapage_list_row_layout. The library uses that
 * id to create the matching concrete binding. The shorter overloads fetch the default component,
 * drop it, and delegate with a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class DatapageListRowLayoutBinding extends ViewDataBinding {
    /**
     * In the concrete subclass this field is the layout root itself, not a child found by id.
     */
    public final LinearLayout listViewRow;

    public DatapageListRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout listViewRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listViewRow = listViewRow;
    }

    public static DatapageListRowLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The default component is not passed on; the delegate receives null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DatapageListRowLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds only while the library maps this layout id to a
        // DatapageListRowLayoutBinding.
        return (DatapageListRowLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.datapage_list_row_layout, root, attachToRoot, component);
    }

    public static DatapageListRowLayoutBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static DatapageListRowLayoutBinding inflate(LayoutInflater inflater,
            Object component) {
        // The root is inflated without a parent and left detached.
        return (DatapageListRowLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.datapage_list_row_layout, null, false, component);
    }

    public static DatapageListRowLayoutBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DatapageListRowLayoutBinding bind(View view, Object component) {
        // Looks up the binding for this view under the layout id and casts the result.
        return (DatapageListRowLayoutBinding)bind(component, view, R.layout.datapage_list_row_layout);
    }
}
