/*
 * Binds the project_warn_list_item tree to five TextViews for content, creation time, device GUID,
 * device name and a deal label, all under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind looks up the IDs in order and throws a NullPointerException naming the
 * first missing one, so a returned binding has every field set.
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
 * A view Binding object class for the layout file {@code R.layout.project_warn_list_item}.
 */
public final class ProjectWarnListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView deviceGuid;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView tvDeal;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ProjectWarnListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
                                       @NonNull TextView createTime, @NonNull TextView deviceGuid,
                                       @NonNull TextView deviceName, @NonNull TextView tvDeal) {
        this.rootView = rootView;
        this.content = content;
        this.createTime = createTime;
        this.deviceGuid = deviceGuid;
        this.deviceName = deviceName;
        this.tvDeal = tvDeal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectWarnListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectWarnListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params fit it. Attachment is done below,
        // so the layout's root is what bind gets.
        View root = inflater.inflate(R.layout.project_warn_list_item, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectWarnListItemBinding bind(@NonNull View rootView) {
        // Holds the ID under test. For example, if content, create_time and device_guid resolve
        // but device_name does not, the break leaves id at device_name and tv_deal is never
        // checked.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.create_time;
            TextView createTime = ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.device_guid;
            TextView deviceGuid = ViewBindings.findChildViewById(rootView, id);
            if (deviceGuid == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.tv_deal;
            TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
            if (tvDeal == null) {
                break missingId;
            }

            // Reached only with all five views found; the root must be a LinearLayout for the
            // cast.
            return new ProjectWarnListItemBinding((LinearLayout) rootView, content, createTime,
                    deviceGuid, deviceName, tvDeal);
        }
        // Converts the failing int ID into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
