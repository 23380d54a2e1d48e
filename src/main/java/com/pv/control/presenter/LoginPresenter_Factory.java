/*
 * Supplies LoginPresenter instances to Dagger; the presenter needs no constructor arguments, so
 * one shared factory is reused and get() builds a new presenter each time.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

    private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

    @Override
    public LoginPresenter get() {
        return new LoginPresenter();
    }

    public static LoginPresenter_Factory create() {
        return INSTANCE;
    }

    public static LoginPresenter newLoginPresenter() {
        return new LoginPresenter();
    }

}
