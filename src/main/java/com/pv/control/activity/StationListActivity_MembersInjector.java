/*
 * Hands StationListActivity its presenter. create wraps an SListPresenter provider, and
 * injectMembers fetches a presenter and sets it as basePresenter through the base activity's
 * injector.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.SListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationListActivity_MembersInjector implements MembersInjector<StationListActivity> {
  private final Provider<SListPresenter> basePresenterProvider;

  public StationListActivity_MembersInjector(Provider<SListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<StationListActivity> create(
      Provider<SListPresenter> basePresenterProvider) {
    return new StationListActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(StationListActivity instance) {
    // get is called again on each injection, so whether activities share a presenter depends on
    // the provider.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
