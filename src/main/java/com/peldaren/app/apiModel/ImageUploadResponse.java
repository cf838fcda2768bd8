/*
 * Receives the reply to an image upload: status and message, plus the stored file's name and URL,
 * each bound from JSON by Gson and read through plain getters.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("file_name")
    @Expose
    public String fileName;
    @SerializedName("file_url")
    @Expose
    public String fileUrl;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
