/*
 * Centred dialog that shows an update notice with a content text and a version string, and reports
 * a tap on its update button to an OnViewClickListener. onCreate inflates the layout, centres it
 * full-width with the centre animation and routes the close and update views to onClick. setTitle
 * fills the text views found there, so it must be called after onCreate. The listener must be set
 * before update is tapped.
 */
package com.torritro.f.ch.iot.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.OnViewClickListener;

public class OtaNoticeDialog extends Dialog implements View.OnClickListener {

    private ImageView closeImageView;
    private Button updateButton;
    private TextView updateContentTextView;
    private TextView versionTextView;

    private OnViewClickListener onViewClickListener;

    public OtaNoticeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Gravity.CENTER (0x11) fails the BOTTOM mask test (0x11 & 0x50 = 0x10) and then matches the
     * exact CENTER check, so this dialog gets the centre animation.
     */
    public void configDialog(int gravity, int width, int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;

        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            getWindow().setWindowAnimations(R.style.bottomDialogWindowAnim);
        } else if (gravity == Gravity.CENTER) {
            getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        }

        params.width = width;
        params.height = height;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(params);
    }

    public void configDialogLayout(int gravity) {
        configDialog(gravity,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        // Both taps end in dismiss. Only the update button notifies the listener, with empty
        // strings as both extra arguments.
        if (view == closeImageView) {

        } else if (view == updateButton) {
            onViewClickListener.onClickAction(view, "", "");
        }
        dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ota_notice_layout);
        configDialogLayout(Gravity.CENTER);

        closeImageView = findViewById(R.id.close_ImageView);
        updateButton = findViewById(R.id.update_Button);
        updateContentTextView = findViewById(R.id.update_content_TextView);
        versionTextView = findViewById(R.id.version_TextView);

        closeImageView.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * This is a two-argument overload, so Dialog's own setTitle for the window title is left
     * untouched. title goes to the update content view and version to the version view.
     */
    public void setTitle(String title, String version) {
        updateContentTextView.setText(title);
        versionTextView.setText(version);
    }
}
