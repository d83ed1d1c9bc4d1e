/*
 * Declares the view fields of the NFC template list layout (search box, navigation bar, empty tip,
 * pull layout and RecyclerView) and the static factories that produce a binding for it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_nfc_template_list. Both bind overloads end in ViewDataBinding.bind with the
 * same layout id, and the library picks the concrete subclass that fills the fields. Overloads
 * without a component argument pass null as the component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

public abstract class ActivityNfcTemplateListBinding extends ViewDataBinding {
    @NonNull
    public final ClearableEditText etSearch;
    @NonNull
    public final NavigationBar navBar;
    @NonNull
    public final AppCompatTextView nullTip;
    @NonNull
    public final QMUIPullLayout pullLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityNfcTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClearableEditText etSearch, NavigationBar navBar, AppCompatTextView nullTip, QMUIPullLayout pullLayout
        , RecyclerView recyclerView) {
        // The fields are final and assigned only here, so a subclass must locate every view before
        // calling this constructor. _localFieldCount is handed to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.navBar = navBar;
        this.nullTip = nullTip;
        this.pullLayout = pullLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityNfcTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        // The return value of getDefaultComponent is not used; the overload below receives a null
        // component instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. The cast assumes the layout
        // resolves to a subclass of this type.
        return (ActivityNfcTemplateListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_template_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // hierarchy itself.
        return (ActivityNfcTemplateListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_template_list, null, false, component);
    }

    @NonNull
    public static ActivityNfcTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityNfcTemplateListBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ActivityNfcTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated activity_nfc_template_list layout.
        return (ActivityNfcTemplateListBinding)ViewDataBinding.bind(component, view, R.layout.activity_nfc_template_list);
    }
}
