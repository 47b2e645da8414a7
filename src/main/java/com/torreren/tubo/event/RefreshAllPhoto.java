/*
 * A stateless marker type; each instance is identical apart from its identity.
 */
package com.torreren.tubo.event;

/**
 * 刷新全部照片
 */
public class RefreshAllPhoto  {

   public RefreshAllPhoto (){

   }
}
