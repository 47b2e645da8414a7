/*
 * Callback for a category choice, passing the chosen label ids.
 */
package com.torreren.tubo.listener;

import java.util.List;

/**
 * 选择事物分类：分类标签
 */
public interface OnChooseClassifyListener {
    void onChooseRef(List<Integer> labelIds);
}
