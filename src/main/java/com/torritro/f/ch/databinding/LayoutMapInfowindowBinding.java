/*
 * Wraps an inflated layout_map_infowindow tree and exposes its LinearLayout root plus 28 public
 * final fields: llInfoWindow, eight llProbe containers and nineteen AppCompatTextViews. Both
 * inflate overloads build the tree with a LayoutInflater and pass it to bind. bind resolves every
 * child except llInfoWindow by resource id, in a fixed order, and only then calls the private
 * constructor. bind can also be used on a tree built elsewhere, as long as its root is a
 * LinearLayout. A missing child ends binding with a NullPointerException, so no instance ever
 * holds a null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

/**
 * 地图信息
 */
public final class LayoutMapInfowindowBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is the same object as llInfoWindow, because
     * bind passes the cast root for both constructor arguments.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never looked up by id: bind assigns the root view itself here. Code that changes
     * llInfoWindow is therefore changing the root.
     */
    @NonNull
    public final LinearLayout llInfoWindow;

    /**
     * Each of the eight containers is resolved on its own id, separately from the tvProbeNName and
     * tvProbeNValue views. bind does not check that the views sharing a number are nested inside
     * one another.
     */
    @NonNull
    public final LinearLayout llProbe1;

    @NonNull
    public final LinearLayout llProbe2;

    @NonNull
    public final LinearLayout llProbe3;

    @NonNull
    public final LinearLayout llProbe4;

    @NonNull
    public final LinearLayout llProbe5;

    @NonNull
    public final LinearLayout llProbe6;

    @NonNull
    public final LinearLayout llProbe7;

    @NonNull
    public final LinearLayout llProbe8;

    @NonNull
    public final AppCompatTextView tvDeviceName;

    @NonNull
    public final AppCompatTextView tvProbe1Name;

    @NonNull
    public final AppCompatTextView tvProbe1Value;

    @NonNull
    public final AppCompatTextView tvProbe2Name;

    @NonNull
    public final AppCompatTextView tvProbe2Value;

    @NonNull
    public final AppCompatTextView tvProbe3Name;

    @NonNull
    public final AppCompatTextView tvProbe3Value;

    @NonNull
    public final AppCompatTextView tvProbe4Name;

    @NonNull
    public final AppCompatTextView tvProbe4Value;

    @NonNull
    public final AppCompatTextView tvProbe5Name;

    @NonNull
    public final AppCompatTextView tvProbe5Value;

    @NonNull
    public final AppCompatTextView tvProbe6Name;

    @NonNull
    public final AppCompatTextView tvProbe6Value;

    @NonNull
    public final AppCompatTextView tvProbe7Name;

    @NonNull
    public final AppCompatTextView tvProbe7Value;

    @NonNull
    public final AppCompatTextView tvProbe8Name;

    @NonNull
    public final AppCompatTextView tvProbe8Value;

    /**
     * These two ids are camel case (R.id.txtLocation, R.id.txtStatus), unlike the underscore ids
     * used for the other text views, so a rename in the layout must keep that exact spelling.
     */
    @NonNull
    public final AppCompatTextView txtLocation;

    @NonNull
    public final AppCompatTextView txtStatus;

    /**
     * Private, so an instance can only come from bind, after every argument has passed its null
     * check. It stores the references as given and does no further checks.
     */
    private LayoutMapInfowindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfoWindow,
            @NonNull LinearLayout llProbe1, @NonNull LinearLayout llProbe2,
            @NonNull LinearLayout llProbe3, @NonNull LinearLayout llProbe4,
            @NonNull LinearLayout llProbe5, @NonNull LinearLayout llProbe6,
            @NonNull LinearLayout llProbe7, @NonNull LinearLayout llProbe8,
            @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvProbe1Name,
            @NonNull AppCompatTextView tvProbe1Value, @NonNull AppCompatTextView tvProbe2Name,
            @NonNull AppCompatTextView tvProbe2Value, @NonNull AppCompatTextView tvProbe3Name,
            @NonNull AppCompatTextView tvProbe3Value, @NonNull AppCompatTextView tvProbe4Name,
            @NonNull AppCompatTextView tvProbe4Value, @NonNull AppCompatTextView tvProbe5Name,
            @NonNull AppCompatTextView tvProbe5Value, @NonNull AppCompatTextView tvProbe6Name,
            @NonNull AppCompatTextView tvProbe6Value, @NonNull AppCompatTextView tvProbe7Name,
            @NonNull AppCompatTextView tvProbe7Value, @NonNull AppCompatTextView tvProbe8Name,
            @NonNull AppCompatTextView tvProbe8Value, @NonNull AppCompatTextView txtLocation,
            @NonNull AppCompatTextView txtStatus) {
        this.rootView = rootView;
        this.llInfoWindow = llInfoWindow;
        this.llProbe1 = llProbe1;
        this.llProbe2 = llProbe2;
        this.llProbe3 = llProbe3;
        this.llProbe4 = llProbe4;
        this.llProbe5 = llProbe5;
        this.llProbe6 = llProbe6;
        this.llProbe7 = llProbe7;
        this.llProbe8 = llProbe8;
        this.tvDeviceName = tvDeviceName;
        this.tvProbe1Name = tvProbe1Name;
        this.tvProbe1Value = tvProbe1Value;
        this.tvProbe2Name = tvProbe2Name;
        this.tvProbe2Value = tvProbe2Value;
        this.tvProbe3Name = tvProbe3Name;
        this.tvProbe3Value = tvProbe3Value;
        this.tvProbe4Name = tvProbe4Name;
        this.tvProbe4Value = tvProbe4Value;
        this.tvProbe5Name = tvProbe5Name;
        this.tvProbe5Value = tvProbe5Value;
        this.tvProbe6Name = tvProbe6Name;
        this.tvProbe6Value = tvProbe6Value;
        this.tvProbe7Name = tvProbe7Name;
        this.tvProbe7Value = tvProbe7Value;
        this.tvProbe8Name = tvProbe8Name;
        this.tvProbe8Value = tvProbe8Value;
        this.txtLocation = txtLocation;
        this.txtStatus = txtStatus;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a parent and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static LayoutMapInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because it is
     * dereferenced for addView.
     */
    @NonNull
    public static LayoutMapInfowindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false, so that inflate returns the layout's own root rather
        // than parent. The parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_map_infowindow, parent, false);
        // Attaching by hand after inflating keeps root pointing at the new LinearLayout, which
        // bind requires.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already added to parent when bind runs. If a required id is missing, the
        // exception is thrown with the partly built view still attached.
        return bind(root);
    }

    /**
     * The order of the checks decides which id is reported. For example, if both ll_probe3 and
     * txtStatus are missing, the message names ll_probe3, because the checks stop at the first
     * null.
     */
    @NonNull
    public static LayoutMapInfowindowBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, leaves the block with its id.
        int id;
        // id is assigned before every lookup. After a break it therefore still holds the id whose
        // lookup returned null, and the code after the block resolves that id.
        missingId: {
            // A cast is used instead of a lookup, because findChildViewById searches only below
            // the root and would not find the root itself. A root that is not a LinearLayout
            // throws ClassCastException here, before any id is checked.
            LinearLayout llInfoWindow = (LinearLayout) rootView;

            id = R.id.ll_probe1;
            // findChildViewById returns null, rather than throwing, when the root is not a
            // ViewGroup or no descendant has the id. Its generic return type lets the result be
            // assigned without an explicit cast.
            LinearLayout llProbe1 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe1 == null) {
                break missingId;
            }

            id = R.id.ll_probe2;
            LinearLayout llProbe2 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe2 == null) {
                break missingId;
            }

            id = R.id.ll_probe3;
            LinearLayout llProbe3 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe3 == null) {
                break missingId;
            }

            id = R.id.ll_probe4;
            LinearLayout llProbe4 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe4 == null) {
                break missingId;
            }

            id = R.id.ll_probe5;
            LinearLayout llProbe5 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe5 == null) {
                break missingId;
            }

            id = R.id.ll_probe6;
            LinearLayout llProbe6 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe6 == null) {
                break missingId;
            }

            id = R.id.ll_probe7;
            LinearLayout llProbe7 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe7 == null) {
                break missingId;
            }

            id = R.id.ll_probe8;
            LinearLayout llProbe8 = ViewBindings.findChildViewById(rootView, id);
            if (llProbe8 == null) {
                break missingId;
            }

            // tv_device_name is checked after all eight containers and before the sixteen probe
            // text views. Moving it changes only which id a multi-failure reports.
            id = R.id.tv_device_name;
            AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_probe1_name;
            AppCompatTextView tvProbe1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe1Name == null) {
                break missingId;
            }

            id = R.id.tv_probe1_value;
            AppCompatTextView tvProbe1Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe1Value == null) {
                break missingId;
            }

            id = R.id.tv_probe2_name;
            AppCompatTextView tvProbe2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe2Name == null) {
                break missingId;
            }

            id = R.id.tv_probe2_value;
            AppCompatTextView tvProbe2Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe2Value == null) {
                break missingId;
            }

            id = R.id.tv_probe3_name;
            AppCompatTextView tvProbe3Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe3Name == null) {
                break missingId;
            }

            id = R.id.tv_probe3_value;
            AppCompatTextView tvProbe3Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe3Value == null) {
                break missingId;
            }

            id = R.id.tv_probe4_name;
            AppCompatTextView tvProbe4Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe4Name == null) {
                break missingId;
            }

            id = R.id.tv_probe4_value;
            AppCompatTextView tvProbe4Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe4Value == null) {
                break missingId;
            }

            id = R.id.tv_probe5_name;
            AppCompatTextView tvProbe5Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe5Name == null) {
                break missingId;
            }

            id = R.id.tv_probe5_value;
            AppCompatTextView tvProbe5Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe5Value == null) {
                break missingId;
            }

            id = R.id.tv_probe6_name;
            AppCompatTextView tvProbe6Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe6Name == null) {
                break missingId;
            }

            id = R.id.tv_probe6_value;
            AppCompatTextView tvProbe6Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe6Value == null) {
                break missingId;
            }

            id = R.id.tv_probe7_name;
            AppCompatTextView tvProbe7Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe7Name == null) {
                break missingId;
            }

            id = R.id.tv_probe7_value;
            AppCompatTextView tvProbe7Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe7Value == null) {
                break missingId;
            }

            id = R.id.tv_probe8_name;
            AppCompatTextView tvProbe8Name = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe8Name == null) {
                break missingId;
            }

            id = R.id.tv_probe8_value;
            AppCompatTextView tvProbe8Value = ViewBindings.findChildViewById(rootView, id);
            if (tvProbe8Value == null) {
                break missingId;
            }

            // The last two lookups: txtLocation is reported only when all 25 earlier lookups
            // succeeded.
            id = R.id.txtLocation;
            AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // Reached only after all 27 lookups returned non-null. The root is cast again for
            // rootView, giving the same object already stored as llInfoWindow.
            return new LayoutMapInfowindowBinding((LinearLayout) rootView, llInfoWindow, llProbe1,
                    llProbe2, llProbe3, llProbe4, llProbe5, llProbe6, llProbe7, llProbe8,
                    tvDeviceName, tvProbe1Name, tvProbe1Value, tvProbe2Name, tvProbe2Value,
                    tvProbe3Name, tvProbe3Value, tvProbe4Name, tvProbe4Value, tvProbe5Name,
                    tvProbe5Value, tvProbe6Name, tvProbe6Value, tvProbe7Name, tvProbe7Value,
                    tvProbe8Name, tvProbe8Value, txtLocation, txtStatus);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.torritro.f.ch:id/ll_probe1".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here signals a layout that does not match this binding, not a
        // null argument. concat appends the resolved resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
