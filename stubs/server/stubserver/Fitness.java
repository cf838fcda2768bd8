/*
 * Handles the trainer and expert routes; most of them share helpers that take a kind ("1"
 * trainers, "2" experts), which picks the table and the wording. A booking is a row of
 * "appointments" whose status moves from 1, requested through book, to 2 (time proposed), 5
 * (started) and 6 (finished) through progress from the other side. The user sets 3 (approved) or 4
 * (rejected) through update, and 7 (rated) through rate. CheckAvilability keeps the checked slot
 * in "holds" under kind|person|date, and book falls back to it when the request has no times.
 * Times are compared as "HH:mm:ss" strings, which sort in clock order. A class paid by a plan
 * takes one off remaining_class when booked, gives it back when rejected and adds one to
 * completed_class when rated.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.*;

/**
 * Trainers (kind "1": classes) and experts (kind "2": meetings): directory, reviews, fitness plans,
 * hourly schedules, bookings in table "appointments" and their status, the user's trainer and expert.
 */
class Fitness {
    static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");

    static void register(StubServer s) {
        s.routes.put("SpecialityList", r -> specialities(s, "specialities"));
        s.routes.put("ExpertSpecialityList", r -> specialities(s, "expert_specialities"));
        s.routes.put("FitnessTraining", r -> people(s, r, "1"));
        s.routes.put("Experts", r -> people(s, r, "2"));
        s.routes.put("FitnessPlan", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject p : s.rows("fitness_plans", p -> r.f("trainer_id").isEmpty() || s(p, "trainer_id").equals(r.f("trainer_id")))) {
                data.add(copy(p, "id", "title", "sub_title", "description", "price", "validity", "total_class", "image"));
            }
            return listed("data", data, "No plans available");
        });
        s.routes.put("BuyFitnessPlan", r -> {
            JsonObject u = r.user(), p = s.find("fitness_plans", "id", r.f("fitness_plan_id"));
            if (u == null || p == null) return fail("Plan not found");
            if (r.f("type").equals("1")) for (JsonObject b : plans(s, r.f("user_id"))) b.addProperty("status", "0");
            JsonObject b = copy(p, "trainer_id", "validity", "title", "sub_title", "description", "image", "feature", "total_class");
            b.addProperty("plan_id", s(p, "id"));
            for (String[] kv : new String[][]{{"user_id", r.f("user_id")}, {"amount", money(num(s(p, "price")) - num(r.f("coupon_value")))},
                    {"remaining_class", s(p, "total_class")}, {"completed_class", "0"}, {"status", "1"}, {"pay_id", r.f("pay_id")},
                    {"expiry_date", plusDays(today(), (int) num(s(p, "validity")))}, {"date_added", now()}}) b.addProperty(kv[0], kv[1]);
            s.insert("bought_fitness", b);
            u.addProperty("fitness_plan_id", s(p, "id"));
            Shop.useCoupon(s, u, r.f("coupon_id"));
            s.notify(r.f("user_id"), "Fitness plan", "You bought " + s(p, "title") + ".");
            JsonObject res = ok("Plan bought");
            res.add("data", obj("plan_id", s(p, "id")));
            return res;
        });
        s.routes.put("BuyedTrainerPlanList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : plans(s, r.f("user_id"))) {
                JsonObject d = copy(b, "id", "plan_id", "validity", "title", "sub_title", "description", "image", "feature", "amount", "total_class",
                        "remaining_class", "completed_class", "status", "expiry_date");
                JsonObject t = s.find("trainers", "id", s(b, "trainer_id"));
                JsonObject trainer = copy(t, "id", "first_name", "last_name", "email", "mobile", "image", "address", "lat", "lon", "description", "date_added", "meeting_cost");
                trainer.addProperty("rating", rating(s, "1", s(t, "id")));
                d.add("trainer", trainer);
                data.add(d);
            }
            return listed("data", data, "You have no fitness plan");
        });
        s.routes.put("FitnessSchedule", r -> clock(s, r, "1", r.f("trainer_id")));
        s.routes.put("ExpertSchedule", r -> clock(s, r, "2", r.f("expert_id")));
        s.routes.put("CheckAvilability", r -> {
            String kind = r.f("type").equals("2") ? "2" : "1";
            JsonObject p = person(s, kind, r.f("id"));
            String[] slot = slot(r.f("start_time"), r.f("end_time"));
            if (slot == null) return fail("Choose a start and an end time");
            LocalDate day;
            try {
                day = LocalDate.parse(r.f("date"));
            } catch (Exception e) {
                return fail("Choose a date");
            }
            if (day.isBefore(LocalDate.now()) || day.equals(LocalDate.now()) && slot[0].compareTo(LocalTime.now().toString()) < 0) {
                return fail("Choose a time that has not passed");
            }
            if (busy(s, kind, s(p, "id"), r.f("date"), slot, "", "") != null) return fail(s(p, "first_name") + " is busy at that time, choose another one");
            String key = kind + "|" + s(p, "id") + "|" + r.f("date");
            s.remove("holds", h -> s(h, "key").equals(key));
            s.insert("holds", obj("key", key, "start_time", slot[0], "end_time", slot[1]));
            return ok("This time is available");
        });
        s.routes.put("ScheduleClass", r -> {
            JsonObject u = r.user(), t = person(s, "1", r.f("trainer_id")), a = Shop.address(s, r.f("address_id"), r.f("user_id"));
            if (u == null) return fail("User not found");
            if (a == null) return fail("Choose an address");
            JsonObject plan = null;
            if (r.f("type").equals("2")) {
                for (JsonObject b : plans(s, r.f("user_id"))) if (s(b, "trainer_id").equals(s(t, "id")) && num(s(b, "remaining_class")) > 0) plan = b;
                if (plan == null) return fail("Your plan has no classes left with this trainer");
            }
            JsonObject m = book(s, r, "1", t, Shop.addressText(a), r.f("payment_id"));
            if (plan != null && s(m, "plan_id").isEmpty()) {
                plan.addProperty("remaining_class", String.valueOf((int) num(s(plan, "remaining_class")) - 1));
                m.addProperty("plan_id", s(plan, "id"));
            }
            Shop.useCoupon(s, u, r.f("coupon_id"));
            s.notify(r.f("user_id"), "Class request", "Your class request was sent to " + s(t, "first_name") + ".");
            return ok("Class request sent");
        });
        s.routes.put("ScheduleFirstVisit", r -> {
            JsonObject u = r.user(), e = person(s, "2", r.f("expert_id")), a = Shop.address(s, r.f("address_id"), r.f("user_id"));
            if (u == null) return fail("User not found");
            book(s, r, "2", e, a == null ? s(u, "address") : Shop.addressText(a), r.f("pay_id"));
            Shop.useCoupon(s, u, r.f("coupon_id"));
            s.notify(r.f("user_id"), "Meeting request", "Your meeting request was sent to " + s(e, "first_name") + ".");
            return ok("Meeting request sent");
        });
        s.routes.put("MyClasses", r -> listed("data", mine(s, r, "1"), "No classes"));
        s.routes.put("MyMeetings", r -> listed("data", mine(s, r, "2"), "No meetings"));
        s.routes.put("MyClassesDetails", r -> detail(s, r, "1"));
        s.routes.put("MyMeetingsDetails", r -> detail(s, r, "2"));
        s.routes.put("ClassStatusUpdates", r -> update(s, r, "1"));
        s.routes.put("MeetingStatusUpdates", r -> update(s, r, "2"));
        // The trainer's and expert's side (their own app): propose a time ("2"), start ("5"), finish ("6").
        s.routes.put("TrainerClassUpdates", r -> progress(s, r, "1"));
        s.routes.put("ExpertMeetingUpdates", r -> progress(s, r, "2"));
        s.routes.put("RateTrainer", r -> rate(s, r, "1", r.f("class_id")));
        s.routes.put("ExpertRating", r -> rate(s, r, "2", r.f("meeting_id")));
        s.routes.put("MyTrainer", r -> {
            List<JsonObject> plans = plans(s, r.f("user_id")), classes = s.rows("appointments", m -> s(m, "user_id").equals(r.f("user_id")) && s(m, "kind").equals("1"));
            String id = !plans.isEmpty() ? s(plans.get(plans.size() - 1), "trainer_id") : classes.isEmpty() ? "" : s(classes.get(classes.size() - 1), "person_id");
            JsonObject res = assigned(s, "1", s.find("trainers", "id", id), "You have no trainer yet");
            res.getAsJsonObject("data").addProperty("plan_buyed", plans.isEmpty() ? "0" : "1");
            return res;
        });
        s.routes.put("MyExpert", r -> assigned(s, "2", s.find("experts", "id", s(r.user(), "expert_id")), "You have no expert yet"));
        s.routes.put("ExpertCode", r -> {
            JsonObject e = s.find("experts", "code", r.f("invite_code").trim());
            if (e == null) return fail("This invitation code is not valid");
            JsonObject res = ok("Invitation code accepted");
            res.add("data", copy(e, "id", "first_name", "last_name"));
            return res;
        });
        s.routes.put("AssignExpert", r -> {
            JsonObject u = r.user(), e = s.find("experts", "id", r.f("expert_id"));
            if (u == null) return fail("User not found");
            if (r.f("expert_id").isEmpty()) {
                // No invitation code: the expert with the fewest users.
                List<JsonObject> all = s.rows("experts", x -> true);
                all.sort(Comparator.comparingInt(x -> s.rows("users", "expert_id", s(x, "id")).size()));
                e = all.get(0);
            }
            if (e == null) return fail("Expert not found");
            u.addProperty("expert_id", s(e, "id"));
            if (num(s(u, "completion_status")) < 11) u.addProperty("completion_status", "11");
            s.notify(r.f("user_id"), "Your expert", s(e, "first_name") + " " + s(e, "last_name") + " is your fitness expert.");
            JsonObject res = ok("Expert assigned");
            res.add("data", copy(e, "id", "first_name", "last_name"));
            return res;
        });
        s.routes.put("HomeClassDetail", r -> {
            int completed = 0, remaining = 0;
            for (JsonObject b : plans(s, r.f("user_id"))) {
                completed += (int) num(s(b, "completed_class"));
                remaining += (int) num(s(b, "remaining_class"));
            }
            int unread = s.rows("notifications", n -> s(n, "user_id").equals(r.f("user_id")) && s(n, "read").equals("0")).size();
            JsonObject res = ok("");
            res.add("data", obj("notification", "" + unread, "completed_class", "" + completed, "remaining_class", "" + remaining));
            return res;
        });
    }

    static JsonObject specialities(StubServer s, String table) {
        JsonArray data = new JsonArray();
        for (JsonObject x : s.rows(table, x -> true)) data.add(obj("id", s(x, "id"), "name", s(x, "name"), "selected_status", "0"));
        return listed("data", data, "No specialities");
    }

    static JsonObject person(StubServer s, String kind, String id) {
        JsonObject p = s.find(kind.equals("1") ? "trainers" : "experts", "id", id);
        if (p == null) throw new Refused(kind.equals("1") ? "Trainer not found" : "Expert not found");
        return p;
    }

    /** Average of the reviews, "" when there are none. */
    static String rating(StubServer s, String kind, String id) {
        List<JsonObject> reviews = s.rows("reviews", v -> s(v, "kind").equals(kind) && s(v, "person_id").equals(id));
        return reviews.isEmpty() ? "" : String.format(Locale.US, "%.1f", reviews.stream().mapToDouble(v -> num(s(v, "rating"))).average().getAsDouble());
    }

    /** The user's current fitness plans (bought, not replaced, not expired). */
    static List<JsonObject> plans(StubServer s, String userId) {
        return s.rows("bought_fitness", b -> s(b, "user_id").equals(userId) && s(b, "status").equals("1") && s(b, "expiry_date").compareTo(today()) >= 0);
    }

    static JsonObject people(StubServer s, StubServer.Req r, String kind) {
        JsonObject u = r.user();
        double lat = num(r.f("lat")), lon = num(r.f("lon"));
        if (lat == 0 && lon == 0) {
            lat = num(s(u, "lat"));
            lon = num(s(u, "lon"));
        }
        double la = lat, lo = lon;
        List<String> wanted = Arrays.asList(r.f("speciality").split(","));
        String search = r.f("search").trim().toLowerCase();
        List<JsonObject> list = s.rows(kind.equals("1") ? "trainers" : "experts", p -> (r.f("speciality").isEmpty()
                || Arrays.stream(s(p, "specialities").split(",")).anyMatch(wanted::contains))
                && (s(p, "first_name") + " " + s(p, "last_name") + " " + s(p, "description") + " " + s(p, "address")).toLowerCase().contains(search));
        Comparator<JsonObject> near = Comparator.comparingDouble(p -> km(la, lo, num(s(p, "lat")), num(s(p, "lon"))));
        switch (r.f("sort")) {
            case "2":
                // Case "2" falls through into case "1", so the people within 30 km are also sorted
                // nearest first.
                list.removeIf(p -> km(la, lo, num(s(p, "lat")), num(s(p, "lon"))) > 30); // my city: within 30 km, then nearest first
            case "1":
                list.sort(near);
                break;
            case "3":
                list.sort(Comparator.comparingDouble(p -> -num(rating(s, kind, s(p, "id")))));
                break;
            case "4":
                list.sort(Comparator.comparing(p -> s(p, "specialities")));
        }
        int page = Math.max(1, (int) num(r.f("page")));
        JsonArray data = new JsonArray();
        for (JsonObject p : list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10))) {
            JsonObject d = copy(p, "id", "first_name", "last_name", "email", "address", "mobile", "description", "image", "meeting_cost", "user_location_allowed");
            d.addProperty("total_plans", "" + s.rows("fitness_plans", "trainer_id", kind.equals("1") ? s(p, "id") : "").size());
            d.addProperty("plan_buyed", plans(s, r.f("user_id")).stream().anyMatch(b -> kind.equals("1") && s(b, "trainer_id").equals(s(p, "id"))) ? "1" : "0");
            JsonArray reviews = new JsonArray();
            for (JsonObject v : s.rows("reviews", v -> s(v, "kind").equals(kind) && s(v, "person_id").equals(s(p, "id")))) {
                JsonObject by = copy(s.find("users", "id", s(v, "user_id")), "picture", "first_name", "last_name");
                for (String k : new String[]{"comments", "date_added", "rating"}) by.addProperty(k, s(v, k));
                reviews.add(by);
            }
            d.add("reviews", reviews);
            data.add(d);
        }
        return listed("data", data, kind.equals("1") ? "No trainers found" : "No experts found");
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double x = (lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = lat2 - lat1;
        // Each degree is taken as 111.2 km, with longitude shrunk by the cosine of the mean
        // latitude; 0.1 degree due north gives 11.12 km.
        return 111.2 * Math.sqrt(x * x + y * y);
    }

    /** "HH:mm[:ss]" or "hh:mm am/pm" (also "a.m", "a. m", "p. m") as "HH:mm:ss"; "" when unreadable. */
    static String time(String t) {
        Matcher m = TIME.matcher(t);
        if (!m.find()) return "";
        // "7:30 pm" gives hour 7, and the "p" after the match makes it "19:30:00"; "12:15 am"
        // becomes "00:15:00".
        int h = Integer.parseInt(m.group(1)) % 24;
        String rest = t.substring(m.end()).toLowerCase();
        if (rest.contains("p") && h < 12) h += 12;
        if (rest.contains("a") && h == 12) h = 0;
        return String.format("%02d:%s:00", h, m.group(2));
    }

    /** Start and end as "HH:mm:ss", an end at midnight as "24:00:00"; null unless the end is after the start. */
    static String[] slot(String start, String end) {
        String a = time(start), b = time(end);
        // An end of midnight is moved to "24:00:00" so that it sorts after every start of the same
        // day.
        if (b.equals("00:00:00")) b = "24:00:00";
        return a.isEmpty() || b.isEmpty() || b.compareTo(a) <= 0 ? null : new String[]{a, b};
    }

    /** The booking of that person overlapping the slot on that date (rejected ones and except excludes), or null. */
    static JsonObject busy(StubServer s, String kind, String personId, String date, String[] slot, String except, String userId) {
        for (JsonObject m : s.rows("appointments", m -> s(m, "kind").equals(kind) && s(m, "person_id").equals(personId) && s(m, "date").equals(date))) {
            // The slots overlap only when each starts before the other ends, so 09:00–10:00 and
            // 10:00–11:00 don't clash.
            if (!s(m, "status").equals("4") && !s(m, "id").equals(except) && (userId.isEmpty() || s(m, "user_id").equals(userId))
                    && s(m, "start_time").compareTo(slot[1]) < 0 && slot[0].compareTo(s(m, "end_time")) < 0) return m;
        }
        return null;
    }

    static JsonObject clock(StubServer s, StubServer.Req r, String kind, String id) {
        JsonObject p = person(s, kind, id);
        String date = String.format("%s-%02d-%02d", r.f("year"), (int) num(r.f("month")), (int) num(r.f("date")));
        JsonArray clock = new JsonArray();
        for (int h = 0; h < 24; h++) {
            String[] hour = {String.format("%02d:00:00", h), String.format("%02d:00:00", h + 1)};
            JsonObject m = busy(s, kind, s(p, "id"), date, hour, "", "");
            clock.add(obj("status", m == null ? "0" : !r.f("user_id").isEmpty() && s(m, "user_id").equals(r.f("user_id")) ? "2" : "1"));
        }
        JsonObject res = ok("");
        res.addProperty("class_cost", s(p, "meeting_cost"));
        res.add("clock", clock);
        return res;
    }

    /**
     * Books a class or meeting (status "1", request sent), or reschedules the user's own one named by id.
     * Without times in the request it takes the slot last confirmed by CheckAvilability for that person and date.
     */
    static JsonObject book(StubServer s, StubServer.Req r, String kind, JsonObject p, String address, String payId) {
        String date = r.f("date").isEmpty() ? "0000-00-00" : r.f("date"), key = kind + "|" + s(p, "id") + "|" + date;
        JsonObject hold = s.find("holds", "key", key);
        String start = time(r.f("start_time")), end = time(r.f("end_time"));
        if (start.isEmpty() && hold != null) {
            start = s(hold, "start_time");
            if (end.isEmpty()) end = s(hold, "end_time");
        }
        // Given only an end, the start is one hour before it, so an end of 10:00 gives
        // 09:00–10:00.
        if (start.isEmpty() && !end.isEmpty()) start = String.format("%02d:00:00", Math.max(0, Integer.parseInt(end.substring(0, 2)) - 1));
        String[] slot = slot(start, end);
        JsonObject m = s.find("appointments", "id", r.f("id"));
        if (m == null || !s(m, "user_id").equals(r.f("user_id")) || !s(m, "kind").equals(kind) || !s(m, "person_id").equals(s(p, "id")) || date.startsWith("0000")) {
            m = null;
        }
        if (slot != null && busy(s, kind, s(p, "id"), date, slot, s(m, "id"), "") != null) throw new Refused("This time is already booked, choose another one");
        if (m == null) {
            m = s.insert("appointments", obj("kind", kind, "user_id", r.f("user_id"), "person_id", s(p, "id"), "plan_id", "", "comment_status", "0",
                    "person_comments", "", "comments", "", "rating", "", "date_added", now()));
        }
        for (String[] kv : new String[][]{{"date", date}, {"start_time", slot == null ? "00:00:00" : slot[0]}, {"end_time", slot == null ? "00:00:00" : slot[1]},
                {"notes", r.f("notes")}, {"address", address}, {"status", "1"}, {"pay_id", payId}, {"coupon_id", r.f("coupon_id")},
                {"coupon_value", r.f("coupon_value").trim()}}) m.addProperty(kv[0], kv[1]);
        if (hold != null) s.table("holds").remove(hold);
        return m;
    }

    static JsonObject item(StubServer s, JsonObject m) {
        boolean trainer = s(m, "kind").equals("1");
        JsonObject p = s.find(trainer ? "trainers" : "experts", "id", s(m, "person_id"));
        JsonObject who = copy(p, "first_name", "last_name", "email", "mobile"), when = copy(m, "id", "date", "start_time", "end_time", "address", "comments", "rating");
        who.addProperty(trainer ? "trainer_id" : "expert_id", s(p, "id"));
        when.addProperty("appoinment_status", s(m, "status"));
        when.addProperty(trainer ? "triner_comment_status" : "expert_comment_status", s(m, "comment_status"));
        when.addProperty(trainer ? "trainer_comments" : "expert_comments", s(m, "person_comments"));
        JsonObject d = new JsonObject();
        d.add(trainer ? "trainer_detail" : "expert_detail", who);
        d.add("meeting_detail", when);
        return d;
    }

    /** The user's bookings of that kind: tab "2" the closed ones (completed or rejected), else the open ones; newest first. */
    static JsonArray mine(StubServer s, StubServer.Req r, String kind) {
        JsonArray data = new JsonArray();
        for (JsonObject m : s.rows("appointments", m -> s(m, "user_id").equals(r.f("user_id")) && s(m, "kind").equals(kind)
                && ("47".contains(s(m, "status")) == r.f("type").equals("2")))) data.add(item(s, m));
        return Shop.reverse(data);
    }

    static JsonObject appointment(StubServer s, String id, String userId, String kind) {
        JsonObject m = s.find("appointments", "id", id);
        if (m == null || !s(m, "user_id").equals(userId) || !s(m, "kind").equals(kind)) throw new Refused(kind.equals("1") ? "Class not found" : "Meeting not found");
        return m;
    }

    static JsonObject detail(StubServer s, StubServer.Req r, String kind) {
        JsonObject res = ok("");
        res.add("data", item(s, appointment(s, r.f("appoinment_id"), r.f("user_id"), kind)));
        return res;
    }

    /** The user approves ("3") the time the trainer or expert proposed, or rejects ("4") the request. */
    static JsonObject update(StubServer s, StubServer.Req r, String kind) {
        JsonObject m = appointment(s, r.f("id"), r.f("user_id"), kind);
        String to = r.f("status"), now = s(m, "status");
        // The only changes accepted are approving a proposed time (2 to 3) and rejecting a request
        // that is still open (1 or 2 to 4).
        if (!(to.equals("3") && now.equals("2") || to.equals("4") && "12".contains(now))) return fail("This request can't be changed now");
        m.addProperty("status", to);
        JsonObject plan = s.find("bought_fitness", "id", s(m, "plan_id"));
        if (to.equals("4") && plan != null) plan.addProperty("remaining_class", "" + ((int) num(s(plan, "remaining_class")) + 1));
        return ok(to.equals("3") ? "Confirmed" : "Rejected");
    }

    /** A step of the trainer or expert on a booking: "2" with the proposed date and times, "5" or "6"; comments are theirs. */
    static JsonObject progress(StubServer s, StubServer.Req r, String kind) {
        JsonObject m = s.find("appointments", "id", r.f("id"));
        if (m == null || !s(m, "kind").equals(kind)) return fail(kind.equals("1") ? "Class not found" : "Meeting not found");
        String to = r.f("status"), now = s(m, "status");
        String[] slot = slot(r.f("start_time"), r.f("end_time"));
        // The trainer or expert may propose a time only on a new request (with a valid slot),
        // start only after approval, and finish after approval or after starting.
        if (!(to.equals("2") && now.equals("1") && slot != null || to.equals("5") && now.equals("3") || to.equals("6") && "35".contains(now))) {
            return fail("This request can't be changed now");
        }
        if (to.equals("2")) {
            if (busy(s, kind, s(m, "person_id"), r.f("date"), slot, s(m, "id"), "") != null) return fail("This time is already booked, choose another one");
            for (String[] kv : new String[][]{{"date", r.f("date")}, {"start_time", slot[0]}, {"end_time", slot[1]}}) m.addProperty(kv[0], kv[1]);
        }
        if (!r.f("comments").isEmpty()) {
            m.addProperty("person_comments", r.f("comments"));
            m.addProperty("comment_status", "1");
        }
        m.addProperty("status", to);
        s.notify(s(m, "user_id"), kind.equals("1") ? "Your class" : "Your meeting", to.equals("2") ? "A time was proposed: please approve it." : to.equals("5") ? "It has started." : "It has finished: please rate it.");
        return ok("Updated");
    }

    static JsonObject rate(StubServer s, StubServer.Req r, String kind, String id) {
        JsonObject m = appointment(s, id, r.f("user_id"), kind);
        if (!"356".contains(s(m, "status")) || !s(m, "comments").isEmpty()) return fail("This can be rated once it has taken place");
        String rating = String.format(Locale.US, "%.1f", Math.max(0, Math.min(5, num(r.f("rating")))));
        m.addProperty("rating", rating);
        m.addProperty("comments", r.f("comments"));
        m.addProperty("status", "7");
        s.insert("reviews", obj("kind", kind, "person_id", s(m, "person_id"), "user_id", r.f("user_id"), "rating", rating, "comments", r.f("comments"), "date_added", now()));
        JsonObject plan = s.find("bought_fitness", "id", s(m, "plan_id"));
        if (plan != null) plan.addProperty("completed_class", "" + ((int) num(s(plan, "completed_class")) + 1));
        return ok("Thanks for your rating");
    }

    /** MyTrainer / MyExpert: status "0" with an all-blank data when there is none. */
    static JsonObject assigned(StubServer s, String kind, JsonObject p, String none) {
        JsonObject res = p == null ? fail(none) : ok("");
        JsonObject d = copy(p, "id", "image", "first_name", "last_name", "email", "mobile", "address", "user_location_allowed");
        d.addProperty("cost", s(p, "meeting_cost"));
        d.addProperty("rating", p == null ? "" : rating(s, kind, s(p, "id")));
        res.add("data", d);
        return res;
    }
}
