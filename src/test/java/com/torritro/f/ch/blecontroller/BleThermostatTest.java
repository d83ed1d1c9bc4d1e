/*
 * Robolectric tests drive the thermostat screens of the app against a BleThermostatStandIn object
 * whose register map the tests seed beforehand and read back afterwards. Each test builds its
 * screen from an intent shaped like the one the app sends, waits until BleManager.service exists,
 * and then reports the device as connected through BleLink. The assertions check either the views
 * or the register that changed. Several tests make their choice before the link is up, so they
 * cover values that are held back and written once the connection arrives.
 */
package com.torritro.f.ch.blecontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Message;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleThermostatParse;
import com.torritro.f.ch.bleController.activity.BleControllerScanActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleThermostat.BleThermostatActivity;
import com.torritro.f.ch.bleThermostat.BleThermostatChartActivity;
import com.torritro.f.ch.bleThermostat.BleThermostatCheckScreenActivity;
import com.torritro.f.ch.bleThermostat.BleThermostatDataBean;
import com.torritro.f.ch.bleThermostat.BleThermostatReadDataActivity;
import com.torritro.f.ch.bleThermostat.BleThermostatSetParamActivity;
import com.torritro.f.ch.network.newModel.BleAllParamListResponse;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import devices.BleThermostatStandIn;
import unnamed.BleManager;

/**
 * Job 49: the thermostat found by the scan screen shows its GUID and readings, and its soft switch
 * turns it on; the thermostat's parameter screen, opened as the thermostat screen opens it, writes
 * the value the user types into the thermostat's register; the read-data screen reads the logged
 * records.
 */
@RunWith(RobolectricTestRunner.class)
public class BleThermostatTest {

    /**
     * Address of the thermostat under test; the scan, set-parameter, read-data and check screens
     * are all given this MAC.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    /**
     * Register used for the set point in most parameter tests; setUp seeds it with 250 so that a
     * refused write can be detected as an unchanged 250.
     */
    private static final int SET_TEMPER_KEY = 0x3030;

    /**
     * Fresh for each test, so register values and received frames never carry over from one test
     * to the next.
     */
    private BleThermostatStandIn thermostat;
    /**
     * Bluetooth device bound to the thermostat; tests pass it to BleLink.connected and inspect its
     * GATT connections.
     */
    private BluetoothDevice device;

    @Before
    public void setUp() {
        // Runs before any device is created, because every test expects the phone side to be ready
        // for scanning and connecting.
        BleLink.phoneReady();
        thermostat = new BleThermostatStandIn();
        // 250 read with one decimal is 25.0, the same as the parameter default that openSetParam
        // declares.
        thermostat.registers.put(SET_TEMPER_KEY, 250);
        // The advertised name STC-1100M is the same as the device name and type that openSetParam
        // puts in its intents.
        device = BleLink.device(MAC, "STC-1100M", thermostat);
    }

    @Test
    public void theThermostatScreenShowsItsGuidAndReadings() {
        // Registers 0x10 to 0x19 hold 10, 13, … 37; the screen is expected to join them as decimal
        // text into the GUID checked below.
        for (int i = 0; i < 10; i++) {
            thermostat.registers.put(0x10 + i, 10 + i * 3);   // GUID 10131619222528313437
        }
        thermostat.registers.put(0x30, 253);      // 25.3
        thermostat.registers.put(0x31, 605);      // 60.5 %
        thermostat.registers.put(0x35, 12);       // firmware 1.2
        thermostat.registers.put(0x60D0, 1);      // ℃
        thermostat.registers.put(0x10D0, 2);      // temperature and humidity
        thermostat.registers.put(0x10D1, 1);      // switched off remotely
        // The scan screen has to be running before the advertisements arrive; the advance gives
        // its scan time to start.
        ActivityController<BleControllerScanActivity> scan = Robolectric.buildActivity(BleControllerScanActivity.class).setup();
        TestSupport.advance(100);
        // A second thermostat with function mode "H" is advertised first, so the list holds two
        // rows and the click has to pick the right one.
        BleThermostatStandIn other = new BleThermostatStandIn();
        other.functionMode = "H";
        BleLink.advertise(BleLink.device("C0:11:22:33:44:67", "STC-1100M", other), other.scanRecord());
        BleLink.advertise(device, thermostat.scanRecord());
        ListView list = scan.get().findViewById(R.id.lv_stop);
        // Both advertisements have to be listed before the click, otherwise position 1 would not
        // exist.
        BleControllerTest.waitFor(() -> list.getAdapter().getCount() == 2);
        // Position 1 is expected to be the second advertised device, the thermostat under test, as
        // the started intent below confirms.
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(BleThermostatActivity.class.getName(), intent.getComponent().getClassName());
        scan.pause().stop();

        // The scan screen's own intent is reused, so the thermostat screen gets exactly the extras
        // the scan screen put there.
        BleThermostatActivity screen = Robolectric.buildActivity(BleThermostatActivity.class, intent).setup().get();
        // The connection is reported only after the BLE service exists, because an earlier report
        // would have nothing to receive it.
        BleControllerTest.waitFor(() -> BleManager.service != null);
        BleLink.connected(device);
        TextView p1 = screen.findViewById(R.id.tv_p1);
        BleControllerTest.waitFor(() -> "25.3℃".equals(p1.getText().toString()));
        // Ten values 10 + 3i for i = 0…9 give "10" "13" … "37", which concatenate to this
        // twenty-digit text.
        assertEquals("10131619222528313437", ((TextView) screen.findViewById(R.id.tv_device_guid)).getText().toString());
        assertEquals("60.5%", ((TextView) screen.findViewById(R.id.tv_p2)).getText().toString());
        TextView onOff = screen.findViewById(R.id.tv_device_on);
        ImageView onOffIcon = screen.findViewById(R.id.iv_device_on);
        // Register 0x10D1 = 1 should come up as the off icon and the text OFF; the test waits
        // because the value arrives over the link.
        BleControllerTest.waitFor(() -> shadowOf(onOffIcon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_cold_storage_device_off);
        assertEquals("OFF", onOff.getText().toString());

        // the soft switch offers what the screen shows; the user switches it on
        screen.findViewById(R.id.ll_switch).performClick();
        // The soft switch opens a single-choice dialog whose preselected row has to match the
        // state on screen, OFF.
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("OFF", choose.getItems().get(choose.getSelectedIndex()).toString());
        // A RecyclerView creates no view holders until it has been measured and laid out, so the
        // lookup by position below would find none.
        choose.getRecyclerView().measure(0, 0);
        choose.getRecyclerView().layout(0, 0, 1080, 1920);
        // The ON row is located by its text rather than a fixed index, so the order of the items
        // does not matter.
        choose.getRecyclerView().findViewHolderForAdapterPosition(choose.getItems().indexOf("ON")).itemView.performClick();
        BleControllerTest.waitFor(() -> "ON".equals(onOff.getText().toString()));
        // After switching on, register 0x10D1 holds 0, the opposite of the 1 that displayed as
        // OFF.
        assertEquals(Integer.valueOf(0), thermostat.registers.get(0x10D1));
    }

    /**
     * Opens the set point as data type 3, the type the thermostat screen uses for its temperature
     * values.
     */
    private BleThermostatSetParamActivity openSetParam() {
        return openSetParam(SET_TEMPER_KEY, 3);
    }

    /**
     * Builds the single-group, single-parameter list and the device extras that the thermostat
     * screen passes, so the parameter screen needs no server.
     */
    private BleThermostatSetParamActivity openSetParam(int key, int dataType) {
        BleControllerDevice bleDevice = new BleControllerDevice();
        bleDevice.setMac(MAC);
        bleDevice.setName("STC-1100M");
        bleDevice.setType("STC-1100M");
        BleAllParamListResponse.DataBean.ParamListBean param = new BleAllParamListResponse.DataBean.ParamListBean();
        param.setParamKey(key);
        param.setParamName("设定温度");
        param.setDataType(dataType);
        param.setParamUnitName("℃");
        param.setParamMin("-40");
        param.setParamMax("100");
        param.setParamDefault("25.0");
        // Precision 1 means one decimal: the text "5.5" should be written to the register as 55.
        param.setViewPrecisionUnit(1);
        BleAllParamListResponse.DataBean group = new BleAllParamListResponse.DataBean();
        group.setGroupName("温度");
        List<BleAllParamListResponse.DataBean.ParamListBean> params = new ArrayList<>();
        params.add(param);
        group.setParamList(params);
        ArrayList<BleAllParamListResponse.DataBean> groups = new ArrayList<>();
        groups.add(group);

        // The extra keys device, type, functionMode, temperatureUnit and groupParam have to match
        // the ones the parameter screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleThermostatSetParamActivity.class);
        intent.putExtra("device", bleDevice);
        intent.putExtra("type", 1);
        intent.putExtra("functionMode", 1);
        intent.putExtra("temperatureUnit", "℃");
        intent.putExtra("groupParam", groups);
        BleThermostatSetParamActivity screen = Robolectric.buildActivity(BleThermostatSetParamActivity.class, intent).setup().get();
        // Returns only once the BLE service exists; until BleLink.connected is called, the screen
        // is not connected.
        BleControllerTest.waitFor(() -> BleManager.service != null);
        return screen;
    }

    /** The user types a set point; the screen connects, sends it once the services are found. */
    private void setPoint(BleThermostatSetParamActivity screen, String value) {
        // Flat position 1 follows the group row at 0 and is meant to hit the one parameter in that
        // group.
        ExpandableListView list = screen.findViewById(R.id.elv_device_setting);
        list.performItemClick(null, 1, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(value);
        // Confirming the input dialog hands the text to the screen, which checks the range and
        // then connects or sends.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void theTypedSetPointIsTheRegisterValueAfter() {
        // The value is typed before any connection, so the screen has to keep it until the link
        // comes up.
        BleThermostatSetParamActivity screen = openSetParam();

        setPoint(screen, "5.5");
        BleLink.connected(device);
        // "5.5" at precision 1 becomes 55 in the register.
        BleControllerTest.waitFor(() -> Integer.valueOf(55).equals(thermostat.registers.get(SET_TEMPER_KEY)));
    }

    @Test
    public void aTypedValueOfDataTypeFourIsWrittenLikeTypeThree() {
        // Data type 4 goes through the same scaling as type 3: "5.5" again becomes 55.
        BleThermostatSetParamActivity screen = openSetParam(SET_TEMPER_KEY, 4);

        setPoint(screen, "5.5");
        BleLink.connected(device);
        // The first value waits for the connection; the second must not wait for a new one.
        BleControllerTest.waitFor(() -> Integer.valueOf(55).equals(thermostat.registers.get(SET_TEMPER_KEY)));
        // once connected, the next value is written at once
        setPoint(screen, "6.5");
        BleControllerTest.waitFor(() -> Integer.valueOf(65).equals(thermostat.registers.get(SET_TEMPER_KEY)));
    }

    @Test
    public void aTimeChosenWhileDisconnectedIsWrittenOnConnect() {
        // Key 0x2180 as data type 8 takes a time of day.
        BleThermostatSetParamActivity screen = openSetParam(0x2180, 8);

        // Called directly with group 0, child 0 and the chosen time, as the time picker would do.
        screen.setDeviceParam(0, 0, "08:30");
        BleLink.connected(device);
        // 0x081E00 holds 0x08 = 8 and 0x1E = 30 in its upper two bytes, and 00 in the last byte,
        // for 08:30.
        BleControllerTest.waitFor(() -> Integer.valueOf(0x081E00).equals(thermostat.registers.get(0x2180)));
    }

    @Test
    public void aValueOutOfRangeIsNotSent() {
        BleThermostatSetParamActivity screen = openSetParam();

        // 150 exceeds the declared maximum of 100, so the screen has to refuse it before it
        // connects.
        setPoint(screen, "150");
        assertEquals(screen.getString(R.string.set_value_illegal), ShadowToast.getTextOfLatestToast());
        // No GATT connection is opened at all, which shows the refusal comes before any link
        // attempt.
        assertEquals(0, shadowOf(device).getBluetoothGatts().size());
        // The register keeps the 250 from setUp.
        assertEquals(Integer.valueOf(250), thermostat.registers.get(SET_TEMPER_KEY));
    }

    @Test
    public void aFrameWithAWrongCrcIsRefusedAndChangesNothing() {
        BleThermostatSetParamActivity screen = openSetParam();
        setPoint(screen, "5.5");
        BleLink.connected(device);
        BleControllerTest.waitFor(() -> Integer.valueOf(55).equals(thermostat.registers.get(SET_TEMPER_KEY)));

        // Builds a genuine set frame for the set-point register, then spoils it, so only the
        // broken trailing byte differs from a valid write.
        byte[] frame = BleThermostatParse.getSet(SET_TEMPER_KEY, 1, 2, new byte[]{0, 66});
        // Flipping the lowest bit of the final byte breaks the check value that the test name
        // calls the CRC, while every other field stays the same.
        frame[frame.length - 1] ^= 0x01;
        // Written straight through BleManager to the service and characteristic UUIDs, bypassing
        // the screen's input checks.
        BleManager.writeCharacteristic(MAC, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", frame);
        // The thermostat's answer to the refused frame shows up on the open screen as the
        // set-failed toast.
        BleControllerTest.waitFor(() -> screen.getString(R.string.toast_set_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Still 55 from the first, valid write.
        assertEquals(Integer.valueOf(55), thermostat.registers.get(SET_TEMPER_KEY));
    }

    @Test
    public void aUnitChosenWhileDisconnectedIsWrittenOnConnect() {
        // Starts with the register at 0 so that choosing index 1 makes a visible change.
        thermostat.registers.put(0x60D0, 0);
        BleAllParamListResponse.DataBean.ParamListBean unit = new BleAllParamListResponse.DataBean.ParamListBean();
        unit.setParamKey(0x60D0);
        unit.setParamName("温度单位");
        // Data type 13 takes its choices from the value range, here index 0 and index 1.
        unit.setDataType(13);
        unit.setValueRange("0:℃,1:℉");
        unit.setParamDefault("0");
        unit.setVocationalWorkCode("UNITCONVERT");
        BleAllParamListResponse.DataBean group = new BleAllParamListResponse.DataBean();
        group.setGroupName("单位");
        // The parameter screen receives the list through the intent, so it is wrapped in a mutable
        // ArrayList.
        group.setParamList(new ArrayList<>(List.of(unit)));
        BleControllerDevice bleDevice = new BleControllerDevice();
        bleDevice.setMac(MAC);
        bleDevice.setName("STC-1100M");
        bleDevice.setType("STC-1100M");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleThermostatSetParamActivity.class);
        intent.putExtra("device", bleDevice);
        intent.putExtra("type", 1);
        intent.putExtra("functionMode", 1);
        intent.putExtra("temperatureUnit", "℃");
        intent.putExtra("groupParam", new ArrayList<>(List.of(group)));
        BleThermostatSetParamActivity screen = Robolectric.buildActivity(BleThermostatSetParamActivity.class, intent).setup().get();
        BleControllerTest.waitFor(() -> BleManager.service != null);

        ((ExpandableListView) screen.findViewById(R.id.elv_device_setting)).performItemClick(null, 1, 0);
        // The unit dialog is a list, so its RecyclerView needs a measure and layout before a row
        // can be clicked.
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        choose.getRecyclerView().measure(0, 0);
        choose.getRecyclerView().layout(0, 0, 1080, 1920);
        // Adapter position 1 is the second entry of "0:℃,1:℉", so the value 1 is chosen; a
        // confirmation dialog follows and is accepted.
        choose.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The unit was chosen while disconnected; the write has to happen once the connection is
        // reported.
        BleLink.connected(device);
        BleControllerTest.waitFor(() -> Integer.valueOf(1).equals(thermostat.registers.get(0x60D0)));
    }

    @Test
    public void loggedRecordsAreReadAndListed() {
        // Three records a few minutes apart with temperatures 250, 251 and 252 and humidity 600.
        for (int i = 0; i < 3; i++) {
            thermostat.addRecord(2026, 12, 14, 8, i * 10, 250 + i, 600);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleThermostatReadDataActivity.class);
        intent.putExtra("mac", MAC);
        intent.putExtra("functionMode", 1);
        intent.putExtra("temperUnit", "℃");
        BleThermostatReadDataActivity screen = Robolectric.buildActivity(BleThermostatReadDataActivity.class, intent).setup().get();
        // the thermostat screen before it left the link open
        BleControllerTest.waitFor(() -> BleManager.service != null);
        // The read screen does not connect by itself, so the test opens the link and waits until
        // BleManager lists the MAC as connected.
        BleManager.connect(MAC);
        BleLink.connected(device);
        BleControllerTest.waitFor(() -> BleManager.getConnectedDevices().contains(MAC));

        // The today button starts reading the logged records over the link.
        screen.findViewById(R.id.btn_today).performClick();
        ListView rows = screen.findViewById(R.id.mListView);
        BleControllerTest.waitFor(() -> rows.getAdapter().getCount() == 3);
        // Row 0 is the newest record: i = 2, minute 2 × 10 = 20, temperature 250 + 2 = 252, shown
        // as 25.2.
        BleThermostatDataBean newest = (BleThermostatDataBean) rows.getAdapter().getItem(0);
        assertEquals("2026-12-14 08:20", newest.getTime());
        assertEquals(25.2f, newest.getTemper(), 0.001f);
    }

    @Test
    public void theSevenDayPresetChartsThatWeek() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -3);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // Records go straight into the local database through the DAO, so the chart reads them
        // without a device.
        BaseDaoImpl dao = new BaseDaoImpl(RuntimeEnvironment.getApplication(), BleThermostatDataBean.class);
        for (int i = 0; i < 2; i++) {
            BleThermostatDataBean record = new BleThermostatDataBean();
            record.setMac(MAC);
            record.setCurrentFunction(1);
            record.setIndex(i + 1);
            // Both records are dated three days back, at 08:00 and 08:01, outside the today range
            // that the intent sets.
            record.setTime(date + " 08:0" + i);
            record.setHumidity(60 + i);
            dao.save(record);
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleThermostatChartActivity.class);
        intent.putExtra("functionMode", 1);
        intent.putExtra("mac", MAC);
        intent.putExtra("temperUnit", "℃");
        // The screen opens on today only, where there are no records.
        intent.putExtra("startDateTime", today + " 00:00");
        intent.putExtra("endDateTime", today + " 23:59");
        BleThermostatChartActivity screen = Robolectric.buildActivity(BleThermostatChartActivity.class, intent).setup().get();
        LineChart chart = screen.findViewById(R.id.chart);

        // The seven-day preset widens the range back to the records three days ago, so the chart
        // should gain both entries.
        screen.findViewById(R.id.btn_7_day).performClick();
        BleControllerTest.waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 2);
    }

    @Test
    public void oneLostEchoOfTheCommunicationCheckStillPasses() {
        // The thermostat drops one echo (numbered 7) during the check; the test name says that one
        // loss still passes.
        thermostat.lostEcho = 7;
        BleControllerDevice bleDevice = new BleControllerDevice();
        bleDevice.setMac(MAC);
        // The check screen reads only the MAC from the device object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleThermostatCheckScreenActivity.class).putExtra("device", bleDevice);
        BleThermostatCheckScreenActivity screen = Robolectric.buildActivity(BleThermostatCheckScreenActivity.class, intent).setup().get();
        BleControllerTest.waitFor(() -> BleManager.service != null);
        BleManager.connect(MAC);
        BleLink.connected(device);
        BleControllerTest.waitFor(() -> BleManager.getConnectedDevices().contains(MAC));

        // the thermostat has confirmed the check mode: the numbered packets follow
        screen.handleCallBack(Message.obtain(null, (int) ReflectionHelpers.getStaticField(BleThermostatCheckScreenActivity.class, "SECOND_GET_TIME")));
        // after the last packet the screen judges the rate and sends its next read
        BleControllerTest.waitFor(() -> thermostat.received.stream().anyMatch(frame -> frame.length == 2));
        // The check result is shown through the text colour: green means the communication check
        // passed.
        TextView communication = screen.findViewById(R.id.tv_communication);
        assertEquals(screen.getResources().getColor(R.color.green), communication.getCurrentTextColor());
    }
}
