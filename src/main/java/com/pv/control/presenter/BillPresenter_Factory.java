/*
 * Supplies BillPresenter instances to Dagger; with no constructor dependencies, one shared factory
 * is reused while get() returns a new presenter on each call.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
    private static final BillPresenter_Factory INSTANCE = new BillPresenter_Factory();

    @Override
    public BillPresenter get() {
        return new BillPresenter();
    }

    public static BillPresenter_Factory create() {
        return INSTANCE;
    }

    public static BillPresenter newBillPresenter() {
        return new BillPresenter();
    }

}
