package com.selvifen.model;

import java.io.Serializable;

/**
 * 行程（route_info / route_list 的一项）
 */
public class Route implements Serializable {
    private String r_id;
    private String r_type;
    private String r_start_off_time;
    private String r_start_place;
    private String r_end_place;
    private String r_is_open;
    private String r_start_x;
    private String r_start_y;
    private String r_end_x;
    private String r_end_y;
    private String r_price;
    private String r_remark;
    private int driver_sum;
    private String r_start_city;
    private String r_end_city;
    private String u_id;
    private String r_distance;
    private String r_status;
    private String u_avatar;
    private String u_nickname;
    private String is_insurance;
    private String u_p_evaluate_score;
    private String u_p_evaluate_sum;
    private String r_person_sum;
    private String u_sex;
    private String u_p_startoff_sum;
    private String person_sum;
    private String company_logo;
    private String r_person_type;
    private String r_pay_type;
    private String is_intercity;
    private String carpool_type;
    private String route_near_level;
    private String time_near_level;
    private String show_start_off_time;

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getR_type() {
        return r_type;
    }

    public void setR_type(String r_type) {
        this.r_type = r_type;
    }

    public String getR_start_off_time() {
        return r_start_off_time;
    }

    public void setR_start_off_time(String r_start_off_time) {
        this.r_start_off_time = r_start_off_time;
    }

    public String getR_start_place() {
        return r_start_place;
    }

    public void setR_start_place(String r_start_place) {
        this.r_start_place = r_start_place;
    }

    public String getR_end_place() {
        return r_end_place;
    }

    public void setR_end_place(String r_end_place) {
        this.r_end_place = r_end_place;
    }

    public String getR_is_open() {
        return r_is_open;
    }

    public void setR_is_open(String r_is_open) {
        this.r_is_open = r_is_open;
    }

    public String getR_start_x() {
        return r_start_x;
    }

    public void setR_start_x(String r_start_x) {
        this.r_start_x = r_start_x;
    }

    public String getR_start_y() {
        return r_start_y;
    }

    public void setR_start_y(String r_start_y) {
        this.r_start_y = r_start_y;
    }

    public String getR_end_x() {
        return r_end_x;
    }

    public void setR_end_x(String r_end_x) {
        this.r_end_x = r_end_x;
    }

    public String getR_end_y() {
        return r_end_y;
    }

    public void setR_end_y(String r_end_y) {
        this.r_end_y = r_end_y;
    }

    public String getR_price() {
        return r_price;
    }

    public void setR_price(String r_price) {
        this.r_price = r_price;
    }

    public String getR_remark() {
        return r_remark;
    }

    public int getDriver_sum() {
        return driver_sum;
    }

    public void setDriver_sum(int driver_sum) {
        this.driver_sum = driver_sum;
    }

    public String getR_start_city() {
        return r_start_city;
    }

    public void setR_start_city(String r_start_city) {
        this.r_start_city = r_start_city;
    }

    public String getR_end_city() {
        return r_end_city;
    }

    public void setR_end_city(String r_end_city) {
        this.r_end_city = r_end_city;
    }

    public String getU_id() {
        return u_id;
    }

    public String getR_distance() {
        return r_distance;
    }

    public String getR_status() {
        return r_status;
    }

    public void setR_status(String r_status) {
        this.r_status = r_status;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getIs_insurance() {
        return is_insurance;
    }

    public String getU_p_evaluate_score() {
        return u_p_evaluate_score;
    }

    public String getU_p_evaluate_sum() {
        return u_p_evaluate_sum;
    }

    public String getR_person_sum() {
        return r_person_sum;
    }

    public String getU_sex() {
        return u_sex;
    }

    public String getU_p_startoff_sum() {
        return u_p_startoff_sum;
    }

    public String getPerson_sum() {
        return person_sum;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getR_person_type() {
        return r_person_type;
    }

    public String getR_pay_type() {
        return r_pay_type;
    }

    public String getIs_intercity() {
        return is_intercity;
    }

    public String getCarpool_type() {
        return carpool_type;
    }

    public String getRoute_near_level() {
        return route_near_level;
    }

    public void setRoute_near_level(String route_near_level) {
        this.route_near_level = route_near_level;
    }

    public String getTime_near_level() {
        return time_near_level;
    }

    public void setTime_near_level(String time_near_level) {
        this.time_near_level = time_near_level;
    }

    public void setR_remark(String r_remark) {
        this.r_remark = r_remark;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setR_distance(String r_distance) {
        this.r_distance = r_distance;
    }

    public void setPerson_sum(int person_sum) {
        this.person_sum = String.valueOf(person_sum);
    }

    public void setR_person_type(String r_person_type) {
        this.r_person_type = r_person_type;
    }

    public void setR_pay_type(String r_pay_type) {
        this.r_pay_type = r_pay_type;
    }

    public void setIs_intercity(String is_intercity) {
        this.is_intercity = is_intercity;
    }

    public void setCarpool_type(String carpool_type) {
        this.carpool_type = carpool_type;
    }

    public void setShow_start_off_time(String show_start_off_time) {
        this.show_start_off_time = show_start_off_time;
    }
}
