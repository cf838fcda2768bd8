/*
 * Gson model of a reply with status and message strings and, under "data", a single object of
 * personal and body details. Gson fills every public field by its @SerializedName key, and each
 * getter returns the field as parsed. All values are strings, so numbers and dates need parsing by
 * the caller, and any key absent from the JSON leaves null.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteProgramResponce {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * One object, not a list; getData returns null when the reply has no "data" key, so check it
     * before calling these getters.
     */
    public static class Data {
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("profile")
        @Expose
        public String profile;
        @SerializedName("address")
        @Expose
        public String address;
        /**
         * Coordinates arrive as text; parsing them needs a guard for null or empty values.
         */
        @SerializedName("lat")
        @Expose
        public String lat;
        @SerializedName("lon")
        @Expose
        public String lon;
        @SerializedName("gender")
        @Expose
        public String gender;
        /**
         * Raw date text; no format is enforced here.
         */
        @SerializedName("dob")
        @Expose
        public String dob;
        @SerializedName("goal")
        @Expose
        public String goal;
        /**
         * Height, weight and goal weight each have a matching *_type string below; read each value
         * together with its type, since they are sent as separate keys and nothing here links
         * them.
         */
        @SerializedName("height")
        @Expose
        public String height;
        @SerializedName("weight")
        @Expose
        public String weight;
        @SerializedName("goal_weight")
        @Expose
        public String goalWeight;
        @SerializedName("active")
        @Expose
        public String active;
        @SerializedName("typical_day")
        @Expose
        public String typicalDay;
        @SerializedName("breakfast")
        @Expose
        public String breakfast;
        @SerializedName("height_type")
        @Expose
        public String height_type;
        @SerializedName("weight_type")
        @Expose
        public String weight_type;
        @SerializedName("goal_weight_type")
        @Expose
        public String goal_weight_type;
        @SerializedName("date_added")
        @Expose
        public String dateAdded;

        public String getUserId() {
            return userId;
        }

        public String getProfile() {
            return profile;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getGender() {
            return gender;
        }

        public String getDob() {
            return dob;
        }

        public String getGoal() {
            return goal;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getGoalWeight() {
            return goalWeight;
        }

        public String getActive() {
            return active;
        }

        public String getTypicalDay() {
            return typicalDay;
        }

        public String getBreakfast() {
            return breakfast;
        }

        public String getHeight_type() {
            return height_type;
        }

        public String getWeight_type() {
            return weight_type;
        }

        public String getGoal_weight_type() {
            return goal_weight_type;
        }

        public String getDateAdded() {
            return dateAdded;
        }
    }
}
