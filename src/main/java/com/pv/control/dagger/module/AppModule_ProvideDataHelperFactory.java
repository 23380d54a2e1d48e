/*
 * Supplies DataHelper instances to Dagger by passing an HttpHelper into
 * AppModule.provideDataHelper. get() resolves the HttpHelper through its provider on each call,
 * while proxyProvideDataHelper takes one directly.
 */
package com.pv.control.dagger.module;

import com.pv.control.http.DataHelper;
import com.pv.control.http.HttpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataHelperFactory implements Factory<DataHelper> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  public AppModule_ProvideDataHelperFactory(
      AppModule module, Provider<HttpHelper> httpHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
  }

  @Override
  public DataHelper get() {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of handing null on.
    return Preconditions.checkNotNull(
        module.provideDataHelper(httpHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDataHelperFactory create(
      AppModule module, Provider<HttpHelper> httpHelperProvider) {
    return new AppModule_ProvideDataHelperFactory(module, httpHelperProvider);
  }

  /**
   * Same null check as get(), but the caller supplies both the module instance and the HttpHelper.
   */
  public static DataHelper proxyProvideDataHelper(AppModule instance, HttpHelper httpHelper) {
    return Preconditions.checkNotNull(
        instance.provideDataHelper(httpHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
