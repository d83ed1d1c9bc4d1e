/*
 * Wraps the inflated datapage_item_text_remark layout, whose LinearLayout root holds a single
 * TextView, itemValueTv. Both inflate overloads create the view without letting the inflater
 * attach it, add it to the parent only on request, and then call bind. bind returns a holder only
 * if itemValueTv is found, and otherwise throws naming that id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DatapageItemTextRemarkBinding implements ViewBinding {
    /**
     * Set from bind's cast of the root, so the layout's top element must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView itemValueTv;

    private DatapageItemTextRemarkBinding(LinearLayout rootView, TextView itemValueTv) {
        this.rootView = rootView;
        this.itemValueTv = itemValueTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DatapageItemTextRemarkBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static DatapageItemTextRemarkBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, so the row itself is returned. If attachToParent
        // is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.datapage_item_text_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatapageItemTextRemarkBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The only possible exit from this block leaves id equal to R.id.itemValueTv.
        missingId: {
            id = R.id.itemValueTv;
            TextView itemValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemValueTv == null) {
                break missingId;
            }

            return new DatapageItemTextRemarkBinding((LinearLayout) rootView, itemValueTv);
        }
        // Builds a readable message from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
