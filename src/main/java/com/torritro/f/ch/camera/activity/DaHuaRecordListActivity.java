/*
 * Lists one channel's recordings for the current day and opens playback for the one tapped. The
 * channel comes in the intent. queryRecords asks PlaybackController for the day's entries 1 to 100
 * and waits on a main-thread handler. On a reply, showRecords copies the controller's channels
 * collection into records and rebuilds the rows. A tap writes that record's id and times into the
 * channel's stream info, then starts DaHuaMediaPlayActivity with the channel and the type.
 */
package com.torritro.f.ch.camera.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.camera.model.ChannelLocalInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.torritro.f.ch.util.IntentUtil;
import unnamed.PlaybackController;
import unnamed.RecordInfo;
import unnamed.StreamSource;

/**
 * 大华设备录像列表：查询当天的设备录像，点选一条进入回放
 */
public class DaHuaRecordListActivity extends FragmentActivity {
    private ChannelLocalInfo channelInfo;
    private int type;
    private ListView listRecords;
    private View noVideoView;
    private View queryLoad;
    private final List<RecordInfo> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_video_dahua_record_list);
        NavigationBar nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("回放");
        listRecords = findViewById(R.id.list_records);
        noVideoView = findViewById(R.id.list_records_novideo);
        queryLoad = findViewById(R.id.query_load);

        channelInfo = (ChannelLocalInfo) getIntent().getSerializableExtra("channelInfo");
        // With no extra, the type falls back to DaHuaMediaPlayActivity.IS_VIDEO_REMOTE_RECORD.
        type = getIntent().getIntExtra("TYPE", DaHuaMediaPlayActivity.IS_VIDEO_REMOTE_RECORD);

        listRecords.setOnItemClickListener((parent, view, position, id) -> {
            // 选中的录像写入通道信息后进入回放
            RecordInfo record = records.get(position);
            // Rows exist only after a query that needed channelInfo and its stream info, so both
            // are non-null here. position matches records because the rows are built from it in
            // the same order.
            ChannelLocalInfo.StreamInfoDTO streamInfo = channelInfo.getStreamInfo();
            // The stream info is changed in place on the shared channel object, so the last tapped
            // record stays written into channelInfo.
            streamInfo.setRecordId(record.getRecordId());
            streamInfo.setStartTime(record.getStartTime());
            streamInfo.setEndTime(record.getEndTime());
            Map<String, Object> map = new HashMap<>();
            map.put("channelInfo", channelInfo);
            map.put("type", type);
            IntentUtil.startActivity(this, DaHuaMediaPlayActivity.class, map);
        });
        queryRecords();
    }

    /**
     * 查询当天 00:00:00 至 23:59:59 的第 1-100 条录像
     */
    private void queryRecords() {
        ChannelLocalInfo.StreamInfoDTO streamInfo = channelInfo == null ? null : channelInfo.getStreamInfo();
        // Missing channel or stream info shows the empty view without querying.
        if (streamInfo == null) {
            showRecords(false);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String day = format.format(Calendar.getInstance().getTime());
        // A null channel id is sent as 0.
        StreamSource stream = new StreamSource(streamInfo.getStreamId(), channelInfo.getDeviceId(),
                streamInfo.getChannelId() == null ? 0 : streamInfo.getChannelId(), null);
        queryLoad.setVisibility(View.VISIBLE);
        PlaybackController.getInstance().queryRecordList(stream, day + " 00:00:00", day + " 23:59:59", 1, 100,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        // A reply that arrives after the screen starts closing is ignored.
                        if (isFinishing()) {
                            return;
                        }
                        queryLoad.setVisibility(View.GONE);
                        // what 0 is success; any other value shows a failure toast and an empty
                        // list.
                        if (msg.what == 0) {
                            showRecords(true);
                        } else {
                            Toast.makeText(DaHuaRecordListActivity.this, "查询录像失败", Toast.LENGTH_SHORT).show();
                            showRecords(false);
                        }
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void showRecords(boolean success) {
        records.clear();
        if (success) {
            // The copy is made while holding the collection's own lock, so code that also locks it
            // cannot change it mid-copy.
            synchronized (PlaybackController.getInstance().channels) {
                records.addAll((List<RecordInfo>) PlaybackController.getInstance().channels);
            }
        }
        List<String> items = new ArrayList<>();
        for (RecordInfo record : records) {
            items.add(record.getStartTime() + " - " + record.getEndTime());
        }
        listRecords.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        // The empty view shows both on failure and on a successful query with no records.
        noVideoView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
