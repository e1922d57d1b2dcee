package com.selvifen.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地理编码（逆地址解析）的结果：所在城市与附近的兴趣点
 */
public class Result implements Serializable {
    public String city;
    public ArrayList<Poi> pois;
}
