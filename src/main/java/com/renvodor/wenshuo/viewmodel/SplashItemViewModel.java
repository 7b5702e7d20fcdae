/*
 * One page of the splash pager: holds the image resource it shows and whether its enter button is
 * visible. enterCommand runs SplashItemEnterAction to leave the splash screen.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;

public final class SplashItemViewModel extends BaseViewModel {
    public BindingCommand enterCommand = new BindingCommand<>(new SplashItemEnterAction(this));
    public ObservableInt imageRes = new ObservableInt();
    public ObservableBoolean showEnterButton = new ObservableBoolean();

    public SplashItemViewModel(Context context, int imageRes, boolean showEnterButton) {
        super(context);
        this.imageRes.set(imageRes);
        this.showEnterButton.set(showEnterButton);
    }
}
