/*
 * One selectable type: type_id and type_name are read-only data, while selected is a UI flag that
 * starts false and changes through setSelected.
 */
package com.pelnelix.ventures.tm_news.bean.v3.creator;

public class CreateTypeBean {
    private int type_id;
    private String type_name;
    private boolean selected;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
