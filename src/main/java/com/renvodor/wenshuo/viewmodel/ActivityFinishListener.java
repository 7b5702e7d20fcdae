/*
 * Item-click handler that ignores which item or index was clicked and finishes the Activity held
 * as the ConsultObserver view model's context.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;

import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

final class ActivityFinishListener
    implements OnItemClickListener
{

    final ConsultObserver host;

    @Override
    public final void onItemClick(Object o, int i)
    {
        ((Activity)host.viewModel.context).finish();
    }

    ActivityFinishListener(ConsultObserver host)
    {
        this.host = host;
    }
}
