package com.renvodor.wenshuo.bus;

/**
 * 页面间的消息中心。BaseActivity/BaseFragment销毁时注销自己。
 */
public class Messenger {
    private static final Messenger defaultInstance = new Messenger();

    /**
     * Every page shares this one instance. unregister keeps no state, so repeated calls have no
     * effect.
     */
    public static Messenger getDefault() {
        return defaultInstance;
    }

    /**
     * 注销该接收者的全部消息
     */
    public void unregister(Object recipient) {
        // Nothing in the app registers a recipient, so there is nothing to remove.
    }
}
