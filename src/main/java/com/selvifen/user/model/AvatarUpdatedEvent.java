package com.selvifen.user.model;

/**
 * 头像已更新
 */
public class AvatarUpdatedEvent {
}
