/*
 * Models a reply whose data object nests two records: a trainer's contact details, and meeting
 * details covering date, start and end times, status, address, comments and rating. Gson fills
 * each level by key, and the getters only return what it stored. A caller walks getData() and then
 * getTrainerDetail() or getMeetingDetail(), checking each step for null when a key is absent.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainerClassDetail {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("trainer_detail")
        @Expose
        public TrainerDetail trainerDetail;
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
            @SerializedName("trainer_id")
            @Expose
            public String trainerId;
            @SerializedName("first_name")
            @Expose
            public String firstName;
            @SerializedName("last_name")
            @Expose
            public String lastName;
            @SerializedName("email")
            @Expose
            public String email;
            @SerializedName("mobile")
            @Expose
            public String mobile;

            public String getTrainerId() {
                return trainerId;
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

            public String getMobile() {
                return mobile;
            }
        }

        public static class MeetingDetail {
            /**
             * date, start_time and end_time are separate strings. Building a time range means
             * joining and parsing them, and nothing here checks that the end comes after the
             * start.
             */
            @SerializedName("date")
            @Expose
            public String date;
            @SerializedName("start_time")
            @Expose
            public String startTime;
            @SerializedName("end_time")
            @Expose
            public String endTime;
            /**
             * The annotation strings must match the server's keys exactly as written, or these
             * fields stay null; the Java names can change freely.
             */
            @SerializedName("appoinment_status")
            @Expose
            public String appoinmentStatus;
            @SerializedName("address")
            @Expose
            public String address;
            /**
             * This status, trainer_comments and comments are three independent text fields, and
             * any of them may be null.
             */
            @SerializedName("triner_comment_status")
            @Expose
            public String trinerCommentStatus;
            @SerializedName("trainer_comments")
            @Expose
            public String trainerComments;
            @SerializedName("comments")
            @Expose
            public String comments;
            /**
             * rating is a string, so a value such as "4.5" needs parsing before any numeric use,
             * and it is null when no rating was sent.
             */
            @SerializedName("rating")
            @Expose
            public String rating;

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

            public String getTrinerCommentStatus() {
                return trinerCommentStatus;
            }

            public String getTrainerComments() {
                return trainerComments;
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
