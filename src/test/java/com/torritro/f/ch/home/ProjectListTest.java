/*
 * Walks Home's project tab. The list shows every project in the store, the add dialog creates one
 * that appears in both the list and the store, and a row click starts the project detail screen.
 */
package com.torritro.f.ch.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.project.activity.ProjectDetailActivityNew;
import com.torritro.f.ch.iot.project.fragment.ProjectListFragment;
import com.torritro.f.ch.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Job 14 on Home's project tab: the projects are listed, a new one is added and one opens. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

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
    public void projectIsAddedToTheListAndOpens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 2 selects the project tab, tagged "currentFragment2"; the 100 ms advance lets the
        // fragment transaction run.
        home.onCheckedChangedNew(2);
        TestSupport.advance(100);
        ProjectListFragment projects = (ProjectListFragment) home.getSupportFragmentManager().findFragmentByTag("currentFragment2");
        ListView list = projects.getListView();
        // The count is taken from the store before adding, so the expected total after adding is
        // one more, whatever the seed holds.
        int before = server.store().items("projects").size();
        TestSupport.waitUntil(() -> HomeTest.rows(list).getCount() == before);

        projects.getView().findViewById(R.id.iv_add).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("冷库项目");
        // The positive action submits the name typed into the MaterialDialog's input field.
        input.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(() -> HomeTest.rows(list).getCount() == before + 1);
        assertNotNull(server.store().find("projects", "projectName", "冷库项目"));

        // performItemClick is given a null view and position 1 in the list's full numbering, which
        // counts any header views.
        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The click only records the intent; checking its target class shows that the row opens
        // the detail screen.
        assertEquals(ProjectDetailActivityNew.class.getName(), opened.getComponent().getClassName());
    }
}
