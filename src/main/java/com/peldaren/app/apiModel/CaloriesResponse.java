/*
 * Gson model for a calorie response: a status, a message and one Data object holding body
 * measurements, figures for the current and the goal weight, and a nutrient breakdown for five
 * meals. Gson fills every public field from the JSON key named in its @SerializedName, and the
 * getters just return those fields. Brakfast, MorningSnacks, Lunch, EveningSnacks and Dinner are
 * separate classes with identical fields and no shared supertype, so a field added to one must be
 * added to each of the others by hand.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaloriesResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * A single object rather than a list. It is null when the response has no data key, so check
     * getData() before calling its getters.
     */
    @SerializedName("data")
    @Expose
    public Data data;

    public String getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public Data getData() {
        return data;
    }

    /**
     * All figures arrive as strings, so a caller showing or comparing them must parse each one,
     * e.g. Float.parseFloat("172.5") for height_cm, and handle null when a key is missing.
     */
    public class Data {

        @SerializedName("height_cm")
        @Expose
        public String heightCm;
        @SerializedName("weight_kg")
        @Expose
        public String weightKg;
        @SerializedName("goal_weight_kg")
        @Expose
        public String goalWeightKg;
        @SerializedName("weight_bmr")
        @Expose
        public String weightBmr;
        /**
         * Gson matches the key goal_wight_bmr literally, so it must keep the server's spelling;
         * changing the string here would leave goalWightBmr null.
         */
        @SerializedName("goal_wight_bmr")
        @Expose
        public String goalWightBmr;
        @SerializedName("weight_caloric_need")
        @Expose
        public String weightCaloricNeed;
        @SerializedName("goal_weight_caloric_need")
        @Expose
        public String goalWeightCaloricNeed;
        /**
         * Likewise the key brakfast must match the server exactly. Gson skips JSON keys that have
         * no matching field, so a mismatch leaves this field null rather than raising an error.
         */
        @SerializedName("brakfast")
        @Expose
        public Brakfast brakfast;
        @SerializedName("morning_snacks")
        @Expose
        public MorningSnacks morningSnacks;
        @SerializedName("lunch")
        @Expose
        public Lunch lunch;
        @SerializedName("evening_snacks")
        @Expose
        public EveningSnacks eveningSnacks;
        @SerializedName("dinner")
        @Expose
        public Dinner dinner;

        public String getHeightCm() {
            return heightCm;
        }

        public String getWeightKg() {
            return weightKg;
        }

        public String getGoalWeightKg() {
            return goalWeightKg;
        }

        public String getWeightBmr() {
            return weightBmr;
        }

        public String getGoalWightBmr() {
            return goalWightBmr;
        }

        public String getWeightCaloricNeed() {
            return weightCaloricNeed;
        }

        public String getGoalWeightCaloricNeed() {
            return goalWeightCaloricNeed;
        }

        public Brakfast getBrakfast() {
            return brakfast;
        }

        public MorningSnacks getMorningSnacks() {
            return morningSnacks;
        }

        public Lunch getLunch() {
            return lunch;
        }

        public EveningSnacks getEveningSnacks() {
            return eveningSnacks;
        }

        public Dinner getDinner() {
            return dinner;
        }

        /**
         * Holds the nested brakfast object: for each of proteins, carbohydrates and fats, a value
         * plus a matching _gram value, and a total. Nothing here adds the parts up or checks them
         * against total.
         */
        public class Brakfast {

            @SerializedName("proteins")
            @Expose
            public String proteins;
            /**
             * proteins and proteins_gram are two distinct keys; the model keeps both strings and
             * never converts between them.
             */
            @SerializedName("proteins_gram")
            @Expose
            public String proteinsGram;
            @SerializedName("carbohydrates")
            @Expose
            public String carbohydrates;
            @SerializedName("carbohydrates_gram")
            @Expose
            public String carbohydratesGram;
            @SerializedName("fats")
            @Expose
            public String fats;
            @SerializedName("fats_gram")
            @Expose
            public String fatsGram;
            /**
             * total is stored exactly as sent, so it is whatever the server computed, independent
             * of the other six fields.
             */
            @SerializedName("total")
            @Expose
            public String total;

            public String getTotal() {
                return total;
            }

            public String getCarbohydrates() {
                return carbohydrates;
            }

            public String getCarbohydratesGram() {
                return carbohydratesGram;
            }

            public String getProteins() {
                return proteins;
            }

            public String getProteinsGram() {
                return proteinsGram;
            }

            public String getFats() {
                return fats;
            }

            public String getFatsGram() {
                return fatsGram;
            }




        }

        /**
         * Same seven keys as Brakfast, read from morning_snacks. Because the meal classes share no
         * supertype, display code must handle each one separately or copy its values out.
         */
        public class MorningSnacks {

            @SerializedName("proteins")
            @Expose
            public String proteins;
            @SerializedName("proteins_gram")
            @Expose
            public String proteinsGram;
            @SerializedName("carbohydrates")
            @Expose
            public String carbohydrates;
            @SerializedName("carbohydrates_gram")
            @Expose
            public String carbohydratesGram;
            @SerializedName("fats")
            @Expose
            public String fats;
            @SerializedName("fats_gram")
            @Expose
            public String fatsGram;
            @SerializedName("total")
            @Expose
            public String total;
            public String getTotal() {
                return total;
            }

            public String getCarbohydrates() {
                return carbohydrates;
            }

            public String getCarbohydratesGram() {
                return carbohydratesGram;
            }

            public String getProteins() {
                return proteins;
            }

            public String getProteinsGram() {
                return proteinsGram;
            }

            public String getFats() {
                return fats;
            }

            public String getFatsGram() {
                return fatsGram;
            }


        }

        /**
         * Seven-field breakdown for the lunch key, identical in shape to the other meal classes.
         */
        public class Lunch {

            @SerializedName("proteins")
            @Expose
            public String proteins;
            @SerializedName("proteins_gram")
            @Expose
            public String proteinsGram;
            @SerializedName("carbohydrates")
            @Expose
            public String carbohydrates;
            @SerializedName("carbohydrates_gram")
            @Expose
            public String carbohydratesGram;
            @SerializedName("fats")
            @Expose
            public String fats;
            @SerializedName("fats_gram")
            @Expose
            public String fatsGram;
            @SerializedName("total")
            @Expose
            public String total;

            public String getTotal() {
                return total;
            }

            public String getCarbohydrates() {
                return carbohydrates;
            }

            public String getCarbohydratesGram() {
                return carbohydratesGram;
            }

            public String getProteins() {
                return proteins;
            }

            public String getProteinsGram() {
                return proteinsGram;
            }

            public String getFats() {
                return fats;
            }

            public String getFatsGram() {
                return fatsGram;
            }


        }

        /**
         * Read from evening_snacks; like the other meal classes, each field stays null if the
         * server leaves that key out of the object.
         */
        public class EveningSnacks {

            @SerializedName("proteins")
            @Expose
            public String proteins;
            @SerializedName("proteins_gram")
            @Expose
            public String proteinsGram;
            @SerializedName("carbohydrates")
            @Expose
            public String carbohydrates;
            @SerializedName("carbohydrates_gram")
            @Expose
            public String carbohydratesGram;
            @SerializedName("fats")
            @Expose
            public String fats;
            @SerializedName("fats_gram")
            @Expose
            public String fatsGram;
            @SerializedName("total")
            @Expose
            public String total;
            public String getTotal() {
                return total;
            }

            public String getCarbohydrates() {
                return carbohydrates;
            }

            public String getCarbohydratesGram() {
                return carbohydratesGram;
            }

            public String getProteins() {
                return proteins;
            }

            public String getProteinsGram() {
                return proteinsGram;
            }

            public String getFats() {
                return fats;
            }

            public String getFatsGram() {
                return fatsGram;
            }

        }

        /**
         * Last of the five meal classes, decoded from dinner. A whole meal object is null on Data
         * when its key is absent, so check getDinner() before calling these getters.
         */
        public class Dinner {

            @SerializedName("proteins")
            @Expose
            public String proteins;
            @SerializedName("proteins_gram")
            @Expose
            public String proteinsGram;
            @SerializedName("carbohydrates")
            @Expose
            public String carbohydrates;
            @SerializedName("carbohydrates_gram")
            @Expose
            public String carbohydratesGram;
            @SerializedName("fats")
            @Expose
            public String fats;
            @SerializedName("fats_gram")
            @Expose
            public String fatsGram;
            @SerializedName("total")
            @Expose
            public String total;
            public String getTotal() {
                return total;
            }

            public String getCarbohydrates() {
                return carbohydrates;
            }

            public String getCarbohydratesGram() {
                return carbohydratesGram;
            }

            public String getProteins() {
                return proteins;
            }

            public String getProteinsGram() {
                return proteinsGram;
            }

            public String getFats() {
                return fats;
            }

            public String getFatsGram() {
                return fatsGram;
            }

        }

    }
}
