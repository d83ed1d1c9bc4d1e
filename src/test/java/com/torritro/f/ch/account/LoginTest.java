/*
 * Drives the splash, login, QQ and SMS screens under Robolectric against a backend started for
 * each test. It checks both which screen is launched next and what the backend store and the
 * shared preferences hold afterwards. setUp starts the server and grants the storage and location
 * permissions, and tearDown stops the server. The helper next advances the clock in steps until an
 * activity has been started. saveAccount stores a username, a password and the accepted consent
 * rule, so that a splash built afterwards attempts a login of its own. Tests prove which user a
 * saved token or session belongs to by looking it up in the server's store.
 */
package com.torritro.f.ch.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.main.AdActivityNew;
import com.torritro.f.ch.iot.main.BindingPhoneActivity;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.Policy;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.AdActivity;
import com.torritro.f.ch.view.activity.LoginByPhoneActivity;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Jobs 1 and 2: the splash asks for consent first (its text links to the user agreement and the
 * privacy policy), logs the saved account in and opens Home; the login screen signs in by password
 * or SMS code; WeChat is not signed in; QQ hands on the QQ app's answer, and a bound QQ account opens
 * Home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Assigned in each setUp and stopped in each tearDown, so no backend outlives its test; tests
     * query its store to see which user a token or session maps to.
     */
    private BackendServer server;
    /**
     * The Robolectric application; its APP_DATA_KEY preferences hold the saved account and, after
     * a password login, the JSESSIONID session the tests read back.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
        // granted on an earlier start, so the login screen asks for none
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The screen the activity starts next, letting its countdown run. */
    private static String next(Activity activity) {
        // A one-element array, because the lambda may only capture effectively final locals yet
        // must hand the found intent out.
        Intent[] next = new Intent[1];
        // Each check first moves the clock 200 ms so a countdown or delayed navigation can fire.
        // getNextStartedActivity removes the intent it returns, so a later call only sees launches
        // made after this one.
        TestSupport.waitUntil(() -> {
            TestSupport.advance(200);
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        // The fully qualified class name, compared by the tests against Class.getName().
        return next[0].getComponent().getClassName();
    }

    private void saveAccount(String password) {
        // Marks consent as already given; without it the login screen opens the terms dialog, as
        // the consent test relies on.
        Policy.getInstance().putShowRule(app);
        // commit() writes synchronously, so a splash built right after sees the account; demo123
        // is the password the backend accepts in these tests, changed1 one it refuses.
        app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("username", "demo").putString("password", password).commit();
    }

    @Test
    public void splashAsksForConsentOnTheLoginScreenAndRefusingCloses() {
        // Nothing is saved here, so the splash goes to the login screen rather than Home.
        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertEquals(LoginActivityNew.class.getName(), next(splash));
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        // The consent dialog is the login screen's own, shown on create because no rule is stored
        // yet.
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        // the consent text links to the user agreement and the privacy policy
        TextView text = (TextView) shadowOf(terms).getView();
        // Every ClickableSpan in the dialog text is one link; their order matters, the first
        // starting the user agreement page and the second the privacy policy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("/user_service.html"));
        links[1].onClick(text);
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").endsWith("/privacy_policy.html"));
        // Refusing is the negative button; after a 100 ms advance the login activity is finishing
        // and the rule is still unset.
        terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.advance(100);
        assertTrue(login.isFinishing());
        assertFalse(Policy.getInstance().hasShowRule(app));
    }

    @Test
    public void splashLogsTheSavedAccountInOnBothPlatformsAndOpensHome() {
        // With the accepted password the splash logs in by itself instead of showing the login
        // screen.
        saveAccount("demo123");
        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(splash));
        // The token in the preferences is looked up with false, whereas the JSESSIONID sessions in
        // the other tests are looked up with true.
        String token = PreferenceUtils.getPrefString(app, "token", "");
        assertEquals("demo", Store.text(server.store().userOfToken(token, false).get("userName")));
        assertEquals("demo", PreferenceUtils.getPrefString(app, "user_name_platform_new", ""));
    }

    @Test
    public void newSplashKeepsTheOldPlatformSessionOfTheSavedAccount() {
        saveAccount("demo123");
        // The newer splash is checked through the JSESSIONID session, looked up with true, rather
        // than through the token.
        AdActivityNew splash = Robolectric.buildActivity(AdActivityNew.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(splash));
        String session = app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).getString("JSESSIONID", "");
        assertEquals("demo", Store.text(server.store().userOfToken(session, true).get("userName")));
    }

    @Test
    public void splashSendsAWrongSavedPasswordToLogin() {
        // The backend refuses changed1, so the splash falls back to the login screen and no token
        // is stored; the empty default comes back.
        saveAccount("changed1");
        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertEquals(LoginActivityNew.class.getName(), next(splash));
        assertEquals("", PreferenceUtils.getPrefString(app, "token", ""));
    }

    @Test
    public void aClosedSplashOpensNoFurtherScreen() {
        saveAccount("changed1");
        // The controller is kept so the splash can be destroyed after its first navigation.
        ActivityController<AdActivity> splash = Robolectric.buildActivity(AdActivity.class).setup();
        assertEquals(LoginActivityNew.class.getName(), next(splash.get()));
        // After destroying the splash, 8000 ms of clock pass; no second screen may be started in
        // that time.
        splash.pause().stop().destroy();
        TestSupport.advance(8000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenOpensHome() {
        // Consent is stored first so no terms dialog covers the login form.
        Policy.getInstance().putShowRule(app);
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong99");
        login.findViewById(R.id.btn_login).performClick();
        // The toast marks the refused reply; only once it has appeared does the missing started
        // activity show that the login was refused.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_password)).setText("demo123");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeActivity.class.getName(), next(login));
        // A password login is proven through the JSESSIONID session, looked up with true.
        String session = app.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).getString("JSESSIONID", "");
        assertEquals("demo", Store.text(server.store().userOfToken(session, true).get("userName")));
    }

    @Test
    public void weChatAndQqAnswerNotSignedIn() {
        Policy.getInstance().putShowRule(app);
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        // The QQ click comes last so its toast is the latest; with no QQ login activity registered
        // in the package manager here, the QQ sign-in fails at once.
        login.findViewById(R.id.iv_login_wechat).performClick();
        login.findViewById(R.id.iv_login_qq).performClick();
        assertEquals("登陆失败: QQ is not available", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getPrefString(app, "token", ""));
    }

    /** QQ's answer for its account, as the QQ app hands it back to the sign-in request. */
    private static Intent qqAnswer(String openId) {
        // A successful QQ answer (ret 0) with an openid and an access token; only the openid
        // varies, and passing the same one twice maps both answers to one QQ account.
        return new Intent().putExtra("key_response",
                "{\"ret\":0,\"openid\":\"" + openId + "\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}");
    }

    @Test
    public void qqSignInHandsOnQqsAnswerAndABoundQqAccountOpensHome() {
        Policy.getInstance().putShowRule(app);
        // Registers QQ's login activity with the shadow package manager, so the QQ button starts
        // it instead of failing as in the previous test.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(Tencent.QQ_LOGIN);
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();

        // QQ comes back without an answer
        login.findViewById(R.id.iv_login_qq).performClick();
        Intent request = shadowOf(login).getNextStartedActivity();
        assertEquals(Tencent.QQ_LOGIN, request.getComponent());
        // RESULT_CANCELED with no data is QQ coming back with no answer.
        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("登陆失败: QQ gave no answer", ShadowToast.getTextOfLatestToast());

        // an answer for a QQ account no one has bound: the app asks for a phone number to bind its union id to
        login.findViewById(R.id.iv_login_qq).performClick();
        // The request is taken off the started list and answered in one step.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, qqAnswer("QQ-OPEN-1"));
        // peek rather than get, so the binding intent stays on the list for the next line; the
        // reply from the backend arrives asynchronously.
        TestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent binding = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());
        // The union id the app passes to the binding screen; the test binds it to demo in the
        // store next.
        String unionId = binding.getStringExtra("unionid");

        // once demo has bound that QQ account, the same answer signs demo in
        server.store().user("demo").addProperty("qq", unionId);
        login.findViewById(R.id.iv_login_qq).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, qqAnswer("QQ-OPEN-1"));
        // The same openid now resolves to the union id bound to demo, so Home opens and demo's
        // token is saved.
        assertEquals(HomeActivity.class.getName(), next(login));
        String token = PreferenceUtils.getPrefString(app, "token", "");
        assertEquals("demo", Store.text(server.store().userOfToken(token, false).get("userName")));
    }

    @Test
    public void smsCodeLoginOpensHome() {
        Policy.getInstance().putShowRule(app);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        login.findViewById(R.id.tv_get_code).performClick();
        // Waits until the backend has recorded a code sent to this number; the code 123456 typed
        // next is accepted, as the opened Home screen shows.
        TestSupport.waitUntil(() -> server.store().find("codes", "to", "13800000001") != null);
        ((EditText) login.findViewById(R.id.et_sms_code)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeActivity.class.getName(), next(login));
        // SMS login is checked through the platform user name rather than a token.
        assertEquals("demo", PreferenceUtils.getPrefString(app, "user_name_platform_new", ""));
    }
}
