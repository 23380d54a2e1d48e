/*
 * Dagger factory for StatisPresenter. One shared stateless INSTANCE returns a newly constructed
 * presenter on every get or newStatisPresenter call.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class StatisPresenter_Factory implements Factory<StatisPresenter> {
    private static final StatisPresenter_Factory INSTANCE = new StatisPresenter_Factory();

    @Override
    public StatisPresenter get() {
        return new StatisPresenter();
    }

    /**
     * Always returns the same static INSTANCE.
     */
    public static StatisPresenter_Factory create() {
        return INSTANCE;
    }

    public static StatisPresenter newStatisPresenter() { return new StatisPresenter(); }
}
