package com.torreren.tubo.event;

/**
 * FTP 操作完成之后，刷新list界面
 */
public class RefreshFinishFTPList {
}
