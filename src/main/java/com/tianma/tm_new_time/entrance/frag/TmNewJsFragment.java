package com.tianma.tm_new_time.entrance.frag;

import com.tianma.tm_new_time.container.TMWebContainerFragment;

/**
 * 新 JS 页面（地址带 isNewJS=1）：网页容器的页面 Fragment，地址取自 param.urlStr
 */
public class TmNewJsFragment extends TMWebContainerFragment {
}
