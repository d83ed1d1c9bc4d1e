/*
 * Lists the service items of one service level. Each row is marked as included in the level, or
 * carries a short value taken from the level's related item name. onCreateView inflates the view
 * once, creates the adapter over an empty serviceItemList, sets isPrepared and calls initData;
 * lazyLoad calls initData as well. initData fills the list only when the view is prepared, the
 * inherited isVisible flag is set and mHasLoadedOnce is false. Items are matched to the level's
 * relations by item code.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.FragmentDeviceServiceItemListBinding;
import com.torritro.f.ch.network.newModel.DeviceServiceItemListResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceLevelListResponse;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceServiceItemFragment extends LazyBaseFragment {

    ListView lv_service_item;
    private View  view;
    private DeviceServiceLevelListResponse.DataBean dataBean;
    private CommonAdapter<DeviceServiceItemListResponse.DataBean> itemAdapter;
    /**
     * Full item list from the arguments. serviceItemList holds the subset actually shown and is
     * the list the adapter renders.
     */
    private List<DeviceServiceItemListResponse.DataBean> oldItemList;
    private List<DeviceServiceItemListResponse.DataBean> serviceItemList;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    public DeviceServiceItemFragment() {
    }


    /**
     * Both values go into the Bundle as Serializable so onCreate can read them back.
     */
    public static DeviceServiceItemFragment getInstance(DeviceServiceLevelListResponse.DataBean dataBean, List<DeviceServiceItemListResponse.DataBean> serviceItemList) {
        DeviceServiceItemFragment fragment = new DeviceServiceItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        bundle.putSerializable("serviceItemList", (Serializable) serviceItemList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oldItemList = (List<DeviceServiceItemListResponse.DataBean>) getArguments().getSerializable("serviceItemList");
        dataBean = (DeviceServiceLevelListResponse.DataBean) getArguments().getSerializable("dataBean");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in a field. initView2 must run before initData, because initData
        // clears and fills the list and adapter that initView2 creates.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_service_item_list, null);
            FragmentDeviceServiceItemListBinding binding = FragmentDeviceServiceItemListBinding.bind(view);
            lv_service_item = binding.lvServiceItem;
            initView2();
            isPrepared = true;
            initData();

        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag keeps lazyLoad from filling the list while no view exists.
        isPrepared = false; //view disappear
    }

    @Override
    public void lazyLoad() {
        initData();
    }


    @Override
    public View initView() {
        return null;
    }


    public void initData() {

        if (isPrepared && isVisible && !mHasLoadedOnce) {
            // Clearing first keeps a repeated run from duplicating rows.
            serviceItemList.clear();
            List<DeviceServiceLevelListResponse.DataBean.ItemLevelRelListBean> itemLevelRelList = dataBean.getItemLevelRelList();
            // Output order follows oldItemList. An item whose code matches no relation is left
            // out, and the break stops at the first matching relation, so each item is added at
            // most once.
            for(int i = 0; i < oldItemList.size(); i++){
                DeviceServiceItemListResponse.DataBean old = oldItemList.get(i);
                for(DeviceServiceLevelListResponse.DataBean.ItemLevelRelListBean relListBean :itemLevelRelList){

                    if(old.getItemCode().equals(relListBean.getItemCode())){

                        // A matching code with the same id sets the right flag. A matching code
                        // with a different id stores the text inside the parentheses of the
                        // relation's name. For example, a name of "Repair (48h)" stores "48h",
                        // which the row shows as " - 48h". A name without "(" stores an empty
                        // value.
                        if(old.getItemId() == relListBean.getItemId()){
                            // Flags and values are set directly on the beans held in oldItemList.
                            old.setRightFlag(true);
                        }else{
                            String itemName = relListBean.getItemName();
                            if(!TextUtils.isEmpty(itemName) && itemName.contains("(")){
                                String value = itemName.substring(itemName.indexOf("(") + 1, itemName.indexOf(")"));
                                old.setRightValue(value);
                            }else{
                                old.setRightValue("");
                            }

                        }
                        serviceItemList.add(old);
                        break;
                    }

                }

            }

            itemAdapter.notifyDataSetChanged();

        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    private void initView2() {
        serviceItemList = new ArrayList<>();
        // Row binding: the supplement and label views are hidden when their text is empty, and the
        // right value is shown after " - " or cleared.
        itemAdapter = new CommonAdapter<DeviceServiceItemListResponse.DataBean>(getContext(), R.layout.item_device_service_item_new, serviceItemList) {
            @Override
            public void convert(ViewHolder holder, DeviceServiceItemListResponse.DataBean bean) {
                holder.setText(R.id.tv_name, bean.getItemName());

                String itemSupplement = bean.getItemSupplement();
                if (TextUtils.isEmpty(itemSupplement)) {
                    holder.setVisibility(R.id.tv_supplement, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_supplement, View.VISIBLE);
                    holder.setText(R.id.tv_supplement, itemSupplement);
                }


                String itemLabel = bean.getItemLabel();
                if (TextUtils.isEmpty(itemLabel)) {
                    // The text is cleared as well as hidden so that a reused row view does not
                    // keep a label from an earlier item.
                    holder.setText(R.id.tv_label, "");
                    holder.setVisibility(R.id.tv_label, View.GONE);

                } else {
                    holder.setVisibility(R.id.tv_label, View.VISIBLE);
                    holder.setText(R.id.tv_label, itemLabel);
                }

                String rightValue = bean.getRightValue();
                if (TextUtils.isEmpty(rightValue)) {
                    holder.setText(R.id.tv_time, "");
                } else {
                    holder.setText(R.id.tv_time, " - " + rightValue);
                }

            }
        };
        // The adapter is attached once here. Later changes reach the list only through
        // itemAdapter.notifyDataSetChanged in initData.
        lv_service_item.setAdapter(itemAdapter);
    }
}
