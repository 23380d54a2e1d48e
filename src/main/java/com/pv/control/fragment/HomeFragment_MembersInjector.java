/*
 * Injects a HomeFragment by taking an SListPresenter from the provider and handing it to
 * BaseMvpFragment_MembersInjector.injectBasePresenter along with the fragment.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.SListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SListPresenter> basePresenterProvider;

  public HomeFragment_MembersInjector(Provider<SListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<SListPresenter> basePresenterProvider) {
    return new HomeFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Called once per injectMembers call, so every injection draws a fresh value from the
    // provider.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
