/*
 * Reusable RxJava 2 transformers that put upstream work on a background scheduler and deliver
 * results on the Android main thread. The handResult, handNormalResult and handStringResult
 * transformers also unwrap a server envelope. When the envelope's code equals HttpCode.SUCCESS
 * they emit its body. Otherwise they emit an ApiException carrying the code and message, which
 * MySubscriber.onError turns into a tip. createData wraps one ready value in a Flowable.
 */
package com.pv.control.http;

import com.pv.control.base.Basebean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * rxjava2的封装，线程切换，重复代码
 */
public class MyRxUtils {


    /**
     * 切换线程的工具类
     * 切换到主线程
     */
    public static <T> FlowableTransformer<T, T> toMain(Scheduler scheduler) {

        // subscribeOn picks where subscription and upstream emission run, so the caller's
        // scheduler (for example Schedulers.io()) does the work; observeOn then moves every
        // downstream signal to the main thread.
        return flowable -> flowable.subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static <T extends Basebean> FlowableTransformer<HttpDataResult<T>, T> handResult() {

        // Because flatMap comes after observeOn, the code check and unwrapping run on the main
        // thread.
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {

                    if (result.getCode() == HttpCode.SUCCESS) {
                        Basebean content;
                        // A missing body is replaced by a fresh Basebean so that setMsg below
                        // always has a target.
                        if (result.getBody() == null) {
                            content = new Basebean();
                        } else {
                            content = result.getBody();
                        }

                        // The envelope message is copied into the body, so a successful subscriber
                        // can still read the server's text.
                        content.setMsg(result.getMsg());
                        // The cast is unchecked; when the body was null, the emitted object is a
                        // plain Basebean whatever T is.
                        return Flowable.just((T) content);
                    } else {
                        // An error signal ends the stream, so no onNext follows a failed code.
                        return Flowable.error(new ApiException(result.getCode(), result.getMsg()));
                    }

                });

    }

    public static <T> FlowableTransformer<HttpDataResult<T>, T> handNormalResult() {

        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {

                    if (result.getCode() == HttpCode.SUCCESS) {
                        // Unlike handResult, a null body is not replaced; RxJava 2 rejects null
                        // items, so Flowable.just throws inside flatMap and the stream ends in
                        // onError.
                        return Flowable.just(result.getBody());
                    } else {
                        return Flowable.error(new ApiException(result.getCode(), result.getMsg()));

                    }

                });

    }

    public static <T> FlowableTransformer<HttpListResult<T>, T> handStringResult() {

        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {

                    if (result.getCode() == HttpCode.SUCCESS) {
                        // Same unwrapping as handNormalResult, but the input is an HttpListResult
                        // envelope.
                        return Flowable.just(result.getBody());
                    } else {
                        return Flowable.error(new ApiException(result.getCode(), result.getMsg()));

                    }

                });

    }

    /**
     * Each subscription emits t once and then completes; with BackpressureStrategy.ERROR, emitting
     * before any request signals a backpressure error instead of buffering.
     */
    public static <T> Flowable<T> createData(final T t) {

        //create:当观察者订阅时，执行这里的内容
        return Flowable.create(e -> {
            //e.onNext():回调观察者sub的onNext()方法
            e.onNext(t);
            //回调观察者sub的onComplete()方法
            e.onComplete();

        }, BackpressureStrategy.ERROR);
    }


    /**
     * Only switches threads: the flatMap re-emits each item unchanged, with no code check, so it
     * also fits responses that are not wrapped in an envelope.
     */
    public static <T> FlowableTransformer<T, T> handLoginResult() {

        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Flowable.just(result);
                });

    }


}
