/*
 * Shows a searchable list of NFC parameter templates for one device type, loaded from the server
 * and reloaded by pulling, by a keyboard search action, or by a successful return from the
 * add/edit screen. onCreate reads deviceTypeCode and paramList from the launching intent, binds
 * the views and starts the first load. getNFCParamTemplate builds the query from the stored
 * account id, the device type and the search text, then replaces or appends the adapter rows.
 * Tapping the add button or a row opens NfcTemplateAddActivity in add or edit mode. Swiping a row
 * or tapping its delete action goes through a confirmation dialog before deleteTemplate calls the
 * server and removes that row by position.
 */
package com.torritro.f.ch.coolrobot.nfc;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityNfcTemplateListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeParamListResponse;
import com.torritro.f.ch.network.newModel.ParamTemplateListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseNFCActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.DensityUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;

public class NfcTemplateListActivity extends BaseNFCActivity {

    /**
     * Both the add launch (type 1) and the edit launch (type 2) use this one request code, so
     * onActivityResult reloads the list after either screen returns OK.
     */
    private static final int REQUEST_CODE_ADD_TEMPLATE = 200;

    NavigationBar mNav;
    ClearableEditText et_search;
    QMUIPullLayout pull_layout;
    RecyclerView recyclerView;
    AppCompatTextView nullTip;

    private Adapter mAdapter;
    /**
     * Falls back to 0 when the launching intent carries no deviceTypeCode extra; it is sent as a
     * query parameter on every load and passed on to the add/edit screen.
     */
    private int deviceTypeCode = 0;
    /**
     * Replaced in onCreate by the intent's serializable extra and handed unchanged to the add
     * screen; this activity never reads its entries itself.
     */
    private List<DeviceTypeParamListResponse.DataDTO> paramList = new ArrayList<>();

    /**
     * With isRefresh true the response replaces all rows, and with false it is appended; every
     * call in this class passes true. A non-null pullAction is finished in the failure, success
     * and error callbacks so the pull indicator stops whatever the outcome.
     */
    public void getNFCParamTemplate(boolean isRefresh, QMUIPullLayout.PullAction pullAction) {
        // The account id comes from shared preferences and defaults to 0 when no value is stored.
        int userId = PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0);
        // Clearing first keeps keys from an earlier request, such as a templateName from a
        // previous search, out of this one.
        paramsMap.clear();
        paramsMap.put("accountId", String.valueOf(userId));
        paramsMap.put("deviceTypeCode", String.valueOf(deviceTypeCode));
        // Blank or whitespace-only search text leaves templateName out entirely, so the server
        // applies no name filter.
        String name = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            paramsMap.put("templateName", name);
        }
        APIAction.getNFCParamTemplate(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (pullAction != null) pull_layout.finishActionRun(pullAction);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (pullAction != null) pull_layout.finishActionRun(pullAction);
                // The body is parsed twice: first as the generic envelope to check the code, and
                // only when the code is 0 as the typed template list; any other code just shows
                // the server's message and leaves the rows unchanged.
                BaseResponse dBean = JsonUtils.fromJson(result, BaseResponse.class);
                if (dBean.getCode() != 0) {
                    Toast.makeText(mContext, dBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ParamTemplateListResponse data = JsonUtils.fromJson(result, ParamTemplateListResponse.class);
                    if (data != null) {
                        if (isRefresh) {
                            mAdapter.setData(data.getData());
                        } else {
                            mAdapter.append(data.getData());
                        }
                        // The empty-state tip follows the adapter's row count after the update, so
                        // a search that matches nothing shows the tip.
                        showNull(mAdapter.mData.size() == 0);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (pullAction != null) pull_layout.finishActionRun(pullAction);
                // HTTP 401 triggers relogin; every other error code is only logged.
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
        // The outer switch is on resultCode and the inner one on requestCode; only RESULT_OK with
        // REQUEST_CODE_ADD_TEMPLATE reloads, as a full refresh with no pull action to finish.
        switch (resultCode) {
            case RESULT_OK:
                AppLogger.i(TAG, "RESULT_OK!");
                switch (requestCode) {
                    case REQUEST_CODE_ADD_TEMPLATE:
                        getNFCParamTemplate(true, null);
                        break;
                }
                break;
            case RESULT_CANCELED:
                AppLogger.i(TAG, "RESULT_CANCELED!");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are copied into fields here, before any listener below or the first load
        // reads them.
        ActivityNfcTemplateListBinding binding = (ActivityNfcTemplateListBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_nfc_template_list);
        mNav = binding.navBar;
        et_search = binding.etSearch;
        pull_layout = binding.pullLayout;
        recyclerView = binding.recyclerView;
        nullTip = binding.nullTip;
        Intent intent = getIntent();
        deviceTypeCode = intent.getIntExtra("deviceTypeCode", 0);
        paramList = (List<DeviceTypeParamListResponse.DataDTO>) intent.getSerializableExtra("paramList");
        mNav.setTitleString(getString(R.string.configuration));
        mNav.setBtnRight(R.drawable.selector_add_btn);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the add screen in create mode with the device's parameter list; the
                // row click in the adapter uses type 2 with the chosen template instead.
                Map<String, Object> map = new HashMap<>();
                map.put("deviceTypeCode", deviceTypeCode);
                map.put("type", 1);
                map.put("paramList", paramList);
                IntentUtil.startActivity(mContext, NfcTemplateAddActivity.class, map, true, REQUEST_CODE_ADD_TEMPLATE);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A search runs on any of the four IME actions or on a hardware Enter key-down,
                // then hides the keyboard. The listener returns true in every case, so the event
                // is consumed even when no search ran.
                if (i == EditorInfo.IME_ACTION_DONE
                        || i == EditorInfo.IME_ACTION_SEND
                        || i == EditorInfo.IME_ACTION_GO
                        || i == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    getNFCParamTemplate(true, null);
                    hintKbTwo();
                }
                return true;
            }
        });

        pull_layout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                // Only the edge with value 2 triggers a reload, which matches the single edge
                // enabled right after this listener.
                if (pullAction.getPullEdge() == 2) {
                    getNFCParamTemplate(true, pullAction);
                }
            }
        });

        pull_layout.setEnabledEdges(2);

        //侧滑删除设置
        QMUIRVItemSwipeAction touchHelper = new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {

            @Override
            public void onClickAction(QMUIRVItemSwipeAction helper, RecyclerView.ViewHolder holder, QMUISwipeAction action) {
                super.onClickAction(helper, holder, action);
                // Tapping the action and swiping the row both go through deleteTemplate, which
                // asks for confirmation first and removes the row only after the server reports
                // success.
                deleteTemplate(holder.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped-out row is put back at once; it leaves the list only if the delete
                // succeeds.
                mAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                deleteTemplate(viewHolder.getAdapterPosition());
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Rows fill the list's width and take the height of their content.
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        mAdapter = new Adapter(mContext);
        recyclerView.setAdapter(mAdapter);

        // Initial load on creation, as a refresh with no pull action to finish.
        getNFCParamTemplate(true, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * True makes the tip visible; false sets it to GONE, so it takes no layout space.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * Each row is a QMUISwipeViewHolder that gets the same delete action, which the swipe helper
     * in onCreate reveals and handles.
     */
    public class Adapter extends RecyclerView.Adapter<QMUISwipeViewHolder> {

        /**
         * Read directly by the activity for the empty check and the delete id, so it must stay in
         * step with the displayed rows.
         */
        private List<ParamTemplateListResponse.DataDTO> mData = new ArrayList<>();
        /**
         * Built once and shared by every view holder this adapter creates.
         */
        private final QMUISwipeAction mDeleteAction;

        public Adapter(Context context) {
            // Text size and side padding are given in sp and dp and converted to pixels for the
            // current screen density.
            mDeleteAction = new QMUISwipeAction.ActionBuilder().textSize(DensityUtil.sp2px(context, 14))
                    .textColor(Color.WHITE)
                    .paddingStartEnd(DensityUtil.dp2px(mContext, 14))
                    .text(getString(R.string.logger_nearby_foot_delete))
                    .backgroundColor(-65536)
                    .build();
        }

        @Override
        public QMUISwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final QMUISwipeViewHolder viewHolder = new QMUISwipeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nfc_template, parent, false));
            viewHolder.addSwipeAction(mDeleteAction);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("deviceTypeCode", deviceTypeCode);
                    map.put("type", 2);
                    // The position is read when the click happens rather than when the holder is
                    // created, so a recycled holder opens the template it currently shows.
                    map.put("templateData", mData.get(viewHolder.getAdapterPosition()));
                    IntentUtil.startActivity(mContext, NfcTemplateAddActivity.class, map, true, REQUEST_CODE_ADD_TEMPLATE);
                }
            });
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(QMUISwipeViewHolder holder, int position) {
            final ParamTemplateListResponse.DataDTO item = mData.get(position);
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            // Only the template name is shown; the full item reaches the edit screen through the
            // click handler.
            tv_name.setText(item.getTemplateName());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Null data clears the list instead of failing, and the whole list is redrawn.
         */
        public void setData(List<ParamTemplateListResponse.DataDTO> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * New rows go after the existing ones, and the whole list is redrawn.
         */
        public void append(List<ParamTemplateListResponse.DataDTO> data) {
            mData.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * New rows go in front of the existing ones, keeping their order, and the whole list is
         * redrawn.
         */
        public void prepend(List<ParamTemplateListResponse.DataDTO> data) {
            mData.addAll(0, data);
            notifyDataSetChanged();
        }

        /**
         * notifyItemRemoved redraws and animates only the affected row, unlike the bulk methods
         * above.
         */
        public void remove(int index) {
            mData.remove(index);
            notifyItemRemoved(index);
        }

        /**
         * Inserts at index and animates just that row; rows at and after index shift down by one.
         */
        public void add(int index, ParamTemplateListResponse.DataDTO item) {
            mData.add(index, item);
            notifyItemInserted(index);
        }
    }

    /**
     * The position is captured when the delete is requested and used both to build the id in the
     * dialog and to remove the row after success.
     */
    private void deleteTemplate(final int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.logger_tip)
                .content(R.string.content_delete_record)
                .positiveText(R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The template id is sent in the form "pk=<id>", for example "pk=42" for a
                        // template whose id is 42.
                        String id = "pk=" + mAdapter.mData.get(position).getId();
                        APIAction.deleteNFCParamTemplate(mContext, mOkHttpHelper, id, new BaseCallback<String>() {
                            @Override
                            public void onRequestBefore() {
                                AppLogger.i(TAG, "onRequestBefore called!");
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                AppLogger.i(TAG, "onFailure called!");
                            }

                            @Override
                            public void onSuccess(Response response, String result) {
                                AppLogger.i(TAG, "onSuccess,result->" + result);
                                BaseResponse dBean = JsonUtils.fromJson(result, BaseResponse.class);
                                // The server message is shown whatever the code; the row is
                                // removed only when the code is 0, otherwise it stays in the list.
                                Toast.makeText(mContext, dBean.getMessage(), Toast.LENGTH_SHORT).show();
                                if (dBean.getCode() == 0) {
                                    mAdapter.remove(position);
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                AppLogger.i(TAG, "onError called!");
                                // HTTP 401 triggers relogin, as in the list load; other errors
                                // leave the row in place and are only logged.
                                if (response.code() == 401) {
                                    relogin();
                                }
                            }
                        });
                    }
                })
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The keyboard is hidden only when the input method is active and a focused view with a window
     * token exists; HIDE_NOT_ALWAYS leaves it open if the user opened it explicitly.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
