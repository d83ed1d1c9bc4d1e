/*
 * Shows the user's name and notification email, lets the user edit the email, and toggles whether
 * email notifications are on. Name and email are read from ApplicationEx when the view is set up.
 * Email edits are written to the "APP_DATA_KEY" shared preferences and to the label. The switch
 * state is kept in the "pref_notification_email" preference and is only allowed on while the email
 * label is non-empty, so clearing the email also turns both the switch and the preference off.
 */
package com.torritro.f.ch.bleLogger.main.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.PreferenceUtils;

import com.afollestad.materialdialogs.DialogAction;

public class LoggerSettingFragment extends Fragment  {

    private NavigationBar mNav;

    private View view;

    private TextView tv_logger_user_name;
    private LinearLayout ll_logger_email_address;
    private TextView tv_logger_email_address;

    private Switch switch_notification_email;

    public static LoggerSettingFragment getInstance() {
        return new LoggerSettingFragment();
    }
    /**
     * Runs on every onCreateView and rereads name and email from ApplicationEx, so the labels show
     * the current values each time the view is built.
     */
    private void initView(View view) {
        //设置NavBar
        mNav = (NavigationBar)view.findViewById(R.id.nav_bar) ;
        mNav.setTitleString(getString(R.string.nav_logger_title_user_setting));
        mNav.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                getActivity().finish();
            }
        });

        tv_logger_user_name = (TextView) view.findViewById(R.id.tv_logger_user_name);
        String userName = ApplicationEx.getInstance().getUserName();

        tv_logger_user_name.setText(userName);
        ll_logger_email_address=view.findViewById(R.id.ll_logger_email_address);

        tv_logger_email_address = (TextView) view.findViewById(R.id.tv_logger_email_address);
        String email = ApplicationEx.getInstance().getEmail();

        tv_logger_email_address.setText(email);

        // The whole row is the tap target; the dialog edits the label passed in and saves the
        // result.
        ll_logger_email_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setInputDialogString(tv_logger_email_address);
            }
        });

        switch_notification_email = (Switch) view.findViewById(R.id.switch_notification_email);
        boolean email_notifi= PreferenceUtils.getPrefBoolean(getActivity(), "pref_notification_email", false);
        // Starts checked only if the preference is on and an email exists, so a saved true with an
        // empty email still shows as off. This runs before the listener is attached, so setting
        // the initial state writes nothing back.
        if (email_notifi&&!TextUtils.isEmpty(email)){
            switch_notification_email.setChecked(true);
        }else {
            switch_notification_email.setChecked(false);
        }
        switch_notification_email.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the label rather than the stored preferences, so it sees edits made
                // through the dialog. With no email, the switch is forced off and the preference
                // is left unchanged.
                if (TextUtils.isEmpty(tv_logger_email_address.getText())){
                    switch_notification_email.setChecked(false);
                    Toast.makeText(getActivity(), R.string.toast_logger_email_empty,Toast.LENGTH_SHORT).show();
                    return;
                }
                // The preference mirrors the new switch state.
                if (isChecked){
                    PreferenceUtils.setPrefBoolean(getActivity(),"pref_notification_email",true);
                }else {
                    PreferenceUtils.setPrefBoolean(getActivity(),"pref_notification_email",false);
                }
            }
        });
    }
    private void setInputDialogString(final TextView textView) {
        // The current label serves as both the hint and the prefilled text.
        final String content = textView.getText().toString();
        // autoDismiss(false) keeps the dialog open after the done button, so it closes only when
        // the callback dismisses it or cancel is pressed. An invalid address leaves it open and
        // shows a toast.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.logger_setting_email)
                .inputType(32)
                .input(content, content,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog,
                                                CharSequence input) {
                                String content = input.toString();
                                // Empty input is accepted as a way to remove the address: the
                                // stored email is cleared and notifications are turned off.
                                if (TextUtils.isEmpty(content)){
                                    PreferenceUtils.setPrefBoolean(getActivity(), "pref_notification_email", false);
                                    SharedPreferences.Editor clearEditor = getActivity().getSharedPreferences("APP_DATA_KEY", 0).edit();
                                    clearEditor.putString("email", content);
                                    // commit() writes synchronously before the dialog closes.
                                    clearEditor.commit();
                                    // Unchecked while the label still holds the old address. The
                                    // switch listener therefore sees a non-empty email and stores
                                    // false, instead of showing the empty-email toast.
                                    switch_notification_email.setChecked(false);
                                    textView.setText(content);
                                    dialog.dismiss();
                                }else {
                                    // Non-empty input is saved only if FormatCheckUtil.isEmail
                                    // accepts it; the notification preference is not touched on
                                    // this path.
                                    if (FormatCheckUtil.isEmail(content)) {
                                        SharedPreferences.Editor localEditor = getActivity().getSharedPreferences("APP_DATA_KEY", 0).edit();
                                        localEditor.putString("email", content);
                                        localEditor.commit();
                                        textView.setText(content);
                                        dialog.dismiss();

                                    } else {
                                        Toast.makeText(getActivity(),R.string.toast_logger_email_invalid,Toast.LENGTH_SHORT).show();
                                    }
                                }


                            }
                        })
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {
                        // Needed because autoDismiss(false) stops the negative button from closing
                        // the dialog by itself.
                        dialog.cancel();
                    }
                }).autoDismiss(false).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_logger_setting, null);
            super.onCreateView(inflater, container, savedInstanceState);

        }else{
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        }
        initView(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


   /**
    * Opens a single-choice dialog with index preselected. With alwaysCallSingleChoiceCallback the
    * callback runs on each tap and copies the chosen item's text into tv. A negative index means
    * nothing is chosen, and only a toast is shown.
    */
   public void setSelectDialog(String title, int items_arr, int index,final TextView tv){
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .items(items_arr)
                .widgetColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int index, CharSequence text) {
                        if (index < 0) {
                            Toast.makeText(
                                    getActivity(),"请选择需要设置的值", Toast.LENGTH_SHORT)
                                    .show();
                        }else {
                            String reponse = text.toString();
                            tv.setText(reponse);
                        }
                        return false;
                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancle)
                .show();
    }

}
