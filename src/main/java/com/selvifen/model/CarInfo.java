package com.selvifen.model;

import java.io.Serializable;

/**
 * 车辆信息（car_list 的一项）
 */
public class CarInfo implements Serializable {
    private String id;
    private String car_pic;
    private String travelcard_pic;
    private String drivercard_pic;
    private String status;
    private String car_num;
    private String car_color;
    private String car_model;
    private int isFrom;
    private String process_msg;
    private String is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCar_pic() {
        return car_pic;
    }

    public void setCar_pic(String car_pic) {
        this.car_pic = car_pic;
    }

    public String getTravelcard_pic() {
        return travelcard_pic;
    }

    public void setTravelcard_pic(String travelcard_pic) {
        this.travelcard_pic = travelcard_pic;
    }

    public String getDrivercard_pic() {
        return drivercard_pic;
    }

    public void setDrivercard_pic(String drivercard_pic) {
        this.drivercard_pic = drivercard_pic;
    }

    public String getStatus() {
        return status;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getCar_color() {
        return car_color;
    }

    public void setCar_color(String car_color) {
        this.car_color = car_color;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public int getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    public String getProcess_msg() {
        return process_msg;
    }

    public String getIs_default() {
        return is_default;
    }
}
