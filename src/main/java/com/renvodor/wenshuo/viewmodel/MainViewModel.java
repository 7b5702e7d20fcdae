/*
 * Holds the five bottom-tab fragments of MainActivity and switches between them. onCreate builds
 * one fragment per slot and adds them all to the activity's fragment manager, with currentTab
 * selected. TabSelectConsumer then maps radio button ids to slot indices and calls showTab, which
 * records the index and passes it to FragmentUtils.showHide.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.AskFragment;
import com.renvodor.wenshuo.ui.fragment.CourseFragment;
import com.renvodor.wenshuo.ui.fragment.HomeFragment;
import com.renvodor.wenshuo.ui.fragment.MineFragment;
import com.renvodor.wenshuo.ui.fragment.QuestionsFragment;
import com.renvodor.wenshuo.utils.FragmentUtils;

public final class MainViewModel extends BaseViewModel {
    /**
     * The slot order is fixed by onCreate: 0 home, 1 course, 2 questions, 3 ask, 4 mine. The
     * indices in TabSelectConsumer rely on this order.
     */
    public Fragment[] fragments = new Fragment[5];
    public int currentTab;//当前选中tab
    public ObservableBoolean initialized = new ObservableBoolean(false);

    /**
     * 底部tab切换事件
     */
    public BindingCommand<Integer>  tabSelectCommand = new BindingCommand<>(new TabSelectConsumer(this));

    public BindingCommand loginCommand = new BindingCommand(new OpenLoginAction(this));

    public final void showTab(int position) {
        currentTab = position;
        FragmentUtils.showHide(position, fragments);
    }

    public MainViewModel(@NonNull Context context) {
        super(context);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        initialized.set(true);
        fragments[0] = HomeFragment.newInstance(context.getString(R.string.navigation_home));
        fragments[1] = CourseFragment.newInstance(context.getString(R.string.navigation_second));
        fragments[2] = QuestionsFragment.newInstance(context.getString(R.string.navigation_third));
        fragments[3] = AskFragment.newInstance(context.getString(R.string.navigation_four));
        fragments[4] = MineFragment.newInstance(context.getString(R.string.navigation_mine));
        // context must be a MainActivity, or this cast throws ClassCastException. currentTab is
        // still 0 at this point unless it was set earlier.
        FragmentUtils.add(((MainActivity)context).getSupportFragmentManager(), fragments, R.id.fragment_content, currentTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on fragments is null, so a later showTab would pass null to FragmentUtils.
        fragments = null;
    }

}
