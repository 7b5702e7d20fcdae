/*
 * Handles the button backed by kefuEntity for AskViewModel. If the entity has not loaded, it
 * requests it and stops. If is_open is 1, it opens the entity's URL in a web view; otherwise it
 * shows a one-button alert with the entity's alert text.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.widget.alert.AlertView;

final class CourseDetailAlertAction implements BindingAction {
    final AskViewModel viewModel;

    CourseDetailAlertAction(AskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // While kefuEntity is null, a tap only starts loadKefu, so the user must tap again once it
        // has loaded.
        if (null == viewModel.kefuEntity) {
            viewModel.loadKefu();
            return;
        }
        if (viewModel.kefuEntity.getIs_open() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("url", viewModel.kefuEntity.getUrl());
            viewModel.startActivity(CustomWebViewActivity.class, bundle);
        } else {
            AlertView alertView = new AlertView("提示", viewModel.kefuEntity.getAlert_content(), null, new String[]{"我知道了"}, null, viewModel.context, AlertView.Style.Alert, new EmptyItemClickListener(this));
            alertView.show();
        }
    }
}
