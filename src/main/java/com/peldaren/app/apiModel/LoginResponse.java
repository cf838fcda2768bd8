/*
 * Parses one JSON reply into a status, a message and four nested objects: user details, program
 * details, and a fitness plan and a diet plan that each hold only a plan_id. Gson fills the tree
 * in one pass, and callers reach each part through its getter, so any nested getter can return
 * null when its key was absent. All values stay Strings, including height, weight, coordinates and
 * verification fields, so any numbers must be parsed by the caller. height_type, weight_type and
 * goal_weight_type are bound as separate strings.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the reply lacks "user_detail"; check it before calling getUserDetail().getId().
     */
    @SerializedName("user_detail")
    @Expose
    public UserDetail userDetail;
    /**
     * A nested object bound from "program_detail". Its fields are separate from UserDetail's, and
     * it can be null on its own.
     */
    @SerializedName("program_detail")
    @Expose
    public ProgramDetail programDetail;
    @SerializedName("fitness_plan")
    @Expose
    public FitnessPlan fitnessPlan;
    @SerializedName("diet_plan")
    @Expose
    public DietPlan dietPlan;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public ProgramDetail getProgramDetail() {
        return programDetail;
    }

    public FitnessPlan getFitnessPlan() {
        return fitnessPlan;
    }

    public DietPlan getDietPlan() {
        return dietPlan;
    }

    public static class UserDetail {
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
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("picture")
        @Expose
        public String picture;
        /**
         * Bound as a plain string like every other field here; Gson neither masks nor drops it, so
         * it stays readable on this object for as long as the object is referenced.
         */
        @SerializedName("mobile_otp")
        @Expose
        public String mobileOtp;
        @SerializedName("email_otp")
        @Expose
        public String emailOtp;
        @SerializedName("notification")
        @Expose
        public String notification;
        /**
         * Verification values are strings, not booleans. Compare them with String.equals on the
         * exact text the server sends, because == compares references, not contents.
         */
        @SerializedName("email_verification")
        @Expose
        public String emailVerification;
        @SerializedName("mobile_verification")
        @Expose
        public String mobileVerification;
        @SerializedName("program")
        @Expose
        public String program;
        @SerializedName("date_added")
        @Expose
        public String dateAdded;
        /**
         * The underscored field name pairs with getCompletion_status; the value is not interpreted
         * here.
         */
        @SerializedName("completion_status")
        @Expose
        public String completion_status;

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

        public String getMobile() {
            return mobile;
        }

        public String getPicture() {
            return picture;
        }

        public String getMobileOtp() {
            return mobileOtp;
        }

        public String getEmailOtp() {
            return emailOtp;
        }

        public String getNotification() {
            return notification;
        }

        public String getEmailVerification() {
            return emailVerification;
        }

        public String getMobileVerification() {
            return mobileVerification;
        }

        public String getProgram() {
            return program;
        }

        public String getDateAdded() {
            return dateAdded;
        }

        public String getCompletion_status() {
            return completion_status;
        }
    }

    public static class ProgramDetail {
        @SerializedName("address")
        @Expose
        public String address;
        /**
         * Coordinates arrive as strings: Double.parseDouble("12.5") gives 12.5, while non-numeric
         * text throws NumberFormatException, so guard before converting.
         */
        @SerializedName("lat")
        @Expose
        public String lat;
        @SerializedName("lon")
        @Expose
        public String lon;
        @SerializedName("dob")
        @Expose
        public String dob;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("height")
        @Expose
        public String height;
        @SerializedName("weight")
        @Expose
        public String weight;
        @SerializedName("goal")
        @Expose
        public String goal;
        @SerializedName("goal_weight")
        @Expose
        public String goalWeight;
        @SerializedName("active")
        @Expose
        public String active;
        /**
         * Free-text fields such as typical_day and breakfast are stored as sent, with no
         * validation.
         */
        @SerializedName("typical_day")
        @Expose
        public String typicalDay;
        @SerializedName("breakfast")
        @Expose
        public String breakfast;
        /**
         * The three *_type fields use underscored names that their getters mirror, such as
         * getHeight_type; Gson binds them by the annotation string either way.
         */
        @SerializedName("height_type")
        @Expose
        public String height_type;
        @SerializedName("weight_type")
        @Expose
        public String weight_type;
        @SerializedName("goal_weight_type")
        @Expose
        public String goal_weight_type;

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getGoal() {
            return goal;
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
    }

    /**
     * FitnessPlan and DietPlan have identical shapes but stay distinct types, so a value from
     * getFitnessPlan() cannot be passed where a DietPlan is expected.
     */
    public static class FitnessPlan {
        @SerializedName("plan_id")
        @Expose
        public String planId;

        public String getPlanId() {
            return planId;
        }
    }

    /**
     * Bound from "diet_plan"; null when that key is absent, even if "fitness_plan" is present.
     */
    public static class DietPlan {
        @SerializedName("plan_id")
        @Expose
        public String planId;

        public String getPlanId() {
            return planId;
        }
    }
}
