/*
 * Gives a QiyeHomeFragment its presenter: injectMembers takes a BillPresenter from the provider
 * and passes it to the base fragment's injector, which sets basePresenter. That must happen before
 * init calls list on it.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiyeHomeFragment_MembersInjector implements MembersInjector<QiyeHomeFragment> {
  private final Provider<BillPresenter> basePresenterProvider;

  public QiyeHomeFragment_MembersInjector(Provider<BillPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<QiyeHomeFragment> create(
      Provider<BillPresenter> basePresenterProvider) {
    return new QiyeHomeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(QiyeHomeFragment instance) {
    // The provider is asked on each call, so every injected fragment gets whatever presenter the
    // provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
