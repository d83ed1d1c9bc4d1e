/*
 * Exposes the icon ImageView and title TextView of the preference_notification_email tree, both
 * resolved through the platform IDs android.R.id.icon and android.R.id.title, along with the
 * LinearLayout root. bind checks icon before title, so when both are missing the error names icon.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view Binding object class for the layout file {@code R.layout.preference_notification_email}.
 */
public final class PreferenceNotificationEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private PreferenceNotificationEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                               @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceNotificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree that has no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceNotificationEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params fit it. Attachment happens below,
        // so the layout's root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.preference_notification_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceNotificationEmailBinding bind(@NonNull View rootView) {
        // Tracks the ID being checked, so the failure path after the block can name it.
        int id;
        missingId: {
            id = android.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both platform-ID lookups succeeded; the root cast requires a
            // LinearLayout.
            return new PreferenceNotificationEmailBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
