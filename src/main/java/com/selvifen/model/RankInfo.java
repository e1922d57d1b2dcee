package com.selvifen.model;

import java.io.Serializable;

/**
 * 排行榜的一项
 */
public class RankInfo implements Serializable {
    private String u_nickname;
    private String u_sex;
    private String u_car_model;
    private String total_distance;
    private String ct;
    private String u_avatar;
    private String o_driver_uid;

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_sex() {
        return u_sex;
    }

    public String getU_car_model() {
        return u_car_model;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public String getCt() {
        return ct;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public String getO_driver_uid() {
        return o_driver_uid;
    }
}
