// Stand-in for NotchFit's NotchScreenType (com.wcl.notchfit:notchfit, not served by any registry here):
// how the screen treats the notch; CUSTOM leaves the layout to the app, which is told the notch.
package com.wcl.notchfit.args;

public enum NotchScreenType {
    CUSTOM
}
