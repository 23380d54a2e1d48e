/*
 * Supplies an OverViewActivity with its OverViewPresenter. The provider passed in directly or
 * through create is kept, and each injectMembers call takes one presenter from it and hands it,
 * with the activity, to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.OverViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverViewActivity_MembersInjector implements MembersInjector<OverViewActivity> {
    private final Provider<OverViewPresenter> basePresenterProvider;

    public OverViewActivity_MembersInjector(Provider<OverViewPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<OverViewActivity> create(Provider<OverViewPresenter> basePresenterProvider) {
        return new OverViewActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(OverViewActivity instance) {
        // get() runs on every call, so whether two activities share one presenter depends on the
        // provider's scope.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
