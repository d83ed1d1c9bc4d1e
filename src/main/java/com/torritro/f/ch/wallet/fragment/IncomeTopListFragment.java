/*
 * Shows an income leaderboard for one ranking type, together with the current user's own rank and
 * amount. onCreateView inflates the layout only once and keeps it in view. As a result, showView
 * and selectIncomeTop run only on the first creation, and later view requests reuse the existing
 * list and its data. selectIncomeTop sends the type as topType. On success it refills arrays in
 * place, notifies the adapter, toggles the empty-state text and writes the user's rank and amount
 * lines. Type 1 changes the column title and labels the amount as monthly; any other type uses the
 * layout's default title and the total-income label.
 */
package com.torritro.f.ch.wallet.fragment;

import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.IncomeTopResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class IncomeTopListFragment extends BaseFragment {

    private ListView lv_data;
    private TextView tv_no_data;
    private TextView tv_sortNo;
    private TextView tv_amount;
    private TextView tv_amount_title;

    /**
     * Read from the arguments in onCreate and sent to the server as topType.
     */
    private int type;

    /**
     * Cached root view. Once it is set, onCreateView returns it without inflating or fetching
     * again.
     */
    private View view;

    /**
     * Backing list for mListAdapter; the success callback clears and refills this same instance.
     */
    private List<IncomeTopResponse.DataDTO.TopListDTO> arrays=new ArrayList<>();
    private CommonAdapter<IncomeTopResponse.DataDTO.TopListDTO> mListAdapter;

    public static IncomeTopListFragment getInstance(int type) {
        IncomeTopListFragment incomeTopListFragment = new IncomeTopListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        incomeTopListFragment.setArguments(bundle);
        return incomeTopListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view==null) {
            view = inflater.inflate(R.layout.fragment_income_top_list, null);
            showView();
            selectIncomeTop();
        }
        return view;
    }

    private void showView() {
        tv_amount_title=view.findViewById(R.id.tv_amount_title);
        // Only type 1 changes this title; other types keep the text from the layout.
        if (type == 1) {
            tv_amount_title.setText("近30天收益");
        }
        tv_no_data = view.findViewById(R.id.tv_no_data);
        tv_sortNo=view.findViewById(R.id.tv_sortNo);
        tv_amount=view.findViewById(R.id.tv_amount);
        lv_data = view.findViewById(R.id.lv_data);
        mListAdapter = new CommonAdapter<IncomeTopResponse.DataDTO.TopListDTO>(mContext, R.layout.item_income_top, arrays) {
            @Override
            public void convert(ViewHolder holder, IncomeTopResponse.DataDTO.TopListDTO data) {
                // The first three positions show a medal image instead of a number: position 0
                // uses ic_sort_1, 1 uses ic_sort_2 and 2 uses ic_sort_3. Later rows show the
                // position plus one, so position 4 shows "5". Both views are set every time
                // because list rows are reused.
                if(holder.getPosition()<3){
                    holder.setVisibility(R.id.tv_sortNo, View.GONE);
                    holder.setVisibility(R.id.iv_sortNo, View.VISIBLE);
                    if(holder.getPosition()==0){
                        holder.setImageResource(R.id.iv_sortNo,R.mipmap.ic_sort_1);
                    }else  if(holder.getPosition()==1){
                        holder.setImageResource(R.id.iv_sortNo,R.mipmap.ic_sort_2);
                    }
                    if(holder.getPosition()==2){
                        holder.setImageResource(R.id.iv_sortNo,R.mipmap.ic_sort_3);
                    }

                }else{
                    holder.setVisibility(R.id.tv_sortNo, View.VISIBLE);
                    holder.setVisibility(R.id.iv_sortNo, View.GONE);
                    holder.setText(R.id.tv_sortNo, String.valueOf( holder.getPosition()+1));

                }

                holder.setText(R.id.tv_name, data.getContractorName());
                // The amount is appended as received with a currency suffix; no scaling is applied
                // here.
                holder.setText(R.id.tv_amount, data.getAmount()+"元");
            }
        };
        lv_data.setAdapter(mListAdapter);
    }
    private void selectIncomeTop() {
        // paramsMap comes from the base class, so it is cleared first to drop any entries left
        // from an earlier request.
        paramsMap.clear();
        paramsMap.put("topType",String.valueOf(type));

        APIAction.selectIncomeTop(mContext, mOkHttpHelper,paramsMap, new BaseCallback<String>() {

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
                AppLogger.i(TAG, "result->" + result);
                // A nonzero code shows the server message in a toast and leaves the list
                // unchanged.
                BaseResponse baseResponse= JsonUtils.fromJson(result,BaseResponse.class);
                if (baseResponse.getCode()!= 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    IncomeTopResponse topResponse= JsonUtils.fromJson(result,IncomeTopResponse.class);
                    IncomeTopResponse.DataDTO dataDTO=topResponse.getData();
                    List<IncomeTopResponse.DataDTO.TopListDTO> topListDTOS = dataDTO.getTopList();
                    arrays.clear();
                    if(topListDTOS!=null) {

                        arrays.addAll(topListDTOS);
                    }
                    mListAdapter .notifyDataSetChanged();
                    // The empty-state text is shown exactly when the refilled list has no entries,
                    // including when the server sent a null list.
                    if(!arrays.isEmpty()) {
                        tv_no_data.setVisibility(View.GONE);
                    }else {
                        tv_no_data.setVisibility(View.VISIBLE);

                    }

                    // A positive own amount shows the user's rank and amount lines. An amount of
                    // zero or less shows the "not ranked" and "no income" texts instead.
                    if(dataDTO.getAmount()>0) {
                        RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append("您的排名 ")
                                .append(String.valueOf(dataDTO.getSortNo()))
                                .setForegroundColor(mContext.getResources().getColor(R.color.colorAccent))
                                .append(" ")
                                .into(tv_sortNo);
                        // Type 1 labels the amount as this month's income; every other type labels
                        // it as total income.
                        if (type == 1) {

                            RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append("当月收益 ")
                                    .append(String.valueOf(dataDTO.getAmount()))
                                    .setForegroundColor(mContext.getResources().getColor(R.color.green))
                                    .append(" 元")
                                    .into(tv_amount);
                        }else{
                            RxTextToolUtil.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append("总收益 ")
                                    .append(String.valueOf(dataDTO.getAmount()))
                                    .setForegroundColor(mContext.getResources().getColor(R.color.green))
                                    .append(" 元")
                                    .into(tv_amount);
                        }

                    }else{
                        tv_sortNo.setText("未上榜");
                        tv_amount.setText("暂无收益");

                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 sends the user back to log in. Other errors and network failures are
                // only logged and leave the current list as it is.
                if (response.code() == 401)
                    relogin();
            }

        });
    }
}
