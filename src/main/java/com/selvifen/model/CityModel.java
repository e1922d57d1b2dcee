package com.selvifen.model;

import java.io.Serializable;

/**
 * 城市列表的一项
 */
public class CityModel implements Serializable {
    private String cityName;
    private String nameSort;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }
}
