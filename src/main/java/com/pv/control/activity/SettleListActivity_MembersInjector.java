/*
 * Supplies a SettleListActivity with its BillPresenter. Each injectMembers call takes one
 * presenter from the stored provider and hands it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, giving initData a basePresenter on which to
 * call settleList.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleListActivity_MembersInjector implements MembersInjector<SettleListActivity> {
    private final Provider<BillPresenter> basePresenterProvider;

    public SettleListActivity_MembersInjector(Provider<BillPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<SettleListActivity> create(Provider<BillPresenter> basePresenterProvider) {
        return new SettleListActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(SettleListActivity instance) {
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
