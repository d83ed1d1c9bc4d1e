/*
 * Declares the data-binding holder for the datapage_item_text layout, exposing a value TextView
 * and a remark ImageView. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or the protected bind helper with R.layout.datapage_item_text.
 * The library creates the concrete subclass registered for that id. The shorter overloads call
 * DataBindingUtil.getDefaultComponent, discard the result and pass null as the component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class DatapageItemTextBinding extends ViewDataBinding {
    public final TextView itemValueTv;

    public final ImageView ivRemark;

    /**
     * The constructor is public so the library's concrete subclass can supply the two views after
     * mapping them from the inflated tree.
     */
    public DatapageItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView itemValueTv, ImageView ivRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemValueTv = itemValueTv;
        this.ivRemark = ivRemark;
    }

    public static DatapageItemTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // null is passed instead of the value just fetched from getDefaultComponent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DatapageItemTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot true, the inflated view is added to root; the cast depends on the
        // library mapping this layout to a DatapageItemTextBinding.
        return (DatapageItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.datapage_item_text, root, attachToRoot, component);
    }

    public static DatapageItemTextBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static DatapageItemTextBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and no attaching, so the root is left detached.
        return (DatapageItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.datapage_item_text, null, false, component);
    }

    public static DatapageItemTextBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DatapageItemTextBinding bind(View view, Object component) {
        // Looks up the binding for this view under the layout id and casts it to this type.
        return (DatapageItemTextBinding)bind(component, view, R.layout.datapage_item_text);
    }
}
