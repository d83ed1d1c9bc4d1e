/*
 * Lets the user add a new maintenance record for a device or view and save an existing one. The
 * intent extra "type" picks the mode: 1 inserts using a device id from the extras, while any other
 * value reads a record bean, and type 2 prefills the form and image grid from it. Picked images
 * are uploaded one at a time, and each returned server path is appended to imgUrlList. That list
 * is sent as "imgList" with the form fields when saving. selImageList feeds the grid and holds
 * both server images and new picks, and a save that the server accepts with code 0 finishes the
 * activity with RESULT_OK.
 */
package com.torritro.f.ch.iot.device.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.torritro.f.ch.databinding.ActivityAddMaintainBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.MaintainListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.adapter.ImagePickerAdapter;
import com.torritro.f.ch.unit.device.imageloader.GlideImageLoader;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.JsonUtils;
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
 * Listens for clicks on the save button and the three time fields, and for image grid item clicks,
 * which either open the picker or a preview.
 */
public class AddMaintainActivity extends BaseActivity implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    NavigationBar nav_bar;
    TextView tv_deviceName;
    TextView tv_deviceGuid;
    TextView tv_deviceType;
    TextView tv_reportTime;
    TextView tv_startTime;
    TextView tv_endTime;
    EditText et_userName;
    EditText et_checkUserName;
    EditText et_reason;
    EditText et_content;
    RecyclerView recyclerView;
    AppCompatButton acb_add;
    EditText et_standard;
    EditText et_result;
    private String deviceName;
    /**
     * onItemClick treats this position as a request to pick more images instead of previewing one.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    /**
     * Used as the adapter capacity and the initial picker limit; onItemClick lowers the limit by
     * the images already shown, e.g. 3 shown leaves 6 more to pick.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Shared with the adapter through its constructor and setImages, so the grid shows server
     * images (uri built from baseHostNew() plus a path) and newly picked ones together.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Holds only the batch from the latest picker result; uploadIndex walks through it.
     */
    private ArrayList<ImageItem> addImageList = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Index of the next image in addImageList to upload, which is also the number uploaded so far
     * in this batch; it drives the progress bar and marks where onUploadStopped starts dropping
     * images.
     */
    private int uploadIndex = 0;
    /**
     * Server-side image paths without the host prefix, sent as "imgList" on save.
     */
    private List<String> imgUrlList = new ArrayList<>();
    private String deviceGuid;
    private String deviceTypeName;
    private long deviceId;
    private MaintainListResponse.DataBean.ListBean dataBean;
    private int type;
    /**
     * Only read when type is not 1; saving in edit mode requires a value above 0, and a missing
     * extra defaults to 0, so saving is refused.
     */
    private int editPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout and copies each view into a field; every later method uses these
        // fields.
        ActivityAddMaintainBinding activityAddMaintainBinding = (ActivityAddMaintainBinding) DataBindingUtil.setContentView(this, R.layout.activity_add_maintain);
        nav_bar = activityAddMaintainBinding.navBar;
        tv_deviceName = activityAddMaintainBinding.tvDeviceName;
        tv_deviceGuid = activityAddMaintainBinding.tvDeviceGuid;
        tv_deviceType = activityAddMaintainBinding.tvDeviceType;
        tv_reportTime = activityAddMaintainBinding.tvReportTime;
        tv_startTime = activityAddMaintainBinding.tvStartTime;
        tv_endTime = activityAddMaintainBinding.tvEndTime;
        et_userName = activityAddMaintainBinding.etUserName;
        et_checkUserName = activityAddMaintainBinding.etCheckUserName;
        et_reason = activityAddMaintainBinding.etReason;
        et_content = activityAddMaintainBinding.etContent;
        et_standard = activityAddMaintainBinding.etStandard;
        et_result = activityAddMaintainBinding.etResult;
        recyclerView = activityAddMaintainBinding.recyclerView;
        acb_add = activityAddMaintainBinding.acbAdd;

        Intent intent = getIntent();
        deviceName = intent.getStringExtra("deviceName");
        // type: 1 = insert, 2 = update
        type = intent.getIntExtra("type", 1);
        deviceTypeName = intent.getStringExtra("deviceTypeName");
        deviceGuid = intent.getStringExtra("deviceGuid");
        // Insert mode takes deviceId, defaulting to 0. Otherwise dataBean and editPermission come
        // from the intent, and dataBean is then dereferenced by the prefill below, updateView and
        // updateMaintain.
        if (type == 1) {
            deviceId = intent.getLongExtra("deviceId", 0);
        } else {
            dataBean = (MaintainListResponse.DataBean.ListBean) intent.getSerializableExtra("dataBean");
            editPermission = intent.getIntExtra("editPermission", 0);
        }

        // Max is set per batch in onActivityResult and progress is advanced by uploadFile after
        // each successful upload.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.msg_upload_photo));

        // initAdapter must run before the prefill block, which calls adapter.setImages.
        initAdapter();
        initImagePicker();
        // Edit mode prefill: a stored path p becomes an ImageItem whose uri is baseHostNew() + p
        // so the grid loads it from the server, while imgUrlList keeps the bare p for
        // resubmission.
        if (type == 2) {
            imgUrlList.clear();
            if (dataBean.getImgList() != null) {
                imgUrlList.addAll(dataBean.getImgList());
            }

            selImageList.clear();
            if (imgUrlList != null && imgUrlList.size() > 0) {
                for (String imgPath : imgUrlList) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.uri = Uri.parse(AppEnvironment.baseHostNew() + imgPath);
                    selImageList.add(imageItem);
                }
                adapter.setImages(selImageList);
            }
        }

        initView();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter is given selImageList itself, so later changes to that list go through
        // adapter.setImages to refresh the two-column grid.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings apply to every later picker launch;
        // onItemClick overwrites the select limit before each one.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);    //是否允许裁剪（单选才有效）
        imagePicker.setSelectLimit(maxImgCount);   //选中数量限制
        imagePicker.setOutPutX(1000);  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutY(1000);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        // Edit mode changes the title and the button text to save; insert mode keeps the default
        // button text.
        if (type == 2) {
            nav_bar.setTitleString(getString(R.string.maintenance_details));
            acb_add.setText(R.string.save);
        } else {
            nav_bar.setTitleString(getString(R.string.add));
        }

        tv_deviceName.setText(deviceName);
        tv_deviceGuid.setText(GuidUtil.getGuidToShow(deviceGuid));
        tv_deviceType.setText(deviceTypeName);

        acb_add.setOnClickListener(this);
        tv_reportTime.setOnClickListener(this);
        tv_startTime.setOnClickListener(this);
        tv_endTime.setOnClickListener(this);

        // Runs after the labels and listeners are set so the editable fields are filled from
        // dataBean last.
        if (type == 2) {
            updateView();
        }
    }

    /**
     * Validates report time first, then the trimmed user name; on either gap it shows a hint toast
     * and returns before any request. The other fields are sent as typed, even when empty.
     */
    private void insertMaintain() {
        Map<String, Object> map = new HashMap<>();

        String reportTime = tv_reportTime.getText().toString();
        if (TextUtils.isEmpty(reportTime)) {
            Toast.makeText(mContext, R.string.hint_select_maintenance_date, Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("reportTime", reportTime);

        String userName = et_userName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(mContext, R.string.hint_input_maintenance_person, Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("userName", userName);

        map.put("startTime", tv_startTime.getText().toString());
        map.put("endTime", tv_endTime.getText().toString());
        map.put("checkUserName", et_checkUserName.getText().toString());
        map.put("reason", et_reason.getText().toString());
        map.put("content", et_content.getText().toString());
        map.put("standard", et_standard.getText().toString());
        map.put("result", et_result.getText().toString());

        // Only images whose upload finished are in imgUrlList, so images dropped after a failed
        // upload are not submitted.
        map.put("imgList", imgUrlList);

        map.put("deviceId", deviceId);
        map.put("deviceGuid", deviceGuid);
        map.put("deviceName", deviceName);
        map.put("deviceTypeName", deviceTypeName);

        // The loading indicator is shown before the request and removed on every outcome. On
        // success the server message is always shown, but only code 0 sets RESULT_OK and closes,
        // so the user can retry otherwise.
        APIAction.insertMaintain(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

                addLoad();
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

                removeLoad();

                // A 401 response sends the user to log in again; other error codes only hide the
                // loading indicator.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

        });
    }

    /**
     * Same validation and fields as insertMaintain, plus the record id; device id, guid and type
     * name come from the loaded record, while deviceName comes from the intent.
     */
    private void updateMaintain() {
        Map<String, Object> map = new HashMap<>();

        map.put("id", dataBean.getId());
        String reportTime = tv_reportTime.getText().toString();
        if (TextUtils.isEmpty(reportTime)) {
            Toast.makeText(mContext, R.string.hint_select_maintenance_date, Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("reportTime", reportTime);

        String userName = et_userName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(mContext, R.string.hint_input_maintenance_person, Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("userName", userName);

        map.put("startTime", tv_startTime.getText().toString());
        map.put("endTime", tv_endTime.getText().toString());
        map.put("checkUserName", et_checkUserName.getText().toString());
        map.put("reason", et_reason.getText().toString());
        map.put("content", et_content.getText().toString());
        map.put("standard", et_standard.getText().toString());
        map.put("result", et_result.getText().toString());

        map.put("imgList", imgUrlList);

        map.put("deviceId", dataBean.getDeviceId());
        map.put("deviceGuid", dataBean.getDeviceGuid());
        map.put("deviceName", deviceName);
        map.put("deviceTypeName", dataBean.getDeviceTypeName());

        APIAction.updateMaintain(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

                addLoad();
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

                removeLoad();

                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

        });
    }

    /**
     * Copies the loaded record into the form; the report time and user name filled here are what
     * updateMaintain later validates.
     */
    private void updateView() {
        tv_reportTime.setText(dataBean.getReportTime());
        tv_startTime.setText(dataBean.getStartTime());
        tv_endTime.setText(dataBean.getEndTime());
        et_userName.setText(dataBean.getUserName());
        et_checkUserName.setText(dataBean.getCheckUserName());
        et_reason.setText(dataBean.getReason());
        et_content.setText(dataBean.getContent());
        et_standard.setText(dataBean.getStandard());
        et_result.setText(dataBean.getResult());
    }

    /**
     * Uploads addImageList[uploadIndex], resolving the picked content uri to a file path through
     * FileUtils. Each success starts the next upload from its callback, so uploads run strictly
     * one after another.
     */
    private void uploadFile() {
        ImageItem image = addImageList.get(uploadIndex);
        File file = new File(FileUtils.getPath(mContext, image.uri));

        APIAction.uploadFile(mContext, mOkHttpHelper, file, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                onUploadStopped();
                Toast.makeText(mContext, R.string.toast_logger_upload_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and stops the batch at the current
                // index.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    onUploadStopped();
                } else {
                    // Parsed a second time as BaseResponse<String> so the data field can be read
                    // as the uploaded path.
                    BaseResponse<String> stringBaseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    imgUrlList.add(stringBaseResponse.getData());
                    // Rewriting the uri to the host-prefixed form is what lets the preview branch
                    // of onActivityResult recognise this image as uploaded and recover its path.
                    image.uri = Uri.parse(AppEnvironment.baseHostNew() + stringBaseResponse.getData());

                    uploadIndex++;

                    // Example with 3 picked images: progress goes 1, 2, 3, and after the third
                    // uploadIndex equals the size, so the dialog is dismissed.
                    progressDialog.setProgress(uploadIndex);

                    // upload the selected images one after another
                    if (uploadIndex < addImageList.size()) {
                        uploadFile();
                    } else {
                        progressDialog.dismiss();
                    }
                }
            }

            // Any HTTP error stops the batch like a failure, and a 401 also triggers a new login.
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + httpResponse.code());
                onUploadStopped();
                Toast.makeText(mContext, R.string.toast_logger_upload_fail, Toast.LENGTH_SHORT).show();

                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

        });
    }


    /**
     * Removes from the grid the image that failed and every image after it in the batch, keeping
     * those already uploaded, whose paths are in imgUrlList. E.g. with 4 picked and a failure at
     * index 2, items 2 and 3 are removed.
     */
    private void onUploadStopped() {
        progressDialog.dismiss();
        selImageList.removeAll(new ArrayList<>(addImageList.subList(uploadIndex, addImageList.size())));
        adapter.setImages(selImageList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppLogger.i(TAG, "onActivityResult called!");

        // Result code 1004 is handled only together with REQUEST_CODE_SELECT, and 1005 only
        // together with REQUEST_CODE_PREVIEW.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (images != null) {
                    for (ImageItem imageItem : images) {
                        String path = imageItem.path;
                        // One unsupported image rejects the whole batch with nothing added. The
                        // test is a substring match on the full path, and an empty path passes it.
                        if (!TextUtils.isEmpty(path) && !path.contains("png") && !path.contains("jpg") && !path.contains("jpeg")) {
                            Toast.makeText(mContext, R.string.toast_no_support_image, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }


                    // The new batch is shown in the grid at once, before any upload finishes, and
                    // its upload starts from index 0.
                    addImageList.clear();
                    addImageList.addAll(images);

                    selImageList.addAll(addImageList);
                    adapter.setImages(selImageList);

                    // The progress maximum equals the batch size, so progress reads as the count
                    // of finished uploads.
                    progressDialog.setMax(addImageList.size());
                    progressDialog.show();
                    uploadIndex = 0;
                    uploadFile();

                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");

                if (images != null) {
                    // The preview returns the images left after any deletions, and this list
                    // replaces the grid contents.
                    selImageList.clear();
                    selImageList.addAll(images);

                    adapter.setImages(selImageList);

                    // The list is rebuilt from the preview result. Only items whose uri contains
                    // baseHostNew() add a path, with that prefix stripped again, which reverses
                    // the concatenation done in onCreate and after each upload.
                    imgUrlList.clear();
                    // Items whose uri lacks the host prefix are left out of imgUrlList even though
                    // they stay in the grid, e.g. an image whose upload never completed.
                    for (ImageItem item : images) {
                        String uri = item.uri.toString();
                        if (uri.contains(AppEnvironment.baseHostNew())) {
                            String substring = uri.replace(AppEnvironment.baseHostNew(), "");
                            imgUrlList.add(substring);
                        }
                    }
                } else {
                    // With no images returned, only the upload paths are cleared; the grid keeps
                    // its previous contents.
                    imgUrlList.clear();
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Insert mode saves directly; edit mode saves only with editPermission above 0,
            // otherwise it shows a permission toast. Any other type does nothing.
            case R.id.acb_add:
                if (type == 1) {
                    insertMaintain();
                } else if (type == 2) {
                    if (editPermission > 0) updateMaintain();
                    else
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_reportTime:
                // Each time field opens the same date and time picker, which is given the view to
                // fill.
                PickerUtils.onDateTimePicker3(this, tv_reportTime);
                break;
            case R.id.tv_startTime:
                PickerUtils.onDateTimePicker3(this, tv_startTime);
                break;
            case R.id.tv_endTime:
                PickerUtils.onDateTimePicker3(this, tv_endTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The picker limit is the remaining room, e.g. 9 minus 7 shown allows 2 more.
        if (position == IMAGE_ITEM_ADD) {
            //打开选择,本次允许选择的数量
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());

            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The preview receives the adapter's current images and the tapped position, and its
            // result returns through the REQUEST_CODE_PREVIEW branch of onActivityResult.
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }
}
