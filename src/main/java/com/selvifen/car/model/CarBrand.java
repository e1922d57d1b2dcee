package com.selvifen.car.model;

/**
 * 车辆品牌（车型库 t_t_car_brand 的一行）
 */
public class CarBrand {
    private int pk;
    private int id;
    private String name;
    private String firstLetter;
    private int hasSubBrand;
    private String code;

    public CarBrand(int pk, int brandId, String brandName, String firstLetter, int hasSubBrand, String carImage) {
        this.pk = pk;
        this.id = brandId;
        this.name = brandName;
        this.firstLetter = firstLetter;
        this.hasSubBrand = hasSubBrand;
        this.code = brandName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** 选车结果“品牌-车系-颜色”里的品牌：品牌名（选车页按它找回品牌） */
    public String getCode() {
        return code;
    }
}
