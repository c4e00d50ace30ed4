package com.pelnelix.ventures.config;

/**
 * 应用常量
 */
public class TMConstant {

    /**
     * 应用 logo 的 drawable id，0 表示没有
     */
    public static int logo = 0;
}
