package com.selvifen.model;

import java.io.Serializable;

/**
 * 地理编码结果中的兴趣点
 */
public class Poi implements Serializable {
    public String name;
    public String addr;
    public String poiType;
    public Point point;

    @Override
    public String toString() {
        return "Poi [name=" + name + ", addr=" + addr + ", poiType=" + poiType + "]";
    }
}
