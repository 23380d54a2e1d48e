/*
 * Injects the screen's presenter. The constructor and the create factory keep a Provider of
 * AlarmPresenter. Each injectMembers call takes one presenter from that provider and passes it to
 * the base activity's injector, which sets basePresenter.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.AlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<AlarmPresenter> basePresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<AlarmPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<AlarmPresenter> basePresenterProvider) {
    return new OrderDetailActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
