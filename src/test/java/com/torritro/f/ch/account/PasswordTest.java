/*
 * Tests the password change form against a fresh signed-in backend. fill completes every field,
 * requests an SMS code and waits for the backend to record it. Each test then presses modify and
 * checks either the success toast or the tip text, against the MD5 password kept for demo in the
 * store. A new password with no letter is checked locally, before any request.
 */
package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.main.ModifyPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/** Job 3: changing the password with the old one and an SMS code; a wrong old password is refused. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend with the app already signed in, stopped again in
        // tearDown.
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Returns a form ready for modify. The old password varies, while the new password,
     * confirmation, phone and code are fixed.
     */
    private ModifyPwdActivity fill(String oldPassword) {
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_oldpwd)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.et_newpwd)).setText("newpass88");
        ((EditText) activity.findViewById(R.id.et_pwd_confirm)).setText("newpass88");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        activity.findViewById(R.id.acb_send_code).performClick();
        // Waits until the backend has stored a code for the phone before typing it, because the
        // send is asynchronous.
        TestSupport.waitUntil(() -> server.store().find("codes", "to", "13800000001") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
        return activity;
    }

    private String storedPassword() {
        // The store keeps the MD5 hash, so tests compare it with Store.md5 of the plain text.
        return Store.text(server.store().user("demo").get("accountPassword"));
    }

    @Test
    public void newPasswordIsStoredWithTheCode() {
        ModifyPwdActivity activity = fill("demo123");
        activity.findViewById(R.id.btn_modify).performClick();
        String done = activity.getString(R.string.toast_modifypwd_success);
        // The change is asynchronous; the success toast shows the backend has answered before the
        // store is read.
        TestSupport.waitUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Store.md5("newpass88"), storedPassword());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        ModifyPwdActivity activity = fill("wrong999");
        TextView tip = activity.findViewById(R.id.tv_tip);
        activity.findViewById(R.id.btn_modify).performClick();
        // The refusal arrives as tip text, not a toast. The stored hash stays that of demo123.
        TestSupport.waitUntil(() -> tip.getText().length() > 0);
        assertEquals("原密码错误", tip.getText().toString());
        assertEquals(Store.md5("demo123"), storedPassword());
    }

    @Test
    public void newPasswordWithoutALetterIsRefusedBeforeSending() {
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_oldpwd)).setText("demo123");
        ((EditText) activity.findViewById(R.id.et_newpwd)).setText("12345678");
        activity.findViewById(R.id.btn_modify).performClick();
        assertEquals(activity.getString(R.string.register_pwd_illegal),
                ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
    }
}
