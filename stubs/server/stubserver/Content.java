/*
 * Registers the profile, notification and blog routes. The list routes answer newest first through
 * Shop.reverse, and NotificationList marks each notification read as it copies it out.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

/** Profile changes, notifications and the blog. */
class Content {
    static void register(StubServer s) {
        s.routes.put("UpdateProfile", r -> {
            JsonObject u = r.user(), other = s.find("users", "email", r.f("email"));
            if (u == null) return fail("User not found");
            if (r.f("email").trim().isEmpty()) return fail("Enter your e-mail address");
            if (other != null && other != u) return fail("This e-mail address is already registered");
            // A new e-mail address or mobile number must be verified again, with a new code.
            if (!r.f("email").equalsIgnoreCase(s(u, "email"))) {
                u.addProperty("email_verification", "0");
                u.addProperty("email_otp", s.otp());
            }
            if (!r.f("mobile").equals(s(u, "mobile"))) {
                u.addProperty("mobile_verification", "0");
                u.addProperty("mobile_otp", s.otp());
            }
            for (String k : new String[]{"first_name", "last_name", "email", "mobile"}) u.addProperty(k, r.f(k));
            for (String k : new String[]{"address", "lat", "lon"}) if (!r.f(k).isEmpty()) u.addProperty(k, r.f(k));
            if (!r.f("picture").isEmpty()) u.addProperty("picture", Accounts.media(r.f("picture")));
            JsonObject res = ok("Profile updated");
            res.add("data", copy(u, "first_name", "last_name", "picture", "email", "email_otp", "email_verification", "mobile", "mobile_otp",
                    "mobile_verification", "date_added", "program", "notification"));
            return res;
        });
        s.routes.put("NotificationList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject n : s.rows("notifications", "user_id", r.f("user_id"))) {
                data.add(copy(n, "title", "message", "date_added"));
                n.addProperty("read", "1");
            }
            return listed("data", Shop.reverse(data), "No notifications");
        });
        s.routes.put("NotificationUpdate", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            if (!r.f("notification").equals("0") && !r.f("notification").equals("1")) return fail("Choose on or off");
            u.addProperty("notification", r.f("notification"));
            return ok(r.f("notification").equals("1") ? "Notifications on" : "Notifications off");
        });
        s.routes.put("Blog", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : s.rows("blogs", b -> true)) data.add(copy(b, "title", "description", "thumbnail", "date_added", "type", "url"));
            return listed("data", Shop.reverse(data), "No articles yet");
        });
    }
}
