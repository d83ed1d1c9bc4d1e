/*
 * Lets the user pick one industry from a server-supplied dictionary list and saves it to the
 * profile, reusing the identity screen's layouts. onCreate binds the views, reads an optional
 * "select" extra, builds a single-choice adapter over industryBeanList and calls queryDictByType
 * to fill it. Unlike the identity screen, selectBean is updated directly by row taps and by the
 * default choice made when the list loads. The save button sends selectBean through updateProfile.
 * A successful save always reports RESULT_OK and closes the screen; the modify flag only decides
 * whether back navigation is allowed.
 */
package com.torritro.f.ch.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivitySelectIdentityBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class SelectIndustryActivity extends BaseActivity {
    NavigationBar mNav;

    RecyclerView rcv_data;
    Button btn_save;

    private CommonRecycleAdapter<DictListResponse.DataBean> commonAdapter;
    private List<DictListResponse.DataBean> industryBeanList = new ArrayList<>();

    /**
     * Set only when the intent carries a "select" extra; otherwise back navigation stays blocked
     * until a save finishes.
     */
    private boolean modify;//是否修改数据

    /**
     * The row to submit: the bean from the extra, then the tapped row, or the first loaded row
     * when nothing was passed in.
     */
    private DictListResponse.DataBean selectBean;

    @Override
    public void onBackPressed() {
        // In the first-time flow leaving is blocked and the toast asks the user to choose an
        // industry; only a successful save closes the screen.
        if (!modify) {
            Toast.makeText(mContext, "请选择行业！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The identity screen's binding class and layout are reused, so the nav bar, list and save
        // button come from the same ids.
        ActivitySelectIdentityBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_identity);
        mNav = mBinding.navBar;
        rcv_data = mBinding.rcvData;
        btn_save = mBinding.btnSave;

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("select")) {
                modify = true;
                selectBean = (DictListResponse.DataBean) intent.getSerializableExtra("select");
            }
        }

        mNav.setTitleString("选择行业");
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending the bar's back button through onBackPressed applies the same block as
                // the system back key.
                onBackPressed();
            }
        });

        commonAdapter = new CommonRecycleAdapter<DictListResponse.DataBean>(mContext, R.layout.item_identity, industryBeanList) {
            @Override
            public void convert(final ViewHolderRecycle holder, DictListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_name, dataBean.getLabel());
                // Only the flag drives the check mark here; unlike the identity screen, convert
                // leaves selectBean alone.
                if (dataBean.isSelected()) {
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    holder.setImageResource(R.id.iv_selected, R.mipmap.ic_select_green);
                } else {
                    holder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                }

                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One pass clears every other row and records the tapped row in
                        // selectBean, keeping at most one flagged row; getPosition is read at
                        // click time so a recycled holder matches its current row.
                        for (int i = 0; i < industryBeanList.size(); i++) {
                            if (i == holder.getPosition()) {
                                industryBeanList.get(i).setSelected(true);
                                selectBean = industryBeanList.get(i);
                            } else {
                                industryBeanList.get(i).setSelected(false);
                            }
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        SimpleDividerItemDecoration decoration = new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20);
        rcv_data.addItemDecoration(decoration);
        rcv_data.setAdapter(commonAdapter);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectBean is null only before the first successful load when no bean was passed
                // in, hence the loading toast.
                if (selectBean != null) {
                    updateProfile(String.valueOf(selectBean.getDataValue()));
                } else {
                    Toast.makeText(mContext, "正在加载数据，请稍后...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        queryDictByType();
    }

    /**
     * 查询行业类型
     */
    public void queryDictByType() {
        // The shared parameter map is cleared so keys from an earlier update request are not sent
        // with this query.
        paramsMap.clear();
        paramsMap.put("dataType", "PRITEREN_INDUSTRY");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String strResult) {
                AppLogger.i(TAG, "onSuccess,result->" + strResult);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(strResult, BaseResponse.class);
                // A non-zero status code shows the server message and keeps the current list
                // unchanged.
                if(baseResponse.getCode()!=0){
                    Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }else{
                    DictListResponse response1 = JsonUtils.fromJson(strResult, DictListResponse.class);
                    industryBeanList.clear();
                    List<DictListResponse.DataBean> beans = response1.getData();
                    if (beans != null && beans.size() > 0) {
                        // A passed-in bean flags the first row with the same dataValue; e.g.
                        // values 10, 20, 30 and a selection of 20 flag the second row, while no
                        // match leaves all rows unflagged but selectBean still set. With no bean,
                        // the first row becomes both flagged and selectBean, so save works
                        // straight away.
                        if (selectBean != null) {
                            for (DictListResponse.DataBean bean : beans) {
                                if (bean.getDataValue() == selectBean.getDataValue()) {
                                    bean.setSelected(true);
                                    break;
                                }
                            }
                        } else {
                            beans.get(0).setSelected(true);
                            selectBean = beans.get(0);
                        }
                        industryBeanList.addAll(beans);
                    }
                    // Runs even for an empty result so the cleared list is redrawn.
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only a 401 leads to relogin; any other error just removes the loading indicator.
                if(response.code()==401){
                    relogin();
                }
            }
        });
    }

    /**
     * 提交行业信息
     */
    private void updateProfile(String identity) {
        // The chosen dataValue is sent in string form under "priterenIndustry".
        paramsMap.clear();
        paramsMap.put("priterenIndustry", identity);
        APIAction.updateProfile(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String strResult) {
                AppLogger.i(TAG, "result->" + strResult);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(strResult, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // RESULT_OK is set before finish so a caller that started this screen for a
                    // result learns the profile changed, in both the first-time and edit flows.
                    setResult(RESULT_OK);
                    SelectIndustryActivity.this.finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if(response.code()==401){
                    relogin();
                }
            }
        });
    }

}
