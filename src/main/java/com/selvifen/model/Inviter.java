/*
 * Holds one user's profile and car details as plain string fields, each read and written only
 * through its own getter and setter, with no checks or conversion. Every field starts as null
 * until its setter runs. Even the driver flag and the phone number stay strings, so any comparison
 * or parsing is left to the caller.
 */
package com.selvifen.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class structure. Adding, removing or retyping a field changes that value, and copies serialized
 * before the change can no longer be read.
 */
public class Inviter implements Serializable {
    private String u_car_model; //车的型号
    private String u_car_num;             //车牌号
    private String u_driver_type;     //司机类型
    private String u_id;          //用户ID
    private String u_is_driver_check;//是否是司机
    private String u_nickname;    //用户昵称
    private String u_phone;        //手机号码
    private String u_phone_city;

    public String getU_car_model() {
        return u_car_model;
    }

    public String getU_car_num() {
        return u_car_num;
    }

    public String getU_driver_type() {
        return u_driver_type;
    }

    public String getU_id() {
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

    public String getU_phone_city() {
        return u_phone_city;
    }

    public void setU_car_model(String u_car_model) {
        this.u_car_model = u_car_model;
    }

    public void setU_car_num(String u_car_num) {
        this.u_car_num = u_car_num;
    }

    public void setU_driver_type(String u_driver_type) {
        this.u_driver_type = u_driver_type;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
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

    public void setU_phone_city(String u_phone_city) {
        this.u_phone_city = u_phone_city;
    }

}
