package com.torreren.tubo.event;

/**
 *  获取wifi 的名称，并且动态回显该wifi的名称
 */
public class GetWifiNameEvent {
}
