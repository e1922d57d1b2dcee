package com.selvifen.event;

/**
 * 关闭相关Activity的事件。
 */
public class CloseActivityEvent {

	
}
