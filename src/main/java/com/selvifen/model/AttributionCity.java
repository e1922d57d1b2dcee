package com.selvifen.model;

import java.io.Serializable;

/**
 * 车牌归属地（省份简称）
 */
public class AttributionCity implements Serializable {
    private String cityName;
    private boolean isSelected;

    public AttributionCity(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
