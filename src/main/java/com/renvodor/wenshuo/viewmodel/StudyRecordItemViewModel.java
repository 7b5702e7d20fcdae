/*
 * One row in the study record list: wraps a course entry and derives statusText from its status
 * code. openCommand opens that course's detail screen.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.StudyCourseListEntity;

public final class StudyRecordItemViewModel extends BaseViewModel {
    public StudyCourseListEntity.DataBean courseEntity;
    public BindingCommand openCommand = new BindingCommand<>(new StudyRecordOpenAction(this));
    public ObservableField<String> statusText = new ObservableField<>();

    public StudyRecordItemViewModel(Context context, StudyCourseListEntity.DataBean dataBean) {
        super(context);
        this.courseEntity = dataBean;
        // Codes 0 to 3 map to labels for pending approval to join, studying, finished and
        // withdrawn; any other code leaves statusText null.
        switch (this.courseEntity.getStatus()) {
            case 0:
                this.statusText.set("待审核加入");
                return;
            case 1:
                this.statusText.set("学习中");
                return;
            case 2:
                this.statusText.set("学习完成");
                return;
            case 3:
                this.statusText.set("退出学习");
                return;
            default:
                return;
        }
    }
}
