package com.torreren.tubo.event.trans;

/**
 * Tips:等待超时
 */
public class WaitingTimeOut {
}
