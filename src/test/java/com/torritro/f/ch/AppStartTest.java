package com.torritro.f.ch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torritro.f.ch.util.Policy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts with its signature check in place, behind the privacy gate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndKeepsThePrivacyGateUntilAccepted() {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationEx.getInstance());
        assertFalse(Policy.getInstance().hasShowRule(app));
        Policy.getInstance().putShowRule(app);
        assertTrue(Policy.getInstance().hasShowRule(app));
    }
}
