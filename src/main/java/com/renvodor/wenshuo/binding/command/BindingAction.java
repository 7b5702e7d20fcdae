/*
 * Callback with no argument, run by BindingCommand.execute().
 */
package com.renvodor.wenshuo.binding.command;

/**
 * 无参数的绑定事件
 */
public interface BindingAction {
    void call();
}
