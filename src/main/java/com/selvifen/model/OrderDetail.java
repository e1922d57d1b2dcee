/*
 * Gathers everything one order view can show into a single object. It holds the order fields with
 * the o_ prefix, the driver's route with d_r_, the passenger's route with p_r_, a user profile
 * with rating and trip counts with u_, share texts, chat, phone and red-envelope flags, and the
 * server time. Only o_id (int) and is_sfc (boolean) are not strings; coordinates, counts, prices
 * and flags all stay text and must be parsed by whoever reads them. The fields are independent: no
 * setter touches another field, and unset fields read null, 0 or false.
 */
package com.selvifen.model;

import java.io.Serializable;

public class OrderDetail implements Serializable{


    /**
     * Declared so that adding a field keeps older serialized copies readable. Editing this value
     * makes those copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2681066246330763187L;
    /**
     * Same field name as in NearbyRoute, but nothing here links the two classes or copies values
     * between them.
     */
    private String company_logo;

    private String d_r_end_place;           //司机路程结束地点
    /**
     * The coordinates are strings; for distance math, parse both x and y, for example
     * Double.parseDouble(d_r_end_x).
     */
    private String d_r_end_x;           //司机路程结束x坐标
    private String d_r_end_y;           //司机路程结束y坐标
    private String d_r_price;    //司机路程价格
    private String d_r_remark; //司机行程备注
    private String d_r_start_off_time;          //司机路程出发时间
    private String d_r_start_place;          //司机路程出发地点
    /**
     * Pairs with d_r_start_y. Nothing checks that both are set, so one may be null while the other
     * holds a value.
     */
    private String d_r_start_x;          //司机路程出发x坐标
    private String d_r_start_y;          //司机路程出发Y坐标
    private String is_chat_on;//是否可以开启聊天功能
    /**
     * These flags are strings, unlike is_sfc just below. Which spelling counts as on is not fixed
     * in this class.
     */
    private String is_first;
    private String is_phone_on;
    private String is_redenv_over;
    /**
     * The only boolean flag, false by default. Its getter is named is_sfc() and its setter
     * setIs_sfc.
     */
    private boolean is_sfc;

    private String is_show_redenv;
    private String o_d_evaluate;              //乘客对司机的评价内容
    private String o_d_evaluate_score;              //乘客对司机的评价分数
    private String o_driver_uid;           //司机ID
    /**
     * A primitive int, so an unset order id reads 0 rather than null; callers cannot tell "not
     * set" apart from a real id of 0.
     */
    private int o_id;                //订单ID
    private String o_order_time;
    private String o_p_evaluate;     //司机对乘客的评价内容
    private String o_p_evaluate_score;     //司机对乘客的评价分数
    /**
     * The passenger's route id, held separately from r_id; setting one does not update the other.
     */
    private String o_passenger_rid;           //乘客路程ID
    private String o_passenger_uid;
    private String o_price;     //订单价格
    private String o_status;           //订单状态
    private String p_is_insurance;              //乘客是否有保险
    private String p_r_end_place;            //乘客路程结束地点
    private String p_r_end_x;           //乘客路程结束X坐标
    private String p_r_end_y;              //乘客路程结束Y坐标
    /**
     * The passenger count is text, so "2" needs Integer.parseInt before any per-person arithmetic.
     */
    private String p_r_person_sum;          //乘客拼车总人数
    private String p_r_price;         //乘客路程价格
    private String p_r_remark;          //乘客行程备注
    private String p_r_start_off_time;   //乘客路程出发时间
    private String p_r_start_place;   //乘客路程出发地点
    /**
     * Passenger start coordinates, kept apart from the driver's d_r_start_x and d_r_start_y;
     * nothing keeps the two sets in step.
     */
    private String p_r_start_x;    //乘客路程出发X坐标
    private String p_r_start_y;   //乘客路程出发y坐标
    private String p_r_status;

    private String r_id;   //路程ID
    /**
     * A third departure time besides d_r_start_off_time and p_r_start_off_time. The three are
     * stored independently and may differ.
     */
    private String r_start_off_time;  //路程出发时间
    private String r_type;              //路程类型
    private String reason;           //原因
    /**
     * Text, like the departure times. Comparing it with r_start_off_time means parsing both with
     * the same date format, which this class does not define.
     */
    private String server_time;        //服务器时间
    /**
     * The five share_ fields are plain strings used together for one share action. Any of them may
     * be null if the source omitted it.
     */
    private String share_content;//分享内容
    private String share_image;//分享图片
    private String share_remark;//分享文字
    private String share_title;//分享标题

    /**
     * Stored exactly as given; no URL format check happens here.
     */
    private String share_url;//分享url网址
    private String u_avatar;        //用户头像
    private String u_car_color;      //车身颜色
    private String u_car_model;      //车型
    private String u_car_num;         //车牌号
    /**
     * The driver-role score and count come as separate strings, and nothing here keeps them
     * consistent with each other.
     */
    private String u_d_evaluate_score;         //作为司机的评价分数
    private String u_d_evaluate_sum;         //作为司机的评价次数
    /**
     * Like u_p_startoff_sum, this count stays a string with no accessor logic beyond its getter
     * and setter.
     */
    private String u_d_startoff_sum;
    private String u_id;     //用户ID
    private String u_nickname;        //昵称
    /**
     * The passenger-role score, set and read independently of the driver-role pair above.
     */
    private String u_p_evaluate_score;      //作为乘客的评价分数
    private String u_p_evaluate_sum;         //作为乘客的评价次数
    private String u_p_startoff_sum;

    /**
     * Stored and returned unchanged, with no format check.
     */
    private String u_phone;

    private String u_profession;

    private String u_sex;         //性别

    /**
     * Static, so it returns the class constant without needing an instance, and it is not part of
     * any object's state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getD_r_end_place() {
        return d_r_end_place;
    }

    public String getD_r_end_x() {
        return d_r_end_x;
    }

    public String getD_r_end_y() {
        return d_r_end_y;
    }

    public String getD_r_price() {
        return d_r_price;
    }

    public String getD_r_remark() {
        return d_r_remark;
    }

    public String getD_r_start_off_time() {
        return d_r_start_off_time;
    }

    public String getD_r_start_place() {
        return d_r_start_place;
    }

    public String getD_r_start_x() {
        return d_r_start_x;
    }

    public String getD_r_start_y() {
        return d_r_start_y;
    }

    public String getIs_chat_on() {
        return is_chat_on;
    }

    public String getIs_first() {
        return is_first;
    }

    public String getIs_phone_on() {
        return is_phone_on;
    }

    public String getIs_redenv_over() {
        return is_redenv_over;
    }

    public String getIs_show_redenv() {
        return is_show_redenv;
    }

    public String getO_d_evaluate() {
        return o_d_evaluate;
    }

    public String getO_d_evaluate_score() {
        return o_d_evaluate_score;
    }

    public String getO_driver_uid() {
        return o_driver_uid;
    }

    /**
     * Returns the primitive, so an order whose id was never set gives 0.
     */
    public int getO_id() {
        return o_id;
    }

    public String getO_order_time() {
        return o_order_time;
    }

    public String getO_p_evaluate() {
        return o_p_evaluate;
    }

    public String getO_p_evaluate_score() {
        return o_p_evaluate_score;
    }

    public String getO_passenger_rid() {
        return o_passenger_rid;
    }

    public String getO_passenger_uid() {
        return o_passenger_uid;
    }

    public String getO_price() {
        return o_price;
    }

    public String getO_status() {
        return o_status;
    }

    public String getP_is_insurance() {
        return p_is_insurance;
    }

    public String getP_r_end_place() {
        return p_r_end_place;
    }

    public String getP_r_end_x() {
        return p_r_end_x;
    }

    public String getP_r_end_y() {
        return p_r_end_y;
    }

    public String getP_r_person_sum() {
        return p_r_person_sum;
    }

    public String getP_r_price() {
        return p_r_price;
    }

    public String getP_r_remark() {
        return p_r_remark;
    }

    public String getP_r_start_off_time() {
        return p_r_start_off_time;
    }

    public String getP_r_start_place() {
        return p_r_start_place;
    }

    public String getP_r_start_x() {
        return p_r_start_x;
    }

    public String getP_r_start_y() {
        return p_r_start_y;
    }

    public String getP_r_status() {
        return p_r_status;
    }

    public String getR_id() {
        return r_id;
    }

    public String getR_start_off_time() {
        return r_start_off_time;
    }

    public String getR_type() {
        return r_type;
    }

    public String getReason() {
        return reason;
    }

    public String getServer_time() {
        return server_time;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_remark() {
        return share_remark;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getU_avatar() {
        return u_avatar;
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

    public String getU_d_evaluate_score() {
        return u_d_evaluate_score;
    }

    public String getU_d_evaluate_sum() {
        return u_d_evaluate_sum;
    }

    public String getU_d_startoff_sum() {
        return u_d_startoff_sum;
    }

    public String getU_id() {
        return u_id;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_p_evaluate_score() {
        return u_p_evaluate_score;
    }

    public String getU_p_evaluate_sum() {
        return u_p_evaluate_sum;
    }

    public String getU_p_startoff_sum() {
        return u_p_startoff_sum;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_profession() {
        return u_profession;
    }

    public String getU_sex() {
        return u_sex;
    }

    /**
     * Reads the primitive flag, which is false until setIs_sfc(true) is called.
     */
    public boolean is_sfc() {
        return is_sfc;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setD_r_end_place(String d_r_end_place) {
        this.d_r_end_place = d_r_end_place;
    }

    public void setD_r_end_x(String d_r_end_x) {
        this.d_r_end_x = d_r_end_x;
    }

    public void setD_r_end_y(String d_r_end_y) {
        this.d_r_end_y = d_r_end_y;
    }

    public void setD_r_price(String d_r_price) {
        this.d_r_price = d_r_price;
    }

    public void setD_r_remark(String d_r_remark) {
        this.d_r_remark = d_r_remark;
    }

    public void setD_r_start_off_time(String d_r_start_off_time) {
        this.d_r_start_off_time = d_r_start_off_time;
    }

    public void setD_r_start_place(String d_r_start_place) {
        this.d_r_start_place = d_r_start_place;
    }

    public void setD_r_start_x(String d_r_start_x) {
        this.d_r_start_x = d_r_start_x;
    }

    public void setD_r_start_y(String d_r_start_y) {
        this.d_r_start_y = d_r_start_y;
    }

    public void setIs_chat_on(String is_chat_on) {
        this.is_chat_on = is_chat_on;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    public void setIs_phone_on(String is_phone_on) {
        this.is_phone_on = is_phone_on;
    }

    public void setIs_redenv_over(String is_redenv_over) {
        this.is_redenv_over = is_redenv_over;
    }

    public void setIs_sfc(boolean is_sfc) {
        this.is_sfc = is_sfc;
    }

    public void setIs_show_redenv(String is_show_redenv) {
        this.is_show_redenv = is_show_redenv;
    }

    public void setO_d_evaluate(String o_d_evaluate) {
        this.o_d_evaluate = o_d_evaluate;
    }

    public void setO_d_evaluate_score(String o_d_evaluate_score) {
        this.o_d_evaluate_score = o_d_evaluate_score;
    }

    public void setO_driver_uid(String o_driver_uid) {
        this.o_driver_uid = o_driver_uid;
    }

    /**
     * Takes an int; a string id from elsewhere must be parsed before it is passed in, so
     * Integer.parseInt("42") gives 42.
     */
    public void setO_id(int o_id) {
        this.o_id = o_id;
    }

    public void setO_order_time(String o_order_time) {
        this.o_order_time = o_order_time;
    }

    public void setO_p_evaluate(String o_p_evaluate) {
        this.o_p_evaluate = o_p_evaluate;
    }

    public void setO_p_evaluate_score(String o_p_evaluate_score) {
        this.o_p_evaluate_score = o_p_evaluate_score;
    }

    public void setO_passenger_rid(String o_passenger_rid) {
        this.o_passenger_rid = o_passenger_rid;
    }

    public void setO_passenger_uid(String o_passenger_uid) {
        this.o_passenger_uid = o_passenger_uid;
    }

    public void setO_price(String o_price) {
        this.o_price = o_price;
    }

    public void setO_status(String o_status) {
        this.o_status = o_status;
    }

    public void setP_is_insurance(String p_is_insurance) {
        this.p_is_insurance = p_is_insurance;
    }

    public void setP_r_end_place(String p_r_end_place) {
        this.p_r_end_place = p_r_end_place;
    }

    public void setP_r_end_x(String p_r_end_x) {
        this.p_r_end_x = p_r_end_x;
    }

    public void setP_r_end_y(String p_r_end_y) {
        this.p_r_end_y = p_r_end_y;
    }

    /**
     * Accepts any string without a range check, so "0" or "-1" is stored as given.
     */
    public void setP_r_person_sum(String p_r_person_sum) {
        this.p_r_person_sum = p_r_person_sum;
    }

    public void setP_r_price(String p_r_price) {
        this.p_r_price = p_r_price;
    }

    public void setP_r_remark(String p_r_remark) {
        this.p_r_remark = p_r_remark;
    }

    public void setP_r_start_off_time(String p_r_start_off_time) {
        this.p_r_start_off_time = p_r_start_off_time;
    }

    public void setP_r_start_place(String p_r_start_place) {
        this.p_r_start_place = p_r_start_place;
    }

    public void setP_r_start_x(String p_r_start_x) {
        this.p_r_start_x = p_r_start_x;
    }

    public void setP_r_start_y(String p_r_start_y) {
        this.p_r_start_y = p_r_start_y;
    }

    public void setP_r_status(String p_r_status) {
        this.p_r_status = p_r_status;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public void setR_start_off_time(String r_start_off_time) {
        this.r_start_off_time = r_start_off_time;
    }

    public void setR_type(String r_type) {
        this.r_type = r_type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Replaces the stored time text; nothing is parsed or compared at this point.
     */
    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_remark(String share_remark) {
        this.share_remark = share_remark;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setU_avatar(String u_avatar) {
        this.u_avatar = u_avatar;
    }

    public void setU_car_color(String u_car_color) {
        this.u_car_color = u_car_color;
    }

    public void setU_car_model(String u_car_model) {
        this.u_car_model = u_car_model;
    }

    public void setU_car_num(String u_car_num) {
        this.u_car_num = u_car_num;
    }

    public void setU_d_evaluate_score(String u_d_evaluate_score) {
        this.u_d_evaluate_score = u_d_evaluate_score;
    }

    public void setU_d_evaluate_sum(String u_d_evaluate_sum) {
        this.u_d_evaluate_sum = u_d_evaluate_sum;
    }

    public void setU_d_startoff_sum(String u_d_startoff_sum) {
        this.u_d_startoff_sum = u_d_startoff_sum;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }

    public void setU_p_evaluate_score(String u_p_evaluate_score) {
        this.u_p_evaluate_score = u_p_evaluate_score;
    }

    public void setU_p_evaluate_sum(String u_p_evaluate_sum) {
        this.u_p_evaluate_sum = u_p_evaluate_sum;
    }

    public void setU_p_startoff_sum(String u_p_startoff_sum) {
        this.u_p_startoff_sum = u_p_startoff_sum;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public void setU_profession(String u_profession) {
        this.u_profession = u_profession;
    }

    /**
     * Like every setter in this class, it stores the reference as passed, null included.
     */
    public void setU_sex(String u_sex) {
        this.u_sex = u_sex;
    }
}
