/*
 * Carries a food list from JSON: status and message at the top, then a data list of Datum items,
 * each with price strings, macronutrient strings and a nested nutrition list. Nutrition groups a
 * name with a list of NutritionSub name/text pairs, so the data nests three levels deep. The
 * preferred field is the only one with a setter, so the list can be changed in place after
 * parsing.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("food_name")
        @Expose
        public String foodName;
        @SerializedName("sku")
        @Expose
        public String sku;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("price")
        @Expose
        public String price;
        /**
         * Kept separate from price. Both are plain strings, so comparing them needs numeric
         * parsing: as text, "9.5" sorts after "10.0" because '9' is greater than '1'.
         */
        @SerializedName("special_price")
        @Expose
        public String special_price;
        /**
         * Also written by setPreferred after parsing, so the value held in memory can differ from
         * what the server sent until the list is fetched again.
         */
        @SerializedName("preferred")
        @Expose
        public String preferred;
        @SerializedName("carbohydrates")
        @Expose
        public String carbohydrates;
        @SerializedName("proteins")
        @Expose
        public String proteins;
        @SerializedName("fats")
        @Expose
        public String fats;
        @SerializedName("nutrition")
        @Expose
        public List<Nutrition> nutrition = null;

        public String getId() {
            return id;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getSku() {
            return sku;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getSpecial_price() {
            return special_price;
        }

        public String getPreferred() {
            return preferred;
        }

        /**
         * Changes only this Datum object; the method does nothing but assign the field.
         */
        public void setPreferred(String preferred) {
            this.preferred = preferred;
        }

        public String getCarbohydrates() {
            return carbohydrates;
        }

        public String getProteins() {
            return proteins;
        }

        public String getFats() {
            return fats;
        }

        public List<Nutrition> getNutrition() {
            return nutrition;
        }

        public static class Nutrition {
            @SerializedName("name")
            @Expose
            public String name;
            /**
             * Bound from the key "nutritions" inside each nutrition object. Each element becomes a
             * NutritionSub, and a missing key leaves this list null.
             */
            @SerializedName("nutritions")
            @Expose
            public List<NutritionSub> nutritions = null;

            public String getName() {
                return name;
            }

            public List<NutritionSub> getNutritions() {
                return nutritions;
            }

            public static class NutritionSub {
                @SerializedName("name")
                @Expose
                public String name;
                /**
                 * The value paired with name, kept verbatim as text and not parsed.
                 */
                @SerializedName("text")
                @Expose
                public String text;

                public String getName() {
                    return name;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }
}
