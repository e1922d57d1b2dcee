package com.selvifen.model;

import java.io.Serializable;

/**
 * 用户中心的个人信息
 */
public class PersonInfo implements Serializable {
    private String u_id;
    private String u_sex;
    private String u_nickname;
    private String u_age;
    private String u_hometown;
    private String u_profession;
    private String u_avatar;
    private String company_logo;
    private String u_car_pic;
    private String u_car_color;
    private String u_car_model;
    private String u_car_num;
    private String u_p_startoff_sum;
    private String u_p_evaluate_score;
    private String u_p_evaluate_sum;
    private String u_d_startoff_sum;
    private String u_d_evaluate_score;
    private String u_d_evaluate_sum;
    private int u_p_evaluate_punctural_sum;
    private int u_p_evaluate_see_again_sum;
    private int u_p_evaluate_politely_sum;
    private int u_d_evaluate_punctural_sum;
    private int u_d_evaluate_see_again_sum;
    private int u_d_evaluate_spec_location_sum;

    public String getU_id() {
        return u_id;
    }

    public String getU_sex() {
        return u_sex;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_age() {
        return u_age;
    }

    public String getU_hometown() {
        return u_hometown;
    }

    public String getU_profession() {
        return u_profession;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getU_car_pic() {
        return u_car_pic;
    }

    public String getU_car_color() {
        return u_car_color;
    }

    public String getU_car_model() {
        return u_car_model;
    }

    public String getU_car_num() {
        return u_car_num;
    }

    public String getU_p_startoff_sum() {
        return u_p_startoff_sum;
    }

    public String getU_p_evaluate_score() {
        return u_p_evaluate_score;
    }

    public String getU_p_evaluate_sum() {
        return u_p_evaluate_sum;
    }

    public String getU_d_startoff_sum() {
        return u_d_startoff_sum;
    }

    public String getU_d_evaluate_score() {
        return u_d_evaluate_score;
    }

    public String getU_d_evaluate_sum() {
        return u_d_evaluate_sum;
    }

    public int getU_p_evaluate_punctural_sum() {
        return u_p_evaluate_punctural_sum;
    }

    public int getU_p_evaluate_see_again_sum() {
        return u_p_evaluate_see_again_sum;
    }

    public int getU_p_evaluate_politely_sum() {
        return u_p_evaluate_politely_sum;
    }

    public int getU_d_evaluate_punctural_sum() {
        return u_d_evaluate_punctural_sum;
    }

    public int getU_d_evaluate_see_again_sum() {
        return u_d_evaluate_see_again_sum;
    }

    public int getU_d_evaluate_spec_location_sum() {
        return u_d_evaluate_spec_location_sum;
    }
}
