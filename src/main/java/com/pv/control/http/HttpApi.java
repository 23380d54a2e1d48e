/*
 * Retrofit service interface: each method names an HTTP verb and path, and Retrofit builds the
 * implementation that sends the request and converts the response. Parameters marked @Body are
 * serialized by whatever converter the Retrofit instance was built with, and @Query values are
 * appended to the URL. Every method returns an RxJava Flowable, which needs an RxJava 2 call
 * adapter registered with that Retrofit instance. Paths start with "/", so Retrofit resolves them
 * against the host of the base URL and drops any path the base URL itself has.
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
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpApi {


    /**
     * Customer-station endpoints come first; cusInverterStatus and inverterStatus share request
     * and response types and differ only in path.
     */
    @POST("/api/app/customerStation/getInverterStatusStatistical")
    Flowable<HttpDataResult<InverterStatusBean>> cusInverterStatus(@Body StationIdReq cusInverterStatusReq);


    @POST("/api/app/customerStation/inverterlist")
    Flowable<HttpDataResult<ArrayList<InverterBean>>> cusInverterList(@Body StationIdReq cusInverterListReq);


    /**
     * Method names and paths do not line up one to one: customerChart calls getTrendStatistical,
     * while cusTrend calls the electricity trend path.
     */
    @POST("/api/app/customerStation/getTrendStatistical")
    Flowable<HttpDataResult<ChartBean>> customerChart(@Body ChartReq req);

    @POST("/api/app/customerStation/getElectricityTrendStatistical")
    Flowable<HttpDataResult<ChartBean>> cusTrend(@Body ChartReq req);

    @POST("/api/app/customerStation/getPowerTrendStatistical")
    Flowable<HttpDataResult<ChartBean>> cusPower(@Body ChartReq powerReq);

    @GET("/api/app/person/getStationByAccount")
    Flowable<HttpDataResult<ArrayList<Account>>> getId();

    /**
     * A POST declared with no parameters, so no request object is serialized for it; version below
     * is the same.
     */
    @POST("/api/alarm/getAlarmGrade")
    Flowable<HttpDataResult<ArrayList<GradeBean>>> grade();

    @GET("/api/select/getOperationsStaff")
    Flowable<HttpDataResult<ArrayList<UserNameBean>>> user();

    @POST("/api/app/inverter/getInverterStatusStatistical")
    Flowable<HttpDataResult<InverterStatusBean>> inverterStatus(@Body StationIdReq req);

    @POST("/api/app/station/getDayPerCapacityList")
    Flowable<HttpDataResult<ArrayList<CapacityBean>>> list(@Body AreaTypeReq areaReq);

    @POST("/api/app/index/stationOverview")
    Flowable<HttpDataResult<NewHomeBean>> newHome(@Body AreaReq areaReq);

    @POST("/api/app/person/getAndroidVersion")
    Flowable<HttpDataResult<String>> version();

    @GET("/api/captchaImage")
    Flowable<HttpDataResult<String>> image();

    @POST("/api/login")
    Flowable<HttpDataResult<String>> login(@Body LoginReq loginBean);

    /**
     * The body is a plain String; whether it goes out raw or as a quoted JSON string depends on
     * which converter factory the Retrofit instance tries first for String.
     */
    @POST("/api/applogin")
    Flowable<HttpDataResult<String>> loginN(@Body String loginBean);

    @GET("/api/api/user/v1")
    Flowable<HttpDataResult<UserInfoBean>> userInfo();

    @POST("/api/app/station/getStationList")
    Flowable<HttpDataResult<ArrayList<StationBean>>> stationList(@Body StationListReq req);

    @POST("/api/app/gateWay/list")
    Flowable<HttpDataResult<ArrayList<CollectListBean>>> collectList(@Body CollectReq req);

    @POST("/api/app/station/stationOverview")
    Flowable<HttpDataResult<OverViewBean>> overView(@Body NoParaReq req);

    @POST("/api/app/inverter/list")
    Flowable<HttpDataResult<ArrayList<InverterBean>>> inverterList(@Body StationIdReq req);

    @POST("/api/app/alarm/list")
    Flowable<HttpDataResult<ArrayList<AlarmBean>>> alarmList(@Body AlarmReq req);

    /**
     * Station counterpart of customerChart, on the station path with the same name.
     */
    @POST("/api/app/station/getTrendStatistical")
    Flowable<HttpDataResult<ChartBean>> chart(@Body ChartReq req);

    @POST("/api/app/workOrder/list")
    Flowable<HttpDataResult<ArrayList<OrderBean>>> orderList(@Body OrderReq req);

    @POST("/api/alarm/getAlarmType")
    Flowable<HttpDataResult<ArrayList<AlarmType>>> type(@Body NoParaReq req);

    @POST("/api/app/notic/list")
    Flowable<HttpDataResult<ArrayList<String>>> notice(@Body NoParaReq req);

    @POST("/api/app/person/resetPwd")
    Flowable<HttpDataResult<Basebean>> reset(@Body String req);

    @POST("/api/app/workOrder/edit")
    Flowable<HttpDataResult<Basebean>> edit(@Body OrderBean req);

    @POST("/api/select/getDicData")
    Flowable<HttpDataResult<ArrayList<DictBean>>> dict(@Body DictReq req);

    @POST("/api/app/station/stationStatistical")
    Flowable<HttpDataResult<Topbean>> top(@Body AreaReq req);

    /**
     * Declared without HttpDataResult, so the response body is converted straight into Beanbo.
     */
    @POST("/api/app/station/getDeviceStatistical")
    Flowable<Beanbo> bo(@Body IdReq req);

    /**
     * Ints become query values, e.g. check(1, 20) requests
     * /api/app/check/list?pageNum=1&pageSize=20.
     */
    @GET("/api/app/check/list")
    Flowable<HttpDataResult<ArrayList<CheckBean>>> check(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    @GET("/api/app/check/getGfSettlemenList")
    Flowable<HttpDataResult<ArrayList<SettleListBean>>> settleList(@Query("pageNum") int pageNum,@Query("pageSize") int pageSize,@Query("id") String settlementId);

    /**
     * statis and statisPie post the same StatisReq type to two check statistics paths.
     */
    @POST("/api/app/check/checkStatisticalByMonth")
    Flowable<HttpDataResult<StatisBean>>statis(@Body StatisReq req);

    @POST("/api/app/check/checkStatusStatistical")
    Flowable<HttpDataResult<PieBean>>statisPie(@Body StatisReq req);

    @POST("/api/app/check/confirmCheck")
    Flowable<HttpDataResult<Basebean>>confirm(@Body ConfirmReq req);

    /**
     * Station power and electricity trends, mirroring cusPower and cusTrend on the station paths.
     */
    @POST("/api/app/station/getPowerTrendStatistical")
    Flowable<HttpDataResult<ChartBean>>power(@Body ChartReq req);

    @POST("/api/app/station/getElectricityTrendStatistical")
    Flowable<HttpDataResult<ChartBean>>trend(@Body ChartReq req);


}
