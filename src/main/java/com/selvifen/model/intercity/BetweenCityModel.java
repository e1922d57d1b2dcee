package com.selvifen.model.intercity;

import java.io.Serializable;

/**
 * 城际线路
 */
public class BetweenCityModel implements Serializable {
    private String s_c_name;
    private String e_c_name;
    private String r_id;

    public String getS_c_name() {
        return s_c_name;
    }

    public String getE_c_name() {
        return e_c_name;
    }

    public String getR_id() {
        return r_id;
    }
}
