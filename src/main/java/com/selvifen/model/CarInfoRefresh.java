package com.selvifen.model;

import java.io.Serializable;

/**
 * 更新车辆信息通知车辆信息页面刷新
 * 
 */
public class CarInfoRefresh implements Serializable {

}
