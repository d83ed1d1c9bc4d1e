/*
 * Binds the item_nfc_fmsh_data layout and exposes four required text views: average, maximum,
 * minimum and time. inflate produces the view tree, optionally adds it to a parent, then calls
 * bind. bind finds each child by id and builds the binding only when all four are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemNfcFmshDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLogAvg;

    @NonNull
    public final TextView tvLogMax;

    @NonNull
    public final TextView tvLogMin;

    @NonNull
    public final TextView tvLogTime;

    /**
     * Private; instances come only from bind, after each of the four lookups has returned a view.
     */
    private ItemNfcFmshDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogAvg,
            @NonNull TextView tvLogMax, @NonNull TextView tvLogMin, @NonNull TextView tvLogTime) {
        this.rootView = rootView;
        this.tvLogAvg = tvLogAvg;
        this.tvLogMax = tvLogMax;
        this.tvLogMin = tvLogMin;
        this.tvLogTime = tvLogTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNfcFmshDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNfcFmshDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a real parent gives the root the parent's layout
        // params without adding it. The explicit addView below handles attachment and fails with
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_nfc_fmsh_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNfcFmshDataBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is avg, max, min, time. For example, if only tv_log_min and tv_log_time
        // are missing, the block exits after the third lookup with id set to tv_log_min, and that
        // is the name reported.
        missingId: {
            id = R.id.tv_log_avg;
            TextView tvLogAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvLogAvg == null) {
                break missingId;
            }

            id = R.id.tv_log_max;
            TextView tvLogMax = ViewBindings.findChildViewById(rootView, id);
            if (tvLogMax == null) {
                break missingId;
            }

            id = R.id.tv_log_min;
            TextView tvLogMin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogMin == null) {
                break missingId;
            }

            id = R.id.tv_log_time;
            TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. The four TextView
            // arguments share one type, so their order must match the constructor's.
            return new ItemNfcFmshDataBinding((LinearLayout) rootView, tvLogAvg, tvLogMax, tvLogMin,
                    tvLogTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
