/*
 * Shows a paged list of inspection records (maintainType "1") for one device, gated by four
 * permissions, and lets the user open, add or delete them. getInstance packs the device fields and
 * permission list into the arguments; onCreateView reads them once, turns the permission list into
 * four ints, and calls showView to wire the add button, the pull layout, row swiping and the
 * adapter before the first load. getMaintainList and its callbacks share the page counter, the
 * adapter's list and the pull layout's enabled edges. Screens started for a result come back
 * through onActivityResult, which either reloads the list or sends a scan-based insert.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.AddInspectionActivity;
import com.torritro.f.ch.iot.device.activity.InspectionInfoActivity;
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
import com.squareup.okhttp.Response;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import unnamed.DensityUtil;

/**
 * Every permission check in this class treats a set status above zero as granted and anything else
 * as denied.
 */
public class DeviceInspectionListFragment extends BaseFragment {
    private String deviceName;
    private String deviceTypeName;
    private String deviceGuid;
    private long deviceId;
    /**
     * Filled only from the fragment arguments in onCreateView; onCreateView loops over it without
     * a null check.
     */
    private List<DevicePermissionResponse.DataBean> permissionList;
    /**
     * Request codes that onActivityResult uses to tell which started screen returned: the add or
     * edit screen, or the QR scanner.
     */
    private static final int REQUEST_CODE_ADD_MAINTAIN = 201;
    private static final int REQUEST_CODE_QRCODE = 202;

    private View view;
    private Adapter mAdapter;
    private RecyclerView recyclerView;
    private ImageButton ib_add;
    private QMUIPullLayout pull_layout;
    /**
     * Next page number to send as "start"; a refresh resets it to 1, and each non-last page that
     * loads moves it up by one.
     */
    private int page = 1;
    private AppCompatTextView nullTip;
    private int addPermission = 0;//添加保养权限
    /**
     * All four permission fields stay 0 (denied) unless a matching code turns up in
     * permissionList.
     */
    private int editPermission = 0;
    private int viewPermission = 0;
    private int deletePermission = 0;

    /**
     * Fills in the Bundle keys that onCreateView reads back, so the key strings in both places
     * must match; the list is stored with putSerializable, so its runtime type must be
     * Serializable.
     */
    public static DeviceInspectionListFragment getInstance(String deviceName, String deviceGuid, String deviceTypeName, long deviceId, List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceInspectionListFragment deviceInspectionListFragment = new DeviceInspectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceGuid", deviceGuid);
        bundle.putString("deviceTypeName", deviceTypeName);
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        deviceInspectionListFragment.setArguments(bundle);
        return deviceInspectionListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView returns the same view and
        // skips reading arguments and loading again; everything below runs once per fragment
        // instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_maintain_list, null);
            deviceName = getArguments().getString("deviceName");
            deviceTypeName = getArguments().getString("deviceTypeName");
            deviceGuid = getArguments().getString("deviceGuid");
            deviceId = getArguments().getLong("deviceId");
            permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
            // Each entry is checked against all four codes. When a code appears more than once the
            // last entry wins, and a missing code leaves that permission at 0.
            for (int i = 0; i < permissionList.size(); i++) {
                if (permissionList.get(i).getPermissionCode().equals("DEVICE_MAINTAIN_ADD")) {
                    addPermission = permissionList.get(i).getSetStatus();//添加保养权限
                }
                if (permissionList.get(i).getPermissionCode().equals("DEVICE_MAINTAIN_EDIT")) {
                    editPermission = permissionList.get(i).getSetStatus();
                }
                if (permissionList.get(i).getPermissionCode().equals("DEVICE_MAINTAIN_VIEW")) {
                    viewPermission = permissionList.get(i).getSetStatus();
                }
                if (permissionList.get(i).getPermissionCode().equals("DEVICE_MAINTAIN_DEL")) {
                    deletePermission = permissionList.get(i).getSetStatus();
                }
            }
            // showView must run after the permission fields are set, because the click and swipe
            // handlers it installs read them.
            showView();
        }
        return view;
    }

    private void showView() {
        nullTip = view.findViewById(R.id.nullTip);
        pull_layout = view.findViewById(R.id.pull_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        ib_add = view.findViewById(R.id.ib_add);
        // The add button opens AddInspectionActivity in add mode (type 1) for a result; a
        // RESULT_OK reply then triggers a refresh from page 1 in onActivityResult.
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addPermission > 0) {
                    Intent intent = new Intent(mContext, AddInspectionActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceName", deviceName);
                    intent.putExtra("deviceTypeName", deviceTypeName);
                    intent.putExtra("deviceGuid", deviceGuid);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, REQUEST_CODE_ADD_MAINTAIN);
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        pull_layout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                // edge 2: pulled down from the top (refresh), edge 8: pulled up from the bottom (load more)
                if (pullAction.getPullEdge() == 2) {
                    getMaintainList(true, pullAction);
                } else if (pullAction.getPullEdge() == 8) {
                    getMaintainList(false, pullAction);
                }
            }
        });
        // Tapping the delete action and completing a swipe both go through deleteMaintain with the
        // row's current adapter position, so the permission check and confirm dialog apply either
        // way.
        QMUIRVItemSwipeAction helper = new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onClickAction(QMUIRVItemSwipeAction helper, RecyclerView.ViewHolder vh, QMUISwipeAction action) {
                super.onClickAction(helper, vh, action);
                deleteMaintain(vh.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
                deleteMaintain(vh.getAdapterPosition());
            }

            // Every row reports the same swipe direction, so all rows can be swiped.
            @Override
            public int getSwipeDirection(RecyclerView view, RecyclerView.ViewHolder vh) {
                return 1;
            }
        });
        helper.attachToRecyclerView(recyclerView);
        // Item views that arrive without layout params get full list width and wrap-content height
        // from this override.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        mAdapter = new Adapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // The first load passes no pull action, so the callbacks skip finishActionRun.
        getMaintainList(true, null);
    }

    /**
     * Loads one page of 10 inspection records. With refresh true the page resets to 1 and the
     * adapter's list is replaced; otherwise the current page is requested and its rows are
     * appended. For example, a refresh whose reply is not the last page loads page 1, sets page to
     * 2 and enables both edges, so the next pull from the bottom sends start=2.
     */
    public void getMaintainList(boolean refresh, final QMUIPullLayout.PullAction pullAction) {
        // paramsMap is a field reused across requests, so it is cleared first and only the four
        // keys below are sent.
        paramsMap.clear();
        if (refresh) {
            page = 1;
        }
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", "10");
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("maintainType", "1");
        APIAction.getMaintainList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Every completion path ends the running pull action, so the pull layout's
                // indicator stops even when the request fails.
                if (pullAction != null) {
                    pull_layout.finishActionRun(pullAction);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (pullAction != null) {
                    pull_layout.finishActionRun(pullAction);
                }
                // A 401 reply leads to relogin after the pull action is finished.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (pullAction != null) {
                    pull_layout.finishActionRun(pullAction);
                }
                // The reply is first read only for its code and message, and the full list model
                // is parsed only when the code is 0; any other code just shows the server message.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    MaintainListResponse maintainListResponse = JsonUtils.fromJson(result, MaintainListResponse.class);
                    if (maintainListResponse != null) {
                        // refresh is the method parameter captured by this callback, so a
                        // load-more reply appends even if a refresh has started since.
                        if (refresh) {
                            mAdapter.setData(maintainListResponse.getData().getList());
                        } else {
                            mAdapter.append(maintainListResponse.getData().getList());
                        }
                        showNull(mAdapter.mData.size() == 0);
                        // On the last page only the top edge stays enabled, so pulling from the
                        // bottom cannot ask for more; page is not advanced in that case.
                        if (maintainListResponse.getData().isIsLastPage()) {
                            pull_layout.setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP);
                        } else {
                            page++;
                            pull_layout.setEnabledEdges(QMUIPullLayout.PUL_EDGE_ALL);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK does anything: a finished add or edit reloads from page 1, and a finished
        // scan sends insertMaintainByScan; the scanner's returned Intent is not read here.
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_ADD_MAINTAIN) {
                getMaintainList(true, null);
            } else if (requestCode == REQUEST_CODE_QRCODE) {
                insertMaintainByScan();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Shows the empty-list tip when isNull is true and removes it from layout (GONE) otherwise;
     * getMaintainList calls it after each update with whether the adapter's list is empty.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * Owns the row list that the fragment reads directly as mAdapter.mData for delete lookups and
     * the empty check, so every change to it goes through these methods to keep the RecyclerView
     * in step.
     */
    public class Adapter extends RecyclerView.Adapter<QMUISwipeViewHolder> {
        private List<MaintainListResponse.DataBean.ListBean> mData = new ArrayList<MaintainListResponse.DataBean.ListBean>();
        private final QMUISwipeAction mDeleteAction;

        public Adapter(Context context) {
            // One delete action is built here and attached to every view holder in
            // onCreateViewHolder; text size is sp converted to px and side padding is dp converted
            // to px.
            mDeleteAction = new QMUISwipeAction.ActionBuilder()
                    .textSize(DensityUtil.sp2px(context, 14))
                    .textColor(Color.WHITE)
                    .paddingStartEnd(DensityUtil.dp2px(getContext(), 14))
                    .text(getString(R.string.logger_nearby_foot_delete))
                    .backgroundColor(Color.RED)
                    .build();
        }

        /**
         * Replaces the whole list; a null list leaves it empty rather than failing.
         * notifyDataSetChanged redraws every row.
         */
        public void setData(List<MaintainListResponse.DataBean.ListBean> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * Keeps the current rows and adds the new page after them, as a load-more needs.
         */
        public void append(List<MaintainListResponse.DataBean.ListBean> data) {
            mData.addAll(data);
            notifyDataSetChanged();
        }

        public void prepend(List<MaintainListResponse.DataBean.ListBean> data) {
            mData.addAll(0, data);
            notifyDataSetChanged();
        }

        /**
         * add and remove use item-level notifications, so only the affected row is animated rather
         * than the whole list redrawn.
         */
        public void add(int position, MaintainListResponse.DataBean.ListBean line) {
            mData.add(position, line);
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
        public QMUISwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_inspection, parent, false);
            final QMUISwipeViewHolder vh = new QMUISwipeViewHolder(root);
            vh.addSwipeAction(mDeleteAction);
            // The position is read from the holder at click time, not when the holder is created,
            // because holders are recycled and rows shift after inserts and removals.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either view or edit permission lets the user open the detail screen;
                    // editPermission is passed along with the record so that screen receives it as
                    // well.
                    if ((viewPermission > 0 || editPermission > 0) ) {
                        Intent intent = new Intent(mContext, InspectionInfoActivity.class);
                        intent.putExtra("deviceName", deviceName);
                        intent.putExtra("deviceTypeName", deviceTypeName);
                        intent.putExtra("deviceGuid", deviceGuid);
                        intent.putExtra("dataBean", (Serializable) mData.get(vh.getAdapterPosition()));
                        intent.putExtra("type", 2);
                        intent.putExtra("editPermission", editPermission);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return vh;
        }

        @Override
        public void onBindViewHolder(QMUISwipeViewHolder holder, int position) {
            MaintainListResponse.DataBean.ListBean line = mData.get(position);
            TextView tv_status = holder.itemView.findViewById(R.id.tv_status);
            // Status 0 shows the normal label in green. Any other value shows the abnormal label
            // in red followed by the reason, or "--" when the reason is null or empty.
            if (line.getStatus() == 0) {
                tv_status.setText("正常");
                tv_status.setTextColor(getResources().getColor(R.color.green));
            } else {
                if (TextUtils.isEmpty(line.getReason())) {
                    tv_status.setText("异常：--");
                } else {
                    tv_status.setText("异常：" + line.getReason());
                }
                tv_status.setTextColor(getResources().getColor(R.color.red));
            }
            TextView tv_userName = holder.itemView.findViewById(R.id.tv_userName);
            tv_userName.setText(line.getUserName());
            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
            tv_time.setText(line.getReportTime());
        }
    }

    /**
     * Deleting needs deletePermission > 0 and goes through a confirm dialog. The record at the
     * position captured when the swipe or button fired is kept, and it is used both to pick the
     * record id and to find the row to remove afterwards.
     */
    private void deleteMaintain(final int position) {
        if (deletePermission > 0) {
            // The record object is read now, before the dialog opens, so a refresh or removal
            // while the dialog or request is pending cannot change which id gets deleted.
            final MaintainListResponse.DataBean.ListBean item = mAdapter.mData.get(position);
            new MaterialDialog.Builder(mContext).title(R.string.logger_tip).content(R.string.content_delete_record)
                    .positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    List<Long> list = new ArrayList<>();
                    list.add(item.getId());
                    // The id list is sent as its toString form, so a single id of 42 goes out as
                    // "[42]".
                    APIAction.deleteMaintain(mContext, mOkHttpHelper, list.toString(), new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            AppLogger.i(TAG, "onRequestBefore called!");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.i(TAG, "onFailure called!");
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            AppLogger.i(TAG, "onError called!");
                            if (response.code() == 401) {
                                relogin();
                            }
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(TAG, "onSuccess,result->" + result);
                            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            // The server message is shown whatever the code; the row is removed
                            // only when the code is 0.
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            if (baseResponse.getCode() == 0) {
                                // The record is found again by indexOf because rows may have
                                // shifted during the request; when no match is found (-1), nothing
                                // is removed.
                                int index = mAdapter.mData.indexOf(item);
                                if (index >= 0) {
                                    mAdapter.remove(index);
                                }
                            }
                        }
                    });
                }
            }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers two ways to add: scanning a QR code or filling in the form by hand. A non-null
     * dataBean makes the manual choice open the form in edit mode (type 2) with that record and
     * the edit permission; null opens it in add mode (type 1).
     */
    public void selectAddMethodDialog(MaintainListResponse.DataBean.ListBean dataBean) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_select_add_method, null);
        TextView tv_scan_qrcode = dialogView.findViewById(R.id.tv_scan_qrcode);
        TextView tv_manual = dialogView.findViewById(R.id.tv_manual);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false).show();
        // The dialog cannot be cancelled, so it closes only through one of its two choices, each
        // of which dismisses it before starting its activity.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog is sized to 80% of the display width, e.g. 864 px on a 1080 px wide display,
        // with height set to wrap its content.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        tv_scan_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), ScanQRActivity.class);
                // The scan result comes back through onActivityResult under REQUEST_CODE_QRCODE.
                startActivityForResult(intent, REQUEST_CODE_QRCODE);
            }
        });
        tv_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, AddInspectionActivity.class);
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
     * Sends an insert request carrying only the deviceId and reloads the list from page 1 when the
     * server replies with code 0. The loading view is added before the request and removed in the
     * failure, error and success callbacks alike.
     */
    private void insertMaintainByScan() {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        APIAction.insertMaintainByScan(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for success and for rejection alike; only code 0
                // triggers the reload.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getMaintainList(true, null);
                }
            }
        });
    }

    /**
     * Parses both strings with the given pattern and returns true only when end is strictly later
     * than start. Equal times, an earlier end, or any exception during parsing (which is logged)
     * give false; for example, the same string passed as start and end returns false.
     */
    public boolean compareDate(String start, String end, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        boolean b = false;
        try {
            Date dt1 = df.parse(start);
            Date dt2 = df.parse(end);
            if (dt2.getTime() > dt1.getTime()) {
                b = true;
            }

        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return b;
    }

}
