/*
 * Binds the first print activity layout by id, without data binding. inflate creates the view tree
 * and passes its root to bind. bind looks up six required children in a fixed order and constructs
 * the holder only when all six are found. The first absent child stops the search, and bind throws
 * an exception carrying that child's resource name instead.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNfcPrint1Binding implements ViewBinding {
    /**
     * This is the view that was passed to bind, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton acbPreview;

    @NonNull
    public final AppCompatButton acbSearch;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final ListView lvData;

    @NonNull
    public final NavigationBar navBar;

    @NonNull
    public final TextView tvDataEmpty;

    private ActivityNfcPrint1Binding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatButton acbPreview, @NonNull AppCompatButton acbSearch,
                                     @NonNull LinearLayout llData, @NonNull ListView lvData,
                                     @NonNull NavigationBar navBar, @NonNull TextView tvDataEmpty) {
        this.rootView = rootView;
        this.acbPreview = acbPreview;
        this.acbSearch = acbSearch;
        this.llData = llData;
        this.lvData = lvData;
        this.navBar = navBar;
        this.tvDataEmpty = tvDataEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNfcPrint1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNfcPrint1Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the inflated root itself; attaching is done below,
        // so the returned root is never the parent.
        View root = inflater.inflate(R.layout.activity_nfc_print_1, parent, false);
        // attachToParent true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNfcPrint1Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before every lookup, so a failed lookup leaves it holding the missing
            // view's id.
            id = R.id.acb_preview;
            AppCompatButton acbPreview = ViewBindings.findChildViewById(rootView, id);
            // A null result jumps past the constructor call to the error path and skips the
            // remaining lookups; with acb_preview absent, acb_search is never searched.
            if (acbPreview == null) {
                break missingId;
            }

            id = R.id.acb_search;
            AppCompatButton acbSearch = ViewBindings.findChildViewById(rootView, id);
            if (acbSearch == null) {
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

            id = R.id.tv_data_empty;
            TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvDataEmpty == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a different root type throws
            // ClassCastException.
            return new ActivityNfcPrint1Binding((LinearLayout) rootView, acbPreview, acbSearch,
                    llData, lvData, navBar, tvDataEmpty);
        }
        // getResourceName turns the stored id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
