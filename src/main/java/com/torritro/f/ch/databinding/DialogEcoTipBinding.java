/*
 * Wraps the root of the dialog_eco_tip layout, which exposes no child views, so binding needs no
 * lookups: inflate builds the tree and bind only checks and casts the root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torritro.f.ch.R;

public final class DialogEcoTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogEcoTipBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DialogEcoTipBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is just the parameter
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout; any other view type fails here with ClassCastException.
        return new DialogEcoTipBinding((FrameLayout) rootView);
    }

    @NonNull
    public static DialogEcoTipBinding inflate(
            @NonNull LayoutInflater inflater) {
        return DialogEcoTipBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEcoTipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_eco_tip, parent, false);
        // With attachToParent true, a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return DialogEcoTipBinding.bind(rootView);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
