/*
 * Wraps an inflated footer layout whose root is a LinearLayout, and exposes eleven of its
 * descendants as final fields, plus the root under a second name. Callers use either inflate
 * overload or bind directly. Both inflate paths end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only after every lookup has succeeded. The binding
 * keeps references into a hierarchy it does not own and holds no other state. A caller that
 * inflates again must read the new binding's fields, because the old ones still point at the
 * previous views.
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
 * 设备脚布局
 */
public final class DeviceDetailFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind stores the root itself here, so this field and getRoot() return
     * the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout deviceDetailId;

    @NonNull
    public final ImageView imgSimRecharge;

    @NonNull
    public final LinearLayout linSimRecharge;

    @NonNull
    public final LinearLayout linSmsRecharge;

    @NonNull
    public final LinearLayout linVipRecharge;

    @NonNull
    public final LinearLayout llSmsRecharge;

    @NonNull
    public final TextView probeCount;

    @NonNull
    public final TextView txtSIM;

    @NonNull
    public final TextView txtSMS;

    @NonNull
    public final TextView txtService;

    @NonNull
    public final TextView txtServiceType;

    @NonNull
    public final TextView txtSimRecharge;

    /**
     * The views are matched to fields by position. Swapping two arguments of the same type, such
     * as two TextViews, would still compile and would put a view under the wrong name.
     */
    private DeviceDetailFooterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout deviceDetailId, @NonNull ImageView imgSimRecharge,
            @NonNull LinearLayout linSimRecharge, @NonNull LinearLayout linSmsRecharge,
            @NonNull LinearLayout linVipRecharge, @NonNull LinearLayout llSmsRecharge,
            @NonNull TextView probeCount, @NonNull TextView txtSIM, @NonNull TextView txtSMS,
            @NonNull TextView txtService, @NonNull TextView txtServiceType,
            @NonNull TextView txtSimRecharge) {
        this.rootView = rootView;
        this.deviceDetailId = deviceDetailId;
        this.imgSimRecharge = imgSimRecharge;
        this.linSimRecharge = linSimRecharge;
        this.linSmsRecharge = linSmsRecharge;
        this.linVipRecharge = linVipRecharge;
        this.llSmsRecharge = llSmsRecharge;
        this.probeCount = probeCount;
        this.txtSIM = txtSIM;
        this.txtSMS = txtSMS;
        this.txtService = txtService;
        this.txtServiceType = txtServiceType;
        this.txtSimRecharge = txtSimRecharge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere until a caller adds it.
     */
    @NonNull
    public static DeviceDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies the root's layout params.
        // Attaching is done by addView below, which keeps the value handed to bind the footer root
        // rather than the parent. With attachToParent true, parent must be non-null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.device_detail_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up eleven required children in a fixed order. The first whose ViewBindings.a lookup yields null
     * ends the block and is reported by resource name. A root that is not a LinearLayout throws
     * ClassCastException before any lookup.
     */
    @NonNull
    public static DeviceDetailFooterBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each break leaves it set to the view that came
        // back null, and the message after the block reports that ID.
        int id;
        missingId: {
            // Needs no lookup, because the footer's root is itself the view stored as
            // deviceDetailId.
            LinearLayout deviceDetailId = (LinearLayout) rootView;

            id = R.id.imgSimRecharge;
            ImageView imgSimRecharge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSimRecharge == null) {
                break missingId;
            }

            id = R.id.linSimRecharge;
            LinearLayout linSimRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linSimRecharge == null) {
                break missingId;
            }

            id = R.id.linSmsRecharge;
            LinearLayout linSmsRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linSmsRecharge == null) {
                break missingId;
            }

            id = R.id.linVipRecharge;
            LinearLayout linVipRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linVipRecharge == null) {
                break missingId;
            }

            id = R.id.ll_sms_recharge;
            LinearLayout llSmsRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSmsRecharge == null) {
                break missingId;
            }

            id = R.id.probe_count;
            TextView probeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (probeCount == null) {
                break missingId;
            }

            id = R.id.txtSIM;
            TextView txtSIM = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSIM == null) {
                break missingId;
            }

            id = R.id.txtSMS;
            TextView txtSMS = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSMS == null) {
                break missingId;
            }

            id = R.id.txtService;
            TextView txtService = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtService == null) {
                break missingId;
            }

            id = R.id.txtServiceType;
            TextView txtServiceType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtServiceType == null) {
                break missingId;
            }

            id = R.id.txtSimRecharge;
            TextView txtSimRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSimRecharge == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The root is cast a second time for
            // the rootView parameter, which yields the same object already held as deviceDetailId.
            return new DeviceDetailFooterBinding((LinearLayout) rootView, deviceDetailId,
                    imgSimRecharge, linSimRecharge, linSmsRecharge, linVipRecharge, llSmsRecharge,
                    probeCount, txtSIM, txtSMS, txtService, txtServiceType, txtSimRecharge);
        }
        // Turns the failed ID into its full resource name. For example, a missing txtSMS child
        // gives a name ending in :id/txtSMS, which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
