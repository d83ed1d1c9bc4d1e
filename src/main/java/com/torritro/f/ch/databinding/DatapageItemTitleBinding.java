/*
 * Wraps the inflated datapage_item_title layout, a LinearLayout root with one TextView,
 * itemTitleTv, for titles. inflate creates the view unattached, attaches it manually when asked,
 * and then calls bind. bind throws naming itemTitleTv if the view is absent, and otherwise returns
 * the holder.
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


public final class DatapageItemTitleBinding implements ViewBinding {
    /**
     * This is the root from bind, cast to LinearLayout; any other root type makes bind throw
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView itemTitleTv;

    private DatapageItemTitleBinding(LinearLayout rootView, TextView itemTitleTv) {
        this.rootView = rootView;
        this.itemTitleTv = itemTitleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DatapageItemTitleBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so no parent is touched.
        return inflate(inflater, null, false);
    }

    public static DatapageItemTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The row is returned instead of the parent because attachToRoot is false; attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.datapage_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatapageItemTitleBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Breaking out can only happen with id set to R.id.itemTitleTv.
        missingId: {
            id = R.id.itemTitleTv;
            TextView itemTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitleTv == null) {
                break missingId;
            }

            return new DatapageItemTitleBinding((LinearLayout) rootView, itemTitleTv);
        }
        // The message uses the id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
