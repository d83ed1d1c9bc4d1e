/*
 * Searches cold storages by name and shows the matches in a paged, pull-to-refresh list. Typing in
 * the query box, pressing an editor action, pulling to refresh or getting a "project_modify" event
 * all call onQuery, which posts the query text, page and status to the server. Each response fills
 * the shared deviceList that backs the adapter. Scanning a QR code writes text into the box, and
 * that text change starts a new query. Tapping a row opens a detail screen: either after a
 * permission request for the row's device, or right away with data from its mother device and an
 * empty permission list.
 */
package com.torritro.f.ch.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.coldStorage.ColdStorageListAdapter;
import com.torritro.f.ch.coldStorage.activity.ColdStorageAlarmDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.databinding.ActivitySearchListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 模糊查询冷库
 */
public class SearchColdStorageListActivity extends BaseActivity {

	/**
	 * Request code passed when starting the scanner; onActivityResult only handles results that
	 * carry it.
	 */
	private static final int REQUEST_CODE_QRCODE = 1;
	ClearableEditText et_query; //输入框
	ImageView iv_scan; //扫描按钮
	TextView tv_cancel;
	XListView mListView;
	TextView nullTip;

	private ColdStorageListAdapter mListAdapter;
	/**
	 * Read from the launching intent in onCreate.
	 */
	private int showType = 0;
	private List<ColdStorageListResponse.DataBean.ListBean> deviceList = new ArrayList<>();
	/**
	 * Next page number to request: reset to 1 for a refresh and raised only after a successful
	 * response that is not the last page.
	 */
	public int page = 1;
	private int rows = 20;
	/**
	 * Read from the launching intent and sent as the "state" parameter of every list query.
	 */
	private int statusKey = 0;
	/**
	 * Counts queries sent; onSuccess compares its own number with this, so only the newest query
	 * may change the list.
	 */
	private int querySeq = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivitySearchListBinding bindingUtil =
				DataBindingUtil.setContentView(this, R.layout.activity_search_list);
		et_query = bindingUtil.etQuery;
		iv_scan = bindingUtil.ivScan;
		tv_cancel = bindingUtil.tvCancel;
		mListView = bindingUtil.xlvData;
		nullTip = bindingUtil.nullTip;
		// Registered here and unregistered in onDestroy, so onGetMessage gets events only while
		// the activity exists.
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		showType = intent.getIntExtra("showType", 0);
		statusKey = intent.getIntExtra("statusKey", 0);
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initView() {
		iv_scan.setVisibility(View.VISIBLE);
		iv_scan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startActivity(mContext, ScanQRActivity.class, true, SearchColdStorageListActivity.REQUEST_CODE_QRCODE);
			}
		});
		et_query.setHint(R.string.hint_query_cold_storage_name);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Send, done, search and go actions, and a hardware Enter key-down, all run a
				// fresh first-page query and then hide the keyboard.
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_SEARCH
						|| actionId == EditorInfo.IME_ACTION_GO
						|| (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
					page = 1;
					onQuery(true);
					hintKbTwo();
				}
				// Returns true for every action, including ones that start no query.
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
				// Runs on every edit, including the setText calls made after a QR scan, so each
				// change reloads page 1.
				page = 1;
				onQuery(true);
			}
		});
		mListAdapter = new ColdStorageListAdapter(this, deviceList, 2);
		mListView.setFetchMore(1);
		mListView.setHeaderDividersEnabled(false);
		mListView.setPullRefreshEnable(true);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setXListViewListener(mListViewListener);
		mListView.setDivider(new ColorDrawable());    // 分割线透明
		mListView.setDividerHeight(-1);               // 分割线高度
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is not taken as a data row, so rows are shifted by one: list position
				// 3 reads deviceList index 2.
				if (position > 0) {
					List<ColdStorageListResponse.DataBean.ListBean> projectList = getDeviceList(SearchColdStorageListActivity.this);
					final int index = position - 1;
					ColdStorageListResponse.DataBean.ListBean model = projectList.get(index);
					// A row with a positive id goes through the server permission check before any
					// detail screen opens.
					if (model.getId() > 0) {
						selectDevicePermissionAt(SearchColdStorageListActivity.this, index);
					} else {
						// Without its own id, the row can still open details through its mother
						// device; energyModel and ecoStatus are fixed at 0 and permission is an
						// empty list here.
						MotherDeviceBean mother = model.getMotherDeivceInfo();
						if (mother != null && mother.getId() > 0) {
							Map<String, Object> objectMap = new HashMap<>();
							objectMap.put("energyModel", 0);
							objectMap.put("ecoStatus", 0);
							objectMap.put("coldStorageId", model.getStorageId());
							objectMap.put("deviceId", model.getId());
							objectMap.put("motherDeviceId", mother.getId());
							objectMap.put("typeId", model.getTypeId());
							objectMap.put("deviceName", model.getStorageName());
							objectMap.put("deviceGuid", model.getDeviceGuid());
							objectMap.put("deviceTypeName", model.getDeviceTypeName());
							objectMap.put("gmtRealTimeData", model.getGmtRealTimeData());
							objectMap.put("permission", new ArrayList<>());
							objectMap.put("select", 0);
							objectMap.put("recharge", false);
							// Type classification 5 opens the alarm detail screen; every other
							// value opens the normal detail screen.
							if (model.getTypeClassification() == 5) {
								IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, objectMap);
							} else {
								IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, objectMap);
							}
						} else {
							Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
		mListView.setAdapter(mListAdapter);
	}


	/**
	 * 隐藏键盘,二次隐藏
	 */
	private void hintKbTwo() {
		// Hides the soft keyboard only when the input method is active and the focused view still
		// has a window token; otherwise it does nothing.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLogger.i(TAG, "onActivityResult called!");
		// A canceled scan is only logged, and the query box is left as it was.
		if (resultCode == Activity.RESULT_OK) {
			AppLogger.i(TAG, "RESULT_OK!");
			switch (requestCode) {
				case REQUEST_CODE_QRCODE:
					Bundle bundle = data.getExtras();
					if (bundle != null && bundle.containsKey("result")) {                // 显示扫描到的内容
						String result = bundle.getString("result", "");
						AppLogger.i(TAG, "result ->" + result);
						if (TextUtils.isEmpty(result)) {
							Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
						} else {
							// Text containing "#" is parsed into a QrCodeBean and only its guid
							// goes into the query box; a parse that returns null shows the error
							// toast and leaves the box unchanged.
							if (result.contains("#")) {
								QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(result);
								if (qrCodeBean == null) {
									Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
									et_query.setText(qrCodeBean.getGuid());
								}
							} else {
								et_query.setText(result);
							}
						}
					} else {
						AppLogger.i(TAG, "data is null!");
					}
					break;
				default:
					break;
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			AppLogger.i(TAG, "RESULT_CANCELED!");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessage(EventKeys eventMsg) {
		String msgId = eventMsg.key;
		// A "project_modify" event reloads the list from page 1 with the current query text.
		if (msgId.equals("project_modify")) {
			onQuery(true);
		}
	}

	public void onQuery(final boolean refresh) {
		String query = et_query.getText().toString();
		if (refresh) {
			page = 1;
		}
		// The sequence number and the page being requested are captured so the callback can tell a
		// stale reply apart and advance from the page it actually asked for.
		final int seq = ++querySeq;
		final int reqPage = page;
		// paramsMap is shared with selectDevicePermission, so it is cleared first to keep keys
		// such as deviceId out of this request.
		paramsMap.clear();
		paramsMap.put("pageSize", 10 + "");
		// "start" carries the page number, not a row offset.
		paramsMap.put("start", "" + page);
		paramsMap.put("typeScenes", String.valueOf(2));
		paramsMap.put("coldStorageName", query);
		paramsMap.put("state", String.valueOf(statusKey));
		APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
				mListView.stopRefresh();
				mListView.stopLoadMore();
			}

			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
			}

			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "onSuccess,result->" + result);
				// A reply from an older query is dropped before it can touch the list; onFailure
				// and onError have no such check and always stop the refresh and load-more
				// spinners.
				if (seq != querySeq) {
					return;
				}
				mListView.stopRefresh();
				mListView.stopLoadMore();
				BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
				// A non-zero code means the server rejected the request; its message is shown and
				// the list is left unchanged.
				if (baseResponse.getCode() != 0) {
					Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					ColdStorageListResponse listResponse = JsonUtils.fromJson(result, ColdStorageListResponse.class);
					if (listResponse.getData().getList() != null) {
						// A refresh replaces the rows, while a load-more appends to them.
						if (refresh) {
							getDeviceList(SearchColdStorageListActivity.this).clear();
						}
						getDeviceList(SearchColdStorageListActivity.this).addAll(listResponse.getData().getList());
						getListAdapter(SearchColdStorageListActivity.this).notifyDataSetChanged();
						showNull(getDeviceList(SearchColdStorageListActivity.this).size() == 0 ? true : false);
						// After a last page, pull-to-load is switched off; otherwise page moves
						// one past the requested page, e.g. a reply for page 2 sets page to 3.
						if (listResponse.getData().isIsLastPage()) {
							mListView.setPullLoadEnable(false);
						} else {
							mListView.setPullLoadEnable(true);
							page = reqPage + 1;
						}
					} else {
						// If a refresh reply has no list, the empty tip is shown but the old rows
						// are not cleared; a load-more reply with no list changes nothing.
						if (refresh) {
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

				// An HTTP 401 sends the user to log in again.
				if (response.code() == 401) {
					relogin();
				}
			}
		});
	}

	/**
	 * Asks the server for the tapped device's permissions; if it returns data, opens the detail
	 * screen for that device with the permissions attached.
	 */
	private void selectDevicePermission(final int position) {
		paramsMap.clear();
		// The row is read once at tap time, so a list refresh while the request runs cannot swap
		// in a different device.
		final ColdStorageListResponse.DataBean.ListBean tapped = deviceList.get(position);
		paramsMap.put("deviceId", String.valueOf(tapped.getId()));
		APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
				// The loading overlay shown here is removed in onFailure, onError and onSuccess,
				// so every outcome closes it.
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
				if (baseResponse.getCode() != 0) {
					Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
					if (permissionResponse.getData() != null) {
						// Uses the row taken at the click, even if deviceList has changed since.
						ColdStorageListResponse.DataBean.ListBean model = tapped;
						Map<String, Object> objectMap = new HashMap<>();
						// Null energy model and eco status values become 0 before they are passed
						// to the detail screen.
						int energyModel = model.getEnergyModel() == null ? 0 : model.getEnergyModel();
						int ecoStatus = model.getEcoStatus() == null ? 0 : model.getEcoStatus();
						objectMap.put("energyModel", energyModel);
						objectMap.put("ecoStatus", ecoStatus);
						objectMap.put("coldStorageId", model.getStorageId());
						objectMap.put("deviceId", model.getId());
						objectMap.put("typeId", model.getTypeId());
						objectMap.put("deviceName", model.getStorageName());
						objectMap.put("deviceGuid", model.getDeviceGuid());
						objectMap.put("deviceTypeName", model.getDeviceTypeName());
						objectMap.put("gmtRealTimeData", model.getGmtRealTimeData());
						objectMap.put("permission", permissionResponse.getData());
						objectMap.put("select", 0);
						objectMap.put("recharge", false);
						if (model.getTypeClassification() == 5) {
							IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, objectMap);
						} else {
							IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, objectMap);
						}
					} else {
						// A successful reply without permission data counts as access denied, and
						// no screen opens.
						Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Shows either the empty-result tip or the list, never both.
	 */
	public void showNull(boolean show) {
		if (show) {
			nullTip.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		} else {
			nullTip.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}
	}

	public IXListViewListener mListViewListener = new IXListViewListener() {

		@Override
		public void onRefresh() {
			// Load-more is switched off until the refresh reply shows there is another page.
			page = 1;
			showNull(false);
			mListView.setPullLoadEnable(false);
			onQuery(true);
		}

		@Override
		public void onLoadMore() {
			// Requests the current value of page, which the previous successful reply set to the
			// next page.
			onQuery(false);
		}
	};


	/**
	 * Returns the same list object the adapter holds, so changes to it show after
	 * notifyDataSetChanged.
	 */
	public static List getDeviceList(SearchColdStorageListActivity searchColdStorageListActivity) {
		return searchColdStorageListActivity.deviceList;
	}

	public static ColdStorageListAdapter getListAdapter(SearchColdStorageListActivity searchColdStorageListActivity) {
		return searchColdStorageListActivity.mListAdapter;
	}

	public static void hideKeyboard(SearchColdStorageListActivity searchColdStorageListActivity) {
		searchColdStorageListActivity.hintKbTwo();
	}

	/**
	 * Takes a deviceList index, not a list-view position; the click handler subtracts one before
	 * calling it.
	 */
	public static void selectDevicePermissionAt(SearchColdStorageListActivity searchColdStorageListActivity, int position) {
		searchColdStorageListActivity.selectDevicePermission(position);
	}
}
