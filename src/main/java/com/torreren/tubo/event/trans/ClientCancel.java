/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.torreren.tubo.event.trans;

public class ClientCancel {
}
