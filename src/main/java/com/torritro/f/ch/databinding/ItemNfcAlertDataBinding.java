/*
 * Binds the item_nfc_alert_data layout and exposes its two text views, tvLogTemp and tvLogTime, as
 * final fields that are never null. inflate builds the view tree and hands it to bind. bind
 * resolves the children by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class ItemNfcAlertDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLogTemp;

    @NonNull
    public final TextView tvLogTime;

    private ItemNfcAlertDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogTemp,
            @NonNull TextView tvLogTime) {
        this.rootView = rootView;
        this.tvLogTemp = tvLogTemp;
        this.tvLogTime = tvLogTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNfcAlertDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNfcAlertDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive layout params here. Attachment happens through addView, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_nfc_alert_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNfcAlertDataBinding bind(@NonNull View rootView) {
        int id;
        // tv_log_temp is checked before tv_log_time, so when both are missing the thrown message
        // names tv_log_temp. id is reassigned before each lookup so it always matches the one that
        // failed.
        missingId: {
            id = R.id.tv_log_temp;
            TextView tvLogTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvLogTemp == null) {
                break missingId;
            }

            id = R.id.tv_log_time;
            TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class makes this cast throw
            // ClassCastException.
            return new ItemNfcAlertDataBinding((LinearLayout) rootView, tvLogTemp, tvLogTime);
        }
        // getResourceName turns the numeric id into its package:type/name string so the error
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
