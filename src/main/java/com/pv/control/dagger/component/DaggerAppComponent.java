/*
 * Builds the application-wide object graph once per component instance. initialize wires the
 * providers from the bottom up: the OkHttpClient and Retrofit builders first, then OkHttpClient,
 * Retrofit, HttpApi, an HttpHelper backed by RetrofitHelper, and finally DataHelper. Every
 * provider except the RetrofitHelper factory is wrapped in DoubleCheck. As a result, the first
 * getDataHelper call creates the chain and later calls return the cached DataHelper. The Builder
 * supplies a default HttpModule but requires an AppModule.
 */
package com.pv.control.dagger.component;

import com.pv.control.dagger.module.AppModule;
import com.pv.control.dagger.module.AppModule_ProvideDataHelperFactory;
import com.pv.control.dagger.module.AppModule_ProvideHttpHelperFactory;
import com.pv.control.dagger.module.HttpModule;
import com.pv.control.dagger.module.HttpModule_ProvideApiFactory;
import com.pv.control.dagger.module.HttpModule_ProvideClientFactory;
import com.pv.control.dagger.module.HttpModule_ProvidesApiRetrofitFactory;
import com.pv.control.dagger.module.HttpModule_ProvidesOkHttpHelperFactory;
import com.pv.control.dagger.module.HttpModule_ProvidesRetrofitBuilderFactory;
import com.pv.control.http.DataHelper;
import com.pv.control.http.HttpApi;
import com.pv.control.http.HttpHelper;
import com.pv.control.http.RetrofitHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> providesOkHttpHelperProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> providesApiRetrofitProvider;

  private Provider<HttpApi> provideApiProvider;

  /**
   * Not wrapped in DoubleCheck, so it adds no caching of its own; the HttpHelper provider built on
   * top of it is memoized.
   */
  private RetrofitHelper_Factory retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DataHelper> provideDataHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providesRetrofitBuilderProvider = DoubleCheck.provider(HttpModule_ProvidesRetrofitBuilderFactory.create(builder.httpModule));

    this.providesOkHttpHelperProvider = DoubleCheck.provider(HttpModule_ProvidesOkHttpHelperFactory.create(builder.httpModule));

    this.provideClientProvider = DoubleCheck.provider(HttpModule_ProvideClientFactory.create(builder.httpModule, providesOkHttpHelperProvider));

    this.providesApiRetrofitProvider = DoubleCheck.provider(HttpModule_ProvidesApiRetrofitFactory.create(builder.httpModule, providesRetrofitBuilderProvider, provideClientProvider));

    this.provideApiProvider = DoubleCheck.provider(HttpModule_ProvideApiFactory.create(builder.httpModule, providesApiRetrofitProvider));

    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideApiProvider);

    this.provideHttpHelperProvider = DoubleCheck.provider(AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));

    this.provideDataHelperProvider = DoubleCheck.provider(AppModule_ProvideDataHelperFactory.create(builder.appModule, provideHttpHelperProvider));
  }

  /**
   * DoubleCheck synchronizes the first creation, and the DataHelper returned is the same object
   * for the life of this component.
   */
  @Override
  public DataHelper getDataHelper() {
    return provideDataHelperProvider.get();
  }

  public static final class Builder {
    private HttpModule httpModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * A missing HttpModule is replaced with a new default instance, while a missing AppModule
     * throws IllegalStateException, so callers must always call appModule(...).
     */
    public AppComponent build() {
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
