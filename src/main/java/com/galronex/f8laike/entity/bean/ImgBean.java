/*
 * Holds an image record like ImageBean's, with lastchanged typed as a String and an extra
 * SYS_FILESERVICEPATH string, and moves through Java serialization instead of Parcel. Every member
 * is a private field with a plain getter and setter.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class ImgBean implements Serializable {

    private String Id;
    /**
     * The only field with no counterpart in ImageBean; its upper-case name is kept as it stands in
     * its getter and setter.
     */
    private String SYS_FILESERVICEPATH;
    private String big_img;
    private String gg1_id;
    private String lastchanged;
    private String pic_name;
    private String small_img;
    private String sp_id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSYS_FILESERVICEPATH() {
        return SYS_FILESERVICEPATH;
    }

    public void setSYS_FILESERVICEPATH(String SYS_FILESERVICEPATH) {
        this.SYS_FILESERVICEPATH = SYS_FILESERVICEPATH;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getGg1_id() {
        return gg1_id;
    }

    public void setGg1_id(String gg1_id) {
        this.gg1_id = gg1_id;
    }

    public String getLastchanged() {
        return lastchanged;
    }

    public void setLastchanged(String lastchanged) {
        this.lastchanged = lastchanged;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getSp_id() {
        return sp_id;
    }

    public void setSp_id(String sp_id) {
        this.sp_id = sp_id;
    }
}
