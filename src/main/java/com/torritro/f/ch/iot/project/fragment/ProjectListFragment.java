/*
 * Shows a searchable, pull-to-refresh and paged list of projects, and lets the user add a new
 * project through an input dialog. onQuery is the single loading path: search input, the refresh
 * and load-more gestures, event-bus notices and a successful insert all call it. It fills the
 * shared arrays list that the adapter displays and moves the page counter forward only while the
 * server reports more pages. A pullHeader value of true restarts at page 1 and replaces the list,
 * while false appends the next page. Tapping a row opens the project detail screen with that row's
 * record.
 */
package com.torritro.f.ch.iot.project.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.iot.project.activity.ProjectDetailActivityNew;
import com.torritro.f.ch.iot.project.adapter.ProjectListAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ProjectListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.fragment.ListFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.afollestad.materialdialogs.DialogAction;
import unnamed.EventKeys;
import org.greenrobot.eventbus.Subscribe;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import org.greenrobot.eventbus.EventBus;

public class ProjectListFragment extends ListFragment implements AdapterView.OnItemClickListener {

    private List<ProjectListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    private TextView tv_new_version, tv_old_version;
    private View v_new_version, v_old_version;
    private EditText etQuery;
    private ImageView iv_menu, iv_customer_service, iv_add;

    /**
     * Factory that takes no arguments and returns a fresh fragment.
     */
    public static ProjectListFragment getInstance() {
        ProjectListFragment fragment = new ProjectListFragment();
        return fragment;
    }

    @Override
    public void initAdapterURL() {
        // The adapter is built over the same arrays list that onQuery fills, so
        // notifyDataSetChanged is enough to show new results.
        mListAdapter = new ProjectListAdapter(getActivity(), arrays);
    }

    public ProjectListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for event-bus messages for the fragment's whole lifetime; it is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the list view first; at the end of this method it is added into
        // this layout's container.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.fragment_my_project, null);
        tv_new_version = contentView.findViewById(R.id.tv_new_version);
        // Styles the two tabs so the current one is white with its indicator visible, and the
        // other is grey with its indicator hidden.
        tv_new_version.setTextColor(getResources().getColor(R.color.white));
        v_new_version = contentView.findViewById(R.id.v_new_version);
        v_new_version.setVisibility(View.VISIBLE);

        v_old_version = contentView.findViewById(R.id.v_old_version);
        v_old_version.setVisibility(View.INVISIBLE);

        tv_old_version = contentView.findViewById(R.id.tv_old_version);
        tv_old_version.setTextColor(getResources().getColor(R.color.lightgray));
        tv_old_version.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
        tv_old_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the other tab sets the current index to 0, then starts
                // MainActivityOld and finishes the current activity.
                ApplicationEx.getInstance().setCurrentIndex(0);
                IntentUtil.startActivityAndFinish(getActivity(), MainActivityOld.class);
            }
        });

        nullTip.setText(R.string.tv_no_data);

        LinearLayout llQuery = (LinearLayout) contentView.findViewById(R.id.ll_query);
        Button btnQuery = (Button) contentView.findViewById(R.id.btn_query);
        etQuery = (EditText) contentView.findViewById(R.id.et_query);
        etQuery.setHint(getResources().getString(R.string.e_query_tip));
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of the send, done, search or go actions, or an Enter key press, runs a fresh
                // search from page 1 with the typed text and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    onQuery(true);
                    hideKeyboard();
                    return true;
                }
                return true;
            }
        });
        etQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box reloads the full, unfiltered list from page 1 without
                // needing an explicit search.
                if (TextUtils.isEmpty(s.toString())) {
                    onQuery(true);
                }
            }
        });
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
                hideKeyboard();
            }
        });
        llQuery.setVisibility(View.VISIBLE);

        iv_menu = contentView.findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.VISIBLE);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is looked up from the root view because it sits outside this
                // fragment's layout; nothing happens if it is absent.
                DrawerLayout drawer = contentView.getRootView().findViewById(R.id.drawer_layout);
                if (drawer != null) {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });

        iv_customer_service = contentView.findViewById(R.id.iv_customer_service);
        iv_add = contentView.findViewById(R.id.iv_add);

        iv_customer_service.setVisibility(View.VISIBLE);
        iv_customer_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-service link is opened only if the messaging app it needs is
                // installed; otherwise a long toast is shown.
                if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri contentUrl = Uri.parse("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");
                    intent.setData(contentUrl);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
            }
        });

        iv_add = contentView.findViewById(R.id.iv_add);
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog input allows at most 20 characters. autoDismiss(false) keeps it open
                // after Confirm, so invalid input can be corrected and the dialog is dismissed by
                // hand only on success.
                new MaterialDialog.Builder(mContext).title(R.string.title_project_add).content(R.string.content_input_project_name).inputRange(0, 20).input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The name is trimmed before validation, so " a " becomes "a" with length
                        // 1 and is rejected as shorter than 2 characters.
                        String content = input.toString().trim();

                        if (TextUtils.isEmpty(content) || content.length() < 2) {
                            Toast.makeText(mContext, R.string.toast_input_project_name, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Names containing emoji are refused with a toast and the dialog stays
                            // open. Otherwise the dialog closes and the insert request is sent.
                            if (!ContainsEmojiEditText.containsEmoji(content)) {
                                dialog.dismiss();
                                insertProject(content);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).positiveText(R.string.label_confirm).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                }).autoDismiss(false).show();
            }
        });

        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        // A default ColorDrawable is transparent, so the 30-pixel divider acts only as spacing
        // between rows.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);
        mListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging and hides the empty tip. Load-more is disabled until the
                // response decides whether more pages exist.
                page = 1;
                showNull(false);
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the page currently held in page, which onQuery advanced after
                // the last non-final page.
                onQuery(false);
            }
        });

        ((ViewGroup) contentView.findViewById(R.id.container)).addView(view);

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to analytics in onResume and onPause so the time on this
        // screen is recorded.
        MobclickAgent.onPageStart("项目列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("项目列表");
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        // The keyboard is hidden only when the input manager is active and a focused view with a
        // window token exists, since hiding needs that token.
        if (isOpen && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not treated as a data row, so list positions are shifted down by one:
        // position 1 maps to arrays index 0.
        if (position > 0) {
            Intent intent = new Intent(getActivity(), ProjectDetailActivityNew.class);
            // The selected record is passed to the detail screen as the "data" extra.
            intent.putExtra("data", arrays.get(position - 1));
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventKeys event) {
        // A modified or deleted project triggers a full reload from page 1 so the list matches the
        // server. The handler runs on the main thread.
        if (event.key.equals("project_modify") || event.key.equals("project_delete")) {
            onQuery(true);
        }
    }

    @Override
    public void onQuery(final boolean pullHeader) {
        if (pullHeader) {
            page = 1;
        }
        // The shared parameter map is cleared first so a name filter from an earlier search does
        // not leak into this request.
        paramsObjectMap.clear();
        // "start" carries the page number, not a row offset, and each page holds 10 items. For
        // example, after page 1 comes back with more pages to follow, page becomes 2 and the next
        // load-more sends start=2.
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("pageSize", 10);

        String projectName = etQuery.getText().toString();
        // The name filter is sent only when the box is non-empty; an empty box lists all projects.
        if (!TextUtils.isEmpty(projectName)) {
            paramsObjectMap.put("projectName", projectName);
        }

        APIAction.queryDeviceProjectInfo(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both refresh and load-more indicators are stopped on every outcome, because
                // either gesture could have started this request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // The reply is first parsed only for its code. A non-zero code shows the server
                // message and leaves the current list untouched.
                BaseResponse responseResult = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseResult.getCode() != 0) {
                    Toast.makeText(mContext, responseResult.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ProjectListResponse response = JsonUtils.fromJson(result, ProjectListResponse.class);
                    // A fresh query replaces the list only once a successful reply arrives, so a
                    // failed refresh keeps the old rows on screen.
                    if (pullHeader) {
                        arrays.clear();
                    }
                    if (response.getData() != null && response.getData().getList() != null) {
                        // The page counter advances only when more pages remain. On the last page
                        // it stays put and load-more is turned off.
                        if (response.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                        arrays.addAll(response.getData().getList());
                        showNull(arrays.size() == 0 ? true : false);
                        mListAdapter.notifyDataSetChanged();
                    } else {
                        // A reply without data or a list ends paging. The empty tip is shown only
                        // if nothing was loaded earlier.
                        mListView.setPullLoadEnable(false);
                        mListAdapter.notifyDataSetChanged();
                        showNull(arrays.size() == 0 ? true : false);
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // An HTTP 401 reply sends the user through the re-login flow.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * Creates a project with the given name, showing a loading indicator while the request runs
     * and removing it on every outcome.
     */
    private void insertProject(final String content) {
        paramsMap.clear();
        paramsMap.put("projectName", content);
        APIAction.insertProject(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether or not the insert succeeded. Only a zero
                // code reloads the list from page 1 so the new project appears.
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();

                if (response.getCode() == 0) {
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                // As in onQuery, an HTTP 401 reply triggers re-login.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

}
