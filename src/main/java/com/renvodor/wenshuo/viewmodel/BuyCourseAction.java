/*
 * Handles the buy button on the course detail screen. After a login check it does one of three
 * things: if the course is already bought it loads the videos, if the course is free it creates an
 * order at once, and if it has a price it opens the confirm-purchase screen with the course data.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.ConfirmBuyActivity;

final class BuyCourseAction implements BindingAction {
    final CourseDetailViewModel viewModel;

    BuyCourseAction(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Nothing else runs unless checkLogin returns true.
        if (!viewModel.checkLogin()) {
            return;
        }
        if (viewModel.detail != null && viewModel.detail.getDetail() != null) {
            //判断课程是否已经购买
            if (viewModel.detail.getDetail().getIs_buy() == 1) {
                //课程已经购买则进入学习页面
                viewModel.loadVideo();
            } else {
                //判断课程是否为免费，若为免费则直接创建订单
                if (!viewModel.detail.getDetail().getMoney().equals("0") && !viewModel.detail.getDetail().getMoney().equals("0.00")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", viewModel.detail.getDetail().getTitle());
                    bundle.putString("money", viewModel.detail.getDetail().getMoney());
                    bundle.putString("cover_img", viewModel.detail.getDetail().getCover_img());
                    bundle.putInt("course_id", viewModel.detail.getDetail().getId());
                    viewModel.startActivity(ConfirmBuyActivity.class, bundle);
                } else {
                    viewModel.createOrder();
                }
            }
        }
    }
}
