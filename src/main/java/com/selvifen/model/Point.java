package com.selvifen.model;

import java.io.Serializable;

/**
 * 地理编码结果中的坐标（x 经度，y 纬度）
 */
public class Point implements Serializable {
    public double x;
    public double y;
}
