package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
        server = SignedIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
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
        activity.findViewById(R.id.btn_save).performClick();
        try { TestSupport.waitUntil(activity::isFinishing); } finally {
            System.out.println("DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " id=" + server.store().user("demo").get("priterenIdentity") + " next=" + shadowOf(activity).peekNextStartedActivity());
        }
        assertEquals("2", Store.text(server.store().user("demo").get("priterenIdentity")));
        assertEquals(SelectIndustryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
