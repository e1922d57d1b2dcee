package com.selvifen.model.hometown;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市区数据中的城市
 */
public class CityModel implements Serializable {
    private String name;
    private ArrayList<DistrictModel> districtList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(ArrayList<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
