/*
 * Supplies NewHomeFragment's presenter through Dagger. It keeps a Provider of SListPresenter, and
 * each injectMembers call takes one presenter from it and passes it to the BaseMvpFragment
 * injector, which sets the fragment's basePresenter.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.SListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeFragment_MembersInjector implements MembersInjector<NewHomeFragment> {
  private final Provider<SListPresenter> basePresenterProvider;

  public NewHomeFragment_MembersInjector(Provider<SListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<NewHomeFragment> create(
      Provider<SListPresenter> basePresenterProvider) {
    return new NewHomeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(NewHomeFragment instance) {
    // get() runs once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
