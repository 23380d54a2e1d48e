/*
 * Supplies NewStationDetailPresenter instances to Dagger; the presenter has no constructor
 * dependencies, so a single shared factory is enough, and get() or newNewStationDetailPresenter
 * returns a fresh presenter on every call.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class NewStationDetailPresenter_Factory implements Factory<NewStationDetailPresenter> {
    private static final NewStationDetailPresenter_Factory INSTANCE = new NewStationDetailPresenter_Factory();

    @Override
    public NewStationDetailPresenter get() {
        return new NewStationDetailPresenter();
    }

    public static NewStationDetailPresenter_Factory create() {
        return INSTANCE;
    }

    public static NewStationDetailPresenter newNewStationDetailPresenter() {
        return new NewStationDetailPresenter();
    }

}
