/*
 * Declares the data-binding holder for the data_print_item_title layout, exposing its title
 * TextView. Every factory method ends in ViewDataBinding.inflateInternal or the protected bind
 * helper, keyed by R.layout.data_print_item_title. The data binding library returns the binding
 * instance registered for that layout id. The non-deprecated overloads call
 * DataBindingUtil.getDefaultComponent and then delegate with a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class DataPrintItemTitleBinding extends ViewDataBinding {
    public final TextView itemTitleTv;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observer tracking by it.
     */
    public DataPrintItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView itemTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitleTv = itemTitleTv;
    }

    public static DataPrintItemTitleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The value from getDefaultComponent is not kept; the four-argument overload receives null
        // as its component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DataPrintItemTitleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds only if the library maps this layout id to a DataPrintItemTitleBinding
        // subclass.
        return (DataPrintItemTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.data_print_item_title, root, attachToRoot, component);
    }

    public static DataPrintItemTitleBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static DataPrintItemTitleBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and no attaching, so the binding's root is detached.
        return (DataPrintItemTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.data_print_item_title, null, false, component);
    }

    public static DataPrintItemTitleBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DataPrintItemTitleBinding bind(View view, Object component) {
        // This ViewDataBinding helper looks up the binding for the given view and layout id; the
        // result is cast to this type.
        return (DataPrintItemTitleBinding)bind(component, view, R.layout.data_print_item_title);
    }
}
