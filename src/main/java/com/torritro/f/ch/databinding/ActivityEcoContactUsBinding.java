/*
 * Declares the view handles for the contact layout (a save button, a close image and a QR image)
 * and the static ways to get a binding for R.layout.activity_eco_contact_us. Callers use the
 * inflate overloads to build the views or the bind overloads for views already inflated. The
 * non-deprecated forms pass a null component on to the deprecated ones.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityEcoContactUsBinding extends ViewDataBinding {
    public final android.widget.Button btnSave;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivQr;

    /**
     * The three views must arrive in the declared order. ivClose and ivQr share a type, so
     * swapping them would not be caught at compile time.
     */
    public ActivityEcoContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSave
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivQr
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.ivClose = ivClose;
        this.ivQr = ivQr;
    }

    /**
     * root is attached to only when attachToRoot is true; otherwise it only supplies layout
     * parameters.
     */
    public static ActivityEcoContactUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ActivityEcoContactUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityEcoContactUsBinding)ViewDataBinding.<ActivityEcoContactUsBinding>inflateInternal(inflater, R.layout.activity_eco_contact_us, root, attachToRoot, component);
    }
    public static ActivityEcoContactUsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ActivityEcoContactUsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityEcoContactUsBinding)ViewDataBinding.<ActivityEcoContactUsBinding>inflateInternal(inflater, R.layout.activity_eco_contact_us, null, false, component);
    }
    /**
     * Creates the binding for a view already inflated from activity_eco_contact_us.
     */
    public static ActivityEcoContactUsBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ActivityEcoContactUsBinding bind(View view, Object component) {
        return (ActivityEcoContactUsBinding)bind(component, view, R.layout.activity_eco_contact_us);
    }
}
