/*
 * Supplies OrderPresenter instances to Dagger; the presenter takes no constructor arguments, so
 * one shared factory serves every request while get() creates a new presenter each time.
 */
package com.pv.control.presenter;

import dagger.internal.Factory;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
    private static final OrderPresenter_Factory INSTANCE = new OrderPresenter_Factory();

    @Override
    public OrderPresenter get() {
        return new OrderPresenter();
    }

    public static OrderPresenter_Factory create() {
        return INSTANCE;
    }

    public static OrderPresenter newOrderPresenter() {
        return new OrderPresenter();
    }

}
