/*
 * Declares the same method set as HttpApi, with identical parameter and return types but without
 * HTTP verb or path annotations. DataHelper implements it by forwarding to another HttpHelper.
 * Nothing ties it to HttpApi at compile time, so a new endpoint has to be added to HttpApi, here
 * and in DataHelper by hand, with the signatures kept matched.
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

import retrofit2.http.Body;
import retrofit2.http.Query;

public interface HttpHelper {

    /**
     * The cus-prefixed methods and their unprefixed twins share signatures; e.g. cusInverterStatus
     * and inverterStatus both map StationIdReq to InverterStatusBean, so the compiler cannot catch
     * a call to the wrong one.
     */
    Flowable<HttpDataResult<InverterStatusBean>> cusInverterStatus(@Body StationIdReq cusInverterStatusReq);

    Flowable<HttpDataResult<ArrayList<InverterBean>>> cusInverterList(@Body StationIdReq cusInverterListReq);


    Flowable<HttpDataResult<ChartBean>> customerChart(@Body ChartReq req);

    Flowable<HttpDataResult<ChartBean>> cusTrend(@Body ChartReq req);

    Flowable<HttpDataResult<ChartBean>> cusPower(@Body ChartReq powerReq);

    Flowable<HttpDataResult<ArrayList<Account>>>getId();

    Flowable<HttpDataResult<ArrayList<GradeBean>>>grade();

    Flowable<HttpDataResult<ArrayList<UserNameBean>>>user();

    Flowable<HttpDataResult<ArrayList<CapacityBean>>> list(@Body AreaTypeReq areaReq);


    Flowable<HttpDataResult<InverterStatusBean>> inverterStatus(@Body StationIdReq req);


    Flowable<HttpDataResult<NewHomeBean>> newHome(@Body AreaReq areaReq);

    Flowable<HttpDataResult<String>> version();

    Flowable<HttpDataResult<String>> image();

    Flowable<HttpDataResult<String>> login(@Body LoginReq loginBean);

    /**
     * loginN and reset take their bodies as String rather than a request object, so their format
     * is set entirely by the caller.
     */
    Flowable<HttpDataResult<String>> loginN(@Body String loginBean);

    Flowable<HttpDataResult<UserInfoBean>> userInfo();

    Flowable<HttpDataResult<ArrayList<StationBean>>> stationList(@Body StationListReq req);

    Flowable<HttpDataResult<ArrayList<CollectListBean>>> collectList(@Body CollectReq req);

    Flowable<HttpDataResult<OverViewBean>> overView(@Body NoParaReq req);

    Flowable<HttpDataResult<ArrayList<InverterBean>>> inverterList(@Body StationIdReq req);

    Flowable<HttpDataResult<ArrayList<AlarmBean>>> alarmList(@Body AlarmReq req);

    Flowable<HttpDataResult<ChartBean>> chart(@Body ChartReq req);

    Flowable<HttpDataResult<ArrayList<OrderBean>>> orderList(@Body OrderReq req);

    Flowable<HttpDataResult<ArrayList<AlarmType>>> type(@Body NoParaReq req);

    Flowable<HttpDataResult<ArrayList<String>>> notice(@Body NoParaReq req);

    Flowable<HttpDataResult<Basebean>> reset(@Body String req);

    Flowable<HttpDataResult<Basebean>> edit(@Body OrderBean req);

    Flowable<HttpDataResult<ArrayList<DictBean>>> dict(@Body DictReq req);

    Flowable<HttpDataResult<Topbean>> top(@Body AreaReq req);

    /**
     * Only bo returns a bare result type instead of HttpDataResult.
     */
    Flowable<Beanbo> bo(@Body IdReq req);

    /**
     * No defaults or bounds are declared, so callers pass both page values every time.
     */
    Flowable<HttpDataResult<ArrayList<CheckBean>>> check(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * HttpApi sends settlementId as query "id"; the name here is only the Java parameter name.
     */
    Flowable<HttpDataResult<ArrayList<SettleListBean>>> settleList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("id") String settlementId);

    /**
     * statis and statisPie share StatisReq as input but return different result types, StatisBean
     * and PieBean.
     */
    Flowable<HttpDataResult<StatisBean>> statis(@Body StatisReq req);

    Flowable<HttpDataResult<PieBean>> statisPie(@Body StatisReq req);

    Flowable<HttpDataResult<Basebean>> confirm(@Body ConfirmReq req);

    /**
     * power and trend use ChartReq like customerChart, cusTrend, cusPower and chart, making six
     * methods in all with the same ChartReq to ChartBean shape.
     */
    Flowable<HttpDataResult<ChartBean>> power(@Body ChartReq req);

    Flowable<HttpDataResult<ChartBean>> trend(@Body ChartReq req);
}
