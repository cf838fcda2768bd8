/*
 * Gson model of a reply with a status string and a list of blog entries under "data"; the list is
 * null when that key is absent. Each entry carries plain strings only, so nothing is parsed or
 * checked on the way in.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlogListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("thumbnail")
        @Expose
        public String thumbnail;
        /**
         * Kept as the raw string from the server; any date parsing or formatting is left to the
         * code that displays it.
         */
        @SerializedName("date_added")
        @Expose
        public String dateAdded;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("url")
        @Expose
        public String url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getDateAdded() {
            return dateAdded;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
