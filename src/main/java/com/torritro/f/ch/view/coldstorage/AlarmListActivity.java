/*
 * Shows a device's alarm list, paged from the server, and lets the user mark an unhandled alarm as
 * dealt with under a chosen alarm type. Access is checked first: initView compares the stored
 * authLevel with the level the device requires for "DEVICE_ALARM", and then either shows a tip or
 * builds the list and fetches the alarm types. Pull-to-refresh and load-more both go through
 * onQuery, which shares the page counter and the arrays list with the adapter. Tapping an alarm in
 * state 0 opens a confirm dialog and then a type picker built from alarmTypes, and dealAlarm posts
 * the choice and updates the row in place. Every request clears and reuses the inherited
 * paramsMap.
 */
package com.torritro.f.ch.view.coldstorage;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.adapter.WarnListAdapter;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.AlarmBean;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.AlarmClassifyModel;
import com.torritro.f.ch.network.volley.AlarmListModelOld;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AlarmListActivity extends BaseActivity implements OnClickListener{

	private NavigationBar nav_bar;
	private AppCompatTextView nullTip;
	private XListView mListView;
	private DeviceBean device;
	private LinearLayout linVipExpired;
	private TextView tv_vip_tip;
	boolean isVip;
	int vipLevel,authLevel;
	private WarnListAdapter alarmListAdapter;
	/**
	 * Next page number to request. It is reset to 1 on refresh and advanced only when a response
	 * returns a full page of 20 rows.
	 */
	public int page = 1;
	/**
	 * Page size, sent as the rows parameter.
	 */
	private int rows = 20;
	
	/**
	 * Alarms shown in the list and passed to the adapter. List click positions map to these
	 * indices shifted by one, so position 1 is index 0.
	 */
	private List<AlarmBean> arrays = new ArrayList<>();
	/**
	 * Alarm types from the server plus one appended entry with an empty title. Index i here
	 * matches label i in alarmTypes, and the index chosen in the picker reads its title from this
	 * list.
	 */
	private List<AlarmClassifyModel.ApiAlarmClassifyVo> apiAlarmClassifyVos = new ArrayList<>();
	/**
	 * Labels shown in the type picker, kept in the same order and at the same length as
	 * apiAlarmClassifyVos.
	 */
	private List<String> alarmTypes = new ArrayList<>();

	public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh always restarts from the first page. onQuery clears arrays only after the
            // new page arrives.
            page = 1;
            showNull(false);
            // Load-more is turned off during the reload so a later-page request can't run
            // alongside the page-1 request. onQuery turns it back on after a full page.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Uses the current page value, which the last full response has already advanced.
            onQuery(false);
        }
    };
    
    private void initView(){
        isVip = mSharedPreferences.getBoolean("isVip",false);
        vipLevel= mSharedPreferences.getInt("vipLevel",0);
        authLevel = mSharedPreferences.getInt("authLevel",0);
    	nav_bar = (NavigationBar) findViewById(R.id.nav_bar);   
        nav_bar.setTitleString(getString(R.string.alarm_list));
        linVipExpired = (LinearLayout)findViewById(R.id.linVipExpired);
        tv_vip_tip = (TextView)findViewById(R.id.tv_vip_tip);
        // The device's authority map gives the level needed for alarms. If the stored authLevel is
        // lower, for example 1 against 2, the list is hidden and the tip names level 2. A
        // requirement of 3 shows its own tip text instead.
        int authLv = (int)device.getAuthorityMap().get("DEVICE_ALARM");
        if(authLevel<authLv){
        	linVipExpired.setVisibility(View.VISIBLE);
        	findViewById(R.id.container).setVisibility(View.GONE);
        	if(authLv==3){
        		tv_vip_tip.setText(R.string.auth_tip_svip);
        	}else{
        		tv_vip_tip.setText(String.format(getString(R.string.auth_tip), authLv));
        	}
        }else{
        	linVipExpired.setVisibility(View.GONE);
        	findViewById(R.id.container).setVisibility(View.VISIBLE);
        	nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
            nullTip.setOnClickListener(this);
            // The list is created in code and added to the container, so it exists only when the
            // access check passes.
            mListView = new XListView(this);
            mListView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mListView.setFetchMore(1);
            mListView.setPullRefreshEnable(true);
            mListView.setXListViewListener(mListViewListener);
            mListView.setHeaderDividersEnabled(false);
            mListView.setVerticalScrollBarEnabled(false);
            // A ColorDrawable with no color is transparent, so the 30 px divider works as blank
            // space between rows.
            mListView.setDivider(new ColorDrawable());
            mListView.setDividerHeight(30);
            ((ViewGroup)findViewById(R.id.container)).addView(mListView);
            alarmListAdapter = new WarnListAdapter(mContext,arrays,device);
            mListView.setAdapter(alarmListAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Click positions are one ahead of arrays indices, so position 0 and positions
                    // past the end are ignored. For example, position 3 handles arrays[2].
                    if (arrays.size() > position - 1 && position - 1 >= 0) {
                        // Only alarms still in state 0 can be dealt with. dealAlarm sets state 1
                        // on success, so a later tap on that row does nothing.
                        if (arrays.get(position - 1).getState() == 0) {
                            new MaterialDialog.Builder(mContext)
                                    .title(R.string.dialog_title_alarm_deal)
                                    .content(R.string.dialog_content_alarm_deal).positiveText(R.string.label_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            //选择报警类型
											new MaterialDialog.Builder(mContext)
													.title(R.string.dialog_title_alarm_type)
													.items(alarmTypes)
													.itemsColorRes(R.color.colorPrimary)
													.itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
														@Override
														public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
															// If the types haven't loaded yet, alarmTypes is
															// empty and every index fails this check, so nothing
															// is sent. Returning true still accepts the
															// selection.
															if (which < 0 || which >= apiAlarmClassifyVos.size()) {
																return true;
															}
															// The last entry has an empty title, so choosing the
															// final label sends an empty alarmClassify.
															String alarmClassify = apiAlarmClassifyVos.get(which).getTitle();
															// Passes the arrays index, not the list position.
															dealAlarm(position - 1,alarmClassify);
															return true;
														}
													})
													.positiveText(R.string.label_input_add_device_sure)
													.negativeText(R.string.cancel)
													.show();
                                        }
                                    }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    }
                }
            });
            // Types are requested once here. The picker uses whatever has arrived by the time it
            // opens.
            getAlarmTypeList();
        }
    }
    //处理报警
    public void dealAlarm(final int index,final String alarmClassify){
		// index must be valid in arrays both when this runs and when the response arrives, because
		// the success callback reads arrays.get(index) again.
		AlarmBean alarmBean = arrays.get(index);
		long alarmId = alarmBean.getId();
		// The alarm's creation time is sent as a 14-digit timestamp in yyyyMMddHHmmss form.
		String dataTime = DateUtils.formatDate1(alarmBean.getCreateTime().time,"yyyyMMddHHmmss");
		// Clearing the shared map first means only the four keys set here go with this request.
		paramsMap.clear();
		paramsMap.put("deviceId",String.valueOf(device.getId()));
		paramsMap.put("dataTime",dataTime);
		paramsMap.put("alarmId",String.valueOf(alarmId));
		paramsMap.put("alarmClassify",alarmClassify);
		APIActionOld.dealAlarm(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
			}

			@Override
			public void onFailure(Request request, Exception e) {
				// Failures and errors are only logged. The row keeps state 0, so the user can try
				// again.
				AppLogger.i(TAG, "onFailure called!");
			}

			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "onSuccess,result->"+result);
				// The base model is parsed only to read the success flag and the error result.
				BaseResponseModelOld baseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				if (baseModel.isSuccess()) {
					Toast.makeText(mContext, R.string.toast_alarm_deal_success, Toast.LENGTH_SHORT).show();
					// Updating the bean and notifying the adapter shows the new type and state
					// without reloading the page.
					AlarmBean alarmBean = arrays.get(index);
					alarmBean.setAlarmClassify(alarmClassify);
					alarmBean.setState(1);
					arrays.set(index,alarmBean);
					alarmListAdapter.notifyDataSetChanged();
				}else{
					// Only a string error result is acted on. "login" sends the user to relogin,
					// an empty or any other string shows the server-error toast, and a non-string
					// result shows nothing. The other two requests follow the same pattern.
					if (baseModel.getResult() instanceof String) {
						String errorResult = (String) baseModel.getResult();
						if (TextUtils.isEmpty(errorResult)) {
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						} else if ("login".equals(errorResult)){
							relogin();
						}else{
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				AppLogger.i(TAG, "onError called!");
			}
		});
	}

	public void getAlarmTypeList(){
		// This request needs no parameters, so the map is only emptied of keys left by earlier
		// requests.
		paramsMap.clear();
		APIActionOld.getAlarmTypeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
				BaseResponseModelOld baseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				if (baseModel.isSuccess()) {
					// The result is parsed a second time into the typed model to get the list of
					// types.
					AlarmClassifyModel alarmClassifyModel = (AlarmClassifyModel) JsonUtils.fromJson(result, AlarmClassifyModel.class);
					// This replaces the list reference, so anyone holding the list returned
					// earlier by getApiAlarmClassifyVos keeps the old one.
					apiAlarmClassifyVos = alarmClassifyModel.getResult();
					alarmTypes.clear();
					// Builds the labels in the same order as the models, so the picker index and
					// the model index match.
					for (int i = 0; i < apiAlarmClassifyVos.size(); i++) {
						alarmTypes.add(apiAlarmClassifyVos.get(i).getTitle());
					}
					// Appends a catch-all entry with an empty title and pairs it with a fixed
					// label added last to alarmTypes, so both lists stay the same length. For
					// example, 3 server types give 4 picker items, and item 3 maps to the empty
					// title.
					AlarmClassifyModel.ApiAlarmClassifyVo apiAlarmClassifyVo = new AlarmClassifyModel.ApiAlarmClassifyVo();
					apiAlarmClassifyVo.setTitle("");
					apiAlarmClassifyVos.add(apiAlarmClassifyVo);
					alarmTypes.add("其他");
				}else{
					if (baseModel.getResult() instanceof String) {
						String errorResult = (String) baseModel.getResult();
						if (TextUtils.isEmpty(errorResult)) {
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						} else if ("login".equals(errorResult)){
							relogin();
						}else{
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				AppLogger.i(TAG, "onError called!");
			}
		});
	}
       	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cold_storage_alarm);		
		// device must be set before initView, which reads its authority map and id.
		device = (DeviceBean) getIntent().getSerializableExtra("device");
		initView();
	}
	
	public void showNull(boolean bShow) {
		if (bShow) {
			nullTip.setVisibility(View.VISIBLE);
		} else {
			nullTip.setVisibility(View.GONE);
		}
	}
	@Override
	public void onResume(){
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	public void onQuery(final boolean isRefresh) {
		// Request parameters are the device id, the page number and the page size, all as strings.
		paramsMap.clear();
		paramsMap.put("deviceId",String.valueOf(device.getId()));
		paramsMap.put("page", "" + page);
		paramsMap.put("rows", "" + rows);
		APIActionOld.getAlarmList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
				// Both stop calls run on every outcome, so whichever indicator started the
				// request, refresh or load-more, is ended.
				mListView.stopRefresh();
				mListView.stopLoadMore();
			}

			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "onSuccess,result->"+result);
				mListView.stopRefresh();
				mListView.stopLoadMore();
				BaseResponseModelOld baseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				if (baseModel.isSuccess()) {
					AlarmListModelOld alarmListModel = (AlarmListModelOld) JsonUtils.fromJson(result, AlarmListModelOld.class);
					if (alarmListModel != null) {
						// On refresh the old rows are dropped only here, after a successful
						// response, so a failed refresh keeps the previous list on screen.
						if (isRefresh) {
							arrays.clear();
							alarmListAdapter.notifyDataSetChanged();
						}
						List<AlarmBean> alarmBeans = alarmListModel.getRows();
						if (alarmBeans != null && alarmBeans.size() > 0) {
							arrays.addAll(alarmBeans);
							alarmListAdapter.notifyDataSetChanged();
							// A page of exactly 20 rows means more may follow, so page moves on
							// and load-more is enabled, while fewer rows end paging. For example,
							// page 1 returning 20 rows sets page to 2, then page 2 returning 7
							// rows leaves page at 2 with load-more off.
							if (alarmBeans.size() == 20) {
								page++;
								mListView.setPullLoadEnable(true);
							} else {
								mListView.setPullLoadEnable(false);
							}
						} else {
							mListView.setPullLoadEnable(false);
						}
					}
					// The empty tip follows the whole list, not the latest page, so an empty
					// load-more page after earlier rows keeps the tip hidden.
					showNull(arrays.size() == 0);
				}else{
					if (baseModel.getResult() instanceof String) {
						String errorResult = (String) baseModel.getResult();
						if (TextUtils.isEmpty(errorResult)) {
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						} else if ("login".equals(errorResult)){
							relogin();
						}else{
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				AppLogger.i(TAG, "onError called!");
				mListView.stopRefresh();
				mListView.stopLoadMore();
			}
		});
	}

	/**
	 * These static accessors give outside code the adapter, lists and list view of a given
	 * activity. They return the fields themselves, so changes made through them affect what this
	 * screen shows.
	 */
	public static WarnListAdapter getAlarmListAdapter(AlarmListActivity alarmListActivity) {
		return alarmListActivity.alarmListAdapter;
	}

	public static List<String> getAlarmTypes(AlarmListActivity alarmListActivity) {
		return alarmListActivity.alarmTypes;
	}

	public static List<AlarmClassifyModel.ApiAlarmClassifyVo> getApiAlarmClassifyVos(AlarmListActivity alarmListActivity) {
		return alarmListActivity.apiAlarmClassifyVos;
	}

	public static List<AlarmBean> getArrays(AlarmListActivity alarmListActivity) {
		return alarmListActivity.arrays;
	}

	/**
	 * mListView stays null when initView finds the access level too low.
	 */
	public static XListView getListView(AlarmListActivity alarmListActivity) {
		return alarmListActivity.mListView;
	}

	/**
	 * Replaces the list the type picker reads from. alarmTypes is not rebuilt here, so the caller
	 * must keep both lists aligned by index.
	 */
	public static void setApiAlarmClassifyVos(AlarmListActivity alarmListActivity, List<AlarmClassifyModel.ApiAlarmClassifyVo> apiAlarmClassifyVos) {
		alarmListActivity.apiAlarmClassifyVos = apiAlarmClassifyVos;
	}
}
