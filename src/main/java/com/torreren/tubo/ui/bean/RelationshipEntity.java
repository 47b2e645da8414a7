/*
 * Describes one relationship option with an id and Chinese and English names, plus an isCheck flag
 * for its selection state. Every field has a getter and a setter. The two constructors differ only
 * in whether isCheck is given, and without it the flag defaults to false.
 */
package com.torreren.tubo.ui.bean;

public class RelationshipEntity {

    /**
     * 关系id
     */
    private int relation_id;
    /**
     * 中文关系
     */
    private String relation_name;
    /***
     * 英文关系
     */
    private String relation_name_en;

    /**
     * The isCheck field is declared below these accessors and stays false unless the four-argument
     * constructor or setCheck sets it.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck;

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getRelation_name_en() {
        return relation_name_en;
    }

    public RelationshipEntity(int relation_id, String relation_name, String relation_name_en) {
        this.relation_id = relation_id;
        this.relation_name = relation_name;
        this.relation_name_en = relation_name_en;
    }

    /**
     * Same as the three-argument form, but also sets the selection flag at construction.
     */
    public RelationshipEntity(int relation_id, String relation_name, String relation_name_en, boolean isCheck) {
        this.relation_id = relation_id;
        this.relation_name = relation_name;
        this.relation_name_en = relation_name_en;
        this.isCheck = isCheck;
    }

    public void setRelation_name_en(String relation_name_en) {
        this.relation_name_en = relation_name_en;
    }
}
