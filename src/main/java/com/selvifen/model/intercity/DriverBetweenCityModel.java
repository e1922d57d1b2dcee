package com.selvifen.model.intercity;

import java.io.Serializable;

/**
 * 城际线路（司机）
 */
public class DriverBetweenCityModel implements Serializable {
    private String c_id;
    private String c_name;
    private String c_start_off_time;
    private String s_c_name;
    private String e_c_name;

    public String getC_id() {
        return c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_start_off_time() {
        return c_start_off_time;
    }

    public String getS_c_name() {
        return s_c_name;
    }

    public String getE_c_name() {
        return e_c_name;
    }
}
