/*
 * Drives the share screen under Robolectric against a local backend that is started signed in
 * before each test and stopped after it, then checks what the backend's "shares" and "devices"
 * collections hold. Most tests start from the screen that setUp opens for sharing device 106,
 * while the transfer tests build their own screen or the more-features menu. Replies from other
 * screens reach the screen through receiveResult after a round trip through a Parcel, so only
 * extras that survive parcelling arrive. Saves finish asynchronously, so the tests wait on the
 * store rather than asserting right after a click.
 */
package com.torritro.f.ch.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.iot.device.activity.SelectDeviceListByScenesActivity;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.view.coldstorage.MoreFeaturesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Job 29: sharing a device, and another picked from the device list, with another user by phone
 * number, and a wrong number refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceTest {

    private BackendServer server;
    /**
     * Opened in setUp with actionFlag 1 for device 106; the tests that need another mode build
     * their own screen instead.
     */
    private ShareDeviceActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // As the device detail menu starts it for sharing one device.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDeviceActivity.class)
                .putExtra("actionFlag", 1).putExtra("scenesType", 1).putExtra("deviceId", 106L);
        activity = Robolectric.buildActivity(ShareDeviceActivity.class, intent).setup().get();
        TestSupport.advance(500);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Each item is one share the backend recorded, with the shared deviceId and the receiving
     * accountId; the tests read them by index, expecting the device the screen was opened for
     * first.
     */
    private List<JsonObject> shares() {
        return server.store().items("shares");
    }

    @Test
    public void shareReachesTheBackend() {
        // a second device, picked from the list the add button opens, is shared along
        activity.findViewById(R.id.iv_add).performClick();
        // The add button starts the device picker for a result; the request intent is kept so the
        // picker's reply can be delivered against the same request below.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        SelectDeviceListByScenesActivity select = Robolectric.buildActivity(SelectDeviceListByScenesActivity.class, parcelled(pick.intent)).setup().get();
        ListView devices = select.findViewById(R.id.lv_device);
        // Waits until more than three entries are loaded so that index 2 exists in the adapter
        // before its row is built.
        TestSupport.waitUntil(() -> devices.getCount() > 3);
        // Builds row 2's view from the adapter and clicks its name; going by the final assertions,
        // that row is device 107.
        devices.getAdapter().getView(2, null, devices).findViewById(R.id.tv_name).performClick();
        // Rows carry a btn_save of their own, so every touchable with that id is checked and only
        // the ones outside the list are clicked.
        for (View save : select.getWindow().getDecorView().getTouchables()) {
            // the screen's own save button, not one of a row's
            if (save.getId() == R.id.btn_save && !isInside(save, devices)) {
                save.performClick();
            }
        }
        // The picker's result goes through a Parcel first, as it would between processes, then is
        // delivered as the answer to the recorded request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, parcelled(shadowOf(select).getResultIntent()));
        RecyclerView picked = activity.findViewById(R.id.rv_device);
        // Only the picked device sits in this list; device 106 comes from the launching intent and
        // is not counted here.
        assertEquals(1, picked.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13800000002");
        EditText name = activity.findViewById(R.id.et_user_name);
        // Typing the number starts a lookup that fills the user name; the test waits for that fill
        // before saving.
        TestSupport.waitUntil(() -> name.getText().length() > 0);
        activity.findViewById(R.id.btn_save).performClick();
        // Two records means one share per device, so both 106 and 107 went to account 2 in a
        // single save.
        TestSupport.waitUntil(() -> shares().size() == 2);
        JsonObject share = shares().get(0);
        assertEquals(106, share.get("deviceId").getAsInt());
        assertEquals(2, share.get("accountId").getAsInt());
        assertEquals(107, shares().get(1).get("deviceId").getAsInt());
    }

    /**
     * Walks the parent chain upward and returns true as soon as it meets group; a null parent ends
     * the walk with false, and a view is never counted as inside itself.
     */
    private static boolean isInside(View view, View group) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    /** The intent as the phone hands it over: parcelled. */
    private static Intent parcelled(Intent intent) {
        // Writing, rewinding to position 0 and reading back yields a new Intent rebuilt only from
        // what was written, so extras that cannot be parcelled fail here as they would on a
        // device.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void removedReceiverIsNotShared() {
        // two users come back from the user list, as it hands them over; the first is removed
        activity.findViewById(R.id.tv_share_history_user).performClick();
        // Mimics the user list's reply: parallel phone, name and id lists plus a count, where
        // index 0 is account 2 and index 1 is account 3.
        Intent users = new Intent().putStringArrayListExtra("phoneList", new ArrayList<>(List.of("13800000002", "13800000003")))
                .putStringArrayListExtra("userNameList", new ArrayList<>(List.of("operator", "storekeeper")))
                .putExtra("selectedCount", 2).putIntegerArrayListExtra("idList", new ArrayList<>(List.of(2, 3)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, parcelled(users));
        ViewGroup receivers = activity.findViewById(R.id.ll_receivers_container);
        // Removing the first receiver row drops account 2, leaving only account 3.
        receivers.getChildAt(0).findViewById(R.id.iv_remove_receiver).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.waitUntil(() -> !shares().isEmpty());
        // After the first share lands, more time passes so that a late share for the removed
        // receiver would appear before the count is checked.
        TestSupport.advance(500);
        assertEquals(1, shares().size());
        assertEquals(3, shares().get(0).get("accountId").getAsInt());
    }

    @Test
    public void editedReceiverPhoneIsShared() {
        // one user comes back from the user list; the row's phone is then changed to another user
        activity.findViewById(R.id.tv_share_history_user).performClick();
        Intent users = new Intent().putStringArrayListExtra("phoneList", new ArrayList<>(List.of("13800000002")))
                .putStringArrayListExtra("userNameList", new ArrayList<>(List.of("operator")))
                .putExtra("selectedCount", 1).putIntegerArrayListExtra("idList", new ArrayList<>(List.of(2)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, parcelled(users));
        View row = ((ViewGroup) activity.findViewById(R.id.ll_receivers_container)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_phone_number)).setText("13800000003");
        EditText name = row.findViewById(R.id.et_user_name);
        // The edited phone starts a new lookup; seeing account 3's name shows the row now holds
        // the new receiver before saving.
        TestSupport.waitUntil(() -> name.getText().toString().equals("storekeeper"));
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.waitUntil(() -> !shares().isEmpty());
        assertEquals(3, shares().get(0).get("accountId").getAsInt());
    }

    @Test
    public void wrongPhoneNumberIsRefused() {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("1380000");
        // A seven-digit number is refused at once: the toast is checked straight after the click,
        // with no waiting.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_phone_error), ShadowToast.getTextOfLatestToast());
        // Time then passes so that any request that did go out would have reached the store.
        TestSupport.advance(500);
        assertTrue(shares().isEmpty());
    }

    @Test
    public void moreFeaturesTransferItemOpensTheTransfer() {
        // A bean with only its id set is enough for the menu to build the transfer intent, which
        // carries that id as a long.
        DeviceBean device = new DeviceBean();
        device.setId(107);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreFeaturesActivity.class).putExtra("device", device);
        MoreFeaturesActivity more = Robolectric.buildActivity(MoreFeaturesActivity.class, intent).setup().get();
        more.findViewById(R.id.menu_transfer).performClick();
        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(ShareDeviceActivity.class.getName(), started.getComponent().getClassName());
        // The transfer item asks for actionFlag 2, whereas setUp opens the screen with 1 for
        // sharing.
        assertEquals(2, started.getIntExtra("actionFlag", 0));
        assertEquals(107L, started.getLongExtra("deviceId", 0));
    }

    @Test
    public void transferNeedsTheSourceAndMovesTheDevice() {
        // As the device detail menu starts it for a transfer: another request, to another user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDeviceActivity.class)
                .putExtra("actionFlag", 2).putExtra("scenesType", 1).putExtra("deviceId", 107L);
        ShareDeviceActivity transfer = Robolectric.buildActivity(ShareDeviceActivity.class, intent).setup().get();
        ((EditText) transfer.findViewById(R.id.et_phone_number)).setText("13800000002");
        EditText name = transfer.findViewById(R.id.et_user_name);
        TestSupport.waitUntil(() -> name.getText().length() > 0);
        ((EditText) transfer.findViewById(R.id.et_source_name)).setText("甲");
        transfer.findViewById(R.id.btn_save).performClick();
        // A one-character source name is refused with the source-name toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_source_name), ShadowToast.getTextOfLatestToast());

        ((EditText) transfer.findViewById(R.id.et_source_name)).setText("总部仓库");
        transfer.findViewById(R.id.btn_save).performClick();
        // The screen finishes once the transfer goes through; the owner check waits for that.
        TestSupport.waitUntil(transfer::isFinishing);
        // A transfer moves the device to the receiver's accountId instead of adding a share, which
        // is why the shares collection stays empty.
        assertEquals(2, server.store().one("devices", "id", "107").get("accountId").getAsInt());
        assertTrue(shares().isEmpty());
    }
}
