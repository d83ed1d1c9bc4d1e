/*
 * Runs a search screen whose query hint, scan icon and state filter tags depend on the
 * "selectPage" extra, and fills the query box with text from a scan result. onCreate copies the
 * bound views into fields and reads the extras before calling initView, because initView uses
 * both. stateList must be filled before the tag adapter is built from it. onActivityResult reads
 * the result extras, either parses '#'-separated text into a QrCodeBean or uses the text as is,
 * and writes the outcome into the query box.
 */
package com.torritro.f.ch.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.databinding.ActivitySearchBinding;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.databinding.DataBindingUtil;

public class SearchActivity extends BaseActivity {

    /**
     * Read from the "selectPage" extra. Value 0 shows the scan icon and nine state tags. Any other
     * value hides the icon and shows five tags, and only 1 and 2 also set a hint.
     */
    private int selectPage = 0;

    private int showType = 0;

    /**
     * onActivityResult only reads scan extras for results that carry this request code.
     */
    private static final int REQUEST_CODE_QRCODE = 1;

    ClearableEditText et_query;

    ImageView iv_scan;

    TextView tv_cancel;

    LinearLayout ll_state;

    /**
     * Backing data for the tag flow layout. Each entry pairs a label string with an int code, 0 to
     * 8 in the first mode and 0 to 4 otherwise.
     */
    private List<StateBean> stateList = new ArrayList<>();

    TagFlowLayout tfl_state;

    /**
     * Set from the last parsed scan. When parsing fails it becomes null, so it does not keep an
     * older good value.
     */
    private QrCodeBean mTempQrCodeBean;

    public int page = 1;

    private int rows = 20;

    XListView mListView;

    TextView nullTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding call inflates the layout and returns the binding that the field
        // assignments below read.
        ActivitySearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        et_query = binding.etQuery;
        iv_scan = binding.ivScan;
        tv_cancel = binding.tvCancel;
        ll_state = binding.llState;
        tfl_state = binding.tflState;
        mListView = binding.xlvData;
        nullTip = binding.nullTip;
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so a caller with no extras gets the
        // scan-enabled, nine-tag mode.
        selectPage = intent.getIntExtra("selectPage", 0);
        showType = intent.getIntExtra("showType", 0);
        initView();
    }

    private void initView() {
        if (selectPage == 0) {
            iv_scan.setVisibility(View.VISIBLE);
            et_query.setHint(R.string.hint_query_name_mode_id);
            stateList.add(new StateBean(getString(R.string.logger_device_nearby_tab), 0));
            stateList.add(new StateBean(getString(R.string.logger_normal), 1));
            stateList.add(new StateBean(getString(R.string.on_line), 2));
            stateList.add(new StateBean(getString(R.string.offline), 3));
            stateList.add(new StateBean(getString(R.string.device_alarm), 4));
            stateList.add(new StateBean(getString(R.string.device_state_stop_use), 5));
            stateList.add(new StateBean(getString(R.string.device_state_deprecated), 6));
            stateList.add(new StateBean(getString(R.string.expire), 7));
            stateList.add(new StateBean(getString(R.string.unable), 8));
        } else {
            iv_scan.setVisibility(View.GONE);
            // If selectPage is neither 0, 1 nor 2 (for example 3), no hint is set here, but the
            // five tags are still added.
            if (selectPage == 1) {
                et_query.setHint(R.string.hint_query_cold_storage_name);
            } else if (selectPage == 2) {
                et_query.setHint(R.string.hint_query_freezer_name);
            }
            // These five tags repeat the first five labels and codes of the nine-tag list.
            stateList.add(new StateBean(getString(R.string.logger_device_nearby_tab), 0));
            stateList.add(new StateBean(getString(R.string.logger_normal), 1));
            stateList.add(new StateBean(getString(R.string.on_line), 2));
            stateList.add(new StateBean(getString(R.string.offline), 3));
            stateList.add(new StateBean(getString(R.string.device_alarm), 4));
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_query.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the state tag row while the query box has focus and shows it again once
                // focus leaves.
                if (hasFocus) {
                    ll_state.setVisibility(View.GONE);
                } else {
                    ll_state.setVisibility(View.VISIBLE);
                }
            }
        });

        tfl_state.setAdapter(new TagAdapter<StateBean>(stateList) {
            @Override
            public boolean setSelected(int position, StateBean stateBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, StateBean stateBean) {
                // Inflating with attachToRoot false returns the item view unattached, so the flow
                // layout can add it itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_state, tfl_state, false);
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                tv_tag.setText(stateBean.getName());
                return view;
            }
        });
        tfl_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_state.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            // Results for any other request code are ignored even when they are RESULT_OK.
            if (requestCode == REQUEST_CODE_QRCODE) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    // Bundle.getString returns the empty default when the key maps to null, so a
                    // null value and an empty value both lead to the error toast.
                    String scanResult = bundle.getString("result", "");
                    AppLogger.i(TAG, "result ->" + scanResult);
                    if (TextUtils.isEmpty(scanResult)) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                    } else {
                        // Text containing '#' goes through QrCodeBean.generateQRCode, and on
                        // success only its guid goes into the query box. Text without '#' is
                        // copied in whole, so a scan of "ABC123" becomes the query "ABC123".
                        if (scanResult.contains("#")) {
                            mTempQrCodeBean = QrCodeBean.generateQRCode(scanResult);
                            if (mTempQrCodeBean == null) {
                                Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                // setText replaces any text the user had typed.
                                et_query.setText(mTempQrCodeBean.getGuid());
                            }
                        } else {
                            et_query.setText(scanResult);
                        }
                    }
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled scan is only logged. Other result codes are neither logged nor handled.
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

}
