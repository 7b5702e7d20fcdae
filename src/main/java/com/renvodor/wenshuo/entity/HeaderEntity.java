package com.renvodor.wenshuo.entity;

/**
 * The data of /api/user/upload_face: the URL of the new avatar.
 */
public class HeaderEntity {
    /**
     * This is null if the data has no face key.
     */
    private String face;

    public String getFace() {
        return face;
    }
}
