/*
 * Registers the account routes by putting one handler per request name into the server's routes
 * map. Each handler reads form fields through r.f, changes user records in the "users" table and
 * answers with the ok or fail envelopes. newUser creates every USER and PROGRAM field as a blank
 * string, so later reads always find the key. Login and SocialLoginRegister store the request's
 * push token on the record and answer through login, which splits the record into user, program
 * and plan parts. ResendOtp and ForgotPassword only answer with a message; the temporary password
 * is kept in the record's reset_password field.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** Accounts, verification and the onboarding program. */
class Accounts {
    static final String[] USER = {"id", "first_name", "last_name", "email", "mobile", "picture", "mobile_otp", "email_otp",
            "notification", "email_verification", "mobile_verification", "program", "date_added", "completion_status"};
    static final String[] PROGRAM = {"address", "lat", "lon", "dob", "gender", "height", "weight", "goal", "goal_weight",
            "active", "typical_day", "breakfast", "height_type", "weight_type", "goal_weight_type"};

    static void register(StubServer s) {
        s.routes.put("SignUp", r -> {
            if (s.find("users", "email", r.f("email")) != null) return fail("This e-mail address is already registered");
            JsonObject u = newUser(s, r);
            u.addProperty("password", StubServer.hash(r.f("password")));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"first_name", "last_name", "picture", "email", "email_otp", "email_verification", "mobile",
                    "mobile_otp", "mobile_verification", "program", "notification"}) d.add(k, u.get(k));
            d.add("user_id", u.get("id"));
            d.add("joined", u.get("date_added"));
            JsonObject res = ok("Registered successfully");
            res.add("data", d);
            return res;
        });
        s.routes.put("Login", r -> {
            JsonObject u = s.find("users", "email", r.f("email"));
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(StubServer.hash(r.f("password")))) {
                return fail("Invalid e-mail address or password");
            }
            u.addProperty("token", r.f("token"));
            return login(u, "Logged in successfully");
        });
        s.routes.put("SocialLoginRegister", r -> {
            JsonObject u = s.find("users", "email", r.f("email"));
            if (u == null) {
                u = newUser(s, r);
                u.addProperty("email_verification", "1");
            }
            u.addProperty("token", r.f("token"));
            return login(u, "Logged in successfully");
        });
        s.routes.put("VerifyOtp", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            u.addProperty(r.f("type").equals("1") ? "email_verification" : "mobile_verification", "1");
            if (Integer.parseInt(u.get("completion_status").getAsString()) < 3) u.addProperty("completion_status", "3");
            return ok("Verified successfully");
        });
        s.routes.put("ResendOtp", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            return ok(r.f("type").equals("1") ? "The code was sent to " + u.get("email").getAsString()
                    : "The code was sent to your mobile number");
        });
        s.routes.put("MobileNumberUpdate", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            u.addProperty("mobile", r.f("mobile"));
            u.addProperty("mobile_verification", "0");
            u.addProperty("mobile_otp", s.otp());
            JsonObject res = ok("The code was sent to your new mobile number");
            res.add("data", u.get("mobile_otp"));
            return res;
        });
        s.routes.put("ForgotPassword", r -> {
            JsonObject u = s.find("users", "email", r.f("email"));
            if (u == null) return fail("E-mail address not found");
            String temporary = "T" + s.otp() + s.otp();
            u.addProperty("password", StubServer.hash(temporary));
            u.addProperty("reset_password", temporary);
            return ok("A new password was sent to " + u.get("email").getAsString());
        });
        s.routes.put("ChangePassword", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            if (!u.has("password") || !u.get("password").getAsString().equals(StubServer.hash(r.f("current_password")))) {
                return fail("The current password is wrong");
            }
            if (r.f("new_password").length() < 6 || !r.f("new_password").equals(r.f("confirm_password"))) {
                return fail("The new passwords do not match");
            }
            u.addProperty("password", StubServer.hash(r.f("new_password")));
            return ok("Password changed");
        });
        s.routes.put("CompletionUpdate", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            u.addProperty("completion_status", r.f("completion_status"));
            return ok("Updated");
        });
        s.routes.put("Logout", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            u.addProperty("token", "");
            return ok("Logged out");
        });
        s.routes.put("Program", r -> {
            JsonObject u = r.user();
            if (u == null) return fail("User not found");
            for (String k : PROGRAM) {
                String v = r.f(k);
                // A date typed as day/month/year is turned round, so "05/03/1990" is stored as
                // "1990-03-05", the form that Diet.date parses.
                if (k.equals("dob") && v.contains("/")) {
                    String[] p = v.split("/");
                    v = p[2] + "-" + p[1] + "-" + p[0];
                }
                if (!v.isEmpty()) u.addProperty(k, v);
            }
            if (!r.f("profile").isEmpty()) u.addProperty("picture", media(r.f("profile")));
            // Updating a finished program from the profile runs the steps again: the stage only moves on.
            if (!r.f("completion_status").isEmpty() && Integer.parseInt(r.f("completion_status")) > u.get("completion_status").getAsInt()) {
                u.addProperty("completion_status", r.f("completion_status"));
            }
            if (r.f("completion_status").equals("10")) u.addProperty("program", "1");
            JsonObject d = new JsonObject();
            for (String k : PROGRAM) d.add(k, u.get(k));
            d.add("user_id", u.get("id"));
            d.add("profile", u.get("picture"));
            d.add("date_added", u.get("date_added"));
            JsonObject res = ok("Saved");
            res.add("data", d);
            return res;
        });
        s.routes.put("Upload", r -> {
            if (r.uploads.isEmpty()) return fail("No file");
            byte[] data = r.uploads.values().iterator().next();
            String name = System.currentTimeMillis() + "" + s.files.size() + ".jpg";
            s.files.put(name, data);
            JsonObject res = ok("Uploaded successfully");
            res.addProperty("file_name", name);
            res.addProperty("file_url", StubServer.MEDIA + name);
            return res;
        });
    }

    static String media(String name) {
        return name.startsWith("http") ? name : StubServer.MEDIA + name;
    }

    static JsonObject newUser(StubServer s, StubServer.Req r) {
        JsonObject u = new JsonObject();
        for (String k : USER) u.addProperty(k, "");
        for (String k : PROGRAM) u.addProperty(k, "");
        u.addProperty("first_name", r.f("first_name"));
        u.addProperty("last_name", r.f("last_name"));
        u.addProperty("email", r.f("email"));
        u.addProperty("mobile", r.f("mobile"));
        u.addProperty("email_otp", s.otp());
        u.addProperty("mobile_otp", s.otp());
        u.addProperty("email_verification", "0");
        u.addProperty("mobile_verification", "0");
        u.addProperty("notification", "1");
        u.addProperty("program", "0");
        u.addProperty("completion_status", "1");
        u.addProperty("date_added", StubServer.today());
        u.addProperty("fitness_plan_id", "0");
        u.addProperty("diet_plan_id", "0");
        u.addProperty("token", r.f("token"));
        return s.insert("users", u);
    }

    static JsonObject login(JsonObject u, String message) {
        JsonObject res = ok(message);
        JsonObject user = new JsonObject();
        for (String k : USER) user.add(k, u.get(k));
        JsonObject program = new JsonObject();
        for (String k : PROGRAM) program.add(k, u.get(k));
        JsonObject fitness = new JsonObject();
        fitness.add("plan_id", u.get("fitness_plan_id"));
        JsonObject diet = new JsonObject();
        diet.add("plan_id", u.get("diet_plan_id"));
        res.add("user_detail", user);
        res.add("program_detail", program);
        res.add("fitness_plan", fitness);
        res.add("diet_plan", diet);
        return res;
    }
}
