/*
 * Hosts two tabs, station details and a bill list, in a ViewPager tied to a TabLayout. The titles
 * array sets both the tab count and the tab labels, and the adapter builds the page fragment for
 * each position on demand.
 */
package com.pv.control.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pv.control.R;
import com.pv.control.base.BaseFragment;

public class QyFragment extends BaseFragment {
    /**
     * Tab labels in page order; the array's length is also the page count.
     */
    private String[] titles = {"电站详情", "账单列表"};
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MyAdapter mMyAdapter;
    @Override
    protected int layoutRes() {
        return R.layout.fragment_qy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.vp);
        // Pages are attached to this fragment's child FragmentManager, so their views follow this
        // fragment's view when its tab is detached and attached again.
        mMyAdapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mMyAdapter);
        // Creates one tab per page and takes each label from getPageTitle, so the adapter must be
        // set on the pager first.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    public class MyAdapter extends FragmentPagerAdapter {

        private int mCount = 2;
        private EquipFragment mEquipFragment;
        private FragmentManager mFm;
        public MyAdapter(FragmentManager fm) {
            super(fm);
            mFm = fm;
        }

        @Override
        public @NonNull Fragment getItem(int position) {
            // Position 0 is the station page, and every other position, here only 1, is the bill
            // list. FragmentPagerAdapter calls this only when its manager holds no fragment for
            // that position yet, so swiping does not build new instances each time.
            if (position == 0) {
                return new StationFragment();
            } else {
                return new QiyeHomeFragment();
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions come from 0 to getCount() - 1, so they always fall inside titles.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Log.d("TAG", "setPrimaryItem: ");
            super.setPrimaryItem(container, position, object);
        }
    }
}
