/*
 * Process-wide event bus. post pushes any object into one serialized PublishSubject, and
 * toObservable filters that stream by class, so a subscriber sees only events posted after it
 * subscribes.
 */
package com.renvodor.wenshuo.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于RxJava的事件总线：post发送事件，toObservable按类型接收。
 */
public class RxBus {
    private static volatile RxBus mDefaultInstance;
    /**
     * toSerialized lets post be called from several threads at once.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 根据传递的eventType类型返回特定类型的被观察者
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    /**
     * 重置总线：之前的订阅不再收到后来发送的事件
     */
    public void reset() {
        // Only drops the shared reference. The next getDefault builds a fresh subject, while old
        // subscriptions stay attached to the old one.
        mDefaultInstance = null;
    }
}
