package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

/** Feed: posts with media groups, likes and comments; blocks and reports; one-to-one messages and support. */
class Social {
    static void register(StubServer s) {
        s.routes.put("SocialPost", r -> {
            JsonObject u = r.user();
            double lat = num(r.f("latitude")), lon = num(r.f("longitude"));
            if (lat == 0 && lon == 0) {
                lat = num(s(u, "lat"));
                lon = num(s(u, "lon"));
            }
            double la = lat, lo = lon;
            String search = r.f("search").trim().toLowerCase();
            List<JsonObject> list = s.rows("posts", p -> !blocked(s, r.f("user_id"), s(p, "user_id")) && (s(p, "description") + " " + s(p, "location") + " "
                    + name(s.find("users", "id", s(p, "user_id")))).toLowerCase().contains(search));
            Comparator<JsonObject> newest = Comparator.comparingDouble(p -> -num(s(p, "date_posted")));
            switch (r.f("sort")) {
                case "2":
                    list.sort(Comparator.comparingDouble(p -> Fitness.km(la, lo, num(s(p, "latitude")), num(s(p, "longitude")))));
                    break;
                case "3":
                    list.sort(Comparator.comparingInt((JsonObject p) -> -s.rows("likes", "post_id", s(p, "id")).size()).thenComparing(newest));
                    break;
                case "4":
                    list.sort(Comparator.comparingInt((JsonObject p) -> -s.rows("comments", "post_id", s(p, "id")).size()).thenComparing(newest));
                    break;
                default:
                    list.sort(newest);
            }
            int page = Math.max(1, (int) num(r.f("page")));
            JsonObject res = ok("");
            res.addProperty("total_count", "" + list.size());
            res.add("data", posts(s, list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)), r.f("user_id")));
            return res;
        });
        s.routes.put("UserPostList", r -> {
            List<JsonObject> list = s.rows("posts", "user_id", r.f("user_id"));
            list.sort(Comparator.comparingDouble(p -> -num(s(p, "date_posted"))));
            JsonObject res = listed("data", posts(s, list, r.f("user_id")), "No posts yet");
            res.addProperty("total_count", "" + list.size());
            return res;
        });
        s.routes.put("AddMedia", r -> {
            if (r.f("media_id").isEmpty() || r.f("file").isEmpty()) return fail("No file");
            JsonObject m = s.insert("media", obj("media_id", r.f("media_id"), "file", r.f("file"), "thumb", r.f("thumb").isEmpty() ? r.f("file") : r.f("thumb"),
                    "type", r.f("type").equals("2") ? "2" : "1"));
            JsonObject res = ok("Media added");
            res.addProperty("id", s(m, "id"));
            return res;
        });
        s.routes.put("DeleteMedia", r -> {
            JsonObject m = s.find("media", "id", r.f("media_id"));
            if (m == null) return fail("Media not found");
            s.table("media").remove(m);
            return ok("Media deleted");
        });
        s.routes.put("AddPost", r -> {
            // medias is the id of the media group the app filled with AddMedia.
            boolean create = r.f("id").isEmpty() || r.f("id").equals("0");
            JsonObject p = create ? null : s.find("posts", "id", r.f("id"));
            if (r.user() == null || !create && (p == null || !s(p, "user_id").equals(r.f("user_id")))) return fail("Post not found");
            if (create) p = s.insert("posts", obj("user_id", r.f("user_id"), "media_id", r.f("medias").isEmpty() ? "" + System.currentTimeMillis() : r.f("medias")));
            for (String k : new String[]{"description", "latitude", "longitude", "location", "date_posted"}) p.addProperty(k, r.f(k));
            if (r.f("date_posted").isEmpty()) p.addProperty("date_posted", "" + System.currentTimeMillis());
            return ok(create ? "Posted" : "Post updated");
        });
        s.routes.put("DeletePost", r -> {
            JsonObject p = s.find("posts", "id", r.f("post_id"));
            if (p == null) return fail("Post not found");
            s.table("posts").remove(p);
            s.remove("media", m -> s(m, "media_id").equals(s(p, "media_id")));
            s.remove("likes", l -> s(l, "post_id").equals(s(p, "id")));
            s.remove("comments", c -> s(c, "post_id").equals(s(p, "id")));
            return ok("Post deleted");
        });
        s.routes.put("AddRemoveLike", r -> {
            JsonObject u = r.user(), p = s.find("posts", "id", r.f("post_id"));
            if (u == null || p == null) return fail("Post not found");
            List<JsonObject> mine = s.rows("likes", l -> s(l, "post_id").equals(r.f("post_id")) && s(l, "user_id").equals(r.f("user_id")));
            if (!mine.isEmpty()) {
                s.table("likes").remove(mine.get(0));
                return ok("Like removed");
            }
            s.insert("likes", obj("post_id", r.f("post_id"), "user_id", r.f("user_id"), "date_added", r.f("date_added")));
            if (!s(p, "user_id").equals(r.f("user_id"))) s.notify(s(p, "user_id"), "New like", name(u) + " liked your post.");
            return ok("Liked");
        });
        s.routes.put("AddEditComment", r -> {
            JsonObject u = r.user(), p = s.find("posts", "id", r.f("post_id"));
            if (u == null || p == null) return fail("Post not found");
            if (r.f("comment").trim().isEmpty()) return fail("Write a comment");
            String date = r.f("date_added").isEmpty() ? "" + System.currentTimeMillis() : r.f("date_added");
            if (r.f("id").isEmpty() || r.f("id").equals("0")) {
                s.insert("comments", obj("post_id", r.f("post_id"), "user_id", r.f("user_id"), "comment", r.f("comment"), "date_added", date));
                if (!s(p, "user_id").equals(r.f("user_id"))) s.notify(s(p, "user_id"), "New comment", name(u) + " commented on your post.");
                return ok("Comment added");
            }
            JsonObject c = s.find("comments", "id", r.f("id"));
            if (c == null || !s(c, "user_id").equals(r.f("user_id"))) return fail("Comment not found");
            c.addProperty("comment", r.f("comment"));
            c.addProperty("date_added", date);
            return ok("Comment updated");
        });
        s.routes.put("CommentList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : s.rows("comments", "post_id", r.f("post_id"))) {
                JsonObject u = s.find("users", "id", s(c, "user_id")), d = copy(c, "id", "user_id", "comment", "date_added");
                d.addProperty("first_name", s(u, "first_name"));
                d.addProperty("last_name", s(u, "last_name"));
                d.addProperty("image", s(u, "picture"));
                d.addProperty("location", s(u, "address"));
                data.add(d);
            }
            return listed("data", data, "No comments yet");
        });
        s.routes.put("LikeList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject l : s.rows("likes", "post_id", r.f("post_id"))) {
                JsonObject d = copy(s.find("users", "id", s(l, "user_id")), "first_name", "last_name", "picture");
                d.addProperty("user_id", s(l, "user_id"));
                data.add(d);
            }
            return listed("data", data, "No likes yet");
        });
        s.routes.put("Deletecomment", r -> {
            JsonObject c = s.find("comments", "id", r.f("comment_id")), p = s.find("posts", "id", r.f("post_id"));
            if (c == null || p == null || !s(c, "post_id").equals(s(p, "id")) || !r.f("user_id").equals(s(c, "user_id")) && !r.f("user_id").equals(s(p, "user_id"))) {
                return fail("Comment not found");
            }
            s.table("comments").remove(c);
            return ok("Comment deleted");
        });
        s.routes.put("BlockUnblock", r -> {
            if (r.user() == null || s.find("users", "id", r.f("reported_user")) == null || r.f("user_id").equals(r.f("reported_user"))) return fail("User not found");
            List<JsonObject> block = s.rows("blocks", b -> s(b, "user_id").equals(r.f("user_id")) && s(b, "blocked_id").equals(r.f("reported_user")));
            if (!block.isEmpty()) {
                s.table("blocks").remove(block.get(0));
                return ok("User unblocked");
            }
            s.insert("blocks", obj("user_id", r.f("user_id"), "blocked_id", r.f("reported_user")));
            return ok("User blocked");
        });
        s.routes.put("Report", r -> {
            if (r.user() == null || s.find("users", "id", r.f("reported_user")) == null) return fail("User not found");
            s.insert("reports", obj("user_id", r.f("user_id"), "reported_user", r.f("reported_user"), "comments", r.f("comments"), "date_added", now()));
            return ok("Thanks, we will review this user");
        });
        s.routes.put("SendMessage", r -> {
            JsonObject u = r.user();
            if (u == null || s.find("users", "id", r.f("other_user_id")) == null) return fail("User not found");
            if (blocked(s, r.f("user_id"), r.f("other_user_id"))) return fail("You can't message this user");
            if (r.f("message").trim().isEmpty()) return fail("Write a message");
            s.insert("messages", obj("user_id", r.f("user_id"), "other_user_id", r.f("other_user_id"), "message", r.f("message"),
                    "time", r.f("time").isEmpty() ? "" + System.currentTimeMillis() : r.f("time"), "read", "0"));
            s.notify(r.f("other_user_id"), "New message", name(u) + ": " + r.f("message"));
            return ok("Message sent");
        });
        s.routes.put("ChatDetail", r -> {
            List<JsonObject> chat = s.rows("messages", m -> pair(m, r.f("user_id"), r.f("other_user_id")));
            for (JsonObject m : chat) if (s(m, "other_user_id").equals(r.f("user_id"))) m.addProperty("read", "1");
            JsonObject res = ok("");
            res.addProperty("count", "" + chat.size());
            return res;
        });
        s.routes.put("ChatList", r -> {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : s.rows("messages", m -> s(m, "user_id").equals(r.f("user_id")) || s(m, "other_user_id").equals(r.f("user_id")))) {
                String other = s(m, "user_id").equals(r.f("user_id")) ? s(m, "other_user_id") : s(m, "user_id");
                if (!blocked(s, r.f("user_id"), other)) last.put(other, m);
            }
            JsonArray data = new JsonArray();
            last.entrySet().stream().sorted(Comparator.comparingDouble(e -> -num(s(e.getValue(), "time")))).forEach(e -> {
                JsonObject d = copy(s.find("users", "id", e.getKey()), "first_name", "last_name", "picture");
                d.addProperty("other_user_id", e.getKey());
                d.addProperty("message", s(e.getValue(), "message"));
                d.addProperty("time", s(e.getValue(), "time"));
                data.add(d);
            });
            return listed("data", data, "No messages yet");
        });
        s.routes.put("SupportSendMessage", r -> {
            if (r.user() == null) return fail("User not found");
            s.insert("support", obj("user_id", r.f("user_id"), "type", r.f("type"), "date_added", now()));
            return ok("Our support team will answer you soon");
        });
    }

    static String name(JsonObject u) {
        return (s(u, "first_name") + " " + s(u, "last_name")).trim();
    }

    static boolean pair(JsonObject m, String a, String b) {
        return s(m, "user_id").equals(a) && s(m, "other_user_id").equals(b) || s(m, "user_id").equals(b) && s(m, "other_user_id").equals(a);
    }

    /** Either of the two blocked the other. */
    static boolean blocked(StubServer s, String a, String b) {
        return !s.rows("blocks", x -> s(x, "user_id").equals(a) && s(x, "blocked_id").equals(b) || s(x, "user_id").equals(b) && s(x, "blocked_id").equals(a)).isEmpty();
    }

    static JsonArray posts(StubServer s, List<JsonObject> list, String viewer) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) {
            JsonObject u = s.find("users", "id", s(p, "user_id"));
            JsonObject d = copy(p, "id", "user_id", "description", "location", "latitude", "longitude", "media_id", "date_posted");
            d.addProperty("first_name", s(u, "first_name"));
            d.addProperty("last_name", s(u, "last_name"));
            d.addProperty("picture", s(u, "picture"));
            d.addProperty("user_location", s(u, "address"));
            d.addProperty("likes_count", "" + s.rows("likes", "post_id", s(p, "id")).size());
            d.addProperty("comments_count", "" + s.rows("comments", "post_id", s(p, "id")).size());
            d.addProperty("liked", s.rows("likes", l -> s(l, "post_id").equals(s(p, "id")) && s(l, "user_id").equals(viewer)).isEmpty() ? "0" : "1");
            JsonArray medias = new JsonArray();
            for (JsonObject m : s.rows("media", "media_id", s(p, "media_id"))) {
                medias.add(obj("id", s(m, "id"), "file", Accounts.media(s(m, "file")), "thumb", Accounts.media(s(m, "thumb")), "type", s(m, "type")));
            }
            d.add("medias", medias);
            a.add(d);
        }
        return a;
    }
}
