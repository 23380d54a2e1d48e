/*
 * Runs tab switching with fragments instead of tab views. setup creates the TabWidget and tab
 * content frame when the layout lacks them and stores the FragmentManager and container. Each
 * addTab then records a TabInfo and registers a zero-size placeholder content. On every tab
 * change, onTabChanged builds one transaction: it adds or attaches the chosen tab's fragment and
 * detaches every other attached one. The TabInfo list and each TabInfo's cached fragment are the
 * state shared across these calls.
 */
package com.pv.control;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments shown in a container of the activity. A tab's fragment is
 * created on first selection and later only detached and attached again, so each tab keeps its
 * fragment while another one is shown.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Kept in addTab order. Tags should be unique, because onTabChanged treats every TabInfo whose
     * tag matches as the selected one.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;

    /**
     * fragment stays null until the tab is first selected, unless the manager restored one with
     * the same tag.
     */
    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /** Tab content is an empty view: the fragment goes to the container instead. */
    private static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            // A zero-size empty view, so the TabHost's own content area takes no space.
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before addTab. Adds the tab widget and an empty tab content frame when the layout
     * has none; fragments go to the view with containerId in the activity.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // A TabWidget already in the layout is reused; otherwise one is added at full width.
        if (findViewById(android.R.id.tabs) == null) {
            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(TabWidget.HORIZONTAL);
            addView(tw, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (findViewById(android.R.id.tabcontent) == null) {
            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            // Zero-size, since the fragments are shown in the container and not here.
            addView(fl, new FrameLayout.LayoutParams(0, 0));
        }
        // TabHost.setup looks up the tabs and tabcontent ids, so it has to come after the two
        // views are in place.
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // From now on, each change of the current tab triggers onTabChanged.
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // mContext is set by setup; before setup this and the manager lookup below fail.
        tabSpec.setContent(new DummyTabFactory(mContext));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        // A fragment restored by the manager after recreation is reused.
        info.fragment = mFragmentManager.findFragmentByTag(tag);
        mTabs.add(info);
        // The first tab added becomes current here, which shows its fragment.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // One transaction for all tabs, so the hide and the show are applied together.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                if (tab.fragment == null) {
                    // The factory creates the class by name, so the fragment class needs a public
                    // no-argument constructor.
                    tab.fragment = mFragmentManager.getFragmentFactory()
                            .instantiate(mContext.getClassLoader(), tab.clss.getName());
                    tab.fragment.setArguments(tab.args);
                    // It is added under the tab's tag, so findFragmentByTag finds it again after
                    // recreation.
                    ft.add(mContainerId, tab.fragment, tab.tag);
                } else if (tab.fragment.isDetached()) {
                    // Attaching recreates the view of a fragment that was kept while detached.
                    ft.attach(tab.fragment);
                }
            } else if (tab.fragment != null && !tab.fragment.isDetached()) {
                // Detaching destroys the view but keeps the fragment instance in the manager.
                ft.detach(tab.fragment);
            }
        }
        // Applied synchronously; like commit, it throws IllegalStateException once the manager's
        // state has been saved.
        ft.commitNow();
    }
}
