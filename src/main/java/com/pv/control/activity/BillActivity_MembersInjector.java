/*
 * Dagger members injector that gives a BillActivity its presenter: create wraps a presenter
 * Provider, and injectMembers takes one from it and stores it through the base activity's
 * injector.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter> basePresenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<BillActivity> create(
      Provider<BillPresenter> basePresenterProvider) {
    return new BillActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    // A presenter is taken from the provider on each injection call.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
