/*
 * Shows and edits one cold-storage device's details, installation photos and energy-saving (ECO)
 * service inside a host detail screen. Each resume or pull-to-refresh loads the storage record
 * into dataBean and, when energyModel is above zero, the ECO record into ecoData.
 * getColdStorageInfo then fills the views and the photo grid and, on a full refresh, also loads
 * the scene list. Edits, photo uploads, scene and time-zone changes and ECO switching each send a
 * request through APIAction using the inherited shared parameter maps, and several successes
 * re-fetch a record to redraw. Every error callback here calls relogin on HTTP 401, and many
 * callbacks show or remove the loading overlay around their request.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageSetGoodsActivity;
import com.torritro.f.ch.coldStorage.activity.EcoAdvanceSetStep1Activity;
import com.torritro.f.ch.coldStorage.activity.EcoBillDetailActivity;
import com.torritro.f.ch.coldStorage.activity.EcoBillReportActivity;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.databinding.FragmentColdstorageInfoBinding;
import com.torritro.f.ch.iot.device.activity.SelectLocationByMapActivity;
import com.torritro.f.ch.network.newModel.AreaListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageInfoResponse;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DeviceScenesResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.EcoBillDetailDTO;
import com.torritro.f.ch.network.newModel.EcoBillDetailResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.TimeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.unit.device.adapter.ImagePickerAdapter;
import com.torritro.f.ch.unit.device.imageloader.GlideImageLoader;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Listens to three sources: taps on photo-grid items, the views registered in initView and
 * updateView (dispatched by id in onClick), and the swipe-to-refresh gesture.
 */
public class ColdStorageInfoFragment extends BaseFragment implements ImagePickerAdapter.OnRecyclerViewItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Address input of the edit dialog, held as a field (unlike the dialog's other inputs) so
     * onActivityResult can write a picked map address into it; it stays null until
     * showModifyDialog has built the dialog once.
     */
    private ClearableEditText et_address;
    ImageView iv_change_type;
    ImageView iv_eco;
    ImageView iv_modify;
    ImageView iv_vip;
    ImageView iv_wifi_state;
    LinearLayout ll_advance_setting;
    LinearLayout ll_change_type;
    LinearLayout ll_contact_setting;
    LinearLayout ll_eco_info;
    LinearLayout ll_install_info;
    LinearLayout ll_instructions;
    LinearLayout ll_quick_setting;
    RecyclerView recyclerView;
    SwipeRefreshLayout srl_detail;
    TextView tv_address;
    TextView tv_airConditioner;
    TextView tv_change_type;
    TextView tv_coldStorage_area;
    TextView tv_coldStorage_mac;
    TextView tv_coldStorage_name;
    TextView tv_coldStorage_volume;
    TextView tv_compressor;
    TextView tv_create_time;
    TextView tv_create_user;
    TextView tv_device_guid;
    TextView tv_device_state;
    TextView tv_device_timezone;
    TextView tv_device_type;
    TextView tv_eco_pay_type;
    TextView tv_electricControlBox;
    TextView tv_instructions_view;
    TextView tv_last_time;
    TextView tv_scenes;
    TextView tv_vip_expire;
    TextView tv_voltage;
    private static final String TAG = "ColdStorageInfo";
    /**
     * Request codes that onActivityResult tells apart: the map picker returns a location, and a
     * return from any network setup screen leads to a prompt about updating the storage location.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 102;
    private static final int REQUEST_CODE_CONFIG_WIFI = 103;
    /**
     * Values for msg.what on messages that the manual download thread posts to handler.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Last known address, taken from each loaded record and replaced by a map pick; it is handed
     * to the map picker as its starting address.
     */
    private String address;
    /**
     * Latest storage record from getColdStorageInfo, null until the first successful load;
     * showModifyDialog checks for that, while readers such as queryDeviceScenes and the wifi and
     * manual branches of onClick read it directly.
     */
    private ColdStorageInfoResponse.DataBean dataBean;
    /**
     * Kept as a field so the button handlers created in showCurrentSettingDialog can dismiss the
     * dialog instance it shows.
     */
    private MaterialDialog currentSettingDialog;
    /**
     * Coordinates that the edit dialog's confirm button sends; showModifyDialog seeds them from
     * dataBean, turning null into 0, and a map pick overwrites them.
     */
    private double latitude;
    private double longitude;
    /**
     * Both ids come from the fragment arguments in onCreate and are the keys sent by the requests
     * below.
     */
    private long coldStorageId;
    private long deviceId;
    private View view;
    /**
     * Permission entries from the arguments; onCreate scans them for the install-info entry, and
     * iv_modify enforces setStatus only when this list is non-empty.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList();
    /**
     * Time-zone dictionary entries and their labels, filled together by queryTimeZoneDict so that
     * a position or label in one list matches the other.
     */
    private List<DictListResponse.DataBean> dataBeanList = new ArrayList<>();
    private List<String> timeZoneList = new ArrayList<>();
    private ImagePickerAdapter adapter;
    /**
     * Also sets the remaining room for each pick: onItemClick lowers the picker limit to this
     * minus the photos already shown.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Position value the photo adapter reports for the add tile, which onItemClick tests to choose
     * between picking and previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选中的图片列表
    /**
     * Only the images from the latest pick; uploadFile walks this list by uploadIndex, while
     * selImageList holds every photo shown in the grid.
     */
    private ArrayList<ImageItem> addImageList = new ArrayList<>();
    /**
     * Upload progress dialog, built once in onCreateView; its max is the number of new images and
     * its progress is uploadIndex.
     */
    private ProgressDialog progressDialog;
    /**
     * Position in addImageList of the next file to upload, reset to 0 before each upload chain.
     */
    private int uploadIndex = 0;
    /**
     * Server-relative image paths; saveStorageImg sends exactly this list, so it must hold every
     * photo meant to be kept after the change.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Copied from the DEVICE_INSTALL_MESSAGE permission in onCreate; 1 in either value shows the
     * install section, and installSetPermission of at least 1 allows photo changes.
     */
    private int installViewPermission = 0;
    private int installSetPermission = 0;

    /**
     * General set permission from the arguments; below 1 it blocks time-zone and scene changes
     * and, when a permission list was given, storage edits.
     */
    private int setStatus;
    /**
     * Scene entries and their labels kept index-aligned, so the index the picker returns for
     * scenesList selects the matching entry in casesList.
     */
    private List<DeviceScenesResponse.DataBean.CasesBean> casesList = new ArrayList<>();
    private List<String> scenesList = new ArrayList<>();
    /**
     * Above zero makes each refresh show the ECO section and load ECO data.
     */
    private int energyModel;
    /**
     * Current ECO record from the server, null until getDeviceEnergyInfo succeeds, which is why
     * the ECO click paths in onClick check it first.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * Fixed choices for the voltage picker in the edit dialog; the chosen text has its V removed
     * before sending, so 380V is sent as 380.
     */
    private List<CharSequence> voltageList = Arrays.asList("380V", "220V");
    /**
     * Dialog for the manual download, separate from the upload dialog; the download thread sets
     * its progress and handler dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * true when settings are reached from switching ECO on in onClick, false when reached from the
     * advanced-setting row; it is forwarded to the setting and goods screens.
     */
    private boolean goStart;

    /**
     * Cancels the device's current ECO package. The server message is shown whatever the code, and
     * on code 0 the ECO record is reloaded so the pay-type row redraws without the package.
     */
    private void cancelPackInfo() {
        // The shared inherited map is cleared first so keys left by an earlier request are not
        // sent along with this one.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.cancelPackInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                // On HTTP 401 the session is renewed through relogin; any other error is only
                // logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getDeviceEnergyInfo();
                }
            }
        });
    }

    /**
     * Sends the chosen scene value, keyed by the record's own id from dataBean rather than
     * deviceId. Success stores the addDevice preference and finishes the host activity, so the
     * screen is left rather than redrawn.
     */
    private void changeDeviceScenes(int typeScenes) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", dataBean.getId());
        paramsObjectMap.put("typeScenes", typeScenes);
        APIAction.changeDeviceScenes(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                AppLogger.e(ColdStorageInfoFragment.TAG, "onError code ->" + httpResponse.code());
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                // The overlay shown here is removed by each of the other three callbacks, so it
                // ends with the request whatever the outcome.
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // The preference is written before finish() so it is already stored when the
                    // host activity closes.
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Turns ECO off for the device. flag comes from closeEcoDialog or showCloseExperienceDialog:
     * true means an unpaid bill was offered, so success shows the bill summary, while false shows
     * a plain success notice. Both paths first start reloads of the ECO and storage records and
     * set the ecoChange preference.
     */
    private void disableEnergy(boolean flag) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.disableEnergy(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    getDeviceEnergyInfo();
                    getColdStorageInfo(false);
                    PreferenceUtils.setPrefBoolean(mContext, "ecoChange", true);
                    // The dialogs open at once, before the reloads started above return, so
                    // showBillDialog reads ecoData as it was before the reload.
                    if (flag) {
                        showBillDialog();
                    } else {
                        showCloseEcoSuccessDialog();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Receives the outcome of the manual download thread on the main thread, where views may be
     * touched; isAdded stops dialogs and toasts once the fragment is detached.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (isAdded()) {
                switch (msg.what) {
                    case DOWNLOAD_SUCCESS_OPEN:
                        File file = (File) msg.obj;
                        // The file is opened only while the progress dialog is still showing;
                        // otherwise the message ends with the file already saved under its cached
                        // name.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            IntentUtil.toFileActivity(mContext, file.getPath());
                        }
                        break;
                    case DOWNLOAD_ERROR:
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    };

    /*
     * Downloads the url into the given path and returns the file, or null on failure.
     */
    public static File downLoad(String downloadUrl, String SDCardRoot, ProgressDialog pd) {

        // Returns the file only when the server answers 200 and the whole body has been written.
        // Any other status, or any exception, returns null. Connecting and each read give up after
        // 5 seconds.
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() == 200) {
                // Content length drives the percentage: after 512 of 2048 bytes the dialog shows
                // 512 * 100 / 2048 = 25. A length of 0 makes the division throw, which the catch
                // below turns into a null result.
                int responseCount = connection.getContentLength();
                InputStream is = connection.getInputStream();
                // SDCardRoot is the full target file path, not a directory; the caller passes the
                // temporary file.
                File file = new File(SDCardRoot);
                FileOutputStream fos = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int length = -1;
                int progress = 0;

                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                    progress += length;
                    pd.setProgress((progress * 100) / responseCount);
                }

                // The stream is flushed and closed before returning so the caller renames a
                // complete file.
                fos.flush();
                fos.close();
                is.close();

                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Turns ECO on by posting the whole ecoData as JSON. ecoStatus is set to 1 and expiredDate
     * cleared only for the serialised text, then ecoStatus goes back to 0 so the local record
     * still reads as off until the server agrees; expiredDate stays null locally.
     */
    private void enableEnergy() {
        ecoData.setEcoStatus(1);
        ecoData.setExpiredDate(null);
        String data = JSON.toJSONString(ecoData);
        ecoData.setEcoStatus(0);
        APIAction.enableEnergy(mContext, mOkHttpHelper, data, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "ecoChange", true);
                    ecoData.setEcoStatus(1);
                    // openEcoDialog runs before the reload returns, and closing it asks for a
                    // contact when ecoData has none.
                    openEcoDialog();
                    getDeviceEnergyInfo();
                } else if (baseResponse.getCode() == 2711 || baseResponse.getCode() == 2701 || baseResponse.getCode() == 2702) {
                    gotoRecharge();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * First step of filling tv_city in the current-settings dialog: fetch the province list with
     * no parameters, find the entry whose number equals ecoData's province number, then pass its
     * name to getAreaList. The overlay shown here is removed by getAreaList or by an error, and
     * when no province matches no further request is sent.
     */
    private void getAllProvinceList(TextView tv_city) {
        paramsMap.clear();
        APIAction.getAreaList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    AreaListResponse areaListResponse = JsonUtils.fromJson(result, AreaListResponse.class);
                    List<AreaListResponse.DataBean> dataBeanList = areaListResponse.getData();
                    for (AreaListResponse.DataBean bean : dataBeanList) {
                        if (bean.getProvinceNo().equals(ecoData.getProvinceNo())) {
                            getAreaList(tv_city, bean.getProvinceName());
                            break;
                        }
                    }
                } else {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Second step: fetch the cities of ecoData's province and show the one whose number equals
     * ecoData's city number; the first match ends the loop.
     */
    private void getAreaList(TextView tv_city, String province) {
        paramsMap.clear();
        paramsMap.put("provinceNo", ecoData.getProvinceNo());
        APIAction.getAreaList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    AreaListResponse areaListResponse = JsonUtils.fromJson(result, AreaListResponse.class);
                    List<AreaListResponse.DataBean> dataBeanList = areaListResponse.getData();
                    for (AreaListResponse.DataBean bean : dataBeanList) {
                        if (bean.getCityNo().equals(ecoData.getCityNo())) {
                            String city = bean.getCityName();
                            // The province name is prefixed unless both names are equal, so
                            // province P with city C shows PC, while a city named like its
                            // province shows once.
                            if (!province.equals(city)) {
                                city = province + city;
                            }
                            tv_city.setText(city);
                            break;
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the storage record. flag true (resume or pull-to-refresh) shows the overlay and
     * afterwards reloads the scene list; false, used after an edit or ECO change, only redraws.
     * Every outcome stops the swipe spinner.
     */
    private void getColdStorageInfo(boolean flag) {
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getColdStorageInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                // With flag false no overlay is shown, yet the other callbacks still call
                // removeLoad.
                if (flag) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    ColdStorageInfoResponse coldStorageInfoResponse = JsonUtils.fromJson(result, ColdStorageInfoResponse.class);
                    // Order matters: dataBean and address are set before updateView and
                    // updateImageList read them, and queryDeviceScenes needs the new record's
                    // device guid and scene value.
                    dataBean = coldStorageInfoResponse.getData();
                    address = dataBean.getAddress();
                    updateView();
                    updateImageList();
                    if (flag) {
                        queryDeviceScenes();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads ECO data into ecoData and redraws the pay-type row and the switch icon. Pay type 0
     * hides the row; 1 shows the fixed-payment label; any other value shows the other payment
     * label with the row not tappable.
     */
    private void getDeviceEnergyInfo() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    if (srl_detail.isRefreshing()) {
                        srl_detail.setRefreshing(false);
                    }
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    ecoData = ecoInfoResponse.getData();

                    if (ecoData.getEcoPayType() == 0) {
                        ll_change_type.setVisibility(View.GONE);
                    } else if (ecoData.getEcoPayType() == 1) {
                        ll_change_type.setVisibility(View.VISIBLE);
                        tv_eco_pay_type.setText("支付方式：固定支付");
                        String packInfo = ecoData.getEcoPackageInfo();
                        // With fixed payment the row is tappable, opening the package dialog, only
                        // when there is package text to show.
                        if (TextUtils.isEmpty(packInfo)) {
                            iv_change_type.setVisibility(View.INVISIBLE);
                            tv_change_type.setVisibility(View.GONE);
                            ll_change_type.setClickable(false);
                        } else {
                            tv_change_type.setVisibility(View.VISIBLE);
                            tv_change_type.setText(packInfo);
                            iv_change_type.setVisibility(View.VISIBLE);
                            ll_change_type.setClickable(true);
                        }
                    } else {
                        ll_change_type.setVisibility(View.VISIBLE);
                        tv_eco_pay_type.setText("支付方式：先节能后支付");
                        iv_change_type.setVisibility(View.INVISIBLE);
                        tv_change_type.setVisibility(View.GONE);
                        ll_change_type.setClickable(false);
                    }
                    // Only ecoStatus 1 counts as on; any other value shows the off icon.
                    if (ecoData.getEcoStatus() == 1) {
                        iv_eco.setImageResource(R.mipmap.ic_switch_on);
                    } else {
                        iv_eco.setImageResource(R.mipmap.ic_switch_off);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches fresh ECO data and opens the first advanced-setting step with it, the useDefault
     * flag and the current goStart. Unlike getDeviceEnergyInfo it handles null data with a toast
     * and does not redraw the ECO row.
     */
    private void getDeviceEnergyInfoForSetting(boolean flag) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    if (srl_detail.isRefreshing()) {
                        srl_detail.setRefreshing(false);
                    }
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    if (ecoInfoResponse.getData() != null) {
                        ecoData = ecoInfoResponse.getData();
                        Map<String, Object> params = new HashMap<>();
                        params.put("ecoData", ecoData);
                        params.put("useDefault", flag);
                        params.put("goStart", goStart);
                        IntentUtil.startActivity(mContext, EcoAdvanceSetStep1Activity.class, params);
                    } else {
                        Toast.makeText(mContext, "未获取到节能信息，请刷新重试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Packs the values into arguments so they survive fragment recreation; onCreate reads them
     * back. permissionList is cast to Serializable, so callers must pass a serialisable list such
     * as an ArrayList, and onCreate iterates it, so it must not be null.
     */
    public static ColdStorageInfoFragment getInstance(long deviceId, long coldStorageId, List<DevicePermissionResponse.DataBean> permissionList, int status, int energyModel) {
        ColdStorageInfoFragment sf = new ColdStorageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putLong("coldStorageId", coldStorageId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("setStatus", status);
        bundle.putInt("energyModel", energyModel);
        sf.setArguments(bundle);
        return sf;
    }

    private void gotoRecharge() {
        // Assumes the host activity is a ColdStorageDetailActivity whose layout has
        // R.id.viewpager; the pager is switched to the position that activity reports for
        // charging.
        Toast.makeText(mContext, "请先充值开通服务！", Toast.LENGTH_SHORT).show();
        ((NoScrollViewPager) getActivity().findViewById(R.id.viewpager)).setCurrentItem(((ColdStorageDetailActivity) getActivity()).getChargePosition());
    }

    /**
     * Binds the photo grid, two columns, to selImageList and routes item taps to onItemClick;
     * later changes to the images are pushed with setImages.
     */
    private void initAdapter() {
        adapter = new ImagePickerAdapter(getActivity(), selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Configures the shared ImagePicker instance: camera allowed, no crop, 1000 by 1000 output,
     * limit maxImgCount. onItemClick lowers the limit before each pick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Wires the swipe refresh and click handlers once, from onCreateView; the time-zone, modify
     * and scene handlers check permissions themselves, and the rest go to onClick.
     */
    private void initView() {
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);
        tv_device_timezone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setStatus below 1 ends here with a toast, before any picker is shown; with an
                // empty dictionary the tap does nothing.
                if (setStatus < 1) {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (timeZoneList.size() > 0) {
                    try {
                        PickerUtils.onPickerTimezone(getActivity(), tv_device_timezone, timeZoneList, new PickerUtils.MyPickClickListener() {

                            @Override
                            public void onPickClick(String value) {
                                // The picker returns a label; the loop maps it back to its
                                // dictionary data code, the last matching entry winning, and an
                                // unmatched label sends an empty code. modifyColdStorage then
                                // sends only storageId and timeZone, with no dialog to close.
                                paramsObjectMap.clear();
                                paramsObjectMap.put("storageId", coldStorageId);
                                String timeZone = "";
                                for (DictListResponse.DataBean bean : dataBeanList) {
                                    if (bean.getLabel().equals(value)) {
                                        timeZone = bean.getDataCode();
                                    }
                                }
                                paramsObjectMap.put("timeZone", timeZone);
                                modifyColdStorage(null);
                            }
                        });
                    } catch (Exception e) {
                        AppLogger.e(TAG, e.toString());
                    }
                }
            }
        });
        iv_modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The setStatus check applies only when a permission list was given; with an empty
                // list the edit dialog always opens.
                if (permissionList != null && permissionList.size() > 0) {
                    if (setStatus < 1) {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                showModifyDialog(false);
            }
        });
        tv_scenes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (setStatus < 1) {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (scenesList.size() > 0) {
                    PickerUtils.onSinglePicker(getActivity(), tv_scenes, scenesList, new PickerUtils.MyPickClickListener2() {

                        @Override
                        public void onPickClick(int index, String result) {
                            // index comes from scenesList, which is aligned with casesList. The
                            // label is shown at once, and a request is sent only when the value
                            // differs from the stored scene, so re-picking the current scene sends
                            // nothing.
                            DeviceScenesResponse.DataBean.CasesBean bean = casesList.get(index);
                            tv_scenes.setText(bean.getLabel());
                            int value = bean.getDataValue();
                            if (value != dataBean.getTypeScenes()) {
                                changeDeviceScenes(value);
                            }
                        }
                    });
                }
            }
        });
        ll_advance_setting.setOnClickListener(this);
        ll_quick_setting.setOnClickListener(this);
        ll_contact_setting.setOnClickListener(this);
        iv_eco.setOnClickListener(this);
        ll_change_type.setOnClickListener(this);
        tv_instructions_view.setOnClickListener(this);
    }

    /**
     * Sends whatever paramsObjectMap holds; it neither clears nor fills the map, so the caller
     * must fill it right before. dialog is null for the time-zone change. On code 0 the dialog
     * closes, addDevice is set only for full edits, and the record reloads without the overlay.
     */
    private void modifyColdStorage(AlertDialog dialog) {
        APIAction.modifyColdStorage(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Only the full edit dialog puts storageName into the map, so a time-zone
                    // change does not set addDevice.
                    if (paramsObjectMap.containsKey("storageName")) {
                        PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    }
                    getColdStorageInfo(false);
                }
            }
        });
    }

    /**
     * Used when turning ECO on while a bill amount is recorded. A bill of type 1 with status 0
     * leads to the recharge dialog; any other bill, including a null one, leads to openBillDialog,
     * which still offers to turn ECO on.
     */
    private void queryBillEcoInfo() {
        paramsMap.clear();
        paramsMap.put("billId", String.valueOf(ecoData.getBillId()));
        APIAction.queryBillEcoInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    EcoBillDetailResponse ecoBillDetailResponse = JsonUtils.fromJson(result, EcoBillDetailResponse.class);
                    EcoBillDetailDTO billData = ecoBillDetailResponse.getData();
                    if (billData != null && billData.getBillType() == 1 && billData.getBillStatus() == 0) {
                        showRechargeDialog();
                    } else {
                        openBillDialog();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Rebuilds the scene lists for the device guid. The lists are cleared first so an empty answer
     * leaves no old choices behind.
     */
    private void queryDeviceScenes() {
        paramsMap.clear();
        paramsMap.put("deviceGuid", dataBean.getDeviceGuid());
        APIAction.queryDeviceScenes(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                AppLogger.e(ColdStorageInfoFragment.TAG, "onError code ->" + httpResponse.code());
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceScenesResponse deviceScenesResponse = JsonUtils.fromJson(result, DeviceScenesResponse.class);
                    // Entries with an empty label go into neither list, which keeps the two
                    // aligned; the entry whose value equals the stored scene sets tv_scenes even
                    // when its label is empty.
                    casesList.clear();
                    scenesList.clear();
                    List<DeviceScenesResponse.DataBean.CasesBean> cases = deviceScenesResponse.getData().getCases();
                    if (cases != null && cases.size() > 0) {
                        int typeScenes = dataBean.getTypeScenes();
                        for (DeviceScenesResponse.DataBean.CasesBean casesBean : cases) {
                            if (!TextUtils.isEmpty(casesBean.getLabel())) {
                                scenesList.add(casesBean.getLabel());
                                casesList.add(casesBean);
                            }
                            if (casesBean.getDataValue() == typeScenes) {
                                tv_scenes.setText(casesBean.getLabel());
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the device's on and off sensor limits and writes the same range into both labels
     * passed in.
     */
    private void queryOnOffParam(TextView tv_valley, TextView tv_volley_peak) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.queryOnOffParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceOnOffParamResponse deviceOnOffParamResponse = JsonUtils.fromJson(result, DeviceOnOffParamResponse.class);
                    List<DeviceOnOffParamResponse.DataBean> dataBeanList = deviceOnOffParamResponse.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        double tempMax = 0.0, tempMin = 0.0;
                        for (DeviceOnOffParamResponse.DataBean dataBean : dataBeanList) {
                            // Only the two sensor codes are read; one not returned leaves its
                            // bound at 0.0. With upper 5 and lower -2 both labels read -2.0~5.0℃.
                            // A non-numeric default makes parseDouble throw.
                            if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")) {
                                tempMax = Double.parseDouble(dataBean.getParamDefault());
                            }
                            if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")) {
                                tempMin = Double.parseDouble(dataBean.getParamDefault());
                            }
                        }
                        tv_valley.setText("谷段：" + tempMin + "~" + tempMax + "℃");
                        tv_volley_peak.setText("峰平段：" + tempMin + "~" + tempMax + "℃");
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces the storage's image list on the server with imgUrlList, so whatever that list holds
     * at call time becomes the full set. Success reloads the record, which rebuilds the grid from
     * the server's list.
     */
    private void saveStorageImg() {
        paramsObjectMap.clear();
        paramsObjectMap.put("id", coldStorageId);
        paramsObjectMap.put("img", imgUrlList);
        APIAction.saveStorageImg(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getColdStorageInfo(false);
                }
            }
        });
    }

    /**
     * Loads the electricity price periods for the device, city and province, then opens the
     * current-settings dialog with them; an empty or null list opens nothing.
     */
    private void selectElectricityByDevice() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("cityNo", ecoData.getCityNo());
        paramsMap.put("provinceNo", ecoData.getProvinceNo());
        APIAction.selectElectricityByDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    TimeListResponse timeListResponse = JsonUtils.fromJson(result, TimeListResponse.class);
                    List<TimeListResponse.DataBean> dataBeans = timeListResponse.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        showCurrentSettingDialog(dataBeans);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the storage edit dialog filled from dataBean, doing nothing before the first
     * successful load. flag true also launches the map picker at once, as after network setup; a
     * picked location lands in et_address and the coordinate fields through onActivityResult.
     */
    private void showModifyDialog(boolean flag) {
        if (dataBean == null) {
            return;
        }
        // A null stored coordinate becomes 0.
        this.latitude = dataBean.getLatitude() != null ? dataBean.getLatitude() : 0;
        this.longitude = dataBean.getLongitude() != null ? dataBean.getLongitude() : 0;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_modify_storage_info, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Dialog width is 80% of the display width, 864 px on a 1080 px wide display, and height
        // wraps the content; the dialogs below size themselves the same way.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        ClearableEditText et_coldStorage_name = (ClearableEditText) view.findViewById(R.id.et_coldStorage_name);
        et_coldStorage_name.setText(dataBean.getStorageName());
        ClearableEditText et_coldStorage_volume = (ClearableEditText) view.findViewById(R.id.et_coldStorage_volume);
        et_coldStorage_volume.setText(dataBean.getStorageVolume());
        ClearableEditText et_coldStorage_area = (ClearableEditText) view.findViewById(R.id.et_coldStorage_area);
        et_coldStorage_area.setText(dataBean.getStorageArea());
        ClearableEditText et_compressor = (ClearableEditText) view.findViewById(R.id.et_compressor);
        et_compressor.setText(dataBean.getCompressor());
        ClearableEditText et_airConditioner = (ClearableEditText) view.findViewById(R.id.et_airConditioner);
        et_airConditioner.setText(dataBean.getAirConditioner());
        ClearableEditText et_electricControlBox = (ClearableEditText) view.findViewById(R.id.et_electricControlBox);
        et_electricControlBox.setText(dataBean.getElectricControlBox());
        et_address = (ClearableEditText) view.findViewById(R.id.et_address);
        et_address.setText(dataBean.getAddress());
        TextView tv_voltage = (TextView) view.findViewById(R.id.tv_voltage);
        // V is appended for display, so 380 shows as 380V, and the confirm handler strips it
        // again.
        if (!TextUtils.isEmpty(dataBean.getVoltage())) {
            tv_voltage.setText(dataBean.getVoltage() + "V");
        }
        tv_voltage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker((Activity) getActivity(), tv_voltage, voltageList);
            }
        });
        TextView tv_storage_select_location = (TextView) view.findViewById(R.id.tv_storage_select_location);
        tv_storage_select_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map picker starts from the stored coordinates, not from any earlier pick,
                // and from the current address field value.
                double latitude = dataBean.getLatitude() != null ? dataBean.getLatitude() : 0;
                double longitude = dataBean.getLongitude() != null ? dataBean.getLongitude() : 0;
                Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String name = et_coldStorage_name.getText().toString();
                // Only the name is required; the other inputs are sent as typed, empty strings
                // included.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, R.string.toast_input_storage_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                String volume = et_coldStorage_volume.getText().toString();
                String area = et_coldStorage_area.getText().toString();
                String compressor = et_compressor.getText().toString();
                String airConditioner = et_airConditioner.getText().toString();
                String electricControlBox = et_electricControlBox.getText().toString();
                // This local shadows the address field; the typed text is what gets sent.
                String address = et_address.getText().toString();
                paramsObjectMap.clear();
                paramsObjectMap.put("storageId", coldStorageId);
                paramsObjectMap.put("storageName", name);
                paramsObjectMap.put("storageVolume", volume);
                paramsObjectMap.put("storageArea", area);
                paramsObjectMap.put("compressor", compressor);
                paramsObjectMap.put("airConditioner", airConditioner);
                paramsObjectMap.put("electricControlBox", electricControlBox);
                paramsObjectMap.put("address", address);
                // These are the fragment fields, filled from dataBean when the dialog opens and
                // replaced by the location result when a location is picked.
                paramsObjectMap.put("longitude", longitude);
                paramsObjectMap.put("latitude", latitude);
                String voltage = tv_voltage.getText().toString();
                // Voltage is sent only when one is shown; replace removes every V, so 380V is sent
                // as 380.
                if (!TextUtils.isEmpty(voltage)) {
                    voltage = voltage.replace("V", "");
                    paramsObjectMap.put("voltage", voltage);
                }
                modifyColdStorage(dialog);
            }
        });


        if (flag) {
            double latitude = dataBean.getLatitude() != null ? dataBean.getLatitude() : 0;
            double longitude = dataBean.getLongitude() != null ? dataBean.getLongitude() : 0;
            Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);
            startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
        }
    }

    /**
     * Saves the ECO contact details for the device and ECO record.
     */
    private void updateDeviceEnergyContact(final String contact, final String phone, final String email) {
        paramsObjectMap.clear();
        paramsObjectMap.put("contact", contact);
        paramsObjectMap.put("phone", phone);
        paramsObjectMap.put("email", email);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", ecoData.getId());
        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // ecoData's copies change only on code 0, so after a failed save the next dialog
                // shows the old values.
                if (baseResponse.getCode() == 0) {
                    ecoData.setContact(contact);
                    ecoData.setPhone(phone);
                    ecoData.setEmail(email);
                }
            }
        });
    }

    /**
     * When the user may view or set install info, shows the address and rebuilds the photo grid
     * from the server's paths; otherwise hides the install section.
     */
    private void updateImageList() {
        if (installViewPermission == 1 || installSetPermission == 1) {
            String address = dataBean.getAddress();
            if (!TextUtils.isEmpty(address)) {
                tv_address.setText(address);
            }

            imgUrlList.clear();
            if (dataBean.getColdStorageImgList() != null) {
                imgUrlList.addAll(dataBean.getColdStorageImgList());
            }
            // selImageList is cleared first, but setImages runs only when at least one path
            // exists.
            selImageList.clear();

            if (imgUrlList != null && imgUrlList.size() > 0) {
                ImageItem item;
                for (String ss : imgUrlList) {
                    String url = ss;
                    item = new ImageItem();
                    // Server paths are relative, so the host from baseHostNew() is prefixed to
                    // form the image URI; onActivityResult strips that prefix again when the
                    // preview returns.
                    item.uri = Uri.parse(AppEnvironment.baseHostNew() + url);
                    selImageList.add(item);
                }
                adapter.setImages(selImageList);
            }
        } else {
            ll_install_info.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the record into the detail views. Most text fields are set only when non-empty, so an
     * empty value keeps the previous text.
     */
    private void updateView() {
        tv_coldStorage_name.setText(dataBean.getStorageName());
        if (!TextUtils.isEmpty(dataBean.getStorageVolume())) {
            tv_coldStorage_volume.setText(dataBean.getStorageVolume());
        }
        if (!TextUtils.isEmpty(dataBean.getStorageArea())) {
            tv_coldStorage_area.setText(dataBean.getStorageArea());
        }
        if (!TextUtils.isEmpty(dataBean.getMac())) {
            tv_coldStorage_mac.setText(dataBean.getMac());
        }
        ColdStorageInfoResponse.DataBean.VipInfoBean vipInfo = dataBean.getVipInfo();
        if (vipInfo != null && !TextUtils.isEmpty(vipInfo.getDeviceExpireDate())) {
            iv_vip.setVisibility(View.VISIBLE);
            // The expiry date needs at least 10 characters: the first 10 are shown and the first 4
            // read as the year. A year of 2099 or later shows the lifelong label, so 2099-12-31
            // 00:00:00 gives year 2099.
            String vipTime = vipInfo.getDeviceExpireDate().substring(0, 10);
            String year = vipTime.substring(0, 4);
            if (FormatCheckUtil.isNumber(year) && Integer.parseInt(year) >= 2099) {
                tv_vip_expire.setText("终身有效");
            } else {
                tv_vip_expire.setText(vipTime);
            }
            // States 2 and 1 use fixed icons and text colours; any other state loads the level
            // icon from its URL.
            int state = vipInfo.getState();
            if (state == 2) {
                iv_vip.setImageResource(R.mipmap.ic_service_expired);
                tv_vip_expire.setTextColor(getResources().getColor(R.color.txt_vip));
            } else if (state == 1) {
                iv_vip.setImageResource(R.mipmap.ic_service_expire);
                tv_vip_expire.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                Glide.with(mContext).load(vipInfo.getLevelIcon()).into(iv_vip);
            }
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getStorageCreate())) {
            tv_create_time.setText(dataBean.getStorageCreate());
        }
        if (!TextUtils.isEmpty(dataBean.getCreatorName())) {
            tv_create_user.setText(dataBean.getCreatorName());
        }
        // Online and alarm flags combine into four texts; only online without alarm is shown in
        // green.
        if (dataBean.isOnlineFlag()) {
            if (!dataBean.isAlarmFlag()) {
                tv_device_state.setText(R.string.prj_nomal);
                tv_device_state.setTextColor(getResources().getColor(R.color.green));
            } else {
                tv_device_state.setText(R.string.device_alarm);
                tv_device_state.setTextColor(getResources().getColor(R.color.red));
            }
        } else {
            if (!dataBean.isAlarmFlag()) {
                tv_device_state.setText(R.string.offline);
            } else {
                tv_device_state.setText(getString(R.string.offline) + " " + getString(R.string.device_alarm));
            }
            tv_device_state.setTextColor(getResources().getColor(R.color.red));
        }
        //设备时区
        if (!TextUtils.isEmpty(dataBean.getTimeZone())) {
            // The time-zone label is filled later, once the dictionary request returns.
            queryTimeZoneDict(dataBean.getTimeZone());
        }
        //远程数据时间
        if (!TextUtils.isEmpty(dataBean.getGmtRealTimeData())) {
            tv_last_time.setText(dataBean.getGmtRealTimeData());
        }
        //设备guid
        if (!TextUtils.isEmpty(dataBean.getDeviceGuid())) {
            tv_device_guid.setText(dataBean.getDeviceGuid());
        }
        //压缩机
        if (!TextUtils.isEmpty(dataBean.getCompressor())) {
            tv_compressor.setText(dataBean.getCompressor());
        }
        //空调
        if (!TextUtils.isEmpty(dataBean.getAirConditioner())) {
            tv_airConditioner.setText(dataBean.getAirConditioner());
        }
        //电气控制箱
        if (!TextUtils.isEmpty(dataBean.getElectricControlBox())) {
            tv_electricControlBox.setText(dataBean.getElectricControlBox());
        }
        //设备型号
        if (!TextUtils.isEmpty(dataBean.getDeviceTypeName())) {
            tv_device_type.setText(dataBean.getDeviceTypeName());
        }
        //输入电源电压
        if (!TextUtils.isEmpty(dataBean.getVoltage())) {
            tv_voltage.setText(dataBean.getVoltage() + "V");
        }
        // 网络信号
        if (dataBean.isOnlineFlag()) {
            if (dataBean.getSignalStrength() != null) {
                Integer signal = dataBean.getSignalStrength();
                if (dataBean.getNetType() == 2) {//sim
                    iv_wifi_state.setVisibility(View.VISIBLE);
                    // Signal buckets: 80 and up four bars, 51 to 79 three, 21 to 50 two, 1 to 20
                    // one, 0 or less none. So 50 shows two bars, since > 50 fails and > 20 holds.
                    if (signal >= 80) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_4);
                    } else if (signal > 50) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_3);
                    } else if (signal > 20) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_2);
                    } else if (signal > 0) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_1);
                    } else {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_0);
                    }
                } else if (dataBean.getNetType() == 1) {//WIFI
                    // Only net type 1 gets the click listener that opens network setup; it is
                    // attached again on each redraw.
                    iv_wifi_state.setOnClickListener(this);
                    iv_wifi_state.setVisibility(View.VISIBLE);
                    if (signal >= 80) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                    } else if (signal > 50) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_3);
                    } else if (signal > 20) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_2);
                    } else if (signal > 0) {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_1);
                    } else {
                        iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                    }
                } else {
                    iv_wifi_state.setVisibility(View.GONE);
                }
            } else {
                // Online without a signal value shows full strength, the Wi-Fi icon for net type 1
                // and the SIM icon otherwise.
                if (dataBean.getNetType() == 1) {
                    iv_wifi_state.setOnClickListener(this);
                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                } else {
                    iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_4);
                }
                iv_wifi_state.setVisibility(View.VISIBLE);
            }
        } else {//离线
            // Offline, net type 1 shows the setup icon and stays tappable; other net types show
            // the empty SIM icon.
            if (dataBean.getNetType() == 1) {
                iv_wifi_state.setOnClickListener(this);
                iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
            } else {
                iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_0);
            }
            iv_wifi_state.setVisibility(View.VISIBLE);
        }
        // The instructions row shows only when a manual URL exists, which the download in onClick
        // uses.
        if (TextUtils.isEmpty(dataBean.getManualUrl())) {
            ll_instructions.setVisibility(View.GONE);
        } else {
            ll_instructions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uploads addImageList one file at a time, starting at uploadIndex. Each success appends the
     * returned path to imgUrlList and starts the next upload. After the last one, the full
     * imgUrlList (existing paths plus new ones) is saved. A failure or non-zero code stops the
     * chain where it is and saves the paths uploaded so far.
     */
    private void uploadFile() {
        // uploadIndex must be in range: onActivityResult resets it to 0 before the first call, and
        // the success path checks it against the list size before recursing.
        ImageItem item = addImageList.get(uploadIndex);
        // The picked image's URI is resolved to a file path because the upload takes a File.
        File file = new File(FileUtils.getPath(mContext, item.uri));
        APIAction.uploadFile(mContext, mOkHttpHelper, file, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                AppLogger.e(ColdStorageInfoFragment.TAG, "onError code ->" + httpResponse.code());
                progressDialog.dismiss();
                // On HTTP 401 the chain ends with relogin and nothing is saved.
                if (httpResponse.code() == 401) {
                    relogin();
                } else {
                    saveStorageImg();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
                progressDialog.dismiss();
                saveStorageImg();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    BaseResponse baseResponse1 = JsonUtils.fromJson(result, BaseResponse.class);
                    // The response data, cast to String, is the stored path of the uploaded file,
                    // added after the paths already in imgUrlList.
                    imgUrlList.add((String) baseResponse1.getData());
                    uploadIndex++;
                    // Progress counts finished files: with 3 images the bar reads 1, 2, then 3
                    // against a max of 3.
                    progressDialog.setProgress(uploadIndex);
                    if (uploadIndex < addImageList.size()) {
                        uploadFile();
                    } else {
                        progressDialog.dismiss();
                        saveStorageImg();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    saveStorageImg();
                }
            }
        });
    }

    /**
     * Confirms turning ECO off with the given message. flag true keeps the report link and is
     * passed to disableEnergy so success shows the bill; the link itself opens the report for
     * ecoData's bill and leaves ECO on.
     */
    public void closeEcoDialog(String msg, boolean flag) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_close, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_view_report = (TextView) view.findViewById(R.id.tv_view_report);
        if (!flag) {
            tv_view_report.setVisibility(View.GONE);
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                disableEnergy(flag);
            }
        });
        tv_view_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("billId", ecoData.getBillId());
                params.put("ecoData", ecoData);
                IntentUtil.startActivity(mContext, EcoBillReportActivity.class, params);
            }
        });
    }

    /**
     * Handles four results: a map location, a return from network setup, newly picked images (code
     * 1004) and the preview screen's remaining images (code 1005).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i("ColdStorageInfo", "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {// 操作成功
            AppLogger.i("ColdStorageInfo", "RESULT_OK!");
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("address")) {
                    // A location result writes into et_address, which showModifyDialog creates
                    // before it launches the picker.
                    address = bundle.getString("address", "");
                    et_address.setText(address);
                    latitude = bundle.getDouble("latitude");
                    longitude = bundle.getDouble("longitude");
                    AppLogger.i("onActivityResult", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                } else {
                    AppLogger.i("ColdStorageInfo", "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_CONFIG_WIFI) {
                // After network setup the user is asked about the storage location; confirming
                // reopens the edit dialog and launches the map picker.
                new MaterialDialog.Builder(mContext).title(R.string.logger_tip)
                        .content(R.string.content_modify_coldstorage_location)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                showModifyDialog(true);
                            }
                        })
                        .negativeText(R.string.label_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                materialDialog.dismiss();
                            }
                        })
                        .show();
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {// 操作取消
            AppLogger.i("ColdStorageInfo", "RESULT_CANCELED!");
        } else if (resultCode == 1004) {
            // Picked items arrive under extra_result_items. Each non-empty path must contain png,
            // jpg or jpeg as a case-sensitive substring, so a .JPG path fails; items with no path
            // are not checked.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    boolean isFormatCorrect = true;
                    for (ImageItem item : images) {
                        String format = item.path;
                        if (!TextUtils.isEmpty(format)) {
                            if (!format.contains("png") && !format.contains("jpg") && !format.contains("jpeg")) {
                                isFormatCorrect = false;
                                break;
                            }
                        }
                    }
                    if (isFormatCorrect) {
                        // Order matters: the new images join the grid, the dialog max is set to
                        // their count, and uploadIndex is reset before uploadFile reads
                        // addImageList at that index.
                        addImageList.clear();
                        addImageList.addAll(images);
                        selImageList.addAll(addImageList);
                        adapter.setImages(selImageList);
                        progressDialog.setMax(addImageList.size());
                        progressDialog.show();
                        uploadIndex = 0;
                        uploadFile();
                    } else {
                        Toast.makeText(mContext, R.string.toast_no_support_image, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the images that remain. Only URIs containing the host become
                // relative paths again, so host + /img/a.jpg gives /img/a.jpg, and others are left
                // out of imgUrlList. A null list clears everything, and either way saveStorageImg
                // sends the result.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    imgUrlList.clear();
                    for (ImageItem item : images) {
                        String url = item.uri.toString();
                        if (url.contains(AppEnvironment.baseHostNew())) {
                            url = url.replace(AppEnvironment.baseHostNew(), "");
                            imgUrlList.add(url);
                        }
                    }
                } else {
                    imgUrlList.clear();
                }
                saveStorageImg();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eco:
                // ECO switch: ecoStatus 1 leads to one of the close dialogs, any other status to
                // an enabling path chosen by pay type.
                if (ecoData == null) {
                    Toast.makeText(mContext, "未获取到节能信息，请刷新重试！", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (ecoData.getEcoStatus() == 1) {
                    // While on: an active trial with time left gets the trial close dialog; pay
                    // type 1 a plain confirm; otherwise the warning with the saved money, offering
                    // the report link only when a bill amount above 0 still has status 0.
                    if (ecoData.getExperienceStatus() == 1 && ecoData.getCountdown() > 0) {
                        showCloseExperienceDialog();
                    } else if (ecoData.getEcoPayType() == 1) {
                        closeEcoDialog("确认要退出节能模式吗？", false);
                    } else {
                        String msg = "ECO²节能服务已经累计为您节约了" + ecoData.getCurrentSaveMoney() + "元电费，关闭节能服务会导致联网受限，无法实时监控，货物存在安全风险，是否继续关闭？";
                        if (ecoData.getBillMoney() > 0 && ecoData.getBillStatus() == 0) {
                            closeEcoDialog(msg, true);
                        } else {
                            closeEcoDialog(msg, false);
                        }
                    }
                } else {
                    // While off with pay type 1: an expired package goes to the charge page;
                    // otherwise goStart becomes true, and unset valley temperatures lead to the
                    // setup choice while set ones show the current settings to confirm. Other pay
                    // types check a recorded bill before enabling.
                    if (ecoData.getEcoPayType() == 1) {
                        if (ecoData.isExpiredStatus()) {
                            gotoRecharge();
                        } else {
                            goStart = true;
                            if (ecoData.getValleyStartTemp() == null || ecoData.getValleyStopTemp() == null) {
                                showGoSettingDialog();
                            } else {
                                selectElectricityByDevice();
                            }
                        }
                    } else {
                        if (ecoData.getBillMoney() > 0) {
                            queryBillEcoInfo();
                        } else {
                            enableEnergy();
                        }
                    }
                }
                break;
            case R.id.iv_wifi_state:
                // wifiType picks the network setup screen; types 4, 6 and 8 also pass the device
                // guid, unlisted types use the generic screen, and a null type does nothing. Every
                // choice returns with REQUEST_CODE_CONFIG_WIFI.
                Integer wifiType = dataBean.getWifiType();
                if (wifiType != null) {
                    Intent intent;
                    switch (wifiType) {
                        case 1:
                            intent = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), EasyLinkConfigActivity.class);
                            break;
                        case 3:
                            intent = new Intent(getActivity(), EsptouchConfigActivity.class);
                            break;
                        case 4:
                            intent = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                            intent.putExtra("guid", dataBean.getDeviceGuid());
                            break;
                        case 5:
                            intent = new Intent(getActivity(), BleConfigNetActivity.class);
                            break;
                        case 6:
                            intent = new Intent(getActivity(), EspBluFiAndTouchConfigActivity.class);
                            intent.putExtra("guid", dataBean.getDeviceGuid());
                            break;
                        case 8:
                            intent = new Intent(getActivity(), BleConfigNetDTUScanActivity.class);
                            intent.putExtra("guid", dataBean.getDeviceGuid());
                            break;
                        default:
                            intent = new Intent(getActivity(), WiFiConfigActivity.class);
                            break;
                    }
                    startActivityForResult(intent, REQUEST_CODE_CONFIG_WIFI);
                }
                break;
            case R.id.ll_advance_setting:
                if (ecoData == null) {
                    Toast.makeText(mContext, "未获取到节能信息，请刷新重试！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // goStart false marks a settings visit. With ECO on, fresh data is fetched and
                // step 1 opens with useDefault false; with ECO off, the setup choice dialog is
                // shown.
                goStart = false;
                if (ecoData.getEcoStatus() == 1) {
                    getDeviceEnergyInfoForSetting(false);
                } else {
                    showGoSettingDialog();
                }
                break;
            case R.id.ll_change_type:
                showChangeTypeDialog();
                break;
            case R.id.ll_contact_setting:
                setContactDialog();
                break;
            case R.id.ll_quick_setting:
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", deviceId);
                IntentUtil.startActivity(mContext, ColdStorageSetGoodsActivity.class, params);
                break;
            case R.id.tv_instructions_view:
                // Manuals are cached in the app's external files dir under Manual, named after the
                // device type; a cached file longer than 0 bytes opens directly.
                String sdPath = getActivity().getExternalFilesDir(null).getPath() + "/Manual";
                final File dir = new File(sdPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String fileName = dataBean.getDeviceTypeName() + ".pdf";
                final File file = new File(dir, fileName);

                if (file.exists() && file.length() > 0) {
                    IntentUtil.toFileActivity(mContext, file.getPath());
                } else {
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMax(100);
                    mProgressDialog.setProgress(0);
                    mProgressDialog.show();

                    // The download runs on a worker thread because Android forbids network I/O on
                    // the main thread; the result returns through handler.
                    new Thread() {
                        @Override
                        public void run() {
                            // Writing to a _temp file and renaming it afterwards keeps a partial
                            // download away from the cached name; on any failure the temp file is
                            // deleted.
                            String fileSaveName = dataBean.getDeviceTypeName() + "_temp.pdf";
                            final File fileTemp = new File(dir, fileSaveName);
                            File f = downLoad(dataBean.getManualUrl(), fileTemp.getAbsolutePath(), mProgressDialog);

                            Message msg = Message.obtain();
                            if (f != null) {
                                // A failed rename is treated as a failed download.
                                boolean isSuccess = f.renameTo(file);
                                if (isSuccess) {
                                    msg.obj = file;
                                    msg.what = DOWNLOAD_SUCCESS_OPEN;
                                } else {
                                    if (fileTemp.exists()) {
                                        fileTemp.delete();
                                    }
                                    msg.what = DOWNLOAD_ERROR;
                                }
                            } else {
                                if (fileTemp.exists()) {
                                    fileTemp.delete();
                                }
                                msg.what = DOWNLOAD_ERROR;
                            }
                            handler.sendMessage(msg);
                        }
                    }.start();
                }

                break;
        }
    }

    /**
     * Reads the arguments set by getInstance. Only the first DEVICE_INSTALL_MESSAGE entry is used;
     * without one, both install values stay 0 and the install section is hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        coldStorageId = getArguments().getLong("coldStorageId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        setStatus = getArguments().getInt("setStatus");
        energyModel = getArguments().getInt("energyModel");
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_INSTALL_MESSAGE")) {
                installSetPermission = dataBean.getSetStatus();
                installViewPermission = dataBean.getViewStatus();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired once and kept in view, so later calls return it without
        // rebuilding listeners, adapters or dialogs.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_coldstorage_info, null);
            FragmentColdstorageInfoBinding binding = FragmentColdstorageInfoBinding.bind(view);
            srl_detail = binding.srlDetail;
            tv_coldStorage_name = binding.tvColdStorageName;
            tv_coldStorage_volume = binding.tvColdStorageVolume;
            tv_coldStorage_area = binding.tvColdStorageArea;
            iv_vip = binding.ivVip;
            tv_vip_expire = binding.tvVipExpire;
            tv_create_time = binding.tvCreateTime;
            tv_create_user = binding.tvCreateUser;
            tv_coldStorage_mac = binding.tvColdStorageMac;
            tv_device_state = binding.tvDeviceState;
            iv_wifi_state = binding.ivWifiState;
            tv_device_timezone = binding.tvDeviceTimezone;
            tv_last_time = binding.tvLastTime;
            tv_device_guid = binding.tvDeviceGuid;
            tv_compressor = binding.tvCompressor;
            tv_airConditioner = binding.tvAirConditioner;
            tv_electricControlBox = binding.tvElectricControlBox;
            tv_device_type = binding.tvDeviceType;
            tv_voltage = binding.tvVoltage;
            iv_modify = binding.ivModify;
            ll_install_info = binding.llInstallInfo;
            tv_address = binding.tvAddress;
            recyclerView = binding.recyclerView;
            tv_scenes = binding.tvScenes;
            ll_eco_info = binding.llEcoInfo;
            ll_advance_setting = binding.llAdvanceSetting;
            ll_quick_setting = binding.llQuickSetting;
            ll_contact_setting = binding.llContactSetting;
            iv_eco = binding.ivEco;
            ll_change_type = binding.llChangeType;
            tv_eco_pay_type = binding.tvEcoPayType;
            tv_change_type = binding.tvChangeType;
            iv_change_type = binding.ivChangeType;
            ll_instructions = binding.llInstructions;
            tv_instructions_view = binding.tvInstructionsView;
            initView();
            // Install section visibility follows the values read in onCreate; updateImageList
            // hides it again on each load when neither is 1.
            if (installViewPermission == 1 || installSetPermission == 1) {
                ll_install_info.setVisibility(View.VISIBLE);
            } else {
                ll_install_info.setVisibility(View.GONE);
            }
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getString(R.string.msg_upload_photo));
            initAdapter();
            initImagePicker();
        }
        return view;
    }

    /**
     * Any photo action needs installSetPermission of at least 1. Tapping a photo opens the preview
     * with delete, seeded with the adapter's images; the add tile opens the picker.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (installSetPermission < 1) {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
            return;
        }
        if (position != IMAGE_ITEM_ADD) {//查看大图
            Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        } else {//添加图片
            // The limit is the room left, so with 3 photos shown the picker allows 9 - 3 = 6.
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    /**
     * Pull-to-refresh does the same full reload as onResume, with the overlay and the scene list.
     */
    @Override
    public void onRefresh() {
        if (energyModel > 0) {
            ll_eco_info.setVisibility(View.VISIBLE);
            getDeviceEnergyInfo();
        }
        getColdStorageInfo(true);
    }

    /**
     * Each resume reloads both records, so changes made on screens opened from here show up on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (energyModel > 0) {
            ll_eco_info.setVisibility(View.VISIBLE);
            getDeviceEnergyInfo();
        }
        getColdStorageInfo(true);
    }

    /**
     * Shown when enabling ECO with a recorded bill that is not the recharge case. Cancel still
     * enables ECO; OK opens the bill detail for ecoData's bill instead.
     */
    public void openBillDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_bill, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                enableEnergy();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("billId", ecoData.getBillId());
                params.put("ecoData", ecoData);
                IntentUtil.startActivity(mContext, EcoBillDetailActivity.class, params);
            }
        });
    }

    public void openEcoDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_success, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        // Back and outside taps are disabled, so one of the two controls must close it, and both
        // ask for a contact when ecoData has none.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (TextUtils.isEmpty(ecoData.getContact())) {
                    setContactDialog();
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (TextUtils.isEmpty(ecoData.getContact())) {
                    setContactDialog();
                }
            }
        });
    }

    /**
     * Loads the TIME_ZONE dictionary into dataBeanList and timeZoneList, then shows the label
     * whose data code equals timezone.
     */
    public void queryTimeZoneDict(String timezone) {
        paramsMap.clear();
        paramsMap.put("dataType", "TIME_ZONE");
        APIAction.queryTimezoneList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int id, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(ColdStorageInfoFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    timeZoneList.clear();
                    dataBeanList.clear();
                    dataBeanList.addAll(dictListResponse.getData());
                    for (DictListResponse.DataBean dataBean : dataBeanList) {
                        timeZoneList.add(dataBean.getLabel());
                    }
                    // An unmatched code falls back to position 0, the first label; an empty
                    // argument shows the fixed Shanghai label, though updateView only calls with a
                    // non-empty one.
                    int position = 0;
                    if (!TextUtils.isEmpty(timezone)) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            if (dataBeanList.get(i).getDataCode().equals(timezone)) {
                                position = i;
                                break;
                            }
                        }
                        tv_device_timezone.setText(timeZoneList.get(position));
                    } else {
                        tv_device_timezone.setText("(GMT+08:00)Shanghai");
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Edits the ECO contact, prefilled from ecoData, which must be loaded. The dialog cannot be
     * cancelled, and autoDismiss(false) keeps it open when validation fails, so the confirm
     * handler dismisses it itself.
     */
    public void setContactDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_eco_contact_dialog, null);
        final ContainsEmojiEditText et_name = (ContainsEmojiEditText) dialogView.findViewById(R.id.et_name);
        if (!TextUtils.isEmpty(ecoData.getContact())) {
            et_name.setText(ecoData.getContact());
        }
        final ClearableEditText et_phone = (ClearableEditText) dialogView.findViewById(R.id.et_phone);
        if (!TextUtils.isEmpty(ecoData.getPhone())) {
            et_phone.setText(ecoData.getPhone());
        }
        final ClearableEditText et_email = (ClearableEditText) dialogView.findViewById(R.id.et_email);
        if (!TextUtils.isEmpty(ecoData.getEmail())) {
            et_email.setText(ecoData.getEmail());
        }
        new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .positiveText(R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog materialDialog, DialogAction dialogAction) {
                        String name = et_name.getText().toString().trim();
                        // The name must be 1 to 50 characters after trimming and the phone must
                        // pass isMobileNO; the email is sent unchecked, empty included.
                        if (TextUtils.isEmpty(name) || name.length() > 50) {
                            Toast.makeText(mContext, "请输入50个字以内的联系人名称！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String phone = et_phone.getText().toString().trim();
                        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
                            Toast.makeText(mContext, getString(R.string.user_phone_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String email = et_email.getText().toString().trim();
                        materialDialog.dismiss();
                        updateDeviceEnergyContact(name, phone, email);

                    }
                })
                .cancelable(false).autoDismiss(false).show();
    }

    /**
     * Summary after closing ECO with a bill, built from ecoData's running time, saved money and
     * bill amount; the view-bill link opens the bill with closeEco set.
     */
    public void showBillDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_show_bill, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        double duration = ecoData.getEcoCount();
        // ecoCount is cut to an int before getTimeDifferenceHour formats it.
        String time = DateUtils.getTimeDifferenceHour((int) duration);
        RxTextToolUtil.getBuilder("").append("ECO²节能关闭成功，")
                .append("本次节能运行" + time + "，节约电费" + ecoData.getCurrentSaveMoney() + "元，账单" + ecoData.getBillMoney() + "元。")
                .setForegroundColor(getResources().getColor(R.color.red))
                .into(tv_content);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_view_bill = (TextView) view.findViewById(R.id.tv_view_bill);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_view_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("billId", ecoData.getBillId());
                params.put("ecoData", ecoData);
                params.put("closeEco", true);
                IntentUtil.startActivity(mContext, EcoBillDetailActivity.class, params);
            }
        });
    }

    /**
     * Shows the package details from ecoData; OK cancels the package through cancelPackInfo, and
     * the other two controls just close.
     */
    public void showChangeTypeDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_change_type, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(ecoData.getEcoPackageDetailInfo());
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelPackInfo();

            }
        });
    }

    /**
     * Reuses the bill layout with the content and button text replaced, so both controls only
     * close it.
     */
    public void showCloseEcoSuccessDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_show_bill, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("节能关闭成功");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_view_bill = (TextView) view.findViewById(R.id.tv_view_bill);
        tv_view_bill.setText("关闭");
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_view_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Trial close confirm; OK disables ECO with flag false, which leads to the plain success
     * notice.
     */
    public void showCloseExperienceDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_close_experience, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                disableEnergy(false);
            }
        });
    }

    /**
     * Shows the stored ECO temperatures and the price periods before enabling. Ranges print stop
     * then start, so stop -2 and start 4 give -2~4℃.
     */
    public void showCurrentSettingDialog(List<TimeListResponse.DataBean> dataBeanList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_current_setting, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_valley = (TextView) view.findViewById(R.id.tv_valley);
        TextView tv_peak = (TextView) view.findViewById(R.id.tv_peak);
        LinearLayout ll_time = (LinearLayout) view.findViewById(R.id.ll_time);
        TextView tv_time_mode = (TextView) view.findViewById(R.id.tv_time_mode);
        // peakValleyStatus null or 1 uses the peak/valley labels; 3 hides the time list and valley
        // row and shows one all-day range; any other value uses the business-hours labels.
        if (ecoData.getPeakValleyStatus() == null || ecoData.getPeakValleyStatus() == 1) {
            tv_time_mode.setText("峰谷时段");
            if (ecoData.getValleyStartTemp() != null && ecoData.getValleyStopTemp() != null) {
                tv_valley.setText("谷段：" + ecoData.getValleyStopTemp() + "~" + ecoData.getValleyStartTemp() + "℃");
            }
            if (ecoData.getPeakStartTemp() != null && ecoData.getPeakStopTemp() != null) {
                tv_peak.setText("峰平段：" + ecoData.getPeakStopTemp() + "~" + ecoData.getPeakStartTemp() + "℃");
            }
        } else {
            tv_time_mode.setText("自定义营业");
            if (ecoData.getPeakValleyStatus() == 3) {
                ll_time.setVisibility(View.GONE);
                tv_valley.setVisibility(View.GONE);
                if (ecoData.getPeakStartTemp() != null && ecoData.getPeakStopTemp() != null) {
                    tv_peak.setText("全时段：" + ecoData.getPeakStopTemp() + "~" + ecoData.getPeakStartTemp() + "℃");
                }
            } else {
                if (ecoData.getValleyStartTemp() != null && ecoData.getValleyStopTemp() != null) {
                    tv_valley.setText("营业：" + ecoData.getValleyStopTemp() + "~" + ecoData.getValleyStartTemp() + "℃");
                }
                if (ecoData.getPeakStartTemp() != null && ecoData.getPeakStopTemp() != null) {
                    tv_peak.setText("非营业：" + ecoData.getPeakStopTemp() + "~" + ecoData.getPeakStartTemp() + "℃");
                }
            }
        }
        TextView tv_city = (TextView) view.findViewById(R.id.tv_city);
        // The city label is filled later by the province then city lookup.
        getAllProvinceList(tv_city);

        RecyclerView rv_time_high = (RecyclerView) view.findViewById(R.id.rv_time_high);
        RecyclerView rv_time_other = (RecyclerView) view.findViewById(R.id.rv_time_other);
        RecyclerView rv_time_low = (RecyclerView) view.findViewById(R.id.rv_time_low);
        List<TimeListResponse.DataBean> highList = new ArrayList<>();
        List<TimeListResponse.DataBean> otherList = new ArrayList<>();
        List<TimeListResponse.DataBean> lowList = new ArrayList<>();
        // Periods are split by priceType 1, 2 and 3 into the high, other and low lists; any other
        // type is dropped.
        for (TimeListResponse.DataBean dataBean : dataBeanList) {
            if (dataBean.getPriceType() == 1) {
                highList.add(dataBean);
            } else if (dataBean.getPriceType() == 2) {
                otherList.add(dataBean);
            } else if (dataBean.getPriceType() == 3) {
                lowList.add(dataBean);
            }
        }
        // startTime is compared as text, which orders zero-padded times correctly, 08:00 before
        // 10:00.
        Collections.sort(highList, new Comparator<TimeListResponse.DataBean>() {
            @Override
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });
        Collections.sort(otherList, new Comparator<TimeListResponse.DataBean>() {
            @Override
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });
        Collections.sort(lowList, new Comparator<TimeListResponse.DataBean>() {
            @Override
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });
        CommonRecycleAdapter<TimeListResponse.DataBean> adapter1 = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time_dialog, highList) {

            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                // Price is divided by 100 and rounded half-up to two places, so 65 shows 0.65 and
                // 7 shows 0.07.
                String price = BigDecimal.valueOf(dataBean.getPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                holder.setText(R.id.tv_price, "电价：" + price + " 元/千瓦时");
            }
        };
        rv_time_high.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_high.setAdapter(adapter1);

        CommonRecycleAdapter<TimeListResponse.DataBean> adapter2 = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time_dialog, otherList) {

            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                String price = BigDecimal.valueOf(dataBean.getPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                holder.setText(R.id.tv_price, "电价：" + price + " 元/千瓦时");
            }
        };
        rv_time_other.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_other.setAdapter(adapter2);

        CommonRecycleAdapter<TimeListResponse.DataBean> adapter3 = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time_dialog, lowList) {

            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                String price = BigDecimal.valueOf(dataBean.getPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                holder.setText(R.id.tv_price, "电价：" + price + " 元/千瓦时");
            }
        };
        rv_time_low.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_low.setAdapter(adapter3);

        TextView tv_peak_title = (TextView) view.findViewById(R.id.tv_peak_title);
        TextView tv_other_title = (TextView) view.findViewById(R.id.tv_other_title);
        TextView tv_valley_title = (TextView) view.findViewById(R.id.tv_valley_title);
        // Each section title shows only when its list has entries.
        if (highList.size() > 0) {
            tv_peak_title.setVisibility(View.VISIBLE);
        } else {
            tv_peak_title.setVisibility(View.GONE);
        }
        if (otherList.size() > 0) {
            tv_other_title.setVisibility(View.VISIBLE);
        } else {
            tv_other_title.setVisibility(View.GONE);
        }
        if (lowList.size() > 0) {
            tv_valley_title.setVisibility(View.VISIBLE);
        } else {
            tv_valley_title.setVisibility(View.GONE);
        }
        // Kept in the field so the handlers below close this instance; true wraps the content in a
        // scroll view, and the dialog is not cancellable, so one of the three controls must close
        // it.
        currentSettingDialog = new MaterialDialog.Builder(mContext).customView(view, true).show();
        currentSettingDialog.setCancelable(false);
        currentSettingDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = currentSettingDialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentSettingDialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSettingDialog.dismiss();
            }
        });
        // OK enables ECO with the current settings; reset goes to the setup choice dialog instead.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSettingDialog.dismiss();
                enableEnergy();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSettingDialog.dismiss();
                showGoSettingDialog();
            }
        });
    }

    /**
     * Offers two setup routes after closing itself: the default route fetches fresh ECO data and
     * opens step 1 with useDefault true; the goods route opens goods selection with the device id
     * and goStart.
     */
    public void showGoSettingDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_go_setting, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout ll_use_default = (LinearLayout) view.findViewById(R.id.ll_use_default);
        TextView tv_select_goods = (TextView) view.findViewById(R.id.tv_select_goods);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ll_use_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getDeviceEnergyInfoForSetting(true);
            }
        });
        tv_select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", deviceId);
                params.put("goStart", goStart);
                IntentUtil.startActivity(mContext, ColdStorageSetGoodsActivity.class, params);
            }
        });
    }

    /**
     * Shown for a type 1 bill still at status 0; OK opens that bill's detail with ecoData.
     */
    public void showRechargeDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_recharge, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("billId", ecoData.getBillId());
                params.put("ecoData", ecoData);
                IntentUtil.startActivity(mContext, EcoBillDetailActivity.class, params);
            }
        });
    }
}
