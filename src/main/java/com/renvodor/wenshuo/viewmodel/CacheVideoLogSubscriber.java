/*
 * Reports a finished courseware download to the server and handles the reply. A successful
 * response only writes its message to the debug log; the failure and result hooks do nothing, and
 * a non-OK response is not passed on to the base class.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.LogUtils;

/**
 * 上传课件下载记录回调
 */
final class CacheVideoLogSubscriber extends BaseSubscriber {
    private final DownloadListViewModel viewModel;

    CacheVideoLogSubscriber(DownloadListViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }


    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {

    }

    @Override
    protected void onResult(Object t) {

    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isOk()) {
            LogUtils.d(response.getMsg());
        }
    }
}
