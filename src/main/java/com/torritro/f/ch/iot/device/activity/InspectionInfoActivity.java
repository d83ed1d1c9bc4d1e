/*
 * Shows one inspection record read-only. The record arrives as a serializable extra, and its
 * fields fill the text views. Its image paths are prefixed with the host from AppEnvironment,
 * wrapped in ImageItem objects and handed to a two-column grid adapter, and tapping a picture
 * opens a preview at that index. A text watcher on the status view shows the result row only when
 * the status text is not "正常".
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityInspectionInfoBinding;
import com.torritro.f.ch.network.newModel.MaintainListResponse;
import com.torritro.f.ch.unit.device.adapter.ImagePickerAdapter;
import com.torritro.f.ch.unit.device.imageloader.GlideImageLoader;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

public class InspectionInfoActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    private String deviceName;
    /**
     * Holds the ImageItem built from each image path; the adapter is given this same list.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private ImagePickerAdapter adapter;
    private MaintainListResponse.DataBean.ListBean dataBean;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private List<String> imgUrlList = new ArrayList<>();
    NavigationBar nav_bar;
    TextView tv_deviceName;
    TextView tv_deviceGuid;
    TextView tv_deviceType;
    TextView tv_time;//检查时间
    TextView tv_checkUserName;//检查人
    TextView tv_status;//设备状态
    LinearLayout ll_result;
    TextView tv_result;
    TextView tv_remark;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInspectionInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_info);
        nav_bar = binding.navBar;
        tv_deviceName = binding.tvDeviceName;
        tv_deviceGuid = binding.tvDeviceGuid;
        tv_deviceType = binding.tvDeviceType;
        tv_time = binding.tvTime;
        tv_checkUserName = binding.tvCheckUserName;
        tv_status = binding.tvStatus;
        ll_result = binding.llResult;
        tv_result = binding.tvResult;
        tv_remark = binding.tvRemark;
        recyclerView = binding.recyclerView;
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("deviceName");
        // The record extra must be present, because it is dereferenced on the next line without a
        // null check.
        dataBean = (MaintainListResponse.DataBean.ListBean) intent.getSerializableExtra("dataBean");
        if (dataBean.getImgList() != null) {
            imgUrlList.addAll(dataBean.getImgList());
        }
        // The adapter has to exist before setImages below, and it takes imgUrlList's size, so the
        // paths are copied first.
        initAdapter();
        initImagePicker();
        if (imgUrlList != null && imgUrlList.size() > 0) {
            for (String url : imgUrlList) {
                ImageItem imageItem = new ImageItem();
                // Example: a stored path "a.jpg" becomes the host string from baseHostNew with
                // "a.jpg" appended directly, with no separator added.
                imageItem.uri = Uri.parse(AppEnvironment.baseHostNew() + url);
                selImageList.add(imageItem);
            }
            adapter.setImages(selImageList);
        }
        initView();
    }

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("详情");
        // The watcher is attached before updateView sets the status text, so that first setText
        // already sets the result row's visibility.
        tv_status.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("正常")) {
                    ll_result.setVisibility(View.GONE);
                } else {
                    ll_result.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_deviceName.setText(deviceName);
        tv_deviceGuid.setText(GuidUtil.getGuidToShow(dataBean.getDeviceGuid()));
        tv_deviceType.setText(dataBean.getDeviceTypeName());
        updateView();
    }

    private void updateView() {
        String s = dataBean.getUserName();
        if (TextUtils.isEmpty(s)) {
            s = "--";
        }
        tv_checkUserName.setText(s);
        // Status 0 shows "正常", and the watcher then hides the result row; any other value shows
        // "异常" and makes the row visible.
        if (dataBean.getStatus() == 0) {
            tv_status.setText("正常");
        } else {
            tv_status.setText("异常");
        }
        tv_result.setText(dataBean.getReason());
        tv_remark.setText(dataBean.getRemark());
        tv_time.setText(dataBean.getReportTime());
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);         //显示拍照按钮
        imagePicker.setCrop(false);            //允许裁剪
        // The selection limit equals the number of stored images.
        imagePicker.setSelectLimit(imgUrlList.size());     //选中数量限制
        imagePicker.setFocusWidth(1000);                  //设置裁剪框的宽度
        imagePicker.setFocusHeight(1000);                 //设置裁剪框的高度
    }

    private void initAdapter() {
        // The third argument is the stored image count, the same value the picker uses as its
        // selection limit.
        adapter = new ImagePickerAdapter(this, selImageList, imgUrlList.size());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Opens the library's preview screen on the full image list, starting at the tapped
        // position, with request code 101.
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        intentPreview.putExtra("extra_modify_items", false);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }
}
