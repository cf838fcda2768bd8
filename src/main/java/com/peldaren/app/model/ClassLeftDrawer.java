package com.peldaren.app.model;

/**
 * One drawer row: icon, title and a badge count ("0" hides the badge).
 */
public class ClassLeftDrawer {
    private Integer image;
    private String title;
    private String count;

    public ClassLeftDrawer(Integer image, String title, String count) {
        this.image = image;
        this.title = title;
        this.count = count;
    }

    public Integer getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
