/*
 * Tests the sub-user list against a signed-in backend whose account has two sub-users, with
 * "operator" in the first row. The test passes that row to onItemClick and confirms two dialogs in
 * turn. It then waits for the backend to drop the user and for the list to reload with one row.
 */
package com.torritro.f.ch.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.unit.model.UserSortModel;
import com.torritro.f.ch.view.activity.UserListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Job 7: the account's sub-users are listed, and one is deleted after two confirmations. */
@RunWith(RobolectricTestRunner.class)
public class SubUserTest {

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

    @Test
    public void subUserIsListedAndDeleted() {
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_user);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);
        UserSortModel row = (UserSortModel) list.getAdapter().getItem(0);
        // visibleTexts collects the row's shown text, which must include the sub-user's name.
        assertTrue(TestSupport.visibleTexts(list.getAdapter().getView(0, null, list)).contains("operator"));

        activity.onItemClick(row);
        // Each call takes the newest dialog: the first delete opens a second confirmation, and the
        // second one sends the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        TestSupport.waitUntil(() -> server.store().user("operator") == null);
        // The list is loaded again with the other sub-user.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertNull(server.store().user("operator"));
    }
}
