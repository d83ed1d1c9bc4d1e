/*
 * Shows the current user's projects in a pull-to-refresh list, with a search box and a tab strip
 * that switches to the home screen. onQuery fetches every project for the user into projectList
 * and copies the rows whose names match querytext into arrays, which is the list the adapter
 * draws. Typing in the search box refilters arrays from projectList on the device without a new
 * request. The query button instead stores the text in querytext and restarts loading through the
 * list view. A tap on a row opens the detail screen for the matching entry in arrays.
 */
package com.torritro.f.ch.unit.project;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.adapter.ProjectListAdapterOld;
import com.torritro.f.ch.bean.ProjectBean;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.ProjectListModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.fragment.ListFragment;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ProjectListFragmentOld extends ListFragment implements
		OnItemClickListener {
	/**
	 * Full set of rows from the last successful fetch, replaced on each fetch; text filtering
	 * always starts from here.
	 */
	private List<ProjectBean> projectList = new ArrayList<ProjectBean>(); // 原始的数量
	/**
	 * Filtered rows the adapter displays; the adapter holds this exact list, so it is only cleared
	 * and refilled, never reassigned.
	 */
	private List<ProjectBean> arrays = new ArrayList<ProjectBean>();
	private ImageView iv_menu;
	private ImageView iv_customer_service;
	private TextView tv_old_version;
	private TextView tv_new_version;
	private View v_old_version;
	private View v_new_version;

	/**
	 * Filter used when a fetch completes; empty means every fetched row is shown.
	 */
	private String querytext = "";

	public static ProjectListFragmentOld getInstance() {
		return new ProjectListFragmentOld();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The parent's list view is built first and later added into this layout's container, so
		// mListView and nullTip are ready before they are configured below.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		View contentView = inflater.inflate(R.layout.fragment_my_project, null);
		nullTip.setText(getString(R.string.pj_list_hint));
		LinearLayout llQuery = (LinearLayout) contentView
				.findViewById(R.id.ll_query);
		Button btnQuery = (Button) contentView.findViewById(R.id.btn_query);
		final EditText etQuery = (EditText) contentView.findViewById(R.id.et_query);
		etQuery.setHint(getResources().getString(R.string.e_query_tip));
		etQuery.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter only hides the keyboard; returning true consumes the key, and because the
				// action is not checked, both press and release are consumed.
				if (keyCode == event.KEYCODE_ENTER) {
					InputMethodManager imm = (InputMethodManager) v
							.getContext().getSystemService(
									v.getContext().INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					return true;
				}
				return false;
			}
		});
		etQuery.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs only when a fetch has already returned rows, so typing before the first
				// load leaves the list untouched.
				if (projectList.size() > 0) {
					arrays.clear();
					String queryText = s.toString();
					if (TextUtils.isEmpty(queryText)) {
						arrays.addAll(projectList);
					} else {
						// Keeps a row when its name is non-empty and contains the query, ignoring
						// case; for example, the query "ab" keeps "Lab One" but skips a null name.
						for (ProjectBean bean : projectList) {
							if (null != bean.getName()
									&& bean.getName().length() > 0
									&& bean.getName().toLowerCase()
											.contains(queryText.toLowerCase())) {
								arrays.add(bean);
							}
						}
					}
					// Shows the empty hint when nothing matches, then redraws the adapter over the
					// refilled list.
					showNull(arrays.size() == 0);
					mListAdapter.notifyDataSetChanged();
				}
			}
		});
		btnQuery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike typing, the button sends the filter through a reload, so it applies to
				// the fresh rows when onQuery succeeds.
				querytext = etQuery.getText().toString();
				mListView.firstLoad();
				hintKbTwo();
			}
		});
		llQuery.setVisibility(View.VISIBLE);

		iv_menu = (ImageView) contentView.findViewById(R.id.iv_menu);
		iv_menu.setVisibility(View.VISIBLE);
		iv_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The drawer belongs to the hosting activity's layout, so it is found from the
				// root view and may be absent.
				DrawerLayout drawerLayout = contentView.getRootView().findViewById(R.id.drawer_layout);
				if(null != drawerLayout) {
					drawerLayout.openDrawer(Gravity.START);
				}
			}
		});

		iv_customer_service = contentView.findViewById(R.id.iv_customer_service);
		iv_customer_service.setVisibility(View.VISIBLE);
		iv_customer_service.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the support link only when the check passes; otherwise a long toast asks
				// the user to install the client app.
				if(RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
					Intent intent= new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse("https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER");
					intent.setData(content_url);
					startActivity(intent);
				}else {
					Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
				}
			}
		});



		mListView.setFetchMore(1);
		mListView.setHeaderDividersEnabled(false);
		mListView.setPullRefreshEnable(true);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setDivider(new ColorDrawable());
		mListView.setDividerHeight(-1);

		// The parent's list view goes into this layout's container, so the list sits below the
		// search bar and tab strip.
		ViewGroup parent = contentView.findViewById(R.id.container);
		parent.addView(view);
		v_old_version = contentView.findViewById(R.id.v_old_version);
		// Marks the old-version tab as selected: its indicator is visible and its text white,
		// while the other tab is grey with a hidden indicator.
		v_old_version.setVisibility(View.VISIBLE);
		tv_old_version =  (TextView)contentView.findViewById(R.id.tv_old_version);
		tv_old_version.setTextColor(getResources().getColor(R.color.white));
		tv_new_version = (TextView)contentView.findViewById(R.id.tv_new_version);
		tv_new_version.setTextColor(getResources().getColor(R.color.lightgray));
		tv_new_version.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
		tv_new_version.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Resets the stored tab index to 0 before starting HomeActivity and finishing the
				// current activity.
				ApplicationEx.getInstance().setCurrentIndex(0);
				IntentUtil.startActivityAndFinish(getActivity(), HomeActivity.class);
			}
		});
		v_new_version = contentView.findViewById(R.id.v_new_version);
		v_new_version.setVisibility(View.INVISIBLE);
		return contentView;
	}

	/**
	 * Hides the keyboard using the token of whichever view has focus; if nothing has focus or it
	 * has no window token, nothing is hidden.
	 */
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(getActivity().INPUT_METHOD_SERVICE);
		if (imm.isActive() && getActivity().getCurrentFocus() != null) {
			if (getActivity().getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void initAdapterURL() {
		// The adapter is bound to arrays, so both filtering paths only need to call
		// notifyDataSetChanged.
		mListAdapter = new ProjectListAdapterOld(getActivity(), arrays);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are offset by one for the list header: position 0 is ignored, and position 3
		// opens arrays.get(2).
		if (position > 0) {
			Intent detail = new Intent(getActivity(),
					ProjectDetailActivityOld.class);
			detail.putExtra("data", arrays.get(position - 1));
			// Request code 2 identifies the detail screen's result.
			startActivityForResult(detail, 2);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page-view analytics record opened in onResume under the same page name.
		MobclickAgent.onPageEnd("老版本项目列表");
	}

	@Override
	public void onQuery(boolean isFirstLoad) {
		// Each request sends only the current user's id; any earlier parameters are cleared first.
		paramsMap.clear();
		paramsMap.put("userId", ApplicationEx.getUserId(getActivity()));
		APIActionOld.getProjectList(mContext, mOkHttpHelper, paramsMap,
				new BaseCallback<String>() {

					@Override
					public void onError(Response response, int errorCode,
							Exception e) {
						AppLogger.i(TAG, "onError called!");
						// Both the refresh and the load-more indicators are stopped, because the
						// callback does not know which gesture started the request.
						getListView().stopRefresh();
						getListView().stopLoadMore();
					}

					@Override
					public void onFailure(Request request, Exception e) {
						AppLogger.i(TAG, "onFailure called!");
						getListView().stopRefresh();
						getListView().stopLoadMore();
					}

					@Override
					public void onRequestBefore() {
						AppLogger.i(TAG, "onRequestBefore called!");
					}

					@Override
					public void onSuccess(Response response, String result) {
						AppLogger.i(TAG, "onSuccess,result->" + result);
						getListView().stopRefresh();
						getListView().stopLoadMore();
						// The body is parsed twice: first into the base model to read the success
						// flag, then into the list model for the rows.
						BaseResponseModelOld modelOld = JsonUtils.fromJson(result,
								BaseResponseModelOld.class);
						if (modelOld.isSuccess()) {
							ProjectListModelOld queryModel = JsonUtils.fromJson(result,
									ProjectListModelOld.class);
							if (queryModel != null) {
								// On a first load, earlier rows are removed from arrays before the
								// new matches are appended, so the list reflects only this
								// response.
								if (isFirstLoad) {
									arrays.clear();
									mListAdapter.notifyDataSetChanged();
								}
								projectList.clear();
								// projectList is replaced with all returned rows, not only the
								// matches, so later typing can filter the whole set.
								projectList.addAll(queryModel.getRows());
								if (null != projectList && projectList.size() > 0) {
									if (null != querytext && querytext.length() > 0) {
										for (ProjectBean bean : projectList) {
											if (null != bean.getName()
													&& bean.getName().length() > 0
													&& bean.getName()
															.toLowerCase()
															.contains(
																	querytext
																			.toLowerCase())) {
												arrays.add(bean);
											}
										}
									} else {
										arrays.addAll(projectList);
									}
								}
								// The empty hint is shown when no row passes the filter, including
								// when the server returned no rows.
								showNull(arrays.size() == 0 ? true : false);
								mListAdapter.notifyDataSetChanged();
							}
						} else {
							// A failure message of "login" starts relogin; an empty or any other
							// string shows the server-error toast, and a non-string result shows
							// nothing.
							if (modelOld.getResult() instanceof String) {
								String msg = (String) modelOld.getResult();
								if (TextUtils.isEmpty(msg)) {
									Toast.makeText(mContext,
											getString(R.string.toast_server_error),
											Toast.LENGTH_SHORT).show();
								} else if ("login".equals(msg)) {
									relogin();
								} else {
									Toast.makeText(mContext,
											getString(R.string.toast_server_error),
											Toast.LENGTH_SHORT).show();
								}
							}
						}

					}

				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the analytics page record that onPause closes, so each visible period is counted
		// once.
		MobclickAgent.onPageStart("老版本项目列表");
	}

}
