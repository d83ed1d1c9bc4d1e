/*
 * Robolectric tests cover the wallet and withdrawal screens against a local backend started signed
 * in, with a certified contractor record for account 1 added in setUp. One test reads the balance
 * and ranking texts, and another follows the withdrawal's WeChat sign-in through WXEntryActivity
 * back into the open wallet. A third checks the amount a withdrawal sends, and the last delivers a
 * withdrawal result to a recreated wallet. The backend store is the common ground: tests assert on
 * the withdraws collection and on the demo user's record as well as on the screen.
 */
package com.torritro.f.ch.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.wallet.activity.MyWalletActivityNew;
import com.torritro.f.ch.wallet.activity.WalletWithdrawActivity;
import com.torritro.f.ch.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * Job 35: the wallet shows its balance and the month's ranking; a withdrawal asks for WeChat, and
 * WeChat's answer binds the open wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletWeChatBindTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // The contractor record ties account 1 to a certified contractor before any wallet screen
        // opens.
        server.store().col("contractors").add(Store.of("id", 1, "accountId", 1, "contractorName", "上海演示制冷工程有限公司",
                "contactName", "张三", "contactPhone", "13800138000", "certified", true));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void walletCountsMoneyOutAndRanksTheLast30Days() {
        MyWalletActivityNew wallet = Robolectric.buildActivity(MyWalletActivityNew.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // ¥600 in, ¥200 out (type 2), ¥250 withdrawn
        TestSupport.waitUntil(() -> "¥150.00".equals(balance.getText().toString()));
        assertEquals("¥400.00", ((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString());
        // the money out lies more than 30 days back
        TextView ranking = wallet.findViewById(R.id.tv_ranking);
        TestSupport.waitUntil(() -> ranking.getText().toString().startsWith("当月收益"));
        // The ranking text is passed as the message so a mismatch shows the whole line; first
        // place shows the full ¥600.0.
        assertTrue(ranking.getText().toString(), ranking.getText().toString().startsWith("当月收益第1名 演示用户 ¥600.0  第2名 值班员 ¥120.0"));
    }

    @Test
    public void weChatCodeReachesTheOpenWallet() throws Exception {
        ActivityController<MyWalletActivityNew> wallet = Robolectric.buildActivity(MyWalletActivityNew.class).setup();
        // The click is repeated on each poll until a MaterialDialog appears, since a tap made
        // before the wallet has loaded may show no dialog.
        TestSupport.waitUntil(() -> {
            wallet.get().findViewById(R.id.tv_applyWithdraw).performClick();
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog;
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // WeChat answers the sign-in request through the app's entry screen
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A sign-in response carrying only a code is enough for onResp to start the next screen.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // The intent is only recorded as started, because Robolectric does not route it to an
        // activity that is already open.
        Intent next = shadowOf(entry).getNextStartedActivity();

        // the wallet is single in its task, so the system hands the intent to the open one
        ActivityInfo info = entry.getPackageManager().getActivityInfo(next.getComponent(), 0);
        // The launch mode is read from the manifest entry, so the hand delivery below rests on it
        // being single-task.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back gives the wallet a copy whose extras
        // are unparcelled afresh, as when it comes from another component.
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // newIntent delivers the copy to the wallet that already exists, the path a single-task
        // activity takes.
        wallet.newIntent(Intent.CREATOR.createFromParcel(parcel));
        // The bind request runs asynchronously, so the test waits until the demo user's record
        // gains wechatOpenId.
        TestSupport.waitUntil(() -> server.store().user("demo").has("wechatOpenId"));
        assertEquals("wx-code-1", server.store().user("demo").get("wechatOpenId").getAsString());
    }

    @Test
    public void withdrawSendsTheCentsTyped() {
        WalletWithdrawActivity withdraw = Robolectric.buildActivity(WalletWithdrawActivity.class).setup().get();
        TextView balance = withdraw.findViewById(R.id.tv_balance);
        TestSupport.waitUntil(() -> balance.getText().toString().contains("150.00"));
        ((TextView) withdraw.findViewById(R.id.et_withdraw_value)).setText("128.2");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        TestSupport.waitUntil(withdraw::isFinishing);
        // Index 2 is the record this withdrawal adds after those already in the store.
        assertEquals("12820", Store.text(server.store().col("withdraws").get(2).getAsJsonObject().get("withdrawAmount")));
    }

    @Test
    public void withdrawDoneInARecreatedWalletShowsTheRecords() {
        ActivityController<MyWalletActivityNew> first = Robolectric.buildActivity(MyWalletActivityNew.class).setup();
        Bundle saved = new Bundle();
        // The first wallet is saved and then destroyed as the system would do before recreating
        // it, and the bundle seeds the new one.
        first.saveInstanceState(saved).pause().stop().destroy();
        // the wallet behind the withdraw screen was recreated; the result comes before it is laid out
        ActivityController<MyWalletActivityNew> wallet = Robolectric.buildActivity(MyWalletActivityNew.class).create(saved).start();
        // The result arrives after start but before resume and layout, so this checks a result
        // delivered before the views are laid out.
        wallet.get().onActivityResult(MyWalletActivityNew.REQUEST_CODE_WITHDRAW, Activity.RESULT_OK, null);
        wallet.resume().visible();
        // The wait looks for the record text anywhere under the decor view, which only shows once
        // the records have loaded and been laid out.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(wallet.get().getWindow().getDecorView()).contains("-¥150.00"));
    }
}
