/*
 * A stateless marker type whose explicit constructor does nothing.
 */
package com.torreren.tubo.event;

/**
 *  开始新的传输任务
 */

public class StartNewTransTask {

    public StartNewTransTask() {

   }
}
