/*
 * Implements HttpHelper by forwarding every call, with its arguments unchanged, to a second
 * HttpHelper passed to the constructor. Each method returns that delegate's Flowable as it is. No
 * operator, scheduler, retry or error mapping is added, so threading, errors and the response
 * envelope all come from the delegate. The delegate reference is the only state. A new endpoint
 * must be declared in HttpHelper and forwarded here, or this class stops compiling.
 */
package com.pv.control.http;

import com.pv.control.base.Basebean;
import com.pv.control.bean.Account;
import com.pv.control.bean.AlarmBean;
import com.pv.control.bean.AlarmType;
import com.pv.control.bean.AreaTypeReq;
import com.pv.control.bean.Beanbo;
import com.pv.control.bean.CapacityBean;
import com.pv.control.bean.ChartBean;
import com.pv.control.bean.CheckBean;
import com.pv.control.bean.CollectListBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.GradeBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.bean.InverterStatusBean;
import com.pv.control.bean.NewHomeBean;
import com.pv.control.bean.OrderBean;
import com.pv.control.bean.OverViewBean;
import com.pv.control.bean.PieBean;
import com.pv.control.bean.SettleListBean;
import com.pv.control.bean.StationBean;
import com.pv.control.bean.StationIdReq;
import com.pv.control.bean.StatisBean;
import com.pv.control.bean.StatisReq;
import com.pv.control.bean.Topbean;
import com.pv.control.bean.UserInfoBean;
import com.pv.control.bean.UserNameBean;
import com.pv.control.req.AlarmReq;
import com.pv.control.req.AreaReq;
import com.pv.control.req.ChartReq;
import com.pv.control.req.CollectReq;
import com.pv.control.req.ConfirmReq;
import com.pv.control.req.DictReq;
import com.pv.control.req.IdReq;
import com.pv.control.req.LoginReq;
import com.pv.control.req.NoParaReq;
import com.pv.control.req.OrderReq;
import com.pv.control.req.StationListReq;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class DataHelper implements HttpHelper {
    /**
     * Set once by the constructor and not checked for null there, so a null delegate fails with a
     * NullPointerException only on the first method call.
     */
    private HttpHelper http;

    public DataHelper(HttpHelper http) {
        this.http = http;
    }

    @Override
    public Flowable<HttpDataResult<InverterStatusBean>> cusInverterStatus(StationIdReq cusInverterStatusReq) {
        // Customer-side counterpart of inverterStatus: both take a StationIdReq and return an
        // InverterStatusBean, and only the endpoint the delegate uses differs, so swapping one for
        // the other still compiles.
        return http.cusInverterStatus(cusInverterStatusReq);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<InverterBean>>> cusInverterList(StationIdReq cusInverterListReq) {
        // Same request and result types as inverterList; HttpApi routes this one to the
        // customerStation inverter list path.
        return http.cusInverterList(cusInverterListReq);

    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> cusTrend(ChartReq trendReq) {
        // cusTrend, cusPower and customerChart all take a ChartReq and yield a ChartBean, and in
        // HttpApi they map to the electricity trend, power trend and general trend customer paths,
        // so the method name alone does not tell which chart comes back.
        return http.cusTrend(trendReq);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> cusPower(ChartReq powerReq) {
        return http.cusPower(powerReq);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> customerChart(ChartReq req) {
        return http.customerChart(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<Account>>> getId() {
        return http.getId();
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<GradeBean>>> grade() {
        return http.grade();
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<UserNameBean>>> user() {
        return http.user();
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<CapacityBean>>> list(AreaTypeReq areaReq) {
        return http.list(areaReq);
    }

    @Override
    public Flowable<HttpDataResult<InverterStatusBean>> inverterStatus(StationIdReq req) {
        return http.inverterStatus(req);
    }

    @Override
    public Flowable<HttpDataResult<NewHomeBean>> newHome(AreaReq areaReq) {
        return http.newHome(areaReq);
    }

    @Override
    public Flowable<HttpDataResult<String>> version() {
        return http.version();
    }

    @Override
    public Flowable<HttpDataResult<String>> image() {
        return http.image();
    }

    @Override
    public Flowable<HttpDataResult<String>> login(LoginReq loginBean) {
        return http.login(loginBean);
    }

    /**
     * Unlike login, the body arrives as a ready-made String and is forwarded without encoding or
     * validation, so the caller owns its format.
     */
    @Override
    public Flowable<HttpDataResult<String>> loginN(String loginBean) {
        return http.loginN(loginBean);
    }

    @Override
    public Flowable<HttpDataResult<UserInfoBean>> userInfo() {
        return http.userInfo();
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<StationBean>>> stationList(StationListReq req) {
        return http.stationList(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<CollectListBean>>> collectList(CollectReq req) {
        return http.collectList(req);
    }

    @Override
    public Flowable<HttpDataResult<OverViewBean>> overView(NoParaReq req) {
        return http.overView(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<InverterBean>>> inverterList(StationIdReq req) {
        return http.inverterList(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<AlarmBean>>> alarmList(AlarmReq req) {
        return http.alarmList(req);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> chart(ChartReq req) {
        return http.chart(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<OrderBean>>> orderList(OrderReq req) {
        return http.orderList(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<AlarmType>>> type(NoParaReq req) {
        return http.type(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<String>>> notice(NoParaReq req) {
        return http.notice(req);
    }

    /**
     * Same pattern as loginN: the String body is passed through untouched.
     */
    @Override
    public Flowable<HttpDataResult<Basebean>> reset(String body) {
        return http.reset(body);
    }

    @Override
    public Flowable<HttpDataResult<Basebean>> edit(OrderBean req) {
        return http.edit(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<DictBean>>> dict(DictReq req) {
        return http.dict(req);
    }

    @Override
    public Flowable<HttpDataResult<Topbean>> top(AreaReq req) {
        return http.top(req);
    }

    /**
     * The one method whose result is not wrapped in HttpDataResult, so there is no code or msg
     * envelope to check with isCodeInvalid, and callers work with Beanbo directly.
     */
    @Override
    public Flowable<Beanbo> bo(IdReq req) {
        return http.bo(req);
    }

    /**
     * Paging values are forwarded without range checks, so zero or negative numbers reach the
     * delegate, and in HttpApi the query string, as they are.
     */
    @Override
    public Flowable<HttpDataResult<ArrayList<CheckBean>>> check(int pageNum,int pageSize) {
        return http.check(pageNum,pageSize);
    }

    /**
     * settlementId is forwarded as is; in HttpApi it travels as the query parameter named "id".
     */
    @Override
    public Flowable<HttpDataResult<ArrayList<SettleListBean>>> settleList(int pageNum,int pageSize,String settlementId) {
        return http.settleList(pageNum,pageSize,settlementId);
    }

    @Override
    public Flowable<HttpDataResult<StatisBean>> statis(StatisReq req) {
        // statis and statisPie below take the same StatisReq, so one request object can feed both
        // the monthly figures and the status pie.
        return http.statis(req);
    }

    @Override
    public Flowable<HttpDataResult<PieBean>> statisPie(StatisReq req) {
        return http.statisPie(req);
    }

    @Override
    public Flowable<HttpDataResult<Basebean>> confirm(ConfirmReq req) {
        return http.confirm(req);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> power(ChartReq req) {
        // Station-level counterpart of cusPower, with the same ChartReq and ChartBean types; trend
        // below pairs with cusTrend the same way.
        return http.power(req);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> trend(ChartReq req) {
        return http.trend(req);
    }


}
