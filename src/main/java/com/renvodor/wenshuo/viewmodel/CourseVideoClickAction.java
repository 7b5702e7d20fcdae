/*
 * Click action for a catalogue row: unless the video's is_free value is 2, it opens
 * CourseVideoActivity. The extras are the row index as posi, the course title and the full video
 * list, with posi indexing into that list.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CourseVideoActivity;

import java.io.Serializable;

final class CourseVideoClickAction
    implements BindingAction
{

    final CourseVideoItemViewModel viewModel;

    @Override
    public final void call()
    {
        if(viewModel.courseVideo.getIs_free() != 2)
        {
            Bundle param = new Bundle();
            param.putInt("posi", viewModel.position);
            param.putString("title", viewModel.title);
            // The list must be Serializable at run time, or this cast throws.
            param.putSerializable("list", (Serializable)viewModel.videoList);
            viewModel.startActivity(CourseVideoActivity.class, param);
        }
    }

    CourseVideoClickAction(CourseVideoItemViewModel item)
    {
        viewModel = item;
    }
}
