/*
 * An empty Dagger module that adds no bindings to any component.
 */
package com.pv.control.dagger.module;

import dagger.Module;

@Module
public class FragmentModule {
}
