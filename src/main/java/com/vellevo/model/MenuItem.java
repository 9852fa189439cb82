/*
 * Plain holder for one ingredient entry with an id, name, price text and two flags; it has no Gson
 * annotations, so any JSON mapping uses the field names themselves as keys.
 */
package com.vellevo.model;

public class MenuItem {
    /**
     * An Integer that starts as null, so unboxing getIng_id() into an int throws
     * NullPointerException until it is set.
     */
    private Integer ing_id;
    private String ingredientName;
    private String price;
    private boolean opetional;

    public Integer getIng_id() {
        return ing_id;
    }

    public void setIng_id(Integer ing_id) {
        this.ing_id = ing_id;
    }

    public boolean isOpetional() {
        return opetional;
    }

    public void setOpetional(boolean opetional) {
        this.opetional = opetional;
    }

    public boolean isExtra() {
        return extra;
    }

    public void setExtra(boolean extra) {
        this.extra = extra;
    }

    private boolean extra;

    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
