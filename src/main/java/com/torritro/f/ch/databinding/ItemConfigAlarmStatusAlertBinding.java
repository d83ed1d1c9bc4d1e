/*
 * Binds item_config_alarm_status_alert to a holder of typed references. Under a BaseLinearLayout
 * root it holds an ImageView, two LinearLayouts and twelve TextViews. inflate creates the tree and
 * passes it to bind, which resolves the fifteen ids one after another and builds the binding only
 * when every one is found. alarmContainer and getRoot() give the same root object, so changes made
 * through either affect one view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConfigAlarmStatusAlertBinding implements ViewBinding {
    @NonNull
    private final BaseLinearLayout rootView;

    /**
     * Filled by casting rootView in bind, not by an id lookup, so it is identical to what
     * getRoot() returns.
     */
    @NonNull
    public final BaseLinearLayout alarmContainer;

    @NonNull
    public final ImageView ivAlarmStatus;

    /**
     * The lookup result is generic and assigned without an explicit cast. If the view with
     * ll_alarm_detail is not a LinearLayout or subclass, bind fails with ClassCastException at
     * that assignment, not with the missing-view message.
     */
    @NonNull
    public final LinearLayout llAlarmDetail;

    @NonNull
    public final LinearLayout llAlarmLimitTemp;

    @NonNull
    public final TextView tvAlarmCount;

    @NonNull
    public final TextView tvAlarmCountTitle;

    @NonNull
    public final TextView tvAlarmDurationMax;

    @NonNull
    public final TextView tvAlarmDurationMaxTitle;

    @NonNull
    public final TextView tvAlarmDurationTotal;

    @NonNull
    public final TextView tvAlarmDurationTotalTitle;

    @NonNull
    public final TextView tvAlarmLimit;

    @NonNull
    public final TextView tvAlarmLimitTemp;

    @NonNull
    public final TextView tvAlarmLimitTempTitle;

    @NonNull
    public final TextView tvAlarmName;

    @NonNull
    public final TextView tvAlarmStart;

    @NonNull
    public final TextView tvAlarmStartTitle;

    /**
     * Private, so instances come only from bind, and every instance has passed all fifteen
     * lookups.
     */
    private ItemConfigAlarmStatusAlertBinding(@NonNull BaseLinearLayout rootView,
            @NonNull BaseLinearLayout alarmContainer, @NonNull ImageView ivAlarmStatus,
            @NonNull LinearLayout llAlarmDetail, @NonNull LinearLayout llAlarmLimitTemp,
            @NonNull TextView tvAlarmCount, @NonNull TextView tvAlarmCountTitle,
            @NonNull TextView tvAlarmDurationMax, @NonNull TextView tvAlarmDurationMaxTitle,
            @NonNull TextView tvAlarmDurationTotal, @NonNull TextView tvAlarmDurationTotalTitle,
            @NonNull TextView tvAlarmLimit, @NonNull TextView tvAlarmLimitTemp,
            @NonNull TextView tvAlarmLimitTempTitle, @NonNull TextView tvAlarmName,
            @NonNull TextView tvAlarmStart, @NonNull TextView tvAlarmStartTitle) {
        this.rootView = rootView;
        this.alarmContainer = alarmContainer;
        this.ivAlarmStatus = ivAlarmStatus;
        this.llAlarmDetail = llAlarmDetail;
        this.llAlarmLimitTemp = llAlarmLimitTemp;
        this.tvAlarmCount = tvAlarmCount;
        this.tvAlarmCountTitle = tvAlarmCountTitle;
        this.tvAlarmDurationMax = tvAlarmDurationMax;
        this.tvAlarmDurationMaxTitle = tvAlarmDurationMaxTitle;
        this.tvAlarmDurationTotal = tvAlarmDurationTotal;
        this.tvAlarmDurationTotalTitle = tvAlarmDurationTotalTitle;
        this.tvAlarmLimit = tvAlarmLimit;
        this.tvAlarmLimitTemp = tvAlarmLimitTemp;
        this.tvAlarmLimitTempTitle = tvAlarmLimitTempTitle;
        this.tvAlarmName = tvAlarmName;
        this.tvAlarmStart = tvAlarmStart;
        this.tvAlarmStartTitle = tvAlarmStartTitle;
    }

    @Override
    @NonNull
    public BaseLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigAlarmStatusAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigAlarmStatusAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false. Attachment is
        // done separately below, and a true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_config_alarm_status_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigAlarmStatusAlertBinding bind(@NonNull View rootView) {
        // Set before each search so that, after a break from the labeled block, it identifies the
        // view that was not found.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of the wrong class fails immediately
            // with ClassCastException.
            BaseLinearLayout alarmContainer = (BaseLinearLayout) rootView;
            id = R.id.iv_alarm_status;
            ImageView ivAlarmStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmStatus == null) {
                break missingId;
            }

            // findChildViewById searches the subtree beneath the root, so these ids are found
            // however deeply the views are nested, but never on the root itself.
            id = R.id.ll_alarm_detail;
            LinearLayout llAlarmDetail = ViewBindings.findChildViewById(rootView, id);
            if (llAlarmDetail == null) {
                break missingId;
            }

            id = R.id.ll_alarm_limit_temp;
            LinearLayout llAlarmLimitTemp = ViewBindings.findChildViewById(rootView, id);
            if (llAlarmLimitTemp == null) {
                break missingId;
            }

            id = R.id.tv_alarm_count;
            TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmCount == null) {
                break missingId;
            }

            id = R.id.tv_alarm_count_title;
            TextView tvAlarmCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmCountTitle == null) {
                break missingId;
            }

            id = R.id.tv_alarm_duration_max;
            TextView tvAlarmDurationMax = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmDurationMax == null) {
                break missingId;
            }

            // If the layout lacked tv_alarm_duration_max_title, the six lookups before it succeed
            // and this seventh one breaks out. The exception names tv_alarm_duration_max_title,
            // and the eight later ids are never checked.
            id = R.id.tv_alarm_duration_max_title;
            TextView tvAlarmDurationMaxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmDurationMaxTitle == null) {
                break missingId;
            }

            id = R.id.tv_alarm_duration_total;
            TextView tvAlarmDurationTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmDurationTotal == null) {
                break missingId;
            }

            id = R.id.tv_alarm_duration_total_title;
            TextView tvAlarmDurationTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmDurationTotalTitle == null) {
                break missingId;
            }

            id = R.id.tv_alarm_limit;
            TextView tvAlarmLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmLimit == null) {
                break missingId;
            }

            id = R.id.tv_alarm_limit_temp;
            TextView tvAlarmLimitTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmLimitTemp == null) {
                break missingId;
            }

            id = R.id.tv_alarm_limit_temp_title;
            TextView tvAlarmLimitTempTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmLimitTempTitle == null) {
                break missingId;
            }

            id = R.id.tv_alarm_name;
            TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmName == null) {
                break missingId;
            }

            id = R.id.tv_alarm_start;
            TextView tvAlarmStart = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmStart == null) {
                break missingId;
            }

            id = R.id.tv_alarm_start_title;
            TextView tvAlarmStartTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmStartTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Twelve of them are
            // TextView, so swapping two would still compile and silently bind the wrong views.
            return new ItemConfigAlarmStatusAlertBinding((BaseLinearLayout) rootView, alarmContainer,
                    ivAlarmStatus, llAlarmDetail, llAlarmLimitTemp, tvAlarmCount, tvAlarmCountTitle,
                    tvAlarmDurationMax, tvAlarmDurationMaxTitle, tvAlarmDurationTotal,
                    tvAlarmDurationTotalTitle, tvAlarmLimit, tvAlarmLimitTemp, tvAlarmLimitTempTitle,
                    tvAlarmName, tvAlarmStart, tvAlarmStartTitle);
        }
        // Only the first missing id is reported, converted to its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
