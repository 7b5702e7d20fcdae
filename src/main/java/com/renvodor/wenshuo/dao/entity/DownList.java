/*
 * greenDAO entity for one lesson's download record. The course's id, icon and title are stored
 * again on every lesson row, and itemStatus tells whether the lesson is still pending or done.
 */
package com.renvodor.wenshuo.dao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One lesson queued for download or downloaded (table DOWN_LIST).
 */
@Entity
public class DownList {
    /**
     * A null id on insert lets SQLite pick the row id. Autoincrement also keeps the ids of deleted
     * rows from being reused.
     */
    @Id(autoincrement = true)
    private Long id;
    /** The course id. */
    private int videoId;
    private String videoIcon;
    /** The course title. */
    private String videoTitle;
    /** The lesson id. */
    private int itemId;
    /** The lesson title. */
    private String itemName;
    private String itemUrl;
    /** 0 queued or downloading, 1 downloaded. */
    private int itemStatus;

    /**
     * Takes every column in declaration order, id first. Pass a null id for a row that is not
     * stored yet.
     */
    public DownList(Long id, int videoId, String videoIcon, String videoTitle, int itemId, String itemName, String itemUrl, int itemStatus) {
        this.id = id;
        this.videoId = videoId;
        this.videoIcon = videoIcon;
        this.videoTitle = videoTitle;
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemUrl = itemUrl;
        this.itemStatus = itemStatus;
    }

    /**
     * Empty record to fill through the setters. Its int fields start at 0, so itemStatus begins as
     * queued.
     */
    public DownList() {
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

    public int getItemId() {
        return this.itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemUrl() {
        return this.itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public int getItemStatus() {
        return this.itemStatus;
    }

    /**
     * The value is stored without a range check, so any value other than 0 or 1 is kept as given.
     */
    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }
}
