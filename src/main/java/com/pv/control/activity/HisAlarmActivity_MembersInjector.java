/*
 * Dagger members injector that gives a HisAlarmActivity its presenter: create wraps a presenter
 * Provider, and injectMembers takes one from it and stores it through the base activity's
 * injector.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.AlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HisAlarmActivity_MembersInjector implements MembersInjector<HisAlarmActivity> {
  private final Provider<AlarmPresenter> basePresenterProvider;

  public HisAlarmActivity_MembersInjector(Provider<AlarmPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<HisAlarmActivity> create(
      Provider<AlarmPresenter> basePresenterProvider) {
    return new HisAlarmActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(HisAlarmActivity instance) {
    // A presenter is taken from the provider on each injection call.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
