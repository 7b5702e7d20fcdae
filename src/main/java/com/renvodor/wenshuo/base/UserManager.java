/*
 * Reads and writes the signed-in user's fields and some boolean settings through SPUtils under
 * fixed keys. Missing string keys read back as defuft_value and missing booleans as false.
 * saveUser and clearUser write the five user fields together, and the setters write them one at a
 * time.
 */
package com.renvodor.wenshuo.base;

import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.utils.SPUtils;

public class UserManager {

    /**
     * These key names are not final, so reassigning one changes the key used by every later read
     * and write.
     */
    public static String uid = "uid";
    public static String sessKey = "sessKey";
    public static String name = "name";
    public static String phone = "phone";
    public static String face = "face";
    public static String defuft_value = "";

    /**
     * Setting keys are final, and clearUser leaves them untouched.
     */
    public static final String allow_autoplay = "allow_autoplay";
    public static final String allow_nowifiplay = "allow_nowifiplay";
    public static final String allow_nowifidownload = "allow_nowifidownload";
    public static final String weixin_login = "weixin_login";
    public static final String first_entry = "first_entry";
    public static final String getui_cid = "getui_cid";

    /**
     * A null entity is ignored; otherwise each of the five fields goes through its own put call.
     */
    public static void saveUser(LoginEntity entity){
        if (entity == null)
            return;
        SPUtils.getInstance().put(uid,entity.getId());
        SPUtils.getInstance().put(sessKey,entity.getSessKey());
        SPUtils.getInstance().put(name,entity.getName());
        SPUtils.getInstance().put(phone,entity.getPhone());
        SPUtils.getInstance().put(face,entity.getFace());

    }
    public static String getUId (){
        // Returns defuft_value both when no user was saved and after clearUser.
        return SPUtils.getInstance().getString(uid,defuft_value);
    }
    public static void setUid(String value){
        SPUtils.getInstance().put(uid,value);
    }

    public static String getSessKey(){
        return SPUtils.getInstance().getString(sessKey,defuft_value);
    }

    public static void setSessKey(String value){
        SPUtils.getInstance().put(sessKey,value);
    }

    public static String getName(){
        return SPUtils.getInstance().getString(name,defuft_value);
    }
    public static void setName(String value){
        SPUtils.getInstance().put(name,value);
    }
    public static void setPhone(String value){
        SPUtils.getInstance().put(phone,value);
    }
    public static String getPhone(){
        return SPUtils.getInstance().getString(phone,defuft_value);
    }
    public static void setFace(String value){
        SPUtils.getInstance().put(face,value);
    }
    public static String getFace(){
        return SPUtils.getInstance().getString(face,defuft_value);
    }

    /**
     * Writes defuft_value instead of removing the keys, so every getter afterwards returns the
     * same as for a user never saved.
     */
    public static void clearUser(){
        SPUtils.getInstance().put(uid,defuft_value);
        SPUtils.getInstance().put(sessKey,defuft_value);
        SPUtils.getInstance().put(name,defuft_value);
        SPUtils.getInstance().put(phone,defuft_value);
        SPUtils.getInstance().put(face,defuft_value);
    }


    public static void setFirstEntry(boolean value){
        SPUtils.getInstance().put(first_entry,value);
    }

    public static boolean getFirstEntry(){
        // Returns false until setFirstEntry has written a value.
        return SPUtils.getInstance().getBoolean(first_entry,false);
    }


    public static void setAllow_autoplay(boolean value){
        SPUtils.getInstance().put(allow_autoplay,value);
    }

    public static boolean getAllow_autoplay(){
        // Like the other setting flags, this reads false when never written.
        return SPUtils.getInstance().getBoolean(allow_autoplay,false);
    }

    public static void setAllow_nowifiplay(boolean value){
        SPUtils.getInstance().put(allow_nowifiplay,value);
    }
    public static boolean getAllow_nowifiplay(){
        return SPUtils.getInstance().getBoolean(allow_nowifiplay,false);
    }

    public static void setAllow_nowifidownload(boolean value){
        SPUtils.getInstance().put(allow_nowifidownload,value);
    }
    public static boolean getAllow_nowifidownload(){
        return SPUtils.getInstance().getBoolean(allow_nowifidownload,false);
    }
    public static void setWeixin_login(boolean value){
        SPUtils.getInstance().put(weixin_login,value);
    }
    public static boolean getWeixin_login(){
        return SPUtils.getInstance().getBoolean(weixin_login,false);
    }

    /**
     * getui_cid is not among the fields that clearUser resets.
     */
    public static void setGetui_cid(String value){
        SPUtils.getInstance().put(getui_cid,value);
    }
    public static String getGetui_cid(){
        return SPUtils.getInstance().getString(getui_cid,defuft_value);
    }

}
