/*
 * Exercises the signed-in Home screen against the seeded backend. It covers the drawer's counts
 * and scene list, the scene tabs in list and map mode, the device search with and without a state
 * tag, and the expiry reminder dialog. Each test builds a fresh HomeActivity in setUp and reaches
 * its fragments by the tags Home gives them. It waits with TestSupport.waitUntil for views fed by
 * the network before asserting. Expected counts are computed from the server's store rather than
 * fixed, and rows() is shared with other tests so they can read list data past header and footer
 * views.
 */
package com.torritro.f.ch.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.fridge.FridgeMapFragment;
import com.torritro.f.ch.fridge.ICMakerListFragment;
import com.torritro.f.ch.iot.main.ExpireDeviceListActivityNew;
import com.torritro.f.ch.iot.device.fragment.ColdChainMapFragment;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.main.SearchColdChainActivity;
import com.torritro.f.ch.main.SearchColdChainListActivity;
import com.torritro.f.ch.network.newModel.DeviceListResponse;
import com.torritro.f.ch.service.RenewServiceTest;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 10-12: Home's drawer shows the account's device counts and scenes, the first scene tab
 * lists its devices or shows them on the map, the search finds a device by name, and 查看 on the
 * expiry reminder opens the expiry list's tab of the devices it counts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * A list with headers or footers hands out a HeaderViewListAdapter, whose count and positions
     * include those views. Unwrapping it gives the app's own adapter, so counts and getItem(0)
     * refer to data rows only. It is package-private so NewsTest and ProjectListTest can use it.
     */
    static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Counts account 1's devices in the store: all of them when flag is null, otherwise only those
     * whose boolean flag is true. For example, with 5 devices of which 3 are online,
     * demoDevices("onlineFlag") is 3 and the expected offline count is 5 - 3 = 2.
     */
    private int demoDevices(String flag) {
        int n = 0;
        for (JsonObject d : server.store().items("devices")) {
            if ("1".equals(Store.text(d.get("accountId"))) && (flag == null || d.get(flag).getAsBoolean())) {
                n++;
            }
        }
        return n;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerShowsTheDeviceCountsAndScenes() {
        home.findViewById(R.id.iv_menu).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer slides open frame by frame.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(16);
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        int online = demoDevices("onlineFlag");
        // The online count arrives by request, so it is awaited; offline is expected to be all of
        // account 1's devices minus the online ones.
        TestSupport.waitUntil(() -> text(home, R.id.tv_online_count).equals(String.valueOf(online)));
        assertEquals(String.valueOf(demoDevices(null) - online), text(home, R.id.tv_offline_count));
        assertEquals(String.valueOf(demoDevices("alarmFlag")), text(home, R.id.tv_alarm_count));

        // The opened drawer lists the account's scenes, then the logger, thermostat and NFC entries.
        RecyclerView scenes = home.findViewById(R.id.rcv_scenes);
        // More than 3 means at least one scene has arrived beyond the three fixed entries; the
        // total must then be every scene in the store plus those three.
        TestSupport.waitUntil(() -> scenes.getAdapter().getItemCount() > 3);
        assertEquals(server.store().items("scenes").size() + 3, scenes.getAdapter().getItemCount());
    }

    /** The scene tabs' pager, once the account's scenes have come. */
    private ViewPager scenePages(Fragment scenesTab) {
        ViewPager pager = scenesTab.getView().findViewById(R.id.viewpager);
        TestSupport.waitUntil(() -> pager.getAdapter().getCount() > 0);
        return pager;
    }

    @Test
    public void firstSceneTabListsItsDevicesAndSearchFindsOneByName() {
        // "currentFragment0" is the tag Home gives its first tab's fragment.
        Fragment scenesTab = home.getSupportFragmentManager().findFragmentByTag("currentFragment0");
        ViewPager pager = scenePages(scenesTab);
        assertEquals("冷链监测", pager.getAdapter().getPageTitle(0).toString());
        // getItem returns the page fragment whose view holds the device list; rows() strips
        // headers and footers, so 2 is the number of devices.
        ListView devices = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.mListView);
        TestSupport.waitUntil(() -> rows(devices).getCount() == 2);

        scenesTab.getView().findViewById(R.id.ll_search).performClick();
        // The search click only records an intent, so the search screen is built from it by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchColdChainActivity.class.getName(), next.getComponent().getClassName());
        SearchColdChainActivity search = Robolectric.buildActivity(SearchColdChainActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_query)).setText("记录仪2");
        // Typing the query runs the search; the test waits for exactly one match and checks its
        // full name.
        ListView found = search.findViewById(R.id.xlv_data);
        TestSupport.waitUntil(() -> rows(found).getCount() == 1);
        assertEquals("冷链记录仪2", ((DeviceListResponse.DataBeanX.ListBean) rows(found).getItem(0)).getDeviceName());
    }

    @Test
    public void mapModeShowsTheFirstScenesDevicesAsMarkers() {
        Fragment scenesTab = home.getSupportFragmentManager().findFragmentByTag("currentFragment0");
        ViewPager pager = scenePages(scenesTab);
        TextView toggle = scenesTab.getView().findViewById(R.id.tv_map_or_list);
        toggle.performClick();
        // After the toggle the label reads the list string, which names the mode it would switch
        // back to.
        assertEquals(home.getString(R.string.list), toggle.getText().toString());
        // In map mode the pager serves a ColdChainMapFragment at position 0 instead of the device
        // list.
        Fragment map = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(map instanceof ColdChainMapFragment);
        TestSupport.waitUntil(() -> map.getView() != null);
        BaiduMap baiduMap = ((MapView) map.getView().findViewById(R.id.bmapView)).getMap();
        // The bounds span every latitude and longitude, so all markers are counted wherever the
        // seed places them; two matches the two devices the list test finds.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build();
        TestSupport.waitUntil(() -> baiduMap.getMarkersInBounds(world).size() == 2);
    }

    @Test
    public void theIceMakerTabKeepsItsOwnPagesAcrossMapAndList() {
        Fragment scenesTab = home.getSupportFragmentManager().findFragmentByTag("currentFragment0");
        ViewPager pager = scenePages(scenesTab);
        // The tab's position is found by its title rather than fixed, so the test holds whatever
        // order the scenes come in.
        int iceMaker = 0;
        while (!"制冰机".equals(pager.getAdapter().getPageTitle(iceMaker).toString())) {
            iceMaker++;
        }
        TextView toggle = scenesTab.getView().findViewById(R.id.tv_map_or_list);
        toggle.performClick();
        // Map mode gives this tab a FridgeMapFragment, and toggling back gives an
        // ICMakerListFragment rather than the generic list page.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(iceMaker) instanceof FridgeMapFragment);
        toggle.performClick();
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(iceMaker) instanceof ICMakerListFragment);
    }

    @Test
    public void aStateTagOfThePlcSearchListsThePlcDevices() {
        Fragment scenesTab = home.getSupportFragmentManager().findFragmentByTag("currentFragment0");
        ViewPager pager = scenePages(scenesTab);
        int plc = 0;
        while (!"PLC监控".equals(pager.getAdapter().getPageTitle(plc).toString())) {
            plc++;
        }
        // Selecting the PLC tab before opening the search makes the search start from that scene,
        // and the state tags it shows come from that.
        pager.setCurrentItem(plc);
        scenesTab.getView().findViewById(R.id.ll_search).performClick();
        SearchColdChainActivity search = Robolectric.buildActivity(SearchColdChainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TagFlowLayout tags = search.findViewById(R.id.tfl_state);
        // Clicking the first state tag starts a separate result list activity instead of filtering
        // in place.
        tags.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchColdChainListActivity.class.getName(), next.getComponent().getClassName());
        SearchColdChainListActivity list = Robolectric.buildActivity(SearchColdChainListActivity.class, next).setup().get();
        ((EditText) list.findViewById(R.id.et_query)).setText("PLC");
        ListView found = list.findViewById(R.id.xlv_data);
        // Two devices match the query, and the first is expected to be the one named below.
        TestSupport.waitUntil(() -> rows(found).getCount() == 2);
        assertEquals("冷库PLC", ((DeviceListResponse.DataBeanX.ListBean) rows(found).getItem(0)).getDeviceName());
    }

    @Test
    public void expiryReminderViewOpensTheTabOfTheDevicesItCounts() {
        // The reminder dialog appears without any click once Home's expiry check returns.
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        // The message carries the count of expired devices, here 1.
        assertEquals("1台设备服务近一个月已过期", shadowOf(reminder).getMessage().toString());
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent view = shadowOf(home).getNextStartedActivity();
        ExpireDeviceListActivityNew list = Robolectric.buildActivity(ExpireDeviceListActivityNew.class, view).setup().get();
        // RenewServiceTest.listed gives the names the expiry list shows; it must hold just the one
        // device the reminder counted.
        TestSupport.waitUntil(() -> RenewServiceTest.listed(list).equals(List.of("库管仓B主机")));
    }
}
