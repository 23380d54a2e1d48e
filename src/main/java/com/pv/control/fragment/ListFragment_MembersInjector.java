/*
 * Injects a ListFragment: each injectMembers call gets an SListPresenter from the provider and
 * passes it to BaseMvpFragment_MembersInjector.injectBasePresenter.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.SListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<SListPresenter> basePresenterProvider;

  public ListFragment_MembersInjector(Provider<SListPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<ListFragment> create(
      Provider<SListPresenter> basePresenterProvider) {
    return new ListFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    // The provider is queried at injection time, not when the injector is created.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
