/*
 * Event whose only payload is the fromType string, which stays null until setFromType is called.
 */
package com.pelnelix.ventures.tm_news.event;

public class ReportEvent {
    private String fromType;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }
}
