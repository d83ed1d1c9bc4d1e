/*
 * Wraps the inflated data_list_item row in an object holding typed references to its four child
 * views. Both inflate overloads end in bind, which looks up each child by id in a fixed order.
 * bind builds the holder only when every lookup succeeds; otherwise it throws with the name of the
 * first id not found. Callers then read the public final fields, or use getRoot to reach the row
 * itself.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.InterceptScrollContainer;
import com.torritro.f.ch.unit.device.widget.MyHScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DataListItemBinding implements ViewBinding {
    /**
     * bind casts the layout root to LinearLayout, so the layout's top element must be a
     * LinearLayout or bind throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final InterceptScrollContainer interceptScrollContainer;

    public final MyHScrollView myHScrollView;

    public final LinearLayout titleLayout;

    public final TextView tvTime;

    private DataListItemBinding(LinearLayout rootView, InterceptScrollContainer interceptScrollContainer, MyHScrollView myHScrollView, LinearLayout titleLayout, TextView tvTime) {
        this.rootView = rootView;
        this.interceptScrollContainer = interceptScrollContainer;
        this.myHScrollView = myHScrollView;
        this.titleLayout = titleLayout;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DataListItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflater has no parent to size layout params from, and
        // addView is never reached.
        return inflate(inflater, null, false);
    }

    public static DataListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout's own top view and not the parent.
        // When attachToParent is true, addView attaches it afterwards, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.data_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataListItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A failed lookup breaks out while id still holds that view's id. For example, if the
        // scroll container is found but myHScrollView is not, id equals R.id.myHScrollView. If
        // several views are missing, the one checked earliest is reported.
        missingId: {
            id = R.id.interceptScrollContainer;
            InterceptScrollContainer interceptScrollContainer = (InterceptScrollContainer) ViewBindings.findChildViewById(rootView, id);
            if (interceptScrollContainer == null) {
                break missingId;
            }

            id = R.id.myHScrollView;
            MyHScrollView myHScrollView = (MyHScrollView) ViewBindings.findChildViewById(rootView, id);
            if (myHScrollView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new DataListItemBinding((LinearLayout) rootView, interceptScrollContainer,
                    myHScrollView, titleLayout, tvTime);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
