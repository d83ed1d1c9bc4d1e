/*
 * Binds the item_cold_storage_statistics_state layout, whose root must be a LinearLayout, to a
 * holder exposing its one required TextView, tv_state. Both inflate overloads end in bind, which
 * checks for tv_state before any binding is created.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemColdStorageStatisticsStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvState;

    private ItemColdStorageStatisticsStateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColdStorageStatisticsStateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColdStorageStatisticsStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to resolve the root's layout params, with attachToRoot forced
        // false. The view is attached afterwards only when asked, so attachToParent true with a
        // null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.item_cold_storage_statistics_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColdStorageStatisticsStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            return new ItemColdStorageStatisticsStateBinding((LinearLayout) rootView,
                    tvState);
        }
        // When tv_state is absent, id still holds R.id.tv_state, and its resource name goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
