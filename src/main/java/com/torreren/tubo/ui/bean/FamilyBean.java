/*
 * One bean serves several lists. getItemType returns type, so a multi-type BaseQuickAdapter picks
 * the row layout from it. Each constructor fills only the fields its kind of row needs. Most
 * fields have getters and setters. type, fileName, filePath, fileUuid, uuid, labelId and children
 * are also public and can be set directly; uuid has no setter, so direct assignment is the only
 * way to set it.
 */
package com.torreren.tubo.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of a people, scene, similar or date list. type 1 is a group header (relation or date
 * with a count), type 2 an item with its cover file. A similar group keeps its photos in children.
 */
public class FamilyBean implements MultiItemEntity {
    /**
     * 1 is a header and 2 an item. The same value chooses the row layout and, in the people grid,
     * the span size.
     */
    public int type;
    public String fileName;
    public String filePath;
    public long fileUuid;
    public String uuid;
    public int labelId;
    public List<FamilyBean> children;
    private String date;
    /**
     * On a header, how many people or photos it groups; on a person item, the count passed on as
     * classifyNumber.
     */
    private int number;
    private int media;
    private String imgIds;
    private String relation;
    private int relationId;
    private boolean isCheck;
    private boolean isChoose;
    private boolean isMore;

    public FamilyBean() {
    }

    /** A date header. */
    public FamilyBean(String date, int type) {
        this.date = date;
        this.type = type;
    }

    /** A relation header with the number of people under it. */
    public FamilyBean(String relation, int type, int number) {
        this.relation = relation;
        this.type = type;
        this.number = number;
    }

    /** A photo row; relation carries the photo's uuid. */
    public FamilyBean(long fileUuid, String fileName, String filePath, int media, String relation, String date, int type, boolean isCheck) {
        this.fileUuid = fileUuid;
        this.fileName = fileName;
        this.filePath = filePath;
        this.media = media;
        this.relation = relation;
        this.date = date;
        this.type = type;
        this.isCheck = isCheck;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(long fileUuid) {
        this.fileUuid = fileUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getDate() {
        return date;
    }

    /** "YYYY年MM月DD日" as "YYYY-MM-DD", for sorting by date. */
    public String getProcessedDate() {
        // Sorting on the result works only with zero padding: "3月" becomes "-3-", which sorts
        // after "-12-" as text. A null date gives null.
        return date == null ? null : date.replace("年", "-").replace("月", "-").replace("日", "");
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getImgIds() {
        return imgIds;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
