/*
 * Shows the user's video groups as a tree list and lets them add, rename and delete groups through
 * server calls. When started with a true "select" extra, tapping a row returns that group's id and
 * name to the caller. onCreate binds the views, reads the flag, then calls initView and
 * queryGroupTree. queryGroupTree fetches the nested group list, flattens it depth-first into
 * GroupItem nodes, passes them to TreeBuilder.build and refills mLinkedList, which the TreeAdapter
 * and every click handler index by row position. Adding and renaming reload the whole tree on
 * success, while deleting removes the node from the local list.
 */
package com.torritro.f.ch.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivitySelectOrganizationBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.VideoGroupListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.GroupItem;
import unnamed.GroupNode;
import unnamed.TreeAdapter;
import unnamed.TreeBuilder;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class GroupTreeActivity extends BaseActivity {
    /**
     * Assigned from the data binding in onCreate before initView configures it.
     */
    NavigationBar nav_bar;
    ListView lv_data;
    /**
     * Stays false unless the launching intent carries a "select" extra set to true; it decides
     * whether row taps return a result.
     */
    private boolean select;


    /**
     * Created in initView over mLinkedList, so it must exist before any query response arrives.
     */
    private TreeAdapter mAdapter;
    /**
     * Row positions in the adapter match indexes here, which is why handlers call
     * mLinkedList.get(position). queryGroupTree clears and refills it, and deleteVideoGroup
     * removes single nodes.
     */
    private LinkedList<GroupNode> mLinkedList = new LinkedList<>();

    /**
     * parentId is 0 when opened from the navigation bar and the tapped row's id when opened from a
     * row. autoDismiss(false) keeps the dialog open when a check below fails, so the user can
     * correct the name; it closes only on valid input or cancel.
     */
    private void addGroupDialog(final int parentId) {
        new MaterialDialog.Builder(mContext)
                .title("添加分组")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 50)
                .input("请输入分组名称", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String name = input.toString();
                        // Emoji are rejected before the other checks, so a name with emoji reports
                        // only the emoji message.
                        if (ContainsEmojiEditText.containsEmoji(name)) {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A whitespace-only name such as "   " trims to "" and is rejected like an
                        // empty one.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
                            Toast.makeText(mContext, "请输入分组名称！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The length is counted in UTF-16 chars, so it repeats the dialog's
                        // inputRange limit of 50 in code.
                        if (name.length() > 50) {
                            Toast.makeText(mContext, "分组名称不能超过50字符！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog.dismiss();
                        addVideoGroup(name, parentId);

                    }
                }).positiveText(R.string.done).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                // Needed because autoDismiss(false) stops the button from closing the dialog by
                // itself.
                dialog.cancel();
            }
        }).autoDismiss(false).show();
    }

    private void initView() {
        nav_bar.setTitleString("分组");
        nav_bar.setBtnRight(R.drawable.ic_add_normal);
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parent id 0 adds a top-level group.
                addGroupDialog(0);
            }
        });

        mAdapter = new TreeAdapter(mContext, mLinkedList, false);
        mAdapter.setOnGroupActionListener(new TreeAdapter.GroupActionListener() {
            @Override
            public void onAddClick(View view, int position) {
                // The tapped node's id becomes the parentId, so the new group is created as its
                // child.
                addGroupDialog(mLinkedList.get(position).getId());
            }

            @Override
            public void onDeleteClick(View view, final int position) {
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("确认要删除该分组吗？")
                        .positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The node is looked up by position only when the user confirms, then
                        // passed to the delete request.
                        deleteVideoGroup(mLinkedList.get(position));
                    }
                }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onEditClick(View view, int position) {
                editGroupDialog(mLinkedList.get(position));
            }
        });
        lv_data.setAdapter(mAdapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside select mode a row tap does nothing, and the add, edit and delete actions
                // come only from the adapter's listener.
                if (select) {
                    GroupNode item = mLinkedList.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupId", item.getId());
                    bundle.putString("groupName", item.getName());
                    intent.putExtras(bundle);

                    // The caller reads the result from the "groupId" and "groupName" extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Same validation as addGroupDialog, but the input starts with the group's current name and
     * the valid result is sent with the group's id instead of a parent id.
     */
    private void editGroupDialog(final GroupNode groupNode) {
        new MaterialDialog.Builder(mContext)
                .title("修改分组")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 50)
                .input("请输入分组名称", groupNode.getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String name = input.toString();
                        if (ContainsEmojiEditText.containsEmoji(name)) {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
                            Toast.makeText(mContext, "请输入分组名称！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (name.length() > 50) {
                            Toast.makeText(mContext, "分组名称不能超过50字符！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog.dismiss();
                        editVideoGroup(name, groupNode.getId());

                    }
                }).positiveText(R.string.done).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.cancel();
            }
        }).autoDismiss(false).show();
    }


    /**
     * paramsMap is shared with the other requests, so it is cleared first to keep keys from an
     * earlier call out of this one. Both values go as strings, e.g. parentId 0 becomes "0".
     */
    public void addVideoGroup(String name, int id) {
        paramsMap.clear();
        paramsMap.put("groupName", name);
        paramsMap.put("parentId", String.valueOf(id));
        APIAction.addVideoGroup(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 triggers relogin; other error codes just log and hide the loading
                // indicator.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code means the server rejected the request, so its message is shown.
                // On code 0 the loading indicator is not removed here; the follow-up
                // queryGroupTree request removes it when it finishes.
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The whole tree is reloaded rather than inserting the new node locally, so it
                    // appears under its parent in server order.
                    queryGroupTree();


                }
            }
        });
    }


    /**
     * Takes the node object itself rather than an id, because on success the same object is
     * removed from mLinkedList.
     */
    public void deleteVideoGroup(final GroupNode GroupNode) {
        // The id is sent as a query-style string instead of through paramsMap, e.g. id 12 gives
        // "pk=12".
        String param = "pk=" + GroupNode.getId();
        APIAction.deleteVideoGroup(mContext, mOkHttpHelper, param, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Removed before the code check, so the indicator goes away on both branches.
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Removes the node from the local list without querying the server again.
                    mLinkedList.remove(GroupNode);
                    mAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Unlike addVideoGroup, the group is identified by the "id" key, and no parent is sent, so
     * only the name changes.
     */
    public void editVideoGroup(String name, int id) {
        paramsMap.clear();
        paramsMap.put("groupName", name);
        // Like addVideoGroup, success triggers a full reload, which also clears the loading
        // indicator.
        paramsMap.put("id", String.valueOf(id));
        APIAction.editVideoGroup(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    queryGroupTree();


                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views are copied into fields because initView and the callbacks use
        // nav_bar and lv_data directly.
        ActivitySelectOrganizationBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_select_organization);
        nav_bar = binding.navBar;
        lv_data = binding.lvData;

        Bundle extras = getIntent().getExtras();
        // The containsKey check keeps select at its default false when the extra is absent.
        if (extras != null && extras.containsKey("select")) {
            select = extras.getBoolean("select");
        }

        // initView must run first, since queryGroupTree's response calls methods on mAdapter.
        initView();
        queryGroupTree();
    }


    // Flattens the child groups of the given group recursively into the list
    private void getDept(List<GroupNode> groupNodeList, VideoGroupListResponse.DataDTO videoListDTO) {
        // Walks the tree depth-first and adds each child before its own descendants. E.g. for A
        // with children B (which has child D) and C, the caller adds A, and this adds B, D, then
        // C, giving A, B, D, C.
        List<VideoGroupListResponse.DataDTO> childList = videoListDTO.getChildList();
        if (childList != null && childList.size() > 0) {

            for (VideoGroupListResponse.DataDTO item : childList) {
                groupNodeList.add(new GroupItem
                        (item.getId().intValue(), item.getParentId().intValue(),
                                item.getGroupName()
                        ));
                // Recurses into the child just added, so grandchildren follow their parent in the
                // list.
                getDept(groupNodeList, item);
            }
        }
    }


    public void queryGroupTree() {
        // The group list request sends no parameters, but the map is still cleared because other
        // requests may have left keys in it.
        paramsMap.clear();
        APIAction.getVideoGroupList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Removed before parsing, so both the error and success branches end with the
                // indicator hidden.
                removeLoad();
                BaseResponse resultBean = JsonUtils.fromJson(result, BaseResponse.class);
                if (resultBean.getCode() != 0) {

                    Toast.makeText(mContext, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The same JSON is parsed twice: first as BaseResponse to check the code, then
                    // as the typed list response.
                    VideoGroupListResponse groupListResponse = JsonUtils.fromJson(result, VideoGroupListResponse.class);
                    List<VideoGroupListResponse.DataDTO> data = groupListResponse.getData();
                    // When data is null or empty, the list is not cleared, so the rows already
                    // shown stay as they were.
                    if (data != null && data.size() > 0) {
                        // Cleared right before the refill so a reload after add or edit does not
                        // duplicate rows.
                        mLinkedList.clear();
                        List<GroupNode> itemList = new ArrayList<>();
                        for (VideoGroupListResponse.DataDTO item : data
                        ) {
                            // Each top-level group is added first, and getDept then appends its
                            // whole subtree after it.
                            itemList.add(new GroupItem
                                    (item.getId().intValue(), item.getParentId().intValue(),
                                            item.getGroupName()
                                    ));
                            getDept(itemList, item);

                        }
                        // The flat list goes to TreeBuilder.build, and its result replaces the
                        // contents of the shared list.
                        mLinkedList.addAll(TreeBuilder.build(itemList));
                        // The adapter is notified after the list is refilled, and refresh is then
                        // called on it.
                        mAdapter.notifyDataSetChanged();
                        mAdapter.refresh();
                    }
                }
            }
        });
    }
}
