package com.torritro.f.ch.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.camera.activity.DaHuaMediaPlayActivity;
import com.torritro.f.ch.camera.activity.DaHuaRecordListActivity;
import com.torritro.f.ch.camera.activity.EZVideoRealPlayActivity;
import com.torritro.f.ch.camera.activity.HikVisionVideoRealPlayActivity;
import com.torritro.f.ch.camera.activity.VideoDeviceListActivity;
import com.torritro.f.ch.camera.model.ChannelLocalInfo;
import com.videogo.openapi.EZOpenSDK;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Job 54: live view of a Hikvision cloud device and of an EZVIZ device opens from the device list
 * with the device the user added, and only the stream itself fails (the Hikvision camera still
 * turns on the PTZ pad); a Dahua device opens its player and its record list, whose play and query
 * fail; a Hikvision device without a channel is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    private BackendServer server;
    private VideoDeviceListActivity list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "二号冷库", "deviceNumber", "E12345678",
                "platformType", 2, "onlineFlag", 1, "state", 1, "deviceTypeId", 1), null);
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "三号冷库", "deviceNumber", "HK0003",
                "platformType", 1, "onlineFlag", 1, "state", 1, "deviceTypeId", 1), null);
        list = Robolectric.buildActivity(VideoDeviceListActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Taps the live-view entry of the listed device of that name. */
    private void watch(String name) {
        tap(name, R.id.tv_monitor);
    }

    /** Taps that entry (live view or playback) of the listed device of that name. */
    private void tap(String name, int entry) {
        RecyclerView devices = list.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> devices.getAdapter().getItemCount() == 4);
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = devices.getAdapter().createViewHolder(devices, devices.getAdapter().getItemViewType(i));
            devices.getAdapter().bindViewHolder(row, i);
            if (TestSupport.visibleTexts(row.itemView).contains(name)) {
                row.itemView.findViewById(entry).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The player the list opened, with its video surface shown. */
    private Activity play(Class<? extends Activity> player) {
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(player.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(player, intent).setup().get();
        showSurfaces(screen.getWindow().getDecorView());
        return screen;
    }

    private static void showSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void liveViewOpensForEachPlatformAndOnlyTheStreamFails() {
        watch("一号冷库门口");
        Activity hik = play(HikVisionVideoRealPlayActivity.class);
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return "errorCode：400031, device not reachable".equals(ShadowToast.getTextOfLatestToast());
        });
        // the camera turns up while the PTZ pad's up arrow is held
        hik.findViewById(R.id.realplay_id_ptz_btn).performClick();
        View up = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ptz_top_btn);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return EZOpenSDK.getInstance().ptzCommands.contains("HK0001/1 UP START 2");
        });

        watch("二号冷库");
        play(EZVideoRealPlayActivity.class);
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDahuaDeviceOpensItsPlayerAndItsRecordList() {
        watch("门店收银台");
        Activity player = play(DaHuaMediaPlayActivity.class);
        TestSupport.advance(100);
        TextView failed = player.findViewById(R.id.live_play_pressed);
        assertEquals("播放失败，点击重试", failed.getText().toString());
        assertEquals("DH0002", ((ChannelLocalInfo) player.getIntent().getSerializableExtra("channelInfo")).getDeviceId());

        // its recordings are asked of the LeChange platform, which cannot be reached; the player's
        // permission request is passed by
        shadowOf(player).getNextStartedActivity();
        tap("门店收银台", R.id.tv_playback);
        Activity records = play(DaHuaRecordListActivity.class);
        TestSupport.waitUntil(() -> "查询录像失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, records.findViewById(R.id.list_records_novideo).getVisibility());
    }

    @Test
    public void aHikvisionDeviceWithoutAChannelIsRefused() {
        watch("三号冷库");
        TestSupport.waitUntil(() -> "未获取到设备通道号！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
