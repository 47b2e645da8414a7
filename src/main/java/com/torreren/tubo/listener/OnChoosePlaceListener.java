/*
 * Callback for a place choice, passing the chosen place names.
 */
package com.torreren.tubo.listener;

import java.util.List;

/**
 * 选择地点：城市名称
 */
public interface OnChoosePlaceListener {
    void onChooseRef(List<String> places);
}
