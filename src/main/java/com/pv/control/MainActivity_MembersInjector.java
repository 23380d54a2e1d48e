/*
 * Dagger members injector for MainActivity: create wraps a LoginPresenter provider, and each
 * injectMembers call takes whatever the provider returns and passes it to
 * BaseMvpActivity_MembersInjector.injectBasePresenter.
 */
package com.pv.control;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoginPresenter> basePresenterProvider;

  public MainActivity_MembersInjector(Provider<LoginPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LoginPresenter> basePresenterProvider) {
    return new MainActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
