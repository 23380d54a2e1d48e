/*
 * Turns a Retrofit instance into the HttpApi binding through HttpModule.provideApi, fetching the
 * Retrofit from its provider on every get() call.
 */
package com.pv.control.dagger.module;

import com.pv.control.http.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideApiFactory implements Factory<HttpApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // checkNotNull throws NullPointerException with this message if provideApi returns null, so
    // consumers never receive a null HttpApi from here.
    return Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideApiFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * Takes the Retrofit directly instead of going through a provider.
   */
  public static HttpApi proxyProvideApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
