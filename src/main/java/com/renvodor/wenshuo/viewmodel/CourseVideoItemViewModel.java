/*
 * Turns one course video entry into row text, visibilities and a click command. It keeps the full
 * list and the row's index for the click action.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.CourseVideoEntity;

import java.util.List;

public final class CourseVideoItemViewModel extends BaseViewModel
{

    List<CourseVideoEntity.DataBean> videoList;
    public CourseVideoEntity.DataBean courseVideo;
    public String priceText;
    public String timeText;
    public int priceVisibility;
    public int playVisibility;
    public BindingCommand clickCommand;
    int position;
    String title;

    public CourseVideoItemViewModel(Context context, CourseVideoEntity.DataBean dataBean, int position, List<CourseVideoEntity.DataBean> videoList, String title)
    {
        super(context);
        clickCommand = new BindingCommand(new CourseVideoClickAction(this));
        courseVideo = dataBean;
        this.videoList = videoList;
        this.title = title;
        this.position = position;
        // course_type 2 shows the premiere time in both the price and the time text.
        if(courseVideo.getCourse_type() == 2)
        {
            priceText = courseVideo.getPremiere_time();
            timeText = courseVideo.getPremiere_time();
        } else
        {
            // is_free 1 gets a fixed label and 3 an empty one. Any other value leaves priceText
            // null.
            if(courseVideo.getIs_free() == 1)
                priceText = "\u53EF\u8BD5\u770B";
            else
            if(courseVideo.getIs_free() == 3)
                priceText = "";
            timeText = "";
        }
        // is_free 2 hides the price view and shows the play view. It is also the value for which
        // CourseVideoClickAction does nothing.
        if(courseVideo.getIs_free() != 2)
        {
            priceVisibility = View.VISIBLE;
            playVisibility = View.GONE;
        } else
        {
            priceVisibility = View.GONE;
            playVisibility = View.VISIBLE;
        }
    }
}
