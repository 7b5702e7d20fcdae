package com.renvodor.wenshuo.entity;

import java.io.Serializable;

/**
 * The data of /api/user/obtain_user_info. It travels in a Bundle, so it is Serializable.
 * sex 0 secret, 1 male, 2 female; province, city and district are area.json ids.
 */
public class UserInfoEntity implements Serializable {
    /**
     * Every field is a String or an int, both serializable, so the whole entity can go into a
     * Bundle as it is.
     */
    private String face;
    private String nickname;
    private int sex;
    /**
     * Birthday stays the text as received; nothing here parses it into a date.
     */
    private String birthday;
    private String province;
    private String city;
    private String district;
    private int phone_valid;

    public String getFace() {
        return face;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getPhone_valid() {
        return phone_valid;
    }
}
