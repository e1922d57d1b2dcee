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
        this.code = carImage;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** 品牌的图标编码（carImage 列），品牌选择页按它找回品牌 */
    public String getCode() {
        return code;
    }
}
