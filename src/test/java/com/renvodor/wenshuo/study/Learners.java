package com.renvodor.wenshuo.study;

import static com.renvodor.wenshuo.AppTestBase.api;
import static com.renvodor.wenshuo.AppTestBase.body;

import android.view.View;
import android.view.ViewGroup;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.entity.LoginEntity;

import java.util.List;

/**
 * What the study and download tests start from: a learner logged in (AppTestBase.phoneUser) who has
 * joined a free course through the app's ApiService; and finding a view by its class.
 */
public final class Learners {

    private Learners() {
    }

    /** Registers phone, logs it in and joins the free course courseId. */
    public static void joined(String phone, int courseId) throws Exception {
        // Registers and logs in, so api() calls below carry this learner's uid and sessKey.
        LoginEntity login = AppTestBase.phoneUser(phone);
        // blockingFirst waits for the server's reply, so the course is joined before the caller
        // goes on.
        api().getCreateOrder(body("uid", login.getId(), "sessKey", login.getSessKey(),
                "course_id", courseId, "payment_channel", 2)).blockingFirst();
    }

    /** The lessons of a course as the logged-in user sees them (/api/course/course_list). */
    public static List<CourseVideoEntity.DataBean> lessons(int courseId) throws Exception {
        // Uses whoever UserManager holds now, which is not necessarily a learner passed to
        // joined().
        return api().getCourseVideo(body("uid", UserManager.getUId(),
                "sessKey", UserManager.getSessKey(), "id", courseId)).blockingFirst().getData();
    }

    /** The first view of the given class under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, with root itself checked first; the first match in child order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
