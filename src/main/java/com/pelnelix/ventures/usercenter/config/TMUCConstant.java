/*
 * Holds user-centre constants; here, the state value sent when requesting a login verification
 * code.
 */
package com.pelnelix.ventures.usercenter.config;

public class TMUCConstant {

    /**
     * 验证码用途
     */
    public static class ValidateCodeType {
        public static final int TYPE_LOGIN = 1;
    }
}
