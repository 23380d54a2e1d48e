/*
 * Dagger-style factory for RetrofitHelper. get() asks the HttpApi provider afresh and builds a new
 * helper on each call, with no caching here. newRetrofitHelper builds one directly from a given
 * HttpApi.
 */
package com.pv.control.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<HttpApi> httpApiProvider;

  public RetrofitHelper_Factory(Provider<HttpApi> httpApiProvider) {
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper(httpApiProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<HttpApi> httpApiProvider) {
    return new RetrofitHelper_Factory(httpApiProvider);
  }

  public static RetrofitHelper newRetrofitHelper(HttpApi httpApi) {
    return new RetrofitHelper(httpApi);
  }
}
