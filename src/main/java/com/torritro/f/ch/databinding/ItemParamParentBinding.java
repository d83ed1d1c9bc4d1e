/*
 * Binds the item_param_parent layout, a LinearLayout root with one required text view, tv1. Both
 * inflate overloads lead to bind. bind looks up tv1 and either constructs the binding or throws a
 * NullPointerException carrying the missing id's resource name.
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

public final class ItemParamParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv1;

    private ItemParamParentBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParamParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with a null parent and false, so nothing is attached and no
        // parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParamParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the root is attached explicitly below, and
        // that step requires a non-null parent.
        View root = inflater.inflate(R.layout.item_param_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParamParentBinding bind(@NonNull View rootView) {
        int id;
        // A missing tv1 exits the block with id still set, and the code after the block builds the
        // error from it.
        missingId: {
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemParamParentBinding((LinearLayout) rootView, tv1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
