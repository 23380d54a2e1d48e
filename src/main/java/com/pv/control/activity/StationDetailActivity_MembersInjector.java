/*
 * Supplies a StationDetailActivity with its StationDetailPresenter. The provider given to the
 * constructor or to create is stored, and every injectMembers call takes one presenter from it and
 * passes it, with the activity, to BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.StationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailActivity_MembersInjector implements MembersInjector<StationDetailActivity> {
    private final Provider<StationDetailPresenter> basePresenterProvider;

    public StationDetailActivity_MembersInjector(Provider<StationDetailPresenter> basePresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<StationDetailActivity> create(Provider<StationDetailPresenter> basePresenterProvider) {
        return new StationDetailActivity_MembersInjector(basePresenterProvider);
    }

    @Override
    public void injectMembers(StationDetailActivity instance) {
        // Whether repeated injections share one presenter depends on the provider's scope, since
        // get() runs on every call.
        BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
    }
}
