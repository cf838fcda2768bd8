/*
 * Models a social feed reply: a status, a total_count string and a list of posts. Each post holds
 * author names and picture, a description, two location fields, coordinates, counters, a liked
 * flag and a list of media items. Gson fills the fields by key. The only setters, for likesCount
 * and liked, let callers update a post in place without reparsing the list.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * This count is kept separately from data, so nothing ties its value to data.size(); parse it
     * before comparing the two.
     */
    @SerializedName("total_count")
    @Expose
    public String totalCount;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("picture")
        @Expose
        public String picture;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * location and user_location are independent keys, and nothing here relates them to each
         * other or to the coordinates.
         */
        @SerializedName("location")
        @Expose
        public String location;
        @SerializedName("user_location")
        @Expose
        public String user_location;
        /**
         * Latitude and longitude stay strings. Convert them, for example with Double.parseDouble,
         * before any numeric use, and guard against null when a post has no position.
         */
        @SerializedName("latitude")
        @Expose
        public String latitude;
        @SerializedName("longitude")
        @Expose
        public String longitude;
        @SerializedName("media_id")
        @Expose
        public String mediaId;
        @SerializedName("date_posted")
        @Expose
        public String datePosted;
        /**
         * The count is a string, so adding a like means parsing it, adding one and writing it back
         * through setLikesCount; for example, "4" becomes "5". A null or non-numeric value makes
         * Integer.parseInt throw.
         */
        @SerializedName("likes_count")
        @Expose
        public String likesCount;
        @SerializedName("comments_count")
        @Expose
        public String commentsCount;
        /**
         * Pairs with likesCount: changing liked without also updating the count leaves the two out
         * of step.
         */
        @SerializedName("liked")
        @Expose
        public String liked;
        /**
         * The list stays null when the key is missing. mediaId is a separate key and is not
         * checked against this list.
         */
        @SerializedName("medias")
        @Expose
        public List<Media> medias = null;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPicture() {
            return picture;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        public String getUser_location() {
            return user_location;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMediaId() {
            return mediaId;
        }

        public String getDatePosted() {
            return datePosted;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(String likesCount) {
            this.likesCount = likesCount;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public List<Media> getMedias() {
            return medias;
        }

        /**
         * Media has only a four-argument constructor, so Gson creates parsed items without calling
         * it. Code that builds a Media by hand passes id, file, thumb and type in that order.
         */
        public static class Media {
            @SerializedName("id")
            @Expose
            public String id;
            @SerializedName("file")
            @Expose
            public String file;
            @SerializedName("thumb")
            @Expose
            public String thumb;
            /**
             * Any string is accepted as the type; no allowed values are checked.
             */
            @SerializedName("type")
            @Expose
            public String type;

            public Media(String id, String file, String thumb, String type) {
                this.id = id;
                this.file = file;
                this.thumb = thumb;
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public String getFile() {
                return file;
            }

            public String getThumb() {
                return thumb;
            }

            public String getType() {
                return type;
            }
        }
    }
}
