/*
 * Robolectric tests open the home screen's service entries and a mall web page against a local
 * backend started signed in. tapService() finds an entry in the home screen's service list by its
 * visible label, taps it and returns the intent the tap started, or null when the tap only showed
 * a toast. opened() then builds that intent's QuestionActivityNew and reports the address its
 * WebView loaded. The same HomeActivity serves several taps in a row, which is why tapService
 * first drains intents started earlier. The mall test reaches the page's JavaScript bridge by
 * reflection, drives a payment through AliPayEntryActivity and checks the script the page is given
 * back.
 */
package com.torritro.f.ch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.TradeInWebActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 31 and 36: the service menu's web pages (calibration, maintenance mall, monthly safety
 * report) open at their addresses; a payment asked for by the goods mall page is reported back
 * to the page as not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Taps the service menu's entry with that label; returns the screen the home screen starts. */
    private static Intent tapService(HomeActivity home, String label) {
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue;
        // without it an intent from the home screen's start-up or from an earlier tap would be
        // taken as this tap's result.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        RecyclerView services = home.findViewById(R.id.rcv_app_service);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = services.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a new holder, so entries not laid out on screen can be
            // found too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(services, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (TestSupport.visibleTexts(holder.itemView).contains(label)) {
                // The toast count before the click lets the wait below tell a new toast from older
                // ones.
                int toasts = ShadowToast.shownToastCount();
                holder.itemView.findViewById(R.id.ll_service).performClick();
                // A one-element array holds the intent because the lambda can only assign through
                // an effectively final reference.
                Intent[] next = new Intent[1];
                // The wait ends on whichever comes first, a started screen or a new toast; in the
                // toast case next[0] stays null.
                TestSupport.waitUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null
                        || ShadowToast.shownToastCount() > toasts);
                return next[0];
            }
        }
        // Reaching this line means no entry showed the label, and the test fails.
        throw new AssertionError("no service " + label);
    }

    private static String opened(Intent intent) {
        assertEquals(QuestionActivityNew.class.getName(), intent.getComponent().getClassName());
        QuestionActivityNew page = Robolectric.buildActivity(QuestionActivityNew.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webview_request)).getLastLoadedUrl();
    }

    @Test
    public void servicePagesOpenAtTheirAddresses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The token saved at sign-in is read back so the expected addresses can be built with it.
        String token = PreferenceUtils.getPrefString(home, "token", "");

        assertEquals(AppEnvironment.calibrationUrl(), opened(tapService(home, home.getString(R.string.tab_calibration))));
        assertEquals("https://mall.example/#/?token=bearer%20" + token, opened(tapService(home, "维修保养")));

        // no monthly report yet: a tip instead of a page
        assertEquals(null, tapService(home, "安全月报"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的安全月报还未生成"));
        // Adding a monthly report record for account 1 makes the same entry open a page on the
        // next tap.
        server.store().add("safeMonthlies", Store.of("accountId", 1), null);
        assertEquals(AppEnvironment.baseHostNew() + "/conservation/report?token=" + token, opened(tapService(home, "安全月报")));
    }

    @Test
    public void mallPaymentIsReportedToThePageAsNotPaid() throws Exception {
        TradeInWebActivity mall = Robolectric.buildActivity(TradeInWebActivity.class).setup().get();
        // webView is read from a private field by reflection rather than found by id.
        WebView web = ReflectionHelpers.getField(mall, "webView");
        assertEquals(AppEnvironment.baseHostNew() + "/icoldh5/#/goods", shadowOf(web).getLastLoadedUrl());

        // the page pays an order of its own through the app's bridge, with Alipay
        Object bridge = shadowOf(web).getJavascriptInterface("nativeAppBridge");
        // getDeclaredMethod together with setAccessible allows the call even if openRecharge is
        // not public.
        Method openRecharge = bridge.getClass().getDeclaredMethod("openRecharge", String.class);
        openRecharge.setAccessible(true);
        openRecharge.invoke(bridge, "{\"orderId\":7,\"amount\":100,\"payType\":5,\"orderCode\":\"M7\",\"aliResult\":\"out_trade_no=M7\"}");
        // Advancing 100 ms lets any work the bridge queued on the main looper run before the
        // started screen is read.
        TestSupport.advance(100);

        // The mall starts the pay screen for a result, so the test hands that result back to it
        // itself with receiveResult.
        Intent pay = shadowOf(mall).getNextStartedActivityForResult().intent;
        assertEquals(AliPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        AliPayEntryActivity payScreen = Robolectric.buildActivity(AliPayEntryActivity.class, pay).setup().get();
        // The pay screen finishes on its own once the payment attempt ends, and its result code is
        // read only after that.
        TestSupport.waitUntil(payScreen::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payScreen).getResultCode());

        shadowOf(mall).receiveResult(pay, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The script is passed as the assertion message so that a failure shows what the page was
        // sent.
        assertTrue(script, script.contains("\"success\":false") && script.contains("\"orderId\":7"));
        assertFalse(script.contains("\"success\":true"));
    }
}
