/*
 * Wraps one callback for a view adapter. The constructor that was used decides which field is set,
 * and each execute form runs only its own kind of callback.
 */
package com.renvodor.wenshuo.binding.command;

/**
 * 绑定命令：view adapter在事件发生时调用execute，交给构造时传入的BindingAction或BindingConsumer。
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    /**
     * @param execute 触发时执行的无参回调
     */
    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    /**
     * @param execute 触发时执行的带参回调
     */
    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    /**
     * 执行BindingAction
     */
    public void execute() {
        // A command built from a BindingConsumer has no action, so this call does nothing.
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * 执行带参的BindingConsumer
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
