/*
 * greenDAO entity with one row per course that has finished downloads. It holds the course id,
 * icon and title, separate from the per-lesson DownList rows.
 */
package com.renvodor.wenshuo.dao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One course with finished downloads (table VIDEO_INFO).
 */
@Entity
public class VideoInfo {
    /**
     * Null before insert. The database then assigns the id and never reuses a deleted row's id.
     */
    @Id(autoincrement = true)
    private Long id;
    /** The course id. */
    private int videoId;
    private String videoIcon;
    private String videoTitle;

    /**
     * Arguments follow the column order, id first.
     */
    public VideoInfo(Long id, int videoId, String videoIcon, String videoTitle) {
        this.id = id;
        this.videoId = videoId;
        this.videoIcon = videoIcon;
        this.videoTitle = videoTitle;
    }

    /**
     * Leaves id null and videoId at 0 until they are set.
     */
    public VideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVideoId() {
        return this.videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoIcon() {
        return this.videoIcon;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
    }

    public String getVideoTitle() {
        return this.videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
