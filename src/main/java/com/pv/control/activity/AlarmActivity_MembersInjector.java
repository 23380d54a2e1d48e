/*
 * Puts an AlarmPresenter into an AlarmActivity: each injectMembers call takes one presenter from
 * the provider and passes it to the base activity's presenter injector, and create builds an
 * injector around a given provider.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.AlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmActivity_MembersInjector implements MembersInjector<AlarmActivity> {
  private final Provider<AlarmPresenter> basePresenterProvider;

  public AlarmActivity_MembersInjector(Provider<AlarmPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<AlarmActivity> create(
      Provider<AlarmPresenter> basePresenterProvider) {
    return new AlarmActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(AlarmActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
