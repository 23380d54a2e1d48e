/*
 * Gives a YWHomeFragment its presenter: injectMembers takes an SListPresenter from the provider
 * and passes it to the base fragment's injector. That must happen before init calls notice on it.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.SListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YWHomeFragment_MembersInjector implements MembersInjector<YWHomeFragment> {
  private final Provider<SListPresenter> basePresenterProvider;

  public YWHomeFragment_MembersInjector(Provider<SListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<YWHomeFragment> create(
      Provider<SListPresenter> basePresenterProvider) {
    return new YWHomeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(YWHomeFragment instance) {
    // The provider is asked on each call, so every injected fragment gets whatever presenter the
    // provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
