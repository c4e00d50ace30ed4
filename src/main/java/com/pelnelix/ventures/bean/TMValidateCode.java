/*
 * Gson target for the verification-code reply, holding code and msg read-only.
 */
package com.pelnelix.ventures.bean;

/**
 * 验证码接口的返回
 */
public class TMValidateCode {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
