/*
 * Binds the item_param_type layout: a RelativeLayout root holding a selection image, ivSelect, and
 * a name text view, tvName. inflate creates the tree, optionally attaches it, and passes it to
 * bind. bind looks up iv_select and then tv_name. It returns the binding when both exist, or
 * throws naming the first one missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemParamTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed ImageView; bind casts the lookup result on assignment, so a view with this id of
     * another class fails there.
     */
    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvName;

    private ItemParamTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParamTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParamTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root matching layout params without attaching it. The addView
        // below does the attaching and throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.item_param_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParamTypeBinding bind(@NonNull View rootView) {
        int id;
        // iv_select is checked first, so if both children are missing the message names iv_select.
        // If only tv_name is missing, id has already been moved to tv_name before the break.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, unlike the LinearLayout roots of the other item
            // bindings; a layout whose root is another class fails here.
            return new ItemParamTypeBinding((RelativeLayout) rootView, ivSelect, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
