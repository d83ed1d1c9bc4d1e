/*
 * Declares the typed view fields and factory methods for the content_waybill_print_input layout on
 * top of the AndroidX ViewDataBinding base class. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind, each given
 * R.layout.content_waybill_print_input, and casts the result to this type. The overloads without a
 * component argument pass null as the component. ContentWaybillPrintInputBindingImpl is a subclass
 * that fills these fields.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract: the fields are set only through the constructor, which a subclass calls with views it
 * has already located.
 */
public abstract class ContentWaybillPrintInputBinding extends ViewDataBinding {
    public final ContainsEmojiEditText etGoodsName;

    public final ContainsEmojiEditText etOrderNum;

    public final ContainsEmojiEditText etReceiver;

    public final ContainsEmojiEditText etSender;

    public final ImageView ivReceiverSelect;

    public final ImageView ivSenderSelect;

    public final TextView tvDataCount;

    public final TextView tvDeviceGuid;

    public final TextView tvDeviceName;

    public final TextView tvDeviceType;

    public final TextView tvDeviceTypeTitle;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each view as given without null checks.
     */
    public ContentWaybillPrintInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContainsEmojiEditText etGoodsName, ContainsEmojiEditText etOrderNum,
        ContainsEmojiEditText etReceiver, ContainsEmojiEditText etSender, ImageView ivReceiverSelect,
        ImageView ivSenderSelect, TextView tvDataCount, TextView tvDeviceGuid, TextView tvDeviceName,
        TextView tvDeviceType, TextView tvDeviceTypeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGoodsName = etGoodsName;
        this.etOrderNum = etOrderNum;
        this.etReceiver = etReceiver;
        this.etSender = etSender;
        this.ivReceiverSelect = ivReceiverSelect;
        this.ivSenderSelect = ivSenderSelect;
        this.tvDataCount = tvDataCount;
        this.tvDeviceGuid = tvDeviceGuid;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceType = tvDeviceType;
        this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    }

    public static ContentWaybillPrintInputBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (inflater, Object) overload with a null component, so there is no parent
        // and no attachment.
        return inflate(inflater, null);
    }

    public static ContentWaybillPrintInputBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes the caller's parent and attach flag through with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ContentWaybillPrintInputBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object component) {
        // inflateInternal inflates this layout and returns a binding for it; the cast assumes that
        // binding is this type.
        return (ContentWaybillPrintInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_waybill_print_input, root, attachToRoot, component);
    }

    @Deprecated
    public static ContentWaybillPrintInputBinding inflate(LayoutInflater inflater,
        Object component) {
        // Same as the four-argument overload with no parent and no attachment.
        return (ContentWaybillPrintInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_waybill_print_input, null, false, component);
    }

    public static ContentWaybillPrintInputBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Uses the (View, Object) overload with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ContentWaybillPrintInputBinding bind(View view,
        Object component) {
        // The inherited bind(Object, View, int) builds a binding for an existing view tree of this
        // layout; the cast assumes the result is this class.
        return (ContentWaybillPrintInputBinding)bind(component, view, R.layout.content_waybill_print_input);
    }
}
