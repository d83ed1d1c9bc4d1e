/*
 * Exercises the live-view and playback players reached from the video device list, reading PTZ
 * commands from the EZOpenSDK instance. setUp adds three devices to a signed-in backend: one
 * online with platformType 2, one with platformType 1 and no channel list, and one with
 * platformType 2 that is offline. It also grants storage and audio permissions and builds the list
 * activity once. Tests find a device row by name through tap or watch. play then checks which
 * player the list started and launches it with its SurfaceViews reported as created. savedFile and
 * turnUp wait for the toasts and SDK commands that capture, recording and the PTZ pad produce.
 */
package com.torritro.f.ch.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.camera.activity.EZVideoPlayBackListActivity;
import com.torritro.f.ch.camera.activity.EZVideoRealPlayActivity;
import com.torritro.f.ch.camera.activity.HikVisionVideoRealPlayActivity;
import com.torritro.f.ch.camera.activity.VideoDeviceListActivity;
import com.videogo.openapi.EZOpenSDK;

import java.io.File;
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
 * and plays the device the user added: sound and talk open, a capture and a recording leave their
 * files, the PTZ pad turns the camera; an off-line device does not play; EZVIZ playback lists the
 * device's recordings and plays one; a Hikvision device without a channel is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    private BackendServer server;
    /**
     * Built in setUp, so every test reads started intents from this one activity's shadow.
     */
    private VideoDeviceListActivity list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "二号冷库", "deviceNumber", "E12345678",
                "platformType", 2, "onlineFlag", 1, "state", 1, "deviceTypeId", 1), null);
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "三号冷库", "deviceNumber", "HK0003",
                "platformType", 1, "onlineFlag", 1, "state", 1, "deviceTypeId", 1), null);
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "四号冷库", "deviceNumber", "E87654321",
                "platformType", 2, "onlineFlag", 0, "state", 1, "deviceTypeId", 1), null);
        // Granted before the list is built, since the capture, recording and talk steps need
        // storage and microphone access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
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
        // Waits for 9 rows, the three devices added in setUp plus those the backend already lists.
        TestSupport.waitUntil(() -> devices.getAdapter().getItemCount() == 9);
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            // Each position gets a holder of its own view type, so rows with differing layouts
            // bind correctly.
            RecyclerView.ViewHolder row = devices.getAdapter().createViewHolder(devices, devices.getAdapter().getItemViewType(i));
            devices.getAdapter().bindViewHolder(row, i);
            // The first row whose visible texts include the exact name is tapped, and the search
            // stops there.
            if (TestSupport.visibleTexts(row.itemView).contains(name)) {
                row.itemView.findViewById(entry).performClick();
                return;
            }
        }
        // Reaching the end means no row carried the name.
        throw new AssertionError(name + " not listed");
    }

    /** The player the list opened, with its video surface shown. */
    private Activity play(Class<? extends Activity> player) {
        // The list may start the player only after its own request completes, so each poll
        // advances by 100 and then peeks without consuming the intent.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Fails early when the device's platform routed it to a different player class.
        assertEquals(player.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(player, intent).setup().get();
        // Robolectric never creates real surfaces, so a player waiting for its surface would not
        // start playback without this.
        showSurfaces(screen.getWindow().getDecorView());
        return screen;
    }

    private static void showSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            // Iterates a copy because a callback may add or remove callbacks on the holder while
            // being notified, which would break iteration over the live list.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                // Only surfaceCreated is sent; no size change or destruction is reported.
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            // Descends through every group, so surfaces nested at any depth are reached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Waits for the toast that starts with these words and gives the file it names, which must hold something. */
    private static File savedFile(String words) {
        // String.valueOf turns the null reported before any toast into text, so startsWith cannot
        // throw.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(words);
        });
        // Everything after the prefix is taken as the file's path, so the toast must end with the
        // path and nothing else.
        File file = new File(ShadowToast.getTextOfLatestToast().substring(words.length()));
        // A missing file also fails this check, since File.length returns 0 for it.
        assertTrue(file + " written", file.length() > 0);
        return file;
    }

    /** Holds the PTZ pad's up arrow and waits until the account took the command. */
    private static void turnUp(View pad, String command) {
        // Only ACTION_DOWN is sent, so the button stays pressed until a later event ends the hold.
        pad.findViewById(R.id.ptz_top_btn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            // Checks the SDK instance's list of PTZ commands; the expected entry starts with the
            // device number.
            return EZOpenSDK.getInstance().ptzCommands.contains(command);
        });
    }

    @Test
    public void aHikvisionDevicePlaysCapturesRecordsTalksAndTurns() {
        // Not one of the setUp devices; it comes from what the backend already holds.
        watch("一号冷库门口");
        Activity hik = play(HikVisionVideoRealPlayActivity.class);
        TextView playing = hik.findViewById(R.id.realplay_id_play_status);
        // The play status is polled because it turns to "开启" only after the surface and the stream
        // are up.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return "开启".equals(playing.getText().toString());
        });
        assertEquals("开启", ((TextView) hik.findViewById(R.id.realplay_id_sound_status)).getText().toString());

        hik.findViewById(R.id.capture_btn).performClick();
        savedFile("保存成功，图片地址：");
        hik.findViewById(R.id.record_btn).performClick();
        // The recording layout shows while a recording runs; the second click stops it and yields
        // the file.
        assertEquals(View.VISIBLE, hik.findViewById(R.id.realplay_record_ly).getVisibility());
        hik.findViewById(R.id.record_btn).performClick();
        savedFile("录制成功，文件地址：");

        hik.findViewById(R.id.realplay_id_talk_start_btn).performClick();
        TextView talk = hik.findViewById(R.id.realplay_id_talk_status);
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return "开启".equals(talk.getText().toString());
        });

        // the camera turns up while the PTZ pad's up arrow is held
        hik.findViewById(R.id.realplay_id_ptz_btn).performClick();
        // This player shows its PTZ pad in a popup, so the pad is the latest popup's content; the
        // command names that device's number, HK0001.
        turnUp(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "HK0001/1 UP START 2");
    }

    @Test
    public void anEzvizDevicePlaysCapturesRecordsAndTurns() {
        watch("二号冷库");
        Activity ez = play(EZVideoRealPlayActivity.class);
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            // The cover image hides once video plays, which marks the start of playback in the EZ
            // player.
            return ez.findViewById(R.id.coverImage).getVisibility() == View.GONE;
        });
        assertEquals(View.VISIBLE, ez.findViewById(R.id.vg_play_info).getVisibility());

        ez.findViewById(R.id.capture_btn).performClick();
        savedFile("保存成功，图片地址：");
        ez.findViewById(R.id.record_btn).performClick();
        TestSupport.waitUntil(() -> ez.findViewById(R.id.realplay_record_ly).getVisibility() == View.VISIBLE);
        // Two advances of 1000 each move the record timer to "00:02", as checked below.
        TestSupport.advance(1000);
        TestSupport.advance(1000);
        assertEquals("00:02", ((TextView) ez.findViewById(R.id.realplay_record_tv)).getText().toString());
        ez.findViewById(R.id.record_btn).performClick();
        // The layout hides as soon as the stop click is handled, before the file toast is awaited.
        assertEquals(View.GONE, ez.findViewById(R.id.realplay_record_ly).getVisibility());
        savedFile("录制成功，文件地址：");

        // In this player the pad is part of the layout, not a popup.
        turnUp(ez.findViewById(R.id.play_ptz_rl), "E12345678/1 UP START 2");
    }

    @Test
    public void aCancelledPtzPressStopsTheCamera() {
        watch("二号冷库");
        Activity ez = play(EZVideoRealPlayActivity.class);
        View pad = ez.findViewById(R.id.play_ptz_rl);
        turnUp(pad, "E12345678/1 UP START 2");
        // A cancelled gesture, not only a release, must send the STOP command for the same device
        // and direction.
        pad.findViewById(R.id.ptz_top_btn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return EZOpenSDK.getInstance().ptzCommands.contains("E12345678/1 UP STOP 2");
        });
    }

    @Test
    public void hikvisionSoundAndTalkButtonsBeforePlaybackDoNotCrash() {
        watch("一号冷库门口");
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(list).peekNextStartedActivity() != null;
        });
        // Built without showSurfaces, so the player never gets a surface and playback never
        // starts.
        Activity hik = Robolectric.buildActivity(HikVisionVideoRealPlayActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        hik.findViewById(R.id.realplay_id_sound_start_btn).performClick();
        // The sound button reports failure with a toast instead of acting on a player that isn't
        // running.
        assertEquals("声音开启失败", ShadowToast.getTextOfLatestToast());
        // No assertion follows; the stop-talk click passes as long as it does not throw.
        hik.findViewById(R.id.realplay_id_talk_stop_btn).performClick();
    }

    @Test
    public void anOffLineDeviceDoesNotPlay() {
        watch("四号冷库");
        // The list still opens the EZ player for the offline device; the refusal happens inside
        // the player.
        Activity ez = play(EZVideoRealPlayActivity.class);
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return "播放失败：设备不在线".equals(ShadowToast.getTextOfLatestToast());
        });
        // The cover image stays shown because no video started.
        assertEquals(View.VISIBLE, ez.findViewById(R.id.coverImage).getVisibility());
        ez.findViewById(R.id.capture_btn).performClick();
        // With nothing playing, capture is refused with a toast.
        assertEquals("视频未播放，无法进行该操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEzvizDevicePlaysBackARecordingOfToday() {
        tap("二号冷库", R.id.tv_playback);
        Activity playback = play(EZVideoPlayBackListActivity.class);
        // The recordings list is located by type, taking the first ListView in the window.
        ListView records = find(playback.getWindow().getDecorView(), ListView.class);
        TestSupport.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        // the camera records all day in files of an hour; today's first began at midnight
        assertTrue(records.getAdapter().getItem(0).toString().startsWith("00:00:00 - "));
        // performItemClick needs a row view, so one is built through the adapter for position 0.
        records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
        TextView begin = playback.findViewById(R.id.begin_time_tv);
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return begin.getVisibility() == View.VISIBLE;
        });
        // Playback begins at the chosen recording's start, matching the first item's "00:00:00".
        assertEquals("00:00:00", begin.getText().toString());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself is checked before its children, so the first match in
        // layout order wins; null means none was found.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition lets a non-group leaf fall through to null
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aHikvisionDeviceWithoutAChannelIsRefused() {
        watch("三号冷库");
        // The list refuses with a toast before starting any player, because this device has no
        // channel list.
        TestSupport.waitUntil(() -> "未获取到设备通道号！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
