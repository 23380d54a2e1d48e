/*
 * Dagger members injector that gives an EquipActivity its presenter: create wraps a presenter
 * Provider, and injectMembers takes one from it and stores it through the base activity's
 * injector.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.EquipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipActivity_MembersInjector implements MembersInjector<EquipActivity> {
  private final Provider<EquipPresenter> basePresenterProvider;

  public EquipActivity_MembersInjector(Provider<EquipPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EquipActivity> create(
      Provider<EquipPresenter> basePresenterProvider) {
    return new EquipActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EquipActivity instance) {
    // A presenter is taken from the provider on each injection call.
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
