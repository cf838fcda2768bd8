package com.peldaren.app.model;

/**
 * One day in the food lists: its date, banner image and whether its meal slots are expanded.
 */
public class FoodModel {
    private String date;
    private String image;
    private boolean is_open;

    public FoodModel(String date, String image, boolean is_open) {
        this.date = date;
        this.image = image;
        this.is_open = is_open;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
