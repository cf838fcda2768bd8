package com.peldaren.app.model;

/**
 * One media item of a post being written: status "1" is already on the post, "0" newly uploaded;
 * type "1" image, "2" video.
 */
public class NewPostModel {
    private String file_name;
    private String status;
    private String type;
    private String thumbnail;
    private String id;

    public NewPostModel(String file_name, String status, String type, String thumbnail, String id) {
        this.file_name = file_name;
        this.status = status;
        this.type = type;
        this.thumbnail = thumbnail;
        this.id = id;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }
}
