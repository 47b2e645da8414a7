/*
 * Holds a list of UploadDBEntity records and an int type, and both can be replaced later through
 * the setters.
 */
package com.torreren.tubo.event.newbus;

import com.torreren.tubo.other_ftp.db.UploadDBEntity;

import java.util.List;

public class TransTaskFinishEvent {

    private List<UploadDBEntity> dataList;

    private int type = 0;

    public TransTaskFinishEvent() {
        super();
    }

    /**
     * The second argument is stored as type; the no-argument constructor leaves the list null and
     * type 0.
     */
    public TransTaskFinishEvent(List<UploadDBEntity> dataList, int lookCount) {
        this.dataList = dataList;
        this.type = lookCount;
    }

    public List<UploadDBEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<UploadDBEntity> dataList) {
        this.dataList = dataList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
