/*
 * Shows a paged list of users, lets the person tick any number of them, and returns the ticked
 * users to the calling screen. The intent extra "actionFlag" decides which of two member queries
 * fills the list. Each query asks for one page of 20 rows, appends the rows to userList, and adds
 * an unticked flag for each row to selectIndexList. Taps flip those flags and add users to or
 * remove them from selectedUsers. The OK button packs selectedUsers into result extras and
 * finishes, while Cancel finishes with no result set.
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class SelectUserListActivity extends BaseActivity {

    private NavigationBar nav_bar;
    private TextView tv_user_phone_email_title;
    private AppCompatTextView nullTip;
    private XListView mListView;
    private Button btn_cancel;
    private Button btn_ok;
    /**
     * Rows shown by the adapter, in server order, with each loaded page appended to the end.
     */
    private List<UserListResponse.DataBean.ListBean> userList = new ArrayList<>();
    /**
     * Parallel to userList: index i holds the tick state of userList.get(i), so both lists must
     * grow and clear together.
     */
    private List<Boolean> selectIndexList = new ArrayList<>();//保存每条数据的选中状态
    private CommonAdapter<UserListResponse.DataBean.ListBean> commonAdapter;
    /**
     * One-based number of the next page to request; it only goes up after a page that the server
     * says is not the last.
     */
    private int page = 1;
    /**
     * Users in the order they were ticked; this order decides the order of every list in the
     * result intent.
     */
    private List<UserListResponse.DataBean.ListBean> selectedUsers = new ArrayList<>();
    /**
     * A value of 1 selects the share-member query; any other value, including the default 0 when
     * the extra is absent, selects the transfer-member query.
     */
    private int actionFlag;
    private String phone;
    private String userName;
    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user);

        // Read before initView so that the value is set before any query built by onQuery looks at
        // it.
        actionFlag = getIntent().getIntExtra("actionFlag", 0);
        initView();
    }

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_user_list));

        tv_user_phone_email_title = (TextView) findViewById(R.id.tv_user_phone_email_title);
        tv_user_phone_email_title.setText(R.string.sms_phone_number);

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        // Tapping the empty tip runs a refresh query, which on success replaces the rows and
        // clears every tick.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        //listview
        mListView = (XListView) findViewById(R.id.lv_user);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // Pull-to-refresh is off, so onRefresh is never needed; loading more rows goes through
        // onLoadMore, which calls onQuery(false).
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(0);

        commonAdapter = new CommonAdapter<UserListResponse.DataBean.ListBean>(mContext, R.layout.item_select_user, userList) {
            @Override
            public void convert(ViewHolder holder, UserListResponse.DataBean.ListBean userListInfo) {
                holder.setText(R.id.tv_user_phone, userListInfo.getPhone());
                holder.setText(R.id.tv_user_name, userListInfo.getUserName());
                // Before the first page arrives the flag list is empty, and the icon keeps
                // whatever the item layout sets.
                if (selectIndexList.size() > 0) {
                    // The holder position is the adapter index, which matches the index in both
                    // userList and selectIndexList.
                    if (selectIndexList.get(holder.getPosition())) {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_select_green);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_unselected_gray);
                    }
                }
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，位置需减一
                position -= 1;
                // Example: a tap on the first data row arrives as 1 and becomes 0, while a tap on
                // the header arrives as 0 and becomes -1, which this check rejects along with any
                // footer position past the data.
                if (position < 0 || position >= selectIndexList.size()) {
                    return;
                }
                // This is the state before the tap, so false here means the row is being ticked
                // now.
                boolean selected = selectIndexList.get(position);

                //改变选中状态
                selectIndexList.set(position, !selected);

                // The row object is taken by the same index as the flag, which relies on the two
                // parallel lists staying aligned.
                UserListResponse.DataBean.ListBean userListInfo = userList.get(position);
                if (!selected) {
                    //选中
                    selectedUsers.add(userListInfo);
                } else {
                    //未选中
                    selectedUsers.remove(userListInfo);
                }
                // Redraws the visible rows so the icon for the flipped flag changes.
                commonAdapter.notifyDataSetChanged();
            }
        });
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, a hint is shown and the screen stays open.
                if (selectedUsers.size() == 0) {
                    Toast.makeText(mContext, R.string.please_select_user, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                ArrayList<String> phoneList = new ArrayList<>();
                ArrayList<String> emailList = new ArrayList<>();
                ArrayList<String> nameList = new ArrayList<>();
                ArrayList<Integer> idList = new ArrayList<>();

                // All four lists are filled in the same loop, so index i in each list describes
                // the same user.
                for (UserListResponse.DataBean.ListBean selectedUser : selectedUsers) {
                    phoneList.add(selectedUser.getPhone());
                    emailList.add(selectedUser.getEmail());
                    nameList.add(selectedUser.getUserName());
                    idList.add(selectedUser.getId());
                }
                intent.putStringArrayListExtra("phoneList", phoneList);
                intent.putStringArrayListExtra("userNameList", nameList);
                // selectedCount equals the size of every list attached above.
                intent.putExtra("selectedCount", selectedUsers.size());
                intent.putIntegerArrayListExtra("idList", idList);

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 刷新监听
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        // Left empty because pull-to-refresh is disabled in initView.
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            onQuery(false);
        }
    };

    /**
     * With refresh true the result replaces the current rows and ticks; with false it is appended.
     * Either way the request asks for page number page.
     */
    public void onQuery(final boolean refresh) {
        // paramsMap is a shared field, so it is cleared first to keep keys from an earlier request
        // out of this one.
        paramsMap.clear();
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(20));
        if (actionFlag == 1) {
            APIAction.queryShareMember(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                    // Both indicators are stopped and page is left unchanged, so the next
                    // load-more asks for the same page again.
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }

                @Override
                public void onSuccess(Response response, String responseStr) {
                    AppLogger.i(TAG, "onSuccess,result->" + responseStr);
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    // The body is parsed once as BaseResponse to read the status code, and parsed
                    // again as UserListResponse only when the code is 0.
                    BaseResponse baseResponse = JsonUtils.fromJson(responseStr, BaseResponse.class);

                    int code = baseResponse.getCode();
                    if (code != 0) {//0-成功
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        UserListResponse userListResponse = JsonUtils.fromJson(responseStr, UserListResponse.class);
                        // 成功
                        if (userListResponse.getData() != null && userListResponse.getData().getList() != null) {
                            // All three lists are cleared together, which keeps userList and
                            // selectIndexList the same length and drops ticks on rows that are
                            // gone.
                            if (refresh) {
                                userList.clear();
                                selectIndexList.clear();
                                selectedUsers.clear();
                            }
                            userList.addAll(userListResponse.getData().getList());
                            // Adds one unticked flag for each new row, so a page of 20 rows grows
                            // both lists by 20.
                            for (int i = 0; i < userListResponse.getData().getList().size(); i++) {
                                selectIndexList.add(false);
                            }
                            commonAdapter.notifyDataSetChanged();
                            // The empty tip depends on the total number of rows loaded so far, not
                            // on this page alone.
                            showNull(userList.size() == 0);

                            // Example: page 1 comes back as not last, so load-more stays on and
                            // page becomes 2, and the next load-more sends start=2. On the last
                            // page, load-more is turned off and page keeps its value.
                            if (userListResponse.getData().isIsLastPage()) {
                                mListView.setPullLoadEnable(false);
                            } else {
                                //数据没有全部加载完
                                mListView.setPullLoadEnable(true);
                                page++;
                            }
                        } else {
                            // A success response with no data or no list ends paging and leaves
                            // the rows already loaded in place.
                            mListView.setPullLoadEnable(false);
                            showNull(userList.size() == 0);
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    // A 401 status sends the person back through the login flow; other error codes
                    // only stop the indicators.
                    if (response.code() == 401) {
                        relogin();
                    }
                }

            });
        } else {
            // Same request parameters and the same handling of every response as the branch above,
            // through the transfer-member call.
            APIAction.queryTransferMember(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }

                @Override
                public void onSuccess(Response response, String responseStr) {
                    AppLogger.i(TAG, "onSuccess,result->" + responseStr);
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    BaseResponse baseResponse = JsonUtils.fromJson(responseStr, BaseResponse.class);

                    int code = baseResponse.getCode();
                    if (code != 0) {//0-成功
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        UserListResponse userListResponse = JsonUtils.fromJson(responseStr, UserListResponse.class);
                        // 成功
                        if (userListResponse.getData() != null && userListResponse.getData().getList() != null) {
                            if (refresh) {
                                userList.clear();
                                selectIndexList.clear();
                                selectedUsers.clear();
                            }
                            userList.addAll(userListResponse.getData().getList());
                            for (int i = 0; i < userListResponse.getData().getList().size(); i++) {
                                selectIndexList.add(false);
                            }
                            commonAdapter.notifyDataSetChanged();
                            showNull(userList.size() == 0);

                            if (userListResponse.getData().isIsLastPage()) {
                                mListView.setPullLoadEnable(false);
                            } else {
                                //数据没有全部加载完
                                mListView.setPullLoadEnable(true);
                                page++;
                            }
                        } else {
                            mListView.setPullLoadEnable(false);
                            showNull(userList.size() == 0);
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    AppLogger.i(TAG, "onError called!");
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    if (response.code() == 401) {
                        relogin();
                    }
                }

            });
        }
    }

    /**
     * GONE removes the tip from layout, so it takes no space while rows are shown.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
