/*
 * Handles the login flow's server calls: logging in, loading the user profile, fetching an image,
 * checking the version and loading account ids. Each call is independent and reports through its
 * own view setter. The presenter stores nothing and enforces no order, so any sequence such as
 * login before userInfo must be arranged by the view. All chains use handNormalResult and are
 * registered with addSubscribe.
 */
package com.pv.control.presenter;

import com.pv.control.base.BaseMvpPresenter;
import com.pv.control.base.MyApplication;
import com.pv.control.bean.Account;
import com.pv.control.bean.UserInfoBean;
import com.pv.control.contact.LoginContact;
import com.pv.control.http.DataHelper;
import com.pv.control.http.MyRxUtils;
import com.pv.control.http.MySubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoginPresenter extends BaseMvpPresenter<LoginContact.IView> implements LoginContact.Presenter {

    private DataHelper dataHelper;

    @Inject
    LoginPresenter() {
        // Fetched from the application component at construction, so that component must already
        // exist when the presenter is created.
        dataHelper = MyApplication.getAppComponent().getDataHelper();
    }

    @Override
    public void login(String loginBean) {
        // The login payload is a single string passed to loginN untouched; the presenter neither
        // builds nor checks it, and the resulting string goes straight to setLogin.
        addSubscribe(dataHelper
                .loginN(loginBean)
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<String>(baseView, false) {
                    @Override
                    public void onNext(String data) {
                        baseView.setLogin(data);
                    }
                }));
    }

    @Override
    public void userInfo() {
        addSubscribe(dataHelper
                .userInfo()
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<UserInfoBean>(baseView, false) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        baseView.setUserInfo(userInfoBean);
                    }
                }));
    }

    @Override
    public void image() {
        addSubscribe(dataHelper
                .image()
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<String>(baseView, false) {
                    @Override
                    public void onNext(String s) {

                    }
                }));
    }

    @Override
    public void version() {
        addSubscribe(dataHelper
                .version()
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<String>(baseView, false) {
                    @Override
                    public void onNext(String s) {
                        // The version string is forwarded as received; this presenter does not
                        // compare it with anything.
                        baseView.setVersion(s);
                    }
                }));
    }

    @Override
    public void account() {
        // The helper method is getId, but what comes back is a list of Account objects, delivered
        // to the view through setStringId.
        addSubscribe(dataHelper
                .getId()
                .compose(MyRxUtils.handNormalResult())
                .subscribeWith(new MySubscriber<ArrayList<Account>>(baseView, false) {
                    @Override
                    public void onNext(ArrayList<Account> data) {
                        baseView.setStringId(data);
                    }
                }));
    }
}
