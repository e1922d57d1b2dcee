/*
 * Describes one nearby shared-ride listing: the route's start and end places, departure time,
 * price, distance, subsidy and status, together with the posting user's id, nickname, sex, avatar
 * and source logo. Every field is a String with a plain getter and setter, so numeric values such
 * as price and distance arrive and leave as text, and any arithmetic needs parsing by the caller.
 * toString gives a one-line dump for logs and debugging.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * 附近拼车信息
 */
public class NearbyRoute implements Serializable {
    private String company_logo;//拼车来源
    /**
     * Held as text, so a value such as "12.5" must go through Double.parseDouble before it can be
     * compared or summed.
     */
    private String r_distance;      //路程距离
    private String r_end_place;//结束地点
    private String r_id;    //路程纪录标识
    /**
     * Also text; two prices cannot be compared correctly as strings, because "9" sorts after "10".
     */
    private String r_price;//拼车价格
    private String r_start_off_time;       //出发时间
    private String r_start_place;         //出发地点
    private String r_status;             //路程状态
    private String r_subsidy;   //补贴
    private String u_avatar;     //用户头像
    private String u_id;            //用户ID
    private String u_nickname;       //昵称
    private String u_sex;           //性别

    public String getCompany_logo() {
        return company_logo;
    }

    public String getR_distance() {
        return r_distance;
    }

    public String getR_end_place() {
        return r_end_place;
    }

    public String getR_id() {
        return r_id;
    }

    public String getR_price() {
        return r_price;
    }

    public String getR_start_off_time() {
        return r_start_off_time;
    }

    public String getR_start_place() {
        return r_start_place;
    }

    public String getR_status() {
        return r_status;
    }

    public String getR_subsidy() {
        return r_subsidy;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public String getU_id() {
        return u_id;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_sex() {
        return u_sex;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setR_distance(String r_distance) {
        this.r_distance = r_distance;
    }

    public void setR_end_place(String r_end_place) {
        this.r_end_place = r_end_place;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public void setR_price(String r_price) {
        this.r_price = r_price;
    }

    public void setR_start_off_time(String r_start_off_time) {
        this.r_start_off_time = r_start_off_time;
    }

    public void setR_start_place(String r_start_place) {
        this.r_start_place = r_start_place;
    }

    public void setR_status(String r_status) {
        this.r_status = r_status;
    }

    public void setR_subsidy(String r_subsidy) {
        this.r_subsidy = r_subsidy;
    }

    public void setU_avatar(String u_avatar) {
        this.u_avatar = u_avatar;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }

    public void setU_sex(String u_sex) {
        this.u_sex = u_sex;
    }

    /**
     * Concatenates the fields in a fixed order as name=value pairs. A null field shows as the word
     * null, so with only r_id set to "7" the text contains "r_id=7" and every other value reads
     * null.
     */
    @Override
    public String toString() {
        return "NearbyRoute [r_distance=" + r_distance + ", r_end_place="
                + r_end_place + ", r_id=" + r_id + ", r_price=" + r_price
                + ", r_start_off_time=" + r_start_off_time + ", r_start_place="
                + r_start_place + ", r_status=" + r_status + ", r_subsidy="
                + r_subsidy + ", u_avatar=" + u_avatar + ", u_id=" + u_id
                + ", u_nickname=" + u_nickname + ", u_sex=" + u_sex + "]";
    }

}
