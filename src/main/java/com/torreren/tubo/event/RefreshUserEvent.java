package com.torreren.tubo.event;

/**
 * 消息框刷新用户的功能
 */
public class RefreshUserEvent {
}
