/*
 * Does the same reply handling as BaseObserver without any loading dialog, built on RxJava's
 * DisposableObserver so the caller can dispose it. onStart, which DisposableObserver calls once
 * the subscription is set, checks the network. onNext sends a good reply's data to onResult and a
 * bad one to onCodeError. onError wraps and toasts the failure before handing it to onFailure.
 * Unlike in BaseObserver, these hooks declare no checked exceptions.
 */
package com.renvodor.wenshuo.http;

import android.content.Context;
import android.content.Intent;

import io.reactivex.observers.DisposableObserver;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.utils.KLog;
import com.renvodor.wenshuo.utils.NetworkUtil;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * <pre>
 *
 *     desc : 用来处理返回的数据,过滤得到真正的data部分数据并回调接口
 * </pre>
 */

public abstract class BaseSubscriber<T> extends DisposableObserver<BaseResponse<T>> {

    /**
     * 上下文
     */
    private final Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }
    @Override
    public void onStart() {
        super.onStart();
         //请求开始
        if (!NetworkUtil.isNetworkAvailable(context)) {
            onComplete();
        }

    }
    /**
     * Left empty because there is no dialog to close; subclasses that must react to completion
     * have to override it.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<T> value) {
        //接收数据
        try {
            // Exceptions from onResult or onCodeError are caught below and only printed, so they
            // never turn into an onError call.
            if (value.isOk()) {
                //成功获取数据
                onResult(value.getData());
            } else {
                onCodeError(value.getErrorCode(), value.getMsg() != null ? value.getMsg() : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        try {
            KLog.e(e.getMessage());
            // The toast uses the message field when it is non-null, even if empty, and otherwise
            // the numeric code; other Throwables are wrapped with code 1000 and a null message
            // field, giving the toast 1000.
            if (e instanceof ExceptionHandle.ResponeThrowable) {

                ToastUtils.showLong(((ExceptionHandle.ResponeThrowable) e).message != null ? ((ExceptionHandle.ResponeThrowable) e).message : (((ExceptionHandle.ResponeThrowable) e).code + ""));
                onFailure((ExceptionHandle.ResponeThrowable) e);
            } else {
                ExceptionHandle.ResponeThrowable responeThrowable = new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.ERROR.UNKNOWN);
                ToastUtils.showLong(responeThrowable.code + (responeThrowable.message != null ? responeThrowable.message : ""));
                onFailure(responeThrowable);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 网络问题等
     */
    protected abstract void onFailure(ExceptionHandle.ResponeThrowable e);

    /**
     * 请求成功
     */
    protected abstract void onResult(T data);
    /**
     * 返回结果不成功时
     */
    @SuppressWarnings({"ConstantConditions", "UnusedReturnValue"})
    private void onCodeError(int code, String msg) {
        // An empty msg skips the toast, but not the 409 logout.
        if (msg.isEmpty() && code != 409) {
            return;
        }
        // Only 409 differs from default: besides the toast it clears the stored user and starts
        // LoginActivity from the constructor's Context.
        switch (code) {
            case 0: {
                ToastUtils.showLong(msg);
                break;
            }
            case 101: {
                ToastUtils.showLong(msg);
                break;
            }

            case 102: {
                ToastUtils.showLong(msg);
                break;
            }
            case 200: {
                ToastUtils.showLong(msg);
                break;
            }

            case 204: {
                ToastUtils.showLong(msg);
                break;
            }
            case 205: {
                ToastUtils.showLong(msg);
                break;
            }

            case 206: {
                ToastUtils.showLong(msg);
                break;
            }

            case 400: {
                ToastUtils.showLong(msg);
                break;
            }

            case 401: {
                ToastUtils.showLong(msg);
                break;
            }
            case 403: {
                ToastUtils.showLong(msg);
                break;
            }
            case 404: {
                ToastUtils.showLong(msg);
                break;
            }
            case 409: {
                ToastUtils.showLong(msg);
                UserManager.clearUser();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                break;
            }

            case 500: {
                ToastUtils.showLong(msg);
                break;
            }

            case 503: {
                ToastUtils.showLong(msg);
                break;
            }
            default: {
                ToastUtils.showLong(msg);
                break;
            }

        }

    }

}
