/*
 * Read-only holder of a success flag, a message and a payload of type T, each exposed through a
 * getter.
 */
package com.fensazo.wsjtds.bean;

/**
 * An activation-code answer carrying data.
 */
public class BaseActivationDataBean<T> {
    private boolean issucc;
    private String msg;
    private T data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
