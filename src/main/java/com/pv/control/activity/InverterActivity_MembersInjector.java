/*
 * Dagger members injector for InverterActivity. Each injectMembers call takes a
 * StationDetailPresenter from the provider and passes it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter, which sets the activity's basePresenter.
 * create is a static factory that wraps the constructor.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.StationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InverterActivity_MembersInjector implements MembersInjector<InverterActivity> {
  private final Provider<StationDetailPresenter> basePresenterProvider;

  public InverterActivity_MembersInjector(Provider<StationDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<InverterActivity> create(
      Provider<StationDetailPresenter> basePresenterProvider) {
    return new InverterActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(InverterActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
