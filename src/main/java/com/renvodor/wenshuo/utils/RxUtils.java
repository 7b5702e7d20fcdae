/*
 * Provides three transformers that callers apply to request Observables with compose. The first
 * ends the stream with the page lifecycle. The second subscribes on the io scheduler and delivers
 * on the Android main thread. The third rewrites any error through
 * ExceptionHandle.handleException.
 */
package com.renvodor.wenshuo.utils;

import android.content.Context;

import com.renvodor.wenshuo.http.ExceptionHandle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的Rx变换：生命周期绑定、线程调度、异常转换。
 * Raw types on purpose: callers compose them onto any Observable (QuestionsViewModel even names a
 * type argument), and raw, non-generic methods accept both.
 */
public class RxUtils {

    /**
     * 请求与页面生命周期同步，页面销毁时取消订阅
     *
     * @param context RxAppCompatActivity等LifecycleProvider
     */
    public static LifecycleTransformer bindToLifecycle(Context context) {
        // Only a Context implementing LifecycleProvider qualifies. Any other Context throws right
        // away, when the transformer is requested.
        if (context instanceof LifecycleProvider) {
            // RxLifecycle ends the stream at the lifecycle event opposite to the one current at
            // binding, for example onDestroy when bound during onCreate.
            return ((LifecycleProvider) context).bindToLifecycle();
        }
        throw new IllegalArgumentException("context not the LifecycleProvider type");
    }

    /**
     * 子线程请求，主线程回调
     */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn sets the thread for the upstream subscription wherever it is
                // composed. observeOn moves only later emissions, so operators placed after this
                // compose run on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 把错误转换成ExceptionHandle.ResponeThrowable
     */
    public static ObservableTransformer exceptionTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Every error reaching this point is replaced by the converted one, including
                // errors thrown by earlier operators. Values already emitted are not affected, and
                // the stream still ends with an error.
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Throwable throwable) {
                        return Observable.error(ExceptionHandle.handleException(throwable));
                    }
                });
            }
        };
    }
}
