/*
 * Immutable event carrying one int type id, set once by the constructor.
 */
package com.pelnelix.ventures.tm_news.event;

public class RequestTypeData {
    private int typeId;

    public RequestTypeData(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
