/*
 * Tests the article list on the ask tab. The first load must show six rows and three category
 * chips. Scrolling to the end must append the next page, making ten rows. Tapping the second chip
 * must replace the list with that category's four rows.
 */
package com.renvodor.wenshuo.ask;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.AskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Runs on a 360dp by 480dp screen, overriding the base class's qualifiers.
 */
@Config(qualifiers = "w360dp-h480dp")
public class AskArticlesTest extends AppTestBase {

    @Test
    public void articlesPageOnAndFollowTheChosenCategory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_information).performClick();
        // The ask tab's fragment is kept at index 3 of the view model's fragment array, once the
        // tab button above has been clicked.
        final AskFragment fragment = (AskFragment) activity.viewModel.fragments[3];
        final RecyclerView list = fragment.binding.recycler;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6 && fragment.binding.lineBreakLayout.getChildCount() == 3);
        waitFor(() -> "报名需要哪些材料？".equals(firstRowTitle(list)));

        // scrolled to its end, the list asks for the next page
        list.scrollToPosition(5);
        // Scrolls past the last row so the list reaches its end after the jump.
        list.scrollBy(0, 2000);
        // Ten rows means the next page of four was appended to the first six.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        fragment.binding.lineBreakLayout.getChildAt(1).performClick();
        // Four rows, with a different first title, shows the list was replaced rather than
        // appended to.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && "考试可以带计算器吗？".equals(firstRowTitle(list)));
    }

    /** The title shown in the list's first row (item_ask_list), once the list is laid out at its top. */
    private static String firstRowTitle(RecyclerView list) {
        // Moves back to the top so that child 0 is the first item; before any layout there is no
        // child, and the method returns null.
        list.scrollToPosition(0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Expects the row's first child to be the title TextView.
        return row == null ? null : ((TextView) row.getChildAt(0)).getText().toString();
    }
}
