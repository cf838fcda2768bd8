package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileResp {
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

    public static class Data {
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("picture")
        @Expose
        public String picture;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("email_otp")
        @Expose
        public String emailOtp;
        @SerializedName("email_verification")
        @Expose
        public String emailVerification;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("mobile_otp")
        @Expose
        public String mobileOtp;
        @SerializedName("mobile_verification")
        @Expose
        public String mobileVerification;
        @SerializedName("date_added")
        @Expose
        public String dateAdded;
        @SerializedName("program")
        @Expose
        public String program;
        @SerializedName("notification")
        @Expose
        public String notification;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPicture() {
            return picture;
        }

        public String getEmail() {
            return email;
        }

        public String getEmailOtp() {
            return emailOtp;
        }

        public String getEmailVerification() {
            return emailVerification;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobileOtp() {
            return mobileOtp;
        }

        public String getMobileVerification() {
            return mobileVerification;
        }

        public String getDateAdded() {
            return dateAdded;
        }

        public String getProgram() {
            return program;
        }

        public String getNotification() {
            return notification;
        }
    }
}
