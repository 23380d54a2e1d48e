/*
 * Signs in with each seeded account and checks three things: which home fragment MainActivity puts
 * in main_fl, what the login stored in SPUtils, and what Account the intent carries. It then walks
 * the 我的 tab: password reset, clearing the cache, and logout, which must empty the token and start
 * LoginActivity as a new task. The last test swaps in a token the backend refuses between login
 * and opening MainActivity, and expects a toast and a return to login. All tests rely on AppTest's
 * backend and sign-in helpers.
 */
package com.pv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pv.control.activity.LoginActivity;
import com.pv.control.activity.ResetPwdActivity;
import com.pv.control.bean.Account;
import com.pv.control.dagger.module.HttpModule;
import com.pv.control.fragment.MeFragment;
import com.pv.control.fragment.NewHomeFragment;
import com.pv.control.fragment.QyFragment;
import com.pv.control.fragment.YWHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The main screen's role tabs, 我的, and the way back to login when the token is refused. */
public class AccountTest extends AppTest {

    /**
     * Application context for the SPUtils reads and the cache directory, shared by every test
     * here.
     */
    private final Context app = RuntimeEnvironment.getApplication();


    @Test
    public void eachRoleGetsItsHomeTab() {
        MainActivity main = signInToMain("ops", "Ops@12345");
        assertTrue(home(main) instanceof YWHomeFragment);
        assertEquals(2, SPUtils.get(app, "type", -1));
        assertEquals("3", SPUtils.get(app, "id", ""));

        // Signing in again overwrites the stored type, so each assertion sees only what the latest
        // signInToMain stored.
        main = signInToMain("admin", "Admin@123");
        assertTrue(home(main) instanceof NewHomeFragment);
        assertEquals(0, SPUtils.get(app, "type", -1));

        main = signInToMain("company", "Company@123");
        assertTrue(home(main) instanceof QyFragment);
        // The company home is checked through the serialised Account extra rather than through
        // preferences.
        assertEquals("101", ((Account) main.getIntent().getSerializableExtra("account")).getId());

        main = signInToMain("finance", "Finance@123");
        assertTrue(home(main) instanceof NewHomeFragment);
        assertEquals(1, SPUtils.get(app, "type", -1));
    }

    @Test
    public void meShowsTheAccountClearsCacheAndLogsOut() throws Exception {
        MainActivity main = signInToMain("district", "District@123");
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        View meTab = tabs.getChildTabViewAt(1);
        assertEquals("我的", ((TextView) meTab.findViewById(R.id.tab_tv)).getText().toString());
        meTab.performClick();
        assertTrue(home(main) instanceof MeFragment);
        assertTrue(shows(main, "district"));
        assertTrue(shows(main, "区级管理员"));
        assertEquals("1.0", ((TextView) main.findViewById(R.id.tv2)).getText().toString());

        main.findViewById(R.id.tv).performClick();
        assertEquals(ResetPwdActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // An empty file in the cache directory shows that the clear-cache tap really removes
        // files, not merely that it toasts.
        File cached = new File(app.getCacheDir(), "pic.png");
        assertTrue(cached.createNewFile());
        main.findViewById(R.id.tv1).performClick();
        assertEquals("清空缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        main.findViewById(R.id.tv_logout).performClick();
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Both flags exactly: login starts a new task and the old back stack is dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        assertEquals("", SPUtils.get(app, "token", ""));
        // Opening login with the logout intent checks that the name field is not pre-filled
        // afterwards.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals("", ((EditText) login.findViewById(R.id.ed_name)).getText().toString());

        // MainActivity stays usable in the test after logout; tab 0 brings NewHomeFragment back
        // into main_fl.
        tabs.getChildTabViewAt(0).performClick();
        assertTrue(home(main) instanceof NewHomeFragment);
    }

    @Test
    public void refusedTokenTipsAndGoesBackToLogin() {
        Intent intent = signIn("admin", "Admin@123");
        // Set after signIn but before MainActivity is built, so MainActivity's requests carry a
        // token the backend refuses.
        HttpModule.setToken("bad");
        // Clears toasts from the login flow; waitForToast only checks for a non-null latest toast,
        // so without this an old one would pass.
        ShadowToast.reset();
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals("无权限或者token过期", waitForToast());
        // The login intent is read from the application's shadow, and only CLEAR_TASK is required
        // here, unlike the exact flags checked on logout.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Returns whichever fragment currently fills main_fl; a tab tap replaces it, so call this
     * again after each tap.
     */
    private static Fragment home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fl);
    }
}
