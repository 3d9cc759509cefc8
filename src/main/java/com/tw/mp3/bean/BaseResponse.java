package com.tw.mp3.bean;

/**
 * Envelope of every /Twaudio answer: a status code, a message and the payload under "data".
 */
public class BaseResponse<T> {
    /**
     * A key missing from the answer leaves its field at 0 or null.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
