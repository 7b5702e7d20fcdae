/*
 * Types words into SearchActivity's keyword field and checks the result list, first for a word
 * found in a title and then for a word found in no title.
 */
package com.renvodor.wenshuo.course;

import static org.junit.Assert.assertEquals;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Search: a word of a title finds its courses; a word in no title shows the empty state. */
public class SearchTest extends AppTestBase {

    @Test
    public void wordFindsCoursesAndUnknownWordShowsEmpty() throws Exception {
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Six items are listed before any word is typed, and this count is awaited so it does not
        // mix with the later counts.
        waitFor(() -> activity.viewModel.items.size() == 6);

        // Setting the text is enough to search, and no search button is pressed.
        activity.binding.keywordEdit.setText("日语");
        waitFor(() -> row(activity.binding.recycler, "日语五十音") != null);
        assertEquals(1, activity.viewModel.items.size());

        activity.binding.keywordEdit.setText("量子力学");
        // The empty view may not exist until the empty state is first shown, so it is null-checked
        // before isShown is called.
        waitFor(() -> activity.findViewById(R.id.loading_empty_text) != null
                && activity.findViewById(R.id.loading_empty_text).isShown());
        assertEquals(0, activity.viewModel.items.size());
    }
}
