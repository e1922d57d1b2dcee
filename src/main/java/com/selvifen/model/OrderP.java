package com.selvifen.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 乘客订单（order_list 的一项）
 */
public class OrderP implements Serializable {
    private int r_id;
    private String o_status;
    private String r_start_off_time;
    private int o_id;
    private String r_start_place;
    private String r_end_place;
    private String r_status;
    private String r_type;
    private String company_logo;
    private String u_nickname;
    private String u_phone;
    private String o_p_evaluate_score;
    private String u_avatar;
    private String o_d_evaluate_score;
    private String u_sex;
    private String r_price;
    private String r_created_time;
    private String server_time;
    private String r_match_sum;
    private String u_car_num;
    private String u_car_model;
    private String u_car_color;
    private String o_order_time;
    private String is_sfc;

    public int getR_id() {
        return r_id;
    }

    public String getO_status() {
        return o_status;
    }

    public String getR_start_off_time() {
        return r_start_off_time;
    }

    public int getO_id() {
        return o_id;
    }

    public String getR_start_place() {
        return r_start_place;
    }

    public String getR_end_place() {
        return r_end_place;
    }

    public String getR_status() {
        return r_status;
    }

    public String getR_type() {
        return r_type;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getO_p_evaluate_score() {
        return o_p_evaluate_score;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public String getO_d_evaluate_score() {
        return o_d_evaluate_score;
    }

    public String getU_sex() {
        return u_sex;
    }

    public String getR_price() {
        return r_price;
    }

    public String getR_created_time() {
        return r_created_time;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public String getR_match_sum() {
        return r_match_sum;
    }

    public String getU_car_num() {
        return u_car_num;
    }

    public String getU_car_model() {
        return u_car_model;
    }

    public String getU_car_color() {
        return u_car_color;
    }

    public String getO_order_time() {
        return o_order_time;
    }

    public boolean is_sfc() {
        return "1".equals(is_sfc);
    }

    /** 按出发时间排序，最早出发的在前 */
    public static void sortOrder(List<OrderP> orders) {
        Collections.sort(orders, new OrderStartOffComparator());
    }

    /** 订单所属的行程 */
    public static Route order2route(OrderP order) {
        Route route = new Route();
        route.setR_id(String.valueOf(order.getR_id()));
        route.setR_type(order.getR_type());
        route.setR_start_place(order.getR_start_place());
        route.setR_end_place(order.getR_end_place());
        route.setR_start_off_time(order.getR_start_off_time());
        route.setR_price(order.getR_price());
        route.setR_status(order.getR_status());
        return route;
    }
}
