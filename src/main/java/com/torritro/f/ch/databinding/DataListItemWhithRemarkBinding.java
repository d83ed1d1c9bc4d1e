/*
 * Wraps the inflated data_list_item_whith_remark row and exposes the same four child views as the
 * plain list item: the intercepting scroll container, the horizontal scroll view, the title layout
 * and the time text. Inflation never attaches inside the inflater. Attaching is done separately,
 * and the root is then passed to bind. bind returns a holder only if all four ids resolve, and
 * otherwise throws.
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


public final class DataListItemWhithRemarkBinding implements ViewBinding {
    /**
     * Holds the layout root cast to LinearLayout. A layout whose top element is another type makes
     * bind fail with ClassCastException.
     */
    private final LinearLayout rootView;

    public final InterceptScrollContainer interceptScrollContainer;

    public final MyHScrollView myHScrollView;

    public final LinearLayout titleLayout;

    public final TextView tvTime;

    private DataListItemWhithRemarkBinding(LinearLayout rootView, InterceptScrollContainer interceptScrollContainer, MyHScrollView myHScrollView, LinearLayout titleLayout, TextView tvTime) {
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

    public static DataListItemWhithRemarkBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static DataListItemWhithRemarkBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the row itself. If attachToParent is true but
        // parent is null, the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.data_list_item_whith_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataListItemWhithRemarkBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id pointing at the
        // missing view. The checks run in field order, so a missing interceptScrollContainer is
        // reported ahead of any later view.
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

            return new DataListItemWhithRemarkBinding((LinearLayout) rootView, interceptScrollContainer,
                    myHScrollView, titleLayout, tvTime);
        }
        // The id is converted to its resource name so the exception names the missing view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
