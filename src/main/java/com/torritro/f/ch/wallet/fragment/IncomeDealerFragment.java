/*
 * Shows a dealer's device and income statistics, fetched from the server each time the fragment
 * resumes or the user pulls to refresh. onCreateView binds the views, and initView wires the
 * optional title bar, the refresh listener and an outer adapter over dataList. The success
 * callback of selectDealerStatistics stores the parsed DataDTO in dataBean and calls updateView.
 * updateView fills the header text views and refills dataList in place. Each outer area row builds
 * its own inner adapter for its sub-areas. Every callback path except onRequestBefore stops the
 * refresh spinner if it is showing.
 */
package com.torritro.f.ch.wallet.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.FragmentIncomeDealerBinding;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DealerIncomeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class IncomeDealerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rl_title;
    ImageView iv_menu; //标题栏左按钮
    ImageView iv_customer_service; //标题栏右按钮

    TextView tv_salesMan; //业务员
    SwipeRefreshLayout srl_detail; //下拉刷新view
    TextView tv_device_count_all; //设备总数
    TextView tv_device_count_add; //新增设备数
    TextView tv_count_online; //在线设备数
    TextView tv_count_offline; //离线设备数
    TextView tv_count_service_in; //在服务期内数
    TextView tv_count_service_out; //服务期外数
    TextView tv_income_today; //今日收益
    TextView tv_income_sum; //累计收益

    RecyclerView rcv_data;

    private CommonRecycleAdapter<DealerIncomeResponse.DataDTO.AreaDeviceListDTO> commonRecycleAdapter;

    /**
     * Read from the arguments in onCreate. A value of 1 shows the title bar with its menu and
     * customer-service buttons; any other value hides the whole bar.
     */
    private int fromType;
    /**
     * Backing list for commonRecycleAdapter. updateView clears and refills this same instance,
     * because the adapter was built over this reference and would not see a replacement list.
     */
    private List<DealerIncomeResponse.DataDTO.AreaDeviceListDTO>  dataList=new ArrayList<>();
    /**
     * Latest statistics payload, set by setDataBean in the success callback and read by
     * updateView. It stays null until the first successful response.
     */
    private DealerIncomeResponse.DataDTO dataBean;

    /**
     * fromType travels in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static IncomeDealerFragment getInstance(int fromType) {
        IncomeDealerFragment incomeFragment = new IncomeDealerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        incomeFragment.setArguments(bundle);
        return incomeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment has to be created through
        // getInstance or be given arguments some other way.
        fromType = getArguments().getInt("fromType");
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from container are not applied;
        // the binding then supplies every view field used later.
        View inflate = inflater.inflate(R.layout.fragment_income_dealer, null);
        FragmentIncomeDealerBinding incomeDealerBinding = FragmentIncomeDealerBinding.bind(inflate);
        rl_title = incomeDealerBinding.rlTitle;
        iv_menu = incomeDealerBinding.ivMenu;
        // The binding's ivAdd view serves as the customer-service button, and initView replaces
        // its image.
        iv_customer_service = incomeDealerBinding.ivAdd;
        srl_detail = incomeDealerBinding.srlDetail;
        tv_device_count_all = incomeDealerBinding.tvDeviceCountAll;
        tv_device_count_add = incomeDealerBinding.tvDeviceCountAdd;
        tv_count_online = incomeDealerBinding.tvCountOnline;
        tv_count_offline = incomeDealerBinding.tvCountOffline;
        tv_count_service_in = incomeDealerBinding.tvCountServiceIn;
        tv_count_service_out = incomeDealerBinding.tvCountServiceOut;
        tv_income_today = incomeDealerBinding.tvIncomeToday;
        tv_income_sum = incomeDealerBinding.tvIncomeSum;

        rcv_data = incomeDealerBinding.rcvData;
        tv_salesMan = incomeDealerBinding.tvSalesMan;

        // Must run after all the field assignments above, since initView dereferences them.
        initView(inflate);

        return inflate;
    }

    private void initView(View v) {
        if(fromType==1) {
            rl_title.setVisibility(View.VISIBLE);
            iv_menu.setVisibility(View.VISIBLE);
            iv_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Searches from the window's root view rather than this fragment's view, so it
                    // can find a DrawerLayout hosted by the activity; it does nothing when none
                    // exists.
                    DrawerLayout drawerLayout = v.getRootView().findViewById(R.id.drawer_layout);
                    if (drawerLayout != null) {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                }
            });

            iv_customer_service.setImageResource(R.mipmap.ic_customer_service);
            iv_customer_service.setVisibility(View.VISIBLE);
            iv_customer_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the customer-service URL through an ACTION_VIEW intent only when
                    // RechargeServiceActivity reports the required messaging app as installed and
                    // supported; otherwise a long toast asks the user to install its client.
                    if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri contentUrl = Uri.parse("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");
                        intent.setData(contentUrl);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                    }
                }
            });

        }else{
            rl_title.setVisibility(View.GONE);
        }

        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        // Pull-to-refresh calls this fragment's onRefresh, which sends the statistics request
        // again.
        srl_detail.setOnRefreshListener(this);

        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        commonRecycleAdapter = new CommonRecycleAdapter<DealerIncomeResponse.DataDTO.AreaDeviceListDTO>(
                mContext, R.layout.item_income_dealer, dataList) {

            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolderRecycle holder, DealerIncomeResponse.DataDTO.AreaDeviceListDTO data) {
                holder.setText(R.id.tv_area, data.getAreaName());
                if (data.getExpiredDeviceNum() == null) {
                    holder.setText(R.id.tv_out, "--");
                } else {
                    holder.setText(R.id.tv_out, data.getExpiredDeviceNum().toString());
                }
                if (data.getTotalIncomeAmount() == null) {
                    holder.setText(R.id.tv_income, "--");
                } else {
                    // The amount is divided by 100 and shown with two decimals, rounding half up.
                    // For example, 250 gives 2.5 and then "2.50", and 12345 gives "123.45".
                    double amount = data.getTotalIncomeAmount();
                    holder.setText(R.id.tv_income, BigDecimal.valueOf(amount / 100).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
                if (data.getUnExpiredDeviceNum() == null) {
                    holder.setText(R.id.tv_in, "--");
                } else {
                    holder.setText(R.id.tv_in, data.getUnExpiredDeviceNum().toString());
                }

                //处理area 二级嵌套
                RecyclerView rcv_data = (RecyclerView) holder.getView(R.id.rcv_data);
                // A new inner list and adapter are built every time a row binds, so a recycled row
                // view never keeps the previous area's sub-areas. A null sub-list gives an empty
                // inner list.
                List<DealerIncomeResponse.DataDTO.AreaDeviceListDTO.AreaListDTO> areaList=new ArrayList<>();
                if(data.getAreaList()!=null) {
                    areaList.addAll(data.getAreaList());
                }
                CommonRecycleAdapter<DealerIncomeResponse.DataDTO.AreaDeviceListDTO.AreaListDTO> commonRecycleAdapter = new CommonRecycleAdapter<DealerIncomeResponse.DataDTO.AreaDeviceListDTO.AreaListDTO>(
                        mContext, R.layout.item_income_dealer_2, areaList) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void convert(ViewHolderRecycle holder, DealerIncomeResponse.DataDTO.AreaDeviceListDTO.AreaListDTO data) {
                        holder.setText(R.id.tv_area, data.getAreaName());
                        if (data.getExpiredDeviceNum() == null) {
                            holder.setText(R.id.tv_out, "--");
                        } else {
                            holder.setText(R.id.tv_out, data.getExpiredDeviceNum().toString());
                        }
                        if (data.getTotalIncomeAmount() == null) {
                            holder.setText(R.id.tv_income, "--");
                        } else {
                            double amount = data.getTotalIncomeAmount();
                            holder.setText(R.id.tv_income, BigDecimal.valueOf(amount / 100).setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                        }
                        if (data.getUnExpiredDeviceNum() == null) {
                            holder.setText(R.id.tv_in, "--");
                        } else {
                            holder.setText(R.id.tv_in, data.getUnExpiredDeviceNum().toString());
                        }

                    }
                };
                // This local adapter belongs only to this row's nested RecyclerView; it hides the
                // outer commonRecycleAdapter field only inside convert.
                rcv_data.setAdapter(commonRecycleAdapter);
            }
        };
        rcv_data.setAdapter(commonRecycleAdapter);
    }

    //数据统计-经销商数据
    private void selectDealerStatistics() {
        // The body is parsed twice: first as BaseResponse to check the code, then as
        // DealerIncomeResponse for the payload.
        APIAction.selectDealerStatistics(mContext, mOkHttpHelper, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (srl_detail.isRefreshing())
                    srl_detail.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                // The spinner is stopped before parsing, so it also ends when the server reports
                // an error code.
                if (srl_detail.isRefreshing())
                    srl_detail.setRefreshing(false);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // Any nonzero code is treated as an error and its message goes to a short toast.
                // The views then keep the values from the previous successful load.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DealerIncomeResponse incomeResponse = JsonUtils.fromJson(result, DealerIncomeResponse.class);
                    // Stored first because updateView reads dataBean rather than the parsed
                    // object.
                    setDataBean(IncomeDealerFragment.this, incomeResponse.getData());
                    refreshView(IncomeDealerFragment.this);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing())
                    srl_detail.setRefreshing(false);
                // An HTTP 401 sends the user back to log in through relogin; any other error
                // status only stops the spinner.
                if (response.code() == 401)
                    relogin();
            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen always reloads the statistics.
        selectDealerStatistics();
    }

    private static void refreshView(IncomeDealerFragment dealerDataFragment) {
        dealerDataFragment.updateView();
    }

    /**
     * Requires dataBean to be set, so it is only reached from the success path. Each null count
     * falls back to "--". The new-device count gets a "+" prefix and a unit suffix, so 3 shows
     * "+3台".
     */
    private void updateView() {

        if (dataBean.getDeviceCount() == null) {
            tv_device_count_all.setText("--");
        } else {
            tv_device_count_all.setText(dataBean.getDeviceCount().toString());
        }
        if (dataBean.getExpiredDeviceNum() == null) {
            tv_count_service_out.setText("--");
        } else {
            tv_count_service_out.setText(dataBean.getExpiredDeviceNum().toString());
        }
        if (dataBean.getNewDeviceCount() == null) {
            tv_device_count_add.setText("--");
        } else {
            tv_device_count_add.setText("+" + dataBean.getNewDeviceCount() + "台");
        }
        if (dataBean.getOfflineDeviceNum() == null) {
            tv_count_offline.setText("--");
        } else {
            tv_count_offline.setText(dataBean.getOfflineDeviceNum().toString());
        }
        if (dataBean.getOnlineDeviceNum() == null) {
            tv_count_online.setText("--");
        } else {
            tv_count_online.setText(dataBean.getOnlineDeviceNum().toString());
        }
        if (dataBean.getSalesMan() == null) {
            tv_salesMan.setText("--");
        } else {
            tv_salesMan.setText("业务员：" + dataBean.getSalesMan());
        }
        if (dataBean.getTodayIncomeAmount() == null) {
            tv_income_today.setText("--");
        } else {
            // Same divide-by-100, two-decimal formatting as the area rows, so 1999 shows "19.99".
            double d = dataBean.getTodayIncomeAmount();
            tv_income_today.setText(BigDecimal.valueOf(d / 100).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        if (dataBean.getTotalIncomeAmount() == null) {
            tv_income_sum.setText("--");
        } else {
            double d = dataBean.getTotalIncomeAmount();
            tv_income_sum.setText(BigDecimal.valueOf(d / 100).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        if (dataBean.getUnExpiredDeviceNum() == null) {
            tv_count_service_in.setText("--");
        } else {
            tv_count_service_in.setText(dataBean.getUnExpiredDeviceNum().toString());
        }
        // Refilling the shared list and then calling notifyDataSetChanged rebinds every area row.
        // A null area list leaves the list empty.
        dataList.clear();
        if(dataBean.getAreaDeviceList()!=null) {
            dataList.addAll(dataBean.getAreaDeviceList());
        }
        commonRecycleAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        selectDealerStatistics();
    }

    private static void setDataBean(IncomeDealerFragment incomeDealerFragment, DealerIncomeResponse.DataDTO data) {
        incomeDealerFragment.dataBean = data;
    }
}
