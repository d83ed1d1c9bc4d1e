/*
 * Shows the account's sub-users as a searchable list, grouped by the first letter of each name's
 * pinyin, with dialogs to add, view and delete users. onCreate calls initView, which wires the
 * views and then calls getAllSubusers; that request's rows pass through filledData, get sorted
 * into userSortList, and the adapter is refreshed. Typing in the search box runs filterData over
 * userSortList. A row tap opens getUserDetail, which leads to deleteUser. The navigation bar's
 * right button opens addUser. Each successful add or delete calls getAllSubusers again, and every
 * request first clears the inherited shared paramsMap.
 */
package com.torritro.f.ch.view.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.UserBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.UserListModelOld;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.UserSortModel;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PinyinComparator;
import com.torritro.f.ch.util.PinyinUtils;
import com.torritro.f.ch.util.StringComparator;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.adapter.SortAdapter;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Registers itself as the adapter's item click listener, so a tapped row arrives in onItemClick
 * with its UserSortModel.
 */
public class UserListActivity extends BaseActivity implements SortAdapter.OnItemClickListener {

    private NavigationBar nav_bar;

    /**
     * ll_data and nullTip are shown in turn: ll_data when the server returns at least one user,
     * nullTip when it returns zero rows.
     */
    private LinearLayout ll_data;
    private AppCompatTextView nullTip;
    private EditText et_query;
    private ListView lv_user;
    private SideBar side_bar;
    private TextView tv_dialog;
    private SortAdapter sortAdapter;

    /**
     * Holds the full, sorted user list that filterData searches. getAllSubusers refills this same
     * list object in place instead of replacing it.
     */
    private List<UserSortModel> userSortList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_device);

        // initView finishes by calling getAllSubusers, so the first fetch starts as soon as the
        // activity is created.
        initView();
    }

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_user_list));
        nav_bar.setBtnRight(R.drawable.selector_add_btn);
        // The right-hand navigation button is the only way into the add-user dialog.
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUser();
            }
        });

        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);

        et_query = (EditText) findViewById(R.id.et_query);

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the whole current text, so clearing the box brings
                // back the unfiltered list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        lv_user = (ListView) findViewById(R.id.lv_user);
        side_bar = (SideBar) findViewById(R.id.side_bar);
        tv_dialog = (TextView) findViewById(R.id.tv_dialog);
        side_bar.setTextView(tv_dialog);

        // The adapter gets userSortList itself, which is empty until the first getAllSubusers
        // response fills it.
        sortAdapter = new SortAdapter(this, userSortList);
        lv_user.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(this);

        side_bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A -1 result means no row
                // sits under that letter, so the list keeps its current scroll position.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lv_user.setSelection(position);
                }
            }
        });

        getAllSubusers();
    }

    /**
     * Turns server UserBean records into list rows. Users with an empty username are dropped. An
     * empty phone is stored as "---", and each row gets a one-character sort letter taken from its
     * name's pinyin.
     */
    private List<UserSortModel> filledData(List<UserBean> userList) {
        List<UserSortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < userList.size(); i++) {
            UserBean userBean = userList.get(i);
            String name = userBean.getUsername();
            String phone = userBean.getPhone();

            if (!TextUtils.isEmpty(name)) {
                UserSortModel sortModel = new UserSortModel();
                sortModel.setUserId(userBean.getId());
                sortModel.setUserName(name);
                // The "---" placeholder is what getUserDetail later shows as the phone number.
                sortModel.setPhone(TextUtils.isEmpty(phone) ? "---" : phone);
                sortModel.setPermission(userBean.getPermission());
                String pinyin = PinyinUtils.getPingYin(name);
                // The first character of the pinyin, uppercased, decides which index section the
                // user falls under.
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // Example: pinyin starting with "z" gives "Z", which matches [A-Z], so the row is
                // filed under Z. Pinyin starting with "3" gives "3", which does not match, so the
                // row is filed under "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

                mSortList.add(sortModel);
            }
        }
        return mSortList;

    }

    /**
     * Builds the list the adapter displays from the search text. A user matches if the name
     * contains the text anywhere or the name's pinyin starts with it, both compared without regard
     * to case.
     */
    private void filterData(String filterStr) {
        List<UserSortModel> filterList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // With empty text, filterList is userSortList itself, not a copy, so the sort below
            // reorders the master list in place.
            filterList = userSortList;
        } else {
            filterList.clear();
            for (UserSortModel userSortModel : userSortList) {
                String name = userSortModel.getUserName();
                // Example: for the filter "li", the name "Alice" matches because "ALICE" contains
                // "LI", even if its pinyin does not start with "LI".
                if (name.toUpperCase().indexOf(filterStr.toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toUpperCase())) {
                    filterList.add(userSortModel);
                }
            }
        }

        // Results are sorted with PinyinComparator and then handed to the adapter through
        // updateListView, not notifyDataSetChanged.
        Collections.sort(filterList, new PinyinComparator());
        sortAdapter.updateListView(filterList);
    }

    /**
     * Builds and shows the add-user dialog. Each field is checked in two places. Losing focus
     * shows an error for a missing or malformed value, and a text watcher hides that error once
     * the value becomes valid. Pressing create checks every field again before any request is
     * sent.
     */
    public void addUser() {
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_add_user, null);
        final ContainsEmojiEditText et_user_name = (ContainsEmojiEditText) viewDialog.findViewById(R.id.et_user_name);
        final TextView tv_name_exist = (TextView) viewDialog.findViewById(R.id.tv_name_exist);

        et_user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks run only when focus leaves the field, so a user typing in the field sees
                // no error yet.
                if (!hasFocus) {
                    String newName = et_user_name.getText().toString();
                    if (TextUtils.isEmpty(newName)) {
                        tv_name_exist.setText(R.string.hint_input_user_name);
                        tv_name_exist.setVisibility(View.VISIBLE);
                    } else {
                        // Accepts 6 to 50 characters inclusive. For example, "abcde" (5) shows the
                        // length error and "abcdef" (6) hides it.
                        if (newName.length() >= 6 && newName.length() <= 50) {
                            tv_name_exist.setVisibility(View.INVISIBLE);
                        } else {
                            tv_name_exist.setText(R.string.toast_username_length_error);
                            tv_name_exist.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher only ever hides the message, and only while it is visible. A new
                // error appears only on focus loss or on submit.
                if (tv_name_exist.getVisibility() == View.VISIBLE) {
                    String newName = et_user_name.getText().toString();

                    if (!TextUtils.isEmpty(newName)) {
                        if (newName.length() >= 6 && newName.length() <= 50) {
                            tv_name_exist.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        final ImageView iv_phone_email = (ImageView) viewDialog.findViewById(R.id.iv_phone_email);
        final EditText et_user_phone_email = (EditText) viewDialog.findViewById(R.id.et_user_phone_email);
        final TextView tv_phone_email_exist = (TextView) viewDialog.findViewById(R.id.tv_phone_email_exist);

        // Sets the keyboard to the numeric class; the value is then judged by
        // FormatCheckUtil.isMobileNO.
        et_user_phone_email.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_user_phone_email.setMaxLines(11);
        // This text only fills the view before any check runs; every later branch overwrites it
        // before showing the view.
        tv_phone_email_exist.setText(R.string.toast_phone_exist);

        et_user_phone_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String newPhoneEmail = et_user_phone_email.getText().toString();
                    if (TextUtils.isEmpty(newPhoneEmail)) {
                        tv_phone_email_exist.setText(getString(R.string.toast_register_empty_account));
                        tv_phone_email_exist.setVisibility(View.VISIBLE);
                    } else {
                        if (FormatCheckUtil.isMobileNO(newPhoneEmail)) {
                            tv_phone_email_exist.setVisibility(View.INVISIBLE);
                        } else {
                            tv_phone_email_exist.setText(getString(R.string.user_phone_error));
                            tv_phone_email_exist.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        et_user_phone_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_phone_email_exist.getVisibility() == View.VISIBLE) {
                    String newPhoneEmail = et_user_phone_email.getText().toString();

                    if (!TextUtils.isEmpty(newPhoneEmail)) {
                        if (FormatCheckUtil.isMobileNO(newPhoneEmail)) {
                            tv_phone_email_exist.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });


        final EditText et_password = (EditText) viewDialog.findViewById(R.id.et_password);
        final ImageView iv_password_eye = (ImageView) viewDialog.findViewById(R.id.iv_password_eye);
        iv_password_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The eye's selected state records whether the password is shown. Unselected means
                // it is hidden now, so it switches to plain text and the state is then flipped.
                if (!iv_password_eye.isSelected()) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                iv_password_eye.setSelected(!iv_password_eye.isSelected());
            }
        });
        final TextView tv_password_illegal = (TextView) viewDialog.findViewById(R.id.tv_password_illegal);

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String password = et_password.getText().toString();
                    if (!TextUtils.isEmpty(password)) {
                        // The length is measured after trimming. For example, "  abc  " trims to 3
                        // characters and is rejected, while a password of 6 to 20 characters
                        // passes.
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

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_password_illegal.getVisibility() == View.VISIBLE) {
                    String password = et_password.getText().toString();

                    if (!TextUtils.isEmpty(password)) {
                        // Hides the message as soon as the typed length falls within 6 to 20
                        // characters.
                        if (password.length() >= 6 && password.length() <= 20) {
                            tv_password_illegal.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        final EditText et_confirm_password = (EditText) viewDialog.findViewById(R.id.et_confirm_password);
        final ImageView iv_confirm_pwd_eye = (ImageView) viewDialog.findViewById(R.id.iv_confirm_pwd_eye);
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
        final TextView tv_password_error = (TextView) viewDialog.findViewById(R.id.tv_password_error);

        et_confirm_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String newPassword = et_password.getText().toString();
                    String newConfirmPwd = et_confirm_password.getText().toString();

                    // Uses exact string equality, spaces included. Two empty fields count as
                    // equal, so no mismatch error appears.
                    if (!newConfirmPwd.equals(newPassword)) {
                        tv_password_error.setVisibility(View.VISIBLE);
                    } else {
                        tv_password_error.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        et_confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_password_error.getVisibility() == View.VISIBLE) {
                    String newPassword = et_password.getText().toString();
                    String newConfirmPwd = et_confirm_password.getText().toString();

                    if (newConfirmPwd.equals(newPassword)) {
                        tv_password_error.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        final LinearLayout ll_create = (LinearLayout) viewDialog.findViewById(R.id.ll_create);
        final ImageView iv_next = (ImageView) viewDialog.findViewById(R.id.iv_next);
        // The next arrow is hidden in this dialog; the ll_create row alone submits.
        iv_next.setVisibility(View.GONE);

        final Button btnCancel = (Button) viewDialog.findViewById(R.id.btn_cancel);

        // The custom view goes into a MaterialDialog without a scroll-view wrapper. The dialog
        // reference is final so the listeners below can dismiss it.
        final com.afollestad.materialdialogs.MaterialDialog customDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(viewDialog, false)
                .show();

        customDialog.setCancelable(true);
        customDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //实现界面效果调整
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        // The dialog is 80% of the display width, so a 1080-pixel-wide display gives 864. Its
        // height follows the content.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Checks run in the order name, phone, password, confirmation, and each failure returns at
        // once. One tap therefore shows at most one new error, for the first field that fails.
        ll_create.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newName = et_user_name.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    tv_name_exist.setText(R.string.hint_input_user_name);
                    tv_name_exist.setVisibility(View.VISIBLE);
                    return;
                }
                // Uses the same 6 to 50 character range as the focus check, so both paths agree on
                // which names are valid.
                if (newName.length() < 6 || newName.length() > 50) {
                    tv_name_exist.setText(R.string.toast_username_length_error);
                    tv_name_exist.setVisibility(View.VISIBLE);
                    return;
                }
                tv_name_exist.setVisibility(View.INVISIBLE);

                String newPhoneEmail = et_user_phone_email.getText().toString();
                if (TextUtils.isEmpty(newPhoneEmail)) {
                    tv_phone_email_exist.setText(getString(R.string.toast_register_empty_account));
                    tv_phone_email_exist.setVisibility(View.VISIBLE);
                    return;
                }

                if (!FormatCheckUtil.isMobileNO(newPhoneEmail)) {
                    tv_phone_email_exist.setText(getString(R.string.user_phone_error));
                    tv_phone_email_exist.setVisibility(View.VISIBLE);
                    return;
                }
                tv_phone_email_exist.setVisibility(View.INVISIBLE);


                String password = et_password.getText().toString();
                // Repeats the trimmed 6 to 20 character password rule from the focus listener; an
                // empty password gets its own message.
                if (!TextUtils.isEmpty(password)) {
                    if (password.trim().length() >= 6 && password.trim().length() <= 20) {
                        tv_password_illegal.setVisibility(View.INVISIBLE);
                    } else {
                        tv_password_illegal.setText(R.string.reset_password_tip);
                        tv_password_illegal.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    tv_password_illegal.setText(R.string.toast_register_empty_pwd);
                    tv_password_illegal.setVisibility(View.VISIBLE);
                    return;
                }

                // 再次输入密码
                String confirmPwd = et_confirm_password.getText().toString();
                // An empty confirmation matches only an empty password, and that case has already
                // returned above.
                if (!confirmPwd.equals(password)) {
                    tv_password_error.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tv_password_error.setVisibility(View.INVISIBLE);
                }

                // All four error views are cleared before sending, so no stale message remains
                // next to values that now pass.
                tv_name_exist.setVisibility(View.INVISIBLE);
                tv_phone_email_exist.setVisibility(View.INVISIBLE);
                tv_password_illegal.setVisibility(View.INVISIBLE);
                tv_password_error.setVisibility(View.INVISIBLE);

                // paramsMap is an inherited map shared by every request in this screen. Clearing
                // it keeps keys from an earlier request, such as userId from a delete, out of this
                // one.
                paramsMap.clear();
                paramsMap.put("user.username", newName);
                paramsMap.put("user.password", password);
                paramsMap.put("user.phone", newPhoneEmail);

                // The dialog stays open while the request runs. It is closed only in the success
                // branch, so a failed add leaves the typed values in place for editing.
                APIActionOld.addUser(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // Transport failures only log a message, with no visible feedback, and the
                        // dialog stays open.
                        AppLogger.i(TAG, "onFailure called!");
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);

                        BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                        // Only a String result is inspected on failure. Any other result type
                        // falls through with no message.
                        if (!model.isSuccess()) {
                            if (model.getResult() instanceof String) {
                                String resultStr = (String) model.getResult();
                                if (TextUtils.isEmpty(resultStr)) {
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The result "login" sends the user to relogin. The three
                                    // "exist" codes put their message under the field they
                                    // concern, and any other text shows a generic server-error
                                    // toast.
                                    if ("login".equals(resultStr)) {
                                        relogin();
                                    } else if (resultStr.equals("user.add.exist")) {
                                        tv_name_exist.setText(R.string.toast_user_name_exist);
                                        tv_name_exist.setVisibility(View.VISIBLE);
                                    } else if (resultStr.equals("user.phone.exist")) {
                                        tv_phone_email_exist.setText(R.string.toast_phone_exist);
                                        tv_phone_email_exist.setVisibility(View.VISIBLE);
                                    } else if (resultStr.equals("user.email.exist")) {
                                        tv_phone_email_exist.setText(R.string.toast_email_exist);
                                        tv_phone_email_exist.setVisibility(View.VISIBLE);
                                    } else {
                                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            // After a successful add the dialog closes and the whole list is
                            // fetched again, so the new user appears in sorted position.
                            customDialog.dismiss();
                            getAllSubusers();

                            Toast.makeText(mContext, getString(R.string.add_user_success), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                    }

                });

            }
        });
    }

    /**
     * Shows a confirmation dialog with the user's name. Pressing delete sends a delete request
     * keyed by the user's id and, on success, closes the dialog and reloads the list.
     */
    public void deleteUser(final UserSortModel userSortModel) {
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_user, null);

        final TextView tv_user_name = (TextView) viewDialog.findViewById(R.id.tv_user_name);
        tv_user_name.setText(userSortModel.getUserName());

        final Button btnDelete = (Button) viewDialog.findViewById(R.id.btn_delete);
        final Button btnCancel = (Button) viewDialog.findViewById(R.id.btn_cancel);

        final com.afollestad.materialdialogs.MaterialDialog customDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(viewDialog, false)
                .show();

        customDialog.setCancelable(true);
        customDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //实现界面效果调整
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paramsMap.clear();
                // The request takes the numeric id as a string under the key userId; the map is
                // cleared first so no fields from the add form go along.
                paramsMap.put("userId", String.valueOf(userSortModel.getUserId()));

                APIActionOld.deleteUser(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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

                        BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                        if (!model.isSuccess()) {
                            if (model.getResult() instanceof String) {
                                String resultStr = (String) model.getResult();
                                if (TextUtils.isEmpty(resultStr)) {
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    // "login" triggers relogin. Any other non-empty failure code
                                    // shows the delete-failed toast and leaves the dialog open so
                                    // the user can retry or cancel.
                                    if ("login".equals(resultStr)) {
                                        relogin();
                                    } else {
                                        Toast.makeText(mContext, getString(R.string.user_delete_failed), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            // A successful delete closes the dialog and refetches, so the removed
                            // row disappears from the list.
                            customDialog.dismiss();
                            getAllSubusers();

                            Toast.makeText(mContext, getString(R.string.user_delete_success), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                    }

                });

            }
        });
    }

    /**
     * Fetches every sub-user and rebuilds the displayed list. onRequestBefore calls addLoad, and
     * each of onFailure, onSuccess and onError calls removeLoad. That pairing is what takes the
     * loading indicator away on every outcome.
     */
    public void getAllSubusers() {

        paramsMap.clear();
        APIActionOld.getAllSubusers(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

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

                // removeLoad runs before parsing, so the loading indicator is removed even when
                // the response turns out to be a failure.
                removeLoad();
                // The body is parsed twice: first into the generic model for its success flag,
                // then, on success, into UserListModelOld for its rows.
                BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!model.isSuccess()) {
                    if (model.getResult() instanceof String) {
                        String resultStr = (String) model.getResult();
                        if (TextUtils.isEmpty(resultStr)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(resultStr)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    UserListModelOld userListModel = JsonUtils.fromJson(result, UserListModelOld.class);
                    if (userListModel != null) {
                        List<UserBean> userList = userListModel.getRows();
                        if (userList.size() > 0) {
                            nullTip.setVisibility(View.GONE);
                            ll_data.setVisibility(View.VISIBLE);

                            // The list is cleared and refilled in place, because it is the same
                            // object the adapter was built with and the one filterData reads.
                            userSortList.clear();
                            userSortList.addAll(filledData(userList));

                            // 根据a-z进行排序源数据
                            Collections.sort(userSortList, new StringComparator());
                            // Collections.sort is stable, so users that PinyinComparator treats as
                            // equal keep the order StringComparator gave them on the line before.
                            Collections.sort(userSortList, new PinyinComparator());

                            // Rows filed under "#" are split from the lettered rows so they can be
                            // moved to the end below, wherever PinyinComparator placed them.
                            List<UserSortModel> letterList = new ArrayList<>();
                            List<UserSortModel> digitList = new ArrayList<>();
                            for (UserSortModel sortModel : userSortList) {
                                if (sortModel.getSortLetters().equals("#")) {
                                    digitList.add(sortModel);
                                } else {
                                    letterList.add(sortModel);
                                }
                            }
                            // The "#" group is re-sorted by StringComparator alone, which replaces
                            // its pinyin order with the string order.
                            Collections.sort(digitList, new StringComparator());

                            userSortList.clear();
                            userSortList.addAll(letterList);
                            // The final order is every lettered row first, then every "#" row. For
                            // example, rows filed under A, Z and # end up as A, Z, #.
                            userSortList.addAll(digitList);

                            // Only notifyDataSetChanged refreshes the view here, which relies on
                            // the adapter reading from userSortList.
                            sortAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result hides the list area and shows the empty-state tip
                            // instead.
                            ll_data.setVisibility(View.GONE);
                            nullTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A response flagged as successful that cannot be parsed into the list
                        // model is reported as a server error.
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");

                removeLoad();
            }

        });
    }

    /**
     * Shows a read-only card with the user's name and phone, which may be the "---" placeholder
     * from filledData. Its delete button closes this card before deleteUser opens the
     * confirmation, so the two dialogs are never shown together.
     */
    public void getUserDetail(final UserSortModel userSortModel) {
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_user_detail, null);

        TextView tv_user_name = (TextView) viewDialog.findViewById(R.id.tv_user_name);
        tv_user_name.setText(userSortModel.getUserName());
        TextView tv_user_phone = (TextView) viewDialog.findViewById(R.id.tv_user_phone);
        tv_user_phone.setText(userSortModel.getPhone());

        final Button btnDelete = (Button) viewDialog.findViewById(R.id.btn_delete);
        final Button btnCancel = (Button) viewDialog.findViewById(R.id.btn_cancel);

        final com.afollestad.materialdialogs.MaterialDialog customDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(viewDialog, false).show();

        customDialog.setCancelable(true);
        customDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //实现界面效果调整
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(params);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                deleteUser(userSortModel);
            }
        });
    }

    /**
     * Every row tap opens the detail card first; deletion is reached only from there.
     */
    @Override
    public void onItemClick(UserSortModel userSortModel) {
        getUserDetail(userSortModel);
    }
}
