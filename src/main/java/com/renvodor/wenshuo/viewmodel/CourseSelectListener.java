/*
 * Applies a course picked in the drop-down: it shows the course's title, makes its id the selected
 * course, reloads the questions under a loading dialog, marks it as the only selected course and
 * closes the popup.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.ui.adapter.BaseListAdapter;
import com.renvodor.wenshuo.ui.adapter.QuestionsPopupAdapter;

final class CourseSelectListener implements BaseListAdapter.OnCourseSelectListener {
    final CoursePopupAction action;

    CourseSelectListener(CoursePopupAction coursePopupAction, QuestionsPopupAdapter questionsPopupAdapter) {
        action = coursePopupAction;
        adapter = questionsPopupAdapter;
    }
    final QuestionsPopupAdapter adapter;
    @Override
    public final void onCourseSelected(int position) {
        action.viewModel.binding.courseTitleText.setText(action.viewModel.courseList.get(position).getTitle());
        action.viewModel.selectedCourseId = action.viewModel.courseList.get(position).getId();
        // selectedCourseId must be set first, because a non-full load keeps it and so sends
        // course_id.
        action.viewModel.loadQuestions(false);
        action.viewModel.loadingView.showDialogForLoading(action.viewModel.context, "\u52a0\u8f7d\u4e2d...", false);
        // Clearing every flag before setting the picked one leaves exactly one course selected.
        for (int i = 0; i < action.viewModel.courseList.size(); i++) {
            action.viewModel.courseList.get(i).setSelect(false);
        }
        action.viewModel.courseList.get(position).setSelect(true);
        adapter.setCourses(action.viewModel.courseList);
        action.viewModel.coursePopup.dismiss();
    }
}
