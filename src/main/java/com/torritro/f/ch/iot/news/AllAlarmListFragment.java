/*
 * Shows one paged, filterable list of alarms from every device and lets the user handle them one
 * at a time or in batches, or open the detail screen of the device behind an alarm. Filter input
 * from the date text views, the handle-state popup and selectedType flows into onQuery, which
 * completes the times to whole seconds and checks their order. It then calls getAlarmList, which
 * fills paramsMap and appends the result page to arrays, the list behind mListAdapter. Handling
 * goes from a dialog to handleAlarm or handleAlarmBatch, and each reloads from page one on
 * success. Viewing goes from selectDevicePermission to goDetail, then to one of three detail
 * requests that start an activity. The permission request's loading indicator is cleared only by
 * whichever later callback finishes the chain.
 */
package com.torritro.f.ch.iot.news;

import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.fridge.FridgeDetailRouter;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.network.newModel.AlarmListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageInfoResponse;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.FridgeInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.plc.PlcDetailActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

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
import unnamed.DensityUtil;

/**
 * Inherited members such as mContext, mOkHttpHelper, paramsMap, paramsObjectMap, TAG, addLoad,
 * removeLoad and relogin are used throughout and are not declared here. paramsMap is one reused
 * map, so every request method clears it before filling it. Otherwise keys from an earlier
 * request, such as type or handleState, would travel with the next one.
 */
public class AllAlarmListFragment extends BaseFragment {
    private XListView mListView;
    private Button mQueryBtn, btn_batch_handle;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private AppCompatTextView nullTip;
    private CommonAdapter<AlarmListResponse.DataBean.ListBean> mListAdapter;
    /**
     * Rows shown by mListAdapter, which is built over this list. getAlarmList clears it on
     * refresh, appends each page to it and then notifies the adapter. The batch button reads the
     * selected flags straight from these beans.
     */
    private List<AlarmListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    /**
     * Page number to request next, 1-based. It is reset to 1 on refresh and incremented after each
     * successful page that is not the last. A load-more therefore asks for the page after the one
     * already shown.
     */
    private int page = 1;
    private TextView tv_state;
    private View view;

    private CommonRecycleAdapter<DictListResponse.DataBean> commonRecycleAdapter;
    /**
     * Active alarm-type filter. A data value of -1 means no filter, and getAlarmList then leaves
     * the type parameter out of the request.
     */
    private DictListResponse.DataBean selectedType;
    private QMUIPopup popup;
    /**
     * Handle-state filter set from the state popup: -1 for all, 0 for unhandled, 1 for handled.
     * Only values of 0 or more are sent. A value of 1 also keeps the batch button disabled,
     * because showNull will not enable it.
     */
    private int handleState = -1;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Start and end strings completed to seconds by onQuery, for example "yyyy-MM-dd 00:00"
     * becomes "yyyy-MM-dd 00:00:00". getAlarmList parses them into epoch seconds, so onQuery must
     * set them before any request.
     */
    private String jsStartTime, jsendTime;
    /**
     * Type choices, filled once in onCreateView. The first entry is the selectedType object
     * itself, so the list and the field start out pointing at the same bean.
     */
    private List<DictListResponse.DataBean> typeList = new ArrayList<>();

    /**
     * Pull-to-refresh and load-more callbacks from the XListView. Both go through onQuery, so both
     * reuse the same date validation.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            // Turns load-more off while a refresh is in flight so that no next-page request can
            // overlap it. The getAlarmList success path turns it back on when the server says more
            // pages exist.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // No page reset here: onQuery(false) asks for the current value of page, which the
            // previous successful load has already advanced.
            onQuery(false);
        }

    };

    public static AllAlarmListFragment getInstance() {
        return new AllAlarmListFragment();
    }

    /**
     * These static helpers expose fields and private methods to any caller that holds a fragment
     * reference. The fragment's own listeners also go through some of them, for example
     * submitAlarmHandle, navigateToDetail and setHandleState.
     */
    public static int getPage(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.page;
    }

    public static void setPage(AllAlarmListFragment allAlarmListFragment, int page) {
        allAlarmListFragment.page = page;
    }

    public static XListView getListView(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.mListView;
    }

    public static AppCompatTextView getStartDateTime(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.mStartDateTime;
    }

    public static AppCompatTextView getEndDateTime(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.mEndDateTime;
    }

    public static List getArrays(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.arrays;
    }

    public static CommonAdapter getListAdapter(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.mListAdapter;
    }

    public static Button getBtnBatchHandle(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.btn_batch_handle;
    }

    public static TextView getTvState(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.tv_state;
    }

    public static QMUIPopup getPopup(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.popup;
    }

    public static void setHandleState(AllAlarmListFragment allAlarmListFragment, int handleState) {
        allAlarmListFragment.handleState = handleState;
    }

    public static CommonRecycleAdapter getCommonRecycleAdapter(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.commonRecycleAdapter;
    }

    public static void setSelectedType(AllAlarmListFragment allAlarmListFragment, DictListResponse.DataBean dataBean) {
        allAlarmListFragment.selectedType = dataBean;
    }

    public static List getTypeList(AllAlarmListFragment allAlarmListFragment) {
        return allAlarmListFragment.typeList;
    }

    public static void navigateToDetail(AllAlarmListFragment allAlarmListFragment, AlarmListResponse.DataBean.ListBean listBean, List permissions) {
        allAlarmListFragment.goDetail(listBean, permissions);
    }

    public static void submitAlarmHandle(AllAlarmListFragment allAlarmListFragment, int id, int result, String content) {
        allAlarmListFragment.handleAlarm(id, result, content);
    }

    public static void submitBatchHandle(AllAlarmListFragment allAlarmListFragment, List ids, int result, String content) {
        allAlarmListFragment.handleAlarmBatch(ids, result, content);
    }

    public static void requestDevicePermission(AllAlarmListFragment allAlarmListFragment, AlarmListResponse.DataBean.ListBean listBean) {
        allAlarmListFragment.selectDevicePermission(listBean);
    }

    public static void openDealAlarmDialog(AllAlarmListFragment allAlarmListFragment, int alarmId) {
        allAlarmListFragment.showDealAlarm(alarmId);
    }

    public static void openBatchDealDialog(AllAlarmListFragment allAlarmListFragment, List alarmIds) {
        allAlarmListFragment.showDealAlarm(alarmIds);
    }

    public static void openStatePopup(AllAlarmListFragment allAlarmListFragment) {
        allAlarmListFragment.showStatePopup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field and returned again on later calls. The type list
        // is therefore built only once; rebuilding it on every view creation would add duplicate
        // entries to typeList.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_alarm_list_all, null);
            // Synthetic "all" entry with data value -1, marked selected. getAlarmList treats -1 as
            // "no type parameter", so by default the list spans every alarm type.
            selectedType = new DictListResponse.DataBean();
            selectedType.setLabel(getString(R.string.logger_device_nearby_tab));
            selectedType.setDataValue(-1);
            selectedType.setSelected(true);
            typeList.add(selectedType);
            // Fixed type choices with data values 0 to 4, each sent as the type parameter when
            // chosen.
            typeList.add(new DictListResponse.DataBean("分级告警", 0));
            typeList.add(new DictListResponse.DataBean("告警", 1));
            typeList.add(new DictListResponse.DataBean("预警", 2));
            typeList.add(new DictListResponse.DataBean("分级预警", 3));
            typeList.add(new DictListResponse.DataBean("告警解除", 4));
            showView();
        }
        return view;
    }

    private void showView() {
        // Wires every control and builds the list adapter. It must run before onQuery, which reads
        // mStartDateTime and mEndDateTime and uses mListView.
        view.findViewById(R.id.ll_action).setVisibility(View.VISIBLE);
        mQueryBtn = view.findViewById(R.id.btn_query);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        tv_state = view.findViewById(R.id.tv_state);
        btn_batch_handle = view.findViewById(R.id.btn_batch_handle);
        mStartDateTime = view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = view.findViewById(R.id.actv_end_date_time);
        // The default range is derived from today. The end is today's date plus " 23:59", and the
        // start is the date 7 days earlier plus " 00:00", giving an eight-calendar-day window at
        // minute precision.
        final Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
        String endTime = dateFormat.format(calendar.getTime()) + " 23:59";
        calendar.add(Calendar.DATE, -7);
        String startTime = dateFormat.format(calendar.getTime()) + " 00:00";
        mStartDateTime.setText(startTime);
        mEndDateTime.setText(endTime);

        // The watchers are attached after the default texts are set, so filling in the defaults
        // does not start a query. Any later change, such as a value written by the picker, reloads
        // from page one.
        mStartDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onQuery(true);
            }
        });

        mEndDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onQuery(true);
            }
        });

        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes its result into the text view, and that change fires the
                // watcher above, which then queries.
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });

        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatePopup();
            }
        });

        btn_batch_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of rows whose selected flag is set. Only unhandled rows have an
                // enabled checkbox, so only those can be ticked by the user. With an empty list
                // nothing happens, and with no ticked rows a toast asks the user to pick some
                // first.
                List<Integer> ids = new ArrayList<>();
                if (arrays.size() > 0) {
                    for (AlarmListResponse.DataBean.ListBean bean : arrays) {
                        if (bean.isSelected()) {
                            ids.add(bean.getId());
                        }
                    }
                    if (ids.size() > 0) {
                        showDealAlarm(ids);
                    } else {
                        Toast.makeText(mContext, "请先选择需要处理的告警信息！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        nullTip = view.findViewById(R.id.nullTip);
        // The empty-state tip also doubles as a retry button: tapping it reloads from page one.
        nullTip.setEnabled(true);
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
        // A ColorDrawable created with no color is fully transparent, so the divider of height 30
        // px only adds spacing between the cards.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);

        mListAdapter = new CommonAdapter<AlarmListResponse.DataBean.ListBean>(mContext, R.layout.item_device_alarm_batch, arrays) {
            @Override
            public void convert(ViewHolder holder, final AlarmListResponse.DataBean.ListBean bean) {
                CheckBox cbSelected = (CheckBox) holder.getView(R.id.cb_selected);
                holder.setText(R.id.tv_tip_title, bean.getAlarmName());
                holder.setText(R.id.tv_time, bean.getAlarmTime());
                holder.setText(R.id.tv_content, bean.getAlarmMessage());
                holder.setText(R.id.tv_content_detail, bean.getAlarmMessage());
                if (bean.getHandleState() == 0) {
                    cbSelected.setEnabled(true);
                    cbSelected.setChecked(true);
                    holder.setText(R.id.tv_action, getString(R.string.unhandle));
                    holder.setText(R.id.tv_action_detail, getString(R.string.unhandle));
                    // For unhandled rows the handler block appears only when some handle content
                    // exists, for example after a "not now" decision, which saves the fixed text
                    // as content with state 0.
                    if (TextUtils.isEmpty(bean.getHandleContent())) {
                        holder.setVisibility(R.id.ll_handle_detail, View.GONE);
                    } else {
                        holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                        String name = bean.getUserName();
                        // An empty user name is replaced by an empty string, so the line still
                        // reads " " followed by the handled label instead of printing null.
                        holder.setText(R.id.tv_handle_user, (TextUtils.isEmpty(name) ? "" : name) + " " + getString(R.string.handled));
                        holder.setText(R.id.tv_handle_result, bean.getHandleContent());
                    }
                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.red));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.red));
                } else {
                    cbSelected.setEnabled(false);
                    cbSelected.setChecked(false);
                    holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                    String name = bean.getUserName();
                    holder.setText(R.id.tv_handle_user, (TextUtils.isEmpty(name) ? "" : name) + " " + getString(R.string.handled));
                    holder.setText(R.id.tv_handle_result, bean.getHandleContent());
                    holder.setText(R.id.tv_action, getString(R.string.handled));
                    holder.setText(R.id.tv_action_detail, getString(R.string.handled));
                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                }
                // showMore toggles between the short and the expanded content block. The flag
                // lives on the bean, so a recycled row view shows the right block after
                // notifyDataSetChanged.
                if (bean.isShowMore()) {
                    holder.getView(R.id.ll_content).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_content_detail).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                }
                // Tapping the short text expands it, and tapping the expanded block collapses it.
                // Both redraw the whole list to apply the flag.
                holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setShowMore(true);
                        mListAdapter.notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.ll_content_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setShowMore(false);
                        mListAdapter.notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action label opens the handle dialog only for unhandled alarms. On
                        // handled rows the tap does nothing.
                        if (bean.getHandleState() == 0) {
                            showDealAlarm(bean.getId());
                        }
                    }
                });
                holder.getView(R.id.tv_action_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getHandleState() == 0) {
                            showDealAlarm(bean.getId());
                        }
                    }
                });
                holder.getView(R.id.tv_action_view).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_action_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening details first checks the user's permissions on the device. The
                        // navigation itself happens only after the permission request succeeds
                        // with a non-empty list.
                        selectDevicePermission(bean);
                    }
                });
                cbSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap flips the bean's selected flag, which the batch button reads
                        // later. The line that sets checked from the bean keeps a recycled
                        // checkbox matching its bean.
                        bean.setSelected(!bean.isSelected());
                    }
                });
                cbSelected.setChecked(bean.isSelected());
            }
        };
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Builds the single-alarm handle dialog at 80% of the display width; on a 1080 px wide display
     * that is 864 px. Confirming sends state 1 with the typed result. The "not now" text sends
     * state 0 with a fixed message. Both then trigger a reload through handleAlarm.
     */
    private void showDealAlarm(int alarmId) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle, null);
        TextView tv_no_handle = (TextView) dialogView.findViewById(R.id.tv_no_handle);
        EditText et_result = (EditText) dialogView.findViewById(R.id.et_result);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_result.getText().toString();
                // The result must be non-empty and at most 50 characters after trimming. On
                // failure the dialog stays open with a hint toast. A 60-character entry is
                // rejected, while a 50-character one is accepted and then sent untrimmed.
                if (TextUtils.isEmpty(content) || content.trim().length() > 50) {
                    Toast.makeText(mContext, R.string.please_input_handle_result, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    submitAlarmHandle(AllAlarmListFragment.this, alarmId, 1, content);
                }
            }
        });
        tv_no_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitAlarmHandle(AllAlarmListFragment.this, alarmId, 0, "暂不处理");
            }
        });
    }

    /**
     * Batch variant of the dialog above. It applies the same checks and sends the list of selected
     * ids through handleAlarmBatch instead of a single id.
     */
    private void showDealAlarm(List<Integer> alarmIds) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle, null);
        TextView tv_no_handle = (TextView) dialogView.findViewById(R.id.tv_no_handle);
        EditText et_result = (EditText) dialogView.findViewById(R.id.et_result);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_result.getText().toString();
                if (TextUtils.isEmpty(content) || content.trim().length() > 50) {
                    Toast.makeText(mContext, R.string.please_input_handle_result, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    submitBatchHandle(AllAlarmListFragment.this, alarmIds, 1, content);
                }
            }
        });
        tv_no_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //暂不处理
                submitBatchHandle(AllAlarmListFragment.this, alarmIds, 0, "暂不处理");
            }
        });
    }

    private void showTypePopup() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcv_data = (RecyclerView) contentView.findViewById(R.id.rcv_data);
        commonRecycleAdapter = new CommonRecycleAdapter<DictListResponse.DataBean>(mContext, R.layout.item_type, typeList) {
            @Override
            public void convert(ViewHolderRecycle holderRecycle, final DictListResponse.DataBean o) {
                holderRecycle.setText(R.id.tv_name, o.getLabel());
                holderRecycle.getView(R.id.tv_name).setSelected(o.isSelected());
                if (o.isSelected()) {
                    holderRecycle.setTextColor(R.id.tv_name, R.color.white);
                } else {
                    holderRecycle.setTextColor(R.id.tv_name, R.color.black);
                }
                holderRecycle.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (DictListResponse.DataBean bean : typeList) {
                            if (o.getDataValue() == bean.getDataValue()) {
                                bean.setSelected(true);
                                selectedType = bean;
                            } else {
                                bean.setSelected(false);
                            }
                        }
                        commonRecycleAdapter.notifyDataSetChanged();
                        getListView(AllAlarmListFragment.this).setPullLoadEnable(false);
                        onQuery(true);
                        popup.dismiss();
                    }
                });
            }
        };
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_data.setAdapter(commonRecycleAdapter);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
        contentView.setLayoutParams(param);
        popup = new QMUIPopup(mContext, width, height);
        popup.view(contentView);
        popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        popup.dismissIfOutsideTouch(false);
        popup.show(tv_state);
    }

    /**
     * Popup with three handle-state choices. Each choice stores the state, copies the choice's
     * text into tv_state, sets the batch button and reloads from page one. The popup field is
     * replaced on every call, so dismiss always acts on the latest one.
     */
    private void showStatePopup() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_alarm_state, null);
        TextView tv_all = (TextView) contentView.findViewById(R.id.tv_all);
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // State -1 (all) and state 0 (unhandled) re-enable batch handling. State 1
                // (handled) disables it, since handled rows cannot be selected.
                setHandleState(AllAlarmListFragment.this, -1);
                tv_state.setText(tv_all.getText().toString());
                btn_batch_handle.setEnabled(true);
                btn_batch_handle.setBackgroundResource(R.drawable.shape_primary_radius_little);
                onQuery(true);
            }
        });
        TextView tv_handled = (TextView) contentView.findViewById(R.id.tv_handled);
        tv_handled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                setHandleState(AllAlarmListFragment.this, 1);
                tv_state.setText(tv_handled.getText().toString());
                btn_batch_handle.setEnabled(false);
                btn_batch_handle.setBackgroundResource(R.drawable.shape_gray_little);
                onQuery(true);
            }
        });
        TextView tv_unhandled = (TextView) contentView.findViewById(R.id.tv_unhandled);
        tv_unhandled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                setHandleState(AllAlarmListFragment.this, 0);
                tv_state.setText(tv_unhandled.getText().toString());
                btn_batch_handle.setEnabled(true);
                btn_batch_handle.setBackgroundResource(R.drawable.shape_primary_radius_little);
                onQuery(true);
            }
        });
        // The width is 150 dp converted to pixels. The same value is used for the content layout
        // params and for the popup.
        int width = DensityUtil.dp2px(getActivity(), 150);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
        contentView.setLayoutParams(param);
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), height);
        popup.view(contentView);
        popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        popup.show(tv_state);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view. It pairs with the start call in onResume, and both use the
        // same page name.
        MobclickAgent.onPageEnd("告警信息列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("告警信息列表");
    }

    /**
     * Parses both strings with the given pattern and returns true only when the second is strictly
     * later. Equal times, or any parse failure (which is only logged), give false. For example,
     * when start and end both read "HH:mm" = 10:00, onQuery turns them into 10:00:00 and 10:00:59,
     * which passes.
     */
    public boolean compareDate(String days1, String days2, String pattern) {

        boolean flag = false;
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date date1 = df.parse(days1);
            Date date2 = df.parse(days2);
            if (date2.getTime() > date1.getTime()) {
                flag = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }

        return flag;
    }

    /**
     * Routes by the alarm's cold type: 1 goes to the cold-storage lookup and 2 to the fridge
     * lookup, each with the cold id and device id. Every other value, including 99, goes to the
     * generic device lookup, which later uses the type to pick the screen.
     */
    private void goDetail(AlarmListResponse.DataBean.ListBean bean, List<DevicePermissionResponse.DataBean> permissions) {
        int nodeType = bean.getColdType();
        //1-冷库 2-冰柜
        long idParm = bean.getColdId();
        long deviceIdParm = bean.getDeviceId();

        switch (nodeType) {
            case 1:
                getColdStorageInfo(idParm, deviceIdParm, permissions);
                break;
            case 2:
                getFridgeInfo(idParm, deviceIdParm, permissions);
                break;
            default:
                queryDeviceDetailInfo(deviceIdParm, permissions, nodeType);
                break;
        }
    }

    /**
     * 所有设备告警列表
     */
    public void getAlarmList(final boolean refresh) {
        // Request parameters: page and rows of 10, plus type and handleState only when their
        // filters are active, plus startTime and endTime in epoch seconds.
        paramsMap.clear();
        if (refresh) {
            page = 1;
        }
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(10));
        if (selectedType.getDataValue() != -1) {
            paramsMap.put("type", String.valueOf(selectedType.getDataValue()));
        }
        if (handleState >= 0) {
            paramsMap.put("handleState", String.valueOf(handleState));
        }
        // Epoch milliseconds are divided by 1000, which drops the fraction of a second. If either
        // string fails to parse, the time parameters are simply omitted and the request goes out
        // with no time bounds.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = simpleDateFormat.parse(jsStartTime);
            Date endDate = simpleDateFormat.parse(jsendTime);
            paramsMap.put("startTime", String.valueOf(startDate.getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(endDate.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getAlarmAllList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The blocking loader is shown only for refreshes. Load-more relies on the list's
                // own footer, and each callback below stops both list indicators either way.
                if (refresh) {
                    addLoad();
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                // A code of 0 means success. Any other code shows the server message and leaves
                // the rows and page untouched.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int success = baseResponse.getCode();
                if (success == 0) {
                    AlarmListResponse alarmListResponse = JsonUtils.fromJson(result, AlarmListResponse.class);
                    if (alarmListResponse != null) {
                        // Rows are cleared only when the reply comes back, not when the request
                        // starts, so the old page stays visible until new data arrives.
                        if (refresh) {
                            arrays.clear();
                        }
                        List<AlarmListResponse.DataBean.ListBean> datas = alarmListResponse.getData().getList();
                        arrays.addAll(datas);
                        mListAdapter.notifyDataSetChanged();
                        showNull(arrays.size() == 0);
                        // Paging rule: on the last page, load-more is disabled. Otherwise page
                        // advances by one, and an empty batch still disables load-more. For
                        // example, a first refresh that returns 10 rows and is not the last page
                        // leaves page at 2 for the next load-more.
                        if (alarmListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                            if (datas.size() == 0) {
                                mListView.setPullLoadEnable(false);
                            }
                        }
                    } else {
                        // A body that cannot be parsed as an alarm list stops further paging but
                        // keeps the rows already shown.
                        mListView.setPullLoadEnable(false);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                //检查是否是登录错误
                if (response.code() == 401) {
                    // A 401 status sends the user back through the inherited re-login flow. The
                    // same check appears in every request below.
                    relogin();
                }
            }
        });
    }

    /**
     * 冷库详情
     *
     * @param list
     */
    private void getColdStorageInfo(long id, final long idParm, final List<DevicePermissionResponse.DataBean> list) {
        // Looks up the cold-storage record for the alarm and, on success, opens its detail screen.
        // The loader was started by selectDevicePermission, so every outcome here calls
        // removeLoad.
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(id));
        paramsMap.put("deviceId", String.valueOf(idParm));
        APIAction.getColdStorageInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int success = baseResponse.getCode();
                if (success == 0) {
                    ColdStorageInfoResponse coldStorageInfoResponse = JsonUtils.fromJson(result, ColdStorageInfoResponse.class);
                    ColdStorageInfoResponse.DataBean data = coldStorageInfoResponse.getData();
                    Map<String, Object> datas = new HashMap<>();
                    // Energy model and eco status may be null in the response and then default to
                    // 0.
                    int energyModel = data.getEnergyModel() == null ? 0 : data.getEnergyModel();
                    int ecoStatus = data.getEcoStatus() == null ? 0 : data.getEcoStatus();
                    datas.put("energyModel", energyModel);
                    datas.put("ecoStatus", ecoStatus);
                    datas.put("coldStorageId", data.getStorageId());
                    datas.put("deviceId", data.getId());
                    datas.put("typeId", data.getTypeId());
                    datas.put("deviceName", data.getStorageName());
                    datas.put("deviceGuid", data.getDeviceGuid());
                    datas.put("deviceTypeName", data.getDeviceTypeName());
                    datas.put("gmtRealTimeData", data.getGmtRealTimeData());
                    // The permission list obtained earlier is forwarded with the extras. goAlarm
                    // is true and recharge false, and the current date range from the two text
                    // views is passed as well.
                    datas.put("permission", list);
                    datas.put("goAlarm", true);
                    datas.put("recharge", false);
                    String startDateTime = mStartDateTime.getText().toString();
                    String endDateTime = mEndDateTime.getText().toString();
                    datas.put("startDateTime", startDateTime);
                    datas.put("endDateTime", endDateTime);
                    IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, datas);
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                //检查是否是登录错误
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 冰柜详情
     *
     * @param list
     */
    private void getFridgeInfo(long id, final long idParm, final List<DevicePermissionResponse.DataBean> list) {
        // Looks up the fridge record by its id. On success it hands the series code and the extras
        // to FridgeDetailRouter, which opens the screen.
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(id));
        APIAction.getFridgeInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int success = baseResponse.getCode();
                if (success == 0) {
                    FridgeInfoResponse fridgeInfoResponse = JsonUtils.fromJson(result, FridgeInfoResponse.class);
                    FridgeInfoResponse.DataBean data = fridgeInfoResponse.getData();
                    Map<String, Object> datas = new HashMap<>();
                    datas.put("fridgeId", data.getFridgeId());
                    datas.put("deviceId", data.getId());
                    datas.put("typeId", data.getTypeId());
                    datas.put("deviceName", data.getFridgeName());
                    datas.put("deviceGuid", data.getDeviceGuid());
                    datas.put("deviceTypeName", data.getDeviceTypeName());
                    datas.put("gmtRealTimeData", data.getGmtRealTimeData());
                    datas.put("permission", list);
                    datas.put("goAlarm", true);
                    datas.put("recharge", false);
                    String startDateTime = mStartDateTime.getText().toString();
                    String endDateTime = mEndDateTime.getText().toString();
                    datas.put("startDateTime", startDateTime);
                    datas.put("endDateTime", endDateTime);
                    datas.put("typeScenes", data.getTypeScenes());
                    FridgeDetailRouter.startActivity(mContext, data.getSeriesCode(), datas);
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                //检查是否是登录错误
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 基础设备详情
     *
     * @param deviceIdParm
     * @param list
     */
    private void queryDeviceDetailInfo(long deviceIdParm, final List<DevicePermissionResponse.DataBean> list, final int nodeType) {
        // Fetches the generic device record. A missing body or data ends silently after removing
        // the loader. On success, node type 99 opens the PLC detail screen and any other type
        // opens the general device screen. nodeType is the alarm's cold type passed through from
        // goDetail, not the value in the response.
        APIAction.queryDeviceDetailInfo(mContext, mOkHttpHelper, String.valueOf(deviceIdParm), new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int success = baseResponse.getCode();
                if (success == 0) {
                    DeviceDetailResponse deviceDetailResponse = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                    if (deviceDetailResponse == null || deviceDetailResponse.getData() == null) {
                        return;
                    }
                    DeviceDetailResponse.DataBeanX data = deviceDetailResponse.getData();
                    Map<String, Object> datas = new HashMap<>();
                    datas.put("deviceId", data.getId());
                    datas.put("typeId", data.getTypeId());
                    datas.put("deviceName", data.getDeviceName());
                    datas.put("deviceGuid", data.getDeviceGuid());
                    datas.put("deviceTypeName", data.getDeviceTypeName());
                    datas.put("gmtRealTimeData", data.getGmtRealTimeData());
                    datas.put("nodeType", data.getNodeType());
                    datas.put("permission", list);
                    datas.put("goAlarm", true);
                    datas.put("recharge", false);
                    String startDateTime = mStartDateTime.getText().toString();
                    String endDateTime = mEndDateTime.getText().toString();
                    datas.put("startDateTime", startDateTime);
                    datas.put("endDateTime", endDateTime);
                    if (nodeType == 99) {
                        IntentUtil.startActivity(mContext, PlcDetailActivity.class, datas);
                    } else {
                        IntentUtil.startActivity(mContext, DeviceDetailActivity.class, datas);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                //检查是否是登录错误
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 查询当前用户对当前设备拥有的权限
     */
    private void selectDevicePermission(AlarmListResponse.DataBean.ListBean bean) {
        // Step one of opening details: requests this user's permissions on the alarm's device. It
        // starts the loader that the detail requests later remove.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(bean.getDeviceId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int success = baseResponse.getCode();
                if (success == 0) {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null && devicePermissionResponse.getData().size() > 0) {
                        // The loader is deliberately left showing here, because the detail request
                        // started through goDetail removes it in its own callbacks. An empty or
                        // null permission list counts as denied and ends the chain with a toast.
                        navigateToDetail(AllAlarmListFragment.this, bean, devicePermissionResponse.getData());
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                //检查是否是登录错误
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 告警处理
     *
     * @param id
     * @param result
     * @param content
     */
    private void handleAlarm(int id, int result, String content) {
        // Sends one handle decision. The id, the state (1 handled, 0 not now) and the result text
        // are all sent as strings.
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(id));
        paramsMap.put("handleState", String.valueOf(result));
        paramsMap.put("handleResult", content);
        APIAction.handleAlarm(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is always shown. Only a code of 0 reloads the list from page
                // one, so the handled row then reappears with its new state.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                //检查是否是登录错误
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 告警批量处理
     *
     * @param ids
     * @param result
     * @param content
     */
    private void handleAlarmBatch(List<Integer> ids, int result, String content) {
        // Batch handling uses the object-valued map because ids is a list, and handleState and the
        // timestamp go as numbers rather than strings.
        paramsObjectMap.clear();
        // The handling user id comes from preferences and is 0 when the key has never been stored.
        int userId = PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0);
        paramsObjectMap.put("handleAccountId", String.valueOf(userId));
        paramsObjectMap.put("ids", ids);
        paramsObjectMap.put("handleState", result);
        paramsObjectMap.put("handleContent", content);
        // The handle time is the device clock in epoch seconds, computed with the same division by
        // 1000 used for the list's time filters.
        paramsObjectMap.put("handleTimeStamp", System.currentTimeMillis() / 1000);
        APIAction.handleAlarmBatch(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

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
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                //检查是否是登录错误
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Shows or hides the empty-state tip and sets the batch button to match. An empty list always
     * disables the button. A non-empty list enables it unless the handled filter (state 1) is
     * active, in which case it stays disabled.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
            btn_batch_handle.setEnabled(false);
            btn_batch_handle.setBackgroundResource(R.drawable.shape_gray_little);
        } else {
            nullTip.setVisibility(View.GONE);
            if (handleState != 1) {//已处理不可点击
                btn_batch_handle.setEnabled(true);
                btn_batch_handle.setBackgroundResource(R.drawable.shape_primary_radius_little);
            }
        }
    }

    /**
     * Central entry for every reload and page load. It completes the minute-precision texts to
     * seconds, for example "yyyy-MM-dd HH:mm" becomes HH:mm:00 for the start and HH:mm:59 for the
     * end. It queries only when the end is later than the start.
     */
    public void onQuery(boolean refresh) {
        String startDate = mStartDateTime.getText().toString();
        String endDate = mEndDateTime.getText().toString();

        // An empty start or end text aborts without a request and without toast.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        } else {
            jsStartTime = startDate + ":00";
            jsendTime = endDate + ":59";
            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
        }

        if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
            getAlarmList(refresh);
        } else {
            // On a reversed range a toast explains the limit, and both list indicators are stopped
            // so a pull gesture does not spin forever.
            Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            mListView.stopRefresh();
            mListView.stopLoadMore();
        }
    }
}
