/*
 * Gives a StationFragment its presenter: injectMembers takes a NewStationDetailPresenter from the
 * provider and passes it to the base fragment's injector, which stores it as basePresenter for the
 * fragment to call.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.NewStationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationFragment_MembersInjector implements MembersInjector<StationFragment> {
  private final Provider<NewStationDetailPresenter> basePresenterProvider;

  public StationFragment_MembersInjector(
      Provider<NewStationDetailPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<StationFragment> create(
      Provider<NewStationDetailPresenter> basePresenterProvider) {
    return new StationFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(StationFragment instance) {
    // The provider is asked on each call, so every injected fragment gets whatever presenter the
    // provider returns at that moment.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
