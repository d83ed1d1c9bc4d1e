/*
 * Robolectric tests drive the waybill list, detail, edit, batch-edit and print screens against a
 * local HTTP backend, then check what the app stored, showed, copied or saved. setUp starts a
 * signed-in backend and gives seeded waybill 1 a start time before the list screen is built. It
 * then waits until the list holds two rows. The tests tap the toolbar menus and use pickMenu to
 * choose a popup entry by its position. Each screen that opens is built from the intent the
 * previous activity started, so it receives the same extras the app passes.
 */
package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.BackendServer;
import backend.Store;

/**
 * Job 37: a waybill is edited, shared as a link, exported as a report and printed from the list and
 * its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WayBillEditTest {

    /**
     * Started per test in setUp and stopped in tearDown; the tests read its store to see what the
     * app sent.
     */
    private BackendServer server;
    private WayBillListActivity list;
    private ListView rows;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // the seed's waybill is under way: it has its start time
        server.store().one("waybills", "id", "1").addProperty("waybillStart", Store.toToday("2026-12-14 06:00:00"));
        list = Robolectric.buildActivity(WayBillListActivity.class).setup().get();
        // The list view is taken as the first child of the container, so a change to that layout
        // breaks this cast.
        rows = (ListView) ((ViewGroup) list.findViewById(R.id.container)).getChildAt(0);
        // Rows load from the backend asynchronously; the tests use row 0 and item position 1, so
        // they must wait for both rows.
        TestSupport.waitUntil(() -> adapter().getCount() == 2);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private ListAdapter adapter() {
        // ListView wraps its adapter in a HeaderViewListAdapter once headers or footers are added;
        // unwrapping it counts only the data rows.
        return ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
    }

    /** The menu entry at the position of a popup list the screen just showed. */
    private static void pickMenu(int position) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(menu.getContentView());
        // The item view is built from the popup's adapter so the click listener receives a real
        // row view.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, 0);
    }

    private static ListView findList(View view) {
        // Depth-first search that descends only into ViewGroups that are not ListViews and returns
        // the first ListView in child order. For example, a popup whose content is a FrameLayout
        // holding a ListView yields that ListView.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        // A ListView is returned without being searched; a leaf view, or a group with no ListView
        // inside, gives null.
        return view instanceof ListView ? (ListView) view : null;
    }

    /** The detail screen, as tapping the waybill's row opens it. */
    private WayBillDetailActivity detail() {
        rows.performItemClick(null, 1, 0);
        // getNextStartedActivity removes the intent it returns, so each call to detail() needs its
        // own row click.
        return Robolectric.buildActivity(WayBillDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editedGoodsReachTheBackend() {
        WayBillDetailActivity detail = detail();
        detail.findViewById(R.id.nav_imgBtn_to).performClick();
        pickMenu(0);
        CreateWayBillActivity create = Robolectric.buildActivity(CreateWayBillActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText goods = create.findViewById(R.id.et_goodsName);
        // Editing before the stored goods name has loaded would let the load overwrite the new
        // text.
        TestSupport.waitUntil(() -> "疫苗".equals(goods.getText().toString()));
        create.findViewById(R.id.btn_next).performClick();
        goods.setText("血浆");
        create.findViewById(R.id.btn_next).performClick();
        create.findViewById(R.id.btn_next).performClick();
        TestSupport.waitUntil(create::isFinishing);
        // The assertion reads the backend row, so it checks what the edit form sent rather than
        // what it shows.
        assertEquals("血浆", server.store().one("waybills", "id", "1").get("goodsName").getAsString());
    }

    @Test
    public void editShowsTheStoredHumidityWarnings() {
        JsonObject waybill = server.store().one("waybills", "id", "1");
        // These fields are set before the detail screen is built, so the edit form loads them. The
        // assertion expects the warning value (80), not the upper limit (90).
        waybill.addProperty("isSupportWarn", true);
        waybill.addProperty("humUpper", "90");
        waybill.addProperty("humWarnUpper", "80");
        WayBillDetailActivity detail = detail();
        detail.findViewById(R.id.nav_imgBtn_to).performClick();
        pickMenu(0);
        CreateWayBillActivity create = Robolectric.buildActivity(CreateWayBillActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText warn = create.findViewById(R.id.et_warn_hum_upper_limit);
        TestSupport.waitUntil(() -> !warn.getText().toString().isEmpty());
        assertEquals("80", warn.getText().toString());
    }

    @Test
    public void batchEditRefusesALoneMinusSign() {
        WayBillBatchEditActivity edit = Robolectric.buildActivity(WayBillBatchEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WayBillBatchEditActivity.class)).setup().get();
        ((EditText) edit.findViewById(R.id.et_alarm_temp_lower_limit)).setText("-");
        ((EditText) edit.findViewById(R.id.et_alarm_temp_upper_limit)).setText("8");
        edit.findViewById(R.id.nav_right_text).performClick();
        assertEquals("请输入有效的温度值！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedLinkIsCopied() {
        list.findViewById(R.id.iv_waybill_menu).performClick();
        pickMenu(7);
        // Checks the first row's checkbox on a freshly built row view; the backend builds the
        // share link from the selected waybill's id.
        adapter().getView(0, null, rows).findViewById(R.id.cb_check).performClick();
        list.findViewById(R.id.tv_selected).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_link).performClick();
        // The link arrives asynchronously, so the clipboard is read only after the copy toast
        // appears.
        TestSupport.waitUntil(() -> "已复制到剪切板！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("http://share.example/waybill/1",
                ((ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getUri().toString());
    }

    @Test
    public void exportedReportIsSaved() {
        WayBillDetailActivity detail = detail();
        detail.findViewById(R.id.nav_imgBtn_to).performClick();
        pickMenu(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        File dir = new File(detail.getExternalFilesDir(null), "Export");
        // Waits until exactly one non-empty file exists, so a half-written file does not pass.
        TestSupport.waitUntil(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        // The 14 characters checked are the waybill number "WB20261214001" (13 characters) plus
        // the dash after it.
        assertEquals("WB20261214001-", dir.listFiles()[0].getName().substring(0, 14));
    }

    @Test
    public void reportSettingsKeepTheSavedInterval() {
        PreferenceUtils.setPrefInt(list, "export_Data_Interval", 5);
        list.findViewById(R.id.iv_waybill_menu).performClick();
        pickMenu(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Confirming the report settings without changing them must keep the interval of 5 saved
        // beforehand.
        assertEquals(5, PreferenceUtils.getPrefInt(list, "export_Data_Interval", 0));
    }

    /** A waybill started on its detail screen keeps no start time there: export says there is no data yet. */
    @Test
    public void waybillStartedOnItsDetailHasNoReportYet() {
        JsonObject row = server.store().one("waybills", "id", "1");
        row.remove("waybillStart");
        row.addProperty("waybillState", 0);
        // The detail screen is given this DTO directly as its "data" extra, so it sees a waybill
        // without waybillStart.
        WayBillDTO waybill = JsonUtils.fromJson(row.toString(), WayBillDTO.class);
        WayBillDetailActivity detail = Robolectric.buildActivity(WayBillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WayBillDetailActivity.class).putExtra("data", waybill)).setup().get();
        detail.findViewById(R.id.nav_imgBtn_to).performClick();
        pickMenu(1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(() -> waybill.getWaybillState() == 1);
        detail.findViewById(R.id.nav_imgBtn_to).performClick();
        pickMenu(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // After the start, the detail still has no start time, so exporting shows the no-data
        // toast.
        assertEquals(detail.getString(R.string.tv_no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printPreviewShowsTheReadingsMaxAndMin() {
        WayBillDetailActivity detail = detail();
        detail.findViewById(R.id.nav_imgBtn_to).performClick();
        pickMenu(2);
        // the print dialog offers the waybill's start until now
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // peekNextStartedActivity leaves the intent in place so that the next line can take it.
        TestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        WayBillPrintActivity1 input = Robolectric.buildActivity(WayBillPrintActivity1.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        input.findViewById(R.id.acb_preview).performClick();
        WayBillPrintActivity2 preview = Robolectric.buildActivity(WayBillPrintActivity2.class, shadowOf(input).getNextStartedActivity()).setup().get();
        ListView probes = preview.findViewById(R.id.lv_data);
        List<String> texts = TestSupport.visibleTexts(probes.getAdapter().getView(0, null, probes));
        // texts.toString() is the failure message, so a failed run shows what the row actually
        // displayed.
        assertTrue(texts.toString(), texts.containsAll(List.of("P1(℃)", "2~8", "4.8", "3.5")));
    }
}
