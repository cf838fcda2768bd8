/*
 * Holds a list of trainers parsed by Gson from JSON with a status and a data array. Each Datum
 * carries contact details, cost and count strings, and its own reviews array of Review objects.
 * Data flows strictly downward, from response to trainer to review, and is read through getters.
 * Every scalar is a String, so counts such as total_plans and ratings need parsing before they can
 * be compared.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FitnessTrainerResponse {
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * Null when "data" is missing; an empty array yields an empty list.
     */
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
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * Stored as text such as "25.00"; parse it before arithmetic, and expect a
         * NumberFormatException on non-numeric values.
         */
        @SerializedName("meeting_cost")
        @Expose
        public String meetingCost;
        @SerializedName("total_plans")
        @Expose
        public String totalPlans;
        @SerializedName("plan_buyed")
        @Expose
        public String planBuyed;
        /**
         * The underscored field name matches the getter getUser_location_allowed; the value is
         * whatever string the server sends, not a parsed boolean.
         */
        @SerializedName("user_location_allowed")
        @Expose
        public String user_location_allowed;
        /**
         * Null if the trainer object has no "reviews" key, so loops over getReviews() need a null
         * guard.
         */
        @SerializedName("reviews")
        @Expose
        public List<Review> reviews = null;

        public String getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getMeetingCost() {
            return meetingCost;
        }

        public String getTotalPlans() {
            return totalPlans;
        }

        public String getPlanBuyed() {
            return planBuyed;
        }

        public String getUser_location_allowed() {
            return user_location_allowed;
        }

        public List<Review> getReviews() {
            return reviews;
        }

        public static class Review {
            @SerializedName("picture")
            @Expose
            public String picture;
            @SerializedName("first_name")
            @Expose
            public String firstName;
            @SerializedName("last_name")
            @Expose
            public String lastName;
            @SerializedName("comments")
            @Expose
            public String comments;
            @SerializedName("date_added")
            @Expose
            public String dateAdded;
            /**
             * The rating arrives as a String, for example "4.5"; convert it with Float.parseFloat
             * before averaging.
             */
            @SerializedName("rating")
            @Expose
            public String rating;

            public String getPicture() {
                return picture;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getComments() {
                return comments;
            }

            public String getDateAdded() {
                return dateAdded;
            }

            public String getRating() {
                return rating;
            }
        }
    }
}
