/*
 * Dagger factory for StationDetailPresenter. It shares one stateless INSTANCE, and get and
 * newStationDetailPresenter always build a new presenter.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class StationDetailPresenter_Factory implements Factory<StationDetailPresenter> {
    private static final StationDetailPresenter_Factory INSTANCE = new StationDetailPresenter_Factory();

    @Override
    public StationDetailPresenter get() {
        return new StationDetailPresenter();
    }

    /**
     * Returns the shared INSTANCE, so repeated create calls allocate nothing.
     */
    public static StationDetailPresenter_Factory create() {
        return INSTANCE;
    }

    public static StationDetailPresenter newStationDetailPresenter() { return new StationDetailPresenter(); }
}
