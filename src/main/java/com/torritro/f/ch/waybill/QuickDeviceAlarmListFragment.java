/*
 * Shows a paged list of alarms for one device between a start and end time, lets the user record
 * how an alarm was handled, and can request an export of the range through
 * APIAction.exportAlarmExcel. showView wires the date fields, quick-range buttons, list and
 * adapter. Every user query goes through onQuery, which checks the range and stores
 * second-precision bounds in jsStartTime and jsendTime; getAlarmList and exportAlarm then read
 * those bounds. getAlarmList fills the arrays list page by page and advances page only when the
 * server reports more pages, and recording a handling result reloads the list from page one.
 */
package com.torritro.f.ch.waybill;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.AlarmListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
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

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * Must be created through getInstance so that the deviceId argument exists when onCreateView reads
 * it.
 */
public class QuickDeviceAlarmListFragment extends BaseFragment{


	/**
	 * Root view, inflated once and kept, so later onCreateView calls return the same hierarchy
	 * instead of rebuilding widgets and listeners.
	 */
	private View view;

	private AppCompatTextView mStartDateTime, mEndDateTime;
	private Button mQueryBtn, btn_today,btn_7_day,btn_30_day;
	private Button btn_export;

	private XListView mListView;
	private AppCompatTextView nullTip;
	private CommonAdapter<AlarmListResponse.DataBean.ListBean> mListAdapter;
	/**
	 * Backing list for mListAdapter. A refresh clears it before adding the first page and
	 * load-more appends, so rows stay in server page order.
	 */
	private List<AlarmListResponse.DataBean.ListBean> arrays = new ArrayList<AlarmListResponse.DataBean.ListBean>();//用来存放列表的items

	/**
	 * Next page to request. It is reset to 1 on refresh and incremented after each non-final page
	 * arrives, so after pages 1 and 2 have loaded it holds 3.
	 */
	private int page = 1;//当前页数，默认返回第一页

	private long deviceId;

	/**
	 * Bounds in yyyy-MM-dd HH:mm:ss, written by onQuery from the two text fields and read by
	 * getAlarmList and exportAlarm. Load-more reuses whatever onQuery last stored, even if the
	 * fields were edited since.
	 */
	private String jsStartTime,jsendTime;

	private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
	private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";


	/**
	 * Puts deviceId into the arguments bundle, where onCreateView reads it on first inflation; the
	 * framework keeps arguments when it re-creates the fragment.
	 */
	public static QuickDeviceAlarmListFragment getInstance(long deviceId) {
		QuickDeviceAlarmListFragment mFragment = new QuickDeviceAlarmListFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("deviceId", deviceId);
		mFragment.setArguments(bundle);
		return mFragment;
	}

	/**
	 * Converts the stored bounds to epoch seconds (milliseconds divided by 1000) and requests an
	 * export for the device. A ParseException is only printed, and the request is still sent with
	 * whatever keys were added before it.
	 */
	private void exportAlarm() {
		Map<String, Object> map = new HashMap<>();
		map.put("deviceId", deviceId);
		DateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			map.put("startTime", String.valueOf(format.parse(jsStartTime).getTime()/1000));
			map.put("endTime", String.valueOf(format.parse(jsendTime).getTime()/1000));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// addLoad is called before the request, and removeLoad runs on failure, error and success
		// alike.
		APIAction.exportAlarmExcel(mContext, mOkHttpHelper, map, new BaseCallback<String>(){

			@Override
			public void onRequestBefore() {
				addLoad();
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.e(TAG, "onFailure called",e);
				removeLoad();
			}

			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "result->"+result);
				removeLoad();
				BaseResponse base = JsonUtils.fromJson(result,BaseResponse.class);
				// A nonzero code means the server refused; its message is shown and no download
				// dialog opens.
				if (base.getCode() != 0) {
					Toast.makeText(mContext, base.getMessage(),Toast.LENGTH_SHORT).show();
				} else {
					//下载成功之后弹窗提示，是否立即跳转到下载页面
					goDownLoadCenter();
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				AppLogger.e(TAG, "onError called",e);
				removeLoad();
				// HTTP 401 sends the user through relogin; any other error code is only logged.
				if (response.code() == 401) {// token失效，要么重登录要么退出应用
					relogin();
				}
			}
		});
	}

	/**
	 * Offers to open DownloadCenterActivity. autoDismiss(true) closes the dialog once its button
	 * is pressed.
	 */
	private void goDownLoadCenter(){
		new MaterialDialog.Builder(mContext)
				.title(R.string.title_download)
				.content(R.string.content_download)
				.positiveText(R.string.go_download)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog,
							DialogAction which) {

						startActivity(new Intent(getActivity(), DownloadCenterActivity.class));


					}
				}).autoDismiss(true).show();

	}

	/**
	 * Posts the handling result for alarm id using paramsMap, which getAlarmList also fills, so it
	 * is cleared first to keep list keys out of this request. handleNum is 1 when the user typed a
	 * result and 0 for the no-handle choice in showDealAlarm.
	 */
	private void handleAlarm(int id, int handleNum,String handleResult){
		paramsMap.clear();
		paramsMap.put("id",String.valueOf(id));
		paramsMap.put("handleState",String.valueOf(handleNum));
		paramsMap.put("handleResult",handleResult);
		APIAction.handleAlarm(mContext, mOkHttpHelper,paramsMap, new BaseCallback<String>(){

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
				AppLogger.i(TAG, "onSuccess,result->"+result);
				BaseResponse base = JsonUtils.fromJson(result,BaseResponse.class);
				// The server message is shown whether or not the call succeeded; only code 0
				// reloads page one so the alarm's new state appears.
				Toast.makeText(mContext, base.getMessage(),Toast.LENGTH_SHORT).show();
				if (base.getCode() == 0) {
					onQuery(true);
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				AppLogger.i(TAG, "onError called!");
				// Only 401 is acted on. This request never called addLoad, so there is no
				// indicator to remove.
				if (response.code() == 401) {// token失效，要么重登录要么退出应用
					relogin();
				}
			}
		});
	}

	/**
	 * Builds the handling dialog for one alarm. Cancel closes it, submit sends the typed text with
	 * state 1, and the no-handle label sends state 0 with a fixed string.
	 */
	private void showDealAlarm(final int alamId) {
		View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle, null);
		final TextView tvNoHandle = (TextView) popView.findViewById(R.id.tv_no_handle);
		final EditText etResult = (EditText) popView.findViewById(R.id.et_result);
		final Button btnCancel = (Button) popView.findViewById(R.id.btn_cancel);
		final Button btnOk = (Button) popView.findViewById(R.id.btn_ok);

		final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(popView, false).show();
		dialog.setCancelable(true);

		dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The dialog width is 80% of the display width, so a 1080 px display gives 864 px; the
		// height follows the content.
		lp.width = (int)(display.getWidth() * 0.8);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		//设置对话框大小
		dialog.getWindow().setAttributes(lp);
		//点击取消！
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		//点击提交
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String handleResult = etResult.getText().toString();
				// Empty input, or more than 50 characters after trimming, is rejected with a toast
				// and the dialog stays open. The untrimmed text is what gets sent.
				if (TextUtils.isEmpty(handleResult) || handleResult.trim().length() > 50) {
					Toast.makeText(mContext, R.string.please_input_handle_result,
							Toast.LENGTH_SHORT).show();
				} else {
					dialog.dismiss();
					handleAlarm(alamId, 1,handleResult);
				}
			}
		});
		tvNoHandle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				handleAlarm(alamId, 0,getString(R.string.no_handle));
			}
		});
	}

	/**
	 * Binds every widget and listener once per inflated view. mListView and mListAdapter are
	 * assigned only near the end, so the click handlers above depend on being triggered after
	 * showView has returned.
	 */
	private void showView() {
		mQueryBtn = (Button) view.findViewById(R.id.btn_query);
		mQueryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A manual query clears the quick-range selection: in light mode all three labels
				// turn black, and in dark mode they stay white.
				btn_today.setSelected(false);
				btn_7_day.setSelected(false);
				btn_30_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}
				// Pull-to-load-more stays off until the first page of the new range reports more
				// pages, so load-more cannot fetch a later page of the old range in the meantime.
				page =1;
				mListView.setPullLoadEnable(false);
				onQuery(true);
			}
		});
		mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
		mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);
		mStartDateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PickerUtils.onDateTimePicker(getActivity(),mStartDateTime);
			}
		});
		mEndDateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PickerUtils.onDateTimePicker(getActivity(),mEndDateTime);
			}
		});


		//今天
		btn_today = (Button) view.findViewById(R.id.btn_today);
		btn_today.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				btn_today.setSelected(true);
				btn_7_day.setSelected(false);
				btn_30_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}

				// Today's range runs from 00:00 to 23:59 of the current date; onQuery later turns
				// these into :00 and :59 seconds.
				Calendar ca = Calendar.getInstance();
				String end = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
				end += " 23:59";
				String start = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
				start += " 00:00";
				mStartDateTime.setText(start);
				mEndDateTime.setText(end);
				page =1;
				mListView.setPullLoadEnable(false);
				onQuery(true);
			}
		});
		//7天
		btn_7_day = (Button) view.findViewById(R.id.btn_7_day);
		btn_7_day.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				btn_7_day.setSelected(true);
				btn_today.setSelected(false);
				btn_30_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}

				Calendar ca = Calendar.getInstance();
				String end = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
				end += " 23:59";
				// Going back 7 days covers eight calendar days: 00:00 seven days ago to 23:59
				// today is a span of 7 days 23 h 59 min, well under onQuery's 31-day limit.
				ca.add(Calendar.DATE, -7);
				String start = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
				start += " 00:00";
				mStartDateTime.setText(start);
				mEndDateTime.setText(end);

				page =1;
				mListView.setPullLoadEnable(false);
				onQuery(true);
			}
		});
		//30天
		btn_30_day = (Button) view.findViewById(R.id.btn_30_day);
		btn_30_day.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				btn_30_day.setSelected(true);
				btn_today.setSelected(false);
				btn_7_day.setSelected(false);
				if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				} else {
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				}

				Calendar ca = Calendar.getInstance();
				String end = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
				end += " 23:59";
				// Thirty days back plus the full current day spans 30 days 23 h 59 min, which is
				// just under the 31*24*60*60 threshold onQuery checks when the difference is in
				// seconds.
				ca.add(Calendar.DATE, -30);
				String start = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
				start += " 00:00";
				mStartDateTime.setText(start);
				mEndDateTime.setText(end);
				page =1;
				mListView.setPullLoadEnable(false);
				onQuery(true);
			}
		});

		//默认选中今天
		btn_today.setSelected(true);
		btn_7_day.setSelected(false);
		btn_30_day.setSelected(false);
		// The initial state mirrors the today button, but only the text fields are filled; no
		// request is sent here.
		if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
			btn_today.setTextColor(getResources().getColor(R.color.white));
			btn_7_day.setTextColor(getResources().getColor(R.color.white));
			btn_30_day.setTextColor(getResources().getColor(R.color.white));
		} else {
			btn_today.setTextColor(getResources().getColor(R.color.white));
			btn_7_day.setTextColor(getResources().getColor(R.color.black));
			btn_30_day.setTextColor(getResources().getColor(R.color.black));
		}
		Calendar ca = Calendar.getInstance();
		String start = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
		start += " 00:00";
		String end = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
		end += " 23:59";
		mStartDateTime.setText(start);
		mEndDateTime.setText(end);


		nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
		// The empty-state tip doubles as a retry control that reruns the query for page one.
		nullTip.setEnabled(true);
		nullTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onQuery(true);
			}
		});

		mListView = (XListView) view.findViewById(R.id.xl_alarm);
		mListView.setFetchMore(1);
		mListView.setHeaderDividersEnabled(false);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(mListViewListener);
		mListView.setVerticalScrollBarEnabled(false);
		// An empty ColorDrawable is transparent, so rows keep 30 px gaps without a visible line.
		mListView.setDivider(new ColorDrawable());
		mListView.setDividerHeight(30);
		mListAdapter = new CommonAdapter<AlarmListResponse.DataBean.ListBean>(mContext, R.layout.tip_list_item, arrays) {
			@Override
			public void convert(ViewHolder holder, final AlarmListResponse.DataBean.ListBean bean) {
				holder.setText(R.id.tv_tip_title, bean.getAlarmName());
				holder.setText(R.id.tv_time, bean.getAlarmTime());

				holder.setText(R.id.tv_content, bean.getAlarmMessage());
				holder.setText(R.id.tv_content_detail, bean.getAlarmMessage());

				// handleState 0 shows the unhandled label in red and shows the handler block only
				// when handle content exists. Any other state uses the handle content as a green
				// label and always shows the handler block.
				if (bean.getHandleState() == 0){
					holder.setText(R.id.tv_action, getString(R.string.unhandle));
					holder.setText(R.id.tv_action_detail, getString(R.string.unhandle));
					if(TextUtils.isEmpty(bean.getHandleContent())){
						holder.setVisibility(R.id.ll_handle_detail,View.GONE);
					}else {
						holder.setVisibility(R.id.ll_handle_detail,View.VISIBLE);
						holder.setText(R.id.tv_handle_user, bean.getUserName()+ " " + getString(R.string.handled));
						holder.setText(R.id.tv_handle_result, bean.getHandleContent());
					}
					holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.red));
					holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.red));
				}else {
					holder.setVisibility(R.id.ll_handle_detail,View.VISIBLE);
					holder.setText(R.id.tv_handle_user, bean.getUserName() + " " + getString(R.string.handled));
					holder.setText(R.id.tv_handle_result, bean.getHandleContent());
					holder.setText(R.id.tv_action, bean.getHandleContent());
					holder.setText(R.id.tv_action_detail, bean.getHandleContent());
					holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
					holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
				}
				// isShowMore is stored on the bean, so the expanded or collapsed choice survives
				// scrolling and recycling; the two clicks below flip it and redraw the list.
				if(bean.isShowMore()){
					holder.getView(R.id.ll_content).setVisibility(View.GONE);
					holder.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
				}else{
					holder.getView(R.id.ll_content_detail).setVisibility(View.GONE);
					holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
				}

				holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						bean.setShowMore(true);
						mListAdapter.notifyDataSetChanged();
					}
				});
				holder.getView(R.id.ll_content_detail).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						bean.setShowMore(false);
						mListAdapter.notifyDataSetChanged();
					}
				});
			}
		};
		mListView.setAdapter(mListAdapter);

		btn_export = (Button) view.findViewById(R.id.btn_export);
		btn_export.setVisibility(View.INVISIBLE);
		btn_export.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				exportAlarm();
			}
		});

	}

	/**
	 * Pull-down refresh validates the range through onQuery. Load-more calls getAlarmList
	 * directly, reusing the stored bounds and the current page.
	 */
	public IXListViewListener mListViewListener = new IXListViewListener() {
		@Override
		public void onRefresh() {
			page = 1;
			showNull(false);
			mListView.setPullLoadEnable(false);
			onQuery(true);
		}

		@Override
		public void onLoadMore() {
			getAlarmList(false);
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// view is kept across onCreateView calls, so deviceId is read and showView runs only on
		// the first inflation.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_device_alarm_list, null);
			deviceId = getArguments().getLong("deviceId");
			showView();
		}	
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause, so each visible period is reported as one
		// page view.
		MobclickAgent.onPageStart("告警信息列表"); //统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("告警信息列表");
	}


	/**
	 * Validates the two text fields and starts a list request. Empty fields return silently; an
	 * over-long span, or an end that is not after the start, shows a toast and stops any running
	 * refresh or load-more animation.
	 */
	public void onQuery(boolean isRefresh) {
		String startDate = mStartDateTime.getText().toString();
		String endDate = mEndDateTime.getText().toString();
		if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) return;
		try {
			long lTm = DateUtils.stringToLong(endDate,"yyyy-MM-dd HH:mm")-
					DateUtils.stringToLong(startDate,"yyyy-MM-dd HH:mm");//两时间差（单位:秒）
			//如果选定时间之差超过31天，则提示出错
			if (lTm > 31*24*60*60) {
				Toast.makeText(mContext, R.string.toast_query_time_too_max,
						Toast.LENGTH_SHORT).show();
				mListView.stopRefresh();
				mListView.stopLoadMore();
				return;
			}
			// Minutes become whole seconds: the start gets :00 and the end gets :59. A start and
			// end both at 10:00 become 10:00:00 and 10:00:59, which passes compareDate.
			jsStartTime = startDate+":00";
			jsendTime = endDate+":59";
			AppLogger.i(TAG, "endDayValue->"+jsStartTime+"----"+jsendTime);
			if(compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")){
				getAlarmList(isRefresh);
			}else{
				Toast.makeText(mContext,
						getResources().getString(R.string.timeLimit),
						Toast.LENGTH_SHORT).show();
				mListView.stopRefresh();
				mListView.stopLoadMore();
			}

		} catch (ParseException e) {
			// Thrown by DateUtils.stringToLong. It is only printed, leaving the stored bounds and
			// the list unchanged.
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when DATE2 is strictly later than DATE1 under the given pattern; equal
	 * times or any parse error return false.
	 */
	public boolean compareDate(String DATE1, String DATE2,String param) {
	    DateFormat df = new SimpleDateFormat(param);
	    boolean equals = false;
	    try {
	        Date dt1 = df.parse(DATE1);
	        Date dt2 = df.parse(DATE2);
	        Date mdt1 = dt1;
	        Date mdt2 = dt2;
	        if (mdt2.getTime() > mdt1.getTime()) {
	        	equals = true;
	        } else {
	        	equals = false;
	        }
	    } catch (Exception exception) {
	    	AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
	    }
	    return equals;
	}


	/**
	 * 分页获取告警列表
	 * @param isRefresh
	 */
	public void getAlarmList(final boolean isRefresh) {
		// paramsMap is also used by handleAlarm, so it is cleared before each build.
		paramsMap.clear();
		if(isRefresh) page = 1;
		// start carries the page number, not a row offset, with 20 rows per page.
		paramsMap.put("start",String.valueOf(page));
		paramsMap.put("pageSize",String.valueOf(20));
		paramsMap.put("deviceId", String.valueOf(deviceId));
		//传参方式为时间戳（秒）
		SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Bounds are sent as epoch seconds, parsed in the device's default time zone.
			paramsMap.put("startTimeStamp", String.valueOf(format.parse(jsStartTime).getTime()/1000));
			paramsMap.put("endTimeStamp", String.valueOf(format.parse(jsendTime).getTime()/1000));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		APIAction.quickAlarmList(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "onSuccess,result->"+result);
				// Both list animations are stopped on failure, error and success, so the list does
				// not stay in a loading state.
				mListView.stopRefresh();
				mListView.stopLoadMore();
				BaseResponse base = JsonUtils.fromJson(result,BaseResponse.class);
				if (base.getCode() != 0) {
					Toast.makeText(mContext, base.getMessage(),Toast.LENGTH_SHORT).show();
				} else {
					AlarmListResponse alarmListResponse = JsonUtils.fromJson(result, AlarmListResponse.class);
					if (alarmListResponse != null) {
						// A refresh replaces the rows and load-more appends: 20 rows plus a second
						// page of 5 gives 25.
						if (isRefresh) arrays.clear();
						arrays.addAll(alarmListResponse.getData().getList());
						mListAdapter.notifyDataSetChanged();
						showNull(arrays.size() == 0);//是否显示空布局
						// Only a non-final page enables load-more and advances page, so page names
						// the next page still to fetch.
						if (alarmListResponse.getData().isIsLastPage()) {
							mListView.setPullLoadEnable(false);//下次不再上拉加载
						} else {
							mListView.setPullLoadEnable(true);//可以上拉加载
							page++;
						}
					}
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				AppLogger.i(TAG, "onError called!");
				mListView.stopRefresh();
				mListView.stopLoadMore();
				if (response.code() == 401) {// token失效，要么重登录要么退出应用
					relogin();
				}
			}
		});
	}



	/**
	 * Toggles the empty-state tip. getAlarmList calls it after each successful page with whether
	 * the list ended up empty, and onRefresh hides it first.
	 */
	public void showNull(boolean show){
		if(show){
			nullTip.setVisibility(View.VISIBLE);
		}else{
			nullTip.setVisibility(View.GONE);
		}
	}
}
