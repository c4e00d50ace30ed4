/*
 * Read-only pair of a numeric type id and its display name.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class LinkTypeName {
    private int type_id;
    private String type_name;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
