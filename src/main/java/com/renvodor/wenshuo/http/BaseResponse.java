package com.renvodor.wenshuo.http;

/**
 * The JSON envelope of every API answer: {"errorCode": int, "msg": string, "data": T}.
 * errorCode 0 means the request succeeded; any other code comes with a message in msg.
 */
public class BaseResponse<T> {
    private int errorCode;
    private String msg;
    private T data;

    /**
     * Only 0 counts as success; an errorCode never assigned keeps the int default 0 and also
     * counts as success.
     */
    public boolean isOk() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
