/*
 * One Robolectric test fills in ApplyContractorActivity against a local backend started signed in
 * and taps apply twice, first with the agreement box unticked and then ticked. The first tap is
 * checked by its toast and by an empty contractors collection after 500 ms. The second is checked
 * by the record the backend stores and by the confirmation dialog it leads to. The screen stays
 * open until that dialog's positive button is tapped, which is the last thing checked.
 */
package com.torritro.f.ch.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.wallet.activity.ApplyContractorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Job 35: a user applies as a contractor with the agreement shown below the form; the application
 * waits for the platform's review; without ticking the agreement nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractorApplyTest {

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
    public void applicationIsSentOnceTheAgreementIsTicked() {
        ApplyContractorActivity activity = Robolectric.buildActivity(ApplyContractorActivity.class).setup().get();
        // The agreement page is matched by the end of its address only, so the host it is served
        // from does not matter here.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/contractor_service_agreement.html"));
        ((EditText) activity.findViewById(R.id.et_contractorName)).setText("上海演示制冷工程有限公司");
        ((EditText) activity.findViewById(R.id.et_contactName)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_contactPhone)).setText("13800138000");

        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals("请先阅读下方协议，并勾选", ShadowToast.getTextOfLatestToast());
        // 500 ms of the main looper gives a delayed request time to arrive before the store is
        // checked for an application.
        TestSupport.advance(500);
        assertTrue(server.store().items("contractors").isEmpty());

        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.btn_apply).performClick();
        // The confirmation dialog appears only after the request returns, so its arrival signals
        // that the record can be read.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The record is looked up by the company name typed in, and its contact fields are checked
        // against what was entered.
        JsonObject contractor = server.store().one("contractors", "contractorName", "上海演示制冷工程有限公司");
        assertEquals("张三", contractor.get("contactName").getAsString());
        assertEquals("13800138000", contractor.get("contactPhone").getAsString());
        assertEquals(0, contractor.get("contractorStatus").getAsInt());

        // Checking isFinishing before and after the tap shows that the dialog's button, not the
        // request, closes the screen.
        assertFalse(activity.isFinishing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
