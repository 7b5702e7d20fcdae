// Stand-in for NotchFit's OnNotchCallBack (com.wcl.notchfit:notchfit, not served by any registry here):
// told the notch once the window knows it.
package com.wcl.notchfit.core;

import com.wcl.notchfit.args.NotchProperty;

public interface OnNotchCallBack {

    void onNotchReady(NotchProperty notchProperty);
}
