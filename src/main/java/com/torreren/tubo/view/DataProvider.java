/*
 * Static label arrays for the app's menus, each entry wrapping one localized string.
 */
package com.torreren.tubo.view;

import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.xuexiang.xui.adapter.simple.AdapterItem;

/**
 * These arrays are built once when the class is first used, from TorrerenApp.getContext(). That
 * context must already exist, and the labels keep the language active at that moment.
 */
public class DataProvider {
    /**
     * These arrays are public, non-final and shared, so reassigning or editing one changes it for
     * every caller. Entries keep the order written here.
     */
    public static AdapterItem[] menuItems = new AdapterItem[]{
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_scan)),
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_add_friend)),
            new AdapterItem(TorrerenApp.getContext().getString(R.string.dear_my_card)),
    };

    public static AdapterItem[] albumItems = new AdapterItem[]{
            new AdapterItem(TorrerenApp.getContext().getString(R.string.local_album)),
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_cloud_album)),
    };

    public static AdapterItem[] settingItems = new AdapterItem[]{
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_set_normal_location)),
    };

    public static AdapterItem[] messageMenus = new AdapterItem[]{
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_save_to_photos)),
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_save_to_album)),
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_save_and_push)),
    };

    /**
     * Holds only the first label of messageMenus, as a separate AdapterItem.
     */
    public static AdapterItem[] singleMenu = new AdapterItem[]{
            new AdapterItem(TorrerenApp.getContext().getString(R.string.common_save_to_photos)),
    };
}
