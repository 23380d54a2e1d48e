/*
 * Exercises every action of the login screen against the test server. It covers loading and
 * refreshing the captcha, form checks and server error toasts, sign-in that saves the token and
 * area and remembers the form, and the password eye. It also covers the privacy page, the version
 * check with its download and install, and password reset. Tests that change the server seed do so
 * before openLogin, so the screen's first requests already see the change. The helpers fill the
 * reset form, wait for a showing dialog and look up an account in the seed.
 */
package com.pv.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pv.control.activity.LoginActivity;
import com.pv.control.activity.ResetPwdActivity;
import com.pv.control.activity.YingsiActivity;
import com.pv.control.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** The login screen's jobs: captcha, sign-in, password eye, privacy policy, update and reset password. */
public class SignInTest extends AppTest {


    /**
     * The seeded version matches the app, so no update dialog may appear. A tap on the image must
     * then replace its drawable.
     */
    @Test
    public void captchaShowsAndTapFetchesANewOne() {
        LoginActivity login = openLogin();
        ImageView code = login.findViewById(R.id.iv_code);
        Drawable first = code.getDrawable();
        assertNotNull(first);
        assertNull("same version: no update dialog", ShadowDialog.getLatestDialog());
        code.performClick();
        // Compares drawable identity, so any newly set image passes, even one that looks the same.
        waitFor(() -> code.getDrawable() != first);
        assertNotNull(code.getDrawable());
    }

    /**
     * A successful sign-in passes the user as the data extra and stores a non-empty token and the
     * account's area. With the remember box ticked, the next login screen refills both fields.
     */
    @Test
    public void signInOpensMainWithTheUserAndRemembersTheForm() {
        Intent main = signIn("district", "District@123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        UserInfoBean user = (UserInfoBean) main.getSerializableExtra("data");
        assertEquals("district", user.getAccount());
        assertEquals("区级管理员", user.getRoleName());
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(((String) SPUtils.get(app, "token", "")).isEmpty());
        assertEquals("石岐区", SPUtils.get(app, "area", ""));

        LoginActivity again = openLogin();
        assertEquals("district", ((EditText) again.findViewById(R.id.ed_name)).getText().toString());
        assertEquals("District@123", ((EditText) again.findViewById(R.id.ed_pwd)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb)).isChecked());
    }

    /**
     * The three empty-field checks toast synchronously, so getTextOfLatestToast is enough for
     * them. Server-side refusals arrive later and need a reset followed by waitForToast.
     */
    @Test
    public void loginTipsForEmptyFieldsAndServerMessages() {
        LoginActivity login = openLogin();
        // The answer is read before any submit, so the empty-field cases below use the captcha
        // currently on screen.
        String answer = server.lastCaptchaAnswer();
        submitLogin(login, "", "Admin@123", answer);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        submitLogin(login, "admin", "", answer);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        submitLogin(login, "admin", "Admin@123", "");
        assertEquals("请输入图片所含等式结果", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        submitLogin(login, "admin", "Admin@123", "99");
        assertEquals("验证码错误", waitForToast());

        // A fresh captcha is fetched before the wrong-password case so that lastCaptchaAnswer
        // matches the image on screen and only the password is wrong.
        ImageView code = login.findViewById(R.id.iv_code);
        Drawable old = code.getDrawable();
        code.performClick();
        waitFor(() -> code.getDrawable() != old);
        ShadowToast.reset();
        submitLogin(login, "admin", "wrong", server.lastCaptchaAnswer());
        assertEquals("用户不存在/密码错误", waitForToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity login = openLogin();
        EditText pwd = login.findViewById(R.id.ed_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.iv_eye).performClick();
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.iv_eye).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void privacyPolicyShowsTitleAndText() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_4).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        YingsiActivity page = Robolectric.buildActivity(YingsiActivity.class, intent).setup().get();
        assertEquals("隐私政策", page.getSupportActionBar().getTitle().toString());
        String text = ((TextView) page.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text.startsWith("隐私政策\n更新日期：2021-12-24"));
    }

    /**
     * Seeding a newer version makes openLogin show the update offer. Cancelling must close it and
     * start nothing; accepting must download the file and start an install view of it.
     */
    @Test
    public void newerVersionOffersUpdateWhichDownloadsAndInstalls() throws Exception {
        server.seed().addProperty("androidVersion", "2");
        LoginActivity first = openLogin();
        Dialog offer = waitForDialog();
        offer.findViewById(R.id.tv_ca).performClick();
        assertFalse(offer.isShowing());
        settle();
        assertNull(shadowOf(first).getNextStartedActivity());

        // Clears the cancelled offer so the next waitForDialog returns the second login screen's
        // dialog.
        ShadowDialog.reset();
        LoginActivity login = openLogin();
        waitForDialog().findViewById(R.id.tv_download).performClick();
        Intent install = waitForStarted(login);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        // The install intent points at a content URI from the app's FileProvider authority, not at
        // a plain file path.
        assertEquals("com.pv.control.fileprovider", uri.getAuthority());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        // The saved file must begin with the zip signature bytes that every APK starts with.
        File apk = new File(login.getDir("gf", Context.MODE_PRIVATE), "gf1.0.apk");
        byte[] bytes = Files.readAllBytes(apk.toPath());
        assertEquals('P', bytes[0]);
        assertEquals('K', bytes[1]);
    }

    /** An error answer or a broken download installs and keeps nothing and tells the user. */
    @Test
    public void failedDownloadsTellTheUserAndKeepNoFile() throws Exception {
        server.seed().addProperty("androidVersion", "2");
        File apk = new File(RuntimeEnvironment.getApplication().getDir("gf", Context.MODE_PRIVATE), "gf1.0.apk");
        // downloadFails and downloadBreaks are seed flags set one at a time. Each run must toast
        // the failure, close the progress dialog, leave no file and start no install. Each flag is
        // removed before the next run.
        for (String failure : new String[]{"downloadFails", "downloadBreaks"}) {
            server.seed().addProperty(failure, true);
            ShadowDialog.reset();
            ShadowToast.reset();
            LoginActivity login = openLogin();
            waitForDialog().findViewById(R.id.tv_download).performClick();
            assertEquals("下载失败", waitForToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(apk.exists());
            assertNull(shadowOf(login).getNextStartedActivity());
            server.seed().remove(failure);
        }
        // With both flags removed the same download succeeds, which ties the failures above to the
        // flags. Opening the file as a zip shows it was written in full.
        ShadowDialog.reset();
        LoginActivity login = openLogin();
        waitForDialog().findViewById(R.id.tv_download).performClick();
        waitForStarted(login);
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("README.txt"));
        }
    }

    /**
     * The ops account signs in first, so the reset runs for that account. The check reads the new
     * password straight from the server seed.
     */
    @Test
    public void resetPasswordSendsTheNewOneAndCloses() {
        signIn("ops", "Ops@12345");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_reset).performClick();
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ShadowToast.reset();
        fillReset(reset, "New.12345", "New.12345");
        assertEquals("密码修改成功", waitForToast());
        assertTrue(reset.isFinishing());
        assertEquals("New.12345", account("ops").getAsJsonObject().get("password").getAsString());
    }

    /**
     * Each bad pair is refused on the device with its own toast. A password of only letters and
     * digits fails the rule that also requires a special character. After settle the screen must
     * still be open.
     */
    @Test
    public void resetPasswordTips() {
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        fillReset(reset, "", "New.12345");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fillReset(reset, "New.12345", "");
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
        fillReset(reset, "New.12345", "New.12346");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        fillReset(reset, "abcdefgh1", "abcdefgh1");
        assertEquals("密码必须是字母、数字和特殊符号组合，且长度不得小于8位", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(reset.isFinishing());
    }

    private static void fillReset(ResetPwdActivity reset, String pwd, String again) {
        ((EditText) reset.findViewById(R.id.ed_new)).setText(pwd);
        ((EditText) reset.findViewById(R.id.ed_pwd)).setText(again);
        reset.findViewById(R.id.tv_reset).performClick();
    }

    /**
     * Requires a dialog that exists and is showing, because the latest dialog may be an earlier
     * one that was already dismissed.
     */
    private static Dialog waitForDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the seeded account whose account field equals name, or null when none does. The seed
     * is the data the server answers from, so this shows what the server stored.
     */
    private JsonElement account(String name) {
        for (JsonElement a : server.seed().getAsJsonArray("accounts")) {
            if (name.equals(a.getAsJsonObject().get("account").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
