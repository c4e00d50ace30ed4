/*
 * Event object describing a column change: the type id, an int change code, the list of column
 * entries and a JsonObject of all columns. columnList has a setter but no getter, so receivers can
 * read only typeId, changeType and allColumnList. Every field stays at 0 or null until its setter
 * runs.
 */
package com.pelnelix.ventures.tm_news.event;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import java.util.List;

public class ChangeColumnEvent {
    private int typeId;
    private int changeType;
    private List<TypeBean.ListBean> columnList;
    private JsonObject allColumnList;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setColumnList(List<TypeBean.ListBean> columnList) {
        this.columnList = columnList;
    }

    public JsonObject getAllColumnList() {
        return allColumnList;
    }

    public void setAllColumnList(JsonObject allColumnList) {
        this.allColumnList = allColumnList;
    }
}
