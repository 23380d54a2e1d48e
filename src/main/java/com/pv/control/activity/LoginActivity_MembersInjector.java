/*
 * Dagger members injector for LoginActivity. On each call, injectMembers gets a LoginPresenter
 * from the provider and hands it to BaseMvpActivity_MembersInjector.injectBasePresenter to fill
 * basePresenter. create simply wraps the constructor around the given provider.
 */
package com.pv.control.activity;

import com.pv.control.base.BaseMvpActivity_MembersInjector;
import com.pv.control.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> basePresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> basePresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> basePresenterProvider) {
    return new LoginActivity_MembersInjector(basePresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(instance, basePresenterProvider.get());
  }
}
