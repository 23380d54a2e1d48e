/*
 * Declares the fragment-level injection graph, with one inject overload per concrete fragment type
 * to set that fragment's presenter. The component depends on AppComponent, so DataHelper is the
 * only binding visible from the parent graph.
 */
package com.pv.control.dagger.component;

import com.pv.control.dagger.module.FragmentModule;
import com.pv.control.dagger.scope.FragmentScope;
import com.pv.control.fragment.EquipFragment;
import com.pv.control.fragment.HomeFragment;
import com.pv.control.fragment.ListFragment;
import com.pv.control.fragment.NewHomeFragment;
import com.pv.control.fragment.OrderFragment;
import com.pv.control.fragment.QiyeHomeFragment;
import com.pv.control.fragment.StationFragment;
import com.pv.control.fragment.YWHomeFragment;

import dagger.Component;

/**
 * Built through DaggerFragmentComponent with an AppComponent set; bindings scoped with
 * FragmentScope last as long as one component instance.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(EquipFragment equipFragment);

    void inject(OrderFragment orderFragment);

    void inject(YWHomeFragment yWHomeFragment);

    void inject(HomeFragment homeFragment);

    void inject(ListFragment listFragment);

    /**
     * Each concrete fragment type needs its own overload.
     */
    void inject(NewHomeFragment newHomeFragment);

    void inject(QiyeHomeFragment qiyeHomeFragment);

    void inject(StationFragment stationFragment);
}
