/*
 * Shows one loading dialog per instance, with a spinning LoadingView, and tears it down on cancel.
 * showDialogForLoading builds and shows the dialog only when none is held. stopDialog cancels it,
 * and the cancel listener stops the spinner and clears both fields so the next show builds a fresh
 * dialog.
 */
package com.renvodor.wenshuo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.widget.LoadingView;

/**
 * 使用自定义dialog实现加载中
 */
public class LoadingViewUtil {

    private static final String TAG = "LoadingViewUtil";
    Dialog mDialog = null;
    LoadingView mLoadingView = null;

    /**
     * 加载进度条
     */
    public  void showDialogForLoading(Context context, String message, boolean cancelable) {
        // While a dialog is held the call does nothing, so repeated shows do not stack. A null
        // context also does nothing.
        if (mDialog != null) {
            return;
        } else {
            if (context != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
                mLoadingView = view.findViewById(R.id.loadingView);

                mDialog = new Dialog(context, R.style.AlertActivity_AlertStyle);
                mDialog.setCanceledOnTouchOutside(cancelable);  //点击外部是否取消
                mDialog.setContentView(view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // The cast assumes context is an Activity; another Context throws
                // ClassCastException. If the activity is finishing, the dialog is dropped unshown.
                boolean isactivityFinishing = ((Activity) context).isFinishing();
                if (isactivityFinishing) {
                    mDialog = null;
                    return;
                }
                if (!mLoadingView.isCircling()) {
                    mLoadingView.start();
                }

                // Only a cancel clears these fields. A dismiss without cancel would leave mDialog
                // set, and later shows would return early.
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //清除资源
                        mLoadingView.stop();
                        mLoadingView = null;
                        mDialog = null;
                    }
                });
                mDialog.show();
            }
        }

    }

    public void stopDialog(){
        // Cancelling fires the listener above, which releases the dialog. When nothing is showing,
        // the call does nothing.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.cancel();
        }
    }
}
