/*
 * Wraps an inflated layout whose LinearLayout root holds an alarm config container, a base config
 * container and a navigation bar, with a typed field for each. inflate creates the view tree and
 * hands it to bind. bind finds the three views by id, binds the two containers with their own
 * binding classes, and throws an exception if any of them is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityLoggerStartDr230FltBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LoggerConfigAlarmDr230FltBinding containerAlarmConfig;
    @NonNull
    public final LoggerConfigBaseDr230Binding containerBaseConfig;
    @NonNull
    public final NavigationBar navBar;

    private ActivityLoggerStartDr230FltBinding(@NonNull LinearLayout rootView,
            @NonNull LoggerConfigAlarmDr230FltBinding containerAlarmConfig,
            @NonNull LoggerConfigBaseDr230Binding containerBaseConfig,
            @NonNull NavigationBar navBar) {
        this.rootView = rootView;
        this.containerAlarmConfig = containerAlarmConfig;
        this.containerBaseConfig = containerBaseConfig;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoggerStartDr230FltBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoggerStartDr230FltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply the root's layout params without
        // attaching it. Attaching happens just below, so attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_logger_start_dr230_flt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoggerStartDr230FltBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported
        int id;
        missingId: {
            id = R.id.container_alarm_config;
            // Each container is bound with its own binding class as soon as it is found, before
            // the next id is looked up, so an exception from that bind stops the lookups that
            // follow.
            View containerAlarmConfig = ViewBindings.findChildViewById(rootView, id);
            if (containerAlarmConfig != null) {
                LoggerConfigAlarmDr230FltBinding binding_containerAlarmConfig = LoggerConfigAlarmDr230FltBinding.bind(containerAlarmConfig);
                id = R.id.container_base_config;
                View containerBaseConfig = ViewBindings.findChildViewById(rootView, id);
                if (containerBaseConfig != null) {
                    LoggerConfigBaseDr230Binding binding_containerBaseConfig = LoggerConfigBaseDr230Binding.bind(containerBaseConfig);
                    id = R.id.nav_bar;
                    NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
                    if (navBar != null) {
                        // rootView must be a LinearLayout, or this cast fails.
                        return new ActivityLoggerStartDr230FltBinding((LinearLayout) rootView,
                                binding_containerAlarmConfig, binding_containerBaseConfig, navBar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if both containers were found but
        // the bar was not, id still holds R.id.nav_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
