/*
 * Drives the video device list screen against a signed-in backend. setUp seeds the store with one
 * group and one device of platformType 4 in that group. The first test follows that device from
 * its list row into the group tree, then through the plan screen reached from its VIP badge to the
 * payment screen. It checks that a payment attempt ends in a "not paid" toast and leaves the
 * stored expiry unchanged. The second test adds a device with a channel list and checks that its
 * live-view entry builds a URL from the device number and channel. Each test starts a fresh
 * server, which tearDown stops.
 */
package com.torritro.f.ch.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.camera.activity.GroupTreeActivity;
import com.torritro.f.ch.camera.activity.VideoDeviceListActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.view.activity.VipRechargeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Job 54: the user's video devices are listed with their state and their group is in the group
 * tree; renewing its video plan from the VIP badge is not paid and extends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDeviceListTest {

    /**
     * Backend the activities talk to; it is started in setUp and stopped in tearDown, so every
     * test sees only what setUp adds to the store.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // what the user added on the add screens (see VideoSurveillanceTest)
        server.store().add("videoGroups", Store.of("accountId", 1, "groupName", "一号库区", "parentId", 0), null);
        // Uses the same deviceNumber and group as the device VideoSurveillanceTest saves; the
        // serviceExpireDate passed through Store.toToday here is compared unchanged at the end of
        // the first test.
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "冷库门口", "platformType", 4,
                "deviceNumber", "E12345678", "groupId", 3, "groupName", "一号库区", "onlineFlag", 1, "deviceTypeId", 1,
                "packageId", 1, "levelName", "标准版", "serviceExpireDate", Store.toToday("2026-12-31")), null);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void addedDeviceIsListedAndItsVideoPlanIsNotPaid() {
        VideoDeviceListActivity list = Robolectric.buildActivity(VideoDeviceListActivity.class).setup().get();
        RecyclerView devices = list.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so this polls until 7 rows exist; the device added in
        // setUp is the last of them, at position 6.
        TestSupport.waitUntil(() -> devices.getAdapter().getItemCount() == 7);
        // Instead of relying on laid-out children, a holder of view type 0 is created and bound
        // directly, so the row's texts can be read even if it is off screen.
        RecyclerView.ViewHolder row = devices.getAdapter().createViewHolder(devices, 0);
        devices.getAdapter().bindViewHolder(row, 6);
        assertTrue(TestSupport.visibleTexts(row.itemView).containsAll(List.of("冷库门口", "在线")));

        // the group is in the group tree the list's menu opens
        list.findViewById(R.id.nav_imgBtn_to).performClick();
        // The menu is a PopupWindow, not an activity, so it is taken from the application shadow's
        // latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_group_manage).performClick();
        Intent treeIntent = shadowOf(list).getNextStartedActivity();
        // Robolectric only records started intents and never launches them, so the tree activity
        // is built by hand from the recorded intent.
        GroupTreeActivity tree = Robolectric.buildActivity(GroupTreeActivity.class, treeIntent).setup().get();
        ListView groups = tree.findViewById(R.id.lv_data);
        // The tree holds 3 entries once loaded; the group added in setUp is the third, at index 2.
        TestSupport.waitUntil(() -> groups.getAdapter().getCount() == 3);
        assertTrue(TestSupport.visibleTexts(groups.getAdapter().getView(2, null, groups)).contains("一号库区"));

        // the Uniview device's VIP badge leads to the video plans
        View vip = row.itemView.findViewById(R.id.img_vip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        vip.performClick();
        Intent plansIntent = shadowOf(list).getNextStartedActivity();
        VipRechargeActivity plans = Robolectric.buildActivity(VipRechargeActivity.class, plansIntent).setup().get();
        // Waits until the plan cards render with the device's current level name; only then is the
        // order button's label checked.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(plans.findViewById(R.id.ll_vip_cards_container)).contains("标准版"));
        assertEquals("立即续费", ((TextView) plans.findViewById(R.id.btn_order_now)).getText().toString());
        // both plans share the row; choosing 高级版 orders that level
        LinearLayout cards = plans.findViewById(R.id.ll_vip_cards_container);
        assertEquals(2, cards.getChildCount());
        // Both widths being positive shows the two cards were laid out side by side, neither
        // squeezed to zero.
        assertTrue(cards.getChildAt(0).getWidth() > 0 && cards.getChildAt(1).getWidth() > 0);
        cards.getChildAt(1).performClick();
        plans.findViewById(R.id.btn_order_now).performClick();
        Intent payIntent = shadowOf(plans).getNextStartedActivity();
        assertEquals(RechargeServiceActivity.class.getName(), payIntent.getComponent().getClassName());
        // Card 1 is the second card, so the payment intent carries levelId 2; the default 0 would
        // mean the extra was missing.
        assertEquals(2, payIntent.getIntExtra("levelId", 0));

        // Registering a package under this name makes the payment app appear installed to the
        // package manager, so the payment screen finds it when ll_pay_ali is chosen.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        RechargeServiceActivity pay = Robolectric.buildActivity(RechargeServiceActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.ll_pay_ali).performClick();
        // Counting toasts before paying lets the wait below detect a new toast even if an earlier
        // one had the same text.
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.btn_recharge).performClick();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("not paid", ShadowToast.getTextOfLatestToast());
        // No started activity, and an expiry still equal to the seeded value, together show the
        // failed payment extended nothing.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(Store.toToday("2026-12-31"), server.store().one("videoDevices", "deviceNumber", "E12345678").get("serviceExpireDate").getAsString());
    }

    @Test
    public void aUniviewDeviceOpensItsChannel() {
        // This device has no group or plan fields; channelList with channelNo 2 supplies the
        // channel the live-view URL must contain.
        server.store().add("videoDevices", Store.of("accountId", 1, "deviceName", "冷库后门", "platformType", 4,
                "deviceNumber", "U87654321", "onlineFlag", 1, "state", 1, "deviceTypeId", 1,
                "channelList", List.of(Store.of("channelNo", 2))), null);
        VideoDeviceListActivity list = Robolectric.buildActivity(VideoDeviceListActivity.class).setup().get();
        RecyclerView devices = list.findViewById(R.id.recyclerView);
        // One more device than in the first test, so 8 rows.
        TestSupport.waitUntil(() -> devices.getAdapter().getItemCount() == 8);
        RecyclerView.ViewHolder row = devices.getAdapter().createViewHolder(devices, 0);
        // The new device's position isn't assumed: successive positions are bound into the same
        // holder until it shows the name.
        for (int i = 0; !TestSupport.visibleTexts(row.itemView).contains("冷库后门"); i++) {
            devices.getAdapter().bindViewHolder(row, i);
        }
        row.itemView.findViewById(R.id.tv_monitor).performClick();
        TestSupport.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        String url = shadowOf(list).getNextStartedActivity().getStringExtra("url");
        // The URL must carry the device number and channel 2 as consecutive path segments; passing
        // url as the message prints it if the check fails.
        assertTrue(url, url.contains("/U87654321/2&"));
    }
}
