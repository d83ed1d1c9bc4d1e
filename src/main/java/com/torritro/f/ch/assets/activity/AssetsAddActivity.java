/*
 * Collects the fields of an asset record and sends them to the server as a new asset or as an edit
 * of an existing one. In onCreate the binding views are wired, the image picker and the asset-type
 * list are set up, and an "assets" extra, if present, switches the screen to edit mode through
 * updateView. The picture, organization and type are chosen in other activities or pickers, and
 * their results are kept in the shared fields imgUrl, organizationId and combType. On save,
 * btn_save validates the inputs, fills the inherited paramsObjectMap and calls addAssets or
 * updateAssets, depending on whether assetsBean is set.
 */
package com.torritro.f.ch.assets.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.assets.CustomInfo;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.FileUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityAssetsAddBinding;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.AssetsTypeResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.imageloader.GlideImageLoader;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.core.content.ContextCompat;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 *
 * 添加资产
 *
 */
public class AssetsAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references copied from the data-binding object in onCreate; they stay null until then,
     * so every other method here depends on onCreate having run first.
     */
    NavigationBar nav_bar;
    Button btn_upload;
    RelativeLayout rl_pic;
    ImageView iv_pic;
    ImageView iv_pic_delete;
    ContainsEmojiEditText et_name;
    ContainsEmojiEditText et_number;
    TextView tv_type;
    ImageView iv_organization_clear;
    ImageView iv_organization;
    ContainsEmojiEditText et_brand;
    ContainsEmojiEditText et_model;
    ContainsEmojiEditText et_volume;
    TextView tv_organization;
    RecyclerView rv_info;
    TextView tv_add;
    Button btn_save;
    /**
     * Id of the chosen organization; -1 means none is chosen, and on save it is sent only when it
     * is greater than zero.
     */
    private int organizationId = -1;
    //图片选择相关
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * Holds at most the one current picture as an ImageItem, so that the preview-and-delete screen
     * has a list to show; it is filled both from the server URL in edit mode and after a
     * successful upload.
     */
    private List<ImageItem> selectImage = new ArrayList<>(); //已选中的图片源
    /**
     * Key/value pairs the user adds by hand; the whole list is turned into JSON under "customInfo"
     * on save, and the adapter below shows this same list object.
     */
    private List<CustomInfo> customInfoList = new ArrayList<>();
    private CommonRecycleAdapter<CustomInfo> customInfoAdapter;
    /**
     * Kept in step with assetsTypeList: both are cleared and refilled together from the same
     * response, so a picker position taken from the labels can index this list directly.
     */
    private List<AssetsTypeResponse.DataBean> assetsTypeBeanList = new ArrayList<>();
    private List<String> assetsTypeList = new ArrayList<>();
    /**
     * Non-null only when an existing asset was passed in, and it decides on save whether the
     * update or the add request is sent.
     */
    private AssetsListResponse.DataBeanX.ListBean assetsBean;
    /**
     * Server-side path of the picture returned by the upload call or read from the asset; null or
     * empty means no picture, and the displayed URL is the base host plus this value.
     */
    private String imgUrl;
    /**
     * Numeric type code sent with the type name; it keeps its default of zero until a type is
     * picked or an existing asset is loaded.
     */
    private int combType;
    public static final int REQUEST_CODE_SELECT= 100;        //标识请求图片选择的requestCode
    public static final int REQUEST_CODE_PREVIEW  = 101;     //标识请求图片预览的requestCode
    /**
     * Request code for OrganizationTreeActivity; its RESULT_OK reply carries organizationId and
     * organizationName in the extras.
     */
    public static final int REQUEST_CODE_SELECT_ORGANIZATION = 201;

    /**初始化图片选择器*/
    private void initImagePicker(){
        // The picker is a shared singleton, so these settings apply to every later use of it;
        // updateView and uploadFile depend on the Glide loader set here.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        // With a limit of one, a pick returns a single item, which is why only the first result is
        // ever uploaded.
        imagePicker.setSelectLimit(maxImgCount);                     //选中数量限制
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Attaches this activity as click handler for every control and builds the custom-info list
     * adapter; it must run before updateView, which calls notifyDataSetChanged on that adapter.
     */
    private void initView() {
        nav_bar.setTitleString(getString(R.string.add_assets));
        btn_upload.setOnClickListener(this);
        iv_pic.setOnClickListener(this);
        iv_pic_delete.setOnClickListener(this);
        tv_organization.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        iv_organization.setOnClickListener(this);
        iv_organization_clear.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // Shows the clear icon only while an organization name is displayed, so setText from
        // updateView, from the organization result or from the clear button also toggles the icon.
        tv_organization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                if (TextUtils.isEmpty(value)) {
                    iv_organization_clear.setVisibility(View.GONE);
                } else {
                    iv_organization_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each row shows one CustomInfo; the delete icon asks for confirmation, and tapping the
        // row body reopens the edit dialog for that same object.
        customInfoAdapter = new CommonRecycleAdapter<CustomInfo>(mContext, R.layout.item_custom_info, customInfoList) {

            @Override
            public void convert(ViewHolderRecycle holder, final CustomInfo customInfo) {
                holder.setText(R.id.tv_key, customInfo.getKey());
                holder.setText(R.id.tv_value, customInfo.getValue());
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * dialog to delete custom info
                         */
                        MaterialDialog.Builder dialog = new MaterialDialog.Builder(mContext);
                        // The entry leaves customInfoList only after the positive button, and the
                        // list is redrawn at once; cancelling leaves it unchanged.
                        dialog.title(R.string.logger_nearby_foot_delete)
                                .content(R.string.dialog_content_delete_custom_info)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        // Removal is by object through List.remove, followed by a
                                        // full redraw, since the row position is not kept.
                                        customInfoList.remove(customInfo);
                                        customInfoAdapter.notifyDataSetChanged();
                                    }
                                })
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                // Passing the existing entry makes setCustomInfoDialog edit it in place rather
                // than append a new one.
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCustomInfoDialog(customInfo);
                    }
                });
            }
        };
        // Adds a divider between custom-info rows before the adapter is attached.
        rv_info.addItemDecoration(new SimpleDividerItemDecoration(mContext, 1));
        rv_info.setAdapter(customInfoAdapter);

    }

    /**
     * Fills the form from assetsBean for edit mode; it needs initView and initImagePicker to have
     * run, since it uses the adapter and the picker's image loader.
     */
    private void updateView() {
        nav_bar.setTitleString(getString(R.string.modify_assets));
        imgUrl = assetsBean.getImg();
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageItem item = new ImageItem();
            item.uri = Uri.parse(AppEnvironment.baseHostNew() + imgUrl);
            // Puts the remote picture in selectImage so that tapping the thumbnail opens the
            // preview with it, in the same way as after a fresh upload.
            selectImage.clear();
            selectImage.add(item);
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.uri, iv_pic, 0, 0);
            rl_pic.setVisibility(View.VISIBLE);
            // The button reads "replace" whenever a picture is shown, matching the state after an
            // upload.
            btn_upload.setText(R.string.replace);
        }
        String combName = assetsBean.getCombName();
        et_name.setText(combName);
        String combNum = assetsBean.getCombNum();
        et_number.setText(combNum);
        String combTypeName = assetsBean.getCombTypeName();
        tv_type.setText(combTypeName);
        // The type code comes from the asset as well, so saving without picking a new type keeps
        // the asset's current type.
        combType = assetsBean.getCombType();
        String brand = assetsBean.getBrand();
        et_brand.setText(brand);
        String model = assetsBean.getModel();
        et_model.setText(model);
        String volume = assetsBean.getVolume();
        et_volume.setText(volume);
        // Taking the organization id from the asset means it is sent again on save only if it is
        // greater than zero.
        organizationId = assetsBean.getOrganizationId();
        String organizationName = assetsBean.getOrganizationName();
        tv_organization.setText(organizationName);
        // customInfo is a JSON array of key/value objects; the TypeToken lets Gson build a List of
        // CustomInfo instead of generic maps.
        String customInfo = assetsBean.getCustomInfo();
        if (!TextUtils.isEmpty(customInfo)) {
            Type type = new TypeToken<List<CustomInfo>>(){}.getType();
            List<CustomInfo> customInfoList = new Gson().fromJson(customInfo, type);
            // Parsed entries are appended to the field list, the one the adapter holds, rather
            // than replacing it, so the adapter keeps showing the right object.
            if (customInfoList != null && customInfoList.size() > 0) {
                this.customInfoList.addAll(customInfoList);
                customInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uploads the picked image file and, only on a server code of 0, stores the returned path in
     * imgUrl and shows the image; on any other outcome the previous picture and imgUrl stay as
     * they were.
     */
    private void uploadFile(final ImageItem imageItem) {
        // Resolves the picker's content URI to a file-system path so it can be wrapped in a File
        // for the multipart upload.
        String filePath = FileUtils.getPath(mContext, imageItem.uri);
        File file = new File(filePath);;
        APIAction.uploadFile(mContext, mOkHttpHelper, file, new BaseCallback<String>() {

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
                // The body is a BaseResponse whose code 0 means success; any other code shows the
                // server's message as a toast.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BaseResponse uploadFileResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    // On success the response's data field is the stored path of the file, and
                    // save later sends it as "img".
                    imgUrl = (String) uploadFileResponse.getData();
                    // The thumbnail and selectImage change only after the upload succeeds, so the
                    // preview never shows a picture the server has not accepted.
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.uri, iv_pic, 0, 0);
                    selectImage.clear();
                    selectImage.add(imageItem);
                    rl_pic.setVisibility(View.VISIBLE);
                    btn_upload.setText(R.string.replace);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 status calls the inherited relogin; other error codes are only logged.
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     *
     * add assets
     *
     */
    public void addAssets(){
        // Sends whatever save has put into paramsObjectMap; it reads that shared map when the
        // request is built, so it must be called after the map has been filled.
        APIAction.addAssets(mContext,mOkHttpHelper,paramsObjectMap,new BaseCallback<String>() {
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
                // The server message is shown for success and failure alike.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On code 0 the activity returns RESULT_OK to its caller and closes; on any other
                // code the form stays open so the user can edit and retry.
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only a 401 leads to relogin; other errors leave the form as it is without a
                // message.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Handles three replies: an organization choice with RESULT_OK, the picker's selection
        // with result code 1004, and the preview screen's result with code 1005.
        super.onActivityResult(requestCode,resultCode,data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            // Both the request code and the organizationId key are checked, so a reply without
            // that extra leaves the current choice untouched.
            if (requestCode == REQUEST_CODE_SELECT_ORGANIZATION) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("organizationId")) {
                    // Setting the name text also shows the clear icon through the TextWatcher set
                    // up in initView.
                    organizationId = bundle.getInt("organizationId");
                    String organizationName = bundle.getString("organizationName");
                    tv_organization.setText(organizationName);
                    AppLogger.i(TAG, "organizationId -> " + organizationId);
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
        } else if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns the selected items under "extra_result_items"; with the limit
                // set to one, this list holds one entry.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // flag ends true only if every item's path is empty or contains png, jpg or jpeg
                // anywhere in it; for example "/DCIM/a.jpg" passes, while "/DCIM/b.gif" sets flag
                // to false and shows the unsupported-image toast.
                boolean flag = true;
                if (images != null){
                    for(ImageItem item : images){
                        String name = item.path;
                        // 名称为空或为png/jpg/jpeg时视为支持
                        if(TextUtils.isEmpty(name) || name.contains("png") || name.contains("jpg") || name.contains("jpeg")){
                            continue;
                        }
                        flag = false;
                        break;
                    }
                    if(flag){
                        // Only the first item is uploaded, which with a limit of one is the whole
                        // selection.
                        uploadFile(images.get(0));
                    }else{
                        Toast.makeText(mContext, R.string.toast_no_support_image, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen returns the list left after deletions; an empty or missing
                // list means the user deleted the one picture, so imgUrl is cleared and the
                // thumbnail area hidden.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images == null || images.size() == 0) {
                    imgUrl = null;
                    rl_pic.setVisibility(View.GONE);
                }
            }
        } else if(resultCode == RESULT_CANCELED){
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Routes every click by view id; btn_save is the only branch that sends data, and the others
     * change the picture, organization, type or custom-info state that save later reads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Removing the picture clears imgUrl, so an add request will send no img and an update
            // will send an empty one.
            case R.id.iv_pic_delete:
                imgUrl = null;
                rl_pic.setVisibility(View.GONE);
                btn_upload.setText(R.string.upload);
                break;
            // The icon and the name text both open the organization tree; its reply is read in
            // onActivityResult under REQUEST_CODE_SELECT_ORGANIZATION.
            case R.id.iv_organization:
            case R.id.tv_organization:
                IntentUtil.startActivity(mContext, OrganizationTreeActivity.class, true, REQUEST_CODE_SELECT_ORGANIZATION);
                break;
            case R.id.iv_pic:
                // The preview screen gets the single-item selectImage list and starts on position
                // 0; its reply comes back with result code 1005.
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) this.selectImage);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                break;
            case R.id.iv_organization_clear:
                // Clearing the text hides the clear icon through the TextWatcher, and resetting
                // the id to -1 keeps the organization out of the next save.
                tv_organization.setText("");
                organizationId = -1;
                break;
            case R.id.btn_upload:
                // If either the camera or the storage permission is missing, an explanation dialog
                // is shown first and the picker opens only after confirm; with both granted, the
                // picker opens at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(mContext);
                    dialog.title("相机和存储权限使用说明")
                            .content("用于拍照或选择照片，便于快速添加资产图片。")
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    // The selection limit is set again before each launch because
                                    // the picker is a shared singleton whose settings other
                                    // screens may change.
                                    ImagePicker imagePicker = ImagePicker.getInstance();
                                    imagePicker.setSelectLimit(maxImgCount);               //选中数量限制
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setSelectLimit(maxImgCount);               //选中数量限制
                Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                break;
            case R.id.tv_add:
                // A null argument makes the dialog create and append a new entry instead of
                // editing one.
                setCustomInfoDialog(null);
                break;
            case R.id.btn_save:
                // All text inputs are trimmed, so an input of spaces only counts as empty in the
                // checks below.
                String combName = et_name.getText().toString().trim();
                String combNum = et_number.getText().toString().trim();
                String combTypeName = tv_type.getText().toString().trim();
                String brand = et_brand.getText().toString().trim();
                String model = et_model.getText().toString().trim();
                String volume = et_volume.getText().toString().trim();
                // customInfoList is serialized before validation; an empty list gives "[]".
                String customInfo = new Gson().toJson(customInfoList);
                // Name must have 1 to 100 characters after trimming and number 1 to 50; for
                // example a 101-character name shows the name toast and no request is sent.
                if (TextUtils.isEmpty(combName) || combName.length() > 100) {
                    Toast.makeText(mContext, R.string.toast_input_assets_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(combNum) || combNum.length() > 50) {
                    Toast.makeText(mContext, R.string.toast_input_assets_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The type text is filled only by the picker or by updateView, so an empty text
                // means no type has been chosen.
                if (TextUtils.isEmpty(combTypeName)) {
                    Toast.makeText(mContext, R.string.toast_select_assets_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Brand, model and volume are optional but are limited to 50 characters each; a
                // 51-character brand stops the save with the brand toast.
                if (!TextUtils.isEmpty(brand) && brand.length() > 50) {
                    Toast.makeText(mContext, R.string.toast_input_brand, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(model) && model.length() > 50) {
                    Toast.makeText(mContext, R.string.toast_input_model, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(volume) && volume.length() > 50) {
                    Toast.makeText(mContext, R.string.toast_input_volume, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The map is cleared first so that keys from an earlier, failed save attempt, such
                // as "id" or "img", do not carry over.
                paramsObjectMap.clear();
                paramsObjectMap.put("combName", combName);
                paramsObjectMap.put("combNum", combNum);
                paramsObjectMap.put("combTypeName", combTypeName);
                // combType is sent next to its display name; it comes from the type picker or the
                // loaded asset.
                paramsObjectMap.put("combType", combType);
                paramsObjectMap.put("brand", brand);
                paramsObjectMap.put("model", model);
                paramsObjectMap.put("volume", volume);
                paramsObjectMap.put("customInfo", customInfo);
                // "img" is included only when a picture has been uploaded or loaded; in add mode a
                // missing picture means the key is absent.
                if(!TextUtils.isEmpty(imgUrl)) {
                    paramsObjectMap.put("img", imgUrl);
                }
                // With the -1 sentinel, or any value of zero or less, no organizationId key is
                // sent.
                if (organizationId > 0) {
                    paramsObjectMap.put("organizationId", organizationId);
                }
                // A null assetsBean means the screen was opened without an "assets" extra, so a
                // new asset is created; otherwise the existing record is updated.
                if (assetsBean == null) {
                    addAssets();
                } else {
                    // The update request names the record by its id from assetsBean.
                    paramsObjectMap.put("id", assetsBean.getId());
                    // In edit mode an empty "img" is sent when there is no picture, so the update
                    // always carries an img key, even after the picture was removed.
                    if (TextUtils.isEmpty(imgUrl)) {
                        paramsObjectMap.put("img", "");
                    }
                    updateAssets();
                }
                break;
            case R.id.tv_type:
                // The labels are filled by queryAssetsTypeDict; until its response arrives, or if
                // it returned no types, a no-data toast is shown instead of the picker.
                if (assetsTypeList.size() > 0) {
                    PickerUtils.onSinglePicker(AssetsAddActivity.this, tv_type, assetsTypeList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String value) {
                            // The position indexes assetsTypeBeanList, which has the same order as
                            // the label list, so the label and type code always come from the same
                            // entry.
                            AssetsTypeResponse.DataBean dataBean = assetsTypeBeanList.get(position);
                            tv_type.setText(dataBean.getLabel());
                            combType = dataBean.getDataValue();
                        }
                    });
                } else {
                    Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Order matters: views are bound first, then initView and initImagePicker, and only after them
     * updateView, which uses the adapter and the image loader they create.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed view references, which are copied into
        // the fields used by the rest of the class.
        ActivityAssetsAddBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_add);
        nav_bar = binding.navBar;
        btn_upload = binding.btnUpload;
        rl_pic = binding.rlPic;
        iv_pic = binding.ivPic;
        iv_pic_delete = binding.ivPicDelete;
        et_name = binding.etName;
        et_number = binding.etNumber;
        tv_type = binding.tvType;
        iv_organization_clear = binding.ivOrganizationClear;
        iv_organization = binding.ivOrganization;
        et_brand = binding.etBrand;
        et_model = binding.etModel;
        et_volume = binding.etVolume;
        tv_organization = binding.tvOrganization;
        rv_info = binding.rvInfo;
        tv_add = binding.tvAdd;
        btn_save = binding.btnSave;
        initView();
        initImagePicker();
        // The type list loads asynchronously, so the type picker may briefly have no data right
        // after the screen opens.
        queryAssetsTypeDict();
        Intent intent = getIntent();
        // The "assets" extra holds a serialized list item; its presence turns the screen into edit
        // mode.
        if (intent.getExtras() != null && intent.getExtras().containsKey("assets")) {
            assetsBean = (AssetsListResponse.DataBeanX.ListBean) intent.getSerializableExtra("assets");
            updateView();
        }
    }

    /**
     * Loads the asset-type dictionary by sending dataType "ASSETS_TYPE" through the inherited
     * paramsMap, and on success rebuilds the two parallel type lists.
     */
    public void queryAssetsTypeDict(){
        paramsMap.clear();
        paramsMap.put("dataType", "ASSETS_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AssetsTypeResponse assetsTypeResponse = JsonUtils.fromJson(result, AssetsTypeResponse.class);
                    // Both lists are cleared together, even when the response has no data, so
                    // labels and beans always stay the same length and order.
                    assetsTypeBeanList.clear();
                    assetsTypeList.clear();
                    // A null or empty data list leaves both lists empty, which makes the type
                    // field show the no-data toast.
                    if (assetsTypeResponse.getData()!=null
                            && !(assetsTypeResponse.getData().size() <= 0)) {
                        assetsTypeBeanList.addAll(assetsTypeResponse.getData());
                        for(AssetsTypeResponse.DataBean cfi : assetsTypeBeanList) {
                            assetsTypeList.add(cfi.getLabel());
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Shows a key/value dialog; when given an entry it pre-fills the fields and edits that object
     * in place, and when given null it appends a new entry after confirm.
     */
    public void setCustomInfoDialog(final CustomInfo customInfo) {
        // The dialog's custom layout is inflated without a parent because MaterialDialog attaches
        // it itself.
        View view = getLayoutInflater().inflate(R.layout.layout_custom_info_dialog, null);
        final ContainsEmojiEditText et_key = (ContainsEmojiEditText) view.findViewById(R.id.et_key);
        final ContainsEmojiEditText et_value = (ContainsEmojiEditText) view.findViewById(R.id.et_value);
        if (customInfo != null) {
            et_key.setText(customInfo.getKey());
            et_value.setText(customInfo.getValue());
        }
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(mContext);
        dialog.customView(view, false)
                .positiveText(R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                       String keyStr = et_key.getText().toString().trim();
                        // Because autoDismiss is off, returning here keeps the dialog open, so the
                        // user can correct an empty key or value without retyping the other field.
                        if (TextUtils.isEmpty(keyStr)) {
                            Toast.makeText(mContext, R.string.toast_input_custom_name, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String valueStr = et_value.getText().toString().trim();
                        if (TextUtils.isEmpty(valueStr)) {
                            Toast.makeText(mContext, R.string.toast_input_custom_value, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The dialog is closed by hand only after both inputs pass, since
                        // automatic dismissal is turned off below.
                        dialog.dismiss();
                        // Editing changes the existing object that the list already holds, so only
                        // a redraw is needed and no list change.
                        if (customInfo != null) {
                            customInfo.setKey(keyStr);
                            customInfo.setValue(valueStr);
                        } else {
                            // A new entry is added to the end of customInfoList, which the adapter
                            // shows and save serializes.
                            CustomInfo customInfo = new CustomInfo();
                            customInfo.setKey(keyStr);
                            customInfo.setValue(valueStr);
                            customInfoList.add(customInfo);
                        }
                        customInfoAdapter.notifyDataSetChanged();

                        // Once the list holds eight or more entries the add link is disabled; this
                        // check runs only after the dialog is confirmed.
                        if (customInfoList.size() >= 8) {
                            tv_add.setEnabled(false);
                        } else {
                            tv_add.setEnabled(true);
                        }
                    }
                })
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .cancelable(false)
                .show();
    }

    /**
     * Sends the edit request with paramsObjectMap as filled by save, including "id" and an "img"
     * value, and closes the screen on success in the same way as addAssets.
     */
    public void updateAssets(){
        APIAction.updateAssets(mContext,mOkHttpHelper,paramsObjectMap,new BaseCallback<String>() {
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
                // As in addAssets, the server message is shown whatever the result code.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // Code 0 returns RESULT_OK and finishes; other codes keep the form open with its
                // inputs as they were.
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
