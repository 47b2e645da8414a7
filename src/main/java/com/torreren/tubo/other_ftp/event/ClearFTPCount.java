/*
 * Empty marker event class: it carries no data, so only its type matters to receivers.
 */
package com.torreren.tubo.other_ftp.event;

public class ClearFTPCount {
}
