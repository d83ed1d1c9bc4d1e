/*
 * Shows one project, passed in through the intent extra "data", as tabs with one tab per scene
 * type that the server returns for that project. A popup on the navigation bar offers rename,
 * delete and device selection. onCreate reads the project, initView wires the navigation bar, tabs
 * and pager around the shared fragments and fragmentTitles lists, and getScenesList fills those
 * lists and refreshes the adapter. Each popup action dismisses the popup and runs a request
 * through APIAction; a successful rename or delete posts an EventBus event, and delete also closes
 * the screen. After device selection returns RESULT_OK, the screen restarts itself with the same
 * project so the tabs are rebuilt.
 */
package com.torritro.f.ch.iot.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.coldStorage.fragment.ColdControlStorageListFragment;
import com.torritro.f.ch.coldStorage.fragment.ColdStorageListFragment;
import com.torritro.f.ch.fridge.FridgeListFragment;
import com.torritro.f.ch.iot.device.fragment.ColdChainListFragment;
import com.torritro.f.ch.main.MyFragmentPageAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ProjectListResponse;
import com.torritro.f.ch.network.newModel.ScenesTypeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventKeys;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;

public class ProjectDetailActivityNew extends BaseActivity {
    private NavigationBar mNav;
    private QMUIPopup popup;
    /**
     * Request code passed to startActivityForResult when opening device selection and matched
     * again in onActivityResult; 0xC9 is 201.
     */
    private static final int REQUEST_CODE_SELECT_DEVICE = 0xC9;
    private XTabLayout tabLayout;
    private NoScrollViewPager mViewPager;
    /**
     * Project shown on this screen, read once in onCreate; initView and every request read its
     * name or id, so it must be present in the intent.
     */
    private ProjectListResponse.DataBean.ListBean projectBean;
    /**
     * Scenes from the last project-scoped request; it is replaced by the parsed response list,
     * which may be null.
     */
    private List<ScenesTypeResponse.DataBean> scenesList = new ArrayList<>();
    /**
     * Adapter over fragments and fragmentTitles; those lists are cleared and refilled in place
     * rather than replaced, and notifyDataSetChanged is called afterwards.
     */
    private MyFragmentPageAdapter mAdapter;
    private TextView tv_no_data;
    /**
     * Parallel to fragments: the title at index i labels the fragment at index i, so every branch
     * that adds to one list also adds to the other.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /*存放所有场景数据，用于选择设备*/
    private List<ScenesTypeResponse.DataBean> allScenesList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_new);
        // The same "data" key is written by onActivityResult when this screen restarts itself.
        projectBean = (ProjectListResponse.DataBean.ListBean) getIntent().getSerializableExtra("data");
        // initView must run before getScenesList, because the response callback uses mAdapter,
        // mViewPager and tv_no_data.
        initView();
        getScenesList();
    }
    private void initView() {
        mNav=findViewById(R.id.nav_bar);
        mNav.setTitleString(projectBean.getProjectName());
        mNav.setBtnRight(R.mipmap.ic_more_white);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopup(v);
            }
        });
        tabLayout=findViewById(R.id.tabs);
        mViewPager=findViewById(R.id.viewpager);
        tv_no_data=findViewById(R.id.tv_no_data);
        // The adapter is built over still-empty lists; tabs appear only once getScenesList fills
        // them.
        mAdapter=new MyFragmentPageAdapter(getSupportFragmentManager(),fragments,fragmentTitles);
        mViewPager.setAdapter(mAdapter);
        // Ties the tab strip to the pager, so the tabs follow the adapter's pages and titles.
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Requests the scenes of this project by its projectId and, on code 0, rebuilds one tab per
     * scene.
     */
    private void getScenesList() {
        // paramsMap is shared by every request on this screen, so it is cleared first to keep keys
        // such as id or projectName from an earlier rename from being sent.
        paramsMap.clear();
        paramsMap.put("projectId", String.valueOf(projectBean.getId()));
        APIAction.getDeviceSenneByUser(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                // A 401 status sends the user back to log in.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "onSuccess,result->" + response);
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read code and message, then
                // as ScenesTypeResponse to read the scene list.
                BaseResponse taskResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (taskResponse.getCode() == 0) {
                    ScenesTypeResponse taskResponse1 = JsonUtils.fromJson(response, ScenesTypeResponse.class);
                    scenesList = taskResponse1.getData();
                    // Both lists are emptied before refilling so that a repeated call does not
                    // duplicate tabs.
                    fragments.clear();
                    fragmentTitles.clear();
                    if (scenesList != null && scenesList.size() > 0) {
                        for (ScenesTypeResponse.DataBean bean : scenesList) {
                            // Each scene is mapped by its dataCode to a list fragment, which
                            // receives the scene's dataValue and the project id; any unmatched
                            // code falls back to ColdChainListFragment, so each scene yields
                            // exactly one tab. Example: codes "FREEZER", "Cold storage" and "X"
                            // give FridgeListFragment, ColdStorageListFragment and
                            // ColdChainListFragment, with their labels in the same order.
                            if (bean.getDataCode().equals("Cold chain monitoring")) {
                                fragments.add(ColdChainListFragment.getInstance(bean.getDataValue(),projectBean.getId()));
                                fragmentTitles.add(bean.getLabel());

                            } else if (bean.getDataCode().equals("Cold storage")) {
                                fragments.add(ColdStorageListFragment.getInstance(bean.getDataValue(),projectBean.getId()));
                                fragmentTitles.add(bean.getLabel());
                            } else if (bean.getDataCode().equals("FREEZER")) {
                                fragments.add(FridgeListFragment.getInstance(bean.getDataValue(),projectBean.getId()));
                                fragmentTitles.add(bean.getLabel());
                            } else if (bean.getDataCode().equals("Cold control storage")) {
                                fragments.add(ColdControlStorageListFragment.getInstance(bean.getDataValue(),projectBean.getId()));
                                fragmentTitles.add(bean.getLabel());
                            } else {
                                fragments.add(ColdChainListFragment.getInstance(bean.getDataValue(),projectBean.getId()));
                                fragmentTitles.add(bean.getLabel());
                            }

                        }
                    }
                    // Called even when no scene was added, so that tabs from an earlier load are
                    // removed.
                    mAdapter.notifyDataSetChanged();

                    // With at least one fragment the pager is shown; otherwise the empty-state
                    // text replaces it.
                    if (fragments.size()>0){
                        tv_no_data.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                    }else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                    }

                } else {
                    // On a nonzero code the server message is shown and the existing tabs stay as
                    // they were, because the lists are cleared only inside the success branch.
                    Toast.makeText(mContext, taskResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Calls the same scenes endpoint with an empty parameter map, without projectId, and hands the
     * resulting list to the device selection screen.
     */
    private void getAllScenesList() {
        paramsMap.clear();
        APIAction.getDeviceSenneByUser(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad shows the loading indicator; the failure, error and success callbacks
                // each remove it.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                AppLogger.i(TAG, "onSuccess,result->" + response);
                removeLoad();
                BaseResponse taskResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (taskResponse.getCode() == 0) {
                    ScenesTypeResponse taskResponse1 = JsonUtils.fromJson(response, ScenesTypeResponse.class);
                    allScenesList = taskResponse1.getData();
                    // A null or empty list only shows a toast, and the selection screen is not
                    // opened.
                    if (allScenesList == null || allScenesList.size()<1) {
                        Toast.makeText(mContext,R.string.toast_no_add_device,Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(mContext, ProjectSelectDeviceListActivity.class);
                        // The scene list and the project id are passed as extras; the outcome
                        // returns to onActivityResult under REQUEST_CODE_SELECT_DEVICE.
                        intent.putExtra("scenesList", (Serializable) allScenesList);
                        intent.putExtra("projectId",projectBean.getId());
                        startActivityForResult(intent,REQUEST_CODE_SELECT_DEVICE);
                    }
                } else {
                    Toast.makeText(mContext, taskResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 修改项目名称
     *
     * @param name 新的项目名称
     */
    private void updateProject(String name) {
        // Sends the project id and the new name; the name has already been trimmed and validated
        // by the rename dialog.
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(projectBean.getId()));
        paramsMap.put("projectName", name);
        APIAction.updateProject(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse taskResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code, so the user sees both success and
                // failure text.
                Toast.makeText(mContext, taskResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (taskResponse.getCode() == 0) {
                    // On success the title is updated locally from the submitted name instead of
                    // reloading, and a project_modify event is posted.
                    mNav.setTitleString(name);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                }
            }
        });
    }

    /**
     * 删除项目
     */
    private void deleteProject() {
        // Delete sends a query-style string instead of paramsMap; for example, id 42 gives
        // "pk=42".
        String params = "pk=" + projectBean.getId();
        APIAction.deleteProject(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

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
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse taskResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, taskResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (taskResponse.getCode() == 0) {
                    // The project_delete event is posted before finish closes this screen.
                    EventBus.getDefault().post(EventKeys.create("project_delete"));
                    finish();
                }
            }
        });
    }

    /**
     * Called from the navigation bar's right button. Each call inflates a fresh menu view and
     * builds a new QMUIPopup stored in popup, which the item listeners dismiss.
     */
    public void setPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_project_action, null);

        TextView tv_edit = view.findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popup holds the instance created in this same call, because it is assigned
                // before show and the listeners can only fire after that.
                popup.dismiss();
                // The rename input is prefilled with the current name and limited to 0 to 20
                // characters. autoDismiss(false) keeps the dialog open on invalid input. The
                // trimmed text must be at least 2 characters and contain no emoji before the
                // dialog closes and updateProject runs. Example: "  a " trims to "a", length 1, so
                // a toast is shown and the dialog stays open. Because automatic dismissal is off,
                // the negative button cancels the dialog itself.
                new MaterialDialog.Builder(mContext).title(R.string.title_rename).content(R.string.content_input_project_name)
                        .inputRange(0, 20).input(projectBean.getProjectName(), projectBean.getProjectName(), new
                        MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String newName = input.toString().trim();
                                if (!TextUtils.isEmpty(newName) && newName.length() >= 2) {
                                    if (ContainsEmojiEditText.containsEmoji(newName)) {
                                        Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                    } else {
                                        dialog.dismiss();
                                        updateProject(newName);
                                    }
                                } else {
                                    Toast.makeText(mContext, R.string.toast_input_project_name, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).positiveText(R.string.label_confirm).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.cancel();
                    }
                }).autoDismiss(false).show();
            }
        });
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // deleteProject runs only from the positive button; the negative button just
                // closes the confirmation.
                new MaterialDialog.Builder(mContext).title(R.string.logger_nearby_foot_delete).content("确定要删除此项目？").
                        positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        deleteProject();
                    }
                }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        /*选择设备*/
        TextView tv_select_device = view.findViewById(R.id.tv_bind_device);
        tv_select_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // Device selection first fetches every scene, then opens the selection screen from
                // that request's callback.
                getAllScenesList();
            }
        });

        // The root view and the popup are given the same width, DensityUtil.dp2px(mContext, 150), and
        // wrap their content vertically.
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), LinearLayout
                .LayoutParams.WRAP_CONTENT));
        // The popup gets the same 150 dp width as its content view and wraps its height; it
        // prefers to open below the anchor view v.
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.view(view);
        popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        popup.show(v);
    }


    /**
     * Only RESULT_OK from device selection is handled: a new instance is started with the same
     * project under "data" and this one finishes, so onCreate and getScenesList run again and
     * rebuild the tabs. Other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode==REQUEST_CODE_SELECT_DEVICE){
                Intent intent=new Intent(mContext, ProjectDetailActivityNew.class);
                intent.putExtra("data", projectBean);
                startActivity(intent);
                finish();
            }
        }
    }
}
