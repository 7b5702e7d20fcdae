package android.databinding;

import android.view.View;

/**
 * The 1.3.1 runtime's DataBindingUtil does {@code new DataBinderMapper()} and ViewDataBinding reads
 * {@code TARGET_MIN_SDK}; the app's DataBinderMapperImpl extends this class in the newer style, so the
 * plain instance forwards to it.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * Created on first use and kept, so every call reaches the same DataBinderMapperImpl.
     */
    private DataBinderMapper impl;

    /**
     * DataBinderMapperImpl must override each public method below. Otherwise its inherited method
     * calls impl() on itself and creates mappers without end.
     */
    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
