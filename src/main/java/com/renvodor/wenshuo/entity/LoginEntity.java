package com.renvodor.wenshuo.entity;

/**
 * The data of login, register and WeChat login: the user and the session key.
 */
public class LoginEntity {
    /**
     * The user id is text here, unlike the int ids in course data.
     */
    private String id;
    /**
     * This is camel case, unlike the other fields, because it must match its JSON key.
     */
    private String sessKey;
    private String name;
    private String phone;
    private String face;

    public String getId() {
        return id;
    }

    public String getSessKey() {
        return sessKey;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getFace() {
        return face;
    }
}
