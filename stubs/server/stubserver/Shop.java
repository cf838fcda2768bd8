/*
 * Registers JSON handlers in the server's routes map for a shop: a product catalogue, cart lines
 * keyed by product, colour and size, delivery addresses, coupons, checkout and order history.
 * Checkout checks every cart line against stock before it changes anything, then lowers the stock
 * counts, records the order, empties the cart and marks any coupon as used, while progress marks
 * an order's products delivered on reads from five days after the order date.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

/** Shop: catalogue, cart, addresses, coupons, card charge, checkout and orders. */
class Shop {
    static final String[] ADDRESS = {"id", "first_name", "last_name", "address_line1", "address_line2", "lat", "lon", "state", "country",
            "landmark", "mobile_number"};

    static void register(StubServer s) {
        s.routes.put("CategoryList", r -> listed("data", categories(s), "No categories"));
        s.routes.put("OfferPage", r -> {
            JsonObject res = ok("");
            res.add("offers", offers(s, s.rows("products", "special", "1")));
            res.add("categories", categories(s));
            res.add("recent_offers", offers(s, recent(s).subList(0, Math.min(4, s.table("products").size()))));
            return res;
        });
        s.routes.put("ProductList", r -> {
            String category = r.f("category_id"), search = r.f("search").toLowerCase();
            List<JsonObject> list = r.f("offer").equals("2") ? recent(s) : s.rows("products", p -> true);
            list.removeIf(p -> !category.isEmpty() && !category.equals("0") && !s(p, "category_id").equals(category)
                    || r.f("offer").equals("1") && !s(p, "special").equals("1")
                    || !(s(p, "name") + " " + s(p, "description")).toLowerCase().contains(search));
            return listed("offers", offers(s, list), "No products found");
        });
        s.routes.put("AddToCart", r -> {
            JsonObject u = r.user(), p = s.find("products", "id", r.f("offer_id"));
            if (u == null || p == null) return fail("Product not found");
            int stock = stock(p, r.f("color_id"), r.f("size_id")), q = Math.max(1, (int) num(r.f("quantity")));
            if (stock < 0) return fail("Choose a colour and size");
            JsonObject line = null;
            for (JsonObject c : s.rows("carts", "user_id", u.get("id").getAsString())) {
                if (s(c, "offer_id").equals(r.f("offer_id")) && s(c, "color_id").equals(r.f("color_id")) && s(c, "size_id").equals(r.f("size_id"))) line = c;
            }
            int now = (line == null ? 0 : (int) num(s(line, "quantity"))) + (r.f("type").equals("2") ? -q : q);
            if (now > stock) return fail("Only " + stock + " left in stock");
            if (line == null && now > 0) line = s.insert("carts", obj("user_id", r.f("user_id"), "offer_id", r.f("offer_id"), "color_id", r.f("color_id"), "size_id", r.f("size_id")));
            if (line == null) return fail("This item is not in your cart");
            if (now < 1) {
                s.table("carts").remove(line);
                return ok("Removed from cart");
            }
            line.addProperty("quantity", String.valueOf(now));
            return ok(r.f("type").equals("2") ? "Cart updated" : "Added to cart");
        });
        s.routes.put("CartList", r -> {
            JsonArray data = new JsonArray();
            double total = 0, shipping = 0;
            for (JsonObject c : s.rows("carts", "user_id", r.f("user_id"))) {
                JsonObject p = s.find("products", "id", s(c, "offer_id")), color = color(p, s(c, "color_id")), size = size(color, s(c, "size_id"));
                int stock = stock(p, s(c, "color_id"), s(c, "size_id")), q = (int) num(s(c, "quantity"));
                double amount = price(p) * q;
                total += amount;
                shipping += num(s(p, "shipping_price"));
                JsonObject d = obj("cart_id", s(c, "id"), "offer_id", s(p, "id"), "offer_name", s(p, "name"), "category_name", category(s, p),
                        "image", p.getAsJsonArray("images").get(0).getAsString(), "size", s(size, "size_name"), "size_id", s(c, "size_id"),
                        "quantity", s(c, "quantity"), "color_name", s(color, "name"), "color_id", s(c, "color_id"), "color_code", s(color, "color_code"),
                        "quantity_status", stock >= q ? "In stock" : stock == 0 ? "Out of stock" : "Only " + stock + " left",
                        "available_quantity", String.valueOf(Math.max(stock, 0)), "amount", money(amount), "shipping_price", money(num(s(p, "shipping_price"))));
                data.add(d);
            }
            JsonObject res = listed("data", data, "Your cart is empty");
            res.addProperty("total_amount", money(total));
            res.addProperty("total_shipping", money(shipping));
            res.addProperty("grand_total", money(total + shipping));
            return res;
        });
        s.routes.put("RemoveCart", r -> {
            JsonObject c = s.find("carts", "id", r.f("cart_id"));
            if (c == null || !s(c, "user_id").equals(r.f("user_id"))) return fail("This item is not in your cart");
            s.table("carts").remove(c);
            return ok("Removed from cart");
        });
        s.routes.put("CartCount", r -> {
            int count = 0;
            for (JsonObject c : s.rows("carts", "user_id", r.f("user_id"))) count += (int) num(s(c, "quantity"));
            JsonObject res = ok("");
            res.addProperty("count", String.valueOf(count));
            return res;
        });
        s.routes.put("Checkout", r -> {
            JsonObject u = r.user(), a = address(s, r.f("address_id"), r.f("user_id"));
            List<JsonObject> cart = s.rows("carts", "user_id", r.f("user_id"));
            if (u == null || cart.isEmpty()) return fail("Your cart is empty");
            if (a == null) return fail("Choose a delivery address");
            for (JsonObject c : cart) {
                JsonObject p = s.find("products", "id", s(c, "offer_id"));
                if (stock(p, s(c, "color_id"), s(c, "size_id")) < num(s(c, "quantity"))) return fail(s(p, "name") + " is no longer in stock");
            }
            JsonArray products = new JsonArray();
            for (JsonObject c : cart) {
                JsonObject p = s.find("products", "id", s(c, "offer_id"));
                int q = (int) num(s(c, "quantity"));
                JsonObject color = color(p, s(c, "color_id")), size = size(color, s(c, "size_id"));
                for (JsonObject o : Arrays.asList(p, color, size)) if (o != null) o.addProperty("quantity", String.valueOf((int) num(s(o, "quantity")) - q));
                products.add(s.insert("ordered_products", obj("name", s(p, "name"), "image", p.getAsJsonArray("images").get(0).getAsString(), "quantity", s(c, "quantity"),
                        "price", money(price(p)), "total", money(price(p) * q), "color", s(color, "name"), "size", s(size, "size_name"), "status", "1")));
            }
            String coupon = r.f("coupon_value").trim();
            JsonObject o = s.insert("orders", obj("user_id", r.f("user_id"), "amount", r.f("amount"), "shipping_cost", r.f("shipping_cost"),
                    "total_amount", r.f("total_amount"), "pay_id", r.f("pay_id"), "coupon_id", r.f("coupon_id"),
                    "coupon_value", coupon.isEmpty() ? "0.0" : coupon, "date_added", now()));
            o.addProperty("order_id", s(o, "id"));
            o.add("products", products);
            for (JsonElement p : products) p.getAsJsonObject().addProperty("order_id", s(o, "order_id"));
            o.add("address", copy(a, ADDRESS));
            s.remove("carts", c -> s(c, "user_id").equals(r.f("user_id")));
            useCoupon(s, u, r.f("coupon_id"));
            s.notify(r.f("user_id"), "Order placed", "Your order ORD" + s(o, "order_id") + " was received.");
            return ok("Order placed");
        });
        s.routes.put("Myorders", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject o : s.rows("orders", "user_id", r.f("user_id"))) {
                boolean delivered = true;
                for (JsonElement p : progress(o).getAsJsonArray("products")) delivered &= s(p.getAsJsonObject(), "status").equals("4");
                if (delivered != r.f("type").equals("2")) continue;
                JsonObject d = new JsonObject();
                d.add("oder_detail", copy(o, "id", "order_id", "amount", "shipping_cost", "total_amount", "coupon_value", "date_added"));
                d.add("ordered_products", o.get("products").deepCopy());
                d.add("address_detail", o.get("address").deepCopy());
                data.add(d);
            }
            return listed("data", reverse(data), "No orders");
        });
        s.routes.put("delivery/OfferOrderDetail", r -> {
            JsonObject p = s.find("ordered_products", "id", r.f("id")), o = p == null ? null : progress(s.find("orders", "id", s(p, "order_id")));
            if (o == null) return fail("Order not found");
            JsonObject d = p.deepCopy();
            d.addProperty("order_id", s(o, "order_id"));
            d.addProperty("shipping_cost", s(o, "shipping_cost"));
            d.addProperty("expected_deliery", plusDays(s(o, "date_added"), 5));
            d.addProperty("delivery_proof", "");
            JsonObject res = ok("");
            res.add("data", d);
            res.add("adddress", o.get("address").deepCopy());
            return res;
        });
        s.routes.put("HelpOnOrder", r -> {
            JsonObject o = s.find(r.f("type").equals("2") ? "food_orders" : "orders", "id", r.f("id"));
            if (o == null || !s(o, "user_id").equals(r.f("user_id"))) return fail("Order not found");
            s.insert("help", obj("user_id", r.f("user_id"), "order_id", r.f("id"), "type", r.f("type"), "comments", r.f("comments"), "date_added", now()));
            return ok("Thanks, our team will contact you soon");
        });
        s.routes.put("AddEditAddress", r -> {
            if (r.user() == null) return fail("User not found");
            if (r.f("first_name").trim().isEmpty() || r.f("address_line1").trim().isEmpty()) return fail("Enter a name and an address");
            JsonObject a = r.f("id").isEmpty() || r.f("id").equals("0") ? s.insert("addresses", obj("user_id", r.f("user_id")))
                    : address(s, r.f("id"), r.f("user_id"));
            if (a == null) return fail("Address not found");
            for (String k : ADDRESS) if (!k.equals("id")) a.addProperty(k, r.f(k));
            return ok(r.f("id").isEmpty() || r.f("id").equals("0") ? "Address added" : "Address updated");
        });
        s.routes.put("AddressList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject a : s.rows("addresses", "user_id", r.f("user_id"))) {
                JsonObject d = copy(a, ADDRESS);
                d.addProperty("select_status", "0");
                data.add(d);
            }
            return listed("data", data, "No addresses yet");
        });
        s.routes.put("DeleteAddress", r -> {
            JsonObject a = s.find("addresses", "id", r.f("address_id"));
            if (a == null) return fail("Address not found");
            s.table("addresses").remove(a);
            return ok("Address deleted");
        });
        s.routes.put("CityAvailability", r -> {
            String city = r.f("city").trim().toLowerCase();
            List<JsonObject> here = new ArrayList<>();
            if (!r.f("type").equals("2")) here.addAll(s.rows("trainers", t -> true));
            if (!r.f("type").equals("1")) here.addAll(s.rows("experts", t -> true));
            here.removeIf(p -> city.isEmpty() || !s(p, "address").toLowerCase().contains(city));
            return here.isEmpty() ? fail("We are not in " + r.f("city") + " yet") : ok("Available in " + r.f("city"));
        });
        s.routes.put("CouponList", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : s.rows("coupons", c -> valid(s, c, r.f("user_id")))) data.add(copy(c, "id", "code", "value", "coupon_type", "expiry_date"));
            return listed("data", data, "No coupons available");
        });
        s.routes.put("ApplyRemovecoupon", r -> {
            JsonObject u = r.user(), c = s.find("coupons", "id", r.f("coupon_id"));
            if (u == null) return fail("User not found");
            if (r.f("type").equals("2")) {
                u.addProperty("coupon_id", "");
                return ok("Coupon removed");
            }
            if (c == null || !valid(s, c, r.f("user_id"))) return fail("This coupon is not valid");
            u.addProperty("coupon_id", r.f("coupon_id"));
            return ok("Coupon " + s(c, "code") + " applied");
        });
        s.routes.put("Charge", r -> {
            // No payment provider is reachable from here: every charge is refused and nothing is stored.
            JsonObject res = fail("Card payments can't be taken here");
            res.addProperty("data", 0);
            return res;
        });
    }

    static JsonArray categories(StubServer s) {
        JsonArray a = new JsonArray();
        for (JsonObject c : s.rows("categories", c -> true)) a.add(copy(c, "id", "name", "image"));
        return a;
    }

    static List<JsonObject> recent(StubServer s) {
        List<JsonObject> list = s.rows("products", p -> true);
        list.sort(Comparator.comparingInt((JsonObject p) -> Integer.parseInt(s(p, "id"))).reversed());
        return list;
    }

    static JsonArray offers(StubServer s, List<JsonObject> products) {
        JsonArray a = new JsonArray();
        for (JsonObject p : products) {
            JsonObject o = copy(p, "id", "category_id", "name", "description", "quantity", "price", "discount_price", "shipping_price");
            o.addProperty("category_name", category(s, p));
            JsonArray images = new JsonArray(), subs = new JsonArray(), specs = new JsonArray();
            for (JsonElement i : p.getAsJsonArray("images")) images.add(obj("img", i.getAsString()));
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("specs").entrySet()) {
                subs.add(obj("specification_id", String.valueOf(subs.size() + 1), "name", e.getKey(), "text", e.getValue().getAsString()));
            }
            if (subs.size() > 0) {
                JsonObject group = obj("group_id", "1", "name", "Specifications");
                group.add("sub_specifications", subs);
                specs.add(group);
            }
            o.add("images", images);
            o.add("colors", p.get("colors").deepCopy());
            o.add("specification", specs);
            a.add(o);
        }
        return a;
    }

    static String category(StubServer s, JsonObject p) {
        return s(s.find("categories", "id", s(p, "category_id")), "name");
    }

    static double price(JsonObject p) {
        return num(s(p, "discount_price")) > 0 ? num(s(p, "discount_price")) : num(s(p, "price"));
    }

    static JsonObject color(JsonObject p, String id) {
        for (JsonElement c : p.getAsJsonArray("colors")) if (s(c.getAsJsonObject(), "color_id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    static JsonObject size(JsonObject color, String id) {
        if (color != null) for (JsonElement z : color.getAsJsonArray("sizes")) if (s(z.getAsJsonObject(), "size_id").equals(id)) return z.getAsJsonObject();
        return null;
    }

    /** The order, each product marked delivered ("4") once its expected delivery date (date_added + 5 days) has come. */
    static JsonObject progress(JsonObject o) {
        if (o != null && plusDays(s(o, "date_added"), 5).compareTo(today()) <= 0) {
            for (JsonElement p : o.getAsJsonArray("products")) p.getAsJsonObject().addProperty("status", "4");
        }
        return o;
    }

    /** Units in stock for the chosen colour and size; -1 when the choice doesn't exist. */
    static int stock(JsonObject p, String colorId, String sizeId) {
        if (colorId.isEmpty()) return (int) num(s(p, "quantity"));
        JsonObject color = color(p, colorId), size = size(color, sizeId);
        if (color == null || !sizeId.isEmpty() && size == null) return -1;
        return (int) num(s(size == null ? color : size, "quantity"));
    }

    static JsonObject address(StubServer s, String id, String userId) {
        JsonObject a = s.find("addresses", "id", id);
        return a != null && s(a, "user_id").equals(userId) ? a : null;
    }

    static String addressText(JsonObject a) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"address_line1", "address_line2", "state", "country"}) if (!s(a, k).isEmpty()) b.append(b.length() > 0 ? ", " : "").append(s(a, k));
        return b.toString();
    }

    static boolean valid(StubServer s, JsonObject c, String userId) {
        return s(c, "expiry_date").compareTo(today()) >= 0
                && s.rows("coupon_uses", x -> s(x, "user_id").equals(userId) && s(x, "coupon_id").equals(s(c, "id"))).isEmpty();
    }

    /** A purchase used the coupon: it can't be used again by this user. */
    static void useCoupon(StubServer s, JsonObject u, String couponId) {
        if (couponId.isEmpty()) return;
        s.insert("coupon_uses", obj("user_id", s(u, "id"), "coupon_id", couponId, "date_added", now()));
        u.addProperty("coupon_id", "");
    }

    static JsonArray reverse(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }
}
