package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.base.Basebean;

public interface ResetContact {
    interface Presenter extends BasePresenter<IView> {
        /**
         * The user name comes first; the view receives the result as a Basebean.
         */
        void reset(String username,String password);
    }

    interface IView extends BaseView {
        void resetRes(Basebean bean);
    }
}
