/*
 * Hosts a two-tab device list whose tabs, labelled inverter and collector, are each an
 * EquipFragment built from its position. initView reads a "status" extra into a public field. It
 * then gives the ViewPager a fragment pager adapter and links the TabLayout to it.
 */
package com.pv.control.activity;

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
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.CollectListBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.contact.EquipContact;
import com.pv.control.fragment.EquipFragment;
import com.pv.control.presenter.EquipPresenter;

import java.util.ArrayList;

public class EquipActivity extends BaseMvpActivity<EquipPresenter> implements EquipContact.IView {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_equip;
    }

    private MyAdapter mMyAdapter;
    /**
     * Tab labels; their order fixes which position each EquipFragment receives, and their count is
     * the pager's page count.
     */
    private String[] titles = {"逆变器", "采集器"};
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Holds the "status" Intent extra, which is null when the extra is absent; it is public, so
     * code outside this class can read it.
     */
    public String mStatus;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initToolbar(true, true, false);
        setMyTitle("设备列表");
        mStatus = getIntent().getStringExtra("status");
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.vp);
        mViewPager.setAdapter(mMyAdapter = new MyAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds one tab per page and labels each tab from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // With a limit of one and only two pages, the page next to the shown one is kept, so both
        // fragments stay alive at once.
        mViewPager.setOffscreenPageLimit(1);
    }

    public class MyAdapter extends FragmentPagerAdapter {
        private int mCount = 2;
        private FragmentManager mFm;
        private EquipFragment mEquipFragment;

        public MyAdapter(FragmentManager fm) {
            super(fm);
            this.mFm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position already
            // exists in the FragmentManager, so each position gets a new EquipFragment the first
            // time it is needed.
            return EquipFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from titles, so adding a title adds a page.
            return titles.length;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Log.d("TAG", "setPrimaryItem: ");
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void setInverterList(ArrayList<InverterBean> inverterBeanList) {

    }

    @Override
    public void setList(ArrayList<CollectListBean> collectListBeans) {

    }

    @Override
    public void setDictCW(ArrayList<DictBean> dictBeans) {

    }

    @Override
    public void setDict(ArrayList<DictBean> dictBeans) {

    }

    @Override
    public void setDictB(ArrayList<DictBean> dictBeans) {

    }

    @Override
    public void setDictC(ArrayList<DictBean> dictBeans) {

    }

    @Override
    public void setDictCs(ArrayList<DictBean> dictBeans) {

    }

    @Override
    public void setDictCb(ArrayList<DictBean> dictBeans) {

    }

    @Override
    public void setDictIs(ArrayList<DictBean> dictBeans) {

    }
}
