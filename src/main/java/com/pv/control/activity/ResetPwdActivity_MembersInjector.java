/*
 * Supplies a ResetPwdActivity with its ResetPresenter. Each injectMembers call takes one presenter
 * from the stored provider and passes it to BaseMvpActivity_MembersInjector.injectBasePresenter,
 * so that the activity's click handler has a basePresenter to call reset on.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.ResetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdActivity_MembersInjector implements MembersInjector<ResetPwdActivity> {
    private final Provider<ResetPresenter> basePresenterProvider;

    public ResetPwdActivity_MembersInjector(Provider<ResetPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<ResetPwdActivity> create(Provider<ResetPresenter> basePresenterProvider) {
        return new ResetPwdActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(ResetPwdActivity instance) {
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
