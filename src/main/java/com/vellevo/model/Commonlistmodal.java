package com.vellevo.model;

/**
 * One choice in a multi-select list (tobacco and drug products, family and personal history,
 * pain): its name and whether the user ticked it. selected starts false.
 */
public class Commonlistmodal {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
