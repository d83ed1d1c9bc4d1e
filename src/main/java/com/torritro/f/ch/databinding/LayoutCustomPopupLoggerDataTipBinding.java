/*
 * Binds a popup layout whose root is a LinearLayout and which must contain a TextView with id
 * txtSure. Inflation goes through inflate, which calls bind, and bind throws if that view is
 * absent or the root is not a LinearLayout.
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


public final class LayoutCustomPopupLoggerDataTipBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Never null in a built instance, because bind throws before construction when the lookup
     * fails.
     */
    public final TextView txtSure;

    private LayoutCustomPopupLoggerDataTipBinding(LinearLayout rootView,
            TextView txtSure) {
        this.rootView = rootView;
        this.txtSure = txtSure;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCustomPopupLoggerDataTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomPopupLoggerDataTipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it separately when
        // attachToParent is true, and a null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.layout_custom_popup_logger_data_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one lookup is made, so the exception message can name only txtSure's id. The cast in
     * the return statement also requires the root to be a LinearLayout.
     */
    public static LayoutCustomPopupLoggerDataTipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.txtSure;
            TextView txtSure = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSure == null) {
                break missingId;
            }

            return new LayoutCustomPopupLoggerDataTipBinding((LinearLayout) rootView, txtSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
