/*
 * Handles the diet routes over the tables diet_plans, bought_diets, foods, preferred and
 * food_orders. Buying a plan adds a bought_diets row, and FoodList shows that plan's menu or a
 * food category. OrderFoods places an order for one of the five meal types and, when paid by plan
 * (pay_type "2"), takes one meal off that plan. Order status moves only with the clock: progress
 * marks an order delivered once its delivery time has passed, and FoodOrders and DeliveryLocation
 * call it before they read the status. needs turns the program fields into BMR and daily calories,
 * which DietCalculation and ExpertSuggestion share out.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.*;

/** Diet plans (one per hotel), foods, preferred foods, suggestions, calorie targets and food orders. */
class Diet {
    // Meal types 1..5: the diet plan flag of each and the hour its order is delivered.
    static final String[] MEALS = {"", "breakfast", "morning_snacks", "lunch", "evening_snacks", "dinner"};
    static final String[] DELIVERY = {"", "08:00:00", "11:00:00", "13:30:00", "17:00:00", "20:30:00"};

    static void register(StubServer s) {
        s.routes.put("DietPlan", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : s.rows("diet_plans", p -> true)) {
                data.add(copy(p, "id", "hotel_name", "hotel_image", "price", "breakfast", "morning_snacks", "lunch", "evening_snacks", "dinner", "meals", "count", "validity"));
            }
            return listed("data", data, "No diet plans");
        });
        s.routes.put("BuyDietPlan", r -> {
            JsonObject u = r.user(), p = s.find("diet_plans", "id", r.f("diet_plan_id"));
            if (u == null || p == null) return fail("Plan not found");
            if (r.f("type").equals("1")) for (JsonObject b : plans(s, r.f("user_id"))) b.addProperty("status", "0");
            // Bought plan ids start at 101 so that FoodList can tell them from food categories.
            s.insert("bought_diets", obj("user_id", r.f("user_id"), "plan_id", s(p, "id"), "hotel_name", s(p, "hotel_name"), "hotel_image", s(p, "hotel_image"),
                    "amount", money(num(s(p, "price")) - num(r.f("coupon_value"))), "validity", s(p, "validity"),
                    "available_count", s(p, "count"), "expiry_date", plusDays(today(), (int) num(s(p, "validity"))), "status", "1",
                    "pay_id", r.f("pay_id"), "coupon_id", r.f("coupon_id"), "date_added", now()), 101);
            u.addProperty("diet_plan_id", s(p, "id"));
            Shop.useCoupon(s, u, r.f("coupon_id"));
            s.notify(r.f("user_id"), "Diet plan", "You bought the " + s(p, "hotel_name") + " diet plan.");
            JsonObject res = ok("Plan bought");
            res.add("data", obj("plan_id", s(p, "id")));
            return res;
        });
        s.routes.put("BuyedDietPlanList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : plans(s, r.f("user_id"))) {
                JsonObject d = copy(b, "id", "plan_id", "available_count", "hotel_name", "hotel_image", "amount", "expiry_date", "validity");
                d.addProperty("is_selected", "0");
                data.add(d);
            }
            return listed("data", data, "You have no diet plan");
        });
        s.routes.put("FoodList", r -> {
            // diet_plan_id is either one of the user's bought plans (that hotel's menu) or a food category ("0" = all).
            String key = r.f("diet_plan_id"), search = r.f("search").trim().toLowerCase();
            JsonObject bought = s.find("bought_diets", "id", key);
            boolean menu = bought != null && s(bought, "user_id").equals(r.f("user_id"));
            List<JsonObject> list = s.rows("foods", f -> (menu ? has(f, "plans", s(bought, "plan_id")) : key.isEmpty() || key.equals("0") || s(f, "category").equals(key))
                    && s(f, "food_name").toLowerCase().contains(search));
            return listed("data", foods(s, list, r.f("user_id")), "No foods found");
        });
        s.routes.put("MarkUnmarkFoods", r -> {
            if (s.find("foods", "id", r.f("food_id")) == null) return fail("Food not found");
            List<JsonObject> mark = s.rows("preferred", p -> s(p, "user_id").equals(r.f("user_id")) && s(p, "food_id").equals(r.f("food_id")) && s(p, "type").equals(r.f("type")));
            if (mark.isEmpty()) {
                s.insert("preferred", obj("user_id", r.f("user_id"), "food_id", r.f("food_id"), "type", r.f("type")));
                return ok("Added to your preferred foods");
            }
            s.table("preferred").remove(mark.get(0));
            JsonObject res = ok("Removed from your preferred foods");
            res.addProperty("status", "2");
            return res;
        });
        s.routes.put("PreferredList", r -> {
            List<JsonObject> list = s.rows("foods", f -> !s.rows("preferred", p -> s(p, "user_id").equals(r.f("user_id")) && s(p, "food_id").equals(s(f, "id"))
                    && s(p, "type").equals(r.f("type"))).isEmpty());
            return listed("data", foods(s, list, r.f("user_id")), "You have no preferred foods for this meal");
        });
        s.routes.put("ChefSuggestion", r -> {
            List<JsonObject> list = s.rows("foods", f -> has(f, "chef", r.f("type")));
            return listed("data", foods(s, list.subList(0, Math.min(4, list.size())), r.f("user_id")), "No suggestion for this meal");
        });
        s.routes.put("ExpertSuggestion", r -> {
            // Up to four foods of that meal, not yet ordered that day, whose calories best share the user's meal target.
            JsonObject u = r.user();
            if (s(u, "expert_id").isEmpty() && Fitness.plans(s, r.f("user_id")).isEmpty()) return fail("You have no trainer or expert yet");
            double[] need = needs(u, "weight");
            // The daily need is split over five meals and four foods, so 2000 kcal gives 100 kcal
            // as each food's target.
            double share = need == null ? 0 : need[1] / 5 / 4;
            List<String> eaten = new ArrayList<>();
            for (JsonObject o : s.rows("food_orders", o -> s(o, "user_id").equals(r.f("user_id")) && s(o, "date").equals(r.f("date")))) {
                eaten.addAll(Arrays.asList(s(o, "food_ids").split(",")));
            }
            List<JsonObject> list = s.rows("foods", f -> has(f, "types", r.f("type")) && !eaten.contains(s(f, "id")));
            list.sort(Comparator.comparingDouble(f -> Math.abs(calories(f) - share)));
            return listed("data", foods(s, list.subList(0, Math.min(4, list.size())), r.f("user_id")), "No suggestion for this meal");
        });
        s.routes.put("DietCalculation", r -> {
            JsonObject u = r.user();
            double[] now = needs(u, "weight"), goal = needs(u, "goal_weight");
            if (now == null) return fail("Complete your program first");
            double meal = now[1] / 5;
            JsonObject m = obj("proteins", money(meal * .3), "proteins_gram", money(meal * .3 / 4), "carbohydrates", money(meal * .5),
                    "carbohydrates_gram", money(meal * .5 / 4), "fats", money(meal * .2), "fats_gram", money(meal * .2 / 9), "total", money(meal));
            JsonObject d = obj("height_cm", money(now[2]), "weight_kg", money(now[3]), "goal_weight_kg", goal == null ? "" : money(goal[3]),
                    "weight_bmr", money(now[0]), "goal_wight_bmr", goal == null ? "" : money(goal[0]),
                    "weight_caloric_need", money(now[1]), "goal_weight_caloric_need", goal == null ? "" : money(goal[1]));
            for (String k : new String[]{"brakfast", "morning_snacks", "lunch", "evening_snacks", "dinner"}) d.add(k, m.deepCopy());
            JsonObject res = ok("");
            res.add("data", d);
            return res;
        });
        s.routes.put("OrderAvilability", r -> {
            LocalDate day = date(r.f("date"));
            if (day == null || day.isBefore(LocalDate.now())) return fail("This day can't be ordered any more");
            int type = (int) num(r.f("type"));
            if (type >= 1 && type <= 5 && (day + " " + DELIVERY[type]).compareTo(now()) <= 0) return fail("This meal's delivery time has passed for today");
            if (!s.rows("food_orders", o -> s(o, "user_id").equals(r.f("user_id")) && s(o, "date").equals(r.f("date")) && s(o, "type").equals(r.f("type"))).isEmpty()) {
                return fail("You already ordered this meal for that day");
            }
            return ok("You can order this meal");
        });
        s.routes.put("OrderFoods", r -> {
            JsonObject u = r.user(), a = Shop.address(s, r.f("address_id"), r.f("user_id"));
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : r.f("food_ids").split(",")) if (s.find("foods", "id", id.trim()) != null) chosen.add(s.find("foods", "id", id.trim()));
            int type = (int) num(r.f("type"));
            if (u == null || chosen.isEmpty() || type < 1 || type > 5) return fail("Select food");
            if (a == null) return fail("Choose a delivery address");
            if (date(r.f("date")) == null) return fail("Choose a day");
            JsonObject plan = null;
            if (r.f("pay_type").equals("2")) {
                // Covered by a bought diet plan: the one named, else the user's latest with meals left.
                for (JsonObject b : plans(s, r.f("user_id"))) if (r.f("diet_plan_id").isEmpty() ? num(s(b, "available_count")) > 0 : s(b, "id").equals(r.f("diet_plan_id"))) plan = b;
                if (plan == null || num(s(plan, "available_count")) < 1) return fail("No meals left in your diet plan");
                if (s(s.find("diet_plans", "id", s(plan, "plan_id")), MEALS[type]).equals("0")) return fail("Your diet plan doesn't include this meal");
                plan.addProperty("available_count", "" + ((int) num(s(plan, "available_count")) - 1));
            }
            double price = 0;
            for (JsonObject f : chosen) price += num(s(f, "special_price")) > 0 ? num(s(f, "special_price")) : num(s(f, "price"));
            StringBuilder ids = new StringBuilder();
            for (JsonObject f : chosen) ids.append(ids.length() > 0 ? "," : "").append(s(f, "id"));
            JsonObject o = s.insert("food_orders", obj("user_id", r.f("user_id"), "type", "" + type, "date", r.f("date"), "food_ids", ids.toString(),
                    "order_status", "1", "delivered_time", "00:00:00", "delivery_time", r.f("date") + " " + DELIVERY[type], "pay_type", r.f("pay_type"),
                    "pay_id", r.f("pay_id"), "price", r.f("price").isEmpty() ? money(price) : r.f("price"), "coupon_id", r.f("coupon_id"),
                    "coupon_value", r.f("coupon_value").trim(), "diet_plan_id", s(plan, "id"), "date_added", now()));
            o.add("address", copy(a, Shop.ADDRESS));
            Shop.useCoupon(s, u, r.f("coupon_id"));
            s.notify(r.f("user_id"), "Food order", "Your " + MEALS[type].replace('_', ' ') + " for " + r.f("date") + " was ordered.");
            return ok("Order placed");
        });
        s.routes.put("FoodOrders", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject o : s.rows("food_orders", o -> s(o, "user_id").equals(r.f("user_id")) && "45".contains(s(progress(o), "order_status")) == r.f("type").equals("2"))) {
                JsonObject d = copy(o, "id", "type", "order_status", "delivered_time", "delivery_time", "pay_type", "price");
                d.add("address", copy(o.getAsJsonObject("address"), "address_line1", "address_line2", "state", "country"));
                JsonArray foods = new JsonArray();
                for (String id : s(o, "food_ids").split(",")) foods.add(copy(s.find("foods", "id", id), "food_name", "image"));
                d.add("foods", foods);
                data.add(d);
            }
            return listed("data", Shop.reverse(data), "No orders yet");
        });
        s.routes.put("DeliveryLocation", r -> {
            JsonObject o = s.find("food_orders", "id", r.f("id")), kitchen = s.db.getAsJsonObject("kitchen");
            if (o == null) return fail("Order not found");
            JsonObject a = o.getAsJsonObject("address");
            JsonObject to = s(a, "lat").isEmpty() ? copy(kitchen, "lat", "lon") : copy(a, "lat", "lon");
            // The courier waits at the kitchen, is half way once the food is picked up ("3") and at the door when delivered.
            int step = (int) num(s(progress(o), "order_status"));
            // No courier reports a position here; the point is made from the status, e.g. kitchen
            // lat 40.0 and door 40.2 put it at 40.1 while the order is picked up.
            JsonObject at = step >= 4 ? to.deepCopy() : step == 3 ? obj("lat", "" + (num(s(kitchen, "lat")) + num(s(to, "lat"))) / 2, "lon",
                    "" + (num(s(kitchen, "lon")) + num(s(to, "lon"))) / 2) : copy(kitchen, "lat", "lon");
            JsonObject res = ok("");
            res.add("delivery_user", at);
            res.add("delivery_address", to);
            return res;
        });
    }

    /** The user's current diet plans (bought, not replaced, not expired). */
    static List<JsonObject> plans(StubServer s, String userId) {
        return s.rows("bought_diets", b -> s(b, "user_id").equals(userId) && s(b, "status").equals("1") && s(b, "expiry_date").compareTo(today()) >= 0);
    }

    /** The order, marked delivered ("4") at its delivery time once that has passed. */
    static JsonObject progress(JsonObject o) {
        if ("123".contains(s(o, "order_status")) && s(o, "delivery_time").compareTo(now()) <= 0) {
            o.addProperty("order_status", "4");
            o.addProperty("delivered_time", s(o, "delivery_time").substring(11));
        }
        return o;
    }

    static boolean has(JsonObject f, String key, String value) {
        return Arrays.asList(s(f, key).split(",")).contains(value);
    }

    static double calories(JsonObject f) {
        return num(s(f, "carbohydrates")) + num(s(f, "proteins")) + num(s(f, "fats"));
    }

    static LocalDate date(String v) {
        try {
            return LocalDate.parse(v);
        } catch (Exception e) {
            return null;
        }
    }

    static JsonArray foods(StubServer s, List<JsonObject> list, String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject f : list) {
            JsonObject d = copy(f, "id", "food_name", "sku", "image", "price", "special_price", "carbohydrates", "proteins", "fats");
            d.addProperty("preferred", s.rows("preferred", p -> s(p, "user_id").equals(userId) && s(p, "food_id").equals(s(f, "id"))).isEmpty() ? "0" : "1");
            JsonArray values = new JsonArray();
            values.add(obj("name", "Calories", "text", Math.round(calories(f)) + " kcal"));
            values.add(obj("name", "Carbohydrates", "text", Math.round(num(s(f, "carbohydrates")) / 4) + " g"));
            values.add(obj("name", "Proteins", "text", Math.round(num(s(f, "proteins")) / 4) + " g"));
            values.add(obj("name", "Fats", "text", Math.round(num(s(f, "fats")) / 9) + " g"));
            JsonObject group = obj("name", "Per serving");
            group.add("nutritions", values);
            JsonArray nutrition = new JsonArray();
            nutrition.add(group);
            d.add("nutrition", nutrition);
            a.add(d);
        }
        return a;
    }

    /**
     * {BMR, daily calories, height cm, weight kg} from the program (Mifflin-St Jeor times the activity factor,
     * the app's own formula) for the weight in that field; null while the program lacks the figures.
     */
    static double[] needs(JsonObject u, String weight) {
        LocalDate dob = date(s(u, "dob"));
        if (dob == null || num(s(u, weight)) <= 0 || num(s(u, "height")) <= 0 || !"12".contains(s(u, "gender")) || s(u, "gender").isEmpty()) return null;
        double kg = num(s(u, weight)) * (s(u, weight + "_type").equals("2") ? 0.453592 : 1);
        double cm = num(s(u, "height")) * (s(u, "height_type").equals("2") ? 2.54 : 1);
        // For a man of 70 kg, 175 cm and 30 years this gives 700 + 1093.75 - 150 + 5 = 1648.75,
        // and activity 3 makes the daily need 1648.75 × 1.55 ≈ 2555.6.
        double bmr = 10 * kg + 6.25 * cm - 5 * Period.between(dob, LocalDate.now()).getYears() + (s(u, "gender").equals("1") ? 5 : -161);
        double[] factor = {1.2, 1.2, 1.375, 1.55, 1.725, 1.9};
        return new double[]{bmr, bmr * factor[Math.max(0, Math.min(5, (int) num(s(u, "active"))))], cm, kg};
    }
}
