/*
 * Tests adding a scene's devices to a project. open builds the device picker with the extras the
 * project page passes: project 1 and one scene. The tests search, tick a row and save, and then
 * read the device's projectId in the backend's store. Saving with no device ticked only shows a
 * toast.
 */
package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.project.activity.ProjectSelectDeviceListActivity;
import com.torritro.f.ch.network.newModel.ScenesTypeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;
import backend.Store;

/** Job 14: devices of a scene are added to a project; saving with none ticked sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own signed-in backend, stopped again in tearDown.
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private ProjectSelectDeviceListActivity open() {
        // One scene with dataValue 2, which is the list the picker offers to search within.
        ScenesTypeResponse.DataBean coldStorage = new ScenesTypeResponse.DataBean();
        coldStorage.setDataValue(2);
        coldStorage.setLabel("冷仓监测");
        ArrayList<ScenesTypeResponse.DataBean> scenes = new ArrayList<>();
        scenes.add(coldStorage);
        // As the project page starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSelectDeviceListActivity.class)
                .putExtra("projectId", 1).putExtra("scenesList", scenes);
        return Robolectric.buildActivity(ProjectSelectDeviceListActivity.class, intent).setup().get();
    }

    /**
     * Unwraps the adapter the ListView adds when it has headers or footers, so that counts and
     * positions refer to data rows only.
     */
    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void tickedDeviceJoinsTheProject() {
        ProjectSelectDeviceListActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_device);
        activity.findViewById(R.id.iv_search).performClick();
        // The search reply fills two rows. Row 0 is device 101, whose projectId is checked below.
        TestSupport.waitUntil(() -> rows(list).getCount() == 2);
        // Clicking the row's name ticks that device.
        rows(list).getView(0, null, list).findViewById(R.id.tv_name).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        // Saving finishes the picker only after the request; the store then shows device 101
        // assigned to project 1.
        assertEquals("1", Store.text(server.store().one("devices", "id", "101").get("projectId")));
    }

    @Test
    public void savingWithNothingTickedOnlyAsks() {
        ProjectSelectDeviceListActivity activity = open();
        // With nothing ticked, the toast appears during the click and the picker stays open.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.toast_select_device), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
