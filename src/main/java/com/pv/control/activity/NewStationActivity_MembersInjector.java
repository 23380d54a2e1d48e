/*
 * Dagger members injector for NewStationActivity, which takes the same StationDetailPresenter type
 * as InverterActivity. Each injectMembers call fetches a presenter from the provider and passes it
 * to BaseMvpActivity_MembersInjector.injectBasePresenter. create returns a new injector around the
 * given provider.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.StationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewStationActivity_MembersInjector implements MembersInjector<NewStationActivity> {
  private final Provider<StationDetailPresenter> basePresenterProvider;

  public NewStationActivity_MembersInjector(Provider<StationDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<NewStationActivity> create(
      Provider<StationDetailPresenter> basePresenterProvider) {
    return new NewStationActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(NewStationActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
