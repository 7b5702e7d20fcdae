/*
 * Turns the id of the checked bottom radio button into a tab index for MainViewModel.showTab.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingConsumer;

final class TabSelectConsumer implements BindingConsumer {
    final MainViewModel viewModel;
    TabSelectConsumer(MainViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object checkedId) {
        // The indices follow MainViewModel's fragment slots; for example, rb_cutwool gives 2, the
        // questions fragment. An id not listed changes nothing, and a null checkedId throws on
        // unboxing.
        switch ((Integer) checkedId) {
            case R.id.rb_cutwool: {
                this.viewModel.showTab(2);
                break;
            }
            case R.id.rb_home: {
                this.viewModel.showTab(0);
                break;
            }
            case R.id.rb_information: {
                this.viewModel.showTab(3);
                break;
            }
            case R.id.rb_loan: {
                this.viewModel.showTab(1);
                break;
            }
            case R.id.rb_mine: {
                this.viewModel.showTab(4);
                break;
            }
        }
    }
}
