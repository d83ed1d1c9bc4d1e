/*
 * Opens the top-up screen for a controller guid on a Robolectric phone that has no payment client
 * installed, and taps recharge. The test expects the failure toast and no started activity, so the
 * screen must check for the client before it requests an order or starts any payment screen.
 */
package com.torritro.f.ch.blecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeBleConActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 48, the service top-up of a BLE controller: payment goes through the WeChat client, and on
 * a phone without it no order is placed and nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeBleConTest {

    @Test
    public void withoutTheWeChatClientNoOrderIsPlaced() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeBleConActivity.class);
        // The guid extra is what identifies the controller to be topped up.
        intent.putExtra("guid", "C0:11:22:33:44:55");
        RechargeBleConActivity screen = Robolectric.buildActivity(RechargeBleConActivity.class, intent).setup().get();

        screen.findViewById(R.id.btn_recharge).performClick();

        assertEquals("支付调起失败，请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // A null result means the tap launched no screen at all.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
