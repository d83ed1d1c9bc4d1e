/*
 * Shows the details of one asset record passed in as a serialized argument: fixed text fields, an
 * optional picture and a list of custom key-value entries. onCreate reads the record back from the
 * arguments. The first onCreateView inflates and binds the views, builds the list adapter in
 * initView and fills everything in updateView. updateView can be called again with another record,
 * but only after the views are bound and the adapter exists.
 */
package com.torritro.f.ch.assets.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.assets.CustomInfo;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.FragmentAssetsInfoBinding;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AssetsInfoFragment extends BaseFragment {

    private AssetsListResponse.DataBeanX.ListBean assetsBean;
    private View view;

    TextView tv_name;
    TextView tv_number;
    TextView tv_type;
    TextView tv_brand;
    TextView tv_model;
    TextView tv_volume;
    TextView tv_organization;
    TextView tv_desc;
    ImageView iv_pic;
    RecyclerView rv_info;
    TextView tv_null;

    private List<CustomInfo> customInfoList = new ArrayList<>();
    private CommonRecycleAdapter<CustomInfo> customInfoAdapter;

    /**
     * The record travels as a Serializable in the arguments, so it outlives the fragment being
     * recreated by the system.
     */
    public static AssetsInfoFragment getInstance(AssetsListResponse.DataBeanX.ListBean assetsBean){
        AssetsInfoFragment fragment = new AssetsInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("assets", assetsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so binding and the first fill happen only on the first call.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_assets_info, null);
            FragmentAssetsInfoBinding viewBinding = FragmentAssetsInfoBinding.bind(view);
            tv_name = viewBinding.tvName;
            tv_number = viewBinding.tvNumber;
            tv_type = viewBinding.tvType;
            tv_brand = viewBinding.tvBrand;
            tv_model = viewBinding.tvModel;
            tv_volume = viewBinding.tvVolume;
            tv_organization = viewBinding.tvOrganization;
            tv_desc = viewBinding.tvDesc;
            iv_pic = viewBinding.ivPic;
            rv_info = viewBinding.rvInfo;
            tv_null = viewBinding.tvNull;
            initView();
            updateView(assetsBean);
        }
        return view;
    }

    private void initView(){
        // Each row reads as key and value joined by a colon, e.g. key "Color" and value "Red" give
        // "Color:Red"; a null key or value shows as "null".
        customInfoAdapter = new CommonRecycleAdapter<CustomInfo>(mContext, R.layout.item_custom_info_2, customInfoList) {
            @Override
            public void convert(ViewHolderRecycle holderRecycle, CustomInfo customInfo) {
                String content = customInfo.getKey() + ":" + customInfo.getValue();
                holderRecycle.setText(R.id.tv_content, content);
            }
        };
        rv_info.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rv_info.setAdapter(customInfoAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, and a null record would make updateView fail on its
        // first getter.
        assetsBean = (AssetsListResponse.DataBeanX.ListBean) getArguments().getSerializable("assets");
    }

    public void updateView(AssetsListResponse.DataBeanX.ListBean assetsBean){
        String img = assetsBean.getImg();
        // The picture URL is the host base plus the record's relative path; a null or empty path
        // hides the image. Glide shows the default image while loading and on error, and keeps
        // both the source and resized images in its disk cache.
        if (!TextUtils.isEmpty(img)){
            String url = AppEnvironment.baseHostNew() + img;
            Glide.with(getActivity()).load(url).error(R.drawable.ic_default_image).placeholder(R.drawable.ic_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_pic);
            iv_pic.setVisibility(View.VISIBLE);
        }else {
            iv_pic.setVisibility(View.GONE);
        }
        tv_name.setText(assetsBean.getCombName());
        tv_number.setText(assetsBean.getCombNum());
        tv_type.setText(assetsBean.getCombTypeName());
        tv_brand.setText(assetsBean.getBrand());
        tv_model.setText(assetsBean.getModel());
        tv_volume.setText(assetsBean.getVolume());
        tv_organization.setText(assetsBean.getOrganizationName());
        tv_desc.setText(assetsBean.getDesc());
        // Clearing first makes a new record's entries replace the old ones instead of adding to
        // them.
        customInfoList.clear();
        String customInfo = assetsBean.getCustomInfo();
        if (!TextUtils.isEmpty(customInfo)){
            // The TypeToken keeps the element type so Gson builds CustomInfo objects; the text
            // must be a JSON array, and malformed text makes Gson throw.
            Type getType = new TypeToken<List<CustomInfo>>() {}.getType();
            List<CustomInfo> infoList = new Gson().fromJson(customInfo, getType);
            if (infoList != null && infoList.size() > 0) {
                customInfoList.addAll(infoList);
            }
        }
        // The adapter is told after the list changes, and the visibility switch below depends on
        // the same list.
        customInfoAdapter.notifyDataSetChanged();
        // An empty list shows the placeholder text in place of the list.
        if (customInfoList.size() < 1){
            tv_null.setVisibility(View.VISIBLE);
            rv_info.setVisibility(View.GONE);
        }else {
            tv_null.setVisibility(View.GONE);
            rv_info.setVisibility(View.VISIBLE);
        }
    }
}
