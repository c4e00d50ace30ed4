package com.pelnelix.ventures.tm_news.bean.news;

import com.pelnelix.ventures.tm_news.bean.hbb.BannerInfo;

/** A banner entry of a list row: the same server object as the home's banners. */
public class Banner extends BannerInfo {
}
