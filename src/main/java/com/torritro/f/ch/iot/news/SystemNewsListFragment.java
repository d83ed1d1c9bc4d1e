/*
 * Shows a paged list of system messages that can be filtered by time range and message type, and
 * lets the user act on some entries. onCreateView builds the type list from the dictionary passed
 * in getInstance and wires the UI in showView. Every filter change, pull-to-refresh or empty-tip
 * tap goes through onQuery, which checks the time range and calls getSystemMsgList. On success,
 * that method fills the shared arrays list and updates the shared pageInfoBean so the next
 * load-more asks for the following page. For one message type, a dialog sends the user's answer
 * through handleAlarm, and a successful answer reloads the list from the first page.
 */
package com.torritro.f.ch.iot.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.main.ExpireDeviceListActivityNew;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.PageInfoBean;
import com.torritro.f.ch.network.newModel.SystemMsgListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.squareup.okhttp.Response;

public class SystemNewsListFragment extends BaseFragment {
    private CommonRecycleAdapter<DictListResponse.DataBean> commonRecycleAdapter;
    private List<DictListResponse.DataBean> dictList;
    /**
     * Set by onQuery to the start text plus ":00" in "yyyy-MM-dd HH:mm:ss" form, and read by
     * getSystemMsgList; jsendTime gets ":59" appended instead.
     */
    private String jsStartTime;
    private String jsendTime;
    private AppCompatTextView mEndDateTime;
    private CommonAdapter<SystemMsgListResponse.DataBeanX.DataBean> mListAdapter;
    private XListView mListView;
    private Button mQueryBtn;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView nullTip;
    private QMUIPopup popup;
    /**
     * The type filter in use; a dataValue of -1 is the "all types" entry built in onCreateView,
     * and getSystemMsgList then sends no msgType.
     */
    private DictListResponse.DataBean selectedType;
    /**
     * Backing list of mListAdapter: cleared on a refresh, appended to on load-more, so its order
     * is the order the pages arrived in.
     */
    private List<SystemMsgListResponse.DataBeanX.DataBean> arrays = new ArrayList();
    /**
     * Cached root view; onCreateView inflates and wires it only when this is still null, so
     * recreating the view reuses it instead of rebuilding typeList.
     */
    private View view;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Paging state sent with every list request: reset by a refresh, then overwritten from each
     * successful response so the next load-more continues from where the last page ended.
     */
    private PageInfoBean pageInfoBean = new PageInfoBean();
    /**
     * Entries shown in the type popup: the "all" entry first, then every entry of dictList, in
     * that order.
     */
    private List<DictListResponse.DataBean> typeList = new ArrayList<>();

    /**
     * The dictionary is put into the arguments as a Serializable, so the List passed in must
     * itself be serializable for the cast and the bundle to work; onCreateView reads it back under
     * the same "dictList" key.
     */
    public static SystemNewsListFragment getInstance(List<DictListResponse.DataBean> dictList) {
        SystemNewsListFragment pageFragmentSystem = new SystemNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dictList", (Serializable) dictList);
        pageFragmentSystem.setArguments(bundle);
        return pageFragmentSystem;
    }

    /**
     * Sends the user's answer for one message, identified by its msgType and timeStamp, with state
     * 1 from the dialog's cancel button and 0 from its ok button. The server's message is always
     * shown as a toast, and a code of 0 reloads the list from page one.
     */
    private void handleAlarm(final SystemMsgListResponse.DataBeanX.DataBean alarmBean, int state) {
        Map<String, Object> params = new HashMap<>();
        params.put("msgType", alarmBean.getMsgType());
        params.put("state", state);
        params.put("timeStamp", alarmBean.getTimeStamp());
        APIAction.handleSystemMsg(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 status sends the user to log in again; other error codes are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
            }
        });
    }

    /**
     * Opens the answer dialog for a message: the content text is shown, and the two buttons close
     * the dialog and send state 1 or 0 through handleAlarm, while tv_no_handle only closes it and
     * sends nothing.
     */
    private void showDealAlarm(final SystemMsgListResponse.DataBeanX.DataBean alarmBean) {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_custom_popup_sys_msg_handle, null);
        TextView tvNoHandle = contentView.findViewById(R.id.tv_no_handle);
        TextView tvMsg = contentView.findViewById(R.id.tv_msg_content);
        tvMsg.setText(alarmBean.getMsgContent());
        Button cancelButton = contentView.findViewById(R.id.btn_cancel);
        Button okButton = contentView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(contentView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(
                R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow()
                .getAttributes();
        // The dialog is made 80% of the display width, for example 1080 px wide gives 864 px, and
        // its height wraps the content.
        lp.width = (int) (display.getWidth() * 0.80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handleAlarm(alarmBean, 1);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handleAlarm(alarmBean, 0);
            }
        });
        tvNoHandle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 单选框
    private void showPopup() {
        // Builds a new type adapter over typeList on each call and shows it in a popup anchored to
        // the query button; tapping a type applies it at once and reloads the list.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcvData = contentView.findViewById(R.id.rcv_data);
        commonRecycleAdapter = new CommonRecycleAdapter<DictListResponse.DataBean>(mContext, R.layout.item_type, typeList) {

            @Override
            public void convert(ViewHolderRecycle holder, DictListResponse.DataBean item) {
                holder.setText(R.id.tv_name, item.getLabel());
                // The selected flag on each entry drives both the view's selected state and its
                // text color, so the popup shows the entry chosen last time it was open.
                holder.getView(R.id.tv_name).setSelected(item.isSelected());
                if (item.isSelected()) {
                    holder.setTextColor(R.id.tv_name, R.color.white);
                } else {
                    holder.setTextColor(R.id.tv_name, R.color.black);
                }
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks as selected each entry whose dataValue matches the tapped item and
                        // clears the rest; the last matching entry becomes selectedType, which the
                        // next request reads.
                        for (DictListResponse.DataBean dataBean : typeList) {
                            if (item.getDataValue() != dataBean.getDataValue()) {
                                dataBean.setSelected(false);
                            } else {
                                dataBean.setSelected(true);
                                selectedType = dataBean;
                            }
                        }
                        commonRecycleAdapter.notifyDataSetChanged();
                        // Load-more stays off until the refresh response says whether another page
                        // exists, so a pull-up cannot request a page from the old filter.
                        mListView.setPullLoadEnable(false);
                        onQuery(true);
                        popup.dismiss();
                    }
                });

            }
        };
        rcvData.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources()
                .getDrawable(R.drawable.transparent), 30));
        rcvData.setAdapter(commonRecycleAdapter);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        popup = new QMUIPopup(mContext, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.view(contentView);
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_LEFT);
        // A non-focusable popup is closed here only by a type tap, which calls dismiss.
        popup.setFocusable(false);
        popup.show(mQueryBtn);
    }

    /**
     * Finds and wires every view of the layout; it runs once, from the first onCreateView, and
     * must come before any onQuery call because onQuery reads mStartDateTime, mEndDateTime and
     * mListView.
     */
    private void showView() {
        mQueryBtn = view.findViewById(R.id.btn_query);
        mQueryBtn.setText(R.string.logger_alarm_type);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
        mStartDateTime = view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = view.findViewById(R.id.actv_end_date_time);
        Calendar now = Calendar.getInstance();
        DateFormat formatter = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
        // The default range covers the last seven days: the end is today at 23:59 and the start is
        // seven days earlier at 00:00, both in "yyyy-MM-dd HH:mm" form, which onQuery expects.
        String end = formatter.format(now.getTime()) + " 23:59";
        now.add(Calendar.DATE, -7);
        String start = formatter.format(now.getTime()) + " 00:00";
        mStartDateTime.setText(start);
        mEndDateTime.setText(end);

        // These watchers are added after the default texts are set, so filling in the defaults
        // does not start a query; any later change to either field, such as from the picker,
        // reloads from page one.
        mStartDateTime.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                onQuery(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        mEndDateTime.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                onQuery(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // The picker is given the text view itself, so the chosen value reaches the list through
        // the text watcher above.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(),
                        mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(),
                        mEndDateTime);
            }
        });

        nullTip = view.findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        // Tapping the empty-list tip retries the query from page one.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });

        mListView = view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);

        // Renders one message row; the title is the type label that getSystemMsgList copied from
        // dictList, and the content is shown in both a collapsed and an expanded layout, only one
        // of them visible at a time.
        mListAdapter = new CommonAdapter<SystemMsgListResponse.DataBeanX.DataBean>(mContext,
                R.layout.tip_list_item, arrays) {
            @Override
            public void convert(final ViewHolder helper,
                                final SystemMsgListResponse.DataBeanX.DataBean alarm) {
                helper.setText(R.id.tv_tip_title, alarm.getMsgTypeStr());
                helper.setText(R.id.tv_time, alarm.getMsgTime());
                helper.setText(R.id.tv_content, alarm.getMsgContent());
                helper.setText(R.id.tv_content_detail, alarm.getMsgContent());
                final int msgType = alarm.getMsgType();

                // For msgType 28 the action label follows the message state: 0 and 1 show
                // msg_agree and msg_refuse in green, 3 hides the action, and any other state shows
                // unhandle in red; 41 and 45 show a green view label, and every other type hides
                // it.
                if (msgType == 28) {
                    if (alarm.getState() == 0) {
                        helper.setVisibility(R.id.tv_action, View.VISIBLE);
                        helper.setVisibility(R.id.tv_action_detail, View.VISIBLE);
                        helper.setText(R.id.tv_action, getString(R.string.msg_agree));
                        helper.setText(R.id.tv_action_detail, getString(R.string.msg_agree));
                        helper.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                        helper.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                    } else if (alarm.getState() == 1) {
                        helper.setVisibility(R.id.tv_action, View.VISIBLE);
                        helper.setVisibility(R.id.tv_action_detail, View.VISIBLE);
                        helper.setText(R.id.tv_action, getString(R.string.msg_refuse));
                        helper.setText(R.id.tv_action_detail, getString(R.string.msg_refuse));
                        helper.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                        helper.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                    } else if (alarm.getState() == 3) {
                        helper.setVisibility(R.id.tv_action, View.GONE);
                        helper.setVisibility(R.id.tv_action_detail, View.GONE);
                    } else {
                        helper.setVisibility(R.id.tv_action, View.VISIBLE);
                        helper.setVisibility(R.id.tv_action_detail, View.VISIBLE);
                        helper.setText(R.id.tv_action, getString(R.string.unhandle));
                        helper.setText(R.id.tv_action_detail, getString(R.string.unhandle));
                        helper.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.red));
                        helper.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.red));
                    }
                } else if (msgType == 41 || msgType == 45) {
                    helper.setVisibility(R.id.tv_action, View.VISIBLE);
                    helper.setVisibility(R.id.tv_action_detail, View.VISIBLE);
                    helper.setText(R.id.tv_action, getString(R.string.view));
                    helper.setText(R.id.tv_action_detail, getString(R.string.view));
                    helper.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                    helper.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                } else {
                    helper.setVisibility(R.id.tv_action, View.GONE);
                    helper.setVisibility(R.id.tv_action_detail, View.GONE);
                }
                // The expanded flag lives on the data item, not the view, so it survives view
                // recycling; tapping the collapsed text sets it and tapping the expanded block
                // clears it, each followed by a redraw.
                if (alarm.isShowMore()) {
                    helper.getView(R.id.ll_content).setVisibility(View.GONE);
                    helper.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_content_detail).setVisibility(View.GONE);
                    helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.tv_content).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alarm.setShowMore(true);
                                mListAdapter.notifyDataSetChanged();
                            }
                        });
                helper.getView(R.id.ll_content_detail).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alarm.setShowMore(false);
                                mListAdapter.notifyDataSetChanged();
                            }
                        });

                helper.getView(R.id.tv_action).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The action opens the answer dialog for type 28, the device list
                                // for 41, or a web page for 45; other types have no action, and
                                // their action views are hidden above.
                                if (msgType == 28) {
                                    showDealAlarm(alarm);
                                } else if (msgType == 41) {
                                    IntentUtil.startActivity(mContext, ExpireDeviceListActivityNew.class);
                                } else if (msgType == 45) {
                                    String token = PreferenceUtils.getPrefString(mContext, "token", "");
                                    // The page URL is the base host plus a fixed path, with the
                                    // saved token added as a query parameter; if no token is saved
                                    // it is an empty string, giving "...?token=".
                                    String urlWeb = String.format("%s%s", AppEnvironment.baseHostNew(), "/conservation/report" + "?token=" + token);
                                    Intent in = new Intent(mContext, QuestionActivityNew.class);
                                    in.putExtra("title", "安全月报");
                                    in.putExtra("url", urlWeb);
                                    startActivity(in);
                                }
                            }
                        });
                // Same handling as tv_action, for the action view in the expanded layout.
                helper.getView(R.id.tv_action_detail).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (msgType == 28) {
                                    showDealAlarm(alarm);
                                } else if (msgType == 41) {
                                    IntentUtil.startActivity(mContext, ExpireDeviceListActivityNew.class);
                                } else if (msgType == 45) {
                                    String token = PreferenceUtils.getPrefString(mContext, "token", "");
                                    String urlWeb = String.format("%s%s", AppEnvironment.baseHostNew(), "/conservation/report" + "?token=" + token);
                                    Intent in = new Intent(mContext, QuestionActivityNew.class);
                                    in.putExtra("title", "安全月报");
                                    in.putExtra("url", urlWeb);
                                    startActivity(in);
                                }
                            }
                        });
            }
        };
        mListView.setAdapter(mListAdapter);

    }

    /**
     * List callbacks: a pull-up asks for the next page with the current pageInfoBean, while a
     * pull-down hides the empty tip, turns load-more off and starts again from page one.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onLoadMore() {
            onQuery(false);
        }

        @Override
        public void onRefresh() {
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }
    };

    /**
     * Returns true only when s2 is strictly later than s1 in the given pattern; equal times, or
     * any text that fails to parse, give false after the error is logged. For example "… 10:00:00"
     * against "… 10:00:59" is true, while the same text twice is false.
     */
    public boolean compareDate(String s1, String s2, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        boolean bl = false;
        try {
            Date d1 = df.parse(s1);
            Date d2 = df.parse(s2);
            if (d2.getTime() > d1.getTime()) {
                bl = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return bl;
    }

    /**
     * Requests one page of messages with the current filter. A refresh starts at page index 1,
     * size 10, mode 0, and replaces the list; otherwise the pageInfoBean from the last response is
     * sent again and the results are appended.
     */
    public void getSystemMsgList(final boolean refresh) {
        if (refresh) {
            pageInfoBean = new PageInfoBean();
            pageInfoBean.setPageSize(10);
            pageInfoBean.setPageMode(0);
            pageInfoBean.setPageIndex(1);
            pageInfoBean.setHasNext(true);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageInfo", pageInfoBean);
        if (selectedType.getDataValue() != -1) {
            params.put("msgType", selectedType.getDataValue());
        }
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String start = null;
        try {
            // Parsed times are sent as whole seconds, for example 12,345,678 ms becomes "12345".
            // When this is reached from onQuery, compareDate has already parsed both strings, so
            // the catch does not skip the timestamps on that path.
            start = String.valueOf(formatter.parse(jsStartTime).getTime() / 1000);
            String end = String.valueOf(formatter.parse(jsendTime).getTime() / 1000);
            params.put("startTimeStamp", start);
            params.put("endTimeStamp", end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.getSystemMsgList(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // Only refreshes show the loading indicator in onRequestBefore, so only refreshes
                // remove it here, keeping add and remove calls paired.
                if (refresh) {
                    removeLoad();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);

                // Any code other than 0 shows the server message and leaves the list and paging
                // state as they were.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    SystemMsgListResponse macVendorResponse = JsonUtils.fromJson(
                            result, SystemMsgListResponse.class);
                    SystemMsgListResponse.DataBeanX dataBeanX = macVendorResponse
                            .getData();
                    // Without a data block nothing changes, not even the empty tip or load-more,
                    // which the caller of a refresh has already turned off.
                    if (dataBeanX == null) {
                        return;
                    }
                    // Clearing happens only after a successful response, so a failed refresh keeps
                    // the old rows visible.
                    if (refresh) {
                        arrays.clear();
                    }
                    List<SystemMsgListResponse.DataBeanX.DataBean> tempList = dataBeanX.getData();
                    // Each message gets the label of the first dictList entry whose dataValue
                    // equals its msgType; with no match its label is left as it came.
                    for (SystemMsgListResponse.DataBeanX.DataBean dataBean : tempList) {
                        int type = dataBean.getMsgType();
                        for (DictListResponse.DataBean dataBean1 : dictList) {
                            if (type == dataBean1.getDataValue()) {
                                dataBean.setMsgTypeStr(dataBean1.getLabel());
                                break;
                            }
                        }
                    }
                    arrays.addAll(tempList);
                    mListAdapter.notifyDataSetChanged();
                    // The empty tip shows only when, after this page, the whole list has no rows.
                    showNull((arrays == null || arrays.size() == 0));
                    // Copies the server's paging position and row keys and switches to mode 1, so
                    // the next load-more continues from this page instead of starting over.
                    pageInfoBean.setHasNext(dataBeanX.isHasNext());
                    pageInfoBean.setPageIndex(dataBeanX.getPageIndex());
                    pageInfoBean.setPageSize(dataBeanX.getPageSize());
                    pageInfoBean.setPageMode(1);
                    pageInfoBean.setStartRowKey(dataBeanX.getStartRowKey());
                    pageInfoBean.setEndRowKey(dataBeanX.getEndRowKey());
                    // Load-more is enabled exactly when the server reports another page.
                    if (!pageInfoBean.isHasNext()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The "all types" entry is created here with dataValue -1 and starts as the selected one,
        // so the first request has no msgType filter.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_alarm_list_all, null);
            dictList = (List<DictListResponse.DataBean>) getArguments().getSerializable("dictList");
            selectedType = new DictListResponse.DataBean();
            selectedType.setLabel(getString(R.string.logger_device_nearby_tab));
            selectedType.setDataValue(-1);
            selectedType.setSelected(true);
            typeList.add(selectedType);
            // typeList is filled only on the first creation, because later calls skip this block,
            // so entries are not added twice.
            typeList.addAll(dictList);
            showView();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page tracking under the same page name that onResume starts, so each start has a
        // matching end.
        MobclickAgent.onPageEnd("告警信息列表");

    }

    /**
     * Entry point for every reload: it reads both date fields, completes them to seconds, and
     * sends the request only when the start is strictly before the end; otherwise it shows the
     * timeLimit toast.
     */
    public void onQuery(boolean refresh) {
        String startValue = mStartDateTime.getText().toString();
        String endTimeValue = mEndDateTime.getText()
                .toString();
        // With either field empty nothing is sent, and the list's refresh or load-more indicator
        // is not stopped.
        if (TextUtils.isEmpty(startValue) || TextUtils.isEmpty(endTimeValue)) {
            return;
        }
        // The fields hold minute precision, so the start gets ":00" and the end ":59" to cover the
        // whole final minute; for example "… 23:59" becomes "… 23:59:59".
        jsStartTime = startValue + ":00";
        jsendTime = endTimeValue + ":59";
        AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
        if (compareDate(jsStartTime, jsendTime,
                "yyyy-MM-dd HH:mm:ss")) {
            getSystemMsgList(refresh);
        } else {
            Toast.makeText(mContext,
                    getResources().getString(R.string.timeLimit),
                    Toast.LENGTH_SHORT).show();
            // Stops any pull indicator started by the list, since no request will finish and stop
            // it.
            mListView.stopRefresh();
            mListView.stopLoadMore();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("告警信息列表");
    }

    /**
     * Shows or hides the tap-to-retry tip; it is hidden with GONE, so it takes no space while
     * hidden.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }

    }

}
