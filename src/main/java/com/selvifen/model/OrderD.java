/*
 * Summarises one order: its id and status, the route id, start and end places, departure time,
 * remark and price, and both evaluation scores. All ten fields are strings with plain accessors,
 * so scores and price need parsing before comparison or arithmetic. toString prints the fields in
 * its own order, which is not the declaration order.
 */
package com.selvifen.model;

import java.io.Serializable;

public class OrderD implements Serializable {

    /**
     * Set explicitly, so serialized instances stay readable after compatible edits such as adding
     * a field. Changing this number makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -914298204213631138L;

    /**
     * Kept as text, so a score such as "4.5" needs Float.parseFloat before it can be averaged.
     */
    private String o_d_evaluate_score; //乘客对司机的评价分数

    /**
     * A String here, whereas OrderDetail stores o_id as an int; moving a value between the two
     * needs Integer.parseInt or String.valueOf.
     */
    private String o_id;       //订单标识

    private String o_p_evaluate_score; //司机对乘客的评价分数

    private String o_status; //订单状态

    private String r_end_place;        //路程结束地点

    private String r_id;       //路程标识

    private String r_price;  //路程价格

    private String r_remark; //行程备注

    private String r_start_off_time; //路程出发时间

    private String r_start_place; //路程出发地点

    public String getO_d_evaluate_score() {
        return o_d_evaluate_score;
    }

    public String getO_id() {
        return o_id;
    }

    public String getO_p_evaluate_score() {
        return o_p_evaluate_score;
    }

    public String getO_status() {
        return o_status;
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

    public String getR_remark() {
        return r_remark;
    }

    public String getR_start_off_time() {
        return r_start_off_time;
    }

    public String getR_start_place() {
        return r_start_place;
    }

    public void setO_d_evaluate_score(String o_d_evaluate_score) {
        this.o_d_evaluate_score = o_d_evaluate_score;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public void setO_p_evaluate_score(String o_p_evaluate_score) {
        this.o_p_evaluate_score = o_p_evaluate_score;
    }

    public void setO_status(String o_status) {
        this.o_status = o_status;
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

    public void setR_remark(String r_remark) {
        this.r_remark = r_remark;
    }

    public void setR_start_off_time(String r_start_off_time) {
        this.r_start_off_time = r_start_off_time;
    }

    public void setR_start_place(String r_start_place) {
        this.r_start_place = r_start_place;
    }

    /**
     * Builds name=value pairs starting with o_status, o_id and r_id. Null fields appear as null,
     * so an empty instance prints "OrderD [o_status=null, o_id=null, r_id=null, ...]".
     */
    @Override
    public String toString() {
        return "OrderD [o_status=" + o_status + ", o_id=" + o_id + ", r_id="
                + r_id + ", r_start_place=" + r_start_place + ", r_end_place="
                + r_end_place + ", r_start_off_time=" + r_start_off_time
                + ", r_remark=" + r_remark + ", r_price=" + r_price
                + ", o_p_evaluate_score=" + o_p_evaluate_score
                + ", o_d_evaluate_score=" + o_d_evaluate_score + "]";
    }

}
