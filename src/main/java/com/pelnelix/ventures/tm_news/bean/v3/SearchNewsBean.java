/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class SearchNewsBean {
}
