/*
 * Holds one medal's display data: a name, image ids both as a string and as a list of longs, a
 * nickname, limit and current counts, a label id, a timestamp, a show time, a date and three
 * optional lists. Six constructors fill overlapping subsets of these fields, and whatever a
 * constructor omits stays null for references and 0 for numbers until a setter fills it. Every
 * field has a plain getter and setter. name, imgIds, timestamp, imgIdList and date are also
 * public, so they can be read or written directly. No method checks ranges, and none relates
 * curNumber to limitNumber.
 */
package com.torreren.tubo.event.bean;

import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.ui.bean.AchievementBean;
import com.torreren.tubo.ui.bean.IconName;

import java.util.List;

/**
 * 勋章的Bean
 */
public class MedalBean {

    public String name;
    public String imgIds;
    /**
     * nickname, limitNumber, curNumber, labelId, iconNameList and backupsList have package access,
     * so classes in this package can bypass the accessors.
     */
    String nickname;
    int limitNumber;
    int curNumber;
    public long timestamp;


    int labelId;

    private String showTime;

    private List<AchievementBean> positionList;

    List<IconName> iconNameList;

    List<UploadDBEntity> backupsList;

    /**
     * Kept independently of the imgIds string; only the eleven-argument constructor or
     * setImgIdList fills it, and nothing keeps the two in step.
     */
    public List<Long> imgIdList;

    public String date;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Long> getImgIdList() {
        return imgIdList;
    }

    public void setImgIdList(List<Long> imgIdList) {
        this.imgIdList = imgIdList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgIds() {
        return imgIds;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public int getCurNumber() {
        return curNumber;
    }

    public void setCurNumber(int curNumber) {
        this.curNumber = curNumber;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public List<AchievementBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<AchievementBean> positionList) {
        this.positionList = positionList;
    }

    public List<IconName> getIconNameList() {
        return iconNameList;
    }

    public void setIconNameList(List<IconName> iconNameList) {
        this.iconNameList = iconNameList;
    }

    public List<UploadDBEntity> getBackupsList() {
        return backupsList;
    }

    public void setBackupsList(List<UploadDBEntity> backupsList) {
        this.backupsList = backupsList;
    }

    /**
     * Sets the seven core fields only, so showTime, date, imgIdList, positionList, iconNameList
     * and backupsList stay null. In every overload labelId comes before timestamp. Because an int
     * widens to long, swapping two int arguments there still compiles: passing (…, 5, 7) by
     * mistake for labelId 7 and timestamp 5 gives labelId 5 and timestamp 7.
     */
    public MedalBean(String name, String imgIds, String nickname, int limitNumber, int curNumber, int labelId, long timestamp) {
        this.name = name;
        this.imgIds = imgIds;
        this.nickname = nickname;
        this.limitNumber = limitNumber;
        this.curNumber = curNumber;
        this.labelId = labelId;
        this.timestamp = timestamp;
    }

    /**
     * Adds showTime to the core fields, while date and all four lists stay null.
     */
    public MedalBean(String name, String imgIds, String nickname, int limitNumber, int curNumber, int labelId, long timestamp, String showTime) {
        this.name = name;
        this.imgIds = imgIds;
        this.nickname = nickname;
        this.limitNumber = limitNumber;
        this.curNumber = curNumber;
        this.timestamp = timestamp;
        this.labelId = labelId;
        this.showTime = showTime;
    }

    /**
     * The only overload without an imgIds parameter, so imgIds stays null here. It is also the
     * only constructor that sets positionList.
     */
    public MedalBean(String name, String nickname, int limitNumber, int curNumber, int labelId, long timestamp, String showTime, List<AchievementBean> positionList) {
        this.name = name;
        this.nickname = nickname;
        this.limitNumber = limitNumber;
        this.curNumber = curNumber;
        this.timestamp = timestamp;
        this.labelId = labelId;
        this.showTime = showTime;
        this.positionList = positionList;
    }

    /**
     * Sets the core fields plus showTime and iconNameList, while positionList, backupsList,
     * imgIdList and date stay null.
     */
    public MedalBean(String name, String imgIds, String nickname, int limitNumber, int curNumber, int labelId, long timestamp, String showTime, List<IconName> iconNameList) {
        this.name = name;
        this.imgIds = imgIds;
        this.nickname = nickname;
        this.limitNumber = limitNumber;
        this.curNumber = curNumber;
        this.timestamp = timestamp;
        this.labelId = labelId;
        this.showTime = showTime;
        this.iconNameList = iconNameList;
    }

    /**
     * Here date comes before imgIdList in the parameter list but is assigned after it. This is the
     * only overload that sets date and imgIdList, and it leaves positionList and backupsList null.
     */
    public MedalBean(String name, String imgIds, String nickname, int limitNumber, int curNumber, int labelId, long timestamp, String showTime, List<IconName> iconNameList, String date, List<Long> imgIdList) {
        this.name = name;
        this.imgIds = imgIds;
        this.nickname = nickname;
        this.limitNumber = limitNumber;
        this.curNumber = curNumber;
        this.timestamp = timestamp;
        this.labelId = labelId;
        this.showTime = showTime;
        this.iconNameList = iconNameList;
        this.imgIdList = imgIdList;
        this.date = date;
    }

    /**
     * The only constructor that sets backupsList, and it leaves positionList, imgIdList and date
     * null.
     */
    public MedalBean(String name, String imgIds, String nickname, int limitNumber, int curNumber, int labelId, long timestamp, String showTime, List<IconName> iconNameList, List<UploadDBEntity> backupsList) {
        this.name = name;
        this.imgIds = imgIds;
        this.nickname = nickname;
        this.limitNumber = limitNumber;
        this.curNumber = curNumber;
        this.timestamp = timestamp;
        this.labelId = labelId;
        this.showTime = showTime;
        this.iconNameList = iconNameList;
        this.backupsList = backupsList;
    }


}
