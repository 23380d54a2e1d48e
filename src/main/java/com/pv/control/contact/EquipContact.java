/*
 * Defines the contract for an equipment screen. The presenter requests a list filtered by six
 * strings (among them gateway status, type and name), an inverter list and seven dictionary
 * lookups, and the view receives each result as an ArrayList.
 */
package com.pv.control.contact;

import com.pv.control.base.BasePresenter;
import com.pv.control.base.BaseView;
import com.pv.control.bean.CollectListBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.InverterBean;

import java.util.ArrayList;

public interface EquipContact {
    interface Presenter extends BasePresenter<IView> {
        void list(String brand, String gatewayStatus,String gatewayType,String area,String gatewayName, String stationName);
        void dict();
        /**
         * dictC is the only lookup that takes a code; the other six take no arguments.
         */
        void dictC(String code);
        void dictCW();
        void dictCB();
        void dictCs();
        void dictIs();
        void dictB();

        /**
         * Six positional strings. inverterStatus and stationName share a type with the rest, so
         * misordered arguments still compile.
         */
        void inverterList(String brand, String inverterType, String inverterStatus, String area, String name, String stationName);
    }

    interface IView extends BaseView {
        /**
         * All seven dictionary setters take the same ArrayList<DictBean> type, so the compiler
         * cannot catch a result passed to the wrong one.
         */
        void setList(ArrayList<CollectListBean> list);
        void setDict(ArrayList<DictBean> dicts);
        void setDictC(ArrayList<DictBean> dicts);
        void setDictCW(ArrayList<DictBean> dicts);
        void setDictCb(ArrayList<DictBean> dicts);
        void setDictCs(ArrayList<DictBean> dicts);
        void setDictIs(ArrayList<DictBean> dicts);
        void setDictB(ArrayList<DictBean> dicts);

        void setInverterList(ArrayList<InverterBean> list);

    }
}
