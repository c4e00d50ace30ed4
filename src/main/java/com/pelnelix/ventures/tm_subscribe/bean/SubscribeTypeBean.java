/*
 * Holds a category id and name, which have only getters, plus an isSelected flag, which is the
 * only field with a setter.
 */
package com.pelnelix.ventures.tm_subscribe.bean;

/**
 * 订阅号分类（getSubscribeType 的 list 项）
 */
public class SubscribeTypeBean {

    private int type_id;
    private String type_name;
    private boolean isSelected;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
