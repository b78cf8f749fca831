/*
 * Holds one selectable item with its label and a mutable selection flag.
 */
package com.belmeno.cloud.chaoyinjia.pub.result;

/**
 * 选择条中的一项：名称与是否选中。
 */
public class SelectEntity {

    private String name;
    /**
     * Changed in place with setSelect, so the list holding these entries carries the current
     * selection.
     */
    private boolean select;

    public SelectEntity(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
