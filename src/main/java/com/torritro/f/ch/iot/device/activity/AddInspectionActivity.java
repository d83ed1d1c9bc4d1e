/*
 * Shows one device inspection record, either as a form for adding a new record (type 1) or as a
 * read-only view of an existing one (type 2), with up to nine photos in a grid. Picked photos are
 * uploaded one at a time in a chain of callbacks, and each returned server path goes into
 * imgUrlList, which is sent as imgList when the record is added. After a successful add, the
 * activity looks the device up by its guid, checks the user's device permission where the result
 * allows, and opens the device detail screen through FridgeDetailRouter. The views, the image
 * lists, the upload index and the progress dialog are shared by all these callbacks, so the
 * adapter must exist before images are loaded and uploads must run in order.
 */
package com.torritro.f.ch.iot.device.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.FileUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityAddInspectionBinding;
import com.torritro.f.ch.fridge.FridgeDetailRouter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
import com.torritro.f.ch.network.newModel.MaintainListResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.adapter.ImagePickerAdapter;
import com.torritro.f.ch.unit.device.imageloader.GlideImageLoader;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * Acts as its own click listener for the status field and the add button, and as the listener for
 * taps on the image grid.
 */
public class AddInspectionActivity extends BaseActivity implements View.OnClickListener
        , ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Request codes passed to startActivityForResult and checked again in onActivityResult, where
     * each result is taken only when both its request code and its expected result code match.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position value that onItemClick treats as the add tile rather than an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private String deviceName;
    /**
     * Mode read from the intent: 1, the default, is the add form and 2 shows an existing record.
     * Any value other than 1 also reads dataBean and hides the add button.
     */
    private int type;
    private String deviceTypeName;
    private String deviceGuid;


    /**
     * Upper bound on photos. The limit for each pick is this value minus the number of images
     * already shown.
     */
    private int maxImgCount = 9;
    private ImagePickerAdapter adapter;
    /**
     * selImageList backs the grid and holds every shown image, both server images (URIs prefixed
     * with AppEnvironment.baseHostNew()) and local picks. addImageList holds only the batch picked
     * last, and uploadFile walks through it.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ArrayList<ImageItem> addImageList = new ArrayList<>();

    /**
     * Index into addImageList of the file being uploaded. It also equals the number of files in
     * the batch already uploaded, so it drives the progress bar.
     */
    private int uploadIndex = 0;
    private ProgressDialog progressDialog;
    /**
     * Server paths sent as imgList. They are kept relative, without the host prefix.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Maps a local image URI string to the server path returned for it, so the path list can be
     * rebuilt after the preview screen removes images.
     */
    private Map<String, String> uploadedPathMap = new HashMap<>();
    private int editPermission;
    private MaintainListResponse.DataBean.ListBean dataBean;

    NavigationBar nav_bar;
    TextView tv_deviceName;
    TextView tv_deviceGuid;
    TextView tv_deviceType;
    TextView tv_checkUserName;
    TextView tv_status;
    LinearLayout ll_result;
    ContainsEmojiEditText et_result;
    ContainsEmojiEditText et_remark;
    RecyclerView recyclerView;
    AppCompatButton acb_add;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddInspectionBinding activityAddInspectionBinding = DataBindingUtil.setContentView(AddInspectionActivity.this, R.layout.activity_add_inspection);
        nav_bar = activityAddInspectionBinding.navBar;
        tv_deviceName = activityAddInspectionBinding.tvDeviceName;
        tv_deviceGuid = activityAddInspectionBinding.tvDeviceGuid;
        tv_deviceType = activityAddInspectionBinding.tvDeviceType;
        tv_checkUserName = activityAddInspectionBinding.tvCheckUserName;
        tv_status = activityAddInspectionBinding.tvStatus;
        ll_result = activityAddInspectionBinding.llResult;
        et_result = activityAddInspectionBinding.etResult;
        et_remark = activityAddInspectionBinding.etRemark;
        recyclerView = activityAddInspectionBinding.recyclerView;
        acb_add = activityAddInspectionBinding.acbAdd;

        // The extras are read before anything is shown because initView and the type 2 block below
        // depend on them.
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("deviceName");
        type = intent.getIntExtra("type", 1);
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        deviceGuid = intent.getStringExtra("deviceGuid");
        if (type != 1) {
            // dataBean is read only when type isn't 1. It must be present when type is 2, because
            // both the image block below and updateView dereference it.
            dataBean = (MaintainListResponse.DataBean.ListBean) intent.getSerializableExtra("dataBean");
            editPermission = intent.getIntExtra("editPermission", 0);
            acb_add.setVisibility(View.GONE);
        }

        // The horizontal style gives a bar with a fixed maximum, which onActivityResult sets to
        // the batch size before each run of uploads.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.msg_upload_photo));

        // The adapter has to exist before the type 2 block calls setImages on it.
        initAdapter();
        initImagePicker();

        // Stored images come as relative paths, so the host is prefixed to build a loadable URI,
        // for example host + "img/a.jpg". imgUrlList keeps the relative form.
        if (type == 2) {
            imgUrlList.clear();
            if (dataBean.getImgList() != null)
                imgUrlList.addAll(dataBean.getImgList());
            selImageList.clear();
            if (imgUrlList != null && imgUrlList.size() > 0) {
                for (String imgUrl : imgUrlList) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.uri = Uri.parse(AppEnvironment.baseHostNew() + imgUrl);
                    selImageList.add(imageItem);
                }
                adapter.setImages(selImageList);
            }
        }

        // initView runs last so the fields are filled only after the intent values and dataBean
        // are known.
        initView();
    }


    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        // The result section is hidden when the status reads "正常" and shown for any other text,
        // including empty text. The watcher is attached before updateView runs, so the stored
        // status of a detail record also sets the section's visibility.
        tv_status.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("正常")) {
                    ll_result.setVisibility(View.GONE);
                } else {
                    ll_result.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_deviceName.setText(deviceName);
        tv_deviceGuid.setText(GuidUtil.getGuidToShow(deviceGuid));
        tv_deviceType.setText(deviceTypeName);
        // Detail mode only displays values: the status field gets no click listener and both text
        // fields are disabled. Add mode wires up the picker and the button and fills the inspector
        // name from preferences, showing "--" when it is empty.
        if (type == 2) {
            nav_bar.setTitleString("详情");
            updateView();
            et_remark.setEnabled(false);
            et_result.setEnabled(false);
        } else {
            nav_bar.setTitleString(getString(R.string.add));
            tv_status.setOnClickListener(this);
            acb_add.setOnClickListener(this);
            String userName = PreferenceUtils.getPrefString(mContext, "preference_account_real_name", "");
            if (TextUtils.isEmpty(userName))
                userName = "--";
            tv_checkUserName.setText(userName);
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_status:
                List<CharSequence> temList = new ArrayList<>();
                temList.add("正常");
                temList.add("异常");
                // The status comes from two fixed labels. insertInspection, updateView and the
                // watcher compare against the same strings, so a changed label has to change in
                // every one of these places.
                PickerUtils.onSinglePicker(mActivity, tv_status, temList);
                break;
            case R.id.acb_add:
                // The button is already hidden when type isn't 1, and this check repeats that
                // guard.
                if (type == 1) {
                    insertInspection();
                }
                break;
        }
    }

    /**
     * Builds the add request from the current text of the views rather than from the fields, then
     * posts it. On code 0 it continues to queryFridge for the same device.
     */
    private void insertInspection() {
        // Cleared so that no entries from an earlier request are sent again.
        paramsObjectMap.clear();
        // Reading back from the views overwrites the fields, so deviceGuid becomes the display
        // form from GuidUtil.getGuidToShow. That same form is sent here and later used for the
        // device lookup.
        deviceGuid = tv_deviceGuid.getText().toString();
        deviceName = tv_deviceName.getText().toString();
        deviceTypeName = tv_deviceType.getText().toString();
        paramsObjectMap.put("deviceGuid", deviceGuid);
        paramsObjectMap.put("deviceName", deviceName);
        paramsObjectMap.put("deviceTypeName", deviceTypeName);

        // Any status text other than "正常", including a status never picked, is sent as 1.
        if (tv_status.getText().toString().equals("正常")) {
            paramsObjectMap.put("status", 0);
        } else {
            paramsObjectMap.put("status", 1);
        }
        String checkUserName = tv_checkUserName.getText().toString();
        paramsObjectMap.put("userName", checkUserName);
        String reason = et_result.getText().toString();
        paramsObjectMap.put("reason", reason);
        String remark = et_remark.getText().toString();
        // Only the remark length is checked. A 201-character remark stops the method here and
        // nothing is sent, while the result text has no limit.
        if (!TextUtils.isEmpty(remark) && remark.length() > 200) {
            Toast.makeText(mContext, "备注信息最大允许输入200字符！", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.put("remark", remark);
        paramsObjectMap.put("maintainType", 1);
        // In add mode the list holds the paths returned by finished uploads, as kept or rebuilt
        // after preview edits.
        paramsObjectMap.put("imgList", imgUrlList);

        APIAction.insertMaintainByScan(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Every callback path of this request pairs addLoad with a removeLoad.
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
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // The server message is shown whatever the code is. Only code 0 goes on to the
                // device lookup, with scenes type 9.
                if (baseResponse.getCode() == 0) {
                    queryFridge(deviceGuid, 9);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 leads to relogin. Other errors only clear the loading state.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * 查询设备详情
     */

    public void queryFridge(String deviceGuid, int scenesType) {
        // Asks for the first page of up to ten devices in the given scenes type, with the guid as
        // the fridgeName filter. Only the first result is used.
        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", "1");
        paramsMap.put("typeScenes", String.valueOf(scenesType));
        paramsMap.put("fridgeName", deviceGuid);
        APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                // The body is parsed twice: first as BaseResponse to read the code, then as
                // FridgeListResponse to get the list.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeListResponse fridgeListResponse = JsonUtils.fromJson(result, FridgeListResponse.class);
                    FridgeListResponse.DataBean fridgeData = fridgeListResponse.getData();
                    List<FridgeListResponse.DataBean.ListBean> fridgeList = fridgeData.getList();
                    // 返回冰箱列表，获取冰箱id查询权限，否则进入mother查询列表
                    if (fridgeList != null && fridgeList.size() > 0) {
                        FridgeListResponse.DataBean.ListBean fridgeBean = fridgeList.get(0);
                        // An id above zero leads to the permission check. The loading indicator
                        // stays up until that request finishes, so removeLoad isn't called on this
                        // path.
                        if (fridgeBean.getId() > 0) {
                            selectFridgeDevicePermission(fridgeBean, scenesType);
                        } else {
                            // With no positive id, the device is opened through its mother device
                            // when that device has an id above zero, passing an empty permission
                            // list and select 0. Otherwise a no-data toast is shown.
                            removeLoad();
                            // 获取mother info 进行 查询询是否有数据
                            MotherDeviceBean motherDeivceInfo = fridgeBean.getMotherDeivceInfo();
                            if (motherDeivceInfo != null && motherDeivceInfo.getId() > 0) {
                                Map<String, Object> mapData = new HashMap<>();
                                mapData.put("fridgeId", fridgeBean.getFridgeId());
                                mapData.put("deviceId", fridgeBean.getId());
                                mapData.put("motherDeviceId", motherDeivceInfo.getId());
                                mapData.put("typeId", fridgeBean.getTypeId());
                                mapData.put("deviceName", fridgeBean.getFridgeName());
                                mapData.put("deviceGuid", fridgeBean.getDeviceGuid());
                                mapData.put("deviceTypeName", fridgeBean.getDeviceTypeName());
                                mapData.put("gmtRealTimeData", fridgeBean.getGmtRealTimeData());
                                mapData.put("permission", new ArrayList<>());
                                mapData.put("select", 0);
                                mapData.put("recharge", false);
                                mapData.put("typeScenes", scenesType);
                                FridgeDetailRouter.startActivity(mContext, fridgeBean.getSeriesCode(), mapData);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // An empty or missing list means no device matched the guid.
                        removeLoad();
                        Toast.makeText(mContext, "未查询到该设备！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Second step of the lookup, reached only from queryFridge while its loading indicator is
     * still shown. That is why onRequestBefore adds none here, while every other callback removes
     * it.
     */
    private void selectFridgeDevicePermission(FridgeListResponse.DataBean.ListBean fridgeBean, int scenesType) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(fridgeBean.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                if (baseResponse.getCode() != 0) {

                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Any non-null data counts as permission and is passed on as it is under
                    // "permission". Null data shows a permission-denied toast and opens nothing.
                    Object devicePermissionList = devicePermissionResponse.getData();
                    if (devicePermissionList != null) {
                        // 到详情界面
                        Map<String, Object> mapParms = new HashMap<>();
                        mapParms.put("fridgeId", fridgeBean.getFridgeId());
                        mapParms.put("deviceId", fridgeBean.getId());
                        mapParms.put("typeId", fridgeBean.getTypeId());
                        mapParms.put("deviceName", fridgeBean.getFridgeName());
                        mapParms.put("deviceGuid", fridgeBean.getDeviceGuid());
                        mapParms.put("deviceTypeName", fridgeBean.getDeviceTypeName());
                        mapParms.put("gmtRealTimeData", fridgeBean.getGmtRealTimeData());
                        mapParms.put("permission", devicePermissionList);
                        // select is 99 on this path and 0 on the mother-device path in
                        // queryFridge.
                        mapParms.put("select", 99);
                        mapParms.put("recharge", false);
                        mapParms.put("typeScenes", scenesType);

                        FridgeDetailRouter.startActivity(mContext, fridgeBean.getSeriesCode(), mapParms);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fills the detail view from dataBean. An empty user name shows "--", and status 0 maps to
     * "正常" while any other value maps to "异常", mirroring the 0/1 values that insertInspection
     * sends.
     */
    private void updateView() {
        String userName = dataBean.getUserName();
        if (TextUtils.isEmpty(userName))
            userName = "--";
        tv_checkUserName.setText(userName);
        if (dataBean.getStatus() == 0) {
            tv_status.setText("正常");
        } else {
            tv_status.setText("异常");
        }
        et_result.setText(dataBean.getReason());
        et_remark.setText(dataBean.getRemark());
    }

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings apply to every later pick.
        // onItemClick resets the selection limit before each pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);   //显示拍照按钮
        imagePicker.setCrop(false);         //允许裁剪（单选才有效）
        imagePicker.setSelectLimit(maxImgCount);   // 选中最大图片数
        imagePicker.setOutPutX(1000);   //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);  //保存文件的高度。单位像素
    }

    private void initAdapter() {
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        // Two-column grid. The adapter gets selImageList and the cap, and this activity receives
        // its taps.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // A pick result is handled only with result code 1004 and REQUEST_CODE_SELECT, and a
        // preview result only with 1005 and REQUEST_CODE_PREVIEW.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    for (ImageItem imageItem : images) {
                        String urlStr = imageItem.path;
                        // 类型为空时放行，只拦截非 png/jpg/jpeg 的图片
                        if (!TextUtils.isEmpty(urlStr) && !urlStr.contains("png") && !urlStr.contains("jpg") && !urlStr.contains("jpeg")) {
                            Toast.makeText(mContext, R.string.toast_no_support_image, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The new batch appears in the grid at once and is then uploaded starting from
                    // index 0. The progress bar's maximum is the batch size, so three picks give a
                    // bar of three steps.
                    addImageList.clear();
                    addImageList.addAll(images);
                    selImageList.addAll(addImageList);
                    adapter.setImages(selImageList);
                    progressDialog.setMax(addImageList.size());
                    progressDialog.show();
                    uploadIndex = 0;
                    uploadFile();
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview screen hands back the whole remaining list, so that list
                    // replaces selImageList rather than being merged into it.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    // Paths are rebuilt from items whose URI contains AppEnvironment.baseHostNew(),
                    // with that prefix stripped, and from local items already uploaded. For example,
                    // host + "img/a.jpg" becomes "img/a.jpg", matching the relative form read from
                    // dataBean in onCreate.
                    imgUrlList.clear();
                    for (ImageItem imageItem : images) {
                        String uri = imageItem.uri.toString();
                        if (uri.contains(AppEnvironment.baseHostNew())) {
                            String path = uri.replace(AppEnvironment.baseHostNew(), "");
                            imgUrlList.add(path);
                        } else if (uploadedPathMap.containsKey(uri)) {
                            imgUrlList.add(uploadedPathMap.get(uri));
                        }
                    }
                } else {
                    imgUrlList.clear();
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            //打开选择,本次允许选择的数量
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }


    /**
     * 上传文件
     */
    private void uploadFile() {
        // Uploads addImageList[uploadIndex] and, on success, calls itself for the next index, so
        // files go one after another and never in parallel. The file is located from the item's
        // URI through FileUtils.getPath.
        ImageItem imageItem = addImageList.get(uploadIndex);
        File file = new File(FileUtils.getPath(mContext, imageItem.uri));
        APIAction.uploadFile(mContext, mOkHttpHelper, file, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                progressDialog.dismiss();
                // Every item from the failed index to the end of the batch is removed from the
                // grid, and items already uploaded stay. For example, three picks failing on the
                // second give uploadIndex 1, so items 1 and 2 are removed while item 0 and its
                // path remain.
                for (int i = uploadIndex; i < addImageList.size(); i++) {
                    selImageList.remove(addImageList.get(i));
                }
                adapter.setImages(selImageList);
                Toast.makeText(mContext, "图片上传失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BaseResponse fileResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    // data is the server path of the file. It is recorded both in imgUrlList and
                    // under the local URI, so later preview edits can map it back.
                    String serverPath = (String) fileResponse.getData();
                    imgUrlList.add(serverPath);
                    uploadedPathMap.put(imageItem.uri.toString(), serverPath);
                    uploadIndex++;
                    // Progress is set after the increment, so it shows the number of files done.
                    // When 3 of 3 are done, the chain stops and the dialog is dismissed.
                    progressDialog.setProgress(uploadIndex);
                    if (uploadIndex < addImageList.size())
                        uploadFile();
                    else
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                // A 401 leads to relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }
}
