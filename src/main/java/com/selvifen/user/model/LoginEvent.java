package com.selvifen.user.model;

/**
 * 登录状态变了（推送通知在别处登录）
 */
public class LoginEvent {
}
