/*
 * Names four operations on files: copy, move, delete and share.
 */
package com.torreren.tubo.ui.fragment.show_disk.model;

public enum FileOperate {
    COPY,
    MOVE,
    DELETE,
    SHARE
}
