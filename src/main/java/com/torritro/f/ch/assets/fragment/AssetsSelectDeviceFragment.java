/*
 * Shows a paged, searchable list of devices that the user can tick for binding to an asset, with
 * ticks capped so that the picks plus the count given to getInstance stop at five. onCreateView
 * builds the list once and starts the first query. onQuery fetches one page through APIAction and
 * appends it, and load-more calls it again with the next page number. Ticks are kept in
 * selectDeviceList. After every change the fragment updates the count on the host activity's
 * second tab and pushes a copy of the list into the AssetsSelectedDeviceFragment at index 1 of the
 * activity's fragments, which calls setSelectDeviceList back here when devices are removed there.
 */
package com.torritro.f.ch.assets.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.assets.activity.AssetsSelectDeviceListActivity;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.FragmentAssetsDeviceSelectBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.SelectAssetsDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AssetsSelectDeviceFragment extends BaseFragment {

    /**
     * The view is kept across onCreateView calls, so the layout is bound and the first query is
     * run only once per fragment instance; later calls return the same view.
     */
    private View view;

    AppCompatTextView nullTip;
    XListView mListView;
    CheckBox cb_check_all;

    /**
     * The next page number to request, sent as the "start" parameter; it is reset to 1 on refresh
     * and advanced only after a page that the server does not mark as last.
     */
    public int page = 1;
    /**
     * Read from the arguments in onCreate and added to the size of selectDeviceList in every
     * five-device check, so with 3 here only 2 more devices can be ticked.
     */
    private int selectedCount;

    private int pageSize = 10;

    /**
     * Rows loaded so far across all pages and the list the adapter displays, so it is changed in
     * place and followed by notifyDataSetChanged.
     */
    public List<SelectAssetsDeviceListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    public CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean> commonAdapter;

    /**
     * Ticked rows. Entries are matched to rows by device id rather than by reference, because a
     * refresh parses new row objects while this list keeps the earlier ones.
     */
    public List<SelectAssetsDeviceListResponse.DataBean.ListBean> selectDeviceList = new ArrayList<>();
    /**
     * Only load-more does anything here: pull-to-refresh is disabled in initView, and load-more is
     * enabled only after a page that is not the last.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            AssetsSelectDeviceFragment.this.onQuery(false);
        }
    };

    /**
     * Puts the count into the arguments bundle, where onCreate reads it; without arguments,
     * getArguments returns null in onCreate.
     */
    public static AssetsSelectDeviceFragment getInstance(int selectedCount) {
        AssetsSelectDeviceFragment assetsSelectDeviceFragment = new AssetsSelectDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedCount", selectedCount);
        assetsSelectDeviceFragment.setArguments(bundle);
        return assetsSelectDeviceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedCount = getArguments().getInt("selectedCount");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_assets_device_select, null);
            FragmentAssetsDeviceSelectBinding binding = FragmentAssetsDeviceSelectBinding.bind(view);
            nullTip = binding.nullTip;
            mListView = binding.lvDevice;
            cb_check_all = binding.cbCheckAll;
            initView();
            // The first query is a refresh, so it starts at page 1 and may show the loading
            // indicator.
            onQuery(true);
        }
        return view;

    }

    private void initView() {
        ((XTabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(1).setText(String.format(getString(R.string.select_count), selectDeviceList.size()));

        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        // convert binds each row and attaches new click listeners every time the row is shown, so
        // each listener refers to the listBean currently shown in that row.
        commonAdapter = new CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean>(mContext, R.layout.item_assets_select_device, arrays) {
            @Override
            public void convert(final ViewHolder holder, final SelectAssetsDeviceListResponse.DataBean.ListBean listBean) {
                holder.setText(R.id.tv_name, listBean.getDeviceName());
                holder.setText(R.id.tv_guid, GuidUtil.getGuidToShow(listBean.getDeviceGuid()));
                // Rows with a combId cannot be picked, so both the checkbox and the row area are
                // disabled; the else branch sets them back, so each row's state depends only on
                // its own combId.
                if (listBean.getCombId() != null) {
                    holder.getView(R.id.cb_check).setEnabled(false);
                    holder.getView(R.id.ll_detail).setEnabled(false);
                } else {
                    holder.getView(R.id.cb_check).setEnabled(true);
                    holder.getView(R.id.ll_detail).setEnabled(true);
                }
                // The checkbox mirrors listBean's select flag, which is the state that the
                // listeners below toggle.
                holder.setChecked(R.id.cb_check, listBean.isSelect());
                holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // at most five devices per asset; deselecting is always allowed
                        if (!listBean.isSelect() && selectDeviceList.size() + selectedCount >= 5) {
                            // A checkbox click has already flipped the box before onClick runs, so
                            // it is set back here when the limit refuses the tick, e.g.
                            // selectedCount 2 with 3 already picked gives 5.
                            holder.setChecked(R.id.cb_check, false);
                            Toast.makeText(mContext, "一个资产最多可绑定五台设备，请确认后重试", Toast.LENGTH_SHORT).show();
                        } else {
                            listBean.setSelect(!listBean.isSelect());
                            holder.setChecked(R.id.cb_check, listBean.isSelect());
                            // After the flip, an unticked row leaves selectDeviceList and a ticked
                            // row joins it; then the tab count and the other fragment's copy are
                            // refreshed.
                            if (!listBean.isSelect()) {
                                // Removes the first entry with the same device id, since after a
                                // refresh the row object differs from the one stored when it was
                                // ticked.
                                for (int i = 0; i < selectDeviceList.size(); i++) {
                                    SelectAssetsDeviceListResponse.DataBean.ListBean selectedBean = selectDeviceList.get(i);
                                    if (selectedBean.getDeviceId() == listBean.getDeviceId()) {
                                        selectDeviceList.remove(selectedBean);
                                        break;
                                    }
                                }
                            } else {
                                selectDeviceList.add(listBean);
                            }
                            ((XTabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(1).setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                            ((AssetsSelectedDeviceFragment) ((AssetsSelectDeviceListActivity) getActivity()).getFragments().get(1)).setSelectDeviceList(selectDeviceList);

                        }
                    }
                });
                // Tapping the row area runs the same logic as the checkbox, so either one toggles
                // the selection under the same limit.
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!listBean.isSelect() && selectDeviceList.size() + selectedCount >= 5) {
                            holder.setChecked(R.id.cb_check, false);
                            Toast.makeText(mContext, "一个资产最多可绑定五台设备，请确认后重试", Toast.LENGTH_SHORT).show();
                        } else {
                            listBean.setSelect(!listBean.isSelect());
                            holder.setChecked(R.id.cb_check, listBean.isSelect());
                            if (!listBean.isSelect()) {
                                for (int i = 0; i < selectDeviceList.size(); i++) {
                                    SelectAssetsDeviceListResponse.DataBean.ListBean selectedBean = selectDeviceList.get(i);
                                    if (selectedBean.getDeviceId() == listBean.getDeviceId()) {
                                        selectDeviceList.remove(selectedBean);
                                        break;
                                    }
                                }
                            } else {
                                selectDeviceList.add(listBean);
                            }
                            ((XTabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(1).setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                            ((AssetsSelectedDeviceFragment) ((AssetsSelectDeviceListActivity) getActivity()).getFragments().get(1)).setSelectDeviceList(selectDeviceList);

                        }
                    }
                });
            }
        };
        mListView.setAdapter(commonAdapter);
        // Check-all ticks as many loaded rows as the limit allows, then syncs the tab count and
        // the other fragment as a single tick does.
        cb_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows loaded there is nothing to tick, so the click's tick on the box is
                // undone.
                if (arrays.size() == 0) {
                    cb_check_all.setChecked(false);
                    Toast.makeText(mContext, "一个资产最多可绑定五台设备，请确认后重试", Toast.LENGTH_SHORT).show();
                } else if (selectDeviceList.size() + selectedCount >= 5) {
                    // Already at the limit, e.g. selectedCount 1 with 4 picked, so the box is
                    // unticked again.
                    cb_check_all.setChecked(false);
                    Toast.makeText(mContext, "一个资产最多可绑定五台设备，请确认后重试", Toast.LENGTH_SHORT).show();
                } else {
                    cb_check_all.setChecked(true);
                    // Unselected rows are added in list order, and the loop stops as soon as the
                    // total reaches five. Example: with selectedCount 3, nothing picked and ten
                    // rows loaded, only the first two are selected. Rows already selected are
                    // skipped so they are not added twice, and rows with a combId are skipped
                    // because they cannot be picked. Only rows loaded so far are covered.
                    for (SelectAssetsDeviceListResponse.DataBean.ListBean listBean : arrays) {
                        if (!listBean.isSelect() && listBean.getCombId() == null) {
                            listBean.setSelect(true);
                            selectDeviceList.add(listBean);
                            if (selectDeviceList.size() + selectedCount >= 5) {
                                Toast.makeText(mContext, "一个资产最多可绑定五台设备，请确认后重试", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }
                    // Needed because the loop changes many rows' flags directly instead of going
                    // through each row's holder.
                    commonAdapter.notifyDataSetChanged();
                    ((XTabLayout) getActivity().findViewById(R.id.tabs)).getTabAt(1).setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                    ((AssetsSelectedDeviceFragment) ((AssetsSelectDeviceListActivity) getActivity()).getFragments().get(1)).setSelectDeviceList(selectDeviceList);

                }
            }
        });
    }

    /**
     * Fetches one page of devices filtered by the text in the activity's et_query box. With
     * refresh true it restarts at page 1 and replaces arrays on success; with false it requests
     * the current page and appends. Example: the first page of ten comes back not last, so page
     * becomes 2, and load-more sends start=2 and adds those rows after the first ten.
     */
    public void onQuery(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        final String query = ((ClearableEditText) getActivity().findViewById(R.id.et_query)).getText().toString();
        // paramsMap is not local to this call, so it is cleared first to drop keys such as
        // deviceNameOrGuid that are left over from an earlier search.
        paramsMap.clear();
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("start", String.valueOf(page));
        // Empty search text sends no filter key at all.
        if (!TextUtils.isEmpty(query)) {
            paramsMap.put("deviceNameOrGuid", query);
        }
        APIAction.selectDeviceBindingInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is shown only for a refresh with no search text, so
                // searches and load-more run without it.
                if (refresh) {
                    if (TextUtils.isEmpty(query))
                        addLoad();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                // Both stop calls run on every outcome, so whichever of refresh or load-more is
                // pending ends its indicator.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // A 401 status sends the user through relogin; any other error only ends the
                // loading state.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();

                // The body is parsed twice: first as the common envelope to check code, where a
                // non-zero code shows the server's message and leaves the list unchanged, then as
                // the typed page.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectAssetsDeviceListResponse selectAssetsDeviceListResponse = JsonUtils.fromJson(result, SelectAssetsDeviceListResponse.class);
                List<SelectAssetsDeviceListResponse.DataBean.ListBean> list = selectAssetsDeviceListResponse.getData().getList();
                if (list != null) {
                    if (refresh) {
                        arrays.clear();
                    }
                    // Rows in the new page whose device id is already in selectDeviceList are
                    // marked ticked before they are shown, so picks survive paging, searching and
                    // refresh.
                    for (SelectAssetsDeviceListResponse.DataBean.ListBean listBean : list) {
                        for (SelectAssetsDeviceListResponse.DataBean.ListBean selectedBean : selectDeviceList) {
                            if (selectedBean.getDeviceId() == listBean.getDeviceId()) {
                                listBean.setSelect(true);
                            }
                        }
                    }
                    arrays.addAll(list);
                    commonAdapter.notifyDataSetChanged();
                    showNull(arrays.size() == 0);
                    // The last page disables load-more and leaves page as it is; otherwise page is
                    // advanced so the next onLoadMore asks for the following page.
                    if (selectAssetsDeviceListResponse.getData().isIsLastPage()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        page++;
                    }
                } else {
                    // A null list clears the screen only on refresh; for load-more it changes
                    // nothing, so page and the load-more state stay as they were.
                    if (refresh) {
                        arrays.clear();
                        commonAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                        showNull(true);
                    }
                }
            }
        });
    }

    public List<SelectAssetsDeviceListResponse.DataBean.ListBean> getSelectDeviceList() {
        return selectDeviceList;
    }

    /**
     * Called by the other fragment after it removes devices. Copies the given items into this
     * list, resets every loaded row's flag, then re-marks the rows whose device id is in the copy,
     * so a removed device shows unticked here. The check-all box is cleared because the selection
     * may now be partial.
     */
    public void setSelectDeviceList(List<SelectAssetsDeviceListResponse.DataBean.ListBean> selectDeviceList) {
        this.selectDeviceList.clear();
        this.selectDeviceList.addAll(selectDeviceList);
        if (arrays.size() > 0) {
            for (SelectAssetsDeviceListResponse.DataBean.ListBean listBean : arrays) {
                listBean.setSelect(false);
                for (SelectAssetsDeviceListResponse.DataBean.ListBean selectedBean : selectDeviceList) {
                    if (listBean.getDeviceId() == selectedBean.getDeviceId()) {
                        listBean.setSelect(true);
                    }
                }
            }
            commonAdapter.notifyDataSetChanged();
        }
        cb_check_all.setChecked(false);
    }

    /**
     * Shows the empty-list hint when flag is true and hides it otherwise.
     */
    public void showNull(boolean flag) {
        if (flag)
            nullTip.setVisibility(View.VISIBLE);
        else
            nullTip.setVisibility(View.GONE);

    }

    public List<SelectAssetsDeviceListResponse.DataBean.ListBean> getArrays() {
        return arrays;
    }

    public void setArrays(List<SelectAssetsDeviceListResponse.DataBean.ListBean> arrays) {
        this.arrays = arrays;
    }

    public CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean> getCommonAdapter() {
        return commonAdapter;
    }

    public void setCommonAdapter(CommonAdapter<SelectAssetsDeviceListResponse.DataBean.ListBean> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }
}
