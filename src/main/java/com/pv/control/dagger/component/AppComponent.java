/*
 * Root application graph that combines AppModule and HttpModule as singletons. DataHelper is the
 * only binding it exposes to dependent activity and fragment components.
 */
package com.pv.control.dagger.component;

import com.pv.control.dagger.module.AppModule;
import com.pv.control.dagger.module.HttpModule;
import com.pv.control.http.DataHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class,})
public interface AppComponent {

    DataHelper getDataHelper();
}
