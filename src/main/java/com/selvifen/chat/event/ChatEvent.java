package com.selvifen.chat.event;

/**
 * 收到新的聊天消息（订单页据此刷新未读数）
 */
public class ChatEvent {
}
