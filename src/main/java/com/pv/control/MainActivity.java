/*
 * Sets up the main screen with a FragmentTabHost holding a home tab and a 我的 tab. The user profile
 * and account come from the intent extras "data" and "account". The profile's role name decides
 * which enum supplies the home fragment, and which "type" (and sometimes "id") is written through
 * SPUtils. The LoginPresenter is injected in initInject, and the LoginContact.IView callbacks do
 * nothing here.
 */
package com.pv.control;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.Account;
import com.pv.control.bean.UserInfoBean;
import com.pv.control.contact.LoginContact;
import com.pv.control.fragment.MeFragment;
import com.pv.control.fragment.NewHomeFragment;
import com.pv.control.fragment.QyFragment;
import com.pv.control.fragment.YWHomeFragment;
import com.pv.control.presenter.LoginPresenter;

import java.util.ArrayList;

public class MainActivity extends BaseMvpActivity<LoginPresenter> implements LoginContact.IView{

    /**
     * Created in initView; it hosts each tab's fragment in the R.id.main_fl container.
     */
    private FragmentTabHost mFragmentTabHost;
    /**
     * Profile from the "data" extra; initView needs it non-null with a non-null role name, because
     * the role check dereferences both.
     */
    public UserInfoBean mData;
    /**
     * Account from the "account" extra; initView stores it but does not read it.
     */
    public Account mAccount;
    /**
     * tab
     */
    public enum TabEnum {
        /**
         * Tab set for "市级管理员", "区级管理员" and any role not matched. Each constant holds a label, a
         * fragment class, an icon, fragment arguments (null, so the fragment gets none) and the
         * tab tag.
         */
        release("首页", NewHomeFragment.class, R.drawable.tab_indicator_home, null, "twoFragment"),
        me("我的", MeFragment.class, R.drawable.tab_indicator_me, null, "meFragment");
        public String text;
        public Class mClass;
        public int image;
        public Bundle args;
        public String tag;

        TabEnum(String text, Class mClass, int image, Bundle args, String tag) {
            this.text = text;
            this.mClass = mClass;
            this.image = image;
            this.args = args;
            this.tag = tag;
        }
    }

    /**
     * Tab set for "运维人员"; it has the same shape and tags as TabEnum, and only the home fragment
     * (YWHomeFragment) differs.
     */
    public enum TabEnum1 {
        release("首页", YWHomeFragment.class, R.drawable.tab_indicator_home, null, "twoFragment"),
        me("我的", MeFragment.class, R.drawable.tab_indicator_me, null, "meFragment");
        public String text;
        public Class mClass;
        public int image;
        public Bundle args;
        public String tag;

        TabEnum1(String text, Class mClass, int image, Bundle args, String tag) {
            this.text = text;
            this.mClass = mClass;
            this.image = image;
            this.args = args;
            this.tag = tag;
        }
    }

    /**
     * Tab set for "企业用户", with QyFragment as the home tab.
     */
    public enum TabEnum2 {
        release("首页", QyFragment.class, R.drawable.tab_indicator_home, null, "twoFragment"),
        me("我的", MeFragment.class, R.drawable.tab_indicator_me, null, "meFragment");
        public String text;
        public Class mClass;
        public int image;
        public Bundle args;
        public String tag;

        TabEnum2(String text, Class mClass, int image, Bundle args, String tag) {
            this.text = text;
            this.mClass = mClass;
            this.image = image;
            this.args = args;
            this.tag = tag;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both extras are cast from Serializable; a missing extra yields null, and a null mData
        // fails at the role check below.
        mData = (UserInfoBean) getIntent().getSerializableExtra("data");
        mAccount = (Account) getIntent().getSerializableExtra("account");
        mFragmentTabHost = findViewById(R.id.fragmentTabHost);
        noState();

        // setup must run before any addTab; fragments are placed in R.id.main_fl through the
        // support fragment manager.
        mFragmentTabHost.setup(this.getApplicationContext(), getSupportFragmentManager(), R.id.main_fl);
        // A null divider drawable removes the lines drawn between tab indicators.
        mFragmentTabHost.getTabWidget().setDividerDrawable(null);


        // Only one branch runs, matched on the exact role string, and each adds its tabs in enum
        // declaration order, so home comes before 我的.
        if (mData.getRoleName().equals("运维人员")) {
            // Type 2 and the user id (stored as a string, so id 15 becomes "15") are written only
            // for this role.
            SPUtils.put(MainActivity.this, "type", 2);
            SPUtils.put(MainActivity.this, "id", mData.getUserId() + "");
            for (int i = 0; i < TabEnum1.values().length; i++) {
                // A fresh indicator view is inflated for each tab, so every tab owns its own icon
                // and label views; the enum tag names the tab.
                TabHost.TabSpec tabSpec = mFragmentTabHost.newTabSpec(TabEnum1.values()[i].tag);
                View view = View.inflate(MainActivity.this.getApplicationContext(), R.layout.tab_indicator, null);
                ((ImageView) view.findViewById(R.id.tab_iv)).setImageResource(TabEnum1.values()[i].image);
                ((TextView) view.findViewById(R.id.tab_tv)).setText(TabEnum1.values()[i].text);
                tabSpec.setIndicator(view);
                mFragmentTabHost.addTab(tabSpec, TabEnum1.values()[i].mClass, TabEnum1.values()[i].args);

            }
        } else if (mData.getRoleName().equals("市级管理员") | mData.getRoleName().equals("区级管理员")) {
            // Both admin roles store type 0 and no id.
            SPUtils.put(MainActivity.this, "type", 0);
            for (int i = 0; i < TabEnum.values().length; i++) {
                TabHost.TabSpec tabSpec = mFragmentTabHost.newTabSpec(TabEnum.values()[i].tag);
                View view = View.inflate(MainActivity.this.getApplicationContext(), R.layout.tab_indicator, null);
                ((ImageView) view.findViewById(R.id.tab_iv)).setImageResource(TabEnum.values()[i].image);
                ((TextView) view.findViewById(R.id.tab_tv)).setText(TabEnum.values()[i].text);
                tabSpec.setIndicator(view);
                mFragmentTabHost.addTab(tabSpec, TabEnum.values()[i].mClass, TabEnum.values()[i].args);

            }
        } else if (mData.getRoleName().equals("企业用户")) {
            // This branch writes neither type nor id.
            for (int i = 0; i < TabEnum2.values().length; i++) {
                TabHost.TabSpec tabSpec = mFragmentTabHost.newTabSpec(TabEnum2.values()[i].tag);
                View view = View.inflate(MainActivity.this.getApplicationContext(), R.layout.tab_indicator, null);
                ((ImageView) view.findViewById(R.id.tab_iv)).setImageResource(TabEnum2.values()[i].image);
                ((TextView) view.findViewById(R.id.tab_tv)).setText(TabEnum2.values()[i].text);
                tabSpec.setIndicator(view);
                mFragmentTabHost.addTab(tabSpec, TabEnum2.values()[i].mClass, TabEnum2.values()[i].args);

            }
        } else {
            // Any other role, including an empty role name, gets type 1 and the same tabs as the
            // admins.
            SPUtils.put(MainActivity.this, "type", 1);
            for (int i = 0; i < TabEnum.values().length; i++) {
                TabHost.TabSpec tabSpec = mFragmentTabHost.newTabSpec(TabEnum.values()[i].tag);
                View view = View.inflate(MainActivity.this.getApplicationContext(), R.layout.tab_indicator, null);
                ((ImageView) view.findViewById(R.id.tab_iv)).setImageResource(TabEnum.values()[i].image);
                ((TextView) view.findViewById(R.id.tab_tv)).setText(TabEnum.values()[i].text);
                tabSpec.setIndicator(view);
                mFragmentTabHost.addTab(tabSpec, TabEnum.values()[i].mClass, TabEnum.values()[i].args);

            }
        }

    }

    @Override
    protected void initInject() {
        // Has the activity component inject the base presenter through
        // MainActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * This and the other LoginContact.IView callbacks below are empty in this activity.
     */
    @Override
    public void setUserInfo(UserInfoBean bean) {

    }

    @Override
    public void setVersion(String version) {
    }

    @Override
    public void setStringId(ArrayList<Account> accounts) {

    }

    @Override
    public void setLogin(String login) {

    }

}
