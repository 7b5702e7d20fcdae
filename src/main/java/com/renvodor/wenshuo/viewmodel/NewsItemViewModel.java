/*
 * Wraps one news entry for a list row. Its share command opens the entry's share URL in
 * CustomWebViewActivity through OpenNewsShareAction.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.NewsListEntity;

public final class NewsItemViewModel extends BaseViewModel {

    /**
     * This is the same context given to the base class, exposed for the row's binding.
     */
    public Context viewContext;

    public NewsListEntity.DataBean news;

    public BindingCommand shareCommand = new BindingCommand<>(new OpenNewsShareAction(this));

    public NewsItemViewModel(Context context, NewsListEntity.DataBean news) {
        super(context);
        this.viewContext = context;
        this.news = news;
    }
}
