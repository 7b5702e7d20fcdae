/*
 * Callback that takes one value, run by BindingCommand.execute(parameter).
 */
package com.renvodor.wenshuo.binding.command;

/**
 * 带一个参数的绑定事件
 */
public interface BindingConsumer<T> {
    void call(T t);
}
