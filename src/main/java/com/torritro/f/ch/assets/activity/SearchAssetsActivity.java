/*
 * Builds an asset search form from four filters and opens AssetsSearchListActivity with them. The
 * state tags are fixed, the type tags come from a dictionary request, and the organization tree
 * comes from a second request that is flattened depth-first and passed to TreeBuilder.build. Each
 * tap writes its choice into combState, combType or organizationIdSet, where -1 means no
 * restriction. The search button and the keyboard's action key both read the keyword and send all
 * four values under the keys combType, combState, combNameOrNum and organizationIdSet.
 */
package com.torritro.f.ch.assets.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.databinding.ActivitySearchAssetsBinding;
import com.torritro.f.ch.main.StateBean;
import com.torritro.f.ch.network.newModel.AssetsTypeResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.OrganizationTreeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.GroupItem;
import unnamed.GroupNode;
import unnamed.TreeAdapter;
import unnamed.TreeBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class SearchAssetsActivity extends BaseActivity {

    private static final int REQUEST_CODE_QRCODE = 1;


    ClearableEditText et_query;

    ImageView iv_back;

    TextView tv_search;

    TagFlowLayout tfl_type;

    TagFlowLayout tfl_state;

    ListView lv_data;


    /**
     * Backing lists for the two tag rows. The select flag on each StateBean decides which tag
     * getView paints as highlighted.
     */
    private List<StateBean> typeList = new ArrayList<>();
    private List<StateBean> stateList = new ArrayList<>();

    private TreeAdapter mAdapter;

    /**
     * Tree rows shown by mAdapter. Row positions in lv_data index this list directly, and the tree
     * callback refills it in place.
     */
    private LinkedList<GroupNode> mLinkedList = new LinkedList<>();

    //设备/资产类型 -1为可选全部
    private int combType = -1;
    //设备状态 -1为可选全部
    private int combState = -1;
    //设备ID(关键字)
    private String combNameOrNum = "";

    //机构树的ID
    private int organizationIdSet = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchAssetsBinding mBinding = DataBindingUtil.setContentView(SearchAssetsActivity.this, R.layout.activity_search_assets);
        this.et_query = mBinding.etQuery;
        this.iv_back = mBinding.ivBack;
        this.tv_search = mBinding.tvSearch;
        this.tfl_type = mBinding.tflType;
        this.tfl_state = mBinding.tflState;
        this.lv_data = mBinding.lvData;
        // initView runs before both requests because the tree callback refills mLinkedList and
        // notifies mAdapter, which initView sets up.
        initView();
        queryAssetsTypeDict();
        queryOrganizationTree();
    }

    private void initView() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Search button: collects the current filters and opens the result screen. No finish is
        // called, so this screen stays underneath and keeps its selections.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read at tap time, so the current text is always sent; an empty
                // field sends an empty string.
                combNameOrNum = et_query.getText().toString();

                // Holds the values from the latest taps; any filter never touched is still sent as
                // -1.
                Map<String, Object> params = new HashMap<>();
                params.put("combType", combType);
                params.put("combState", combState);
                params.put("combNameOrNum", combNameOrNum);
                params.put("organizationIdSet", organizationIdSet);
                IntentUtil.startActivity(mContext, AssetsSearchListActivity.class, params);
            }
        });


        //设备状态
        stateList.add(new StateBean(getString(R.string.logger_device_nearby_tab), -1));
        // Fixed states follow the -1 entry, with values 1 and 2. No entry starts selected, so no
        // tag is highlighted until one is tapped, even though combState already starts at -1.
        stateList.add(new StateBean(getString(R.string.logger_normal), 1));
        stateList.add(new StateBean(getString(R.string.device_state_stop_use), 2));

        // Allows at most one selected state tag, matching the single combState value.
        tfl_state.setMaxSelectCount(1);

        tfl_state.setAdapter(new TagAdapter<StateBean>(stateList) {
            @Override
            public boolean setSelected(int position, StateBean stateBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, StateBean stateBean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_state, tfl_state, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_tag);
                textView.setText(stateBean.getName());

                if (stateBean.isSelect()) {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
                return view;
            }
        });


        tfl_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                // Example: tapping position 2 sets combState to 2, marks only that StateBean as
                // selected and clears the flag on the other two.
                StateBean item = stateList.get(position);
                combState = item.getValue();

                for (int i = 0; i < stateList.size(); i++) {

                    if (position == i) {
                        stateList.get(i).setSelect(true);
                    } else {
                        stateList.get(i).setSelect(false);
                    }
                }

                // Redraws the tags so that getView re-reads each flag and repaints the background
                // and text colors.
                tfl_state.getAdapter().notifyDataChanged();
                return true;
            }
        });


        mAdapter = new TreeAdapter(mContext, mLinkedList, true);
        lv_data.setAdapter(mAdapter);

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Toggles the tapped node: tapping a node with id 12 once sets organizationIdSet
                // to 12, and tapping it again sets it back to -1.
                GroupNode item = mLinkedList.get(position);
                item.setSelected(!item.isSelected());

                if (item.isSelected()) {
                    organizationIdSet = item.getId();
                } else {
                    organizationIdSet = -1;
                }
                // selectNode receives the node and the whole list, and the notify afterwards
                // repaints the rows.
                mAdapter.selectNode(item, mLinkedList);
                mAdapter.notifyDataSetChanged();
            }
        });


        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Any of the listed IME actions, or an Enter key on ACTION_DOWN, runs the search.
                // event is null when the soft keyboard sends an action, so it is checked before
                // use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Hides the keyboard first, then builds the same four parameters as the search
                    // button.
                    hintKbTwo();
                    combNameOrNum = et_query.getText().toString();

                    Map<String, Object> params = new HashMap<>();
                    params.put("combType", combType);
                    params.put("combState", combState);
                    params.put("combNameOrNum", combNameOrNum);
                    params.put("organizationIdSet", organizationIdSet);
                    IntentUtil.startActivity(mContext, AssetsSearchListActivity.class, params);
                }
                // Returns true for every action, matching or not, so the editor's default handling
                // of the key never runs.
                return true;
            }
        });
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hintKbTwo() {
        // Does nothing unless the input method is active and a focused view with a window token
        // exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 查询资产类型字典
     */
    public void queryAssetsTypeDict() {
        // Clears the shared paramsMap, then sets dataType to ASSETS_TYPE as the only parameter,
        // which selects the assets-type dictionary.
        paramsMap.clear();
        paramsMap.put("dataType", "ASSETS_TYPE");

        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                // Two-stage parse: the code and message come from BaseResponse, and only when code
                // is 0 is the body read again as the typed dictionary.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    AssetsTypeResponse typeResponse = JsonUtils.fromJson(result, AssetsTypeResponse.class);
                    List<AssetsTypeResponse.DataBean> list = typeResponse.getData();

                    // The -1 entry goes in first, so position 0 means every type and dictionary
                    // entries start at position 1.
                    typeList.add(new StateBean(getString(R.string.logger_device_nearby_tab), -1));
                    for (AssetsTypeResponse.DataBean item : list) {
                        // The label is what the tag shows, and dataValue becomes combType when the
                        // tag is tapped.
                        StateBean stateBean = new StateBean(item.getLabel(), item.getDataValue());
                        typeList.add(stateBean);
                    }


                    // The type row gets its limit, adapter and click listener only here, after a
                    // successful response. Until then no type tag exists and combType stays -1.
                    tfl_type.setMaxSelectCount(1);

                    tfl_type.setAdapter(new TagAdapter<StateBean>(typeList) {
                        @Override
                        public boolean setSelected(int position, StateBean stateBean) {
                            return true;
                        }

                        @Override
                        public View getView(FlowLayout parent, int position, StateBean stateBean) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_state, tfl_type, false);
                            TextView textView = (TextView) view.findViewById(R.id.tv_tag);
                            textView.setText(stateBean.getName());


                            if (stateBean.isSelect()) {
                                view.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                                textView.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                view.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                                textView.setTextColor(getResources().getColor(R.color.black));
                            }
                            return view;
                        }
                    });

                    tfl_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {


                            // Same single-selection scheme as the state row: combType takes the
                            // tapped value and only that bean keeps its selected flag.
                            StateBean item = typeList.get(position);
                            combType = item.getValue();

                            for (int i = 0; i < typeList.size(); i++) {

                                if (position == i) {
                                    typeList.get(i).setSelect(true);
                                } else {
                                    typeList.get(i).setSelect(false);
                                }
                            }

                            tfl_type.getAdapter().notifyDataChanged();
                            return true;
                        }
                    });
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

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
     * 查询树形机构
     */
    public void queryOrganizationTree() {
        // Clears paramsMap, which removes the dataType entry left by queryAssetsTypeDict; the tree
        // request adds no parameters.
        paramsMap.clear();
        APIAction.queryOrganizationTree(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows a loading indicator. onSuccess, onError and onFailure each call
                // removeLoad, so the indicator is dismissed on every outcome.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                // Same two-stage parse as the dictionary request; a non-zero code only shows the
                // server message.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    OrganizationTreeResponse organizationTreeResponse = JsonUtils.fromJson(result, OrganizationTreeResponse.class);
                    List<OrganizationTreeResponse.DataBean> dept = organizationTreeResponse.getData();
                    // Null or empty data keeps the current rows; mLinkedList is cleared only when
                    // replacement rows exist.
                    if (dept != null && dept.size() > 0) {
                        mLinkedList.clear();
                        List<GroupNode> list = new ArrayList<>();
                        for (OrganizationTreeResponse.DataBean dataBean : dept) {
                            GroupNode groupNode = new GroupItem(dataBean.getId(), dataBean.getParentId(), dataBean.getTitle());
                            list.add(groupNode);

                            // getDept flattens depth-first, so each parent precedes its whole
                            // subtree in the list.
                            getDept(list, dataBean);
                        }
                        // The output of TreeBuilder.build, not the flat list, fills the rows.
                        mLinkedList.addAll(TreeBuilder.build(list));

                        mAdapter.notifyDataSetChanged();
                        mAdapter.refresh();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

                // The loading indicator is removed before the status check, so it is dismissed
                // even when relogin follows a 401.
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                removeLoad();
            }
        });
    }

    /**
     * 递归查询树形机构
     */
    private void getDept(List<GroupNode> list, OrganizationTreeResponse.DataBean dataBean) {

        // Stops at a node whose children list is null or empty. For A with children B (which has
        // child C) and D, the list receives A, B, C, D in that order.
        List<OrganizationTreeResponse.DataBean> children = dataBean.getChildren();
        if (children != null && children.size() > 0) {

            for (OrganizationTreeResponse.DataBean bean : children) {
                list.add(new GroupItem(bean.getId(), bean.getParentId(), bean.getTitle()));
                getDept(list, bean);
            }
        }
    }
}
