// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by any registry here):
// a pull-to-refresh layout around a list. The pull gesture and spinner are the support library's
// SwipeRefreshLayout; scrolling the inner RecyclerView to its end asks for more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TwinklingRefreshLayout extends SwipeRefreshLayout {

    private RefreshListenerAdapter listener;
    private RecyclerView list;
    // startRefresh() may come before the listener is set (screens call it while their bindings are
    // still pending), so the refresh waits here until a listener can take it.
    private boolean refreshPending;
    private boolean loadingMore;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPending = true;
                deliverRefresh();
            }
        });
        // The list may sit inside a wrapper (a loading layout), so ask the list itself whether it can
        // still scroll up before a pull starts a refresh.
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                View target = list != null ? list : child;
                return target != null && target.canScrollVertically(-1);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list = findList(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Loads more once a downward scroll reaches the end; the library, unless auto
                    // load more is on, loads more on a pull up past the end.
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && !loadingMore && !isRefreshing()
                            && listener != null) {
                        loadingMore = true;
                        listener.onLoadMore(TwinklingRefreshLayout.this);
                    }
                }
            });
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
        if (refreshPending) {
            post(new Runnable() {
                @Override
                public void run() {
                    deliverRefresh();
                }
            });
        }
    }

    /** Shows the refresh spinner and runs the listener's onRefresh. */
    public void startRefresh() {
        setRefreshing(true);
        refreshPending = true;
        post(new Runnable() {
            @Override
            public void run() {
                deliverRefresh();
            }
        });
    }

    private void deliverRefresh() {
        if (refreshPending && listener != null) {
            refreshPending = false;
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        setRefreshing(false);
    }

    public void finishLoadmore() {
        loadingMore = false;
    }
}
