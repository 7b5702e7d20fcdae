/*
 * Handles the reply to the consult submission. If the reply's isOk() is true, it shows an
 * AlertView with one button and an ActivityFinishListener built on this observer. Any other reply
 * goes to the base onNext instead.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.widget.alert.AlertView;

final class ConsultObserver extends BaseObserver {
    final ConsultViewModel viewModel;

    ConsultObserver(ConsultViewModel receiver, Context defaultContext) {
        super(defaultContext);
        this.viewModel = receiver;
    }

    @Override
    protected void onResult(Object data) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable e) throws Exception {

    }

    @Override
    public void onNext(BaseResponse res) {
        // Unlike the other observers in this package, this one calls super.onNext only when the
        // reply is not OK.
        if (res.isOk()) {
            new AlertView("\u5df2\u6210\u529f\u63d0\u4ea4\uff0c\u611f\u8c22\u4f60\u7684\u5b9d\u8d35\u610f\u89c1", null, null,
                    new String[]{"\u597d\u7684"}, null,
                    viewModel.context, AlertView.Style.Alert, new ActivityFinishListener(this)).show();
        } else {
            super.onNext(res);
        }
    }
}
