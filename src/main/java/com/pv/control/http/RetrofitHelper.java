/*
 * Implements HttpHelper by passing each call unchanged to the injected HttpApi and returning its
 * Flowable as it is. There is no thread switching or envelope unwrapping here: callers compose the
 * MyRxUtils transformers and subscribe with MySubscriber. Retrofit's RxJava adapter sends the
 * request only on subscription, so calling these methods alone performs no network I/O. Most
 * methods return an HttpDataResult envelope. bo returns Beanbo directly, and none return
 * HttpListResult.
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

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper {

    /**
     * The only dependency; it is set once in the constructor and never reassigned.
     */
    private HttpApi httpApi;


    /**
     * A package-private constructor marked for injection; Dagger builds instances through
     * RetrofitHelper_Factory.
     */
    @Inject
    RetrofitHelper(HttpApi httpApi) {
        this.httpApi = httpApi;
    }


    /**
     * cusInverterStatus and inverterStatus take the same StationIdReq type but call separate
     * HttpApi methods.
     */
    @Override
    public Flowable<HttpDataResult<InverterStatusBean>> cusInverterStatus(StationIdReq stationIdReq) {
        return httpApi.cusInverterStatus(stationIdReq);

    }

    @Override
    public Flowable<HttpDataResult<ArrayList<InverterBean>>> cusInverterList(StationIdReq stationIdReq) {
        return httpApi.cusInverterList(stationIdReq);
    }

    /**
     * cusTrend, cusPower and customerChart all send a ChartReq and receive a ChartBean envelope,
     * each through its own HttpApi method.
     */
    @Override
    public Flowable<HttpDataResult<ChartBean>> cusTrend(ChartReq req) {
        return httpApi.cusTrend(req);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> cusPower(ChartReq req) {
        return httpApi.cusPower(req);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> customerChart(ChartReq req) {
        return httpApi.customerChart(req);
    }

    /**
     * Takes no request body; the list of Account comes from whatever HttpApi.getId sends.
     */
    @Override
    public Flowable<HttpDataResult<ArrayList<Account>>> getId() {
        return httpApi.getId();

    }

    @Override
    public Flowable<HttpDataResult<ArrayList<GradeBean>>> grade() {
        return httpApi.grade();

    }

    @Override
    public Flowable<HttpDataResult<ArrayList<UserNameBean>>> user() {
        return httpApi.user();

    }

    /**
     * Sends an AreaTypeReq and expects a list of CapacityBean.
     */
    @Override
    public Flowable<HttpDataResult<ArrayList<CapacityBean>>> list(AreaTypeReq areaTypeReq) {
        return httpApi.list(areaTypeReq);
    }

    @Override
    public Flowable<HttpDataResult<InverterStatusBean>> inverterStatus(StationIdReq stationIdReq) {
        return httpApi.inverterStatus(stationIdReq);

    }

    @Override
    public Flowable<HttpDataResult<NewHomeBean>> newHome(AreaReq areaReq) {
        return httpApi.newHome(areaReq);

    }

    /**
     * version and image return only a String body, so handNormalResult fits them; handResult does
     * not, since it needs a Basebean subtype.
     */
    @Override
    public Flowable<HttpDataResult<String>> version() {
        return httpApi.version();
    }

    @Override
    public Flowable<HttpDataResult<String>> image() {
        return httpApi.image();
    }

    /**
     * login sends a typed LoginReq, while loginN takes a ready-made String, so the caller formats
     * that payload.
     */
    @Override
    public Flowable<HttpDataResult<String>> login(LoginReq loginReq) {
        return httpApi.login(loginReq);
    }

    @Override
    public Flowable<HttpDataResult<String>> loginN(String loginBean) {
        return httpApi.loginN(loginBean);
    }

    @Override
    public Flowable<HttpDataResult<UserInfoBean>> userInfo() {
        return httpApi.userInfo();
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<StationBean>>> stationList(StationListReq stationListReq) {
        return httpApi.stationList(stationListReq);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<CollectListBean>>> collectList(CollectReq collectReq) {
        return httpApi.collectList(collectReq);

    }

    /**
     * The NoParaReq methods (overView, type, notice) pass whatever request object the caller
     * builds.
     */
    @Override
    public Flowable<HttpDataResult<OverViewBean>> overView(NoParaReq noParaReq) {
        return httpApi.overView(noParaReq);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<InverterBean>>> inverterList(StationIdReq stationIdReq) {
        return httpApi.inverterList(stationIdReq);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<AlarmBean>>> alarmList(AlarmReq alarmReq) {
        return httpApi.alarmList(alarmReq);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> chart(ChartReq req) {
        return httpApi.chart(req);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<OrderBean>>> orderList(OrderReq orderReq) {
        return httpApi.orderList(orderReq);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<AlarmType>>> type(NoParaReq noParaReq) {
        return httpApi.type(noParaReq);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<String>>> notice(NoParaReq noParaReq) {
        return httpApi.notice(noParaReq);
    }

    /**
     * Basebean envelopes such as reset, edit and confirm match handResult, which copies the
     * envelope message into the body.
     */
    @Override
    public Flowable<HttpDataResult<Basebean>> reset(String req) {
        return httpApi.reset(req);
    }

    /**
     * The OrderBean is sent as the payload itself, not wrapped in a request type.
     */
    @Override
    public Flowable<HttpDataResult<Basebean>> edit(OrderBean bean) {
        return httpApi.edit(bean);
    }

    @Override
    public Flowable<HttpDataResult<ArrayList<DictBean>>> dict(DictReq req) {
        return httpApi.dict(req);
    }

    @Override
    public Flowable<HttpDataResult<Topbean>> top(AreaReq req) {
        return httpApi.top(req);
    }

    /**
     * Not wrapped in HttpDataResult, so the envelope transformers do not apply; only toMain or
     * handLoginResult fit this stream.
     */
    @Override
    public Flowable<Beanbo> bo(IdReq req) {
        return  httpApi.bo(req);
    }

    /**
     * The two ints are passed to HttpApi.check in the same positions.
     */
    @Override
    public Flowable<HttpDataResult<ArrayList<CheckBean>>> check(int p, int s) {
        return  httpApi.check(p,s);
    }

    /**
     * p, s and settlementId are forwarded in the same order.
     */
    @Override
    public Flowable<HttpDataResult<ArrayList<SettleListBean>>> settleList(int p, int s,String settlementId) {
        return  httpApi.settleList(p,s,settlementId);
    }

    /**
     * statis and statisPie share the StatisReq type but return different bodies, StatisBean and
     * PieBean.
     */
    @Override
    public Flowable<HttpDataResult<StatisBean>> statis(StatisReq req) {
        return  httpApi.statis(req);
    }

    @Override
    public Flowable<HttpDataResult<PieBean>> statisPie(StatisReq req) {
        return httpApi.statisPie(req);
    }

    @Override
    public Flowable<HttpDataResult<Basebean>> confirm(ConfirmReq req) {
        return httpApi.confirm(req);
    }

    /**
     * power and trend mirror cusPower and cusTrend with the same ChartReq and ChartBean types.
     */
    @Override
    public Flowable<HttpDataResult<ChartBean>> power(ChartReq req) {
        return  httpApi.power(req);
    }

    @Override
    public Flowable<HttpDataResult<ChartBean>> trend(ChartReq req) {
        return httpApi.trend(req);
    }
}
