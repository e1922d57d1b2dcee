package com.selvifen.event;

/**
 * 司机订单管理页需要刷新（各种推送事件的基类）
 */
public class DriverManageRefreshEvent {
}
