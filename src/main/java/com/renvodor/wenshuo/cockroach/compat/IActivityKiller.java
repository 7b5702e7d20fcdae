/*
 * Declares four callbacks, each taking an android.os.Message, to finish an activity during launch,
 * resume, pause or stop.
 */
package com.renvodor.wenshuo.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);
}
