package com.selvifen.event;

/**
 * 乘客订单管理页需要刷新（推送事件的基类）
 */
public class PassengerManageRefreshEvent {
}
