/*
 * Binds an inflated layout_map_track_info tree. The LinearLayout root is stored as both rootView
 * and llInfoWindow, and a RecyclerView and four text views are found beneath it. inflate builds
 * the tree and hands it to bind, which returns an instance only when all five lookups succeed and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutMapTrackInfoBinding implements ViewBinding {
    /**
     * Same reference as llInfoWindow.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llInfoWindow;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Private: only bind constructs instances, after its null checks.
     */
    private LayoutMapTrackInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llInfoWindow, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvName,
            @NonNull TextView tvState, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.llInfoWindow = llInfoWindow;
        this.recyclerView = recyclerView;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMapTrackInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMapTrackInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than parent.
        // Attaching is done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_map_track_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMapTrackInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, leaves the block with its id.
        int id;
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches only its
            // descendants. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llInfoWindow = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // tv_state is bound as a plain TextView while the other text fields are
            // AppCompatTextView, so the layout element with this id need only be a TextView.
            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when none of the five lookups returned null.
            return new LayoutMapTrackInfoBinding((LinearLayout) rootView, llInfoWindow, recyclerView,
                    tvAddress, tvName, tvState, tvTime);
        }
        // The message names the first missing view, for example "Missing required view with ID:
        // com.torritro.f.ch:id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
