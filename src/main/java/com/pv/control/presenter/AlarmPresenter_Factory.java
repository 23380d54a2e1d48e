/*
 * Supplies AlarmPresenter instances to Dagger; the presenter takes no constructor arguments, so
 * one shared factory serves every request while get() builds a fresh presenter each time.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class AlarmPresenter_Factory implements Factory<AlarmPresenter> {
    private static final AlarmPresenter_Factory INSTANCE = new AlarmPresenter_Factory();

    @Override
    public AlarmPresenter get() {
        return new AlarmPresenter();
    }

    public static AlarmPresenter_Factory create() {
        return INSTANCE;
    }

    public static AlarmPresenter newAlarmPresenter() {
        return new AlarmPresenter();
    }

}
