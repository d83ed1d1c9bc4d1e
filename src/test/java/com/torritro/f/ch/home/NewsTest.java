/*
 * Robolectric tests of the alarm list on Home's news tab, of the push receiver and of the
 * notification detail screen, each with a fresh signed-in in-process backend. The first test
 * switches Home to the news tab, waits for the alarm page to have a view and rows, then ticks a
 * row and handles it through the batch dialog before checking the stored alarm. The receiver test
 * checks the manifest registration, the channel report on bind and the screen opened on a click.
 * The last two check that recreating the detail screen starts nothing and that leaving the news
 * fragment early shows no toast.
 */
package com.torritro.f.ch.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.news.AllAlarmListFragment;
import com.torritro.f.ch.iot.news.NewsFragment;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.main.NotificationDetailActivity;
import com.torritro.f.ch.network.newModel.AlarmListResponse;
import com.torritro.f.ch.receiver.MyPushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Job 13: the alarm list on Home's news tab with batch handling; the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Backend for the current test, replaced in every setUp.
     */
    private BackendServer server;
    /**
     * The test application, used for preferences, receiver queries and the activities started from
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void recentAlarmIsListedAndHandledInABatch() {
        JsonObject alarm = server.store().one("alarms", "id", "1");
        // The list shows the last seven days.
        alarm.addProperty("alarmTime", Store.now());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switches Home to tab 1, the news tab.
        home.onCheckedChangedNew(1);
        // Lets 100 ms pass so the tab's fragment transaction runs.
        TestSupport.advance(100);
        Fragment news = home.getSupportFragmentManager().findFragmentByTag("currentFragment1");
        Fragment[] shown = new Fragment[1];
        // The alarm page is a child fragment added later, so the child fragments are polled until
        // an AllAlarmListFragment with a view exists; the one-element array lets the lambda hand
        // it out.
        TestSupport.waitUntil(() -> {
            for (Fragment page : news.getChildFragmentManager().getFragments()) {
                if (page instanceof AllAlarmListFragment && page.getView() != null) {
                    shown[0] = page;
                }
            }
            return shown[0] != null;
        });
        Fragment alarms = shown[0];
        ListView list = alarms.getView().findViewById(R.id.xl_alarm);
        // HomeTest.rows gives the adapter holding the list's data rows.
        TestSupport.waitUntil(() -> HomeTest.rows(list).getCount() > 0);
        AlarmListResponse.DataBean.ListBean row = (AlarmListResponse.DataBean.ListBean) HomeTest.rows(list).getItem(0);
        assertEquals("温度过高", row.getAlarmName());

        // The batch button handles the rows ticked.
        HomeTest.rows(list).getView(0, null, list).findViewById(R.id.cb_selected).performClick();
        // The batch button acts on the ticked rows, here only the first.
        alarms.getView().findViewById(R.id.btn_batch_handle).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_result)).setText("已派人处理");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Waits for the typed result to be stored on the alarm as handleContent.
        TestSupport.waitUntil(() -> "已派人处理".equals(Store.text(alarm.get("handleContent"))));
        // A handled alarm has handleState "1".
        assertEquals("1", Store.text(alarm.get("handleState")));
    }

    @Test
    public void pushReceiverReportsItsChannelAndOpensTheClickedNotice() {
        // Looks among the manifest receivers for one that takes the notification-click action in
        // this package.
        assertTrue(app.getPackageManager().queryBroadcastReceivers(
                new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage(app.getPackageName()), 0)
                .stream().anyMatch(r -> r.activityInfo.name.equals(MyPushMessageReceiver.class.getName())));
        // Stores the user name "demo" in the app's preferences before the receiver is bound.
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit().putString("username", "demo").commit();
        MyPushMessageReceiver receiver = new MyPushMessageReceiver();

        // A bind with error code 0 and channel "ch-5" must lead to that channel being stored by
        // the backend.
        receiver.onBind(app, 0, "app-1", "user-1", "ch-5", "req-1");
        TestSupport.waitUntil(() -> server.store().find("appChannels", "channelId", "ch-5") != null);

        // The notification's custom content is JSON with a title and a description; the detail
        // screen must show the description.
        receiver.onNotificationClicked(app, "", "", "{\"title\":\"温度过高\",\"description\":\"一号冷库主机\"}");
        // The receiver starts the detail screen from the application context, so the application's
        // shadow records it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), opened.getComponent().getClassName());
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
        assertTrue(TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("一号冷库主机"));
    }

    @Test
    public void turningTheNoticeDetailStartsNoOtherScreen() {
        // A detail screen given only a description extra.
        ActivityController<NotificationDetailActivity> detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(app, NotificationDetailActivity.class).putExtra("description", "一号冷库主机")).setup();
        // Recreating, as a configuration change does, must not queue any other activity.
        detail.recreate();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheMessageTypesComeShowsNoError() throws Exception {
        // The controller is kept so the host's lifecycle can be driven below.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewsFragment.getInstance()).commitNow();
        // the user leaves before the message types' answer comes, which is then handed over
        host.pause().stop().destroy();
        // Stopping the backend now ends any pending request after the fragment is gone.
        TestSupport.stop(server);
        // No toast at all may have been shown, error or otherwise.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
