package com.selvifen.car.model;

/**
 * 子品牌（车型库 t_t_car_sub_brand 的一行）
 */
public class CarSubBrand {
    private int pk;
    private int brandId;
    private String subBrandName;

    public CarSubBrand(int pk, int brandId, String subBrandName) {
        this.pk = pk;
        this.brandId = brandId;
        this.subBrandName = subBrandName;
    }
}
