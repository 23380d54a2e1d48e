/*
 * Application entry: it stores the application context and builds the one AppComponent that every
 * activity and fragment component is built on.
 */
package com.pv.control.base;

import android.app.Application;
import android.content.Context;

import com.pv.control.dagger.component.AppComponent;
import com.pv.control.dagger.component.DaggerAppComponent;
import com.pv.control.dagger.module.AppModule;
import com.pv.control.dagger.module.HttpModule;

public class MyApplication extends Application {

    /**
     * A static application context for code that has no other context.
     */
    public static Context mContext;
    private static AppComponent sAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Built once per process; getActivityComponent and getFragmentComponent depend on it.
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public static AppComponent getAppComponent() {
        // null before onCreate has run.
        return sAppComponent;
    }
}
