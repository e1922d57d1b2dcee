package com.selvifen.car.model;

/**
 * 车型（车型库 t_t_car_model 的一行）
 */
public class CarModel {
    private int pk;
    private int modelId;
    private String modelName;
    private int brandId;
    private String seriesName;
    private String priceType;
    private String classType;
    private String sizeType;

    public CarModel(int pk, int modelId, String modelName, int brandId, String subBrandName, String priceType,
                    String classType, String sizeType) {
        this.pk = pk;
        this.modelId = modelId;
        this.modelName = modelName;
        this.brandId = brandId;
        this.seriesName = subBrandName;
        this.priceType = priceType;
        this.classType = classType;
        this.sizeType = sizeType;
    }

    public String getModelName() {
        return modelName;
    }

    /** 车系（子品牌名） */
    public String getSeriesName() {
        return seriesName;
    }
}
