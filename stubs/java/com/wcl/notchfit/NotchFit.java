// Stand-in for NotchFit (com.wcl.notchfit:notchfit, not served by any registry here): once the
// activity's window is attached, reports its display cutout (Android 9+) as the notch, else no notch.
package com.wcl.notchfit;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

public class NotchFit {

    public static void fit(Activity activity, NotchScreenType notchScreenType, final OnNotchCallBack onNotchCallBack) {
        final View decorView = activity.getWindow().getDecorView();
        // The insets exist only once the decor view is attached; a posted task runs after that.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                DisplayCutout cutout = null;
                // Android 9 cutouts only; the library also detects vendor notches on older
                // Android.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets insets = decorView.getRootWindowInsets();
                    cutout = insets == null ? null : insets.getDisplayCutout();
                }
                NotchProperty notchProperty = new NotchProperty(cutout != null, cutout == null ? 0 : cutout.getSafeInsetTop());
                onNotchCallBack.onNotchReady(notchProperty);
            }
        });
    }
}
