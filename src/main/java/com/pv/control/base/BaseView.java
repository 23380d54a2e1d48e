/*
 * The screen contract that presenters and MySubscriber call for the loading dialog, tips and
 * logout. goLogin has a default body, so screens inherit it.
 */
package com.pv.control.base;

import android.content.Context;
import android.content.Intent;

import com.pv.control.activity.LoginActivity;

/**
 * What MySubscriber needs from a screen: a loading dialog, tips and the way back to login.
 */
public interface BaseView {

    void showLoading();

    /**
     * The alternative loading dialog, chosen by MySubscriber when its type is 1.
     */
    void showWxLoading();

    void hideLoading();

    void showTipMsg(String msg);

    /**
     * Called with the application context, so the login screen is started as a new task.
     */
    default void goLogin(Context context) {
        // NEW_TASK is needed to start from a non-activity context, and CLEAR_TASK ends every other
        // activity of the task, so back from login leaves the app.
        context.startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
