package com.torreren.tubo.model;

/**
 * A backend answer: status 0 is success, message explains a refusal, data is the payload.
 */
public class HttpResult<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{status=" + status + ", message=" + message + ", data=" + data + "}";
    }
}
