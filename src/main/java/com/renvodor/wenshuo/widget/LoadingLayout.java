/*
 * A FrameLayout that holds a content view plus empty and error views, which are inflated on first
 * use. Every show call makes one child VISIBLE and the rest GONE. The empty text and retry
 * listener are stored, so they take effect even when set before their view exists. wrap is how a
 * usable instance is made, since the constructor alone leaves contentView null.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;

/**
 * 页面状态布局：包住一个内容 view，在内容、空页面（带提示文字）和错误页面（带重试按钮）之间切换。
 */
public class LoadingLayout extends FrameLayout {
    private View contentView;
    private View emptyView;
    private View errorView;
    private String emptyText;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        // contentView stays null here, so showContent would hide every child.
        super(context);
    }

    /**
     * 用 LoadingLayout 替换 view 在父布局中的位置（同一下标、同一 LayoutParams），再把 view 放进来。
     * view 必须已有父布局。
     */
    public static LoadingLayout wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The index and params are read before removal, so the wrapper takes the exact slot, for
        // example keeping order and weight inside a LinearLayout.
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        LoadingLayout layout = new LoadingLayout(view.getContext());
        parent.addView(layout, index, params);
        layout.contentView = view;
        // The content fills the wrapper, because its original params now belong to the wrapper.
        layout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            // Reapplying the stored text covers setEmptyText calls made before the view existed.
            emptyView = inflate(R.layout.layout_loading_empty);
            setEmptyText(emptyText);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = inflate(R.layout.layout_loading_error);
            // The stored listener is attached now, covering setRetryListener calls made before
            // inflation.
            setRetryListener(retryListener);
        }
        show(errorView);
    }

    /**
     * 空页面的提示文字，null 时保留布局里的默认文字。
     */
    public void setEmptyText(String text) {
        emptyText = text;
        // A null text also clears the stored text, so a later inflation keeps the layout's
        // default.
        if (emptyView != null && text != null) {
            ((TextView) emptyView.findViewById(R.id.loading_empty_text)).setText(text);
        }
    }

    /**
     * 错误页面“重新加载”按钮的点击监听；错误页面已显示时也立即生效。
     */
    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
        if (errorView != null) {
            errorView.findViewById(R.id.loading_retry).setOnClickListener(listener);
        }
    }

    private View inflate(int layoutId) {
        // Inflating against this parent without attaching creates LayoutParams from the XML root's
        // attributes. addView then puts the view on top of the existing children.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE, unlike INVISIBLE, also drops hidden views from measuring and layout.
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
