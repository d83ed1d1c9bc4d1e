package com.torritro.f.ch.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.assets.activity.AssetsListActivity;
import com.torritro.f.ch.assets.fragment.AssetsOverviewFragment;
import com.torritro.f.ch.backup.BackupListActivity;
import com.torritro.f.ch.backup.BackupReportListFragment;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 43 and 44: Home's backup (premium type 2) and asset (type 4) entries open only when the
 * account holds that service as the platform reports it; otherwise the purchase offer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumGateTest {

    private static final int BACKUP = 5;
    private static final int ASSETS = 6;

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** Home once the account info has come, as the user taps a service entry in the drawer. */
    private static HomeActivity tap(int entry) {
        // each Home loads the account info anew: wait for this one's, not an earlier screen's
        PreferenceUtils.setPrefInt(RuntimeEnvironment.getApplication(), "user_id_platform_new", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitUntil(() -> PreferenceUtils.getPrefInt(home, "user_id_platform_new", 0) == 1);
        RecyclerView services = home.findViewById(R.id.rcv_app_service);
        RecyclerView.ViewHolder holder = services.getAdapter().createViewHolder(services, services.getAdapter().getItemViewType(entry));
        services.getAdapter().bindViewHolder(holder, entry);
        holder.itemView.findViewById(R.id.ll_service).performClick();
        return home;
    }

    @Test
    public void withoutTheServiceThePurchaseOfferShows() {
        server.store().user("demo").getAsJsonArray("premiumServices").add(Store.of("serviceType", 4));
        HomeActivity home = tap(BACKUP);
        // the offer to buy, with a trial to claim since none was had
        // Home's own reminders may show after it, so any shown dialog counts
        TestSupport.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> TestSupport.visibleTexts(
                dialog.getWindow().getDecorView()).contains("领取体验")));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void heldServicesOpen() {
        server.store().user("demo").getAsJsonArray("premiumServices").add(Store.of("serviceType", 2));
        server.store().user("demo").getAsJsonArray("premiumServices").add(Store.of("serviceType", 4));
        Intent backup = shadowOf(tap(BACKUP)).getNextStartedActivity();
        assertEquals(BackupListActivity.class.getName(), backup.getComponent().getClassName());
        Intent assets = shadowOf(tap(ASSETS)).getNextStartedActivity();
        assertEquals(AssetsListActivity.class.getName(), assets.getComponent().getClassName());
    }

    @Test
    public void leavingAnAssetBeforeItsLogTypesComeShowsNoError() throws Exception {
        AssetsListResponse.DataBeanX.ListBean asset = JsonUtils.fromJson(server.store().items("assets").get(0).toString(),
                AssetsListResponse.DataBeanX.ListBean.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AssetsOverviewFragment.getInstance(asset)).commitNow();
        // the user leaves before the log types' answer comes, which is then handed over
        host.pause().stop().destroy();
        TestSupport.stop(server);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The asset's tabs come when its overview is shown again after the log types could not be read. */
    @Test
    public void assetTabsComeBackAfterTheLogTypesFailed() throws Exception {
        AssetsListResponse.DataBeanX.ListBean asset = JsonUtils.fromJson(server.store().items("assets").get(0).toString(),
                AssetsListResponse.DataBeanX.ListBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssetsOverviewFragment overview = AssetsOverviewFragment.getInstance(asset);
        // the network is down as the overview first asks for the log types
        System.setProperty(AppEnvironment.PROPERTY_BACKEND, "http://127.0.0.1:1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        TestSupport.settle();
        System.setProperty(AppEnvironment.PROPERTY_BACKEND, server.root());
        // the user leaves the overview's page and comes back to it
        host.getSupportFragmentManager().beginTransaction().detach(overview).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(overview).commitNow();
        TestSupport.waitUntil(() -> overview.mViewPager.getAdapter() != null && overview.mViewPager.getAdapter().getCount() == 4);
    }

    @Test
    public void aReportDownloadFailingAfterTheUserLeftShowsNoError() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BackupReportListFragment.getInstance(1)).commitNow();
        ListView list = host.get().findViewById(R.id.xl_alarm);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // the report is gone from the platform by the time the user asks to open it
        server.store().remove("backupReports", "id", List.of("1"));
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_download).performClick();
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        choose.getRecyclerView().measure(0, 0);
        choose.getRecyclerView().layout(0, 0, 1080, 1920);
        choose.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // the user leaves while the download runs
        host.pause().stop().destroy();
        TestSupport.stop(server);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
