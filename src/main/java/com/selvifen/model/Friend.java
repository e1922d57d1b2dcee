/*
 * Describes one friend entry with an int id, string profile fields, an int u_cishu and a boolean
 * is_pass. The pass flag has two getter names and two setter names, and all of them read or write
 * the same field, so either spelling stays in step.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 好友信息
 *
 */
public class Friend implements Serializable {
    /**
     * The id is an int here, while InvitedUser keeps its u_id as a string.
     */
    private int u_id;
    private String u_nickname;
    private String u_avatar;
    private String u_phone;
    private String u_sex;
    private String u_is_driver_check;
    private int u_cishu;
    private boolean is_pass;

    public Friend() {

    }

    /**
     * Sets every field except u_is_driver_check, which stays null until setU_is_driver_check is
     * called.
     */
    public Friend(int u_id, String u_nickname, String u_avatar,
                  String u_phone, String u_sex, int u_cishu, boolean is_pass) {
        this.u_id = u_id;
        this.u_nickname = u_nickname;
        this.u_avatar = u_avatar;
        this.u_phone = u_phone;
        this.u_sex = u_sex;
        this.u_cishu = u_cishu;
        this.is_pass = is_pass;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public int getU_cishu() {
        return u_cishu;
    }

    public int getU_id() {
        return u_id;
    }

    public String getU_is_driver_check() {
        return u_is_driver_check;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_sex() {
        return u_sex;
    }

    /**
     * isPass and is_pass return the same field, so callers may use either.
     */
    public boolean isPass() {
        return is_pass;
    }

    public boolean is_pass() {
        return is_pass;
    }

    public void setIs_pass(boolean is_pass) {
        this.is_pass = is_pass;
    }

    /**
     * Writes the same field as setIs_pass, so the value from the last call of either setter is the
     * one kept.
     */
    public void setPass(boolean is_pass) {
        this.is_pass = is_pass;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public void setU_avatar(String u_avatar) {
        this.u_avatar = u_avatar;
    }

    public void setU_cishu(int u_cishu) {
        this.u_cishu = u_cishu;
    }

    public void setU_is_driver_check(String u_is_driver_check) {
        this.u_is_driver_check = u_is_driver_check;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public void setU_sex(String u_sex) {
        this.u_sex = u_sex;
    }

}
