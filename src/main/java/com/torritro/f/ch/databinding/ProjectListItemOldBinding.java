/*
 * Binds the project_list_item_old tree: a LinearLayout root, two nested LinearLayouts, an
 * ImageView and six TextViews, each found by ID under the root. Both inflate overloads end in
 * bind. bind checks the nine IDs in a fixed order and returns a binding only when all are present;
 * otherwise it throws, naming the first one missing. Each field is final, so a binding always
 * points at the views found when it was created.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view Binding object class for the layout file {@code R.layout.project_list_item_old}.
 */
public final class ProjectListItemOldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final ImageView dealGroupArrow;

    /**
     * llLeft and llShow are LinearLayouts inside the tree and distinct from the root, which is
     * held privately and reached through getRoot.
     */
    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llShow;

    @NonNull
    public final TextView projectCreator;

    @NonNull
    public final TextView projectName;

    /**
     * Bound from project_name_1, a different ID from projectName's, so the two fields are separate
     * views.
     */
    @NonNull
    public final TextView projectName1;

    @NonNull
    public final TextView projectTime;

    @NonNull
    public final TextView projectType;

    /**
     * Only bind calls this, after all nine lookups have succeeded, so no argument is null.
     */
    private ProjectListItemOldBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
                                      @NonNull ImageView dealGroupArrow,
                                      @NonNull LinearLayout llLeft, @NonNull LinearLayout llShow,
                                      @NonNull TextView projectCreator, @NonNull TextView projectName,
                                      @NonNull TextView projectName1, @NonNull TextView projectTime,
                                      @NonNull TextView projectType) {
        this.rootView = rootView;
        this.createTime = createTime;
        this.dealGroupArrow = dealGroupArrow;
        this.llLeft = llLeft;
        this.llShow = llShow;
        this.projectCreator = projectCreator;
        this.projectName = projectName;
        this.projectName1 = projectName1;
        this.projectTime = projectTime;
        this.projectType = projectType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectListItemOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectListItemOldBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to shape layout params. Attachment is done below, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.project_list_item_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectListItemOldBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the code after the block can name whichever ID broke
        // out.
        int id;
        missingId: {
            id = R.id.create_time;
            TextView createTime = ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.deal_group_arrow;
            ImageView dealGroupArrow = ViewBindings.findChildViewById(rootView, id);
            if (dealGroupArrow == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_show;
            LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
            if (llShow == null) {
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

            // project_name_1 is checked after project_name. If both are absent, only project_name
            // is reported, because the first failure ends the block.
            id = R.id.project_name_1;
            TextView projectName1 = ViewBindings.findChildViewById(rootView, id);
            if (projectName1 == null) {
                break missingId;
            }

            id = R.id.project_time;
            TextView projectTime = ViewBindings.findChildViewById(rootView, id);
            if (projectTime == null) {
                break missingId;
            }

            id = R.id.project_type;
            TextView projectType = ViewBindings.findChildViewById(rootView, id);
            if (projectType == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ProjectListItemOldBinding((LinearLayout) rootView, createTime, dealGroupArrow,
                    llLeft, llShow, projectCreator, projectName, projectName1, projectTime,
                    projectType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
