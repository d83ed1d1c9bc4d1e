/*
 * Ties one menu item to AppEnvironment. bind sets the badge text. Each click builds a
 * single-choice dialog from the enum, saves the tapped environment with select, refreshes the
 * badge through describe and closes the dialog.
 */
package com.torritro.f.ch.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torritro.f.ch.view.widget.MenuItem;

/**
 * The environment switch in the More tab: the item shows the current environment, a click lists
 * the environments and saves the one picked (see AppEnvironment).
 */
public class EnvironmentMenu {

    public static void bind(final FragmentActivity activity, final MenuItem item) {
        item.showBadgeText(describe());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppEnvironment.Environment[] environments = AppEnvironment.Environment.values();
                String[] labels = new String[environments.length];
                for (int i = 0; i < environments.length; i++) {
                    labels[i] = environments[i].label + " " + environments[i].root;
                }
                new AlertDialog.Builder(activity)
                        .setSingleChoiceItems(labels, AppEnvironment.current().ordinal(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The choice is saved on tap, with no confirm button, and the
                                // dialog closes right after.
                                AppEnvironment.select(activity, environments[which]);
                                item.showBadgeText(describe());
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The saved environment's name, or the address given by the system property when that
     * overrides it.
     */
    private static String describe() {
        // When the system property points elsewhere, picking an entry does not change where
        // requests go, so the badge shows the address actually in use.
        if (!AppEnvironment.current().root.equals(AppEnvironment.root())) {
            return AppEnvironment.root();
        }
        return AppEnvironment.current().label;
    }
}
