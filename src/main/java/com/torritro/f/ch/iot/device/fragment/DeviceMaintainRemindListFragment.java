/*
 * Shows one device's maintenance reminders as a paged list inside a pull layout, marks each one
 * handled or unhandled, and lets the user handle an unhandled one. onCreateView reads the
 * arguments packed by getInstance once, turns the permission list into four flags, then calls
 * showView, which wires the views and requests the first page. getMaintainList owns the shared
 * page counter and paramsMap, either replaces or appends the Adapter's data, and switches the
 * enabled pull edges by the server's last-page flag. Handling a reminder, or an OK result for the
 * add request code, reloads from page one.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.MaintainRemindResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DensityUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;

public class DeviceMaintainRemindListFragment extends BaseFragment {


    private String deviceName;
    private String deviceTypeName;
    private String deviceGuid;
    private long deviceId;
    /**
     * One-based page number sent as "start"; it moves forward only after a successful response
     * that is not the last page.
     */
    private int page = 1;
    /**
     * Cached root view; while it is set, onCreateView returns it without inflating or rereading
     * arguments again.
     */
    private View view;
    private AppCompatTextView nullTip;
    private Adapter mAdapter;

    private QMUIPullLayout pull_layout;
    private RecyclerView recyclerView;

    private List<DevicePermissionResponse.DataBean> permissionList;

    /**
     * Each flag holds the setStatus of the matching permission code and stays 0 when no entry has
     * that code.
     */
    private int addPermission = 0;
    private int editPermission = 0;
    private int viewPermission = 0;
    private int deletePermission = 0;


    /**
     * Request code that onActivityResult answers with a reload from page one.
     */
    private static final int REQUEST_CODE_ADD_MAINTAIN = 201;

    /**
     * Packs the arguments under the same keys onCreateView reads back; the cast to Serializable
     * means the passed list must implement Serializable at runtime, or a ClassCastException is
     * thrown here.
     */
    public static DeviceMaintainRemindListFragment getInstance(String deviceName,String deviceGuid,String deviceTypeName,long deviceId,List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceMaintainRemindListFragment fragment = new DeviceMaintainRemindListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceName",deviceName);
        bundle.putString("deviceGuid",deviceGuid);
        bundle.putString("deviceTypeName",deviceTypeName);
        bundle.putLong("deviceId",deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only on the first call keeps the list, adapter and loaded pages when the view
        // is requested again.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.fragment_device_maintain_remind_list_layout, null);
            this.deviceName = getArguments().getString("deviceName");
            this.deviceTypeName = getArguments().getString("deviceTypeName");
            this.deviceGuid = getArguments().getString("deviceGuid");
            this.deviceId = getArguments().getLong("deviceId");
            this.permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");

            // Each entry is checked against all four codes, so if a code appears more than once
            // the last matching entry wins.
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_ADD")) {
                    this.addPermission = dataBean.getSetStatus();
                }
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_EDIT")) {
                    this.editPermission = dataBean.getSetStatus();
                }
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_VIEW")) {
                    this.viewPermission = dataBean.getSetStatus();
                }
                if (dataBean.getPermissionCode().equals("DEVICE_MAINTAIN_DEL")) {
                    this.deletePermission = dataBean.getSetStatus();
                }
            }
            // Must run after view is assigned, because showView looks up its children inside it.
            showView();
        }
        return view;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden tip takes no space in the layout.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


    private void showView() {
        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        pull_layout = view.findViewById(R.id.pull_layout);
        recyclerView = view.findViewById(R.id.recyclerView);

        // The pull action is handed on so the request callbacks can call finishActionRun and end
        // that edge's indicator.
        pull_layout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull QMUIPullLayout.PullAction action) {
                // edge 2 reloads the first page, edge 8 loads the next page
                if (action.getPullEdge() == 2) {
                    getMaintainList(true, action);
                } else if (action.getPullEdge() == 8) {
                    getMaintainList(false, action);
                }
            }
        });

        // Returning 1 for each holder gives every row the swipe that reveals the delete action
        // added in onCreateViewHolder.
        QMUIRVItemSwipeAction touchHelper = new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDirection) {

            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction helper, RecyclerView.ViewHolder viewHolder, QMUISwipeAction action) {
                super.onClickAction(helper, viewHolder, action);


            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
        // The override makes default item params fill the width and wrap the height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new Adapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        // First load passes a null action because no pull indicator is running yet.
        getMaintainList(true, null);


    }

    /**
     * Parses both strings with the same pattern and returns true only when the second is strictly
     * later; with pattern HH:mm, "09:00" and "10:30" give true, the swapped pair gives false, and
     * equal times or a parse error (logged) give false.
     */
    public boolean compareDate(String DATE1, String DATE2, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }


    public class Adapter extends RecyclerView.Adapter {
        /**
         * Backing list; getMaintainList reads it directly to decide whether the empty tip is
         * shown.
         */
        private List<MaintainRemindResponse.DataBean.ListBean> mData = new ArrayList<>();
        private final QMUISwipeAction mDeleteAction;

        public Adapter(Context context) {
            // Built once and shared by every view holder: 14sp white text on red with 14dp side
            // padding.
            mDeleteAction = new QMUISwipeAction.ActionBuilder()
                    .textSize(DensityUtil.sp2px(context, 14))
                    .textColor(0xffffffff)
                    .paddingStartEnd(DensityUtil.dp2px(getContext(), 14))
                    .text(getString(R.string.logger_nearby_foot_delete))
                    .backgroundColor(0xffff0000)
                    .build();
        }

        /**
         * Replaces the whole list; a null input leaves it empty.
         */
        public void setData(List<MaintainRemindResponse.DataBean.ListBean> vs) {
            mData.clear();
            if (vs != null) {
                mData.addAll(vs);
            }
            notifyDataSetChanged();
        }

        /**
         * Adds after the existing rows in the order given and redraws the whole list.
         */
        public void append(List<MaintainRemindResponse.DataBean.ListBean> vs) {
            mData.addAll(vs);

            notifyDataSetChanged();
        }

        /**
         * Inserts the batch at the front, keeping its own order, ahead of current rows.
         */
        public void prepend(List<MaintainRemindResponse.DataBean.ListBean> vs) {
            mData.addAll(0, vs);
            notifyDataSetChanged();
        }

        /**
         * Only the touched position is notified; position must lie within 0 to size for add and 0
         * to size minus one for remove, or the list throws IndexOutOfBoundsException.
         */
        public void add(int position, MaintainRemindResponse.DataBean.ListBean v) {
            mData.add(position, v);
            notifyItemInserted(position);
        }

        public void remove(int position) {
            mData.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Every holder comes from onCreateViewHolder, which builds QMUISwipeViewHolder, so
            // this cast holds and the call goes to the typed overload.
            onBindViewHolder((QMUISwipeViewHolder) viewHolder, position);
        }

        public void onBindViewHolder(QMUISwipeViewHolder holder, int position) {
            MaintainRemindResponse.DataBean.ListBean data = mData.get(position);
            TextView nameTextView = (TextView) holder.itemView.findViewById(R.id.tv_content);
            TextView date_TextView = (TextView) holder.itemView.findViewById(R.id.date_TextView);
            TextView status_TextView = (TextView) holder.itemView.findViewById(R.id.status_TextView);
            TextView go_handle_TextView = (TextView) holder.itemView.findViewById(R.id.go_handle_TextView);

            // Null or empty content shows "--" so the row never renders blank.
            if (TextUtils.isEmpty(data.getContent())) {
                nameTextView.setText("--");
            } else {
                nameTextView.setText(data.getContent());
            }

            date_TextView.setText(data.getCreateTime());
            // One handled flag drives the status text, its color (green or red) and whether the
            // handle button is shown.
            status_TextView.setText(data.isIsHandled() ? getString(R.string.handled) : getString(R.string.unhandle));

            status_TextView.setTextColor(data.isIsHandled() ? getResources().getColor(R.color.green) : getResources().getColor(R.color.red));

            go_handle_TextView.setVisibility(data.isIsHandled() ? View.GONE:View.VISIBLE);

            go_handle_TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is turned into a string by concatenating it with an empty string.
                    handlerNotifcation(""+data.getId());
                }
            });


        }

        @Override
        public QMUISwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //调用 LayoutInflater 类的静态 from 方法
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            //调用 inflate 方法创建一个 View，这里会从 XML 中加载代码
            //inflate函数：把一个布局xml文件实例化为一个view对象
            View itemView = inflater.inflate(R.layout.item_device_maintain_remind_layout, parent, false);
            QMUISwipeViewHolder vh = new QMUISwipeViewHolder(itemView);
            // Attaching the shared delete action to each holder is what the swipe helper reveals
            // on swipe.
            vh.addSwipeAction(mDeleteAction);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return vh;
        }


    }


    /**
     * Shows the loader in onRequestBefore and removes it in each of onFailure, onSuccess and
     * onError, so it ends on every outcome.
     */
    private void handlerNotifcation(String notificationId) {
        APIAction.handlerNotifcation(mContext, mOkHttpHelper, notificationId, new BaseCallback<String>() {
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
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // Code 0 means the server accepted it; reloading from page one redraws the row
                // with its new status.
                if (baseResponse.getCode() == 0) {
                    getMaintainList(true, null);

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // A 401 HTTP status sends the user through relogin; other errors are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }

        });
    }

    public void getMaintainList(boolean isRefresh, QMUIPullLayout.PullAction action) {
        // paramsMap is a shared field, so it is cleared first to keep keys from earlier requests
        // out of this one.
        paramsMap.clear();
        // A refresh restarts at page one; after pages 1 and 2 loaded, page is 3, and a top pull
        // resets it to 1.
        if (isRefresh){
            page =1;
        }
        paramsMap.put("start", String.valueOf(page));
        // Page size is fixed at 10 items per request.
        paramsMap.put("pageSize", "10");
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getMaintainRemindInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // finishActionRun runs only when a pull started this request; calls from code pass
                // null.
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
                // The body is parsed twice: first as BaseResponse to read the code, then as
                // MaintainRemindResponse for the list.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    MaintainRemindResponse deviceResponse = JsonUtils.fromJson(result, MaintainRemindResponse.class);
                    if (deviceResponse != null) {
                        if (isRefresh) {

                            // Refresh replaces the rows; a bottom pull appends the new page under
                            // the existing ones.
                            mAdapter.setData(deviceResponse.getData().getList());
                        } else {
                            mAdapter.append(deviceResponse.getData().getList());
                        }

                        // The tip is shown when the adapter holds zero rows after this update.
                        showNull(mAdapter.mData.size() == 0 ? true : false);

                        // on the last page only the top edge stays enabled, otherwise all edges
                        if (deviceResponse.getData().isIsLastPage()) {
                            pull_layout.setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP);
                        } else {
                            // Example: page 1 is not last, so page becomes 2 and the next bottom
                            // pull sends start=2; on the last page, page stays as is.
                            page = page + 1;
                            pull_layout.setEnabledEdges(QMUIPullLayout.PUL_EDGE_ALL);
                        }
                    }
                } else {
                    // A nonzero code only shows the server's message; rows, page and edges are
                    // left unchanged.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
                // Same 401 handling as for handling a reminder: relogin after ending any running
                // pull.
                if (response.code() == 401) {
                    relogin();
                }
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK with REQUEST_CODE_ADD_MAINTAIN reloads; other request codes are ignored
        // and a cancel is only logged.
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {


                case REQUEST_CODE_ADD_MAINTAIN:
                    getMaintainList(true, null);
                    break;

                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
