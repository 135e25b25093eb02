/*
 * Generic reply envelope filled by Gson; the presenters treat code 0 as success and otherwise show
 * msg.
 */
package com.cyrolio.Base.mvp;

import java.io.Serializable;

/**
 * Every server reply: code, msg and data.
 */
public class BaseModel<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
