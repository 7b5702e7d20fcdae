/*
 * Reloads the video list for the current course id behind a loading dialog that cannot be
 * cancelled.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

final class SelectDownloadLoadClickListener implements View.OnClickListener {
   final SelectDownloadActivity activity;

   SelectDownloadLoadClickListener(SelectDownloadActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // One of the content, empty or error callbacks must run afterwards to close this dialog.
      this.activity.loadingViewUtil.showDialogForLoading(this.activity, "加载中...", false);
      this.activity.viewModel.loadVideoList(this.activity.id);
   }
}
