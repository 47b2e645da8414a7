/*
 * Holds eleven String fields named for achievements and moves them through Android Parcels.
 * writeToParcel writes the fields in one fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order. Because a Parcel is read by position, any
 * field added, removed or reordered must be changed the same way in all three places, or values
 * land in the wrong fields. CREATOR rebuilds instances through the Parcel constructor. The
 * no-argument constructor and the setters let an instance be built one field at a time.
 */
package com.torreren.tubo.event.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成就的时间实体类
 */

public class MedalDbEntity  implements Parcelable {



    /**
     * Any of these may be null, and Parcel.writeString and readString carry a null through, so a
     * null value survives the round trip unchanged.
     */
    private String narcissismTime;
    private String petTime;
    private String foodieTime;
    private String mountainsTime;
    private String roveWorldTime;
    private String rowTime;
    private String childhoodTime;
    private String cartoonTime;
    private String backupsTime;
    private String orderTime;
    private String recallTime;


    public MedalDbEntity(String narcissismTime, String petTime, String foodieTime, String mountainsTime, String roveWorldTime, String rowTime, String childhoodTime, String cartoonTime, String backupsTime, String orderTime, String recallTime) {
        this.narcissismTime = narcissismTime;
        this.petTime = petTime;
        this.foodieTime = foodieTime;
        this.mountainsTime = mountainsTime;
        this.roveWorldTime = roveWorldTime;
        this.rowTime = rowTime;
        this.childhoodTime = childhoodTime;
        this.cartoonTime = cartoonTime;
        this.backupsTime = backupsTime;
        this.orderTime = orderTime;
        this.recallTime = recallTime;
    }

    public String getNarcissismTime() {
        return narcissismTime;
    }

    public void setNarcissismTime(String narcissismTime) {
        this.narcissismTime = narcissismTime;
    }

    public String getPetTime() {
        return petTime;
    }

    public void setPetTime(String petTime) {
        this.petTime = petTime;
    }

    public String getFoodieTime() {
        return foodieTime;
    }

    public void setFoodieTime(String foodieTime) {
        this.foodieTime = foodieTime;
    }

    public String getMountainsTime() {
        return mountainsTime;
    }

    public void setMountainsTime(String mountainsTime) {
        this.mountainsTime = mountainsTime;
    }

    public String getRoveWorldTime() {
        return roveWorldTime;
    }

    public void setRoveWorldTime(String roveWorldTime) {
        this.roveWorldTime = roveWorldTime;
    }

    public String getRowTime() {
        return rowTime;
    }

    public void setRowTime(String rowTime) {
        this.rowTime = rowTime;
    }

    public String getChildhoodTime() {
        return childhoodTime;
    }

    public void setChildhoodTime(String childhoodTime) {
        this.childhoodTime = childhoodTime;
    }

    public String getCartoonTime() {
        return cartoonTime;
    }

    public void setCartoonTime(String cartoonTime) {
        this.cartoonTime = cartoonTime;
    }

    public String getBackupsTime() {
        return backupsTime;
    }

    public void setBackupsTime(String backupsTime) {
        this.backupsTime = backupsTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getRecallTime() {
        return recallTime;
    }

    public void setRecallTime(String recallTime) {
        this.recallTime = recallTime;
    }


    /**
     * Leaves every field null, so the getters return null until a setter or readFromParcel fills
     * them.
     */
    public MedalDbEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.narcissismTime);
        dest.writeString(this.petTime);
        dest.writeString(this.foodieTime);
        dest.writeString(this.mountainsTime);
        dest.writeString(this.roveWorldTime);
        dest.writeString(this.rowTime);
        dest.writeString(this.childhoodTime);
        dest.writeString(this.cartoonTime);
        dest.writeString(this.backupsTime);
        dest.writeString(this.orderTime);
        dest.writeString(this.recallTime);
    }

    /**
     * Overwrites every field of an existing instance, reading from the parcel's current position
     * in writeToParcel order. It repeats the logic of the Parcel constructor, so the two must
     * change together.
     */
    public void readFromParcel(Parcel source) {
        this.narcissismTime = source.readString();
        this.petTime = source.readString();
        this.foodieTime = source.readString();
        this.mountainsTime = source.readString();
        this.roveWorldTime = source.readString();
        this.rowTime = source.readString();
        this.childhoodTime = source.readString();
        this.cartoonTime = source.readString();
        this.backupsTime = source.readString();
        this.orderTime = source.readString();
        this.recallTime = source.readString();
    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel wrote them, and
     * CREATOR.createFromParcel calls it.
     */
    protected MedalDbEntity(Parcel in) {
        this.narcissismTime = in.readString();
        this.petTime = in.readString();
        this.foodieTime = in.readString();
        this.mountainsTime = in.readString();
        this.roveWorldTime = in.readString();
        this.rowTime = in.readString();
        this.childhoodTime = in.readString();
        this.cartoonTime = in.readString();
        this.backupsTime = in.readString();
        this.orderTime = in.readString();
        this.recallTime = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR for
     * unmarshalling. newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<MedalDbEntity> CREATOR = new Parcelable.Creator<MedalDbEntity>() {
        @Override
        public MedalDbEntity createFromParcel(Parcel source) {
            return new MedalDbEntity(source);
        }

        @Override
        public MedalDbEntity[] newArray(int size) {
            return new MedalDbEntity[size];
        }
    };
}
