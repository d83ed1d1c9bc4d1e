/*
 * Lets the user pick devices for a project, page by page, filtered by a scene type chosen from a
 * popup and by an optional name, then submits the chosen device ids. onCreate reads the project id
 * and scene list from the intent, and initView wires the search field, list, popup and save
 * button. onQuery fetches a page, appends it to arrays and re-marks beans whose id is already in
 * selectDeviceList, which collects selections across pages and searches. Save calls
 * insertDeviceOfProject, which posts a "project_modify" event and finishes with RESULT_OK when the
 * server code is 0. Both requests clear and refill the inherited paramsObjectMap.
 */
package com.torritro.f.ch.iot.project.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityProjectDeviceListBinding;
import com.torritro.f.ch.network.newModel.BackupDeviceListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceBeanNew;
import com.torritro.f.ch.network.newModel.ScenesTypeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import androidx.databinding.DataBindingUtil;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

public class ProjectSelectDeviceListActivity extends BaseActivity {

    NavigationBar nav_bar;
    TextView tv_select_scene;
    ClearableEditText et_query;
    AppCompatTextView nullTip;
    XListView mListView;
    ImageView iv_search;
    /**
     * Holds the next page to request: reset to 1 on refresh and incremented only after a page that
     * is not the last arrives.
     */
    public int page = 1;// 页数
    private int pageSize = 10;

    private CommonAdapter<DeviceBeanNew> commonAdapter;
    /**
     * Rows shown by the adapter; only cleared or appended to in place and never reassigned after
     * construction.
     */
    private List<DeviceBeanNew> arrays = new ArrayList<DeviceBeanNew>();
    /**
     * Selections survive new searches and refreshes and are cleared only when a different scene
     * type is picked; entries are matched by getId because each response brings new bean objects.
     */
    private List<DeviceBeanNew> selectDeviceList = new ArrayList<DeviceBeanNew>();
    private List<ScenesTypeResponse.DataBean> scenesList = new ArrayList<>();
    /**
     * Labels in the same order as scenesList, so a popup position indexes scenesList directly.
     */
    private List<String> sceneStrList = new ArrayList<String>();
    Button btn_save;
    private int projectId;
    /**
     * Data value of the current scene, sent as "typeScenes" with both the list query and the
     * insert request.
     */
    private int sceneType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProjectDeviceListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_project_device_list);
        nav_bar = binding.navBar;
        tv_select_scene = binding.tvSelectScene;
        et_query = binding.etQuery;
        nullTip = binding.nullTip;
        mListView = binding.lvDevice;
        iv_search = binding.ivSearch;
        btn_save = binding.btnSave;

        // Falls back to 0 when the extra is absent.
        projectId = getIntent().getIntExtra("projectId", 0);
        // The extra must be present and non-empty: the loop below iterates it and initView reads
        // index 0.
        scenesList = (List<ScenesTypeResponse.DataBean>) getIntent().getSerializableExtra("scenesList");
        for (ScenesTypeResponse.DataBean bean : scenesList) {
            sceneStrList.add(bean.getLabel());
        }
        // Runs after sceneStrList is filled because the popup adapter is built from it.
        initView();
    }


    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(ProjectSelectDeviceListActivity activity) {
        activity.hintKbTwo();
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and a focused view with a window token
        // exists; HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initView() {
        nav_bar.setTitleString(getString(R.string.select_device));
        // The first scene is the default until the user picks another from the popup.
        sceneType = scenesList.get(0).getDataValue();
        tv_select_scene.setText(scenesList.get(0).getLabel());
        tv_select_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popWindow is assigned later in initView, but a click can only happen after that,
                // so it is set by then.
                getPopWindow(ProjectSelectDeviceListActivity.this).show(v);
            }
        });
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, search, go, send or an Enter key-down each start a fresh search from page
                // 1.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onQuery(true);
                    hideKeyboard(ProjectSelectDeviceListActivity.this);
                }
                // Returns true for every action, so the editor consumes even the actions not
                // matched above.
                return true;
            }
        });
        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // Emptying the field reruns the unfiltered query at once; non-empty edits wait for
                // an editor action or the search icon.
                if (TextUtils.isEmpty(name)) {
                    onQuery(true);
                }
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });

        // Pull-to-refresh stays off, and load-more stays off until onQuery receives a page that is
        // not the last.
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        commonAdapter = new CommonAdapter<DeviceBeanNew>(mContext, R.layout.item_assets_select_device, arrays) {
            @Override
            public void convert(ViewHolder holder, final DeviceBeanNew deviceBeanNew) {
                holder.setText(R.id.tv_name, deviceBeanNew.getDeviceName());
                holder.setText(R.id.tv_guid, deviceBeanNew.getDeviceGuid());
                holder.setChecked(R.id.cb_check, deviceBeanNew.isSelect());
                holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag and the checkbox, then removes the first entry with the
                        // same id from the selection (scanning by id because the stored object may
                        // differ) or appends this bean.
                        deviceBeanNew.setSelect(!deviceBeanNew.isSelect());
                        holder.setChecked(R.id.cb_check,deviceBeanNew.isSelect());
                        if (!deviceBeanNew.isSelect()) {
                            for (int i = 0; i < getSelectDeviceList(ProjectSelectDeviceListActivity.this).size(); i++) {
                                DeviceBeanNew b = getSelectDeviceList(ProjectSelectDeviceListActivity.this).get(i);
                                if (b.getId() == deviceBeanNew.getId()) {
                                    getSelectDeviceList(ProjectSelectDeviceListActivity.this).remove(b);
                                    break;
                                }
                            }
                        } else {
                            getSelectDeviceList(ProjectSelectDeviceListActivity.this).add(deviceBeanNew);
                        }
                    }
                });
                // Tapping the name toggles the selection exactly as tapping the checkbox does.
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deviceBeanNew.setSelect(!deviceBeanNew.isSelect());
                        holder.setChecked(R.id.cb_check,deviceBeanNew.isSelect());
                        if (!deviceBeanNew.isSelect()) {
                            for (int i = 0; i < getSelectDeviceList(ProjectSelectDeviceListActivity.this).size(); i++) {
                                DeviceBeanNew b = getSelectDeviceList(ProjectSelectDeviceListActivity.this).get(i);
                                if (b.getId() == deviceBeanNew.getId()) {
                                    getSelectDeviceList(ProjectSelectDeviceListActivity.this).remove(b);
                                    break;
                                }
                            }
                        } else {
                            getSelectDeviceList(ProjectSelectDeviceListActivity.this).add(deviceBeanNew);
                        }
                    }
                });
            }
        };
        mListView.setAdapter(commonAdapter);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one device must be selected; otherwise a toast is shown and nothing is
                // sent.
                if (getSelectDeviceList(ProjectSelectDeviceListActivity.this).size() < 1) {
                    Toast.makeText(mContext, R.string.toast_select_device, Toast.LENGTH_SHORT).show();
                    return;
                }
                insertDeviceOfProject();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item3, sceneStrList);
        // Width and maximum height are given in dp and converted to pixels.
        popWindow = QMUIPopups.listPopup(mContext, DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 400),
                adapter, (parent, v, position, id) -> {
                    getPopWindow(ProjectSelectDeviceListActivity.this).dismiss();
                    // The position maps into scenesList because sceneStrList was built in the same
                    // order.
                    ScenesTypeResponse.DataBean bean = getScenesList(ProjectSelectDeviceListActivity.this).get(position);
                    int type = bean.getDataValue();
                    // Reselecting the current scene does nothing; a new scene drops all
                    // selections, since they belong to the old type, and reloads from page 1.
                    if (type != getSceneType(ProjectSelectDeviceListActivity.this)) {
                        getSelectDeviceList(ProjectSelectDeviceListActivity.this).clear();
                        setSceneType(ProjectSelectDeviceListActivity.this, type);
                        tv_select_scene.setText(bean.getLabel());
                        onQuery(true);
                    }
                });
        popWindow.animStyle(QMUIPopup.ANIM_GROW_FROM_RIGHT);
        popWindow.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        // Non-focusable, so the popup does not take focus from the window.
        popWindow.setFocusable(false);
        popWindow.shadowElevation(30, 0.25f);
    }

    public void insertDeviceOfProject() {
        // Cleared so the paging and name keys left by onQuery are not sent with the insert.
        paramsObjectMap.clear();
        paramsObjectMap.put("projectId", projectId);
        List<Integer> deviceIds = new ArrayList<>();
        // Ids are sent in the order the devices were selected.
        for (DeviceBeanNew deviceBeanNew : selectDeviceList) {
            deviceIds.add(deviceBeanNew.getId());
        }
        paramsObjectMap.put("deviceIds", deviceIds);
        paramsObjectMap.put("typeScenes", sceneType);
        APIAction.insertDeviceOfProject(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                // The server message is toasted whether or not the code reports success.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() != 0) {
                    return;
                }
                // Only code 0 notifies listeners, returns RESULT_OK and closes the screen.
                EventBus.getDefault().post(EventKeys.create("project_modify"));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                // An HTTP 401 triggers a new login.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Resets paging, hides the empty tip and disables load-more until the result decides
            // whether more pages exist.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Uses the current page, which the last successful response already advanced.
            onQuery(false);
        }
    };

    public void onQuery(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Captured once so the callback compares against the text that was actually sent.
        final String name = et_query.getText().toString();
        paramsObjectMap.clear();

        paramsObjectMap.put("pageSize", pageSize);
        // "start" carries the 1-based page counter, for example 2 for the second page.
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("typeScenes", sceneType);

        if (!TextUtils.isEmpty(name)) {
            paramsObjectMap.put("deviceName", name);
        }

        APIAction.assignDeviceOfProject(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading overlay appears only for an unfiltered refresh; name searches and
                // load-more requests run without it.
                if (refresh && TextUtils.isEmpty(name)) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both indicators are stopped whichever gesture started the request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // Parsed first as the generic envelope to check the code, then again as the full
                // list response.
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast toast = Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                BackupDeviceListResponse backupResponse = JsonUtils.fromJson(s, BackupDeviceListResponse.class);
                List<DeviceBeanNew> list = backupResponse.getData().getList();
                // A null list on refresh empties the screen and shows the tip; a null list while
                // loading more leaves the shown rows as they are.
                if (list != null) {
                    if (refresh) {
                        arrays.clear();
                    }
                    // Marks beans whose id is already selected, so checkboxes stay right after
                    // searching or paging.
                    for (DeviceBeanNew bean : list) {
                        for (DeviceBeanNew b : getSelectDeviceList(ProjectSelectDeviceListActivity.this)) {
                            if (b.getId() == bean.getId()) {
                                bean.setSelect(true);
                                break;
                            }
                        }
                    }
                    arrays.addAll(list);
                    commonAdapter.notifyDataSetChanged();
                    // The empty tip shows only when no rows at all are displayed after the merge.
                    showNull(arrays.size() == 0 ? true : false);
                    // Example: a refresh gets page 1 and it is not the last, so load-more is
                    // enabled and page becomes 2; the next onLoadMore sends start=2.
                    if (backupResponse.getData().isIsLastPage()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        page++;
                    }
                } else if (refresh) {
                    arrays.clear();
                    commonAdapter.notifyDataSetChanged();
                    mListView.setPullLoadEnable(false);
                    showNull(true);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // As for the insert request, an HTTP 401 leads to a new login.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * GONE rather than INVISIBLE, so the hidden tip takes no layout space.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


    /**
     * Built in initView; null before that runs.
     */
    private QMUIPopup popWindow;

    /**
     * Static accessors return the live fields, not copies, so changes made through them act on the
     * activity's own state.
     */
    public static QMUIPopup getPopWindow(ProjectSelectDeviceListActivity activity) {
        return activity.popWindow;
    }


    public static int getSceneType(ProjectSelectDeviceListActivity activity) {
        return activity.sceneType;
    }

    public static void setSceneType(ProjectSelectDeviceListActivity activity, int type) {
        activity.sceneType = type;
    }

    /**
     * Callers that add or remove items change what insertDeviceOfProject will send.
     */
    public static List<DeviceBeanNew> getSelectDeviceList(ProjectSelectDeviceListActivity activity) {
        return activity.selectDeviceList;
    }

    public static CommonAdapter getCommonAdapter(ProjectSelectDeviceListActivity activity) {
        return activity.commonAdapter;
    }

    public static List<DeviceBeanNew> getArrays(ProjectSelectDeviceListActivity activity) {
        return activity.arrays;
    }

    public static List<ScenesTypeResponse.DataBean> getScenesList(ProjectSelectDeviceListActivity activity) {
        return activity.scenesList;
    }
}
