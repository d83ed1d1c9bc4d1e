/*
 * Binds item_custom_info to the ImageView iv_delete, the LinearLayout ll_detail and the TextViews
 * tv_key and tv_value under a LinearLayout root. Either inflate overload inflates the layout and
 * calls bind. bind checks the four ids in that order and returns a binding only when all are
 * present.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    private ItemCustomInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
            @NonNull LinearLayout llDetail, @NonNull TextView tvKey, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.llDetail = llDetail;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only contributes layout params. addView runs only on
        // request and throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.item_custom_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomInfoBinding bind(@NonNull View rootView) {
        // If tv_key is missing, id holds R.id.tv_key when the block is left, tv_value is never
        // checked, and the message names tv_key.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.tv_key;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // tvKey and tvValue are both TextView, so their argument order matters: swapping them
            // would compile and bind key and value to the wrong views.
            return new ItemCustomInfoBinding((LinearLayout) rootView, ivDelete, llDetail, tvKey,
                    tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
