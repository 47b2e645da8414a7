/*
 * An empty class with no fields and only the implicit no-argument constructor.
 */
package com.torreren.tubo.event;

public class SendEvent {
}
