package com.selvifen.event;

/**
 * 拼车单被抢的红点提示事件
 */
public interface PincheAlreadyTakenRedTipEvent {

}
