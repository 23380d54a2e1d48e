/*
 * Base subscriber that ties one request's lifecycle to an optional BaseView. If asked, onStart
 * shows a loading dialog; onComplete or onError hides it. onError turns failures into tip
 * messages, in three groups: HTTP status errors, network IOExceptions, and ApiException business
 * codes from the MyRxUtils transformers. onNext is empty, so callers override it to use results.
 * Without a view, nothing is shown at all.
 */
package com.pv.control.http;

import android.util.Log;

import com.pv.control.base.BaseView;
import com.pv.control.base.MyApplication;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 描述：抽取出来的MySubsciber，统一处理加载框和错误提示
 */
public class MySubscriber<T> extends ResourceSubscriber<T> {

    /**
     * Null means a silent subscriber: every view call below is guarded by a null check.
     */
    private BaseView baseView;
    /**
     * Defaults to false, so a loader shows only when a constructor sets it.
     */
    private boolean showLoading;
   /**
    * Picks the loader style in onStart: 1 selects showWxLoading, any other value (including the
    * default 0) selects showLoading.
    */
   private int type;

    public MySubscriber() {

    }

    public MySubscriber(BaseView view) {
        this.baseView = view;
    }
    public MySubscriber(BaseView view, boolean showLoading) {
        this.baseView = view;
        this.showLoading = showLoading;
    }
    public MySubscriber(BaseView view, boolean showLoading, int type) {
        this.baseView = view;
        this.showLoading = showLoading;
        this.type = type;
    }



    /**
     * 开启请求
     */
    @Override
    protected void onStart() {
        // ResourceSubscriber.onStart requests Long.MAX_VALUE, so keeping the super call keeps
        // unbounded demand; without it nothing would be emitted.
        super.onStart();
        if (baseView != null && showLoading) {
            //type为1时展示另一种加载框，否则展示默认的加载框
            if (type==1){
                baseView.showWxLoading();
            }else {

                baseView.showLoading();
            }
        }
    }

    /**
     * 接口请求失败：有的并不需要有错误的回调
     */
    @Override
    public void onError(Throwable t) {
        // Without a view the error is dropped here, before the log line, so nothing is logged
        // either.
        if (baseView == null) {
            return;
        }
        // Hidden first, so the loader closes for every error type, even ones that get no tip.
        baseView.hideLoading();

        Log.d("taggg", "onError: "+t.toString());

        // Status errors from Retrofit's RxJava 2 adapter; only 401, 404, 500 and 504 show a tip,
        // and 401 also opens the login screen using the application context.
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            int code = httpException.code();

            switch (code) {
                case 401:
                    //权限问题
                    baseView.showTipMsg("无权限或者token过期");
                    baseView.goLogin(MyApplication.mContext);
                    break;
                case 500:
                    Log.d("taggg", "onError: "+t.toString()); baseView.showTipMsg("服务器异常");
                    break;
                case 404:
                    Log.d("taggg", "onError: "+t.toString());
                    baseView.showTipMsg("服务器异常");
                    break;
                case 504:
                    baseView.showTipMsg("网络连接异常,请检查网络");
                    baseView.hideLoading();
                    break;
                default:
                    break;
            }


        }
        // Only timeouts and connection failures get a tip; other IOExceptions close the loader
        // silently.
        if (t instanceof IOException) {
            if (t instanceof SocketTimeoutException) {

                baseView.showTipMsg("网络连接超时");

            } else if (t instanceof ConnectException) {
                Log.d("ConnectException", "ConnectException: ");
                baseView.showTipMsg("连接异常");
            }

        }


        // Business codes come from the envelope through MyRxUtils; some cases show the server's
        // own msg, others a fixed local text. Codes not listed show nothing.
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;

            String msg = e.getMsg();
            switch (e.getCode()) {

                case -9://登录过期
                    baseView.showTipMsg("登录过期");
                    break;
                case 20008:
                    baseView.showTipMsg(e.getMsg());
                    break;
                case 20009:
                    baseView.showTipMsg(e.getMsg());
                    break;
                case 200:
                    baseView.showTipMsg(msg);
                    break;
                case 500:
                    baseView.showTipMsg(msg);
                    break;
                case 30002:
                    baseView.showTipMsg(e.getMsg());

                    break;

                case 10002://参数为空
                    baseView.showTipMsg("参数为空");
                    break;
                case 10003://设备注册唯一性错误
                    baseView.showTipMsg("设备注册唯一性错误 ");

                    break;
                case 3:
                    baseView.showTipMsg("服务器错误");
                    break;
                case -6:
                    baseView.showTipMsg(e.getMsg());
                    break;
                case 20001:
                    baseView.showTipMsg("非法参数");
                    break;
                case 20002:
                    baseView.showTipMsg(e.getMsg());
                    break;
                case 20004:
                    baseView.showTipMsg(e.getMsg());
                    break;
                case 20006:
                    baseView.showTipMsg(msg);
                    break;
                case 99999:
                    baseView.showTipMsg("服务器异常");
                    break;


                case 30001:
                    baseView.showTipMsg(msg);

                    break;
                case 40001:
                    baseView.showTipMsg("系统繁忙请稍后再试");

                    break;

                case 40002:
                    baseView.showTipMsg("手机号码错误,或者手机号码为空");

                    break;
                case 40003:
                    baseView.showTipMsg("密码长度最少6位");

                    break;
                case 40004:
                    baseView.showTipMsg("短信验证码错误");

                    break;
                case 40005:
                    baseView.showTipMsg("账号不存在");

                    break;

                case 40007:
                    baseView.showTipMsg("设备以注册,无法注册新账号");

                    break;
                case 40008:
                    baseView.showTipMsg("密码错误");

                    break;
                case 40009:
                    baseView.showTipMsg("验证码超时");

                    break;
                case 40010:
                    baseView.showTipMsg("账号或者密码不可以为空");

                    break;
                case 40011:
                    baseView.showTipMsg("账号或者密码错误");

                    break;
                case 40012:
                    baseView.showTipMsg("账号已存在,无法重新注册");

                    break;
                case 50001:
                    baseView.showTipMsg("需要手机绑定");

                    break;
                case 50002:
                    baseView.showTipMsg("请先完成实名认证");

                    break;

                // A business 401 is treated like an HTTP 401: a tip and a jump to login.
                case 401:
                    baseView.showTipMsg("无权限或者token过期");
                    baseView.goLogin(MyApplication.mContext);

                    break;
                case -3:
                    baseView.showTipMsg("请不要重复获取验证码");

                    break;
                case -1:
                    baseView.showTipMsg(msg);
                    break;
                default:
                    break;
            }

        }

    }

    private void netError() {
    }

    /**
     * 接口请求成功
     */
    @Override
    public void onNext(T t) {

    }

    /**
     * 解决onComplete：不做任何处理，只取消loading
     */
    @Override
    public void onComplete() {
        // Reactive Streams delivers only one terminal event, so onError and onComplete each hide
        // the loader on their own path.
        if (baseView != null) {
            baseView.hideLoading();
        }
    }
}
