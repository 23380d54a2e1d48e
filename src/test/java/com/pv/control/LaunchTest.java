/*
 * Checks the app's entry path: the package's launcher intent must resolve to LoginActivity, and
 * the built login screen must load its captcha image and show the account, password and code
 * fields. Tapping login before the privacy box is ticked must only raise the consent toast and
 * start nothing.
 */
package com.pv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.pv.control.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app starts: the launcher opens the login screen, which guards login behind the privacy box. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensLoginAndAsksForPrivacyConsent() {
        // The launcher intent is read from the manifest, so the class check below fails as soon as
        // another activity becomes the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pv.control");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // The captcha arrives asynchronously, so the field checks and the login tap run only once
        // the image view holds a drawable.
        waitFor(() -> ((ImageView) login.findViewById(R.id.iv_code)).getDrawable() != null);
        assertNotNull(login.findViewById(R.id.ed_name));
        assertNotNull(login.findViewById(R.id.ed_pwd));
        assertNotNull(login.findViewById(R.id.ed_code));

        // The privacy box is never ticked in this test, so the only allowed outcome is the consent
        // toast and no started activity.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请先阅读并同意《隐私政策》", waitForToast());
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }
}
