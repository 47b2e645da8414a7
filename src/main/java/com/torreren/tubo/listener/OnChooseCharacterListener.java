/*
 * Callback for a person choice: chosen label ids plus two flags.
 */
package com.torreren.tubo.listener;

import java.util.List;

/**
 * 选择人物：人物标签、是否同时出现、是否只含所选人物
 */
public interface OnChooseCharacterListener {
    void onChooseRef(List<Integer> labelIds, boolean isHarmony, boolean only);
}
