/*
 * Drives two old-platform device screens against a local backend: the device's parameter list,
 * edited through a dialog, and the renewal screen that prices service levels and year discounts.
 * Each test starts the backend, signs the demo user into the backend's store and writes that
 * session into the app's preferences before any screen is built, so the screens' requests carry
 * it. tearDown stops the backend afterwards. Both screens get the same device from device(), and
 * each result is checked on screen and, for the parameter save, in the backend's store.
 */
package com.torritro.f.ch.legacy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeActivityOld;
import com.torritro.f.ch.view.coldstorage.ConfigSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Job 55: the old platform's parameter settings of a device and its renewal with the multi-year discounts. */
@RunWith(RobolectricTestRunner.class)
public class OldPlatformServiceTest {

    /**
     * Replaced for every test by setUp and stopped by tearDown, so store changes made by one test
     * do not reach the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // The session string comes from the backend's own store, so requests that carry it are
        // taken as the demo user's.
        String session = server.store().signIn(server.store().find("users", "userName", "demo"), true);
        // The preferences are written with commit, which writes them synchronously, so the session
        // and authLevel are in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("JSESSIONID", session).putInt("authLevel", 1).commit();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The device as the old device list hands it on. */
    private static DeviceBean device() {
        // Id 101 is the prefix of the store key "101/collectInterval" that the parameter test
        // reads back. The authority map gives the device REMOTE_PARAM_SET set to 1.
        DeviceBean device = new DeviceBean();
        device.setId(101);
        device.setGuid("CS0000000101");
        device.setType("11");
        device.setTypeCode(33025);
        Map<String, Integer> authority = new HashMap<>();
        authority.put("REMOTE_PARAM_SET", 1);
        device.setAuthorityMap(authority);
        return device;
    }

    @Test
    public void parameterSaveSaysDoneAndClosesItsEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigSettingActivity.class).putExtra("device", device());
        ConfigSettingActivity screen = Robolectric.buildActivity(ConfigSettingActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_device_setting);
        // The settings rows come from the backend asynchronously, so the test polls until the
        // adapter holds all four before reading row 0.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 4);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("5.0  分钟", ((TextView) row.findViewById(R.id.setting_value)).getText().toString());

        list.performItemClick(row, 0, 0);
        MaterialDialog editor = (MaterialDialog) ShadowDialog.getLatestDialog();
        editor.getInputEditText().setText("8");
        editor.getActionButton(DialogAction.POSITIVE).performClick();
        // The test waits for the editor to close before it checks the success toast and the stored
        // value.
        TestSupport.waitUntil(() -> !editor.isShowing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The backend keys parameter values by device id and setting name, so this reads back what
        // the "8" typed into the dialog became on the server.
        assertEquals("8", Store.text(server.store().find("paramValues", "key", "101/collectInterval").get("value")));
    }

    @Test
    public void renewalPricesEachLevelAndTheYears() {
        DeviceBean device = device();
        device.setServiceType(4);
        // the service fees as the device screen read them from the old platform
        ArrayList<?> fees = new Gson().fromJson(server.store().col("serviceFees"),
                new TypeToken<ArrayList<com.torritro.f.ch.bean.ServiceFeeVosBean>>() {}.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivityOld.class).putExtra("device", device)
                .putExtra("chooseServiceType", device.getServiceType()).putExtra("serviceFeeVosBeans", fees);
        RechargeActivityOld screen = Robolectric.buildActivity(RechargeActivityOld.class, intent).setup().get();
        TextView twoYears = screen.findViewById(R.id.tv_year_2);
        // The year labels only show their discounts once the screen has loaded its pricing, so the
        // test waits on the two-year label first.
        TestSupport.waitUntil(() -> twoYears.getText().toString().equals("2年 9.0折"));
        assertEquals("5年 7.5折", ((TextView) screen.findViewById(R.id.tv_year_5)).getText().toString());
        assertEquals("V1服务\n\n¥100/年", ((TextView) screen.findViewById(R.id.tv_vip_recharge_30)).getText().toString());
        assertEquals("V2服务\n\n¥200/年", ((TextView) screen.findViewById(R.id.tv_vip_recharge_100)).getText().toString());
        assertEquals("SVIP服务\n\n¥300/年", ((TextView) screen.findViewById(R.id.tv_vip_recharge_300)).getText().toString());
        TextView total = screen.findViewById(R.id.txtTotalMoney);
        // V2 for 2 years at 9折 and for 5 at 7.5折, with the preselected ¥100 SMS and ¥200 calls
        twoYears.performClick();
        // For two years, V2 costs 200 × 2 × 0.9 = 360, and adding 100 for SMS and 200 for calls
        // gives 660. For five years it costs 200 × 5 × 0.75 = 750 + 300 = 1050. The add-ons are
        // therefore added once, neither multiplied by the years nor discounted.
        assertEquals("应付 660.00 元", total.getText().toString());
        screen.findViewById(R.id.tv_year_5).performClick();
        assertEquals("应付 1050.00 元", total.getText().toString());
    }
}
