/*
 * Bottom dialog where the user types a number for a compressor run-time reminder; it hands the
 * typed text back through an OnViewClickListener. onCreate inflates the layout, docks the window
 * full-width at the bottom and routes both tappable views to onClick. setTitle, setHint and
 * setValue write into views that onCreate looks up, so they work only after onCreate has run,
 * which happens when the dialog is first shown. The listener must be set before the confirm button
 * is tapped.
 */
package com.torritro.f.ch.iot.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.OnViewClickListener;

/**
 * 压缩机运行时长提醒设置对话框
 */
public class CompressorTimeReminderDialog extends Dialog implements View.OnClickListener {

    private ImageView closeImageView;
    private Button sureButton;

    private TextView titleTextView;
    private EditText inputNumberEditText;

    private OnViewClickListener onViewClickListener;

    private String title;
    private String hint;
    private int value;
    public CompressorTimeReminderDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Sets the window's gravity, size and enter/exit animation. The bottom test is a mask, so
     * Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (0x51 & 0x50 = 0x50) still gets the bottom
     * animation. The centre animation needs an exact match with Gravity.CENTER. Any other gravity,
     * such as TOP, keeps the window's current animation.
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
        // Replaces the default dialog window background with transparent, so only the inflated
        // layout's own drawing shows.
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
        // The close icon needs no extra work and falls through to dismiss.
        if (view == closeImageView) {

        } else if (view == sureButton) {
            // An empty field shows the hint text as a toast and returns early, so the dialog stays
            // open. Otherwise the text goes to the listener unparsed, as a string, with an empty
            // second argument.
            if (TextUtils.isEmpty(inputNumberEditText.getText().toString())) {
                Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
                return;
            }
            onViewClickListener.onClickAction(view, "", inputNumberEditText.getText().toString());
        }
        dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compressor_time_reminder_layout);
        configDialogLayout(Gravity.BOTTOM);

        closeImageView = findViewById(R.id.close_ImageView);
        sureButton = findViewById(R.id.sure_Button);
        titleTextView = findViewById(R.id.title_TextView);
        inputNumberEditText = findViewById(R.id.input_number_EditText);

        closeImageView.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    /**
     * 设置弹出提示
     */
    public void setHint(String hint) {
        this.hint = hint;
        inputNumberEditText.setHint(hint);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
        titleTextView.setText(title);
    }

    /**
     * Fills the field with the decimal form of value, so 30 becomes "30". Like the other setters,
     * it needs the views that onCreate looks up.
     */
    public void setValue(int value) {
        this.value = value;
        inputNumberEditText.setText(value + "");
    }
}
