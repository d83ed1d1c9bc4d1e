/*
 * Turns the bitmask parameters passed in the intent extra "paramList" into a list of active fault
 * labels and shows them. For each parameter, paramDefault is parsed as a decimal int and padded to
 * 32 binary digits, then reversed so that character i is bit i. Bit i is paired with the i-th
 * entry of the comma-separated bitLabel. Every set bit with a non-empty label becomes a
 * ParamBitBean in dataList, which backs the ListView adapter. When no bit is set, a full progress
 * ring is shown instead of a list.
 */
package com.torritro.f.ch.coolrobot.nfc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityNfcFaultDiagnosisBinding;
import com.torritro.f.ch.network.newModel.DeviceTypeParamListResponse;
import com.torritro.f.ch.network.newModel.ParamBitBean;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseNFCActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.databinding.DataBindingUtil;

public class NfcFaultDiagnosisActivity extends BaseNFCActivity {
    private List<ParamBitBean> dataList = new ArrayList<>();
    private List<DeviceTypeParamListResponse.DataDTO> paramList = new ArrayList<>();
    private CommonAdapter<ParamBitBean> commonAdapter;
    NavigationBar mNav;
    QMUIProgressBar circleProgressBar;
    ListView lvData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcFaultDiagnosisBinding binding = (ActivityNfcFaultDiagnosisBinding) DataBindingUtil.setContentView(this, R.layout.activity_nfc_fault_diagnosis);
        mNav = binding.navBar;
        circleProgressBar = binding.circleProgressBar;
        lvData = binding.lvData;
        //获取数据
        paramList = (List<DeviceTypeParamListResponse.DataDTO>) getIntent().getSerializableExtra("paramList");
        // Worked example: paramDefault "5" gives "101", padded to 29 zeros followed by "101", then
        // reversed to "101" followed by zeros. So with bitLabel "A,B,C" only A (bit 0) and C (bit
        // 2) are added.
        for(DeviceTypeParamListResponse.DataDTO bean : paramList){
            String value=bean.getParamDefault();
            AppLogger.e(LOG_TAG,"value:"+value);
            String binaryStr = Integer.toBinaryString(Integer.parseInt(value));
            AppLogger.e(LOG_TAG,"binaryStr:"+binaryStr);
            //不足32位补0
            String binaryStr16 = String.format(Locale.ENGLISH,"%32s",binaryStr).replace(' ','0');
            AppLogger.e(LOG_TAG,"binaryStr16:"+binaryStr16);
            //按位倒排
            binaryStr16 = new StringBuffer(binaryStr16).reverse().toString();
            AppLogger.e(LOG_TAG,"binaryStr16:"+binaryStr16);
            // Labels are matched to bits by position, and only as many bits are checked as there
            // are labels. An empty label, such as the middle one in "A,,C", skips that bit even
            // when it is set.
            String[] split = bean.getBitLabel().split(",");
            for (int i = 0; i < split.length; i++) {
                String s = binaryStr16.substring(i, i + 1);
                String label = split[i];
                if(!TextUtils.isEmpty(label) && s.equals("1")){
                    ParamBitBean paramBitBean=new ParamBitBean();
                    paramBitBean.setValue(s);
                    paramBitBean.setName(label);
                    dataList.add(paramBitBean);
                }
            }
        }

        mNav.setTitleString(getString(R.string.fault_diagnosis));
        // The ring shows the R.string.运行良好 text only at progress 100 and shows no text at any
        // other value.
        circleProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                return value == 100 ? getString(R.string.运行良好) : "";
            }
        });
        // The ring and the list depend on the same result: no set labelled bit means the ring is
        // shown at 100, and any fault hides the ring.
        if(dataList.size()==0){
            circleProgressBar.setVisibility(View.VISIBLE);
            circleProgressBar.setProgress(100);
        }else{
            circleProgressBar.setVisibility(View.GONE);
        }
        commonAdapter =new CommonAdapter<ParamBitBean>(mContext, R.layout.item_nfc_fault_diagnosis, dataList) {
            @Override
            public void convert(ViewHolder viewHolder, ParamBitBean param) {
                viewHolder.setText(R.id.tv_name, param.getName());
            }
        };
        lvData.setAdapter(commonAdapter);
    }
}
