package com.torritro.f.ch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/**
 * The README's start command: starts the backend stand-in, then the app from the launcher entry of
 * its manifest, follows it screen by screen and prints what each screen shows. On the login screen
 * it accepts the privacy terms and signs in as the seed's demo user, as a first user would.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = TestSupport.startBackend();
        try {
            System.out.println("Backend stand-in at " + server.root());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0).get(0);
            launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);

            Activity screen = show(launch);
            for (int step = 0; step < 4 && screen != null; step++) {
                if (screen.findViewById(R.id.btn_login) != null && screen.findViewById(R.id.et_username) != null) {
                    signIn(screen);
                }
                Intent next = waitForNext(screen);
                screen = next == null ? null : show(next);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the screen the intent names and prints its texts. */
    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.advance(500);
        System.out.println("== " + type.getSimpleName());
        System.out.println(TestSupport.visibleTexts(activity.getWindow().getDecorView()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + TestSupport.visibleTexts(dialog.getWindow().getDecorView()));
        }
        return activity;
    }

    /** Accepts the privacy terms when they are asked, then signs in with the demo account. */
    private static void signIn(Activity login) {
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        if (terms != null && terms.isShowing()) {
            terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.advance(100);
        }
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo123");
        System.out.println("   signing in as demo");
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The next screen the app starts, if any, letting the main looper's clock run on meanwhile. */
    private static Intent waitForNext(Activity screen) {
        Intent[] next = new Intent[1];
        try {
            TestSupport.waitUntil(() -> {
                next[0] = shadowOf(screen).getNextStartedActivity();
                if (next[0] == null || next[0].getComponent() == null) {
                    TestSupport.advance(200);
                    return false;
                }
                return true;
            });
        } catch (AssertionError timedOut) {
            return null;
        }
        return next[0];
    }
}
