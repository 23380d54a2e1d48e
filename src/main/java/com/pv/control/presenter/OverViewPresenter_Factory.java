/*
 * Dagger factory for OverViewPresenter. One stateless INSTANCE is shared, and every get or
 * newOverViewPresenter call builds a fresh presenter with no arguments.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class OverViewPresenter_Factory implements Factory<OverViewPresenter> {
    private static final OverViewPresenter_Factory INSTANCE = new OverViewPresenter_Factory();

    @Override
    public OverViewPresenter get() {
        return new OverViewPresenter();
    }

    /**
     * Always returns the same INSTANCE. Sharing it works because the factory holds no fields of
     * its own.
     */
    public static OverViewPresenter_Factory create() {
        return INSTANCE;
    }

    public static OverViewPresenter newOverViewPresenter() { return new OverViewPresenter(); }
}
