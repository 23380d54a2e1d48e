/*
 * Supplies HttpHelper to Dagger by handing a RetrofitHelper to AppModule.provideHttpHelper. The
 * module and provider are fixed at construction, and create is a static alternative to the
 * constructor.
 */
package com.pv.control.dagger.module;

import com.pv.control.http.HttpHelper;
import com.pv.control.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // The RetrofitHelper is fetched from the provider each time get() runs. A null result from the
    // module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideHttpHelper(retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHttpHelperFactory create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  /**
   * Direct variant for callers that already hold a RetrofitHelper, with the same null check.
   */
  public static HttpHelper proxyProvideHttpHelper(AppModule instance, RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNull(
        instance.provideHttpHelper(retrofitHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
