/*
 * Keeps the course id and the intro fragment it is given; onCreate only runs the base setup and
 * sends no request.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.ui.fragment.CourseDetailIntroFragment;

public final class CourseDetailIntroViewModel extends BaseViewModel
{

    private int courseId;
    private CourseDetailIntroFragment fragment;

    public CourseDetailIntroViewModel(Context context, int courseId, CourseDetailIntroFragment fragment)
    {
        super(context);
        this.courseId = courseId;
        this.fragment = fragment;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
    }
}
