/*
 * Wraps one exercise entry for a list row, exposing the entry, a click command and an icon chosen
 * once at construction.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.CourseExerEntity;

public final class CourseExerItemViewModel extends BaseViewModel
{

    public CourseExerEntity.DataBean exerEntity;
    public Drawable icon;
    public BindingCommand clickCommand;

    public CourseExerItemViewModel(Context context, CourseExerEntity.DataBean dataBean)
    {
        super(context);
        clickCommand = new BindingCommand(new CourseExerClickAction(this));
        exerEntity = dataBean;
        // is_free 1 gets the xiti mipmap, any other value the lock mipmap. The same test gates
        // CourseExerClickAction, so the icon tracks whether a tap opens anything.
        if(exerEntity.getIs_free() == 1)
            icon = ContextCompat.getDrawable(this.context, R.mipmap.xiti);
        else
            icon = ContextCompat.getDrawable(this.context, R.mipmap.lock);
    }
}
