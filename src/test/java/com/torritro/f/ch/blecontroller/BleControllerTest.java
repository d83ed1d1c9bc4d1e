/*
 * Runs the BLE cold-storage controller screens under Robolectric against a fresh backend and a
 * controller object whose registers map the app reads and writes. setUp signs demo in, prepares
 * the phone side through BleLink, seeds the registers and builds the advertised device.
 * openController walks from the scan list into the controller screen and waits until a whole
 * register poll has been read. tapParameter, switchSavingOn and downloadRecords continue from
 * there into the parameter, night-saving and data screens. At each step the next started intent is
 * handed to a newly built activity while the previous one is paused and stopped. Tests then assert
 * on register values, toasts and the text shown.
 */
package com.torritro.f.ch.blecontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.service.bleController.SmartBleControllerService;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleController.activity.BleControllerActivityNew;
import com.torritro.f.ch.bleController.activity.BleControllerDataActivity;
import com.torritro.f.ch.bleController.activity.BleControllerScanActivity;
import com.torritro.f.ch.bleController.activity.BleSetParamActivityNew;
import com.torritro.f.ch.bleController.activity.BleSetParamQuickActivityNew;
import com.torritro.f.ch.bleController.activity.BleSetSaveEnergyActivity;
import com.torritro.f.ch.bleController.model.BleControllerDataBean;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.Store;
import devices.BleControllerStandIn;
import unnamed.BleManager;

/**
 * Job 48: a BLE cold-storage controller found by the scan screen, opened with its parameter list
 * from the backend, read, and a parameter written; its night saving switched on and its period set.
 */
@RunWith(RobolectricTestRunner.class)
public class BleControllerTest {

    /**
     * The address the device is built with, and the one BleManager is given for direct writes and
     * reports in its connected list.
     */
    private static final String MAC = "C0:11:22:33:44:55";

    private BackendServer server;
    /**
     * Its registers map is what the app reads and writes: tests seed values before the screens
     * open and assert on them after writes.
     */
    private BleControllerStandIn controller;
    private BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        signIn();
        BleLink.phoneReady();
        controller = new BleControllerStandIn();
        controller.registers.put(0x100, 45);   // 库温 4.5
        controller.registers.put(0x101, 20);   // 设定温度 2.0
        controller.registers.put(0x102, 20);   // 制冷回差 2.0
        controller.registers.put(0x300, 1);    // 压缩机继电器 on
        controller.registers.put(0x400, 1);    // 开机
        // Advertised under the name LK300, while the scan list reports the type as LK-300, as
        // openController asserts.
        device = BleLink.device(MAC, "LK300", controller);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * The user demo is signed in: the token goes where the app's OkHttpHelper reads it (the
     * helper is a process-wide singleton, so it may hold the preferences of an earlier test's
     * application).
     */
    private void signIn() {
        // Issues demo's token straight from the store, so no login screen has to run first.
        String token = server.store().signIn(server.store().find("users", "userName", "demo"), false);
        // Read by reflection because the field is private; commit() makes the token visible before
        // the first request is sent.
        SharedPreferences preferences = ReflectionHelpers.getField(OkHttpHelper.getInstance(RuntimeEnvironment.getApplication()), "tokenPreferences");
        preferences.edit().putString("token", token).commit();
    }

    /** Waits while the clock runs on, for the screens' delayed messages. */
    static void waitFor(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            // Package-private and static; each check moves the clock 50 ms first, so delayed
            // messages run before the condition is tested.
            TestSupport.advance(50);
            return condition.getAsBoolean();
        });
    }

    /** From the scan list to the controller screen, connected and showing the store temperature. */
    private ActivityController<BleControllerActivityNew> openController(String temperature) {
        ActivityController<BleControllerScanActivity> scan = Robolectric.buildActivity(BleControllerScanActivity.class).setup();
        // Lets the scan start before the advertisement arrives.
        TestSupport.advance(100);
        // The scan record carries what the list shows for the device, its type and current
        // temperature.
        BleLink.advertise(device, controller.scanRecord());
        ListView list = scan.get().findViewById(R.id.lv_stop);
        waitFor(() -> list.getAdapter().getCount() == 1);
        BleControllerDevice found = (BleControllerDevice) list.getAdapter().getItem(0);
        assertEquals("LK-300", found.getType());
        // Register 0x100 holds tenths of a degree: 45 shows as 4.5 and -185 as -18.5, each
        // followed by the degree Celsius sign.
        assertEquals(temperature + "\u2103", found.getCurrentTemper());

        // A null view at position 0 is enough to fire the list's item click listener.
        list.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(scan.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(scan.get()).getNextStartedActivity();
        // The scan screen is paused and stopped before the controller screen is built, so only one
        // screen is active.
        scan.pause().stop();

        ActivityController<BleControllerActivityNew> screen = Robolectric.buildActivity(BleControllerActivityNew.class, intent).setup();
        // The connection is reported only after the screen exists, so the screen is there to
        // receive it.
        BleLink.connected(device);
        TextView current = screen.get().findViewById(R.id.tv_temperature_current);
        waitFor(() -> current.getText().toString().contains(temperature));
        // the settings screens are handed what a whole poll of the registers has read
        Map<?, ?> read = ReflectionHelpers.getField(screen.get(), "allMap");
        // The map must have entries before returning, otherwise a settings screen opened next
        // would be handed nothing.
        waitFor(() -> !read.isEmpty());
        return screen;
    }

    /** The controller's parameters, opened from its screen, where the user taps the named one. */
    private void tapParameter(String name) {
        ActivityController<BleControllerActivityNew> controllerScreen = openController("4.5");

        controllerScreen.get().findViewById(R.id.btn_config).performClick();
        // The config button starts its screen at once, so no waiting is needed here.
        Intent intent = shadowOf(controllerScreen.get()).getNextStartedActivity();
        assertEquals(BleSetParamActivityNew.class.getName(), intent.getComponent().getClassName());
        controllerScreen.pause().stop();
        BleSetParamActivityNew params = Robolectric.buildActivity(BleSetParamActivityNew.class, intent).setup().get();

        ExpandableListView list = params.findViewById(R.id.elv_device_setting);
        // The name must be among group 0's children; the loop has no other stop.
        int child = 0;
        while (!name.equals(((BleParamListResponse.DataBean.TypeParamListBean) list.getExpandableListAdapter().getChild(0, child)).getParamName())) {
            child++;
        }
        // the user taps the row once it shows the value read from the controller
        BleParamListResponse.DataBean.TypeParamListBean row = (BleParamListResponse.DataBean.TypeParamListBean) list.getExpandableListAdapter().getChild(0, child);
        waitFor(() -> row.getParamDefault() != null);
        // Flat position 1 + child, because the expanded group's header takes position 0.
        list.performItemClick(null, 1 + child, 0);
    }

    @Test
    public void theEmptyTextIsHiddenOnceTheScanListsADevice() {
        BleControllerScanActivity scan = Robolectric.buildActivity(BleControllerScanActivity.class).setup().get();
        TestSupport.advance(100);
        BleLink.advertise(device, controller.scanRecord());
        ListView list = scan.findViewById(R.id.lv_stop);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, scan.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aSetPointTypedInTheParametersIsTheRegisterValueAfter() {
        // 5.5 typed becomes 55 in register 0x101, the tenths scale used for temperatures.
        tapParameter("设定温度");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("设定温度", dialog.getTitleView().getText().toString());
        dialog.getInputEditText().setText("5.5");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> Integer.valueOf(55).equals(controller.registers.get(0x101)));
    }

    @Test
    public void aTrueOrFalseParameterChosenInTheParametersIsTheRegisterValueAfter() {
        // Added to the backend's parameter list for LK-300 before the screens load it; with
        // dataType 2 the screen offers a list of choices, handled below through a RecyclerView.
        server.store().col("typeParams").add(Store.of("id", 31, "typeName", "LK-300", "paramKey", 0x401,
                "paramName", "化霜使能", "dataType", 2, "readWriteType", 2));
        controller.registers.put(0x401, 0);
        tapParameter("化霜使能");
        MaterialDialog dialog = latestMaterialDialog();
        // Measured and laid out by hand so view holders exist; without a layout,
        // findViewHolderForAdapterPosition returns null.
        dialog.getRecyclerView().measure(0, 0);
        dialog.getRecyclerView().layout(0, 0, 1080, 1920);
        // Choosing the first entry is expected to write 1 to register 0x401.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> Integer.valueOf(1).equals(controller.registers.get(0x401)));
    }

    @Test
    public void aFrameWithAWrongCrcIsRefusedAndChangesNothing() {
        BleControllerActivityNew screen = openController("4.5").get();

        // a set-point frame spoilt on the way: the controller refuses it, the screen says so
        byte[] frame = BleControllerParse.getSet(0x101, 50);
        // Flipping one bit of byte 7 leaves a frame whose CRC no longer matches.
        frame[7] ^= 0x01;
        // Sent straight through BleManager, past the screen's own write path, so only the
        // controller's refusal reaches the screen.
        BleManager.writeCharacteristic(MAC, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", frame);
        waitFor(() -> screen.getString(R.string.toast_set_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The set point stays at 20, that is 2.0, as seeded.
        assertEquals(Integer.valueOf(20), controller.registers.get(0x101));
    }

    @Test
    public void aReplyArrivingInThreePacketsIsPassedOnWhole() {
        // 01 03 with 20 register bytes and the CRC, 25 bytes, in packets of 10, 10 and 5
        byte[] reply = new byte[25];
        reply[0] = 0x01;
        reply[1] = 0x03;
        reply[2] = 20;
        // The test expects assembleData to return null while bytes are missing and the whole reply
        // once 3 header bytes + 20 data bytes + 2 CRC bytes = 25 have arrived.
        SmartBleControllerService service = Robolectric.setupService(SmartBleControllerService.class);
        assertNull(service.assembleData(Arrays.copyOfRange(reply, 0, 10)));
        assertNull(service.assembleData(Arrays.copyOfRange(reply, 10, 20)));
        assertArrayEquals(reply, service.assembleData(Arrays.copyOfRange(reply, 20, 25)));
    }

    @Test
    public void aScanStartsAgainAfterBluetoothWasOffWhenTheLastOneStopped() {
        SmartBleControllerService service = Robolectric.setupService(SmartBleControllerService.class);
        // Start, stop while Bluetooth is off, then start again with it on; two ACTION_SCAN_STARTED
        // broadcasts show the second start was not skipped.
        service.scanLeDevice(true);
        shadowOf(BleLink.adapter()).setEnabled(false);
        service.scanLeDevice(false);
        shadowOf(BleLink.adapter()).setEnabled(true);
        service.scanLeDevice(true);
        long started = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.torritro.f.ch.ACTION_SCAN_STARTED".equals(i.getAction())).count();
        assertEquals(2, started);
    }

    @Test
    public void downloadedRecordsAreShownInTheDataScreen() {
        // Record i falls on minute i × 5 with value 30 + i in tenths, so the last, i = 6, is
        // minute 30 and 3.6.
        for (int i = 0; i < 7; i++) {
            controller.addRecord(2026, 12, 14, 8, i * 5, 30 + i);
        }
        // seven records: a package of five, then the two left
        ListView rows = downloadRecords(openController("4.5"));
        assertEquals(7, rows.getAdapter().getCount());
        // Item 6 is the seventh and last record: minute 6 × 5 = 30 and 36 tenths, read as 3.6.
        BleControllerDataBean last = (BleControllerDataBean) rows.getAdapter().getItem(6);
        assertEquals("2026-12-14 08:30", last.getTime());
        assertEquals(3.6f, last.getProbeBeanList().get(0).getProbeValue(), 0.001f);
        // The row view is built from the adapter to check the shown text, the value followed by
        // the bean's own unit.
        TextView shown = rows.getAdapter().getView(6, null, rows).findViewById(R.id.itemValueTv);
        assertEquals("3.6" + last.getProbeBeanList().get(0).getProbeUnit(), shown.getText().toString());
    }

    @Test
    public void quickSettingListsTheFoodsAndTheirLimits() {
        ActivityController<BleControllerActivityNew> controllerScreen = openController("4.5");

        controllerScreen.get().findViewById(R.id.btn_quick_set).performClick();
        Intent intent = shadowOf(controllerScreen.get()).getNextStartedActivity();
        controllerScreen.pause().stop();
        // The intent is written to a Parcel and rebuilt, so its extras reach the quick screen
        // serialized, as after a real launch.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BleSetParamQuickActivityNew quick = Robolectric.buildActivity(BleSetParamQuickActivityNew.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();

        // three kinds of food, each under its header
        assertEquals("肉类", ((TextView) quick.findViewById(R.id.right_title)).getText().toString());
        RecyclerView foods = quick.findViewById(R.id.rec_right);
        // Eight rows in all; position 2 is the row tapped next, whose limits are -18 and -15.
        assertEquals(8, foods.getAdapter().getItemCount());
        foods.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The dialog's custom view holds the off and on temperature fields.
        View limits = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        assertEquals("-18", ((TextView) limits.findViewById(R.id.et_off_temper)).getText().toString());
        assertEquals("-15", ((TextView) limits.findViewById(R.id.et_on_temper)).getText().toString());
    }

    /** The data button downloads the records and opens the data screen; its list of records. */
    private static ListView downloadRecords(ActivityController<BleControllerActivityNew> controllerScreen) {
        controllerScreen.get().findViewById(R.id.btn_data).performClick();
        // The records are downloaded over BLE before the data screen is started, so the launch is
        // waited for.
        waitFor(() -> shadowOf(controllerScreen.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(controllerScreen.get()).getNextStartedActivity();
        controllerScreen.pause().stop();
        BleControllerDataActivity data = Robolectric.buildActivity(BleControllerDataActivity.class, intent).setup().get();
        return data.findViewById(R.id.mListView);
    }

    @Test
    public void aStoreBelowZeroIsShownAndRecordedBelowZero() {
        // -185 tenths, that is -18.5, for both the live temperature and the stored record.
        controller.registers.put(0x100, -185);
        controller.addRecord(2026, 12, 14, 8, 0, -185);

        ListView rows = downloadRecords(openController("-18.5"));
        BleControllerDataBean record = (BleControllerDataBean) rows.getAdapter().getItem(0);
        assertEquals(-18.5f, record.getProbeBeanList().get(0).getProbeValue(), 0.001f);
    }

    /** The dialog shown last among the screen's dialogs, loading dialogs left aside. */
    private static MaterialDialog latestMaterialDialog() {
        // Keeps only MaterialDialogs and reduce keeps the last of them, passing over later dialogs
        // of other classes; get() throws if none was shown.
        return (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).reduce((a, b) -> b).get();
    }

    /** The controller's night saving, off, switched on from its screen; the saving settings it then opens. */
    private BleSetSaveEnergyActivity switchSavingOn() {
        // dataType 13 with a valueRange of index:label pairs gives a two-entry choice list;
        // register 0x401 starts at 0, off.
        server.store().col("typeParams").add(Store.of("id", 30, "typeName", "LK-300", "paramKey", 0x401,
                "paramName", "夜晚节能模式", "dataType", 13, "readWriteType", 2, "valueRange", "0:节能已关闭,1:节能已开启"));
        controller.registers.put(0x401, 0);
        ActivityController<BleControllerActivityNew> controllerScreen = openController("4.5");

        // the saving switch answers once the screen has read the controller's parameters
        View saving = controllerScreen.get().findViewById(R.id.btn_save_energy);
        // Clicking inside the condition retries every 50 ms step until a MaterialDialog is shown.
        waitFor(() -> {
            saving.performClick();
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaterialDialog);
        });
        MaterialDialog choose = latestMaterialDialog();
        choose.getRecyclerView().measure(0, 0);
        choose.getRecyclerView().layout(0, 0, 1080, 1920);
        // Position 1 is the second entry, index 1, switching saving on.
        choose.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        // Compared by identity: a different latest dialog means the write has been answered.
        waitFor(() -> latestMaterialDialog() != choose);
        assertEquals(Integer.valueOf(1), controller.registers.get(0x401));
        // Confirming this dialog starts the saving settings screen.
        latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Rebuilt from a Parcel, as for the quick screen, so the extras arrive serialized.
        Parcel parcel = Parcel.obtain();
        shadowOf(controllerScreen.get()).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        controllerScreen.pause().stop();
        return Robolectric.buildActivity(BleSetSaveEnergyActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    @Test
    public void aSavingSetPointBoundThatNamesAnotherParameterIsThatParametersValue() {
        // the set-point change goes from 节能变化下限 (the parameter of id 25, 3.0) up to 8
        server.store().col("typeParams").add(Store.of("id", 25, "typeName", "LK-300", "paramKey", 0x104,
                "paramName", "节能变化下限", "dataType", 3, "readWriteType", 2, "viewPrecisionUnit", 1));
        server.store().col("typeParams").add(Store.of("id", 24, "typeName", "LK-300", "paramKey", 0x103,
                "paramName", "夜晚节能模式设定点变化值", "paramUnitName", "\u2103", "dataType", 3, "readWriteType", 2,
                "viewPrecisionUnit", 1, "paramMin", "25", "paramMinType", 1, "paramMax", "8", "paramMaxEqual", true));
        controller.registers.put(0x104, 30);
        controller.registers.put(0x103, 50);
        BleSetSaveEnergyActivity energy = switchSavingOn();

        energy.findViewById(R.id.ll_set_value).performClick();
        MaterialDialog dialog = latestMaterialDialog();
        // The upper bound 8 is shown as given; the lower comes from register 0x104's 30 at one
        // decimal, 3.0.
        assertEquals("范围(3.0 ~8)\u2103", dialog.getContentView().getText().toString());
        // 4.0 lies inside 3.0 to 8 and is written as 40.
        dialog.getInputEditText().setText("4.0");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> Integer.valueOf(40).equals(controller.registers.get(0x103)));
    }

    @Test
    public void aSavingSetPointSetIsShownInItsRowAfter() {
        server.store().col("typeParams").add(Store.of("id", 24, "typeName", "LK-300", "paramKey", 0x103,
                "paramName", "夜晚节能模式设定点变化值", "paramUnitName", "\u2103", "dataType", 3, "readWriteType", 2,
                "viewPrecisionUnit", 1, "paramMin", "0", "paramMax", "8"));
        controller.registers.put(0x103, 50);
        BleSetSaveEnergyActivity energy = switchSavingOn();
        TextView shown = energy.findViewById(R.id.tv_set_value);
        // 50 at one decimal shows as 5.0 followed by the degree sign.
        assertEquals("5.0\u2103", shown.getText().toString());

        energy.findViewById(R.id.ll_set_value).performClick();
        MaterialDialog dialog = latestMaterialDialog();
        dialog.getInputEditText().setText("4.5");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> Integer.valueOf(45).equals(controller.registers.get(0x103)));
        // The row is expected to show the new value once the write has gone through.
        waitFor(() -> "4.5\u2103".equals(shown.getText().toString()));
    }

    @Test
    public void aSavingSetPointSetWhileDisconnectedIsWrittenOnConnect() {
        server.store().col("typeParams").add(Store.of("id", 24, "typeName", "LK-300", "paramKey", 0x103,
                "paramName", "夜晚节能模式设定点变化值", "paramUnitName", "\u2103", "dataType", 3, "readWriteType", 2,
                "viewPrecisionUnit", 1, "paramMin", "0", "paramMax", "8"));
        controller.registers.put(0x103, 50);
        BleSetSaveEnergyActivity energy = switchSavingOn();
        // Drops the GATT link through the shadow; waiting on BleManager makes sure the app has
        // seen the loss before the value is set.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        waitFor(() -> !BleManager.getConnectedDevices().contains(MAC));

        energy.findViewById(R.id.ll_set_value).performClick();
        MaterialDialog dialog = latestMaterialDialog();
        dialog.getInputEditText().setText("4.5");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The value was confirmed while disconnected; only after reconnecting does register 0x103
        // become 45.
        BleLink.connected(device);
        waitFor(() -> Integer.valueOf(45).equals(controller.registers.get(0x103)));
    }

    @Test
    public void aSavingSetPointWithTwoDecimalsIsTheRegisterValueAfter() {
        server.store().col("typeParams").add(Store.of("id", 24, "typeName", "LK-300", "paramKey", 0x103,
                "paramName", "夜晚节能模式设定点变化值", "paramUnitName", "\u2103", "dataType", 3, "readWriteType", 2,
                "viewPrecisionUnit", 2, "paramMin", "0", "paramMax", "8"));
        // viewPrecisionUnit 2 makes 100 read as 1.00; 1.15 × 100 is 114.999… in double arithmetic,
        // so expecting 115 requires rounding rather than truncation.
        controller.registers.put(0x103, 100);
        BleSetSaveEnergyActivity energy = switchSavingOn();

        energy.findViewById(R.id.ll_set_value).performClick();
        MaterialDialog dialog = latestMaterialDialog();
        dialog.getInputEditText().setText("1.15");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Waits for any change first, so a wrong value fails the assertion below instead of timing
        // out.
        waitFor(() -> !Integer.valueOf(100).equals(controller.registers.get(0x103)));
        assertEquals(Integer.valueOf(115), controller.registers.get(0x103));
    }

    @Test
    public void theNightSavingPeriodSetAfterSwitchingSavingOnIsTheRegisterValueAfter() {
        // saving from 22:30 to 6:30, switched off
        String[] period = {"夜晚节能模式开始小时", "夜晚节能模式开始分钟", "夜晚节能模式结束小时", "夜晚节能模式结束分钟"};
        int[] values = {22, 30, 6, 30};
        for (int i = 0; i < period.length; i++) {
            // Ids 20 to 23 and keys 0x103 to 0x106, one per period field, each register seeded
            // with the matching value.
            server.store().col("typeParams").add(Store.of("id", 20 + i, "typeName", "LK-300", "paramKey", 0x103 + i,
                    "paramName", period[i], "dataType", 3, "readWriteType", 2));
            controller.registers.put(0x103 + i, values[i]);
        }
        BleSetSaveEnergyActivity energy = switchSavingOn();
        TextView start = energy.findViewById(R.id.tv_start_time);
        // Hours and minutes of the start time, read from registers 0x103 and 0x104.
        assertEquals("22 小时 30 分钟", start.getText().toString());

        // the start hour wheeled on to 23 (the minutes start again at 00) and confirmed
        energy.findViewById(R.id.ll_set_start_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker hour = TestSupport.find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        // NumberPicker.setValue does not notify the listener, so the change is passed to it by
        // hand with the old and new values.
        hour.setValue(hour.getValue() + 1);
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, hour.getValue() - 1, hour.getValue());
        // The done button is found by its text.
        TestSupport.find(picker.getWindow().getDecorView(), TextView.class, energy.getString(R.string.done)).performClick();
        waitFor(() -> "23 小时 00 分钟".equals(start.getText().toString()));
        assertEquals(Integer.valueOf(23), controller.registers.get(0x103));
        // Changing the hour resets the minutes to 00, so 0x104 goes from 30 to 0.
        assertEquals(Integer.valueOf(0), controller.registers.get(0x104));
    }
}
