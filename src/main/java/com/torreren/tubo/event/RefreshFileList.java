/*
 * An empty marker type with a no-argument constructor and no fields.
 */
package com.torreren.tubo.event;

/**
 * 刷新该文件夹的最新界面信息
 */
public class RefreshFileList {

   public RefreshFileList(){

   }
}
