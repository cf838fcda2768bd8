/*
 * Gson model of a reply holding a status string and one "data" object that pairs an expert's
 * contact details with a single meeting's details. Gson builds the three nested classes from the
 * nested JSON objects, and every getter returns its field as parsed. A missing key at any level
 * leaves that field null, so callers walk getData, then getExpertDetail or getMeetingDetail,
 * checking each for null.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpertClassDetail {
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

    /**
     * Holds two nested objects rather than flat fields, mirroring the JSON "expert_detail" and
     * "meeting_detail" objects.
     */
    public static class Data {
        @SerializedName("expert_detail")
        @Expose
        public ExpertDetail expertDetail;
        @SerializedName("meeting_detail")
        @Expose
        public MeetingDetail meetingDetail;

        public ExpertDetail getExpertDetail() {
            return expertDetail;
        }

        public MeetingDetail getMeetingDetail() {
            return meetingDetail;
        }

        /**
         * Distinct from the like-named class in ExpertClassesResponse; the two share a shape but
         * are separate types and cannot be passed for one another.
         */
        public static class ExpertDetail {
            @SerializedName("expert_id")
            @Expose
            public String expertId;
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

            public String getExpertId() {
                return expertId;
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

        /**
         * Unlike the MeetingDetail in ExpertClassesResponse, this one has no id field, so a
         * meeting read through this reply carries no id of its own.
         */
        public static class MeetingDetail {
            @SerializedName("date")
            @Expose
            public String date;
            @SerializedName("start_time")
            @Expose
            public String startTime;
            @SerializedName("end_time")
            @Expose
            public String endTime;
            @SerializedName("appoinment_status")
            @Expose
            public String appoinmentStatus;
            @SerializedName("address")
            @Expose
            public String address;
            @SerializedName("expert_comment_status")
            @Expose
            public String expertCommentStatus;
            @SerializedName("expert_comments")
            @Expose
            public String expertComments;
            @SerializedName("comments")
            @Expose
            public String comments;
            /**
             * Rating arrives as text and is not parsed; a numeric use needs a parse guarded for
             * null or empty.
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

            public String getExpertCommentStatus() {
                return expertCommentStatus;
            }

            public String getExpertComments() {
                return expertComments;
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
