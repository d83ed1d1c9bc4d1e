/*
 * Shows the organization tree fetched from the server as a list and returns the tapped
 * organization to the caller. onCreate binds the views, and initView wires mAdapter to mLinkedList
 * and sets the click handler. queryOrganizationTree then requests the tree. Its success callback
 * flattens the nested response with getDept, passes the flat list to TreeBuilder.build and refills
 * mLinkedList. A tap ends the activity with RESULT_OK and the node's id and name as extras.
 */
package com.torritro.f.ch.assets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivitySelectOrganizationBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.OrganizationTreeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.GroupItem;
import unnamed.GroupNode;
import unnamed.TreeAdapter;
import unnamed.TreeBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class OrganizationTreeActivity extends BaseActivity {

    NavigationBar nav_bar;

    ListView lv_data;


    private TreeAdapter mAdapter;

    /**
     * Rows shown by mAdapter. The adapter is given this instance once, so every update refills it
     * in place and never replaces it.
     */
    private LinkedList<GroupNode> mLinkedList = new LinkedList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectOrganizationBinding mBinding = DataBindingUtil.setContentView(OrganizationTreeActivity.this, R.layout.activity_select_organization);
        this.nav_bar = mBinding.navBar;
        this.lv_data = mBinding.lvData;
        // initView must run before the request, because the success callback fills mLinkedList and
        // notifies mAdapter, and initView creates that adapter.
        initView();
        queryOrganizationTree();
    }

    private void initView() {

        nav_bar.setTitleString(getString(R.string.select_organization));

        mAdapter = new TreeAdapter(mContext, mLinkedList, false);
        lv_data.setAdapter(mAdapter);

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes mLinkedList directly, so the adapter's row order must match the
                // order of that list.
                GroupNode item = mLinkedList.get(position);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Only the node's id and name leave this screen, so a caller must read these exact
                // keys from the result Intent.
                bundle.putInt("organizationId", item.getId());
                bundle.putString("organizationName", item.getName());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 查询树形机构
     */
    public void queryOrganizationTree() {
        // Clears the inherited paramsMap so entries left from an earlier request are not sent;
        // this request adds no parameters of its own.
        paramsMap.clear();
        APIAction.queryOrganizationTree(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                // The body is parsed twice: first as BaseResponse to read code and message, and
                // only when code is 0 as the typed tree response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    OrganizationTreeResponse organizationTreeResponse = JsonUtils.fromJson(result, OrganizationTreeResponse.class);
                    List<OrganizationTreeResponse.DataBean> dept = organizationTreeResponse.getData();
                    // A null or empty data list leaves the current rows untouched instead of
                    // clearing them.
                    if (dept != null && dept.size() > 0) {
                        // Cleared before refilling so that a repeated query does not duplicate
                        // rows.
                        mLinkedList.clear();
                        List<GroupNode> list = new ArrayList<>();
                        for (OrganizationTreeResponse.DataBean dataBean : dept) {
                            GroupNode groupNode = new GroupItem(dataBean.getId(), dataBean.getParentId(), dataBean.getTitle());
                            list.add(groupNode);

                            // getDept appends every descendant right after its top-level node,
                            // giving a depth-first flat list; for A with children B (which has
                            // child C) and D, the list is A, B, C, D.
                            getDept(list, dataBean);
                        }
                        // The rows come from TreeBuilder.build over the flat list, not from the
                        // flat list itself.
                        mLinkedList.addAll(TreeBuilder.build(list));

                        mAdapter.notifyDataSetChanged();
                        mAdapter.refresh();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

                // A 401 status sends the user to log in again; other errors are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * 递归查询树形机构
     */
    private void getDept(List<GroupNode> list, OrganizationTreeResponse.DataBean dataBean) {

        // Recursion stops at a node whose children list is null or empty. Each child is added
        // before its own subtree, which keeps a parent ahead of all its descendants.
        List<OrganizationTreeResponse.DataBean> children = dataBean.getChildren();
        if (children != null && children.size() > 0) {

            for (OrganizationTreeResponse.DataBean bean : children) {
                list.add(new GroupItem(bean.getId(), bean.getParentId(), bean.getTitle()));
                getDept(list, bean);
            }
        }
    }
}
