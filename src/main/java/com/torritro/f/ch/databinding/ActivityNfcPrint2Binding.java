/*
 * Binds the second print activity layout, which holds four required child views, without data
 * binding. bind searches for them in a fixed order and stops at the first missing one to throw
 * with its resource name. inflate builds the tree and then calls bind.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNfcPrint2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton acbPrintNext;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final ListView lvData;

    @NonNull
    public final NavigationBar navBar;

    private ActivityNfcPrint2Binding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatButton acbPrintNext, @NonNull LinearLayout llData,
                                     @NonNull ListView lvData, @NonNull NavigationBar navBar) {
        this.rootView = rootView;
        this.acbPrintNext = acbPrintNext;
        this.llData = llData;
        this.lvData = lvData;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcPrint2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcPrint2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the new root; passing true here would return the parent
        // rather than the inflated layout.
        View root = inflater.inflate(R.layout.activity_nfc_print_2, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcPrint2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first records its id, so the error path can name the view that was
            // missing.
            id = R.id.acb_print_next;
            AppCompatButton acbPrintNext = ViewBindings.findChildViewById(rootView, id);
            // Leaving the labeled block skips the constructor; for example, a missing ll_data ends
            // the search before lv_data and nav_bar are looked up.
            if (acbPrintNext == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.lv_data;
            ListView lvData = ViewBindings.findChildViewById(rootView, id);
            if (lvData == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which must match the layout's top element.
            return new ActivityNfcPrint2Binding((LinearLayout) rootView, acbPrintNext, llData,
                    lvData, navBar);
        }
        // The resource name makes the message identify the layout element rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
