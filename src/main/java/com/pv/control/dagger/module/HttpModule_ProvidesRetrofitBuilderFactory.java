/*
 * Exposes HttpModule.providesRetrofitBuilder as the Retrofit.Builder binding. Like the OkHttp
 * builder factory, it takes no dependencies beyond the module.
 */
package com.pv.control.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvidesRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvidesRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Each get() calls the module method again. A null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.providesRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesRetrofitBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvidesRetrofitBuilderFactory(module);
  }

  /**
   * Same call and null check on a caller-supplied module.
   */
  public static Retrofit.Builder proxyProvidesRetrofitBuilder(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
