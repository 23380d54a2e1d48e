/*
 * Supplies OrderFragment's presenter through Dagger. It keeps a Provider of OrderPresenter, and
 * each injectMembers call takes one presenter from it and passes it to the BaseMvpFragment
 * injector, which sets the fragment's basePresenter.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> basePresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderPresenter> basePresenterProvider) {
    return new OrderFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // The provider is asked again on every injection rather than once at construction.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
