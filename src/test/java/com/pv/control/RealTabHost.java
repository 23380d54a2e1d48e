/*
 * Supplies empty shadow classes for TabHost and TabSpec. Because they declare no methods of their
 * own, the framework classes' own code runs in place of the built-in shadows' behaviour.
 */
package com.pv.control;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code under Robolectric (registered in
 * robolectric.properties): the built-in shadows keep tabs in a list, add no indicator to the
 * TabWidget and select no first tab, so FragmentTabHost showed no fragment and its indicators
 * switched nothing.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
