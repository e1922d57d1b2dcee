package com.selvifen.model.hometown;

import java.io.Serializable;

/**
 * 省市区数据中的区县
 */
public class DistrictModel implements Serializable {
    private String name;
    private String zipcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
