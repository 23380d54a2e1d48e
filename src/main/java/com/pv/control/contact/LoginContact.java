/*
 * Defines the contract for a login screen. The presenter requests an image, a login, user info,
 * accounts and a version. The view receives a token, user info, a list of accounts and a version
 * string.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.bean.Account;
import com.pv.control.bean.UserInfoBean;

import java.util.ArrayList;

public interface LoginContact {
    interface Presenter extends BasePresenter<IView> {
        void image();

        /**
         * The login data travels as a single String, not as a bean.
         */
        void login(String loginBean);

        void userInfo();

        void account();
        void version();
    }

    interface IView extends BaseView {
        void setLogin(String token);

        void setUserInfo(UserInfoBean bean);

        void setStringId(ArrayList<Account> accounts);
        void setVersion(String version);
    }
}
