/*
 * Supplies the app-wide data layer. Its two providers chain together, so a RetrofitHelper is
 * exposed as HttpHelper and then wrapped in a single DataHelper. Both bindings are singletons, so
 * every injection site shares one DataHelper and one HttpHelper within the component.
 */
package com.pv.control.dagger.module;

import com.pv.control.base.MyApplication;
import com.pv.control.http.DataHelper;
import com.pv.control.http.HttpHelper;
import com.pv.control.http.RetrofitHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        // Binds the HttpHelper interface to the RetrofitHelper instance that is injected here, and
        // hands back that same object.
        return retrofitHelper;
    }

    @Provides
    @Singleton
    public DataHelper provideDataHelper(HttpHelper httpHelper) {
        // Built once per component around the bound HttpHelper; every request made through
        // DataHelper goes through that one helper.
        return new DataHelper(httpHelper);
    }
}
