/*
 * Dagger members injector for BaseMvpFragment's presenter field. It keeps a Provider and assigns a
 * fresh get() result on each injectMembers.
 */
package com.pv.control.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the basePresenter field of BaseMvpFragment. The components and the fragments' own
 * injectors call the static injectBasePresenter.
 */
public final class BaseMvpFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpFragment<T>> {
  /**
   * get is called once per injectMembers, so the Provider's own scope decides whether presenters
   * are shared.
   */
  private final Provider<T> basePresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> basePresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectBasePresenter(
      BaseMvpFragment<T> instance, T basePresenter) {
    // The field is protected, which is reachable here because this class is in the same package.
    instance.basePresenter = basePresenter;
  }
}
