/*
 * Holds a LinearLayout root and three TextViews from the pop_layout tree, all found by ID when
 * bound. Callers get an instance only through inflate or bind. bind checks tv_alarm_high,
 * tv_alarm_low and tv_all in that order, stops at the first one that is absent, and names it in a
 * NullPointerException.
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
 * A view Binding object class for the layout file {@code R.layout.pop_layout}.
 */
public final class PopLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAlarmHigh;

    @NonNull
    public final TextView tvAlarmLow;

    @NonNull
    public final TextView tvAll;

    private PopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlarmHigh,
                             @NonNull TextView tvAlarmLow, @NonNull TextView tvAll) {
        this.rootView = rootView;
        this.tvAlarmHigh = tvAlarmHigh;
        this.tvAlarmLow = tvAlarmLow;
        this.tvAll = tvAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root takes no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the message after the block reports the ID that
        // failed. For example, if tv_alarm_low is absent, id is tv_alarm_low when the break
        // happens, and tv_all is never looked up.
        int id;
        missingId: {
            id = R.id.tv_alarm_high;
            TextView tvAlarmHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmHigh == null) {
                break missingId;
            }

            id = R.id.tv_alarm_low;
            TextView tvAlarmLow = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmLow == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the cast requires a
            // LinearLayout root.
            return new PopLayoutBinding((LinearLayout) rootView, tvAlarmHigh, tvAlarmLow, tvAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
