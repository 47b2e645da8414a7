/*
 * A stateless marker type with only an empty no-argument constructor.
 */
package com.torreren.tubo.event;

/**
 * 重新刷新首页的界面
 */
public class RefreshHomeEvent {
   public RefreshHomeEvent(){

   }
}
