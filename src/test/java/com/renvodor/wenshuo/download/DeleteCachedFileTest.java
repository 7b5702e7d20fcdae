/*
 * Seeds course 12 with two cached lessons through CachedCourses.seed and opens
 * DownloadFinishActivity by course name. It enters edit mode from the toolbar, picks the first
 * file and deletes it. The checks cover the file on disk, the DOWN_LIST row, the list and the
 * screen staying open.
 */
package com.renvodor.wenshuo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.ui.activity.DownloadFinishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** Managing a cached course's files in DownloadFinishActivity: pick one, delete it. */
public class DeleteCachedFileTest extends AppTestBase {

    @Test
    public void deletesChosenFile() throws Exception {
        // seed returns the cache folder and gives the lessons item ids 1201 and 1202, that is 12 *
        // 100 + 1 and 12 * 100 + 2.
        File folder = CachedCourses.seed(12, "四级词汇速记", "高频词一", "高频词二");
        Bundle bundle = new Bundle();
        bundle.putString("name", "四级词汇速记");
        DownloadFinishActivity activity = Robolectric.buildActivity(DownloadFinishActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitFor(() -> list.getChildCount() == 2);

        activity.binding.toolbar.getMoreTv().performClick();
        // The toolbar's more text turning into 完成 shows that edit mode is on.
        assertEquals("完成", activity.binding.toolbar.getMoreTv().getText().toString());
        list.getChildAt(0).performClick();
        // The delete label carries the number of picked files, here 1.
        assertEquals("删除1", activity.binding.deleteText.getText().toString());
        activity.binding.deleteText.performClick();

        assertFalse(new File(folder, "高频词一.mp4").exists());
        assertTrue(new File(folder, "高频词二.mp4").exists());
        // 1201 is the item id seed gave 高频词一, the first lesson.
        assertNull(DBManager.getInstance().queryDownListByVidAndItemId(12, 1201));
        waitFor(() -> list.getChildCount() == 1 && text(list, "高频词二") != null);
        // With one lesson left, the screen does not finish.
        assertFalse(activity.isFinishing());
    }
}
