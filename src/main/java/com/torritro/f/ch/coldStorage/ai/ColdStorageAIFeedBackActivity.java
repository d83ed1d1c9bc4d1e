/*
 * Collects a user's verdict on one fault prediction, named by a serialized listBean from the
 * intent. onCreate copies views from the binding, wires the listeners, then loads the fault-type
 * options from a dictionary query into a checkbox list. Choosing "right" hides the type section.
 * Otherwise at least one checked type and a non-empty suggestion are required. Submitting sends
 * result "1" or "2", the comma-joined type ids and the suggestion for listBean's id, and a code of
 * 0 returns RESULT_OK and finishes.
 */
package com.torritro.f.ch.coldStorage.ai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityColdStorageAiFeedBackBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.FaultPredictionTypeResponse;
import com.torritro.f.ch.network.newModel.PredictionFaultListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ColdStorageAIFeedBackActivity extends BaseActivity {
    /**
     * View fields are set from the binding in onCreate, and initView relies on them, so it must
     * run after that assignment.
     */
    NavigationBar nav_bar;
    RadioButton rb_right, rb_fail;
    RecyclerView rcv_type;
    LinearLayout ll_fault_type;
    TextView tv_required;
    ContainsEmojiEditText et_suggest;
    Button btn_ok;

    /**
     * Read from the intent in onCreate. Only its id is used, as the target of the submitted
     * feedback.
     */
    private PredictionFaultListResponse.DataDTO.ListDTO listBean;
    private CommonRecycleAdapter<FaultPredictionTypeResponse.DataDTO> commonAdapter;
    /**
     * Backing list shared with commonAdapter. Each item keeps its own checked flag, so selections
     * survive view recycling and are read back when submitting.
     */
    private List<FaultPredictionTypeResponse.DataDTO> faultPredictionTypeList = new ArrayList<>();

    private void initView() {
        nav_bar.setTitleString("诊断结果反馈");
        commonAdapter = new CommonRecycleAdapter<FaultPredictionTypeResponse.DataDTO>(mContext, R.layout.item_ai_fault_feed_back_type, faultPredictionTypeList) {
            @Override
            public void convert(ViewHolderRecycle holder, FaultPredictionTypeResponse.DataDTO o) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_type);
                checkBox.setText(o.getLabel());
                // The old listener is removed before setChecked. Otherwise rebinding a recycled
                // view would fire the previous item's listener and overwrite that item's flag.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(o.isChecked());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        o.setChecked(b);
                    }
                });
            }
        };
        rcv_type.setAdapter(commonAdapter);

        // Checking "right" hides the fault types and the required marker, and unchecking shows
        // them. The first state before any change comes from the layout.
        rb_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_fault_type.setVisibility(View.GONE);
                    tv_required.setVisibility(View.GONE);
                } else {
                    ll_fault_type.setVisibility(View.VISIBLE);
                    tv_required.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String suggest = et_suggest.getText().toString();
                String confirmResult;
                // Stays null on the "right" path and is sent as null in the request map.
                String faultIds = null;
                if (rb_right.isChecked()) {
                    confirmResult = "1";
                } else {
                    // Joins the ids of checked items with a trailing comma, which is cut
                    // afterwards. For example, ids 3 and 7 give "3,7," and then "3,7".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < faultPredictionTypeList.size(); i++) {
                        if (faultPredictionTypeList.get(i).isChecked()) {
                            sb.append(faultPredictionTypeList.get(i).getId()).append(",");
                        }
                    }
                    // An empty builder means no type is checked, so nothing is submitted.
                    if (sb.length() <= 0) {
                        Toast.makeText(mContext, "请选择故障类型！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    faultIds = sb.substring(0, sb.length() - 1);
                    // A suggestion is required only on the fail path. The check runs on the
                    // untrimmed text.
                    if (TextUtils.isEmpty(suggest)) {
                        Toast.makeText(mContext, "请输入其他建议！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    confirmResult = "2";
                }
                // On the "right" path the suggestion is sent as typed and may be empty.
                updatePredictionResult(confirmResult, suggest, faultIds);

            }
        });


    }

    private com.torritro.f.ch.databinding.ActivityColdStorageAiFeedBackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cold_storage_ai_feed_back);
        this.nav_bar = binding.navBar;
        this.rb_right = binding.rbRight;
        this.rb_fail = binding.rbFail;
        this.rcv_type = binding.rcvType;
        this.ll_fault_type = binding.llFaultType;
        this.tv_required = binding.tvRequired;
        this.et_suggest = binding.etSuggest;
        this.btn_ok = binding.btnOk;


        // Must be set before any submission, because updatePredictionResult reads listBean's id.
        this.listBean = (PredictionFaultListResponse.DataDTO.ListDTO) getIntent().getSerializableExtra("listBean");


        initView();

        // Called after initView because its success handler notifies commonAdapter, which initView
        // creates.
        queryDictByTypeFaultPrediction();
    }

    public void queryDictByTypeFaultPrediction() {
        paramsMap.clear();
        // The dataType value picks which dictionary the server returns as the fault-type options.
        paramsMap.put("dataType", "STORAGE_FAULT_PREDICTION_TYPE");

        APIAction.queryDictByTypeFaultPrediction(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                //请求数据返回刷新结束，隐藏加载状态
                removeLoad();

            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                //请求数据返回刷新结束，隐藏加载状态

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FaultPredictionTypeResponse faultPredictionTypeResponse = JsonUtils.fromJson(result, FaultPredictionTypeResponse.class);
                    List<FaultPredictionTypeResponse.DataDTO> data = faultPredictionTypeResponse.getData();
                    // The list is cleared first, so null or empty data leaves it empty and a
                    // repeated load does not duplicate entries.
                    faultPredictionTypeList.clear();
                    if (data != null && data.size() > 0) {
                        faultPredictionTypeList.addAll(data);
                    }
                    commonAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only a 401 triggers relogin. Other errors are only logged here.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the feedback fields in the shared string map, cleared first, and passes the prediction
     * id as a separate argument.
     */
    public void updatePredictionResult(final String confirmResult, final String confirmSuggestion, final String confirmFaultType) {
        paramsMap.clear();
        paramsMap.put("confirmResult", confirmResult);
        paramsMap.put("confirmSuggestion", confirmSuggestion);
        paramsMap.put("confirmFaultType", confirmFaultType);

        APIAction.updatePredictionResult(mContext, mOkHttpHelper, String.valueOf(listBean.getId()), paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                //请求数据返回刷新结束，隐藏加载状态
                removeLoad();

            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                //请求数据返回刷新结束，隐藏加载状态

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for both outcomes.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                } else {
                    // RESULT_OK tells the calling screen the feedback was saved before this one
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
