/*
 * Shows controller history records as a table. onCreate reads a JSON list of BleControllerDataBean
 * from the preference key "dataDetails" and fills dataList. It then either shows the no-data text,
 * or builds a header row from the first record's probes and hands the records to
 * RecordDataAdapter. Everything happens once in onCreate, so the screen does not reload when the
 * preference changes later.
 */
package com.torritro.f.ch.bleController.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.adapter.RecordDataAdapter;
import com.torritro.f.ch.bleController.model.BleControllerDataBean;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制器下载的记录：BleControllerActivity(New) 把解析好的记录以 JSON 存在 dataDetails 里再打开本页，
 * 本页按时间一行、每个探头一列显示。
 */
public class BleControllerDataActivity extends BaseActivity {

    /**
     * Filled only in onCreate, and the adapter receives this same list.
     */
    private List<BleControllerDataBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_controller_data);
        NavigationBar mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.dialog_logger_title_read_data));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View ll_head = findViewById(R.id.ll_head);
        ListView mListView = findViewById(R.id.mListView);
        TextView txtNoData = findViewById(R.id.txtNoData);

        // An absent key yields the empty default, which skips parsing; malformed JSON makes Gson
        // throw, and onCreate fails.
        String json = PreferenceUtils.getPrefString(this, "dataDetails", "");
        if (!TextUtils.isEmpty(json)) {
            List<BleControllerDataBean> list = new Gson().fromJson(json, new TypeToken<List<BleControllerDataBean>>() {}.getType());
            if (list != null) {
                dataList.addAll(list);
            }
        }
        // Returning here leaves the list without an adapter and the header without probe columns.
        if (dataList.isEmpty()) {
            txtNoData.setVisibility(View.VISIBLE);
            return;
        }
        // 表头：时间列加每个探头的名称和单位，列数与记录的探头数一致
        TextView tv_time = ll_head.findViewById(R.id.tv_time);
        tv_time.setText(R.string.datapage_recording_time);
        LinearLayout titleLayout = ll_head.findViewById(R.id.titleLayout);
        // Columns come from the first record only, so every record is expected to list its probes
        // in the same order and number.
        List<BleControllerDataBean.BleControllerProbeBean> probes = dataList.get(0).getProbeBeanList();
        for (BleControllerDataBean.BleControllerProbeBean probe : probes) {
            View child = LayoutInflater.from(this).inflate(R.layout.datapage_item_title, null);
            TextView nameTextView = child.findViewById(R.id.itemTitleTv);
            nameTextView.setText(probe.getProbeName() + "(" + probe.getProbeUnit() + ")");
            titleLayout.addView(child);
        }
        // The column count is one time column plus one per probe, so three probes give 4.
        mListView.setAdapter(new RecordDataAdapter(this, dataList, probes.size() + 1, ll_head));
    }
}
