/*
 * Exposes HttpModule.providesOkHttpHelper as the Dagger binding for OkHttpClient.Builder; it needs
 * no dependencies, only the module instance given at construction.
 */
package com.pv.control.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvidesOkHttpHelperFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvidesOkHttpHelperFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // A null builder from the module causes a NullPointerException here rather than later in a
    // consumer.
    return Preconditions.checkNotNull(
        module.providesOkHttpHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidesOkHttpHelperFactory create(HttpModule module) {
    return new HttpModule_ProvidesOkHttpHelperFactory(module);
  }

  /**
   * Calls the same module method on an explicitly passed instance.
   */
  public static OkHttpClient.Builder proxyProvidesOkHttpHelper(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.providesOkHttpHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
