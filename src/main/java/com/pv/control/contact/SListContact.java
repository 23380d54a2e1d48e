/*
 * Defines the contract for a station list screen. The presenter requests stations filtered by
 * area, status and name, a notice list, a dictionary, and home figures for one area.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.Topbean;

import java.util.ArrayList;

public interface SListContact {
    interface Presenter extends BasePresenter<IView> {
        void list(String area, String stationStatus, String stationName);

        void notice();

        void dict();

        void newHome(String area);
    }

    interface IView extends BaseView {
        void setList(ArrayList<StationBean> station);

        void setDict(ArrayList<DictBean> dict);

        /**
         * The view has two dictionary setters and a setTop setter, but the presenter has only one
         * dict request and no top request.
         */
        void setStatusDict(ArrayList<DictBean> dict);

        void setNotice(ArrayList<String> arrayList);

        void setNewHome(NewHomeBean newHomeBean);

        void setTop(Topbean top);
    }
}
