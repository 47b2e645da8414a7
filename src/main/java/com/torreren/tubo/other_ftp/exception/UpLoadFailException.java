/*
 * Checked exception for a failed upload. Each of its four constructors passes its message and
 * cause straight to Exception, so callers must catch it or declare it.
 */
package com.torreren.tubo.other_ftp.exception;

/**
 * 自定义一个异常类
 */
public class UpLoadFailException extends Exception {

    /**
     * 创建一个没有任何描述信息和原因的异常
     */
    public UpLoadFailException() {
        super();
    }

    /**
     * 创建一个带有描述信息但没有原因的异常
     */
    public UpLoadFailException(String message) {
        super(message);
    }

    /**
     * 创建一个具有描述和原因的异常
     */
    public UpLoadFailException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 创建具有指定原因但没有描述信息的异常对象
     */
    public UpLoadFailException(Throwable cause) {
        super(cause);
    }

}
