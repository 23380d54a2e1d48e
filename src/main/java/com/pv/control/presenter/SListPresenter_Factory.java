/*
 * Supplies SListPresenter objects through Dagger's Factory interface, building a new presenter on
 * each get() call while create() returns one shared factory.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class SListPresenter_Factory implements Factory<SListPresenter> {
    private static final SListPresenter_Factory INSTANCE = new SListPresenter_Factory();

    @Override
    public SListPresenter get() {
        return new SListPresenter();
    }

    public static SListPresenter_Factory create() {
        return INSTANCE;
    }

    /**
     * Builds a presenter directly, without going through a factory instance.
     */
    public static SListPresenter newSListPresenter() { return new SListPresenter(); }
}
