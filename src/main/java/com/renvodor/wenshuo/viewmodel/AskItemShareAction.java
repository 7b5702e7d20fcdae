/*
 * Share command action for an ask row: it opens CustomWebViewActivity with the row item's share
 * URL under the "url" key, starting it through the owning AskItemViewModel.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class AskItemShareAction implements BindingAction {
    final AskItemViewModel viewModel;

    AskItemShareAction(AskItemViewModel askItemViewModel) {
        this.viewModel = askItemViewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.viewModel.askItem.getShare_url());
        this.viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }
}
