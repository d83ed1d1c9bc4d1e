/*
 * Lists the devices picked in the selection tab and lets the user remove one device or all of
 * them. Its selectDeviceList is filled by copies pushed in by AssetsSelectDeviceFragment. Every
 * removal here updates the count on the activity's second tab and pushes a copy back to the
 * fragment at index 0 of the activity's fragments, which then unticks the removed devices.
 */
package com.torritro.f.ch.assets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.assets.activity.AssetsSelectDeviceListActivity;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.FragmentAssetsDeviceSelectedBinding;
import com.torritro.f.ch.network.newModel.SelectAssetsDeviceListResponse;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AssetsSelectedDeviceFragment extends BaseFragment {

    /**
     * Kept so that the layout is inflated and bound only once per fragment instance.
     */
    private View view;

    AppCompatTextView nullTip;
    ListView mListView;
    LinearLayout ll_delete_all;

    public CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean> commonAdapter;
    /**
     * The adapter's backing list; it is only changed in place, so notifyDataSetChanged after each
     * change is enough to redraw.
     */
    public List<SelectAssetsDeviceListResponse.DataBean.ListBean> selectDeviceList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_assets_device_selected, null);
            FragmentAssetsDeviceSelectedBinding binding = FragmentAssetsDeviceSelectedBinding.bind(view);
            nullTip = binding.nullTip;
            mListView = binding.lvDevice;
            ll_delete_all = binding.llDeleteAll;
            initView();
        }
        return view;
    }

    /**
     * The tab count uses this list's size, so it includes any copy pushed in before the view was
     * built.
     */
    private void initView() {
        ((XTabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(1).setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
        commonAdapter = new CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean>(mContext, R.layout.item_assets_selected_device, selectDeviceList) {
            @Override
            public void convert(final ViewHolder holder, final SelectAssetsDeviceListResponse.DataBean.ListBean listBean) {
                holder.setText(R.id.tv_name, listBean.getDeviceName());
                holder.setText(R.id.tv_guid, GuidUtil.getGuidToShow(listBean.getDeviceGuid()));
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listBean is the element this row was built from, so removal by reference
                        // finds it; afterwards the count, the list, the empty hint and the other
                        // fragment are all brought up to date.
                        selectDeviceList.remove(listBean);
                        ((XTabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(1).setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                        commonAdapter.notifyDataSetChanged();
                        showNull(selectDeviceList.size() == 0);
                        ((AssetsSelectDeviceFragment) ((AssetsSelectDeviceListActivity) getActivity()).getFragments().get(0)).setSelectDeviceList(selectDeviceList);
                    }
                });
            }
        };
        mListView.setAdapter(commonAdapter);
        showNull(selectDeviceList.size() == 0);
        // Delete-all empties the list, shows the empty hint and pushes the empty list back, which
        // unticks every loaded row in the other fragment.
        ll_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDeviceList.clear();
                ((XTabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(1).setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                commonAdapter.notifyDataSetChanged();
                showNull(true);
                ((AssetsSelectDeviceFragment) ((AssetsSelectDeviceListActivity) getActivity()).getFragments().get(0)).setSelectDeviceList(selectDeviceList);
            }
        });
    }

    public List<SelectAssetsDeviceListResponse.DataBean.ListBean> getSelectDeviceList() {
        return selectDeviceList;
    }

    /**
     * Called by the other fragment after each change, and copies the items rather than keeping the
     * given list. commonAdapter is assigned only in initView, so this fragment's view must already
     * exist when this is called.
     */
    public void setSelectDeviceList(List<SelectAssetsDeviceListResponse.DataBean.ListBean> selectDeviceList) {
        this.selectDeviceList.clear();
        this.selectDeviceList.addAll(selectDeviceList);
        commonAdapter.notifyDataSetChanged();
        showNull(selectDeviceList.size() == 0);
    }

    public void showNull(boolean flag) {
        if (flag)
            nullTip.setVisibility(View.VISIBLE);
        else
            nullTip.setVisibility(View.GONE);

    }

    public CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean> getCommonAdapter() {
        return commonAdapter;
    }

    public void setCommonAdapter(CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }
}
