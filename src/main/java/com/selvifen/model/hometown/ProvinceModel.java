package com.selvifen.model.hometown;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市区数据中的省份
 */
public class ProvinceModel implements Serializable {
    private String name;
    private ArrayList<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityModel> cityList) {
        this.cityList = cityList;
    }
}
