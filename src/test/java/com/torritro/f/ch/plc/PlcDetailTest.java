/*
 * Robolectric test that follows a PLC unit from the scene list to its detail screen and on to a
 * set point write. It hosts the list fragment in a bare FragmentActivity and waits for rows from
 * the test backend. It then builds the detail activity from the intent the list started and walks
 * two nested view pagers down to the parameter list. The backend's store is read last to confirm
 * the written value. The backend is started signed in before each test and stopped after it.
 */
package com.torritro.f.ch.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.fragment.ColdChainListFragment;
import com.torritro.f.ch.plc.param.PlcParamSetGroupFragment;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/** Job 25: the PLC scene list opens a unit's detail screen with its live values; a set point written there reaches the unit. */
@RunWith(RobolectricTestRunner.class)
public class PlcDetailTest {

    /**
     * Started per test; its store is where the app's write is checked.
     */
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
     * Re-read on every poll because the live values arrive asynchronously.
     */
    private List<String> texts(PlcDetailActivity detail) {
        return TestSupport.visibleTexts(detail.getWindow().getDecorView());
    }

    /** The first fragment of the given class under the screen's fragments. */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // A fragment counts only once its view exists, so a page created but not yet laid out
            // is skipped and the caller keeps polling.
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            // The search goes depth-first into child fragments, but only of added fragments,
            // because asking an unattached fragment for its child manager throws.
            T found = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        // Null when nothing matches yet; callers poll until it is non-null.
        return null;
    }

    @Test
    public void liveValuesShowAndSetPointIsWritten() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the scene tabs add the list for scene 99 (PLC); the user pulls it down and taps the unit.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ColdChainListFragment.getInstance(99)).commitNow();
        ListView list = host.findViewById(R.id.mListView);
        ((XListView) list).firstLoad();
        // Adapter counts include the headers: with one header view the count must reach three
        // before the first data row is tapped.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        // Adapter positions start with the headers, so this is the first data row.
        int row = list.getHeaderViewsCount();
        // getView builds a fresh row view for the click, so no laid-out child is needed.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PlcDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the exact intent the list started, so the detail screen gets the same extras.
        PlcDetailActivity detail = Robolectric.buildActivity(PlcDetailActivity.class, intent).setup().get();
        // The label shows only after the live values have loaded, and the value check follows.
        TestSupport.waitUntil(() -> texts(detail).contains("回气温度"));
        assertTrue(texts(detail).toString(), texts(detail).contains("-20.1℃"));

        // The user opens the parameter tab and writes the set point.
        ViewPager pager = detail.findViewById(R.id.viewpager);
        List<String> tabs = TestSupport.visibleTexts(detail.findViewById(R.id.tabs));
        // The parameter tab is found by its title among the visible tab texts, so its position in
        // the tab bar doesn't matter.
        pager.setCurrentItem(tabs.indexOf(detail.getString(R.string.logger_config_parameter)));
        TestSupport.waitUntil(() -> find(detail.getSupportFragmentManager().getFragments(), PlcParamSetGroupFragment.class) != null);
        PlcParamSetGroupFragment groupTabs = find(detail.getSupportFragmentManager().getFragments(), PlcParamSetGroupFragment.class);
        View groups = groupTabs.getView();
        ViewPager groupPager = groups.findViewById(R.id.viewpager);
        // The group pager fills only when the group list arrives, so titles are searched only
        // after it has more than one page.
        TestSupport.waitUntil(() -> groupPager.getAdapter().getCount() > 1);
        for (int i = 0; i < groupPager.getAdapter().getCount(); i++) {
            // Pages are matched by title; if titles repeat, the last match wins.
            if ("设定参数".equals(String.valueOf(groupPager.getAdapter().getPageTitle(i)))) {
                groupPager.setCurrentItem(i);
            }
        }
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(groups).contains("设定温度"));
        ListView params = null;
        // Several group pages can be alive at once, so the one whose visible texts contain the
        // label is used.
        for (Fragment f : groupTabs.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && TestSupport.visibleTexts(f.getView()).contains("设定温度")) {
                params = f.getView().findViewById(R.id.lv_device_setting);
            }
        }
        params.performItemClick(params.getChildAt(0), 0, 0);
        MaterialDialog dialog = null;
        // Other dialogs may be showing too; only a MaterialDialog with an input field is the entry
        // dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof MaterialDialog && ((MaterialDialog) shown).getInputEditText() != null) {
                dialog = (MaterialDialog) shown;
            }
        }
        dialog.getInputEditText().setText("-19");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Polls until the second plcParams entry of unit 110 in the store holds the typed text.
        TestSupport.waitUntil(() -> "-19".equals(server.store().one("devices", "id", "110")
                .getAsJsonArray("plcParams").get(1).getAsJsonObject().get("paramDefault").getAsString()));
    }
}
