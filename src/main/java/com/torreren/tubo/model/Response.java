/*
 * Stores the constructor's code and array as given; the array is not copied.
 */
package com.torreren.tubo.model;

/**
 * 算法返回码与结果像素
 */
public class Response {
    public int code;
    public int[] data;

    public Response(int code, int[] data) {
        this.code = code;
        this.data = data;
    }
}
