/*
 * Wraps the inflated data_print_item_text layout, whose LinearLayout root carries one TextView,
 * itemValueTv. inflate creates the view without attaching it, optionally adds it to the parent,
 * and then calls bind. bind requires itemValueTv and throws naming its id if it is absent.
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


public final class DataPrintItemTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemValueTv;

    /**
     * Only reached from bind, after itemValueTv has been found, so the field is never null.
     */
    private DataPrintItemTextBinding(LinearLayout rootView, TextView itemValueTv) {
        this.rootView = rootView;
        this.itemValueTv = itemValueTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DataPrintItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DataPrintItemTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the row as the returned view; a true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.data_print_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataPrintItemTextBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With only one required view, breaking out always leaves id set to R.id.itemValueTv.
        missingId: {
            id = R.id.itemValueTv;
            TextView itemValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemValueTv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new DataPrintItemTextBinding((LinearLayout) rootView, itemValueTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
