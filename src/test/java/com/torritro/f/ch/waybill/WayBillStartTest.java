/*
 * Robolectric tests of starting and receiving a waybill from the waybill list, and of the waybill
 * detail screen's tabs, run against a backend that a signed-in user is started on. tapAction
 * builds the list, waits for both waybill rows and taps the action of the first row. The tests
 * then check the screen's dialog or toast and the waybill's state in the backend store. The detail
 * tests build the detail screen from the stored waybill row and switch its pager pages directly.
 */
package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.util.JsonUtils;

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

import backend.BackendServer;

/**
 * Job 37: a waybill not yet started is started from the list after the user confirms; a started
 * waybill is not received by a user without the receive permission.
 */
@RunWith(RobolectricTestRunner.class)
public class WayBillStartTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Read again from the store on each call, so a wait sees the state the app's request wrote to
     * the backend.
     */
    private JsonObject waybill() {
        return server.store().one("waybills", "waybillNum", "WB20261214001");
    }

    /** The waybill list, as the user taps the action of its first row. */
    private static void tapAction() {
        WayBillListActivity activity = Robolectric.buildActivity(WayBillListActivity.class).setup().get();
        // The list has no id of its own: it is taken as the first child of the container.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        TestSupport.waitUntil(() -> rows(list).getCount() == 2);
        // getView builds a new view of the first row from the adapter, so the tap works only if
        // the adapter sets the action's listener in getView.
        View row = rows(list).getView(0, null, list);
        row.findViewById(R.id.tv_action).performClick();
    }

    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void confirmedStartStartsTheWaybill() {
        // Set before the list loads, so the first row offers the start action and a confirmation
        // dialog follows.
        waybill().addProperty("waybillState", 0);
        tapAction();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Passes only once the backend has stored state 1 for the waybill.
        TestSupport.waitUntil(() -> waybill().get("waybillState").getAsInt() == 1);
    }

    /** A waybill not started yet has no range: pulling its data tab to refresh shows no data. */
    @Test
    public void dataOfAWaybillNotStartedRefreshesToNothing() {
        // The copy leaves the stored row untouched; the detail gets a waybill with state 0 and no
        // start time.
        JsonObject row = waybill().deepCopy();
        row.addProperty("waybillState", 0);
        row.remove("waybillStart");
        WayBillDetailActivity detail = Robolectric.buildActivity(WayBillDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WayBillDetailActivity.class).putExtra("data", JsonUtils.fromJson(row.toString(), WayBillDTO.class))).setup().get();
        detail.mViewPager.setCurrentItem(2);
        // Lets the fragment of page 2 be created before it is looked up.
        TestSupport.advance(100);
        WayBillDataFragment data = (WayBillDataFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WayBillDataFragment).findFirst().get();
        // Calls the refresh listener directly instead of performing a pull gesture.
        data.mListViewListener.onRefresh();
        assertEquals(View.VISIBLE, data.getView().findViewById(R.id.txtNoData).getVisibility());
    }

    /** The map tab, let go unseen as the user jumps past it, shows the track when opened. */
    @Test
    public void trackTabOpenedAfterBeingPassedShowsTheTrack() {
        WayBillDetailActivity detail = Robolectric.buildActivity(WayBillDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WayBillDetailActivity.class).putExtra("data", JsonUtils.fromJson(waybill().toString(), WayBillDTO.class))).setup().get();
        // the page change without its slide, which here never ends
        detail.mViewPager.setCurrentItem(3, false);
        detail.mViewPager.setCurrentItem(1, false);
        View track = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WayBillTrackFragment).findFirst().get().getView();
        BaiduMap map = ((MapView) track.findViewById(R.id.bmapView)).getMap();
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build();
        TestSupport.waitUntil(() -> !map.getMarkersInBounds(world).isEmpty());
    }

    /** Leaving the detail after turning the phone on a tab past the map does not crash the app. */
    @Test
    public void leavingAfterARotationPastTheMapTab() {
        ActivityController<WayBillDetailActivity> detail = Robolectric.buildActivity(WayBillDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WayBillDetailActivity.class).putExtra("data", JsonUtils.fromJson(waybill().toString(), WayBillDTO.class))).setup();
        detail.get().mViewPager.setCurrentItem(3, false);
        // Recreates the activity while page 3 is shown, then takes it through pause, stop and
        // destroy; the test passes if none of this throws.
        detail.recreate();
        detail.pause().stop().destroy();
    }

    @Test
    public void receivingNeedsThePermission() {
        tapAction();
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.permission_denied),
                ShadowToast.getTextOfLatestToast());
        // Gives any request the tap might have sent 500 ms to reach the backend before the state
        // is checked to still be 1.
        TestSupport.advance(500);
        assertEquals(1, waybill().get("waybillState").getAsInt());
    }
}
