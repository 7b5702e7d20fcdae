/*
 * Drives the splash pager, and on create it checks the first-entry flag. When the flag is false,
 * it fills pages with three SplashItemViewModel pages, and only the last shows the enter button.
 * When it is true, the value SplashItemEnterAction stores, it goes straight to MainActivity and
 * finishes the splash activity.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.activity.SplashActivity;

public final class SplashViewModel extends BaseViewModel {
    public final me.tatarka.bindingcollectionadapter2.ItemBinding<SplashItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_splash);
    public ObservableList<SplashItemViewModel> pages = new ObservableArrayList<>();

    public SplashViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!UserManager.getFirstEntry()) {
            this.pages.add(new SplashItemViewModel(this.context, R.mipmap.yindaoye_1, false));
            this.pages.add(new SplashItemViewModel(this.context, R.mipmap.yindaoye_2, false));
            this.pages.add(new SplashItemViewModel(this.context, R.mipmap.yindaoye_3, true));
            return;
        }
        // Finishing after starting MainActivity removes the splash screen from the back stack; the
        // cast needs the context to be a SplashActivity.
        startActivity(MainActivity.class);
        ((SplashActivity) this.context).finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.pages.clear();
        this.pages = null;
    }
}
