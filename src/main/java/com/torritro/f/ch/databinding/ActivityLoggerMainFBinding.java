/*
 * Binds the activity_logger_main_f layout, a LinearLayout holding a LoggerTabBarViewNew and a
 * FrameLayout container. The inflate overloads create the tree unattached, optionally add it to a
 * parent, and pass it to bind. bind resolves the tab bar first and the container second, and the
 * first view not found stops the search. A missing view ends in a NullPointerException, so no
 * partly filled binding is returned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.widget.LoggerTabBarViewNew;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoggerMainFBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoggerTabBarViewNew loggerTabBarView;

    @NonNull
    public final FrameLayout mainContainer;

    private ActivityLoggerMainFBinding(@NonNull LinearLayout rootView,
                                       @NonNull LoggerTabBarViewNew loggerTabBarView,
                                       @NonNull FrameLayout mainContainer) {
        this.rootView = rootView;
        this.loggerTabBarView = loggerTabBarView;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoggerMainFBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoggerMainFBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only takes effect through the addView call below, so parent must not be
        // null when it is true; the parent is still given to the inflater, which lets it supply
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_logger_main_f, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoggerMainFBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.logger_tab_bar_view;
            LoggerTabBarViewNew loggerTabBarView = ViewBindings.findChildViewById(rootView, id);
            if (loggerTabBarView == null) {
                break missingId;
            }

            id = R.id.main_container;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; binding any other type of
            // root view throws ClassCastException.
            return new ActivityLoggerMainFBinding((LinearLayout) rootView, loggerTabBarView, mainContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
