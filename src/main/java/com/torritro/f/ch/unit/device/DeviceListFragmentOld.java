/*
 * Shows a project's devices in a pull-to-refresh list, fetched from the server in onQuery and then
 * filtered locally by name, type or guid. deviceList keeps the last full server result, and arrays
 * holds what the adapter shows. Every filter therefore clears arrays, refills it from deviceList,
 * and then notifies the adapter. When created with showTitle, it also builds a header with a
 * search box, QR scan, drawer menu, version switch and customer service button, and it requests a
 * marquee notice and an ad popup once the activity exists. A scan result is written into the
 * search box with scanQuery set, so the next text change runs an exact guid filter instead of the
 * fuzzy one.
 */
package com.torritro.f.ch.unit.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.adapter.DeviceListAdapterOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.InformationBean;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.NoticeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceListModelOld;
import com.torritro.f.ch.unit.project.ProjectDetailActivityOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.InformationDetailActivity;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.coldstorage.ColdStorageActivity;
import com.torritro.f.ch.view.farming.FarmingDeviceActivity;
import com.torritro.f.ch.view.fragment.ListFragment;
import com.torritro.f.ch.view.widget.GuideView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * Uses mListAdapter, mListView, paramsMap, mOkHttpHelper, nullTip, showNull, relogin and TAG, none
 * of which is declared here, so they come from ListFragment.
 */
public class DeviceListFragmentOld extends ListFragment {
  /**
   * Request code passed to the scanner by the iv_scan handler and checked in onActivityResult. The
   * detail screens are started with code 2, which onActivityResult does not handle.
   */
  private static final int REQUEST_CODE_QRCODE = 1;
  private String projectId;
  private EditText etQuery;
  private LinearLayout ll_marqueeView;
  private TextView tv_marquee;
  private ImageView iv_close_notification;
  private InformationBean information;
  private Dialog advDialog;

  private ImageView iv_menu;
  private ImageView iv_customer_service;
  private ImageView iv_scan;
  /**
   * Holds the full rows from the last successful device list response. Only onQuery rewrites it,
   * and both filters read from it.
   */
  private List<DeviceBean> deviceList = new ArrayList<>();
  /**
   * The list the adapter displays, handed to DeviceListAdapterOld in initAdapterURL. It is always
   * changed in place with clear and add rather than reassigned, so the adapter keeps seeing the
   * same list.
   */
  private List<DeviceBean> arrays = new ArrayList<>();
  /**
   * Filter that onQuery applies to fresh rows. It is copied from etQuery when that view exists and
   * stays empty otherwise, so all rows are shown.
   */
  private String querytext = "";

  private SharedPreferences sp;
  private GuideView2 guideViewTest;
  private List<View> guideViewList = new ArrayList<>();
  private List<String> descriptionList = new ArrayList<>();
  /**
   * Zero-based index into guideViewList and descriptionList of the guide step currently shown.
   */
  private int guideIndex = 0;
  private View targetView, targetView2, layoutView;
  private View view;
  /**
   * Permissions from the last device list response, attached to each bean before it is opened from
   * the list.
   */
  private Map<String, Integer> authorityMap = new HashMap<>();
  private View v_old_version;
  private TextView tv_old_version;
  private TextView tv_new_version;
  private View v_new_version;
  private ImageView ivAdd;
  private NoticeResponse.DataBean adv;
  /**
   * One-shot flag that is true only between a scan result calling setText and the text watcher
   * consuming it.
   */
  private boolean scanQuery = false;

  @Override
  public void initAdapterURL() {
    // The adapter wraps arrays rather than deviceList, so the list shows the filtered subset.
    mListAdapter = new DeviceListAdapterOld(mContext, arrays);
  }

  @Override
  public void onActivityCreated(Bundle paramBundle) {
    super.onActivityCreated(paramBundle);
    // The notice and ad requests start only after the host activity exists, because their
    // callbacks use getActivity and header views.
    getInformation();
    getNotice();
  }


  /**
   * 从扫描界面返回
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    AppLogger.i(TAG, "onActivityResult called!");
    // Only RESULT_OK is processed; a cancel is only logged.
    if (resultCode == Activity.RESULT_OK) {
      AppLogger.i(TAG, "RESULT_OK!");
      if (requestCode == REQUEST_CODE_QRCODE) {
        Bundle bundle = data.getExtras();
        if (bundle != null && bundle.containsKey("result")) {
          String result = bundle.getString("result", "");
          AppLogger.i(TAG, "result ->" + result);
          if (TextUtils.isEmpty(result)) {
            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
          } else if (result.contains("#")) {
            QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(result);
            if (qrCodeBean != null) {
              // The flag must be set before setText, because setText calls afterTextChanged
              // synchronously and that handler reads and clears the flag.
              scanQuery = true;
              etQuery.setText(qrCodeBean.getGuid());
            } else {
              Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
            }
          } else {
            scanQuery = true;
            etQuery.setText(result);
          }
        } else {
          AppLogger.i(TAG, "data is null!");
        }
      }
    } else if (resultCode == Activity.RESULT_CANCELED) {
      AppLogger.i(TAG, "RESULT_CANCELED!");
    }
    // super runs after local handling, so the base class still receives every result.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // Arguments are expected from getInstance. projectId is sent with every device list request.
    projectId = bundle.getString("project_id");
    // onQuery reads userid from this same preference file. Here the role value decides whether the
    // add button and its guide step appear.
    sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The inflated view is cached in a field. On a later onCreateView it is reused and only
    // detached from its old parent, which keeps its listeners and list state.
    if (view == null) {
      // With showTitle, the base list view is nested inside the header layout. Without it, the
      // bare base view is used only when the host is ProjectDetailActivityOld; in any other host,
      // view stays null.
      if (getArguments().getBoolean("showTitle")) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_my_device_old, null);

        ViewGroup containerLayout = (ViewGroup) view.findViewById(R.id.container);
        containerLayout.addView(parentView);

        ll_marqueeView = (LinearLayout) view.findViewById(R.id.ll_marqueeView);
        tv_marquee = (TextView) view.findViewById(R.id.tv_marquee);
        tv_marquee.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View view) {
            Map<String, Object> map = new HashMap<>();
            // Passes the id of the notice last loaded by getInformation, together with the title
            // currently shown.
            map.put("infoId", information.getId());
            map.put("infoTitle", tv_marquee.getText().toString());
            IntentUtil.startActivity(mContext, InformationDetailActivity.class, map);
          }
        });
        iv_close_notification = (ImageView) view.findViewById(R.id.iv_close_notification);
        // Empty bean that the click handlers can read until getInformation replaces it with the
        // server notice.
        information = new InformationBean();
        iv_close_notification.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View view) {
            // Stores this notice's serial number in the application singleton. getInformation
            // compares against it, so the same notice stays hidden on later loads.
            ApplicationEx.getInstance().setInfoId(information.getSerialNumber());
            ll_marqueeView.setVisibility(View.GONE);
          }
        });

        LinearLayout ll_query = (LinearLayout) view.findViewById(R.id.ll_query);
        Button btnQuery = (Button) view.findViewById(R.id.btn_query);
        etQuery = (EditText) view.findViewById(R.id.et_query);
        etQuery.setHint(getResources().getString(R.string.hint_query_name_mode_id));
        etQuery.setOnKeyListener(new View.OnKeyListener() {
          @Override public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Enter only hides the keyboard and consumes the key. Filtering already runs on every
            // text change, so no search is started here.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
              InputMethodManager imm = (InputMethodManager) view.getContext()
                  .getSystemService(Context.INPUT_METHOD_SERVICE);
              if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
              }
              return true;
            }
            return false;
          }
        });
        etQuery.addTextChangedListener(new TextWatcher() {
          public void afterTextChanged(Editable paramEditable) {
            // A scanned value takes the exact guid path once. The flag is cleared first, so typed
            // text goes back to fuzzy matching.
            if (scanQuery) {
              scanQuery = false;
              scanQuery(paramEditable.toString());
              return;
            }
            // Typing before any rows have loaded leaves arrays untouched, because filtering needs
            // deviceList to be non-empty.
            if (deviceList.size() > 0) {
              arrays.clear();
              String str = paramEditable.toString();
              if (!TextUtils.isEmpty(str)) {
                Iterator localIterator = deviceList.iterator();
                while (true) {
                  if (!localIterator.hasNext()) {
                    break;
                  }
                  // Name and type match as case-insensitive substrings, but guid is matched
                  // case-sensitively. For example, the query "ab" matches a device named "Lab A",
                  // but matches guid "X-AB-1" only if its name or type contains "ab".
                  DeviceBean information = (DeviceBean) localIterator.next();
                  if ((information.getName() != null) && (information.getName().length() > 0)) {
                    if ((information.getName().toLowerCase().contains(str.toLowerCase()))  // 模糊搜索名字
                        || (information.getType().toLowerCase()
                        .contains(str.toLowerCase()))  // 模糊搜索设备类型，数据库里面的字段，预警等级，质量等级都是这个字段
                        || (information.getGuid().contains(str))) {
                      arrays.add(information);
                    }
                  } else if (information.getType().toLowerCase()
                      .contains(str.toLowerCase())  // 模糊搜索设备类型，名称为空的话，就只有设备类型是有值的
                      || (information.getGuid().contains(str))) {
                    arrays.add(information);
                  }
                }
              } else {
                // An empty query restores every loaded device.
                arrays.addAll(deviceList);
              }
              // showNull toggles the empty-list tip for the filtered result.
              showNull(arrays.size() == 0);
              mListAdapter.notifyDataSetChanged();
            }
          }

          public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1,
              int paramInt2, int paramInt3) {
          }

          public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2,
              int paramInt3) {

          }
        });
        btnQuery.setOnClickListener(new OnClickListener() {
          public void onClick(View paramView) {
            // querytext is captured before the reload, because onQuery filters the fresh rows by
            // it.
            querytext = etQuery.getText().toString();
            mListView.firstLoad();
          }
        });
        ll_query.setVisibility(View.VISIBLE);

        iv_menu = (ImageView) view.findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.VISIBLE);
        iv_menu.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View view) {
            //开启关闭侧滑
            DrawerLayout drawer = DeviceListFragmentOld.this.view.getRootView().findViewById(R.id.drawer_layout);
            if (drawer != null) {
              drawer.openDrawer(GravityCompat.START);
            }
          }
        });

        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        // Role "1" hides the add-device entry. Any other value, including a missing one, shows it.
        if (!sp.getString("role", "").equals("1")) {
          ivAdd.setVisibility(View.VISIBLE);
        }
        ivAdd.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(mContext, ScanQRActivity.class);
            // These extras mark the scanner as opened from this list's add button. It is started
            // without a request code, so its result never reaches onActivityResult.
            intent.putExtra("from", "old");
            intent.putExtra("fromHome", true);
            startActivity(intent);
          }
        });

        // The old-version tab is highlighted and the new one dimmed. Tapping the new tab opens
        // HomeActivity and finishes the current activity.
        v_old_version = view.findViewById(R.id.v_old_version);
        v_old_version.setVisibility(View.VISIBLE);
        tv_old_version = (TextView) view.findViewById(R.id.tv_old_version);
        tv_old_version.setTextColor(getResources().getColor(R.color.white));
        tv_new_version = (TextView) view.findViewById(R.id.tv_new_version);
        tv_new_version.setTextColor(getResources().getColor(R.color.lightgray));
        tv_new_version.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
        tv_new_version.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            IntentUtil.startActivityAndFinish(getActivity(), HomeActivity.class);
          }
        });
        v_new_version = view.findViewById(R.id.v_new_version);
        v_new_version.setVisibility(View.INVISIBLE);

        iv_customer_service = (ImageView) view.findViewById(R.id.iv_customer_service);
        iv_customer_service.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Opens the customer service page with a VIEW intent only when
            // RechargeServiceActivity.isWXAppInstalledAndSupported returns true. Otherwise a long
            // toast asks the user to install that client.
            if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
              Intent intent = new Intent();
              intent.setAction(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(
                  "https://work.weixin.qq.com/kfid/" + "KF_ID_PLACEHOLDER"));
              startActivity(intent);
            } else {
              Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
            }
          }
        });

        iv_scan = (ImageView) view.findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ScanQRActivity.class);
            // The scan result returns to onActivityResult under REQUEST_CODE_QRCODE, where it is
            // fed into etQuery.
            intent.putExtra("moreFlag", false);
            startActivityForResult(intent, REQUEST_CODE_QRCODE);
          }
        });
      } else if (mContext instanceof ProjectDetailActivityOld) {
        view = super.onCreateView(inflater, container, savedInstanceState);
      }
    } else {
      // A view can have only one parent, so the cached view must be removed from its old container
      // before it is returned again.
      ViewGroup parent = (ViewGroup) view.getParent();
      if (parent != null) {
        parent.removeView(view);
      }
    }
    // These list settings run on every onCreateView, including when the cached view is reused.
    nullTip.setText(getString(R.string.no_device));
    mListView.setFetchMore(1);
    mListView.setHeaderDividersEnabled(false);
    mListView.setPullRefreshEnable(true);
    mListView.setVerticalScrollBarEnabled(false);
    mListView.setDivider(new ColorDrawable());
    mListView.setDividerHeight(-1);
    return view;
  }

  @Override public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position,
      long paramLong) {
    // Positions are offset by one and position 0 is ignored. For example, position 3 opens
    // arrays.get(2), and taps past the end of arrays do nothing.
    if ((position > 0) && (arrays.size() > position - 1)) {
      Intent localIntent;
      DeviceBean bean = arrays.get(position - 1);
      // The first matching rule wins. Department 2 or 8 with typeCode 32768 or more opens cold
      // storage, so a department 8 device with typeCode 35145 goes there, not to the farming
      // screen.
      if ((bean.getDeviceDepartmentId() == 2 || bean.getDeviceDepartmentId() == 8)
          && bean.getTypeCode() >= 32768) {
        localIntent = new Intent(this.mContext, ColdStorageActivity.class);
      } else if (bean.getTypeCode() == 35145) {
        localIntent = new Intent(this.mContext, FarmingDeviceActivity.class);
      } else {
        localIntent = new Intent(this.mContext, DeviceDetailActivityOld.class);
      }
      // The permissions are set on the bean before it is put into the intent, so the detail screen
      // receives them with the bean.
      bean.setAuthorityMap(authorityMap);
      localIntent.putExtra("data", bean);
      localIntent.putExtra("select", 0);
      startActivityForResult(localIntent, 2);
    }
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("老版本设备列表");
  }

  @Override
  public void onQuery(boolean paramBoolean) {
    // etQuery exists only in the showTitle layout. Without it, the earlier querytext is kept.
    if (etQuery != null) {
      querytext = etQuery.getText().toString();
    }
    hintKbTwo();
    // A missing user id is sent as "-1".
    String userId = mContext.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE)
        .getString("userid", "-1");
    paramsMap.clear();
    paramsMap.put("projectId", projectId);
    paramsMap.put("userId", userId);
    paramsMap.put("typeList", "0");
    APIActionOld.getDeviceList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
      @Override public void onError(Response httpResponse, int responseCode, Exception error) {
        AppLogger.i(TAG, "onError called!");
        // The refresh and load-more indicators are stopped in every callback except
        // onRequestBefore, so the list does not stay in a loading state.
        mListView.stopRefresh();
        mListView.stopLoadMore();
      }

      @Override public void onFailure(Request httpRequest, Exception error) {
        AppLogger.i(TAG, "onFailure called!");
        mListView.stopRefresh();
        mListView.stopLoadMore();
      }

      @Override public void onRequestBefore() {
        AppLogger.i(TAG, "onRequestBefore called!");
      }

      @Override
      public void onSuccess(Response httpResponse, String responseBody) {
        AppLogger.i(TAG, "onSuccess,result->" + responseBody);
        mListView.stopRefresh();
        mListView.stopLoadMore();
        // The body is parsed twice: first into the generic envelope to check success, then into
        // DeviceListModelOld for the rows and permissions.
        BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(responseBody, BaseResponseModelOld.class);
        if (baseResponseModel.isSuccess()) {
          DeviceListModelOld deviceListModel = JsonUtils.fromJson(responseBody, DeviceListModelOld.class);
          if (deviceListModel != null) {
            // When the response has no permission map, the previous permissions are kept.
            if (deviceListModel.getAuthorityMap() != null) {
              authorityMap.clear();
              authorityMap.putAll(deviceListModel.getAuthorityMap());
            }
            // When paramBoolean is true, the shown list is emptied before refilling. When it is
            // false, arrays is not cleared here, and matches are added after its current entries.
            if (paramBoolean) {
              arrays.clear();
              mListAdapter.notifyDataSetChanged();
            }
            // deviceList is replaced wholesale, so both filters always work on the latest rows.
            deviceList.clear();
            deviceList.addAll(deviceListModel.getRows());
            if (deviceList != null && deviceList.size() > 0) {
              // Applies the same matching rules as the text watcher, using querytext.
              if (querytext != null && querytext.length() > 0) {
                Iterator localIterator = deviceList.iterator();
                while (true) {
                  if (!localIterator.hasNext()) {
                    break;
                  }
                  DeviceBean information = (DeviceBean) localIterator.next();
                  if ((information.getName() != null) && (information.getName().length() > 0)) {
                    if ((information.getName().toLowerCase().contains(querytext.toLowerCase()))  // 模糊搜索名字
                        || (information.getType().toLowerCase()
                        .contains(querytext.toLowerCase()))  // 模糊搜索设备类型，数据库里面的字段，预警等级，质量等级都是这个字段
                        || (information.getGuid().contains(querytext))) {
                      arrays.add(information);
                    }
                  } else if (information.getType().toLowerCase()
                      .contains(querytext.toLowerCase())  // 模糊搜索设备类型，名称为空的话，就只有设备类型是有值的
                      || (information.getGuid().contains(querytext))) {
                    arrays.add(information);
                  }
                }
              } else {
                arrays.addAll(deviceList);
              }
            }
            showNull(arrays.size() == 0);
            mListAdapter.notifyDataSetChanged();
            // Load-more is switched off after each successful parse, so only pull-to-refresh
            // fetches again.
            mListView.setPullLoadEnable(false);
          }
        } else {
          // A string result of "login" triggers relogin. An empty or other string shows a generic
          // server error, and a non-string result shows nothing.
          if (baseResponseModel.getResult() instanceof String) {
            String result = (String) baseResponseModel.getResult();
            if (TextUtils.isEmpty(result)) {
              Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            } else if ("login".equals(result)) {
              relogin();
            } else {
              Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
            }
          }
        }
        // When the guide_home preference is true, the guide is rebuilt after every response. It is
        // posted to run later on the main thread, after the adapter update above, because
        // initGuideView reads list rows.
        if (PreferenceUtils.getPrefBoolean(mContext, "guide_home", false)) {
          mListView.post(new Runnable() {
            @Override public void run() {
              initGuideView();
              guideIndex = 0;
              showStatusGuideView();
            }
          });
        }
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("老版本设备列表");
  }


  @Override public void onStart() {
    super.onStart();
    // If either flag is set, the list reloads once. Both flags are reset first, so the next
    // onStart does not reload again.
    boolean payResult = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
    boolean addDevice = PreferenceUtils.getPrefBoolean(getActivity(), "addDevice", false);
    if (addDevice || payResult) {
      PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
      PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
      mListView.firstLoad();
    }
  }

  /**
   * Builds two parallel lists in which guideViewList[i] is highlighted with descriptionList[i], so
   * entries are always added in pairs. For example, role "2" with loaded devices gives four steps:
   * add, menu, search and first row.
   */
  private void initGuideView() {
    guideViewList.clear();
    descriptionList.clear();
    if (!sp.getString("role", "").equals("1")) {
      guideViewList.add(ivAdd);
      descriptionList.add("添加设备");
    }
    guideViewList.add(iv_menu);
    descriptionList.add("切换选择您需要查看的设备类型");
    guideViewList.add(view.findViewById(R.id.ll_query));
    descriptionList.add("搜索您要查看的设备");
    if (arrays.size() > 0) {
      // Uses list child index 1, matching the one-position offset that onItemClick applies to
      // rows.
      guideViewList.add(mListView.getChildAt(1).findViewById(R.id.ll_device));
      descriptionList.add("点击查看设备详情");
    }
  }


  /**
   * 设置引导页内容
   */
  public void showStatusGuideView() {
    // Each call renders the step at guideIndex. The next and previous buttons change the index,
    // hide the current overlay and call this method again, so only one overlay is shown at a time.
    GuideView2.Direction direction;
    targetView = guideViewList.get(guideIndex);// 主target
    targetView2 = null;
    direction = GuideView2.Direction.BOTTOM;
    layoutView = View.inflate(mContext, R.layout.guide_view_bg, null);
    TextView tv_description = (TextView) layoutView.findViewById(R.id.tv_description);
    tv_description.setText(descriptionList.get(guideIndex));
    TextView tv_guide_content = (TextView) layoutView.findViewById(R.id.tv_guide_content);
    // Progress label; for example, guideIndex 1 of four steps shows "2/4".
    tv_guide_content.setText((guideIndex + 1) + "/" + guideViewList.size());
    Button btn_next = (Button) layoutView.findViewById(R.id.btn_guide_next);
    btn_next.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // Moving past the last step only hides the overlay, which ends the guide.
        guideIndex++;
        guideViewTest.hide();
        if (guideIndex < guideViewList.size()) {
          showStatusGuideView();
        }
      }
    });
    Button btn_previous = (Button) layoutView.findViewById(R.id.btn_guide_previous);
    // The first step greys out previous. Later steps enable previous, and the last step relabels
    // next with the close text. For example, with four steps, index 3 shows close.
    if (guideIndex == 0) {
      btn_previous.setEnabled(false);
      btn_previous.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius));
      btn_previous.setTextColor(getResources().getColor(R.color.gray));
    } else {
      btn_previous.setEnabled(true);
      btn_previous.setBackground(getResources().getDrawable(R.drawable.shape_white_radius));
      btn_previous.setTextColor(getResources().getColor(R.color.white));
      if (guideIndex == guideViewList.size() - 1) {
        btn_next.setText(R.string.probe_closed);
      } else {
        btn_next.setText(R.string.logger_config_next);
      }
    }
    btn_previous.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        guideIndex--;
        guideViewTest.hide();
        // Stepping back from index 0 is blocked because previous is disabled there. This check
        // also stops a call with a negative index.
        if (guideIndex >= 0) {
          showStatusGuideView();
        }
      }
    });
    View tv_skip = layoutView.findViewById(R.id.tv_skip);
    tv_skip.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // Skip resets the index, so the next run starts from the first step.
        guideIndex = 0;
        guideViewTest.hide();
      }
    });

    // targetView2 is null, so only one rectangle with radius 10 is highlighted. The custom layout
    // is placed below it.
    guideViewTest = GuideView2.Builder.newInstance(mContext).setTargetView(targetView)
        .setTargetView2(targetView2).setCustomGuideView(layoutView).setDirction(direction)
        .setShape(GuideView2.MyShape.RECTANGULAR)
        .setBgColor(getResources().getColor(R.color.shadow))
        .setRadius(10).build();

    guideViewTest.show();
  }

  private void hintKbTwo() {
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is hidden only when the input method is active and the focused view has a
    // window token.
    if (imm.isActive() && getActivity().getCurrentFocus() != null) {
      if (getActivity().getCurrentFocus().getWindowToken() != null) {
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  /**
   * Packs projectId, showTitle and needRefresh into the arguments. onCreate and onCreateView read
   * them back after the system recreates the fragment.
   */
  public static DeviceListFragmentOld getInstance(String projectId, boolean showTitle,
      boolean refresh) {
    DeviceListFragmentOld deviceListFragment = new DeviceListFragmentOld();
    Bundle args = new Bundle();
    args.putString("project_id", projectId);
    args.putBoolean("showTitle", showTitle);
    args.putBoolean("needRefresh", refresh);
    deviceListFragment.setArguments(args);
    return deviceListFragment;
  }

  private void getInformation() {
    // paramsMap is cleared before each use, because all three requests in this class share it.
    paramsMap.clear();
    paramsMap.put("type", "6");
    APIActionOld.getInformation(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
      @Override public void onError(Response httpResponse, int responseCode, Exception error) {
        AppLogger.i(TAG, "onError called!");
      }

      @Override public void onFailure(Request httpRequest, Exception error) {
        AppLogger.i(TAG, "onFailure called!");
      }

      @Override public void onRequestBefore() {
        AppLogger.i(TAG, "onRequestBefore called!");
      }

      @Override
      public void onSuccess(Response httpResponse, String responseBody) {
        AppLogger.i(TAG, "result->" + responseBody);

        BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(responseBody, BaseResponseModelOld.class);
        if (baseResponseModel.isSuccess()) {
          // The generic result object is serialized back to JSON with fastjson and then parsed
          // into InformationBean.
          String json = JSON.toJSONString(baseResponseModel.getResult());
          information = JSON.parseObject(json, InformationBean.class);
          // The response can arrive after the fragment is detached, or when there is no header
          // layout. Either case leaves the views alone.
          if (isAdded() && ll_marqueeView != null) {
            if (information != null
                && ApplicationEx.getInstance().getInfoId() != information.getSerialNumber()) {
              ll_marqueeView.setVisibility(View.VISIBLE);
              initMarqueeView();
            } else {
              ll_marqueeView.setVisibility(View.GONE);
            }
          }
        } else {
          String result = baseResponseModel.getResult() instanceof String
              ? (String) baseResponseModel.getResult() : null;
          if (TextUtils.isEmpty(result)) {
            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
          } else if ("login".equals(result)) {
            relogin();
          } else if ("inforamtionempty".equals(result)) {
            if (ll_marqueeView != null) {
              ll_marqueeView.setVisibility(View.GONE);
            }
          } else {
            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
  }

  private void initMarqueeView() {
    // The title is rendered from HTML. A TextView marquee scrolls only while the view is selected
    // or focused.
    tv_marquee.setText(Html.fromHtml(information.getTitle()));
    tv_marquee.setSelected(true); // 设置滚动文字

    // The popup stays suppressed for a serial number once its close button has stored it as the
    // dialog id.
    if (ApplicationEx.getInstance().getDialogInfoId() != information.getSerialNumber()) {
      showNotify();
    }
  }

  private void showNotify() {
    String htmlContent = information.getContent();
    Spanned msp;
    // On API 24 and later, compact HTML mode is used. Older versions drop <p> tags and turn </p>
    // into line breaks. For example, "<p>a</p><p>b</p>" becomes "<p>a<br />b<br /></P>".
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      msp = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT);
    } else {
      String withoutOpenTags = htmlContent.replaceAll("<p>", "");
      String withLineBreaks = withoutOpenTags.replaceAll("</p>", "<br />");
      msp = Html.fromHtml("<p>" + withLineBreaks + "</P>");
    }
    new MaterialDialog.Builder(mContext).content(msp).positiveText(R.string.probe_closed)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            ApplicationEx.getInstance().setDialogInfoId(information.getSerialNumber());
            dialog.dismiss();
          }
        })
        .autoDismiss(false)
        .show();
  }

  private void getNotice() {
    paramsMap.clear();
    paramsMap.put("noticePlatform", "2");
    // The notice platform is sent as "2". The ad used is the first notice whose type is 4.
    APIAction.getAdvInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
      @Override public void onError(Response httpResponse, int responseCode, Exception error) {
        AppLogger.i(TAG, "onError called!");
      }

      @Override public void onFailure(Request httpRequest, Exception error) {
        AppLogger.i(TAG, "onFailure called!");
      }

      @Override public void onRequestBefore() {
        AppLogger.i(TAG, "onRequestBefore called!");
      }

      @Override
      public void onSuccess(Response httpResponse, String responseBody) {
        AppLogger.i(TAG, "result->" + responseBody);

        BaseResponse baseResponse = JsonUtils.fromJson(responseBody, BaseResponse.class);
        // Code 0 means success. Any other code shows the server's message in a toast.
        if (baseResponse.getCode() == 0) {
          NoticeResponse noticeResponse = JsonUtils.fromJson(responseBody, NoticeResponse.class);
          List<NoticeResponse.DataBean> data = noticeResponse.getData();
          if (data != null && data.size() > 0) {
            for (NoticeResponse.DataBean datum : data) {
              if (datum.getNoticeType() == 4) {
                // adv is a field that is never cleared, so a previously found ad stays when a
                // later response has no type 4 entry.
                adv = datum;
                break;
              }
            }
            // The popup is skipped once hasShowAdv is true. That flag is set by both the close tap
            // and the image tap.
            if (isAdded() && adv != null && !ApplicationEx.getInstance().hasShowAdv) {
              showAdvDialog();
            }
          }
        } else {
          Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  private void showAdvDialog() {
    advDialog = new Dialog(mContext, R.style.CustomProgressDialog);
    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_adv, null);
    view.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        advDialog.dismiss();
        ApplicationEx.getInstance().setHasShowAdv(true);
      }
    });
    ImageView iv_adv = (ImageView) view.findViewById(R.id.iv_adv);
    // The image URL is the new base host followed by the thumbnail path from the notice.
    Glide.with(mContext)
        .load(AppEnvironment.baseHostNew() + adv.getIndexPicThumbnail())
        .into(iv_adv);
    iv_adv.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        advDialog.dismiss();
        ApplicationEx.getInstance().setHasShowAdv(true);
        Intent intent = new Intent(mContext, com.torritro.f.ch.view.activity.AdvImageActivity.class);
        intent.putExtra("adv", adv);
        startActivity(intent);
      }
    });
    advDialog.setContentView(view);
    advDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

    // The dialog width is 90 percent of the display width; for example, a 1080 px display gives
    // 972 px.
    Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams params = advDialog.getWindow().getAttributes();
    params.width = (int) (defaultDisplay.getWidth() * 0.9);
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    advDialog.getWindow().setAttributes(params);

    // Back and outside taps cannot dismiss the dialog, so it closes only through the two handlers
    // that set hasShowAdv.
    advDialog.setCancelable(false);
    advDialog.show();
  }

  /**
   * Keeps devices whose guid contains the scanned value, case-sensitively. If none match, the full
   * list is restored and a toast says the device was not found. For example, scanning "A1" against
   * guids "B2" and "C3" shows both devices plus the toast.
   */
  private void scanQuery(String query) {
    if (deviceList.size() > 0) {
      arrays.clear();
      if (!TextUtils.isEmpty(query)) {
        for (DeviceBean device : deviceList) {
          if (device.getGuid().contains(query)) {
            arrays.add(device);
          }
        }
      } else {
        arrays.addAll(deviceList);
      }
      if (arrays.size() <= 0) {
        arrays.addAll(deviceList);
        showNull(arrays.size() == 0);
        Toast.makeText(mContext, "未查询到该设备！", Toast.LENGTH_SHORT).show();
      }
      mListAdapter.notifyDataSetChanged();
    } else {
      // No rows are loaded yet, so only the not-found toast is shown.
      Toast.makeText(mContext, "未查询到该设备！", Toast.LENGTH_SHORT).show();
    }
  }
}
