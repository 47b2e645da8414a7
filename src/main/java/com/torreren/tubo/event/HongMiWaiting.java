/*
 * An empty marker type whose constructor takes nothing and stores nothing.
 */
package com.torreren.tubo.event;

/**
 * 红米等待
 */
public class HongMiWaiting {

   public HongMiWaiting(){

   }
}
