/*
 * Envelope parsed from each API answer by ApiClient.post; callers reach data only in onSuccess,
 * which comes only after status 0.
 */
package com.ixsaro.shoppingguide.network;

/**
 * The API's answer: status 0 with data, or another status with msg.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
