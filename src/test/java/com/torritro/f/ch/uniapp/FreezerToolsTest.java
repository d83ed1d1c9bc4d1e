/*
 * One Robolectric test follows the freezer-tools mini program from the app's side, with a local
 * backend started signed in inside the test and stopped in tearDown. Accepting the login screen's
 * consent dialog comes first, since the test relies on it to start the mini-program runtime and
 * register the app's module. The freezer list fragment is then hosted in SelectMenuActivity and
 * its tools button is tapped, and the count of opened mini programs on DCUniMPSDK must rise by
 * one. The test then calls the module as the mini program's script would, collecting every
 * callback answer in one list to check both what came back and what did not.
 */
package com.torritro.f.ch.uniapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.fridge.FridgeListFragment;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.view.activity.SelectMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

/**
 * Job 53: the freezer list's tools button opens the freezer-tools mini program, and the mini
 * program calls back into the module the app registered at its start: a refrigerant picked in the
 * app comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class FreezerToolsTest {

    private BackendServer server;

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void theFreezerToolsOpenAndTheMiniProgramGetsTheAppsAnswers() throws Exception {
        // The server starts here rather than in a @Before method, so tearDown's stop(server)
        // covers only this test's server.
        server = TestSupport.startSignedIn();
        // consent on the login screen starts the mini-program runtime with the app's module
        Robolectric.buildActivity(LoginActivityNew.class).setup();
        // The consent dialog is the latest alert dialog the login screen showed, and its positive
        // button is the one that starts the runtime.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity host = Robolectric.buildActivity(SelectMenuActivity.class).setup().get();
        FridgeListFragment freezers = FridgeListFragment.getInstance(3);
        ((SelectMenuActivity) host).getSupportFragmentManager().beginTransaction().add(android.R.id.content, freezers).commitNow();
        // Comparing with the count taken before the tap keeps mini programs opened earlier from
        // affecting the check.
        int before = DCUniMPSDK.getInstance().opened.size();
        freezers.requireView().findViewById(R.id.iv_tools).performClick();
        assertEquals(before + 1, DCUniMPSDK.getInstance().opened.size());

        // the mini program's script calls the app's module, as the runtime would
        UniModule module = (UniModule) UniSDKEngine.createModule("CoolModule", new UniSDKInstance(host));
        List<Object> answers = new ArrayList<>();
        // Both invoke and invokeAndKeepAlive append to answers, so the check does not depend on
        // which of them the module uses.
        UniJSCallback callback = new UniJSCallback() {
            @Override
            public void invoke(Object data) {
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        };
        module.testAsyncFunc(new JSONObject(), callback);
        assertEquals("success", ((JSONObject) answers.get(0)).getString("code"));

        // picking a refrigerant opens the app's screen; its answer goes back to the script
        module.gotoSelectRefrigerantPage(new JSONObject(), callback);
        // The request code of this started screen is reused below to deliver both results back to
        // the module.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), pick.intent.getComponent().getClassName());
        module.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().putExtra("refrigerantName", "R404A"));
        // a cancelled pick answers nothing
        module.onActivityResult(pick.requestCode, Activity.RESULT_CANCELED, null);
        // The expected list holds only the first answer and the picked name, so the OK result
        // answered with the plain string and the cancelled one added nothing.
        assertEquals(List.of(answers.get(0), "R404A"), answers);
    }
}
