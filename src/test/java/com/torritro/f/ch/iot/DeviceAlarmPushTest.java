/*
 * Robolectric tests of a device's detail screen and of two PLC push-setting screens, against a
 * fresh signed-in in-process backend. setUp adds alarm 9 for device 106 and opens the detail
 * screen through the cold-chain list's first row, so every test starts on that screen; openTab
 * switches the pager by a tab's visible title. The alarm test handles the alarm through its row's
 * dialog, and the push test adds the email channel to the device's rule. The PLC tests build their
 * screens from stored records, act on them, and read the records back to see what was or was not
 * saved.
 */
package com.torritro.f.ch.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.iot.device.fragment.ColdChainListFragment;
import com.torritro.f.ch.network.newModel.PlcAlarmPushSettingResponse;
import com.torritro.f.ch.network.newModel.PlcPushSettingListResponse;
import com.torritro.f.ch.plc.pushSetting.PlcAddAlarmSettingMNActivity;
import com.torritro.f.ch.plc.pushSetting.PlcPushSetAddActivity;
import com.torritro.f.ch.util.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/** Jobs 27 and 28: on a device's detail screen the user handles an alarm and adds a push channel; a PLC alarm rule keeps the bit picked for it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlarmPushTest {

    /**
     * Backend for the current test, replaced in every setUp.
     */
    private BackendServer server;
    /**
     * The device detail screen every test starts on, built afresh in setUp.
     */
    private DeviceDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // Alarm 9 for device 106 is unhandled (handleState 0); its message text is what the alarm
        // test uses to find its row.
        server.store().col("alarms").add(Store.of("id", 9, "accountId", 1, "deviceId", 106, "deviceName", "冷链记录仪1",
                "alarmName", "温度过高", "alarmMessage", "温度 9.0℃ 超过上限 8.0℃", "alarmTime", Store.toToday("2026-12-14 07:40:00"),
                "alarmGrade", 2, "type", 1, "handleState", 0, "pushMode", 1, "userName", "demo", "faultCode", ""));
        // DeviceDetailTest.openFirstRow gives the intent the list's first row starts, from which
        // the detail screen is built.
        detail = Robolectric.buildActivity(DeviceDetailActivity.class,
                DeviceDetailTest.openFirstRow(ColdChainListFragment.getInstance(1))).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private void openTab(int title) {
        // Tab titles in display order; the title's index is the pager page, and a title not
        // present gives -1.
        List<String> tabs = TestSupport.visibleTexts(detail.findViewById(R.id.tabs));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(tabs.indexOf(detail.getString(title)));
    }

    @Test
    public void alarmIsHandled() {
        openTab(R.string.alarm_list);
        ListView list = detail.findViewById(R.id.xl_alarm);
        // Waits until the adapter holds more than the header views plus two further items.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 2);
        // The user taps "unhandled" on the new alarm's row.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            // Each row is built fresh; tapping the fresh row's action view still runs its
            // listener.
            View row = list.getAdapter().getView(i, null, list);
            if ("温度 9.0℃ 超过上限 8.0℃".equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                // Before the tap the row must offer the "unhandled" action.
                assertEquals(detail.getString(R.string.unhandle), ((TextView) row.findViewById(R.id.tv_action)).getText().toString());
                row.findViewById(R.id.tv_action).performClick();
            }
        }
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_result)).setText("已调整温控");
        dialog.findViewById(R.id.btn_ok).performClick();
        // Waits until alarm 9 is stored as handled, state 1.
        TestSupport.waitUntil(() -> server.store().one("alarms", "id", "9").get("handleState").getAsInt() == 1);
        assertEquals("已调整温控", server.store().one("alarms", "id", "9").get("handleContent").getAsString());
    }

    @Test
    public void emailChannelIsAddedToThePushRule() {
        openTab(R.string.device_detail_push);
        // The rule is loaded (its SMS channel shown) before the user taps.
        TestSupport.waitUntil(() -> detail.findViewById(R.id.tv_push_model_email) != null
                && detail.findViewById(R.id.tv_push_model_email).isShown()
                && detail.findViewById(R.id.tv_push_model_sms).isSelected());
        // Tapping email adds that channel to the rule.
        detail.findViewById(R.id.tv_push_model_email).performClick();
        TestSupport.waitUntil(() -> {
            JsonObject rule = server.store().find("pushSettings", "deviceId", "106");
            // The stored pushMode text contains "3" once the email channel is saved.
            return rule != null && rule.get("pushMode").getAsString().contains("3");
        });
        // "1", the SMS channel, is still there, so the email channel was added to the rule rather
        // than replacing it.
        assertTrue(server.store().find("pushSettings", "deviceId", "106").get("pushMode").getAsString().contains("1"));
    }

    /** Opens alarm rule 1 of PLC unit 110 for editing, picks the bit at that row of the picker and saves. */
    private JsonObject saveRuleWithBit(int row) {
        // The stored rule's JSON is turned into the screen's model and passed in, as the rule list
        // would pass it.
        JsonObject stored = server.store().one("plcAlarmRules", "id", "1");
        Intent intent = new Intent().putExtra("deviceId", 110L)
                .putExtra("data", JsonUtils.fromJson(stored.toString(), PlcAlarmPushSettingResponse.DataDTO.class));
        PlcAddAlarmSettingMNActivity screen = Robolectric.buildActivity(PlcAddAlarmSettingMNActivity.class, intent).setup().get();
        // The bit picker opens once the unit's parameters have loaded; the rule's comparator label comes in its own answer.
        TestSupport.waitUntil(() -> {
            // An empty comparator label means not every answer is in yet, so the picker is not
            // tapped before then.
            if (((TextView) screen.findViewById(R.id.tv_comparator)).getText().length() == 0) {
                return false;
            }
            // Taps again on every poll until a dialog with a NumberPicker shows, since it only
            // opens once the parameters have loaded.
            screen.findViewById(R.id.tv_paramBit).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && TestSupport.find(shown.getWindow().getDecorView(), NumberPicker.class, null) != null;
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row 0 of the picker is the "全部" (all bits) entry.
        TestSupport.find(picker, NumberPicker.class, null).setValue(row);
        // Closes the picker with its button labelled with the done text.
        TestSupport.find(picker, TextView.class, screen.getString(R.string.done)).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        // The screen closes once the backend has taken the rule.
        TestSupport.waitUntil(screen::isFinishing);
        // Reads the rule back from the store to see what was saved.
        return server.store().one("plcAlarmRules", "id", "1");
    }

    @Test
    public void theBitPickedForAPlcAlarmRuleIsSaved() {
        // Picker row 4 is stored as bit index "3", and row 0 stores an empty string.
        assertEquals("3", saveRuleWithBit(4).get("paramBitIndex").getAsString());
        // "全部" (all bits) takes the bit off again
        assertEquals("", saveRuleWithBit(0).get("paramBitIndex").getAsString());
    }

    @Test
    public void aPlcReceiverWithAWrongCodeIsNotSaved() {
        // The user edits receiver group 1 of PLC unit 110, has a code sent to its receiver and types another.
        JsonObject stored = server.store().one("plcRuleGroups", "id", "1");
        // Type 2 with the stored group record, as the group list passes it for editing.
        Intent intent = new Intent().putExtra("deviceId", 110L).putExtra("type", 2)
                .putExtra("data", JsonUtils.fromJson(stored.toString(), PlcPushSettingListResponse.DataDTO.class));
        PlcPushSetAddActivity screen = Robolectric.buildActivity(PlcPushSetAddActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.cet_groupName)).setText("早班");
        // The first receiver row of the group.
        View row = ((ViewGroup) screen.findViewById(R.id.ll_single_user)).getChildAt(0);
        row.findViewById(R.id.tv_get_verify_code).performClick();
        // Waits until the send-code request has been answered and its success toast shown.
        TestSupport.waitUntil(() -> screen.getString(R.string.toast_register_send_code_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) row.findViewById(R.id.et_verify_code)).setText("000000");
        // Save checks the typed code and refuses the receiver.
        screen.findViewById(R.id.btn_save).performClick();
        // The refusal names receiver 1 by number through the string's format placeholder.
        assertEquals(String.format(screen.getString(R.string.toast_push_receiver_phone_not_verified), 1), ShadowToast.getTextOfLatestToast());
        TestSupport.advance(500);
        // The stored name is still "夜班", not the typed "早班", so nothing was saved.
        assertEquals("夜班", server.store().one("plcRuleGroups", "id", "1").get("groupName").getAsString());
    }
}
