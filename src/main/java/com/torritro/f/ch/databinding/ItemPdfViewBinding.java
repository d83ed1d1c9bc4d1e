/*
 * Binds the item_pdf_view layout: a LinearLayout root containing one required image view, ivPage.
 * inflate creates the view tree, optionally adds it to a parent, and calls bind. bind finds
 * iv_page and returns the binding, or throws a NullPointerException naming iv_page when it is
 * absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPdfViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPage;

    private ItemPdfViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPage) {
        this.rootView = rootView;
        this.ivPage = ivPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdfViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. The root is attached below through addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPdfViewBinding bind(@NonNull View rootView) {
        int id;
        // iv_page is the single required child, so it is the only id the error can report. The
        // lookup result is cast to ImageView on assignment.
        missingId: {
            id = R.id.iv_page;
            ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
            if (ivPage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemPdfViewBinding((LinearLayout) rootView, ivPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
