package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.view.activity.AboutActivity;
import com.torritro.f.ch.view.activity.QuestionActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 8: the about page opens the privacy page in the app's web page and checks for updates. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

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
    public void privacyPageOpensInTheWebPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.menu_privacy).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(QuestionActivityNew.class.getName(), next.getComponent().getClassName());

        QuestionActivityNew page = Robolectric.buildActivity(QuestionActivityNew.class, next).setup().get();
        assertTrue(TestSupport.visibleTexts(page.findViewById(R.id.nav_bar)).contains(about.getString(R.string.privacy_policy)));
        WebView web = page.findViewById(R.id.webview_request);
        assertEquals("http://www.vendor.example/upload/html/app_privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void updateCheckSaysUpToDateWhenNoNewerVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.menu_update).performClick();
        String upToDate = about.getString(R.string.version_tip);
        TestSupport.waitUntil(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()));
    }
}
