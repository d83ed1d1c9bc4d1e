package com.torritro.f.ch.fridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Job 22: a freezer row opens, through FridgeDetailRouter, the detail screen with its overview and status-change log. */
@RunWith(RobolectricTestRunner.class)
public class FridgeDetailTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void freezerRowOpensItsOverview() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the scene tabs add the list for scene 9 (industrial refrigeration units); the user pulls it down to load it.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FridgeListFragment.getInstance(9)).commitNow();
        ListView list = host.findViewById(R.id.mListView);
        ((XListView) list).firstLoad();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FridgeDetailActivity.class.getName(), intent.getComponent().getClassName());

        FridgeDetailActivity detail = Robolectric.buildActivity(FridgeDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("-20.5℃"));
        List<String> texts = TestSupport.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("冷冻机组1"));

        // The overview's "more" opens the status-change log.
        detail.findViewById(R.id.tv_more).performClick();
        Intent log = shadowOf(detail).getNextStartedActivity();
        DeviceStatusChangeListActivity changes = Robolectric.buildActivity(DeviceStatusChangeListActivity.class, log).setup().get();
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(changes.getWindow().getDecorView()).contains("开机"));
    }
}
