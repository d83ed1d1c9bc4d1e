/*
 * Gives typed access to the nine named children of item_nfc_data: two LinearLayout containers and
 * seven text views. The three-argument inflate builds the tree, optionally attaches it, and passes
 * it to bind. The one-argument form calls it with no parent and no attachment. bind resolves the
 * children one at a time in the order the fields are declared. It then either passes all nine to
 * the private constructor or throws, so a binding never exists with a field unset.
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

public final class ItemNfcDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as LinearLayout. The generic lookup result is cast on assignment in bind, so a view
     * with this id that is not a LinearLayout fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout llCurrentTime;

    @NonNull
    public final LinearLayout llCurrentValue;

    @NonNull
    public final TextView tvBackTime;

    @NonNull
    public final TextView tvBackValue;

    @NonNull
    public final TextView tvLogAvg;

    @NonNull
    public final TextView tvLogMax;

    @NonNull
    public final TextView tvLogMin;

    @NonNull
    public final TextView tvLogTime;

    @NonNull
    public final TextView tvOverValue;

    /**
     * Private, so bind is the only path that creates an instance, and it only gets here after
     * every lookup has succeeded.
     */
    private ItemNfcDataBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCurrentTime, @NonNull LinearLayout llCurrentValue,
            @NonNull TextView tvBackTime, @NonNull TextView tvBackValue,
            @NonNull TextView tvLogAvg, @NonNull TextView tvLogMax, @NonNull TextView tvLogMin,
            @NonNull TextView tvLogTime, @NonNull TextView tvOverValue) {
        this.rootView = rootView;
        this.llCurrentTime = llCurrentTime;
        this.llCurrentValue = llCurrentValue;
        this.tvBackTime = tvBackTime;
        this.tvBackValue = tvBackValue;
        this.tvLogAvg = tvLogAvg;
        this.tvLogMax = tvLogMax;
        this.tvLogMin = tvLogMin;
        this.tvLogTime = tvLogTime;
        this.tvOverValue = tvOverValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNfcDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNfcDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only supplies layout params; addView does the attaching. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_nfc_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNfcDataBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss, and id still holds that view's id when the block is
        // left. If both tv_log_avg and tv_over_value are absent, tv_log_avg is reported because it
        // is checked fifth and tv_over_value ninth. The views found before the miss are discarded.
        missingId: {
            id = R.id.ll_current_time;
            LinearLayout llCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentTime == null) {
                break missingId;
            }

            id = R.id.ll_current_value;
            LinearLayout llCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentValue == null) {
                break missingId;
            }

            id = R.id.tv_back_time;
            TextView tvBackTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBackTime == null) {
                break missingId;
            }

            id = R.id.tv_back_value;
            TextView tvBackValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBackValue == null) {
                break missingId;
            }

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

            id = R.id.tv_over_value;
            TextView tvOverValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOverValue == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Several parameters
            // share the TextView type, so swapping two of them would still compile but bind the
            // wrong views.
            return new ItemNfcDataBinding((LinearLayout) rootView, llCurrentTime, llCurrentValue,
                    tvBackTime, tvBackValue, tvLogAvg, tvLogMax, tvLogMin, tvLogTime, tvOverValue);
        }
        // Reached only through a break. It converts the recorded id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
