/*
 * Click action for an exercise row: when the entry's is_free value is 1, it opens
 * CustomWebViewActivity with the entry's share URL under the key url. Any other value does
 * nothing.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class CourseExerClickAction
    implements BindingAction
{

    final CourseExerItemViewModel viewModel;

    @Override
    public final void call()
    {
        if(viewModel.exerEntity.getIs_free() == 1)
        {
            Bundle param = new Bundle();
            param.putString("url", viewModel.exerEntity.getShare_url());
            viewModel.startActivity(CustomWebViewActivity.class, param);
        }
    }

    CourseExerClickAction(CourseExerItemViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
