/*
 * Injects an EquipFragment. Each injectMembers call takes an EquipPresenter from the provider and
 * hands it, with the fragment, to BaseMvpFragment_MembersInjector.injectBasePresenter.
 */
package com.pv.control.fragment;

import com.pv.control.base.BaseMvpFragment_MembersInjector;
import com.pv.control.presenter.EquipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipFragment_MembersInjector
    implements MembersInjector<EquipFragment> {
  private final Provider<EquipPresenter> basePresenterProvider;

  public EquipFragment_MembersInjector(Provider<EquipPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<EquipFragment> create(
      Provider<EquipPresenter> basePresenterProvider) {
    return new EquipFragment_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(EquipFragment instance) {
    // The provider is consulted per injection, so injecting twice asks it for a presenter twice.
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
