/*
 * Defines the contract between an alarm screen's presenter and its view. The presenter exposes a
 * filtered list request, a type lookup and an order edit. The view exposes four setters for
 * results.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.base.Basebean;
import com.pv.control.bean.AlarmBean;
import com.pv.control.bean.AlarmType;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.OrderBean;

import java.util.ArrayList;

public interface AlarmContact {
    interface Presenter extends BasePresenter<AlarmContact.IView> {
        /**
         * Seven string filters passed by position. grade, alarmType and stationName share a
         * type, so swapped arguments still compile.
         */
        void list(String grade,String alarmType,String stationName,String checkPointName,String startTime,String endTime,String area);
        void type();
        void edit(OrderBean orderBean);
    }

    interface IView extends BaseView {
        /**
         * Lists arrive as ArrayList rather than List, so implementations depend on that concrete
         * type.
         */
        void setAlarm(ArrayList<AlarmBean> list);
        void setType(ArrayList<AlarmType> type);
        void setGrade(ArrayList<GradeBean> grade);
        void  setEdit(Basebean basebean);
    }
}
