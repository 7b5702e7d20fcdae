/*
 * Binding adapter that turns a TwinklingRefreshLayout's pull-to-refresh and load-more gestures
 * into calls of two optional BindingCommands.
 */
package com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout;

import android.databinding.BindingAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvodor.wenshuo.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * 下拉刷新执行onRefreshCommand，上拉加载执行onLoadMoreCommand；为null的命令不执行
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout layout, final BindingCommand onRefreshCommand, final BindingCommand onLoadMoreCommand) {
        // One listener serves both commands and replaces any listener set before. Either attribute
        // may be left out, in which case that command arrives as null.
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (onRefreshCommand != null) {
                    // Runs the no-argument form, so a command built from a BindingConsumer does
                    // nothing here.
                    onRefreshCommand.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }
        });
    }
}
