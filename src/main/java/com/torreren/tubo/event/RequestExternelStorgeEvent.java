package com.torreren.tubo.event;

/**
 * 申请权限
 */
public class RequestExternelStorgeEvent {
}
