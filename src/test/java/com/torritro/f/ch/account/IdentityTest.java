package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.view.activity.SelectIdentityActivity;
import com.torritro.f.ch.view.activity.SelectIndustryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** Job 4: after the first login the user picks an identity, which is stored, then the industry. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The screen's own save button, beside the list (the rows' layout repeats its id). */
    private static View saveButton(RecyclerView list) {
        ViewGroup screen = (ViewGroup) list.getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.btn_save) {
                return screen.getChildAt(i);
            }
        }
        throw new AssertionError("no save button");
    }

    @Test
    public void pickedIdentityIsStoredAndIndustryFollows() {
        SelectIdentityActivity activity = Robolectric.buildActivity(SelectIdentityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_data);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        TestSupport.advance(100);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("员工", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.ll_detail).performClick();
        TestSupport.advance(100);
        saveButton(list).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals("2", Store.text(server.store().user("demo").get("priterenIdentity")));
        assertEquals(SelectIndustryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
