/*
 * Four plain constants naming which swipe directions are allowed.
 */
package com.torreren.tubo.view.card;

/**
 * 支持水平方向滑动
 */
public enum SwipeDirection {
    all, left, right, none;
}
