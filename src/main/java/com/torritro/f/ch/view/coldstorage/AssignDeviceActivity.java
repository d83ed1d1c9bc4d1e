/*
 * Lets the user assign one device, identified by the "deviceId" and "deviceName" intent extras, to
 * one or more sub-users at either a view-only or a view-and-set permission, and can also create a
 * new sub-user who is then offered for assignment straight away. onCreate reads the extras and
 * calls initView, which wires the navigation bar, search box, letter side bar and list adapter,
 * then loads users through getAllSubusers. A plain row tap, a multi-select pass (tracked by isShow
 * and accumulated in selectUserList) or a successful account creation all end in assignDevice,
 * which shows the permission dialog and posts the request. userSortList backs the list and is
 * refilled in place, and a chain of guide overlays runs while the "pre_add_user" preference stays
 * true.
 */
package com.torritro.f.ch.view.coldstorage;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.UserBean;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.UserListModelOld;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.UserSortModel;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PinyinComparator;
import com.torritro.f.ch.util.PinyinUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.StringComparator;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.adapter.SortAdapter;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.GuideView;
import com.torritro.f.ch.view.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 指定设备(批量指定用户)
 */
public class AssignDeviceActivity extends BaseActivity implements SortAdapter.OnShowItemClickListener, SortAdapter.OnItemClickListener {
    /**
     * Navigation bar whose left arrow, left text, right text and right image button drive mode
     * changes, leaving the screen, submitting and adding a user.
     */
    private NavigationBar nav_bar;
    /**
     * Container for the user list, shown when the server returns at least one user; nullTip is
     * shown instead when it returns none.
     */
    private LinearLayout ll_data;
    private AppCompatTextView nullTip;
    /**
     * Search box; every text change re-filters the list through filterData.
     */
    private EditText et_query;
    private ListView lv_user;
    private SideBar side_bar;
    private TextView tv_dialog;
    /**
     * Master list of users shown on screen; it is the same object passed to the SortAdapter
     * constructor and is refilled with clear and addAll followed by notifyDataSetChanged, never
     * reassigned.
     */
    private List<UserSortModel> userSortList = new ArrayList<>();
    private SortAdapter sortAdapter;
    /**
     * Users the next assignDevice call will target: a single tapped row, the rows checked in
     * multi-select mode, or the account just created.
     */
    private List<UserSortModel> selectUserList = new ArrayList<>();
    /**
     * True while multi-select mode is on; it decides whether row taps assign at once or toggle
     * selection, and what both navigation bar texts do.
     */
    private boolean isShow = false;
    /**
     * Both come from the launching intent: deviceId is sent to the server and deviceName is only
     * displayed in the assign dialog.
     */
    private String deviceId, deviceName;

    /**
     * Held in fields so that each guide's own click callback can hide it before the next guide in
     * the chain is shown.
     */
    private GuideView guideViewAdd, guideViewSelect, guideViewAssign;

    /**
     * 为ListView填充数据
     */
    private List<UserSortModel> filledData(List<UserBean> dataList) {
        // Builds display models from server users; rows whose username is empty are skipped, so
        // the result can be shorter than the input.
        List<UserSortModel> mUserSortList = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            UserBean bean = dataList.get(i);
            String name = bean.getUsername();
            String phone = bean.getPhone();
            if (!TextUtils.isEmpty(name)) {
                UserSortModel model = new UserSortModel();
                model.setUserId(bean.getId());
                model.setUserName(name);
                // An empty phone is stored as "---" so the row always shows something in that
                // slot.
                if (TextUtils.isEmpty(phone)) {
                    phone = "---";
                }
                model.setPhone(phone);
                model.setPermission(bean.getPermission());
                // The section letter is the first character of the name's pinyin, uppercased; a
                // pinyin starting with "z" gives "Z", while one starting with a digit such as "8"
                // fails the [A-Z] test and is filed under "#".
                String firstPingYin = PinyinUtils.getPingYin(name).substring(0, 1).toUpperCase();
                if (firstPingYin.matches("[A-Z]")) {
                    model.setSortLetters(firstPingYin.toUpperCase());
                } else {
                    model.setSortLetters("#");
                }
                mUserSortList.add(model);
            }
        }
        return mUserSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        // Collects the rows to show for the current query; it is handed to the adapter rather than
        // written back into userSortList.
        List<UserSortModel> filterDateList = new ArrayList<>();
        // An empty query shows every user, passing the master list itself on to the sort and the
        // adapter.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = userSortList;
        } else {
            filterDateList.clear();
            // A row matches when the query appears anywhere in the name, ignoring case, or when
            // the name's pinyin begins with the query; so "ann" matches "Joanna" by substring and
            // "zh" matches any name whose pinyin starts with "zh".
            for (UserSortModel userSortModel : userSortList) {
                String name = userSortModel.getUserName();
                if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toUpperCase())) {
                    filterDateList.add(userSortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        // Only the displayed list changes here; selection state and selectUserList are left
        // untouched by filtering.
        sortAdapter.updateListView(filterDateList);
    }

    /**
     * Looks up and wires every view, attaches the adapter and listeners, schedules the first-run
     * guide when needed, and finally starts the user download, so the adapter exists before any
     * response can call notifyDataSetChanged.
     */
    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_user_list));
        // Back arrow: in multi-select mode it leaves the mode by hiding and unchecking every row's
        // check box, emptying selectUserList and restoring both labels; outside the mode it closes
        // the screen.
        nav_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                    for (UserSortModel userSortModel : userSortList) {
                        userSortModel.setShow(false);
                        userSortModel.setCheck(false);
                    }
                    sortAdapter.notifyDataSetChanged();
                    selectUserList.clear();
                    nav_bar.setLeftText(null);
                    nav_bar.setRightText(getString(R.string.title_mult_select));
                } else {
                    finish();
                }
            }
        });
        // The left text is only set while multi-select mode is on, and tapping it runs the same
        // exit-or-finish logic as the arrow.
        nav_bar.setLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                    for (UserSortModel userSortModel : userSortList) {
                        userSortModel.setShow(false);
                        userSortModel.setCheck(false);
                    }
                    sortAdapter.notifyDataSetChanged();
                    selectUserList.clear();
                    nav_bar.setLeftText(null);
                    nav_bar.setRightText(getString(R.string.title_mult_select));
                } else {
                    finish();
                }
            }
        });
        // Outside multi-select mode the right text invites the user to start selecting.
        nav_bar.setRightText(getString(R.string.title_mult_select));
        // First tap enters multi-select mode, showing unchecked check boxes on every row and
        // clearing any earlier selection; a tap while in the mode submits the checked users, and
        // assignDevice only toasts if none are checked.
        nav_bar.setRightText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    assignDevice(false);
                } else {
                    isShow = true;
                    for (UserSortModel userSortModel : userSortList) {
                        userSortModel.setShow(true);
                        userSortModel.setCheck(false);
                    }
                    sortAdapter.notifyDataSetChanged();
                    // The left text becomes a close action and the right text a confirm action;
                    // onShowItemClick later appends the selection count to the confirm label.
                    nav_bar.setLeftText(getString(R.string.probe_closed));
                    nav_bar.setRightText(getString(R.string.assign_select_user_ok));
                    selectUserList.clear();
                }
            }
        });
        // The right image button opens the account creation dialog.
        nav_bar.setBtnRight(R.drawable.selector_add_btn);
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUser();
            }
        });

        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        et_query = (EditText) findViewById(R.id.et_query);
        // Filtering runs on onTextChanged, so the list follows each keystroke; the before and
        // after callbacks are intentionally empty.
        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 根据输入框中的值来过滤数据并更新ListView
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv_user = (ListView) findViewById(R.id.lv_user);
        side_bar = (SideBar) findViewById(R.id.side_bar);
        tv_dialog = (TextView) findViewById(R.id.tv_dialog);
        // Gives the side bar the overlay text view defined in this layout.
        side_bar.setTextView(tv_dialog);
        // The activity itself receives both adapter callbacks: onItemClick for a normal tap and
        // onShowItemClick for a check box change in multi-select mode.
        sortAdapter = new SortAdapter(this, userSortList);
        lv_user.setAdapter(sortAdapter);
        sortAdapter.setOnShowItemClickListener(this);
        sortAdapter.setOnItemClickListener(this);

        // Jumps the list to the first row whose section letter matches the touched letter;
        // getPositionForSection returns -1 when no row has it, and the scroll position then stays
        // as it was.
        side_bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lv_user.setSelection(position);
                }
            }
        });

        // The preference defaults to true, so the guide chain runs on first launch until
        // showSelectGuideView stores false.
        if (PreferenceUtils.getPrefBoolean(this, "pre_add_user", true)) {
            // Posting to the add button defers the guide until after the current layout pass, when
            // the button has a position the overlay can point at.
            nav_bar.findViewById(R.id.nav_imgBtn_to).post(new Runnable() {
                @Override
                public void run() {
                    showAddGuideView(nav_bar.findViewById(R.id.nav_imgBtn_to));
                }
            });
        }

        // Started last, after the adapter and listeners exist, so the response handlers can update
        // them.
        getAllSubusers();
    }

    /**
     * 权限说明弹窗
     */
    private void showTipDialog(String title, String content) {
        // Builds an explanation popup for one permission level from the given title and body text.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_auth_tip, null);
        ImageView iv_close = (ImageView) popView.findViewById(R.id.iv_close);
        TextView tv_auth_title = (TextView) popView.findViewById(R.id.tv_auth_title);
        tv_auth_title.setText(title);
        TextView tv_auth_content = (TextView) popView.findViewById(R.id.tv_auth_content);
        tv_auth_content.setText(content);

        // The dialog is shown first and its window is resized afterwards; the width is 60% of the
        // display, so a 1080-pixel-wide screen gives 648 pixels, with height wrapping the content.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(popView).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.6);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // The close icon is the explicit way out; the dialog is also cancelable by back or outside
        // touch.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 创建账户操作
     */
    public void addUser() {
        // Inflates the account creation form; each field gets a focus-loss check that shows an
        // error line and a text watcher that hides that line as soon as the input becomes valid.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_add_user, null);
        final ContainsEmojiEditText et_user_name = (ContainsEmojiEditText) popView.findViewById(R.id.et_user_name);
        final TextView tv_name_exist = (TextView) popView.findViewById(R.id.tv_name_exist);
        // On leaving the name field an empty name and a length outside 6 to 20 characters give
        // different messages, so "abc" shows the length error and "abcdef" clears it.
        et_user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String name = et_user_name.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        tv_name_exist.setText(R.string.hint_input_user_name);
                        tv_name_exist.setVisibility(View.VISIBLE);
                    } else {
                        if (name.length() < 6 || name.length() > 20) {
                            tv_name_exist.setText(R.string.toast_username_length_error);
                            tv_name_exist.setVisibility(View.VISIBLE);
                        } else {
                            tv_name_exist.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        // This watcher only ever hides the error: while the message is visible, typing a name of 6
        // to 20 characters removes it, and it never shows a message itself.
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_name_exist.getVisibility() == View.VISIBLE) {
                    String name = et_user_name.getText().toString();
                    if (!TextUtils.isEmpty(name) && name.length() >= 6 && name.length() <= 20) {
                        tv_name_exist.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        final ImageView iv_phone_email = (ImageView) popView.findViewById(R.id.iv_phone_email);
        final EditText et_user_phone_email = (EditText) popView.findViewById(R.id.et_user_phone_email);
        final TextView tv_phone_email_exist = (TextView) popView.findViewById(R.id.tv_phone_email_exist);
        // The contact field accepts digits only and its error text starts as the phone-exists
        // message, which the focus check replaces when needed.
        et_user_phone_email.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_user_phone_email.setMaxLines(11);
        tv_phone_email_exist.setText(R.string.toast_phone_exist);
        // On leaving the field an empty value gives the empty-account message, and a value
        // rejected by FormatCheckUtil.isMobileNO gives the phone-format message.
        et_user_phone_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String phone_email = et_user_phone_email.getText().toString();
                    if (TextUtils.isEmpty(phone_email)) {
                        tv_phone_email_exist.setText(getString(R.string.toast_register_empty_account));
                        tv_phone_email_exist.setVisibility(View.VISIBLE);
                    } else {
                        if (FormatCheckUtil.isMobileNO(phone_email)) {
                            tv_phone_email_exist.setVisibility(View.INVISIBLE);
                        } else {
                            tv_phone_email_exist.setText(getString(R.string.user_phone_error));
                            tv_phone_email_exist.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // While an error is shown, it is hidden once the typed value passes isMobileNO; an empty
        // value leaves the message in place.
        et_user_phone_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_phone_email_exist.getVisibility() == View.VISIBLE) {
                    String phone_email = et_user_phone_email.getText().toString();
                    if (!TextUtils.isEmpty(phone_email)) {
                        if (FormatCheckUtil.isMobileNO(phone_email)) {
                            tv_phone_email_exist.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        final EditText et_password = (EditText) popView.findViewById(R.id.et_password);
        final ImageView iv_password_eye = (ImageView) popView.findViewById(R.id.iv_password_eye);
        // The eye icon's selected state tracks visibility: unselected switches to plain text and
        // becomes selected, and a second tap masks the text again.
        iv_password_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!iv_password_eye.isSelected()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_password_eye.setSelected(!iv_password_eye.isSelected());
            }
        });
        final TextView tv_password_illegal = (TextView) popView.findViewById(R.id.tv_password_illegal);
        // The focus check measures the trimmed password, so "  abcde " counts as 5 characters and
        // shows the length tip, while an empty field shows the empty-password message.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String password = et_password.getText().toString();
                    if (!TextUtils.isEmpty(password)) {
                        if (password.trim().length() >= 6 && password.trim().length() <= 20) {
                            tv_password_illegal.setVisibility(View.INVISIBLE);
                        } else {
                            tv_password_illegal.setText(R.string.reset_password_tip);
                            tv_password_illegal.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_password_illegal.setText(R.string.toast_register_empty_pwd);
                        tv_password_illegal.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // While the tip is visible, typing a password of 6 to 20 characters hides it.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_password_illegal.getVisibility() == View.VISIBLE) {
                    String password = et_password.getText().toString();
                    if (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20) {
                        tv_password_illegal.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        final EditText et_confirm_password = (EditText) popView.findViewById(R.id.et_confirm_password);
        final ImageView iv_confirm_pwd_eye = (ImageView) popView.findViewById(R.id.iv_confirm_pwd_eye);
        // Same visibility toggle as the password eye, applied to the confirmation field.
        iv_confirm_pwd_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!iv_confirm_pwd_eye.isSelected()) {
                    et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                iv_confirm_pwd_eye.setSelected(!iv_confirm_pwd_eye.isSelected());
            }
        });
        final TextView tv_password_error = (TextView) popView.findViewById(R.id.tv_password_error);
        // The confirmation must equal the password exactly, character for character, for the
        // mismatch line to stay hidden.
        et_confirm_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String password = et_password.getText().toString();
                    String confirm_password = et_confirm_password.getText().toString();
                    if (!confirm_password.equals(password)) {
                        tv_password_error.setVisibility(View.VISIBLE);
                    } else {
                        tv_password_error.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // While the mismatch line is visible, it is hidden as soon as both fields hold identical
        // text.
        et_confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_password_error.getVisibility() == View.VISIBLE) {
                    String password = et_password.getText().toString();
                    String confirm_password = et_confirm_password.getText().toString();
                    if (confirm_password.equals(password)) {
                        tv_password_error.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        LinearLayout ll_create = (LinearLayout) popView.findViewById(R.id.ll_create);
        Button btn_cancel = (Button) popView.findViewById(R.id.btn_cancel);

        // A MaterialDialog hosts the form at 80% of the display width; the create handler below
        // closes it only after the server reports success.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(popView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Repeats the checks in a fixed order of name, contact, password and confirmation, and
        // stops at the first failure showing only that field's message, so a bad name hides
        // nothing about the later fields and no request is sent.
        ll_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_user_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    tv_name_exist.setText(R.string.hint_input_user_name);
                    tv_name_exist.setVisibility(View.VISIBLE);
                } else {
                    if (name.length() < 6 || name.length() > 20) {
                        tv_name_exist.setText(R.string.toast_username_length_error);
                        tv_name_exist.setVisibility(View.VISIBLE);
                    } else {
                        tv_name_exist.setVisibility(View.INVISIBLE);
                        String phone_email = et_user_phone_email.getText().toString();
                        if (TextUtils.isEmpty(phone_email)) {
                            tv_phone_email_exist.setText(getString(R.string.toast_register_empty_account));
                            tv_phone_email_exist.setVisibility(View.VISIBLE);
                        } else {
                            if (FormatCheckUtil.isMobileNO(phone_email)) {
                                tv_phone_email_exist.setVisibility(View.INVISIBLE);
                                String password = et_password.getText().toString();
                                if (!TextUtils.isEmpty(password)) {
                                    if (password.trim().length() >= 6 && password.trim().length() <= 20) {
                                        tv_password_illegal.setVisibility(View.INVISIBLE);
                                        String confirm_password = et_confirm_password.getText().toString();
                                        if (!confirm_password.equals(password)) {
                                            tv_password_error.setVisibility(View.VISIBLE);
                                        } else {
                                            // Every check has passed, so all four error lines are
                                            // hidden before the request goes out.
                                            tv_password_error.setVisibility(View.INVISIBLE);
                                            tv_name_exist.setVisibility(View.INVISIBLE);
                                            tv_phone_email_exist.setVisibility(View.INVISIBLE);
                                            tv_password_illegal.setVisibility(View.INVISIBLE);
                                            tv_password_error.setVisibility(View.INVISIBLE);

                                            // paramsMap is cleared first so no keys left from an
                                            // earlier request travel with this one; only name,
                                            // password and phone are sent.
                                            paramsMap.clear();
                                            paramsMap.put("user.username", name);
                                            paramsMap.put("user.password", password);
                                            paramsMap.put("user.phone", phone_email);
                                            APIActionOld.addUser(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                                                @Override
                                                public void onRequestBefore() {
                                                    AppLogger.i(TAG, "onRequestBefore called!");
                                                }

                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                    AppLogger.i(TAG, "onFailure called!");
                                                }

                                                @Override
                                                public void onSuccess(Response response, String result) {
                                                    AppLogger.i(TAG, "onSuccess,result->" + result);
                                                    // On success the dialog closes, the list is
                                                    // reloaded, and the returned user replaces the whole
                                                    // selection so the assign dialog opens for that one
                                                    // account with its created banner.
                                                    BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                                                    if (baseResponseModel.isSuccess()) {
                                                        dialog.dismiss();
                                                        getAllSubusers();
                                                        // The result object is serialized back to JSON and
                                                        // parsed as UserBean to read the new account's id
                                                        // and username.
                                                        UserBean userBean = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), UserBean.class);
                                                        selectUserList.clear();
                                                        UserSortModel userSortModel = new UserSortModel();
                                                        userSortModel.setUserId(userBean.getId());
                                                        userSortModel.setUserName(userBean.getUsername());
                                                        selectUserList.add(userSortModel);
                                                        assignDevice(true);
                                                    } else {
                                                        // Only a String result is inspected; the three known
                                                        // duplicate codes map to the matching field's
                                                        // message and keep the dialog open for correction,
                                                        // and any other text gives a server-error toast.
                                                        if (baseResponseModel.getResult() instanceof String) {
                                                            String error = (String) baseResponseModel.getResult();
                                                            if (TextUtils.isEmpty(error)) {
                                                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                if (error.equals("user.add.exist")) {
                                                                    tv_name_exist.setText(R.string.toast_user_name_exist);
                                                                    tv_name_exist.setVisibility(View.VISIBLE);
                                                                } else if (error.equals("user.phone.exist")) {
                                                                    tv_phone_email_exist.setText(R.string.toast_phone_exist);
                                                                    tv_phone_email_exist.setVisibility(View.VISIBLE);
                                                                } else if (error.equals("user.email.exist")) {
                                                                    tv_phone_email_exist.setText(R.string.toast_email_exist);
                                                                    tv_phone_email_exist.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Response response, int code, Exception e) {
                                                    AppLogger.i(TAG, "onError called!");
                                                }
                                            });
                                        }
                                    } else {
                                        tv_password_illegal.setText(R.string.reset_password_tip);
                                        tv_password_illegal.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tv_password_illegal.setText(R.string.toast_register_empty_pwd);
                                    tv_password_illegal.setVisibility(View.VISIBLE);
                                }
                            } else {
                                tv_phone_email_exist.setText(getString(R.string.user_phone_error));
                                tv_phone_email_exist.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 指定设备操作
     */
    public void assignDevice(boolean isNewUser) {
        // Nothing is sent with an empty selection; this is the path when confirm is tapped in
        // multi-select mode before any row is checked.
        if (selectUserList.size() < 1) {
            Toast.makeText(this, getString(R.string.toast_select_user), Toast.LENGTH_SHORT).show();
        } else {
            // Builds the assignment dialog at 80% of the display width, listing the device name,
            // the selected users and the two permission choices.
            View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_assign_device, null);
            final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(popView).show();
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (d.getWidth() * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            LinearLayout ll_create_success = (LinearLayout) popView.findViewById(R.id.ll_create_success);
            // The created banner is shown only when this dialog follows a successful account
            // creation.
            if (isNewUser) {
                ll_create_success.setVisibility(View.VISIBLE);
            } else {
                ll_create_success.setVisibility(View.GONE);
            }
            TextView tv_device_name = (TextView) popView.findViewById(R.id.tv_device_name);
            tv_device_name.setText(deviceName);
            ListView lv_user_name = (ListView) popView.findViewById(R.id.lv_user_name);
            // Lists the selected users by name, using selectUserList directly as the adapter data.
            lv_user_name.setAdapter(new CommonAdapter<UserSortModel>(this, R.layout.item_user, selectUserList) {
                @Override
                public void convert(ViewHolder holder, UserSortModel bean) {
                    holder.setText(R.id.tv_name, bean.getUserName());
                }
            });
            // Each permission option has an info icon that opens showTipDialog with that level's
            // title and explanation.
            final RadioButton rb_look = (RadioButton) popView.findViewById(R.id.rb_look);
            ImageView iv_look_tip = (ImageView) popView.findViewById(R.id.iv_look_tip);
            iv_look_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(getString(R.string.title_permission_look), getString(R.string.content_permission_look));
                }
            });
            final RadioButton rb_look_set = (RadioButton) popView.findViewById(R.id.rb_look_set);
            ImageView iv_look_set_tip = (ImageView) popView.findViewById(R.id.iv_look_set_tip);
            iv_look_set_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog(getString(R.string.title_permission_setting), getString(R.string.content_permission_setting));
                }
            });
            // The two radio buttons are kept mutually exclusive by hand: checking either one
            // unchecks the other.
            rb_look.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        rb_look_set.setChecked(false);
                    }
                }
            });
            rb_look_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        rb_look.setChecked(false);
                    }
                }
            });
            Button btn_cancel = (Button) popView.findViewById(R.id.btn_cancel);
            final Button btn_sure = (Button) popView.findViewById(R.id.btn_sure);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Builds the request from the selection as it stands when confirm is pressed.
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each user id is followed by a comma, so ids 3 and 7 give "3,7,".
                    String userIds = "";
                    for (int i = 0; i < selectUserList.size(); i++) {
                        userIds += selectUserList.get(i).getUserId() + ",";
                    }
                    // Permission is "1" when the view-and-set option is checked and "0" otherwise,
                    // which includes the case where neither option is checked.
                    String permission = rb_look_set.isChecked() ? "1" : "0";

                    // Clears leftovers from earlier requests before setting the three assignment
                    // keys.
                    paramsMap.clear();
                    paramsMap.put("userIds", userIds);
                    paramsMap.put("deviceId", deviceId);
                    paramsMap.put("permission", permission);
                    APIActionOld.assignDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            AppLogger.i(TAG, "onRequestBefore called!");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.i(TAG, "onFailure called!");
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(TAG, "onSuccess,result->" + result);
                            BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                            // On success the dialog closes and a toast confirms; if multi-select
                            // mode was on it is left exactly as the navigation bar's close action
                            // does.
                            if (baseResponseModel.isSuccess()) {
                                dialog.dismiss();
                                Toast.makeText(mContext, getString(R.string.assign_device_success), Toast.LENGTH_LONG).show();
                                if (isShow) {
                                    isShow = false;
                                    for (UserSortModel userSortModel : userSortList) {
                                        userSortModel.setShow(false);
                                        userSortModel.setCheck(false);
                                    }
                                    sortAdapter.notifyDataSetChanged();
                                    selectUserList.clear();
                                    nav_bar.setLeftText(null);
                                    nav_bar.setRightText(getString(R.string.title_mult_select));
                                }
                            } else {
                                if (baseResponseModel.getResult() instanceof String) {
                                    String error = (String) baseResponseModel.getResult();
                                    if (TextUtils.isEmpty(error)) {
                                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The "login" result triggers relogin; any other non-empty
                                        // text shows the assignment-failed toast.
                                        if ("login".equals(error)) {
                                            relogin();
                                        } else {
                                            Toast.makeText(mContext, getString(R.string.assign_device_failed), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            AppLogger.i(TAG, "onError called!");
                        }
                    });
                }
            });
        }
    }

    /**
     * Downloads every sub-user and rebuilds userSortList in display order, toggling between the
     * list and the empty tip.
     */
    public void getAllSubusers() {
        // No parameters are sent; clearing removes keys left by earlier requests.
        paramsMap.clear();
        APIActionOld.getAllSubusers(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator added here is removed on each of the failure, success and
                // error paths.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The body is parsed twice: once as the base response for the success flag, then
                // again as a user list model for its rows.
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModel.isSuccess()) {
                    UserListModelOld userListModel = JsonUtils.fromJson(result, UserListModelOld.class);
                    if (userListModel != null) {
                        List<UserBean> list = userListModel.getRows();
                        // An empty rows list hides the list container and shows the empty tip
                        // instead.
                        if (list.size() > 0) {
                            nullTip.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);
                            userSortList.clear();
                            // The list is rebuilt from filledData, so users without a username
                            // never appear.
                            userSortList.addAll(filledData(list));

                            // 根据a-z进行排序源数据
                            Collections.sort(userSortList, new StringComparator());
                            // Collections.sort is stable, so users that PinyinComparator ranks
                            // equal keep the order StringComparator gave them in the first pass.
                            Collections.sort(userSortList, new PinyinComparator());
                            List<UserSortModel> lettersList = new ArrayList<>();
                            List<UserSortModel> numList = new ArrayList<>();
                            // Rows filed under "#" are split out so they can be placed after all
                            // lettered rows.
                            for (UserSortModel userSortModel : userSortList) {
                                if (userSortModel.getSortLetters().equals("#")) {
                                    numList.add(userSortModel);
                                } else {
                                    lettersList.add(userSortModel);
                                }
                            }
                            // The "#" group is ordered by StringComparator alone, while the
                            // lettered group keeps the pinyin order.
                            Collections.sort(numList, new StringComparator());
                            userSortList.clear();
                            userSortList.addAll(lettersList);
                            userSortList.addAll(numList);
                            // The adapter is told to redraw because userSortList was changed in
                            // place.
                            sortAdapter.notifyDataSetChanged();
                        } else {
                            ll_data.setVisibility(View.GONE);
                            nullTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Only a String result is examined; "login" triggers relogin and any other
                    // value, empty or not, gives a server-error toast.
                    if (baseResponseModel.getResult() instanceof String) {
                        String error = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(error)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(error)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_device);
        // The extras are read before initView so deviceId and deviceName are set before any dialog
        // can use them.
        deviceId = getIntent().getStringExtra("deviceId");
        deviceName = getIntent().getStringExtra("deviceName");
        initView();
    }

    /**
     * Handles a normal row tap; it has an effect only outside multi-select mode, replacing the
     * whole selection with the tapped user and opening the assign dialog at once.
     */
    @Override
    public void onItemClick(UserSortModel model) {
        if (!isShow) {
            selectUserList.clear();
            selectUserList.add(model);
            assignDevice(false);
        }
    }

    /**
     * Handles a check box change in multi-select mode by mirroring the row's check flag into
     * selectUserList.
     */
    @Override
    public void onShowItemClick(UserSortModel model) {
        if (isShow) {
            // The contains tests keep the list free of duplicates: a checked row is added only if
            // absent and an unchecked row is removed only if present.
            if (model.isCheck() && !selectUserList.contains(model)) {
                selectUserList.add(model);
            } else if (!model.isCheck() && selectUserList.contains(model)) {
                selectUserList.remove(model);
            }
            // The confirm label shows the running count, so three checked users read as the
            // confirm text followed by "(3)".
            nav_bar.setRightText(getString(R.string.assign_select_user_ok) + "(" + selectUserList.size() + ")");
        }
    }

    /**
     * First step of the guide chain: highlights the add button, and tapping the overlay hides it
     * and moves on to the select guide on the right navigation text.
     */
    public void showAddGuideView(View view) {
        ImageView image = new ImageView(this);
        image.setImageResource(R.mipmap.img_guide_add);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(layoutParams);
        // The overlay sits below and to the left of its target, shifted 50 pixels left and 50
        // down, over the shadow colour with a 10-pixel corner radius.
        guideViewAdd = GuideView.Builder
                .newInstance(mContext)
                .setTargetView(view)
                .setCustomGuideView(image)
                .setDirction(GuideView.Direction.LEFT_BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(10)
                .setOffset(-50, 50)
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideViewAdd.hide();
                        showSelectGuideView(nav_bar.findViewById(R.id.nav_right_text));
                    }
                })
                .build();
        guideViewAdd.show();
    }

    /**
     * Last step of the chain: points below the first user row's name with no horizontal shift and
     * simply hides itself when tapped.
     */
    public void showAssignGuideView(View view) {
        ImageView image = new ImageView(mContext);
        image.setImageResource(R.mipmap.img_guide_assign);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(layoutParams);
        guideViewAssign = GuideView.Builder
                .newInstance(mContext)
                .setTargetView(view)
                .setCustomGuideView(image)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .setBgColor(mContext.getResources().getColor(R.color.shadow))
                .setRadius(10)
                .setOffset(0, 50)
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideViewAssign.hide();
                    }
                })
                .build();
        guideViewAssign.show();
    }

    /**
     * Second step of the chain: highlights the multi-select text, and tapping the overlay ends the
     * first-run guide for later launches.
     */
    public void showSelectGuideView(View view) {
        ImageView image = new ImageView(this);
        image.setImageResource(R.mipmap.img_guide_select);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image.setLayoutParams(layoutParams);
        guideViewSelect = GuideView.Builder
                .newInstance(mContext)
                .setTargetView(view)
                .setCustomGuideView(image)
                .setDirction(GuideView.Direction.LEFT_BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(10)
                .setOffset(-50, 50)
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // The preference is stored as false only at this step, so leaving the
                        // screen before reaching it shows the guide again on the next visit.
                        PreferenceUtils.setPrefBoolean(mContext, "pre_add_user", false);
                        guideViewSelect.hide();
                        // The assign guide needs a row to point at, so it is shown only when the
                        // list holds at least one user, targeting the name view inside the first
                        // visible row.
                        if (userSortList.size() > 0) {
                            showAssignGuideView(lv_user.getChildAt(0).findViewById(R.id.tv_user_name));
                        }
                    }
                })
                .build();
        guideViewSelect.show();
    }
}
