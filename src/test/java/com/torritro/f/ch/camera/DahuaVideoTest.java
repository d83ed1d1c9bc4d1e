/*
 * Tests the video device list's live-view and playback screens against a local BackendServer
 * started signed in. setUp adds an online and an offline device for account 1 to the backend
 * store, then opens the list. tap binds each row by hand to find a device by name, open rebuilds
 * the activity that was started from a parcelled copy of its intent, and watch combines the two
 * and waits until loading has finished. tearDown stops the server after each test.
 */
package com.torritro.f.ch.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.camera.activity.DaHuaMediaPlayActivity;
import com.torritro.f.ch.camera.activity.DaHuaRecordListActivity;
import com.torritro.f.ch.camera.activity.VideoDeviceListActivity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Job 54, Dahua (LeChange) devices: live view of an on-line device of the account plays through
 * the SDK's play window, capture and record leave their files, an off-line device fails; the record
 * list shows a channel's recordings and one of them plays.
 */
@RunWith(RobolectricTestRunner.class)
public class DahuaVideoTest {

    private BackendServer server;
    private VideoDeviceListActivity list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // Online device (onlineFlag 1) with channel 1 active.
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "二号门店", "deviceNumber", "DH0005",
                "platformType", 3, "platformId", 1, "onlineFlag", 1, "state", 1, "deviceTypeId", 1, "channelList",
                List.of(Store.of("channelNo", 1, "channelStatus", 1))), null);
        // Offline device (onlineFlag 0) on channel 0, used by liveViewOfAnOffLineDeviceFails.
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "旧仓库", "deviceNumber", "DH0006",
                "platformType", 3, "platformId", 1, "onlineFlag", 0, "state", 1, "deviceTypeId", 1, "channelList",
                List.of(Store.of("channelNo", 0, "channelStatus", 1))), null);
        list = Robolectric.buildActivity(VideoDeviceListActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Taps that entry (live view or playback) of the listed device of that name. */
    private void tap(String name, int entry) {
        RecyclerView devices = list.findViewById(R.id.recyclerView);
        // The list holds eight rows, more than the two added here, and the search must wait until
        // all of them have arrived.
        TestSupport.waitUntil(() -> devices.getAdapter().getItemCount() == 8);
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            // Creating and binding each holder directly gives row views without layout or
            // scrolling, so rows that would be off-screen are checked as well.
            RecyclerView.ViewHolder row = devices.getAdapter().createViewHolder(devices, devices.getAdapter().getItemViewType(i));
            devices.getAdapter().bindViewHolder(row, i);
            if (TestSupport.visibleTexts(row.itemView).contains(name)) {
                row.itemView.findViewById(entry).performClick();
                return;
            }
        }
        // Fails the test if no row shows the name.
        throw new AssertionError(name + " not listed");
    }

    /** The screen the activity started, opened with its intent parcelled as the phone would. */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        // Each pass advances time so queued main-looper work can run; peek leaves the started
        // intent in place for getNextStartedActivity to consume.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A parcel round trip makes the extras go through the same marshalling a real start would
        // use, so an extra that cannot be written and read back fails here.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(screen, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    /** Live view of the listed device of that name, once its start has been answered. */
    private Activity watch(String name) {
        tap(name, R.id.tv_monitor);
        Activity player = open(list, DaHuaMediaPlayActivity.class);
        // the player's permission request is passed by
        shadowOf(player).getNextStartedActivity();
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            // The loading view disappears once the start has been answered, whether playback
            // succeeded or failed.
            return player.findViewById(R.id.live_play_load).getVisibility() == View.GONE;
        });
        return player;
    }

    /** Taps a control and gives the file the toast names after the last "：". */
    private static File fileOf(Activity player, int control) {
        player.findViewById(control).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // The path follows the last full-width colon in the toast; without that colon, lastIndexOf
        // returns -1 and the whole toast is used as the path.
        return new File(toast.substring(toast.lastIndexOf('：') + 1));
    }

    @Test
    public void liveViewOfAnOnLineDevicePlaysAndCaptureAndRecordLeaveFiles() {
        // The first player is finished before the second is opened.
        Activity other = watch("二号门店");
        assertEquals(View.GONE, other.findViewById(R.id.live_play_pressed).getVisibility());
        other.finish();

        Activity player = watch("门店收银台");
        assertEquals(View.GONE, player.findViewById(R.id.live_play_pressed).getVisibility());
        File picture = fileOf(player, R.id.capture_btn);
        assertTrue(picture.getName(), picture.getName().endsWith(".jpg") && picture.length() > 0);
        // The first tap starts recording; the second tap, inside fileOf, stops it and names the
        // saved file.
        player.findViewById(R.id.record_btn).performClick();
        assertEquals("开始录像", ShadowToast.getTextOfLatestToast());
        File video = fileOf(player, R.id.record_btn);
        assertTrue(video.getName(), video.getName().endsWith(".mp4") && video.length() > 0);
        player.findViewById(R.id.play_sound_btn).performClick();
        assertTrue(player.findViewById(R.id.play_sound_btn).isSelected());
    }

    @Test
    public void liveViewOfAnOffLineDeviceFails() {
        Activity player = watch("旧仓库");
        // For the offline device the retry text is shown, and capture is refused with a toast.
        assertEquals("播放失败，点击重试", ((TextView) player.findViewById(R.id.live_play_pressed)).getText().toString());
        player.findViewById(R.id.capture_btn).performClick();
        assertEquals("视频未播放，无法进行该操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecordListShowsTheChannelsRecordingsAndOnePlays() {
        tap("门店收银台", R.id.tv_playback);
        Activity records = open(list, DaHuaRecordListActivity.class);
        ListView recordings = records.findViewById(R.id.list_records);
        // The adapter stays null until the recordings load, so both the null check and the count
        // of two are needed.
        TestSupport.waitUntil(() -> recordings.getAdapter() != null && recordings.getAdapter().getCount() == 2);

        shadowOf(recordings).performItemClick(1);
        Activity player = open(records, DaHuaMediaPlayActivity.class);
        TestSupport.waitUntil(() -> {
            TestSupport.advance(100);
            return player.findViewById(R.id.record_play_pause).isSelected();
        });
        // The player's start and end times, joined by " - ", must equal the clicked recording's
        // string form.
        assertEquals(String.valueOf(recordings.getAdapter().getItem(1)),
                ((TextView) player.findViewById(R.id.record_startTime)).getText() + " - "
                        + ((TextView) player.findViewById(R.id.record_endTime)).getText());
        // The hidden retry view confirms that the recording started without failing.
        assertEquals(View.GONE, player.findViewById(R.id.record_play_pressed).getVisibility());
    }
}
