package com.tianma.tm_new_time.inf;

/**
 * 网页容器（承载 JS 桥的 Fragment）的标记接口
 */
public interface WebContainerFunctionListener {
}
