/*
 * Robolectric tests of the PLC parameter tab on its own. setUp hosts the parameter fragment for
 * unit 110 with the single parameter read from the test backend's store. Each test opens the entry
 * dialog through the first row, then checks the toast, the stored value or the value shown. The
 * store both feeds the fragment and records any write.
 */
package com.torritro.f.ch.plc;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.newModel.PlcParamListResponse;
import com.torritro.f.ch.plc.param.PlcParamSetFragment;
import com.torritro.f.ch.util.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Job 25: a PLC set point written from the parameter tab reaches the unit; an empty value is refused, and one the backend never got is not shown. */
@RunWith(RobolectricTestRunner.class)
public class PlcParamSetTest {

    private BackendServer server;
    private ListView list;

    /**
     * Unit 110's set point, the second item of its plcParams. It is re-read on every call, so it
     * reflects writes.
     */
    private JsonObject setPoint() {
        return server.store().one("devices", "id", "110").getAsJsonArray("plcParams").get(1).getAsJsonObject();
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // The group fragment hands each tab the parameters the backend listed for its group.
        List<PlcParamListResponse.DataBean.ParamListBean> params = new ArrayList<>();
        // The stored JSON is parsed into the bean the app uses, so the fragment gets the backend's
        // own field values.
        params.add(JsonUtils.fromJson(setPoint().toString(), PlcParamListResponse.DataBean.ParamListBean.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlcParamSetFragment.getInstance(110, params, 1)).commitNow();
        list = host.findViewById(R.id.lv_device_setting);
        // Advancing 100 ms lets the list lay out its row, so getChildAt(0) in enter is non-null.
        TestSupport.advance(100);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private void enter(String value) {
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The row click shows the entry dialog, so it is the latest dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void setPointReachesTheUnit() {
        enter("-19.5");
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        // The store keeps the typed text exactly, with no rounding.
        assertEquals("-19.5", setPoint().get("paramDefault").getAsString());
    }

    @Test
    public void emptyValueIsRefused() {
        enter("  ");
        // The refusal toast shows at once, without any network wait.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_data_empty), ShadowToast.getTextOfLatestToast());
        TestSupport.advance(500);
        // After 500 ms the store still holds the seeded -18, so nothing was written.
        assertEquals("-18", setPoint().get("paramDefault").getAsString());
    }

    @Test
    public void aSetPointThatNeverReachedTheBackendIsNotShown() {
        // With the backend stopped, the write has nowhere to go.
        server.stop();
        enter("-19.5");
        // The dialog closing marks the end of the write attempt.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // A fresh row view shows what the adapter now holds: still the old -18 with its unit, not
        // the value typed.
        TextView shown = list.getAdapter().getView(0, null, list).findViewById(R.id.setting_value);
        assertEquals("-18\u2103", shown.getText().toString());
    }
}
