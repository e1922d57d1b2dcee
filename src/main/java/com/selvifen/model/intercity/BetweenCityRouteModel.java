package com.selvifen.model.intercity;

import java.io.Serializable;

/**
 * 城际行程
 */
public class BetweenCityRouteModel implements Serializable {
    private String r_id;
    private String r_type;
    private String r_price;
    private String u_nickname;
    private String r_remark;
    private String r_start_x;
    private String r_start_y;
    private String r_end_place;
    private String r_person_sum;
    private String company_logo;
    private String u_avatar;
    private String u_sex;
    private String r_start_off_time;

    public String getR_id() {
        return r_id;
    }

    public String getR_type() {
        return r_type;
    }

    public String getR_price() {
        return r_price;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getR_remark() {
        return r_remark;
    }

    public String getR_start_x() {
        return r_start_x;
    }

    public String getR_start_y() {
        return r_start_y;
    }

    public String getR_end_place() {
        return r_end_place;
    }

    public String getR_person_sum() {
        return r_person_sum;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public String getU_sex() {
        return u_sex;
    }

    public String getR_start_off_time() {
        return r_start_off_time;
    }
}
