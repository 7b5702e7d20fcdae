/*
 * Retries after an error on the Ask screen by reloading loadKefu data and then either the
 * categories or the current category's first page.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class AskRetryClickListener implements View.OnClickListener {
    final AskFragment fragment;

    AskRetryClickListener(AskFragment askFragment) {
        this.fragment = askFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadKefu();
        // Once hasLoaded is true, only the categories are reloaded; otherwise the paging resets to
        // 1 before requesting cateId again.
        if (fragment.viewModel.hasLoaded) {
            fragment.viewModel.loadCategories();
            return;
        }
        fragment.viewModel.page = 1;
        fragment.viewModel.loadPage(fragment.viewModel.cateId);
    }
}
