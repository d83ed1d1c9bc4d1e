/*
 * Holds direct references to the views of the card_device_info layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each required child by ID, stops at the first one that is
 * absent, and throws an exception naming it. When every child is found, bind passes them all to
 * the private constructor. The root returned by getRoot is the same LinearLayout that is exposed
 * as cardDeviceInfo.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances are created only through the static inflate and bind methods, because the constructor
 * is private.
 */
public final class CardDeviceInfoBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot; it is the same object as cardDeviceInfo when
     * built through bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRemoteControl;

    /**
     * Not a child lookup: bind assigns the root view itself to this field.
     */
    @NonNull
    public final LinearLayout cardDeviceInfo;

    @NonNull
    public final ImageView ivCommDot;

    @NonNull
    public final ImageView ivContainerPreview;

    @NonNull
    public final LinearLayout llCommTime;

    @NonNull
    public final LinearLayout llOrderNoContainer;

    @NonNull
    public final LinearLayout llStatusTags;

    @NonNull
    public final TextView tvCommTimeLabel;

    @NonNull
    public final TextView tvDeviceOrderNo;

    @NonNull
    public final TextView tvLastCommTime;

    @NonNull
    public final TextView tvOrderNoLabel;

    @NonNull
    public final TextView tvStatusAlarm;

    @NonNull
    public final TextView tvStatusOnline;

    @NonNull
    public final TextView tvStatusRunning;

    /**
     * Stores the references as given, without checks, relying on bind having already rejected any
     * missing view.
     */
    private CardDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemoteControl,
            @NonNull LinearLayout cardDeviceInfo, @NonNull ImageView ivCommDot,
            @NonNull ImageView ivContainerPreview, @NonNull LinearLayout llCommTime,
            @NonNull LinearLayout llOrderNoContainer, @NonNull LinearLayout llStatusTags,
            @NonNull TextView tvCommTimeLabel, @NonNull TextView tvDeviceOrderNo,
            @NonNull TextView tvLastCommTime, @NonNull TextView tvOrderNoLabel,
            @NonNull TextView tvStatusAlarm, @NonNull TextView tvStatusOnline,
            @NonNull TextView tvStatusRunning) {
        this.rootView = rootView;
        this.btnRemoteControl = btnRemoteControl;
        this.cardDeviceInfo = cardDeviceInfo;
        this.ivCommDot = ivCommDot;
        this.ivContainerPreview = ivContainerPreview;
        this.llCommTime = llCommTime;
        this.llOrderNoContainer = llOrderNoContainer;
        this.llStatusTags = llStatusTags;
        this.tvCommTimeLabel = tvCommTimeLabel;
        this.tvDeviceOrderNo = tvDeviceOrderNo;
        this.tvLastCommTime = tvLastCommTime;
        this.tvOrderNoLabel = tvOrderNoLabel;
        this.tvStatusAlarm = tvStatusAlarm;
        this.tvStatusOnline = tvStatusOnline;
        this.tvStatusRunning = tvStatusRunning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is left detached and its root layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the card's own root rather than the parent, which
        // lets bind always receive the card root; attaching is then done by hand. When
        // attachToParent is true, parent must be non-null or the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.card_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDeviceInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break out of the labeled block
        // the message can name the view that was not found.
        int id;
        // Each step sets id and then searches; the first null breaks out of the block, so only the
        // first missing view in this order is reported. For example, if both tv_device_orderNo and
        // tv_status_alarm are absent, only tv_device_orderNo is named.
        missingId: {
            id = R.id.btn_remote_control;
            // findChildViewById searches the descendants of rootView. A view found with the right
            // ID but of another class fails this cast with ClassCastException rather than
            // producing the missing-view error.
            Button btnRemoteControl = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRemoteControl == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException
            // before any later lookup runs.
            LinearLayout cardDeviceInfo = (LinearLayout) rootView;

            id = R.id.iv_comm_dot;
            ImageView ivCommDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommDot == null) {
                break missingId;
            }

            id = R.id.iv_container_preview;
            ImageView ivContainerPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivContainerPreview == null) {
                break missingId;
            }

            id = R.id.ll_comm_time;
            LinearLayout llCommTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCommTime == null) {
                break missingId;
            }

            id = R.id.ll_order_no_container;
            LinearLayout llOrderNoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOrderNoContainer == null) {
                break missingId;
            }

            id = R.id.ll_status_tags;
            LinearLayout llStatusTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llStatusTags == null) {
                break missingId;
            }

            id = R.id.tv_comm_time_label;
            TextView tvCommTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_device_orderNo;
            TextView tvDeviceOrderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_last_comm_time;
            TextView tvLastCommTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastCommTime == null) {
                break missingId;
            }

            id = R.id.tv_order_no_label;
            TextView tvOrderNoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNoLabel == null) {
                break missingId;
            }

            id = R.id.tv_status_alarm;
            TextView tvStatusAlarm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusAlarm == null) {
                break missingId;
            }

            id = R.id.tv_status_online;
            TextView tvStatusOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusOnline == null) {
                break missingId;
            }

            id = R.id.tv_status_running;
            TextView tvStatusRunning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusRunning == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all constructor arguments are non-null.
            return new CardDeviceInfoBinding((LinearLayout) rootView, btnRemoteControl,
                    cardDeviceInfo, ivCommDot, ivContainerPreview, llCommTime, llOrderNoContainer,
                    llStatusTags, tvCommTimeLabel, tvDeviceOrderNo, tvLastCommTime, tvOrderNoLabel,
                    tvStatusAlarm, tvStatusOnline, tvStatusRunning);
        }
        // Runs only after a break. getResourceName turns the integer ID into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
