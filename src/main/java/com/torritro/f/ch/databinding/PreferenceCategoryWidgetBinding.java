/*
 * Binds the preference_category_widget tree to its LinearLayout root and one TextView, looked up
 * by the platform ID android.R.id.title rather than an app ID. inflate builds the tree and
 * delegates to bind, which returns the binding or throws if the title view is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view Binding object class for the layout file {@code R.layout.preference_category_widget}.
 */
public final class PreferenceCategoryWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private PreferenceCategoryWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceCategoryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceCategoryWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that the returned View is always the layout's own root.
        View root = inflater.inflate(R.layout.preference_category_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceCategoryWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID comes from android.R, so this matches the view the layout tagged with the
            // framework title ID. If it is missing, getResourceName reports it under the android
            // package.
            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new PreferenceCategoryWidgetBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
