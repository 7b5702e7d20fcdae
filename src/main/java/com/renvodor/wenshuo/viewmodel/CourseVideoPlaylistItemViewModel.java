/*
 * View model for one row of the course video playlist, built by CourseVideoViewModel for each
 * entry of the activity's list. The constructor works out the row's labels, whether the tip or the
 * lock icon shows, and the text color from course_type, is_free and whether the row is the
 * selected one. Afterwards only textColor changes, when CourseVideoViewModel.playAt recolors the
 * rows, and clicks go back to the parent through itemClickCommand.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.CourseVideoEntity;

public final class CourseVideoPlaylistItemViewModel extends BaseViewModel {

    /**
     * Observable so that playAt can recolor rows that are already on screen; 999999 marks the
     * playing row and 333333 marks the rest.
     */
    public ObservableField<Integer> textColor;

    public Context hostContext;

    public CourseVideoEntity.DataBean videoData;

    public String tipText, timeText;

    public int tipVisibility, lockVisibility;

    /**
     * Index of this row in the parent's list, passed to playAt when the row is clicked.
     */
    int position;

    private int selectedPosition;

    CourseVideoViewModel parentModel;

    public CourseVideoPlaylistItemViewModel(Context context, CourseVideoEntity.DataBean videoData, int position, int selectedPosition, CourseVideoViewModel parentModel) {
        super(context);
        this.textColor = new ObservableField<>();
       
        this.hostContext = context;
        this.videoData = videoData;
        this.position = position;
        this.selectedPosition = selectedPosition;
        this.parentModel = parentModel;

        // Premiere-type courses (course_type 2) show the premiere time in both labels. Other
        // courses show "可试看" for is_free 1 and an empty tip for is_free 3, and any other value
        // leaves tipText null.
        if (this.videoData.getCourse_type() == 2)
        {
            tipText = this.videoData.getPremiere_time();
            timeText = this.videoData.getPremiere_time();
        }
        else
        {

            if (this.videoData.getIs_free() == 1)
            {
                tipText = "可试看";
            }
            else if (this.videoData.getIs_free() == 3)
            {
                tipText = "";
            }
           
            timeText = "";
        }

        // Only unlocked rows can carry the selected color, so a locked row at the selected index
        // still gets 333333.
        if (this.videoData.getIs_free() != 2)
        {
            tipVisibility = View.VISIBLE;
            lockVisibility = View.GONE;

            if (this.position == this.selectedPosition)
                this.textColor.set(context.getResources().getColor(R.color.text_999999));
            else
                this.textColor.set(context.getResources().getColor(R.color.text_333333));
        }
        else
        {
            tipVisibility = View.GONE;
            lockVisibility = View.VISIBLE;
            this.textColor.set(context.getResources().getColor(R.color.text_333333));
        }
    }

    /**
     * Built after super(context) returns and before the rest of the constructor runs, which is
     * fine because the action only keeps the reference.
     */
    public BindingCommand itemClickCommand = new BindingCommand<>(new CourseVideoItemClickAction(this));
}
