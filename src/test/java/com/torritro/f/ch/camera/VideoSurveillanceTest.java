/*
 * Robolectric tests run the video screens against a local backend whose store the assertions read
 * directly. Before each test, the demo user is signed in and the token is written into the
 * OkHttpHelper preferences, so requests from the screens are sent as that user. The tests fill the
 * forms and pick list entries through the wheel picker's confirm button, then wait for the screen
 * to finish and check the stored rows. Counts such as 3 platforms and 6 then 7 devices rely on the
 * backend's seeded data.
 */
package com.torritro.f.ch.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.camera.activity.AddVideoDeviceActivity;
import com.torritro.f.ch.camera.activity.AddVideoPlatformActivity;
import com.torritro.f.ch.camera.activity.GroupTreeActivity;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * Job 54: the user adds a video platform, a group and a device; the platform is offered in the
 * device form's platform list, the group in the group tree, and a device without a serial is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSurveillanceTest {

    /**
     * Started fresh before each test and stopped afterwards, so records added in one test never
     * appear in another.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // The token from signing in the demo user; false is the second argument that signIn takes.
        String token = server.store().signIn(server.store().find("users", "userName", "demo"), false);
        // The helper's preferences field is private, so it is fetched by reflection; commit writes
        // the token at once, before any screen makes a request.
        SharedPreferences preferences = ReflectionHelpers.getField(OkHttpHelper.getInstance(RuntimeEnvironment.getApplication()), "tokenPreferences");
        preferences.edit().putString("token", token).commit();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Confirms the wheel picker that is showing (its first item is preselected). */
    private static void pickFirst() {
        // The latest dialog is the picker just opened by the preceding click.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The confirm button is found by its label, so its view id does not matter.
        clickText(picker.getWindow().getDecorView(), "完成");
    }

    /**
     * Depth-first search from a view for the first TextView whose text equals the label; it
     * returns whether a matching view handled the click, and false when none matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // contentEquals compares against any CharSequence, including styled text.
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes into an EditText by id.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addedPlatformAndGroupAreOfferedAndADeviceNeedsItsSerial() {
        // a platform of type 海康云
        AddVideoPlatformActivity platformScreen = Robolectric.buildActivity(AddVideoPlatformActivity.class).setup().get();
        // The type list is fetched from the backend; the picker is opened only once all four types
        // have arrived.
        TestSupport.waitUntil(() -> AddVideoPlatformActivity.getPlatformStrList(platformScreen).size() == 4);
        platformScreen.findViewById(R.id.tv_type).performClick();
        pickFirst();
        type(platformScreen, R.id.et_address, "https://video.example.com");
        ((RadioButton) platformScreen.findViewById(R.id.rb_https)).setChecked(true);
        type(platformScreen, R.id.et_key, "key-1");
        type(platformScreen, R.id.et_secret, "secret-1");
        platformScreen.findViewById(R.id.btn_save).performClick();
        TestSupport.waitUntil(platformScreen::isFinishing);
        List<JsonObject> platforms = server.store().items("videoPlatforms");
        // The two seeded platforms plus the new one; the new one is last, at index 2.
        assertEquals(3, platforms.size());
        assertEquals("1", platforms.get(2).get("platformType").getAsString());
        // HTTPS, as the seeded platforms at https addresses
        assertEquals("1", String.valueOf(platforms.get(2).get("protocolType")));

        // the device form offers it once the stream platform type is chosen
        AddVideoDeviceActivity deviceScreen = Robolectric.buildActivity(AddVideoDeviceActivity.class).setup().get();
        ((RadioButton) deviceScreen.findViewById(R.id.rb_get_by_stream)).setChecked(true);
        // Choosing the stream mode loads the platform types; the picker opens only after they
        // arrive.
        TestSupport.waitUntil(() -> !((List<?>) ReflectionHelpers.getField(deviceScreen, "platformTypeStrList")).isEmpty());
        deviceScreen.findViewById(R.id.tv_platformType).performClick();
        pickFirst();
        // Picking a type loads that type's platforms; the field then shows the new platform's
        // address.
        TestSupport.waitUntil(() -> !((List<?>) ReflectionHelpers.getField(deviceScreen, "platformStrList")).isEmpty());
        deviceScreen.findViewById(R.id.tv_platform).performClick();
        pickFirst();
        assertEquals("https://video.example.com", ((TextView) deviceScreen.findViewById(R.id.tv_platform)).getText().toString());

        // a group added in the group tree, picked for the device
        deviceScreen.findViewById(R.id.tv_group).performClick();
        // The group field starts GroupTreeActivity for a result; its intent is reused to build
        // that screen.
        Intent pick = shadowOf(deviceScreen).getNextStartedActivityForResult().intent;
        GroupTreeActivity tree = Robolectric.buildActivity(GroupTreeActivity.class, pick).setup().get();
        tree.findViewById(R.id.nav_imgBtn_to).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("一号库区");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        ListView groups = tree.findViewById(R.id.lv_data);
        // Two existing groups plus the one just added.
        TestSupport.waitUntil(() -> groups.getAdapter().getCount() == 3);
        assertTrue(TestSupport.visibleTexts(groups.getAdapter().getView(2, null, groups)).contains("一号库区"));
        // Clicking the new group finishes the tree with a result intent.
        shadowOf(groups).performItemClick(2);
        assertTrue(tree.isFinishing());
        // The two screens were built separately, so the tree's result is handed back to the device
        // screen by hand.
        shadowOf(deviceScreen).receiveResult(pick, Activity.RESULT_OK, shadowOf(tree).getResultIntent());
        assertEquals("一号库区", ((TextView) deviceScreen.findViewById(R.id.tv_group)).getText().toString());

        // no serial: refused before anything is sent
        type(deviceScreen, R.id.et_name, "冷库门口");
        // Name and code are filled in but the serial is not, so the only missing field is the
        // serial.
        type(deviceScreen, R.id.et_validateCode, "ABCDEF");
        deviceScreen.findViewById(R.id.btn_save).performClick();
        // The advance lets any request run; the count must stay at six.
        TestSupport.advance(100);
        assertEquals("请输入视频编号", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.store().items("videoDevices").size());
        assertFalse(deviceScreen.isFinishing());

        // With the serial filled in, saving goes through and the device becomes the seventh, at
        // index 6.
        type(deviceScreen, R.id.et_device_no, "E12345678");
        deviceScreen.findViewById(R.id.btn_save).performClick();
        TestSupport.waitUntil(deviceScreen::isFinishing);
        List<JsonObject> devices = server.store().items("videoDevices");
        assertEquals(7, devices.size());
        assertEquals("E12345678", devices.get(6).get("deviceNumber").getAsString());
        assertEquals("一号库区", devices.get(6).get("groupName").getAsString());
        // The device is linked to the platform created earlier in this test, by its stored id.
        assertEquals(platforms.get(2).get("id").getAsString(), devices.get(6).get("platformId").getAsString());
    }

    @Test
    public void aPickedProjectIsSavedWithTheDevice() {
        AddVideoDeviceActivity deviceScreen = Robolectric.buildActivity(AddVideoDeviceActivity.class).setup().get();
        // The project list comes from the backend; the picker opens only once it is filled.
        TestSupport.waitUntil(() -> !((List<?>) ReflectionHelpers.getField(deviceScreen, "projectStrList")).isEmpty());
        deviceScreen.findViewById(R.id.tv_project).performClick();
        pickFirst();
        String project = ((TextView) deviceScreen.findViewById(R.id.tv_project)).getText().toString();
        ((RadioButton) deviceScreen.findViewById(R.id.rb_get_by_manual)).setChecked(true);
        type(deviceScreen, R.id.et_name, "冷库门口");
        type(deviceScreen, R.id.et_device_no, "E12345678");
        type(deviceScreen, R.id.et_validateCode, "ABCDEF");
        type(deviceScreen, R.id.et_address, "rtsp://192.168.1.20/stream");
        deviceScreen.findViewById(R.id.btn_save).performClick();
        TestSupport.waitUntil(deviceScreen::isFinishing);
        JsonObject device = server.store().one("videoDevices", "deviceNumber", "E12345678");
        assertEquals(project, device.get("projectName").getAsString());
        // The stored project id has to belong to the project with the name that was picked.
        assertEquals(server.store().one("projects", "projectName", project).get("id").getAsString(), device.get("projectId").getAsString());
    }
}
