/*
 * Shows a paged, filterable list of logger trips fetched from the server, and opens a trip's
 * detail screen when a row is tapped. Every filter change ends in onQuery: typed or scanned search
 * text, the trip-state popup, the start and end time pickers, pull-to-refresh and an EventBus
 * post-data event. onQuery rebuilds the shared paramsMap from the current widget state and calls
 * APIAction.getLoggerTripList. The callback writes results into tripList, which the adapter holds
 * by reference, and advances page for load-more. The widget fields bound in onCreateView must
 * exist before any query runs.
 */
package com.torritro.f.ch.bleLogger.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.cloud.LoggerCloudTripActivity;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.FragmentLoggerCloudNewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.LoggerTripListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MipcaActivityCapture;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import org.greenrobot.eventbus.Subscribe;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;

public class CloudFragmentNew extends BaseFragment {

    /**
     * Request code passed to startActivityForResult when the scanner is opened, and matched again
     * in onActivityResult.
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    ImageView iv_back;
    TextView tv_right;
    ImageView iv_scan;
    ClearableEditText et_query;
    TextView tv_start_time;
    ImageView iv_start_time_delete;
    TextView tv_end_time;
    ImageView iv_end_time_delete;
    XListView mListView;
    TextView nullTip;
    private CommonAdapter<LoggerTripListResponse.DataDTO.ListDTO> commonAdapter;
    /**
     * Handed to the adapter by reference, so onQuery changes it in place and then notifies the
     * adapter; reassigning it would leave the adapter on the old list.
     */
    private List<LoggerTripListResponse.DataDTO.ListDTO> tripList = new ArrayList<>();
    /**
     * Trip-state filter chosen in the popup. -1 sends no tripState parameter, while 1 and 2 are
     * sent as they are.
     */
    private int tripState = -1;
    private QMUIPopup popup;
    /**
     * Page number sent as the start parameter. It is reset to 1 for a fresh query and raised by
     * one after each page that is not the last.
     */
    private int page;

    public static CloudFragmentNew getInstance() {
        return new CloudFragmentNew();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_QRCODE:
                    // Only RESULT_OK reaches here; a missing bundle or a missing result key is
                    // just logged.
                    Bundle bundle = intent.getExtras();
                    if (bundle == null || !bundle.containsKey("result")) {
                        AppLogger.i(TAG, "data is null!");
                    } else {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // A result containing '#' is parsed into a QrCodeBean and only its
                            // GUID is used; any other result goes into the search box as it is.
                            // Either setText fires the search box's TextWatcher, which starts a
                            // fresh query.
                            if (result.contains("#")){
                                QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(result);
                                 if(qrCodeBean == null){
                                     Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                 } else {
                                     et_query.setText(qrCodeBean.getGuid());
                                 }
                            } else {
                                et_query.setText(result);
                            }

                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Root view cached across onCreateView calls, so the layout is inflated once per fragment
     * instance.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_logger_cloud_new, null);
            super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A reused view may still be attached to its previous container, and a view can have
            // only one parent, so it is detached before being returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // The binding, the widget fields, the listeners and the popup are all rebuilt on every
        // call, even when the view is reused.
        FragmentLoggerCloudNewBinding binding = FragmentLoggerCloudNewBinding.bind(view);
        iv_back = binding.ivBack;
        tv_right = binding.tvRight;
        et_query = binding.etQuery;
        iv_scan = binding.ivScan;
        tv_start_time = binding.tvStartTime;
        tv_end_time = binding.tvEndTime;
        iv_start_time_delete = binding.ivStartTimeDelete;
        iv_end_time_delete = binding.ivEndTimeDelete;
        mListView = binding.mListView;
        nullTip = binding.nullTip;

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            // onCreateView can run more than once per instance, and EventBus throws when the same
            // subscriber registers twice, hence the isRegistered check.
            EventBus.getDefault().register(this);
        }
        initView(view);
        initPopupView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so onQuery may touch views here. Only the post-data key
     * triggers a reload from page 1; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventKeys event) {
        if (event.key.equals("event_ble_logger_post_data")) {
            onQuery(true);
        }
    }

    private void initPopupView() {
        // Inflates an action-popup layout and turns three of its entries into trip-state filters;
        // the fourth entry is hidden further down.
        @SuppressLint("InflateParams") View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_device_action, null);
        final TextView tv_all = view.findViewById(R.id.tv_share);
        tv_all.setText(R.string.logger_device_nearby_tab);
        // Each entry dismisses the popup, stores its state code, copies its label to the header
        // button and reloads from page 1.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                tripState = -1;
                tv_right.setText((tv_all.getText()));
                onQuery(true);
            }
        });
        final TextView tv_in_progress = view.findViewById(R.id.tv_top);
        tv_in_progress.setText(R.string.logger_device_status_record);
        tv_in_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                tripState = 1;
                tv_right.setText((tv_in_progress.getText()));
                onQuery(true);
            }
        });
        final TextView tv_complete = view.findViewById(R.id.tv_delete);
        tv_complete.setText(R.string.completed);
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                tripState = 2;
                tv_right.setText((tv_complete.getText()));
                onQuery(true);
            }
        });

        view.findViewById(R.id.tv_delete_from_project).setVisibility(View.GONE);

        // The content and the popup both use 150 dp converted to pixels, so the menu and its
        // content have the same width.
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 150), LinearLayout.LayoutParams.WRAP_CONTENT));
        popup = new QMUIPopup(mContext,
                DensityUtil.dp2px(getActivity(), 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.view(view);
        popup.preferredDirection(1);
    }

    private void initView(View view) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than only this fragment.
                getActivity().finish();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show(tv_right);
            }
        });

        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
                // The scan result comes back through onActivityResult under REQUEST_CODE_QRCODE.
                intent.putExtra("moreFlag", false);
                startActivityForResult(intent, CloudFragmentNew.REQUEST_CODE_QRCODE);
            }
        });

        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the common IME actions plus a hardware Enter key-down. event is null
                // when a soft-keyboard action triggers the listener, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    page = 1;
                    onQuery(true);
                    hintKbTwo();
                }
                // Returning true consumes every editor action, including those not matched above.
                return true;
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change restarts the search from page 1, including a change made by
                // the scanner, so typing sends one request per keystroke.
                page = 1;
                onQuery(true);
            }
        });

        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen string is shown and queried at once. onQuery later appends seconds
                // and parses it as yyyy-MM-dd HH:mm:ss, so the picker string must not already
                // contain seconds.
                PickerUtils.onDateTimePicker(mActivity, tv_start_time, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String time) {
                        tv_start_time.setText(time);
                        onQuery(true);
                    }
                });
            }
        });

        iv_start_time_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, which hides this icon and reloads.
                tv_start_time.setText("");
            }
        });

        tv_start_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty start time hides the delete icon and reloads without that filter. A
                // non-empty one only shows the icon, because the picker callback has already
                // queried.
                if (TextUtils.isEmpty((s.toString()))) {
                    iv_start_time_delete.setVisibility(View.GONE);
                    onQuery(true);
                } else {
                    iv_start_time_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(mActivity, tv_end_time, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String time) {
                        tv_end_time.setText(time);
                        onQuery(true);
                    }
                });
            }
        });

        iv_end_time_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_end_time.setText("");
            }
        });

        tv_end_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as for the start time: only clearing the field triggers a reload here.
                if (TextUtils.isEmpty((s.toString()))) {
                    iv_end_time_delete.setVisibility(View.GONE);
                    onQuery(true);
                } else {
                    iv_end_time_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets paging, hides the empty tip and disables load-more until
                // the response tells whether more pages exist.
                page = 1;
                showNull(false);
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current rows and requests the page value that the last
                // successful response already advanced.
                onQuery(false);
            }
        });

        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.transparent)));
        // The divider height is given in pixels, not dp.
        mListView.setDividerHeight(30);

        commonAdapter = new CommonAdapter<LoggerTripListResponse.DataDTO.ListDTO>(mContext, R.layout.item_logger_trip, tripList) {
            @Override
            public void convert(ViewHolder holder, LoggerTripListResponse.DataDTO.ListDTO bean) {
                holder.setText(R.id.tv_name, bean.getDeviceName());
                holder.setText(R.id.tv_sn, bean.getDeviceSN());
                holder.setText(R.id.tv_start, bean.getStartAt());
                holder.setText(R.id.tv_end, bean.getStopAt());

                TextView tv_state = holder.getView(R.id.tv_state);
                // State 1 is shown as recording in primary colours; any other value, including an
                // unknown one, is shown as completed.
                if (bean.getTripState() == 1) {
                    tv_state.setText(R.string.logger_device_status_record);
                    tv_state.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_state.setBackgroundResource(R.drawable.shape_primary_radius_little_tran_20dp);
                } else {
                    tv_state.setText(R.string.completed);
                    tv_state.setTextColor(getResources().getColor(R.color.white));
                    tv_state.setBackgroundResource(R.drawable.shape_round_light_gray_2);
                }
            }
        };

        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //列表头部占第一位，要往前推一位
                if (position > 0 && tripList.size() > position - 1) {
                    // The whole trip bean goes to LoggerCloudTripActivity under the listDTO key;
                    // the map's type requires it to be Serializable.
                    Map<String, Serializable> data = new HashMap<>();
                    data.put("listDTO", tripList.get(position - 1));
                    IntentUtil.startActivity(mContext, LoggerCloudTripActivity.class, data);
                }
            }
        });
    }

    /**
     * Fetches one page using the current widget state. With clear true the page resets to 1 and
     * the response replaces tripList; with false the response is appended. paramsMap is cleared
     * first, so filters removed since the last call are not sent again.
     */
    public void onQuery(boolean clear) {
        String query = et_query.getText().toString();
        if (clear) {
            page = 1;
        }

        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        // start carries the page number, not an item offset. For example, after two pages that
        // were not the last, page is 3 and start=3 is sent.
        paramsMap.put("start", page + "");

        if (!TextUtils.isEmpty(query)) {
            paramsMap.put("dimContent", query);
        }

            // Only positive codes are sent, so the -1 "all" choice leaves the parameter out.
            if (tripState > 0) {
                paramsMap.put("tripState", String.valueOf(tripState));
            }

            // Picker strings have no seconds. The start time gets :00 and the end time gets :59 so
            // the whole end minute is included. Both are parsed in the device time zone and sent
            // as seconds, for example 90,000 ms becomes "90".
            SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                String start_time = tv_start_time.getText().toString();
                String end_time = tv_end_time.getText().toString();
                if (!TextUtils.isEmpty(start_time)) {
                    start_time = start_time + ":00";
                    paramsMap.put("startAtStamp", String.valueOf(stf.parse(start_time).getTime() / 1000));
                }
                if (!TextUtils.isEmpty(end_time)) {
                    end_time = end_time + ":59";
                    paramsMap.put("stopAtStamp", String.valueOf(stf.parse(end_time).getTime() / 1000));
                }
            } catch (ParseException e) {
                // On a parse failure the request is still sent. Because both times share one try
                // block, a bad start time also keeps the end time from being added.
                e.printStackTrace();
            }

        APIAction.getLoggerTripList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // All three callbacks stop both indicators, so the list does not stay in a loading
                // state after a response.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The body is parsed first as BaseResponse to read its code. A non-zero code shows
                // the server message and leaves the list unchanged.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The body is parsed again as the full trip-list type only when the code is 0.
                    LoggerTripListResponse dataResultt = JsonUtils.fromJson(result, LoggerTripListResponse.class);

                    LoggerTripListResponse.DataDTO dataDTO = dataResultt.getData();
                    if (dataDTO.getList() != null) {
                        // A fresh query replaces the rows and load-more appends to them; the
                        // adapter sees the change only after notifyDataSetChanged.
                        if (clear) {
                            tripList.clear();
                        }

                        tripList.addAll(dataDTO.getList());
                        commonAdapter.notifyDataSetChanged();
                        showNull(tripList.size() == 0);

                        // Example: on a first page that is not the last, load-more is enabled and
                        // page goes from 1 to 2, so the next onLoadMore requests start=2. The last
                        // page disables load-more and leaves page unchanged.
                        if (dataDTO.isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page = page + 1;
                        }
                    } else {
                        // A null list shows the empty tip only on a fresh query; during load-more
                        // the existing rows stay.
                        if (clear) {
                            showNull(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // HTTP 401 hands over to the inherited relogin; any other error code only stops
                // the indicators.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Only the empty-state tip is toggled; the list view's visibility is not changed.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists, since hideSoftInputFromWindow needs that token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
