/*
 * Wraps the pop_half_video_talk view tree, exposing its RelativeLayout root and the single
 * TalkView found under it. inflate builds the tree, attaches it if asked, and passes the root to
 * bind, which resolves the one ID or throws.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.camera.video.widget.TalkView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view Binding object class for the layout file {@code R.layout.pop_half_video_talk}.
 */
public final class PopHalfVideoTalkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TalkView halfTalkBtn;

    /**
     * Reached only from bind, after the TalkView lookup has succeeded.
     */
    private PopHalfVideoTalkBinding(@NonNull RelativeLayout rootView, @NonNull TalkView halfTalkBtn) {
        this.rootView = rootView;
        this.halfTalkBtn = halfTalkBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopHalfVideoTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopHalfVideoTalkBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params suit it. Attachment happens below,
        // so the inflated root is returned rather than the parent.
        View root = inflater.inflate(R.layout.pop_half_video_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopHalfVideoTalkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one required view, the missing-ID message can only ever name half_talk_btn.
            id = R.id.half_talk_btn;
            TalkView halfTalkBtn = ViewBindings.findChildViewById(rootView, id);
            if (halfTalkBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new PopHalfVideoTalkBinding((RelativeLayout) rootView, halfTalkBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
