/*
 * Toggles the course drop-down on the questions screen. The popup is built on first use from
 * courseList; after that, each call shows it if hidden or dismisses it if shown. Picking a row
 * goes to CourseSelectListener, which updates the selection and reloads the questions.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.adapter.QuestionsPopupAdapter;
import com.renvodor.wenshuo.widget.window.SimplePopupWindow;

final class CoursePopupAction implements BindingAction {
    final QuestionsViewModel viewModel;

    CoursePopupAction(QuestionsViewModel questionsViewModel) {
        viewModel = questionsViewModel;
    }

    @Override
    public final void call() {
        // With no course list yet, or an empty one, the call does nothing. The list is set only
        // when a full refresh reaches showQuestionsInfo.
        if (viewModel.courseList != null && viewModel.courseList.size() > 0) {
            // Built once and reused; onDestroy dismisses it and clears the reference.
            if (viewModel.coursePopup == null) {
                View popupView = LayoutInflater.from(viewModel.context).inflate(R.layout.popup_questions_layout, null);
                viewModel.coursePopup = new SimplePopupWindow((Activity) viewModel.context, popupView);
                RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(viewModel.context, LinearLayoutManager.VERTICAL, false));
                QuestionsPopupAdapter adapter = new QuestionsPopupAdapter(viewModel.context, viewModel.courseList);
                recyclerView.setAdapter(adapter);
                adapter.setOnCourseSelectListener(new CourseSelectListener(this, adapter));
            }
            if (viewModel.coursePopup.isShowing()) {
                viewModel.coursePopup.dismiss();
            }else {
                // The popup is anchored under courseSelectLayout with an x offset of 0 and a y
                // offset of 1.
                viewModel.coursePopup.showAsDropDown(viewModel.binding.courseSelectLayout, 0, 1);
            }
            // A new dismiss listener replaces the previous one on every toggle, whether the popup
            // was just shown or just dismissed.
            viewModel.coursePopup.setOnDismissListener(new CoursePopupDismissListener(this));
        }
    }
}
