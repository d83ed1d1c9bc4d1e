/*
 * Shows the paged list of maintenance records for one device and lets the user add, open,
 * swipe-delete or scan-insert records. The arguments bundle carries the device identifiers and a
 * permission list; onCreateView reads them once, turns them into four permission flags, and
 * showView wires the widgets and loads page 1. getMaintainList either replaces or extends the
 * inner Adapter's rows, moves the page counter, and turns the bottom pull edge on or off.
 * AddMaintainActivity and ScanQRActivity report back through onActivityResult, which reloads the
 * list or posts a scan insert. deleteMaintain and item clicks both index the Adapter's list by
 * adapter position.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.AddMaintainActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.MaintainListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.squareup.okhttp.Response;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import unnamed.DensityUtil;

/**
 * 设备相关--设备维保记录 片段
 */
public class DeviceMaintainListFragment extends BaseFragment {

    /**
     * Cached root view. onCreateView inflates only while this is null, so a later call on the same
     * fragment instance returns the same view without re-reading arguments or reloading the list.
     */
    private View view;
    private AppCompatTextView nullTip;
    private QMUIPullLayout pull_layout;
    private RecyclerView recyclerView;
    private Adapter mAdapter;
    private ImageButton ib_add;

    /**
     * Request codes that onActivityResult uses to tell which started activity has returned; the
     * two values only need to differ from each other.
     */
    private static final int REQUEST_CODE_ADD_MAINTAIN = 0xC9;
    private static final int REQUEST_CODE_QRCODE = 0xCA;

    /**
     * Next page number to request. A refresh resets it to 1, and it goes up only after a
     * successful load that is not the last page. For example, page 1 comes back not last, so this
     * becomes 2 and the next pull-up asks for start=2.
     */
    private int page = 1;

    private long deviceId;
    private String deviceGuid;
    private String deviceName;
    private String deviceTypeName;

    /**
     * Permission flags start at 0, which every check below treats as denied; any value above 0
     * grants the action. They are filled from setStatus of the matching permission code.
     */
    private int addPermission = 0;
    private int editPermission = 0;
    private int viewPermission = 0;
    private int deletePermission = 0;

    /**
     * Permission entries passed in through the arguments; may be null, in which case all four
     * flags stay 0.
     */
    private List<DevicePermissionResponse.DataBean> permissionList;

    /**
     * Factory that puts every device field into the arguments bundle. The list is stored through a
     * Serializable cast, so the caller must pass a List implementation that is Serializable, such
     * as ArrayList.
     */
    public static DeviceMaintainListFragment getInstance(String deviceName, String deviceGuid, String deviceTypeName, long deviceId, List<DevicePermissionResponse.DataBean> list) {
        DeviceMaintainListFragment fragment = new DeviceMaintainListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceGuid", deviceGuid);
        bundle.putString("deviceTypeName", deviceTypeName);
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with a null parent, so the layout's root layout parameters are not resolved
            // against the container.
            view = inflater.inflate(R.layout.fragment_device_maintain_list, null);
            deviceName = getArguments().getString("deviceName");
            deviceTypeName = getArguments().getString("deviceTypeName");
            deviceGuid = getArguments().getString("deviceGuid");
            deviceId = getArguments().getLong("deviceId");
            permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
            // Each entry is checked against all four codes. If the same code appears more than
            // once, the last entry wins; entries with other codes are ignored.
            if (permissionList != null) {
                for (int i = 0; i < permissionList.size(); i++) {
                    DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                    if ("DEVICE_MAINTAIN_ADD".equals(dataBean.getPermissionCode())) {
                        addPermission = dataBean.getSetStatus();
                    }
                    if ("DEVICE_MAINTAIN_EDIT".equals(dataBean.getPermissionCode())) {
                        editPermission = dataBean.getSetStatus();
                    }
                    if ("DEVICE_MAINTAIN_VIEW".equals(dataBean.getPermissionCode())) {
                        viewPermission = dataBean.getSetStatus();
                    }
                    if ("DEVICE_MAINTAIN_DEL".equals(dataBean.getPermissionCode())) {
                        deletePermission = dataBean.getSetStatus();
                    }
                }
            }
            // Runs only on first inflation, after the permission flags are set, because the click
            // handlers it installs read those flags.
            showView();
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers work; a cancelled result is only logged.
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            // Both the add form and the edit form return under this code, so the list is reloaded
            // from page 1 to pick up the change.
            if (requestCode == REQUEST_CODE_ADD_MAINTAIN) {
                // 回调，设备维保 添加、编辑
                getMaintainList(true, null);
            } else if (requestCode == REQUEST_CODE_QRCODE) {
                // 回调，扫二维码 新增维保记录
                insertMaintainByScan();

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    private void showView() {
        nullTip = view.findViewById(R.id.nullTip);
        pull_layout = view.findViewById(R.id.pull_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        ib_add = view.findViewById(R.id.ib_add);
        // The add button opens the manual form directly as a new record (type 1), passing
        // deviceId. It does not go through selectAddMethodDialog.
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加
                if (addPermission > 0) {
                    // 手动填写
                    Intent intent = new Intent(mContext, AddMaintainActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceName", deviceName);
                    intent.putExtra("deviceTypeName", deviceTypeName);
                    intent.putExtra("deviceGuid", deviceGuid);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, REQUEST_CODE_ADD_MAINTAIN);
                } else {
                    Toast.makeText(mContext, com.torritro.f.ch.R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The pull action is handed to getMaintainList so its callback can end the pull animation,
        // whatever the outcome of the request.
        pull_layout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull QMUIPullLayout.PullAction action) {
                // 2：顶部边缘，8：底部边缘
                if (action.getPullEdge() == 2) {
                    getMaintainList(true, action); // 下拉刷新
                } else if (action.getPullEdge() == 8) {
                    getMaintainList(false, action); // 加载更多
                }
            }
        });

        // Both tapping the revealed delete button and completing a swipe go to deleteMaintain with
        // the row's current adapter position. deleteMaintain then checks permission and asks for
        // confirmation before removing anything.
        new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onClickAction(QMUIRVItemSwipeAction helper, RecyclerView.ViewHolder holder, QMUISwipeAction button) {
                super.onClickAction(helper, holder, button);
                deleteMaintain(holder.getAdapterPosition());
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                deleteMaintain(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerView);

        // Overrides the default item layout params so rows fill the list width and wrap their
        // height.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // The adapter is attached before the first load, so the request callback always finds
        // mAdapter non-null.
        mAdapter = new Adapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        getMaintainList(true, null); // 默认获取维保列表
    }

    /**
     * 获取 设备维保列表
     *
     * @param isRefresh true：刷新列表，false：加载更多
     */
    public void getMaintainList(boolean isRefresh, QMUIPullLayout.PullAction action) {
        // paramsMap is a shared field, so it is cleared first to drop keys left over from earlier
        // requests. The page size is fixed at 10.
        paramsMap.clear();
        if (isRefresh) {
            // Refresh restarts at the first page. Load-more sends the page already advanced by the
            // previous successful load.
            page = 1;
        }
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", "10");
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getMaintainList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
                // The body is first parsed as a BaseResponse only to read the status code. The
                // full MaintainListResponse is parsed only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    MaintainListResponse response = JsonUtils.fromJson(result, MaintainListResponse.class);
                    if (response != null) {
                        if (isRefresh) {

                            // A refresh replaces all rows (setData treats a null list as empty). A
                            // load-more adds the page after the existing rows.
                            mAdapter.setData(response.getData().getList());
                        } else {
                            mAdapter.append(response.getData().getList());
                        }
                        // The empty-state tip reflects the total rows held after the merge, not
                        // just this page.
                        showNull(mAdapter.mData.size() == 0);
                        // On the last page only the top edge stays enabled, so pull-up loading
                        // stops. Otherwise the page counter advances and both edges are enabled
                        // again.
                        if (response.getData().isIsLastPage()) {
                            // 禁用加载更多
                            pull_layout.setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP);
                        } else {
                            page++;
                            // 允许加载更多
                            pull_layout.setEnabledEdges(QMUIPullLayout.PUL_EDGE_ALL);
                        }
                    }
                } else {
                    // A non-zero code shows the server's message and leaves the rows and page
                    // counter unchanged.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (action != null) {
                    pull_layout.finishActionRun(action);
                }
                // An HTTP 401 sends the user to log in again; other error codes only end the pull
                // animation.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Returns true only when date2 is strictly later than date1 under the given pattern. Equal
     * values, or any parse failure (which is logged), give false. For example, with pattern HH:mm,
     * "08:00" and "09:30" give true, and the reversed order gives false.
     */
    public boolean compareDate(String date1, String date2, String dateTimePattern) {
        DateFormat sdf = new SimpleDateFormat(dateTimePattern);
        boolean flag = false;

        try {
            Date dt1 = sdf.parse(date1);
            Date dt2 = sdf.parse(date2);
            flag = dt2.getTime() > dt1.getTime();
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }

        return flag;
    }

    /**
     * Offers a choice between scanning a QR code and filling the form by hand. With a non-null
     * dataBean the manual form opens in edit mode (type 2) and gets editPermission; with null it
     * opens as a new record (type 1).
     */
    public void selectAddMethodDialog(MaintainListResponse.DataBean.ListBean dataBean) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_select_add_method, null);
        TextView tv_scan_qrcode = contentView.findViewById(R.id.tv_scan_qrcode);
        TextView tv_manual = contentView.findViewById(R.id.tv_manual);
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(contentView, false)
                .show();
        // Not cancelable, so the dialog closes only through one of its two options, each of which
        // dismisses it before starting an activity.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //设置宽度屏幕比例
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the display width, truncated to an int; for example, a 1080-pixel-wide
        // display gives 864.
        lp.width = (int) (display.getWidth() * 0.8);//宽度为屏幕的80%
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        tv_scan_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 扫二维码
                dialog.dismiss();
                // The scanner's result is handled in onActivityResult, which calls
                // insertMaintainByScan. That method sends only deviceId and does not read the
                // returned intent data.
                Intent intent = new Intent(getActivity(), ScanQRActivity.class);
                startActivityForResult(intent, REQUEST_CODE_QRCODE);
            }
        });
        tv_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 手动填写
                dialog.dismiss();
                Intent intent = new Intent(mContext, AddMaintainActivity.class);
                intent.putExtra("deviceName", deviceName);
                intent.putExtra("deviceTypeName", deviceTypeName);
                intent.putExtra("deviceGuid", deviceGuid);
                if (dataBean != null) {
                    intent.putExtra("dataBean", dataBean);
                    intent.putExtra("editPermission", editPermission);
                    intent.putExtra("type", 2);
                } else {
                    intent.putExtra("type", 1);
                }
                startActivityForResult(intent, REQUEST_CODE_ADD_MAINTAIN);
            }
        });
    }

    /**
     * 扫码二维码 新增维保记录
     */
    private void insertMaintainByScan() {
        // Uses the object-valued parameter map so deviceId goes in as a long. The map is cleared
        // first because it is shared.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);

        APIAction.insertMaintainByScan(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // A loading indicator is shown here and removed in each of the three outcome
                // callbacks.
                addLoad();
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for both success and failure codes. Only code 0
                // reloads the list from page 1.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getMaintainList(true, null);
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 删除维保记录
     */
    private void deleteMaintain(final int position) {
        // The record is fetched by position before the dialog opens, so the confirmed delete
        // targets that object even if rows shift while the dialog is showing.
        if (deletePermission > 0) {
            final MaintainListResponse.DataBean.ListBean item = mAdapter.mData.get(position);
            new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                    .title(R.string.logger_tip)
                    .content(R.string.content_delete_record)
                    .positiveText(R.string.label_confirm)
                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {

                            // The ids are sent as the List's toString form, so a single id 42 is
                            // sent as "[42]".
                            List<Long> maintainIds = new ArrayList<>();
                            maintainIds.add(item.getId());
                            APIAction.deleteMaintain(mContext, mOkHttpHelper, maintainIds.toString(), new BaseCallback<String>() {
                                @Override
                                public void onRequestBefore() {
                                    AppLogger.i(TAG, "onRequestBefore called!");
                                }

                                @Override
                                public void onFailure(Request httpRequest, Exception e) {
                                    AppLogger.i(TAG, "onFailure called!");
                                }

                                @Override
                                public void onSuccess(Response httpResponse, String result) {
                                    AppLogger.i(TAG, "onSuccess,result->" + result);
                                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    if (baseResponse.getCode() == 0) {
                                        // The row is located again with indexOf instead of reusing
                                        // the original position, because the list may have been
                                        // refreshed or shortened while the request was running. If
                                        // no match is found, nothing is removed.
                                        int index = mAdapter.mData.indexOf(item);
                                        if (index >= 0) {
                                            mAdapter.remove(index);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response httpResponse, int code, Exception e) {
                                    AppLogger.i(TAG, "onError called!");
                                    if (httpResponse.code() == 401) {
                                        relogin();
                                    }
                                }
                            });
                        }
                    })
                    .negativeText(R.string.label_cancel)
                    .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles the empty-list tip; GONE rather than INVISIBLE so the tip takes no layout space when
     * rows exist.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


    /**
     * 内部Adapter类，继承 RecyclerView.Adapter，用来处理信息展示的列表。
     */
    public class Adapter extends RecyclerView.Adapter<QMUISwipeViewHolder> {
        private List<MaintainListResponse.DataBean.ListBean> mData = new ArrayList<>();
        /**
         * A single delete action is built once and added to every view holder.
         */
        private final QMUISwipeAction mDeleteAction;

        public Adapter(Context context) {
            this.mDeleteAction = new QMUISwipeAction.ActionBuilder()
                    .textSize(DensityUtil.sp2px(context, 14))
                    .textColor(Color.WHITE)
                    .paddingStartEnd(DensityUtil.dp2px(getContext(), 14))
                    .text(getString(R.string.logger_nearby_foot_delete))
                    .backgroundColor(Color.RED)
                    .build();
        }

        /**
         * Adds rows at the end and redraws the whole list; the list passed in must not be null.
         */
        public void append(List<MaintainListResponse.DataBean.ListBean> list) {
            mData.addAll(list);
            this.notifyDataSetChanged();
        }

        /**
         * Inserts rows ahead of the existing ones, shifting their positions by the size of the
         * list, then redraws everything.
         */
        public void prepend(List<MaintainListResponse.DataBean.ListBean> list) {
            mData.addAll(0, list);
            this.notifyDataSetChanged();
        }

        public void setData(List<MaintainListResponse.DataBean.ListBean> data) {
            this.mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            this.notifyDataSetChanged();
        }

        public void add(int position, MaintainListResponse.DataBean.ListBean item) {
            mData.add(position, item);
            // Notify any registered observers that the item at position has been newly inserted.
            // The item previously at position is now at position + 1.
            this.notifyItemInserted(position);
        }

        public void remove(int position) {
            // The position must be within 0 to size-1. notifyItemRemoved lets the RecyclerView
            // animate just that row instead of rebinding all rows.
            mData.remove(position);
            this.notifyItemRemoved(position);
        }

        @Override
        public QMUISwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_device_maintain, parent, false);
            // The click listener is set once per holder and reads getAdapterPosition at click
            // time, so a recycled holder opens the record it currently shows.
            final QMUISwipeViewHolder holder = new QMUISwipeViewHolder(itemView);

            holder.addSwipeAction(mDeleteAction);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转 设备维保 新增、编辑页面
                    if (viewPermission > 0 || editPermission > 0) {
                        Intent intent = new Intent(mContext, AddMaintainActivity.class);
                        intent.putExtra("deviceName", deviceName);
                        intent.putExtra("deviceTypeName", deviceTypeName);
                        intent.putExtra("deviceGuid", deviceGuid);
                        // Passes the record object itself as an extra; AddMaintainActivity
                        // receives it through the intent.
                        intent.putExtra("dataBean", mData.get(holder.getAdapterPosition()));
                        intent.putExtra("type", 2);
                        intent.putExtra("editPermission", editPermission);
                        startActivityForResult(intent, REQUEST_CODE_ADD_MAINTAIN);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(QMUISwipeViewHolder holder, int position) {
            // Content and result fall back to "--" when empty or null. User name and report time
            // are shown exactly as received.
            MaintainListResponse.DataBean.ListBean dataBean = mData.get(position);

            // 维保内容
            TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
            if (TextUtils.isEmpty(dataBean.getContent())) {
                tv_content.setText("--");
            } else {
                tv_content.setText(dataBean.getContent());
            }

            // 维保结果
            TextView tv_result = holder.itemView.findViewById(R.id.tv_result);
            if (TextUtils.isEmpty(dataBean.getResult())) {
                tv_result.setText("--");
            } else {
                tv_result.setText(dataBean.getResult());
            }

            // 责任人
            TextView tv_userName = holder.itemView.findViewById(R.id.tv_userName);
            tv_userName.setText(dataBean.getUserName());

            // 维保日期
            TextView tv_reportTime = holder.itemView.findViewById(R.id.tv_reportTime);
            tv_reportTime.setText(dataBean.getReportTime());
        }

        @Override
        public int getItemCount() {
            // The row count always follows mData, so any change to the list must be followed by
            // one of the notify calls used above.
            return mData.size();
        }
    }
}
