/*
 * Binds the NFC data activity layout, whose only required child is the navigation bar, without
 * data binding. inflate creates the layout and hands it to bind. bind looks the child up and
 * either builds the holder or throws with the missing view's resource name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNfcFmshDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NavigationBar navBar;

    private ActivityNfcFmshDataBinding(@NonNull LinearLayout rootView,
                                       @NonNull NavigationBar navBar) {
        this.rootView = rootView;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcFmshDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcFmshDataBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the inflated root is returned; attaching here would
        // return the parent instead.
        View root = inflater.inflate(R.layout.activity_nfc_fmsh_data, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcFmshDataBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup, so on failure it names the view that was not found.
            id = R.id.nav_bar;
            NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityNfcFmshDataBinding((LinearLayout) rootView, navBar);
        }
        // Resolves the id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
