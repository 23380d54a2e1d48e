/*
 * Supplies a SettleActivity with its BillPresenter. The stored provider yields one presenter per
 * injectMembers call, and BaseMvpActivity_MembersInjector.injectBasePresenter attaches it as the
 * activity's basePresenter, which the confirm button uses.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleActivity_MembersInjector implements MembersInjector<SettleActivity> {
    private final Provider<BillPresenter> basePresenterProvider;

    public SettleActivity_MembersInjector(Provider<BillPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<SettleActivity> create(Provider<BillPresenter> basePresenterProvider) {
        return new SettleActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(SettleActivity instance) {
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
