/*
 * Base for the app's screen tests under Robolectric. Before each test it grants the permissions,
 * starts BackendServer on a free port, points HttpModule.BASE_URL at it and clears the token;
 * after each test it stops the server. Answers arrive on other threads, so helpers poll by idling
 * the main looper: waitFor until a condition holds within ten seconds, settle for a fixed 600 ms.
 * The sign-in helpers chain openLogin, submitLogin and waitForStarted, read the captcha answer
 * from the server, and return the intent LoginActivity built.
 */
package com.pv.control;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.control.activity.LoginActivity;
import com.pv.control.dagger.module.HttpModule;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * Base of the app's job tests: the backend stand-in runs in-process on a free port and the app's
 * base-URL setting points at it; helpers sign in through LoginActivity as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A fresh server for every test; subclasses read its seed data and its last captcha answer.
     */
    protected BackendServer server;

    /** The user has granted what the login screen asks for, so no permission screen comes first. */
    @Before
    public void startBackend() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Port 0 lets the server take any free port, so tests never clash on a fixed one.
        server = BackendServer.start(0);
        // Set before any screen is built in the test, so that screen's requests reach this server.
        HttpModule.BASE_URL = server.baseUrl();
        // The token is static state in HttpModule, so a token left by an earlier test is cleared
        // here.
        HttpModule.setToken(null);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second limit. The condition is checked before the deadline, so one that already
        // holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" once the limit passes; between tries it sleeps 20 ms so other
            // threads can answer.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for a while, for requests whose answer changes nothing to wait on. */
    protected static void settle() {
        // Runs about thirty rounds of 20 ms and cannot end early, so use it only where nothing
        // observable changes.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next toast and returns its text. */
    protected static String waitForToast() {
        // Checks only getLatestToast, so a toast left from earlier counts; call ShadowToast.reset
        // first when an older one may exist.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity that the given one starts. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it polled. getNextStartedActivity consumes
        // each intent, so the same start is never returned twice.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens the launcher screen and waits for its captcha. */
    protected LoginActivity openLogin() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // an earlier screen's answer may still be the last one until this screen's picture arrives
        waitFor(() -> ((android.widget.ImageView) controller.get().findViewById(R.id.iv_code)).getDrawable() != null);
        // The extra settle lets any later answers land, so lastCaptchaAnswer read afterwards
        // matches this screen's picture.
        settle();
        return controller.get();
    }

    /** Fills the login form (privacy box checked) and taps login. */
    protected void submitLogin(LoginActivity login, String account, String password, String code) {
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.ed_name)).setText(account);
        ((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
        ((EditText) login.findViewById(R.id.ed_code)).setText(code);
        login.findViewById(R.id.tv_login).performClick();
    }

    /** Signs in through the login screen and returns the intent that opens MainActivity. */
    protected Intent signIn(String account, String password) {
        LoginActivity login = openLogin();
        // Uses the server's last captcha answer, so openLogin must have waited for this screen's
        // picture first.
        submitLogin(login, account, password, server.lastCaptchaAnswer());
        Intent main = waitForStarted(login);
        // An explicit component is required, so the returned intent can build MainActivity
        // directly.
        assertNotNull(main.getComponent());
        return main;
    }

    /** Signs in and opens MainActivity with the intent LoginActivity built. */
    protected MainActivity signInToMain(String account, String password) {
        Intent intent = signIn(account, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // settle lets MainActivity's first requests answer before the caller inspects the screen.
        settle();
        return main;
    }

    /** Whether a visible TextView under the view shows exactly this text. */
    protected static boolean shows(View view, String text) {
        // A hidden view hides its whole subtree, so matching stops here even if a child is
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Whole-text equality only; a label that merely contains the text does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        // Searches from the activity's decor view, so dialogs and popups in their own windows are
        // not seen.
        return shows(activity.getWindow().getDecorView(), text);
    }
}
