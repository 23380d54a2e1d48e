package com.pv.control.base;

import android.content.Context;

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
    void goLogin(Context context);
}
