/*
 * Hosts a fixed array of fragments in one container and switches between them by showing one and
 * hiding the rest, without removing or recreating any. add must run once first, because showHide
 * gets its FragmentManager from a fragment that is already added.
 */
package com.renvodor.wenshuo.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment切换
 */
public class FragmentUtils {
    /**
     * 把全部fragment加入容器，只显示showIndex那一个
     */
    public static void add(FragmentManager fm, Fragment[] fragments, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The tag is the array index as a string ("0", "1", ...), so
            // findFragmentByTag(String.valueOf(i)) can find the fragment again.
            ft.add(containerId, fragments[i], String.valueOf(i));
            if (i != showIndex) {
                ft.hide(fragments[i]);
            }
        }
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState. In that
        // case the change may not survive a state restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示fragments[showIndex]，隐藏其余
     */
    public static void showHide(int showIndex, Fragment[] fragments) {
        // getFragmentManager is null until the fragment has been added, which is why add must come
        // first.
        FragmentTransaction ft = fragments[showIndex].getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == showIndex) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commitAllowingStateLoss();
    }
}
