/*
 * Builds a Retrofit by pulling a builder and a client from their providers and passing them to
 * HttpModule.providesApiRetrofit. The static create method wires an instance, and the proxy method
 * calls the module directly with objects the caller already holds.
 */
package com.pv.control.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit from the builder and client bindings through HttpModule.providesApiRetrofit.
 */
public final class HttpModule_ProvidesApiRetrofitFactory implements Factory<Retrofit> {
  /**
   * The module instance whose method does the building; its BASE_URL and settings decide the
   * result.
   */
  private final HttpModule module;

  /**
   * These are providers rather than values, so the builder and client are requested only when get
   * runs.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvidesApiRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call to get asks both providers again and passes their results to the module. A null
    // result throws NullPointerException with the message given here.
    return Preconditions.checkNotNull(
        module.providesApiRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesApiRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    // Only stores the three arguments; nothing is built until get is called.
    return new HttpModule_ProvidesApiRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvidesApiRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // Takes already-resolved arguments and applies the same null check, with no providers
    // involved.
    return Preconditions.checkNotNull(
        instance.providesApiRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
