/*
 * Exposes the navigation bar and four text views (tip title, content, action detail and time) of
 * the notification detail layout, together with factories that inflate or bind that layout. Both
 * inflate paths reach ViewDataBinding.inflateInternal with R.layout.activity_notification_detail,
 * and both bind paths reach ViewDataBinding.bind with the same id. The concrete subclass that sets
 * the fields is resolved inside the library. Overloads that lack a component argument pass null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
    @NonNull
    public final NavigationBar navBar;
    @NonNull
    public final TextView tvActionDetail;
    @NonNull
    public final TextView tvContentDetail;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTipTitle;

    public ActivityNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NavigationBar navBar, TextView tvActionDetail, TextView tvContentDetail, TextView tvTime
        , TextView tvTipTitle) {
        // The fields are final, so they stay tied to the views handed in at construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.tvActionDetail = tvActionDetail;
        this.tvContentDetail = tvContentDetail;
        this.tvTime = tvTime;
        this.tvTipTitle = tvTipTitle;
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The value from getDefaultComponent is unused; inflation continues with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast depends on the layout resolving to a subclass of this binding.
        return (ActivityNotificationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root still has to be
        // placed into a hierarchy.
        return (ActivityNotificationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_detail, null, false, component);
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityNotificationDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view rather than inflating a new one; view is expected to be
        // the layout's root.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNotificationDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_notification_detail);
    }
}
