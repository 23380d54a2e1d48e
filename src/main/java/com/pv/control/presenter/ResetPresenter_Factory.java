/*
 * Dagger factory for ResetPresenter. A shared stateless INSTANCE hands out a fresh presenter,
 * built with no arguments, on every call.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class ResetPresenter_Factory implements Factory<ResetPresenter> {
    private static final ResetPresenter_Factory INSTANCE = new ResetPresenter_Factory();

    @Override
    public ResetPresenter get() {
        return new ResetPresenter();
    }

    /**
     * Returns the single INSTANCE created when the class loads.
     */
    public static ResetPresenter_Factory create() {
        return INSTANCE;
    }

    public static ResetPresenter newResetPresenter() { return new ResetPresenter(); }
}
