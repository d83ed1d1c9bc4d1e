/*
 * Binds the project_detail_fragment tree: a LinearLayout root and four TextViews for creation
 * time, creator, name and type, each found by ID. Both inflate overloads lead into bind. bind
 * walks the IDs in a fixed order and either builds the binding through the private constructor or
 * throws, naming the first view that is absent. The fields are final and public and set once, so a
 * binding keeps referring to the same views for its whole lifetime.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view Binding object class for the layout file {@code R.layout.project_detail_fragment}.
 */
public final class ProjectDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView projectCreator;

    @NonNull
    public final TextView projectName;

    @NonNull
    public final TextView projectType;

    /**
     * Private so that every instance comes from bind, which has already rejected null views.
     */
    private ProjectDetailFragmentBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView createTime, @NonNull TextView projectCreator,
                                         @NonNull TextView projectName, @NonNull TextView projectType) {
        this.rootView = rootView;
        this.createTime = createTime;
        this.projectCreator = projectCreator;
        this.projectName = projectName;
        this.projectType = projectType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.project_detail_fragment, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it; with
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit, keeping the error-building
        // code in one place after it.
        missingId: {
            // Checks run in this order: create_time, project_creator, project_name, project_type.
            // With create_time present and project_creator absent, the message names
            // project_creator, and the last two IDs are not checked.
            id = R.id.create_time;
            TextView createTime = ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.project_creator;
            TextView projectCreator = ViewBindings.findChildViewById(rootView, id);
            if (projectCreator == null) {
                break missingId;
            }

            id = R.id.project_name;
            TextView projectName = ViewBindings.findChildViewById(rootView, id);
            if (projectName == null) {
                break missingId;
            }

            id = R.id.project_type;
            TextView projectType = ViewBindings.findChildViewById(rootView, id);
            if (projectType == null) {
                break missingId;
            }

            return new ProjectDetailFragmentBinding((LinearLayout) rootView, createTime,
                    projectCreator, projectName, projectType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
