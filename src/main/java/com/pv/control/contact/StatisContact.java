/*
 * Pairs a presenter with the view it feeds. The presenter's methods return nothing, so results
 * reach the screen only through the IView setters.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.PieBean;
import com.pv.control.bean.StatisBean;

import java.util.ArrayList;

/**
 * Statistics contract: statis takes an area, and the view receives totals, pie counts and a
 * dictionary list.
 */
public interface StatisContact {
    interface Presenter extends BasePresenter<IView> {
        /**
         * The area is passed on as given; this contract sets no rule about its format or about a
         * null value.
         */
        void statis(String area);
        void dict();
    }

    interface IView extends BaseView {
        void setStatis(StatisBean statis);

        void setPie(PieBean pie);
        /**
         * Declared as ArrayList rather than List, so an implementation must hand over an ArrayList
         * instance.
         */
        void setDict(ArrayList<DictBean> dictBeans);

    }
}
