/*
 * Holds shared static values: a LinkedList of TransDeviceModel, a path string and a BackupLocation
 * string with a default.
 */
package com.torreren.tubo.global;

import com.torreren.tubo.model.TransDeviceModel;

import java.util.LinkedList;

public class HomeGlobal {

    public static LinkedList<TransDeviceModel> homeTransList = new LinkedList<>();

    public static String selfPath = "";

    public static String BackupLocation = "QYSmartBackUp";
}
