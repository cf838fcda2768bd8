/*
 * Binds a list of entries, each pairing a TrainerDetail with a MeetingDetail, both nested JSON
 * objects. A caller reads the status, takes getData(), then reaches each entry's trainer contact
 * strings and its meeting date, times, status, address, comments and rating through nested
 * getters. Either nested object can be null on its own when its key is absent, and every value
 * stays a String.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyClassesResponse {
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * Null when "data" is missing; an empty array gives an empty list.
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
        @SerializedName("trainer_detail")
        @Expose
        public TrainerDetail trainerDetail;
        /**
         * Null if the entry has no "meeting_detail"; guard before calling
         * getMeetingDetail().getDate().
         */
        @SerializedName("meeting_detail")
        @Expose
        public MeetingDetail meetingDetail;

        public TrainerDetail getTrainerDetail() {
            return trainerDetail;
        }

        public MeetingDetail getMeetingDetail() {
            return meetingDetail;
        }

        public static class TrainerDetail {
            /**
             * The trainer id comes from "trainer_id", while MeetingDetail's id comes from "id".
             * They are bound from different JSON objects, so they must not be swapped.
             */
            @SerializedName("trainer_id")
            @Expose
            public String trainerId;
            @SerializedName("first_name")
            @Expose
            public String firstName;
            @SerializedName("last_name")
            @Expose
            public String lastName;
            @SerializedName("mobile")
            @Expose
            public String mobile;
            @SerializedName("email")
            @Expose
            public String email;

            public String getTrainerId() {
                return trainerId;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }
        }

        public static class MeetingDetail {
            @SerializedName("id")
            @Expose
            public String id;
            @SerializedName("date")
            @Expose
            public String date;
            /**
             * Start and end times are separate strings. Computing a duration needs both parsed in
             * the server's format, which this class does not check.
             */
            @SerializedName("start_time")
            @Expose
            public String startTime;
            @SerializedName("end_time")
            @Expose
            public String endTime;
            /**
             * Bound from "appoinment_status". The annotation string must match the server key
             * character for character, so editing it leaves the field null unless the server key
             * changes too.
             */
            @SerializedName("appoinment_status")
            @Expose
            public String appoinmentStatus;
            @SerializedName("address")
            @Expose
            public String address;
            /**
             * The same rule applies to "triner_comment_status"; the field name copies the key, and
             * getTriner_comment_status copies the field.
             */
            @SerializedName("triner_comment_status")
            @Expose
            public String triner_comment_status;
            @SerializedName("trainer_comments")
            @Expose
            public String trainer_comments;
            @SerializedName("comments")
            @Expose
            public String comments;
            /**
             * The rating stays a String such as "4"; parse it before showing stars or averaging.
             */
            @SerializedName("rating")
            @Expose
            public String rating;

            public String getId() {
                return id;
            }

            public String getDate() {
                return date;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getAppoinmentStatus() {
                return appoinmentStatus;
            }

            public String getAddress() {
                return address;
            }

            public String getTriner_comment_status() {
                return triner_comment_status;
            }

            public String getTrainer_comments() {
                return trainer_comments;
            }

            public String getComments() {
                return comments;
            }

            public String getRating() {
                return rating;
            }
        }
    }
}
