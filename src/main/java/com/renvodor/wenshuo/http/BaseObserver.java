/*
 * Turns each wrapped server reply into a call to a subclass hook, and shows a loading dialog for
 * the life of the request. On subscription the dialog opens and, if no network is reported, closes
 * again at once. A good reply passes its data to onResult, and a bad one goes to onCodeError,
 * which may toast its message and, on code 409, clears the stored user and opens LoginActivity. A
 * stream error closes the dialog, toasts a message and hands a ResponeThrowable to onFailure,
 * while completion just closes the dialog.
 */
package com.renvodor.wenshuo.http;

import android.content.Context;
import android.content.Intent;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.utils.KLog;
import com.renvodor.wenshuo.utils.LoadingViewUtil;
import com.renvodor.wenshuo.utils.NetworkUtil;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * <pre>
 *
 *     desc : 用来处理返回的数据,过滤得到真正的data部分数据并回调接口
 * </pre>
 */

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {



    /**
     * 上下文
     */
    private final Context context;
    /**
     * 加载动画
     */
    private LoadingViewUtil loadingViewUtil = new LoadingViewUtil();

    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        //在请求的开始处、请求等待时等操作处理某段逻辑
        onRequestStart();
    }

    @Override
    public void onNext(BaseResponse<T> value) {

        //接收数据
        try {
            // An exception thrown by onResult or onCodeError is caught and printed below, so it
            // does not reach onError and onFailure is not called for it.
            if (value.isOk()) {
                //成功获取数据
                onResult(value.getData());
            } else {
                // A null message becomes an empty string here, which onCodeError reads as a reason
                // to skip the toast unless the code is 409.
                onCodeError(value.getErrorCode(), value.getMsg() != null ? value.getMsg() : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first, so it goes away even if logging or a callback below throws.
        dismissDialog();
        try {
            KLog.e(e.getMessage());
            // A ResponeThrowable is shown by its message field, falling back to its code only when
            // that field is null; an empty message, such as handleException sets for HTTP errors,
            // still wins and gives a blank toast.
            if (e instanceof ExceptionHandle.ResponeThrowable) {

                ToastUtils.showLong(((ExceptionHandle.ResponeThrowable) e).message != null ? ((ExceptionHandle.ResponeThrowable) e).message : (((ExceptionHandle.ResponeThrowable) e).code + ""));
                onFailure((ExceptionHandle.ResponeThrowable) e);
            } else {
                // Any other Throwable is wrapped with code 1000 and its message field stays null,
                // so an IllegalStateException, for example, produces the toast 1000.
                ExceptionHandle.ResponeThrowable responeThrowable = new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.ERROR.UNKNOWN);
                ToastUtils.showLong(responeThrowable.code + (responeThrowable.message != null ? responeThrowable.message : ""));
                onFailure(responeThrowable);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    /**
     * 网络问题等
     */
    protected abstract void onFailure(ExceptionHandle.ResponeThrowable e) throws Exception;

    /**
     * 请求成功
     */
    protected abstract void onResult(T data) throws Exception;

    /**
     * 返回结果不成功时
     */
    @SuppressWarnings({"ConstantConditions", "UnusedReturnValue"})
    private void onCodeError(int code, String msg) {
        // With an empty msg nothing happens, except the 409 logout below.
        if (msg.isEmpty() && code != 409) {
            return;
        }
        // Every listed code except 409 does the same as default, so adding a case only matters if
        // its body differs.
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
                // The login screen is started from the Context given to the constructor, after the
                // stored user has been cleared.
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

    /**
     * 请求开始
     */
    private void onRequestStart() {
        showDialog();
        // With no network, onComplete only closes the dialog; the Disposable from onSubscribe is
        // not kept, so this class does not cancel the request itself.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            onComplete();
        }
    }


    private void showDialog() {
        loadingViewUtil.showDialogForLoading(context, "加载中...", false);
    }


    private void dismissDialog() {
        loadingViewUtil.stopDialog();
    }
}
