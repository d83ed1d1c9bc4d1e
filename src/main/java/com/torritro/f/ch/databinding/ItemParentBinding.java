/*
 * Binds the item_parent layout, a LinearLayout root with one required text view, tv1. Either
 * inflate overload builds the views and calls bind. bind looks up tv1 and returns the binding, or
 * throws a NullPointerException naming tv1 if it is absent.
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

public final class ItemParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv1;

    private ItemParentBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the caller must add the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater never attaches the root. The optional addView
        // below does that and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParentBinding bind(@NonNull View rootView) {
        int id;
        // Only tv1 is looked up, so a break here always reports that id.
        missingId: {
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemParentBinding((LinearLayout) rootView, tv1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
