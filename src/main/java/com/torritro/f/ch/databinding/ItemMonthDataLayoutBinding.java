/*
 * Inflates or wraps the item_month_data_layout view tree and keeps typed references to its
 * selection image and month text, so callers skip repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up each required child by id. bind then either builds the
 * binding or throws, naming the first id it could not find. The constructor sets the view
 * references once and nothing changes them afterwards.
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

public final class ItemMonthDataLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView isSelectedImageView;

    @NonNull
    public final TextView monthTextView;

    /**
     * Comes from the same cast of the root view as rootView, so it is the identical RelativeLayout
     * object and can be used interchangeably with getRoot().
     */
    @NonNull
    public final RelativeLayout rootRelativeLayout;

    private ItemMonthDataLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView isSelectedImageView, @NonNull TextView monthTextView,
            @NonNull RelativeLayout rootRelativeLayout) {
        this.rootView = rootView;
        this.isSelectedImageView = isSelectedImageView;
        this.monthTextView = monthTextView;
        this.rootRelativeLayout = rootRelativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonthDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonthDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container, while
        // attachToRoot false leaves attaching to the explicit addView below. With attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_month_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonthDataLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block leaves
        // it naming the missing child. For example, if the image is found but month_TextView is
        // not, the message names month_TextView.
        missingId: {
            id = R.id.is_selected_ImageView;
            ImageView isSelectedImageView = ViewBindings.findChildViewById(rootView, id);
            if (isSelectedImageView == null) {
                break missingId;
            }

            id = R.id.month_TextView;
            TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
            if (monthTextView == null) {
                break missingId;
            }

            RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

            // Throws ClassCastException if the passed view is not a RelativeLayout.
            return new ItemMonthDataLayoutBinding((RelativeLayout) rootView, isSelectedImageView,
                    monthTextView, rootRelativeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
