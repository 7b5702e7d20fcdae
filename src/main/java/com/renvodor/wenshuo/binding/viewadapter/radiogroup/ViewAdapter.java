/*
 * Binding adapter that passes a RadioGroup's checked-button changes to a BindingCommand of
 * Integer.
 */
package com.renvodor.wenshuo.binding.viewadapter.radiogroup;

import android.databinding.BindingAdapter;
import android.widget.RadioGroup;

import com.renvodor.wenshuo.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * 选中项改变时，把选中按钮的id交给命令
     */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void onCheckedChangedCommand(RadioGroup radioGroup, final BindingCommand<Integer> bindingCommand) {
        // Replaces any earlier listener on the group. With a null command the listener ignores
        // changes. The id passed is the newly checked button's id, or -1 when the check is
        // cleared.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (bindingCommand != null) {
                    bindingCommand.execute(checkedId);
                }
            }
        });
    }
}
