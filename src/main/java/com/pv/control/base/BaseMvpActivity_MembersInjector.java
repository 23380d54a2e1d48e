/*
 * Dagger members injector for the presenter field. It keeps a Provider and, on each injectMembers,
 * takes an instance from it and assigns the field.
 */
package com.pv.control.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the basePresenter field of BaseMvpActivity. The components and the activities' own
 * injectors call the static injectBasePresenter.
 */
public final class BaseMvpActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpActivity<T>> {
  /**
   * get is called once per injectMembers, so the Provider's own scope decides whether presenters
   * are shared.
   */
  private final Provider<T> basePresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> basePresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(basePresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    injectBasePresenter(instance, basePresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectBasePresenter(
      BaseMvpActivity<T> instance, T basePresenter) {
    // The field is protected, which is reachable here because this class is in the same package.
    instance.basePresenter = basePresenter;
  }
}
