/*
 * Lets the user pick one identity type from a server-supplied dictionary list and saves it to the
 * profile. onCreate binds the views, reads an optional "select" extra, builds a single-choice list
 * adapter and then calls queryDictByType, whose result fills identityBeanList and marks one row as
 * selected. A tap flips the selected flags across the whole list, and the rebind that follows
 * copies the selected row into selectBean. The save button sends selectBean through updateProfile.
 * The modify flag, set only when the extra is present, decides whether back is allowed and where
 * the screen goes after a successful save.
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
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class SelectIdentityActivity extends BaseActivity {
    NavigationBar mNav;

    RecyclerView rcv_data;
    Button btn_save;

    private CommonRecycleAdapter<DictListResponse.DataBean> commonAdapter;
    private List<DictListResponse.DataBean> identityBeanList = new ArrayList<>();
    /**
     * True only when the launching intent carries a "select" extra; in the first-time flow it
     * stays false, which blocks back navigation and sends a successful save on to the industry
     * screen.
     */
    private boolean modify;//是否修改数据
    /**
     * Holds the row to submit: first the bean passed in the extra, later whichever row convert
     * binds with its selected flag set.
     */
    private DictListResponse.DataBean selectBean;

    @Override
    public void onBackPressed() {
        // Without a prior selection the screen cannot be left with back, only by a successful
        // save, and the toast asks the user to choose an identity type.
        if (!modify) {
            Toast.makeText(mContext, "请选择身份类型！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectIdentityBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_identity);
        mNav = mBinding.navBar;
        rcv_data = mBinding.rcvData;
        btn_save = mBinding.btnSave;

        Intent intent = getIntent();
        // getExtras is checked for null because an intent started without any extras returns null
        // here.
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("select")) {
                modify = true;
                selectBean = (DictListResponse.DataBean) intent.getSerializableExtra("select");
            }
        }

        mNav.setTitleString("选择身份");
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the bar's back button through onBackPressed keeps the same block as the
                // system back key.
                onBackPressed();
            }
        });

        commonAdapter = new CommonRecycleAdapter<DictListResponse.DataBean>(mContext, R.layout.item_identity, identityBeanList) {
            @Override
            public void convert(final ViewHolderRecycle holder, DictListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_name, dataBean.getLabel());
                if (dataBean.isSelected()) {
                    // Binding, not the click, updates selectBean here, so after a tap the
                    // notifyDataSetChanged rebind copies the newly flagged row into it.
                    selectBean = dataBean;
                    holder.setVisibility(R.id.iv_selected, View.VISIBLE);
                    holder.setImageResource(R.id.iv_selected, R.mipmap.ic_select_green);
                } else {
                    holder.setVisibility(R.id.iv_selected, View.INVISIBLE);
                }

                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag except the tapped row's, so at most one row is
                        // flagged; getPosition is read at click time so a recycled holder maps to
                        // its current row.
                        for (int i = 0; i < identityBeanList.size(); i++) {
                            if (i == holder.getPosition()) {
                                identityBeanList.get(i).setSelected(true);
                            } else {
                                identityBeanList.get(i).setSelected(false);
                            }
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Spaces the rows using a transparent drawable and the value 20, so items are separated
        // without a visible line.
        SimpleDividerItemDecoration decoration = new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20);
        rcv_data.addItemDecoration(decoration);
        rcv_data.setAdapter(commonAdapter);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the first-time flow selectBean stays null until a flagged row has been bound,
                // so the toast says data is still loading; in modify mode it holds the passed-in
                // bean from the start.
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
     * 查询身份类型
     */
    public void queryDictByType() {
        // paramsMap is cleared first because the same map is also filled for the profile update
        // request.
        paramsMap.clear();
        paramsMap.put("dataType", "PRITEREN_IDENTITY");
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
                // The body is parsed as BaseResponse first only to check the status code; a
                // non-zero code shows the server message and leaves the list as it was.
                if(baseResponse.getCode()!=0){
                    Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }else{
                    DictListResponse response1 = JsonUtils.fromJson(strResult, DictListResponse.class);
                    identityBeanList.clear();
                    List<DictListResponse.DataBean> beans = response1.getData();
                    if (beans != null && beans.size() > 0) {
                        // With a passed-in bean, the first row with the same dataValue is flagged,
                        // e.g. values 1, 2, 3 and a selection of 2 flag the second row; if none
                        // matches, no row is flagged. Without a bean, the first row becomes the
                        // default.
                        if (selectBean != null) {
                            for (DictListResponse.DataBean bean : beans) {
                                if (bean.getDataValue() == selectBean.getDataValue()) {
                                    bean.setSelected(true);
                                    break;
                                }
                            }
                        } else {
                            beans.get(0).setSelected(true);
                        }

                        identityBeanList.addAll(beans);
                    }
                    // Called even when the returned data is empty, so the cleared list is redrawn.
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 response leads to relogin; any other error only removes the loading
                // indicator.
                if(response.code()==401){
                    relogin();
                }
            }
        });
    }

    /**
     * 提交身份信息
     */
    private void updateProfile(String identity) {
        // The chosen dataValue is sent in string form under "priterenIdentity".
        paramsMap.clear();
        paramsMap.put("priterenIdentity", identity);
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
                    // In the first-time flow a successful save continues to SelectIndustryActivity
                    // and closes this screen; when editing, it just returns to the caller.
                    if (!modify) {
                        IntentUtil.startActivityAndFinish(mContext, SelectIndustryActivity.class);
                    } else {
                        SelectIdentityActivity.this.finish();
                    }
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
