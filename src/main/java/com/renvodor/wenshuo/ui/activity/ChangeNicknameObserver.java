/*
 * Reports the result of a nickname change request as a toast and, when it succeeds, hands the new
 * nickname back to the calling screen. The constructor keeps the requesting activity and the
 * submitted nickname so that onNext can return them once the response arrives.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class ChangeNicknameObserver extends BaseObserver {
   final ChangeNicknameActivity activity;
   final String nickname;

   ChangeNicknameObserver(ChangeNicknameActivity activity, Context context, String nickname) {
      super(context);
      this.activity = activity;
      this.nickname = nickname;
   }

   public final void onNext(BaseResponse response) {
      super.onNext(response);
      // The server message is shown before the success check, so it appears for both accepted and
      // rejected changes.
      ToastUtils.showShort(response.getMsg());
      if (response.isOk()) {
         Intent intent = new Intent();
         // The value returned is the nickname captured at construction, not a field read from the
         // response.
         intent.putExtra("data", this.nickname);
         // Result code 4 together with the "data" extra is what the caller sees when this screen
         // closes.
         this.activity.setResult(4, intent);
         this.activity.finish();
      }

   }

   protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
      ToastUtils.showShort(throwable.message);
   }

   protected final void onResult(Object result) throws Exception {
   }
}
