package com.torreren.tubo.event;

/**
 *  用于创建专辑 然后移动栏目内的选项之后,刷新列表
 */
public class CreateAlbumEvent {
}
