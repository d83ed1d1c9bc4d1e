/*
 * Binds item_config_title, rooted at a LinearLayout, to references for the views with ids
 * iv_arrow, ll_show_more, tv_show_more and tv_title. inflate builds the tree and defers to bind,
 * which looks up the four ids in that order and throws at the first one absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConfigTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llShowMore;

    @NonNull
    public final TextView tvShowMore;

    @NonNull
    public final BaseTextView tvTitle;

    private ItemConfigTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llShowMore, @NonNull TextView tvShowMore,
            @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llShowMore = llShowMore;
        this.tvShowMore = tvShowMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only provides layout params. The addView below
        // attaches only when requested and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_config_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigTitleBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, when the labeled block is left early, it names
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_show_more;
            LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
            if (llShowMore == null) {
                break missingId;
            }

            id = R.id.tv_show_more;
            TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The result is assigned to BaseTextView without an explicit cast. A tv_title of
            // another class fails with ClassCastException here rather than with the missing-view
            // message.
            BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Unlike the alarm bindings, the root is cast only here, after all lookups. A root
            // that is not a LinearLayout passes the id checks and then fails with
            // ClassCastException.
            return new ItemConfigTitleBinding((LinearLayout) rootView, ivArrow, llShowMore,
                    tvShowMore, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
