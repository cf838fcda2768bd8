/*
 * Gson model for a response listing a user's fitness plans: a status and message plus a list of
 * Datum entries, each with plan details, class counts and an embedded Trainer record. Gson fills
 * the public fields from the JSON key named in each @SerializedName. The getters only read those
 * fields back, so nothing here validates or converts values. Every value, including counts,
 * amounts and coordinates, arrives as a String that callers must parse themselves.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyedFitnessPlanResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Starts null and stays null when the response has no data key, so check it before iterating;
     * an empty JSON array yields an empty list instead.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<Datum> getData() {
        return data;
    }

    public class Datum {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("plan_id")
        @Expose
        public String planId;
        @SerializedName("validity")
        @Expose
        public String validity;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("sub_title")
        @Expose
        public String subTitle;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("feature")
        @Expose
        public String feature;
        @SerializedName("amount")
        @Expose
        public String amount;
        /**
         * total_class, remaining_class and completed_class are read as three independent strings.
         * The model does not compute or check any relation between them, so a caller wanting
         * numbers must parse each one, e.g. Integer.parseInt("8").
         */
        @SerializedName("total_class")
        @Expose
        public String totalClass;
        @SerializedName("remaining_class")
        @Expose
        public String remainingClass;
        @SerializedName("completed_class")
        @Expose
        public String completedClass;
        @SerializedName("status")
        @Expose
        public String status;
        /**
         * The expiry date stays an unparsed string in whatever format the server sends.
         */
        @SerializedName("expiry_date")
        @Expose
        public String expiryDate;

        /**
         * Decoded from a nested JSON object; null when the key is missing or holds null.
         */
        @SerializedName("trainer")
        @Expose
        public Trainer trainer;


        public String getId() {
            return this.id;
        }

        public String getPlanId() {
            return this.planId;
        }
        public String getValidity() {
            return validity;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getFeature() {
            return feature;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalClass() {
            return totalClass;
        }

        public String getRemainingClass() {
            return remainingClass;
        }

        public String getCompletedClass() {
            return completedClass;
        }

        public String getStatus() {
            return status;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public Trainer getTrainer() {
            return trainer;
        }


        /**
         * Trainer attached to a plan entry, decoded from the nested trainer object with the same
         * key-to-field mapping as its parent.
         */
        public class Trainer {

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
            @SerializedName("rating")
            @Expose
            public String rating;
            @SerializedName("image")
            @Expose
            public String image;
            @SerializedName("address")
            @Expose
            public String address;
            /**
             * lat and lon arrive as strings, so code needing numbers must parse them, e.g. with
             * Double.parseDouble, and handle null when the keys are absent.
             */
            @SerializedName("lat")
            @Expose
            public String lat;
            @SerializedName("lon")
            @Expose
            public String lon;
            @SerializedName("description")
            @Expose
            public String description;
            @SerializedName("date_added")
            @Expose
            public String dateAdded;
            /**
             * meeting_cost is also kept as text, so any arithmetic on it needs parsing first.
             */
            @SerializedName("meeting_cost")
            @Expose
            public String meetingCost;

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

            public String getRating() {
                return rating;
            }

            public String getImage() {
                return image;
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

            public String getDescription() {
                return description;
            }

            public String getDateAdded() {
                return dateAdded;
            }

            public String getMeetingCost() {
                return meetingCost;
            }
        }
    }
}
