package com.torreren.tubo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of API.MESSAGE_MARK_READ: the ids of the notifications to mark read.
 */
public class NotifySetRead {
    private List<Integer> ids = new ArrayList<>();

    public List<Integer> getIds() {
        return ids;
    }
}
