/*
 * Drives the shop flows end to end against the test server of AppTestBase. Each test logs in a
 * user at stage "12", reaches its screen through real taps on the drawer, lists and buttons, and
 * checks both what the screens show and what the server reports afterwards. Server state such as
 * cart lines, addresses and checkouts is often seeded with direct call(...) requests, so a test
 * only walks the part of the UI it is about. The helpers build on each other: home() sets the user
 * field that every later call(...) needs, and toAddresses() and toPayment() stop the checkout at
 * the address list or the card screen with one cart line.
 */
package com.peldaren.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop, cart, address book, coupons, payment and shop orders. */
public class ShopTest extends AppTestBase {
    /**
     * Id returned by logIn in home(); it is null until home() or shop() has run, so every server
     * helper below must come after one of them.
     */
    private String user;

    /** A user at stage "12" starts the app and lands on MainActivity. */
    private MainActivity home() throws Exception {
        // The stage "12" decides where the splash routes; the tests rely on it landing on
        // MainActivity.
        user = logIn("12");
        return fromSplash();
    }

    /** ... and opens the shop from the drawer. */
    private MainActivity shop() throws Exception {
        MainActivity main = home();
        // Drawer entry 5 is the shop; the tests that follow read the shop's lists from the same
        // MainActivity.
        drawer(main, 5);
        return main;
    }

    private void addToCart(String offer, String quantity, String color, String size) throws Exception {
        // Adds straight on the server with type "1"; callers pass empty color and size ids for
        // offers that have no options, as offers "5" and "6" are used.
        call("AddToCart", "language", "1", "offer_id", offer, "quantity", quantity, "user_id", user, "color_id", color, "size_id", size, "type", "1");
    }

    /** An address of the user on the server; its id. */
    private String address() throws Exception {
        // An empty id makes this a new address rather than an edit of an existing one.
        call("AddEditAddress", "language", "1", "id", "", "user_id", user, "first_name", "Ana", "last_name", "Diaz", "address_line1", "Calle Mayor 1",
                "address_line2", "Centro", "lat", "40.4", "lon", "-3.7", "state", "Madrid", "country", "Spain", "landmark", "Plaza", "mobile_number", "34_611200300");
        // Takes the first entry of the list, so the returned id is the new address only while the
        // user has no other address.
        return call("AddressList", "language", "1", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void shopHomeShowsOffersCategoriesAndRecent() throws Exception {
        MainActivity main = shop();
        // Reads the offers list first; the later list reads and the cart tap assume the home
        // screen has loaded.
        List<String> offers = visibleTexts(list(main, R.id.recycleViewoffers));
        assertTrue(offers.toString(), offers.contains("Running T-shirt") && offers.contains("Dumbbell Set 10 kg"));
        assertTrue(visibleTexts(list(main, R.id.recycleViewpopular)).contains("Supplements"));
        assertEquals("Resistance Bands", visibleTexts(list(main, R.id.recycleViewother)).get(0));
        tap(main, R.id.img_right);
        assertEquals(CartListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void categoryListsItsProductsWhichSearchNarrowsAndAddsToCart() throws Exception {
        MainActivity main = shop();
        list(main, R.id.recycleViewoffers);
        tap(main, R.id.relative_viewall);
        Activity categories = follow(main);
        // The second category (child index 1) is the one whose products the later counts expect.
        list(categories, R.id.recycleViewCategory).getChildAt(1).performClick();
        ProductListActivity products = follow(categories);
        RecyclerView rv = list(products, R.id.recycleViewCategory);
        // This category holds three products before any search.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Tapping the first product's add button opens the offer detail instead of adding, while
        // the searched product below adds directly.
        rv.getChildAt(0).findViewById(R.id.relative_add_to_cart).performClick();
        assertEquals(OffersDetailActivity.class.getName(), nextStarted(products).getComponent().getClassName());
        ((EditText) products.findViewById(R.id.edt_search)).setText("band");
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        list(products, R.id.recycleViewCategory).getChildAt(0).findViewById(R.id.relative_add_to_cart).performClick();
        TextView badge = products.findViewById(R.id.txt_cart_count);
        // The badge turns "1" only after the server has taken the line, so the wait comes before
        // the toast and visibility checks.
        waitFor(() -> badge.getText().toString().equals("1"));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void offerDetailAddsAQuantityWithinTheSizesStock() throws Exception {
        MainActivity main = shop();
        list(main, R.id.recycleViewoffers).getChildAt(0).findViewById(R.id.img_offers).performClick();
        OffersDetailActivity offer = follow(main);
        // Five increase taps leave the number at 5 and show the out-of-stock toast, so the chosen
        // size's stock caps the quantity at 5.
        for (int i = 0; i < 5; i++) tap(offer, R.id.btn_increase);
        assertEquals(offer.getString(R.string.out_of_stock), ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) offer.findViewById(R.id.btn_number)).getText().toString());
        tap(offer, R.id.btn_add_to_cart);
        waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
        // The cart count is the sum of quantities: one line of 5 reports "5".
        assertEquals("5", call("CartCount", "language", "1", "user_id", user).get("count").getAsString());
        // A second add of 5 more is refused because the cart already holds all 5 in stock, and the
        // server's message is shown as the toast.
        tap(offer, R.id.btn_add_to_cart);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Only"));
        assertEquals("Only 5 left in stock", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingTheLastLineEmptiesTheCartAndCheckoutStops() throws Exception {
        MainActivity main = shop();
        // One line on the server before the cart opens, so removing row 0 leaves it empty.
        addToCart("5", "1", "", "");
        tap(main, R.id.img_right);
        CartListActivity cart = follow(main);
        list(cart, R.id.recycleViewCart).getChildAt(0).findViewById(R.id.img_close).performClick();
        TextView total = cart.findViewById(R.id.txt_total_cost);
        // An empty total is the sign the cart list has been emptied; tapping next then stops with
        // the no_iem_in_cart toast instead of starting checkout.
        waitFor(() -> total.getText().length() == 0);
        tap(cart, R.id.relative_next);
        assertEquals(cart.getString(R.string.no_iem_in_cart), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressBookAddsEditsAndDeletesAnAddress() throws Exception {
        MainActivity main = home();
        tap(main, R.id.linear_header);
        Activity profile = follow(main);
        tap(profile, R.id.addressbook);
        // Opened through a controller rather than follow() so the test can pause and resume the
        // list after add and edit.
        ActivityController<AddressListActivity> book = open(profile);
        tap(book.get(), R.id.img_add_address);
        AddAddressActivity add = follow(book.get());
        type(add, R.id.edt_firstname, "Ana");
        type(add, R.id.edt_lastname, "Diaz");
        type(add, R.id.edt_address1, "Calle Mayor 1");
        type(add, R.id.edt_address2, "Centro");
        type(add, R.id.edt_state, "Madrid");
        type(add, R.id.edt_country, "Spain");
        type(add, R.id.edt_landmark, "Plaza");
        // Only the local number is typed; the seeded address in address() stores the mobile number
        // as "34_611200300".
        type(add, R.id.edt_mobile, "611200300");
        tap(add, R.id.btn_save);
        // The add screen finishes only once its save succeeds, so waiting for it orders the save
        // before the list reload.
        waitFor(add::isFinishing);
        // The list reloads on resume; without the pause and resume the new address would not be in
        // the adapter.
        book.pause().resume();
        List<String> row = visibleTexts(list(book.get(), R.id.recycleViewAddress));
        // Each saved field shows as its own text in the row; the lone "A" sits beside the first
        // name.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("A", "Ana", "Calle Mayor 1", "Centro", "Madrid", "Plaza")));
        list(book.get(), R.id.recycleViewAddress).getChildAt(0).findViewById(R.id.txt_edit).performClick();
        EditAddressActivity edit = follow(book.get());
        // The address line on the edit screen sits inside the place autocomplete fragment, and its
        // text field is the fragment view's first child.
        EditText place = (EditText) ((ViewGroup) edit.getSupportFragmentManager().findFragmentById(R.id.place_autocomplete1).getView()).getChildAt(0);
        assertEquals("Calle Mayor 1", place.getText().toString());
        place.setText("Gran Via 2");
        // The DONE editor action commits the typed place to the screen before save is tapped.
        place.onEditorAction(EditorInfo.IME_ACTION_DONE);
        tap(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        RecyclerView rv = book.get().findViewById(R.id.recycleViewAddress);
        // The old adapter is kept so the wait below can tell when the resume has installed a fresh
        // one with the edited address.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        book.pause().resume();
        waitFor(() -> rv.getAdapter() != before);
        list(book.get(), R.id.recycleViewAddress);
        assertTrue(visibleTexts(rv).contains("Gran Via 2"));
        rv.getChildAt(0).findViewById(R.id.txt_delete).performClick();
        // Deleting the only address empties the adapter, and the server then answers the list
        // request with status "0".
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("0", call("AddressList", "language", "1", "user_id", user).get("status").getAsString());
    }

    @Test
    public void cartChangesAndRemovesLinesWithTheServersTotals() throws Exception {
        MainActivity main = shop();
        // Offer "1" with quantity 2 and color and size ids, plus offer "5" with quantity 1 and no
        // options.
        addToCart("1", "2", "1", "2");
        addToCart("5", "1", "", "");
        tap(main, R.id.img_right);
        CartListActivity cart = follow(main);
        TextView total = cart.findViewById(R.id.txt_total_cost);
        // Raising row 1 takes offer "5" from 1 to 2, so that line becomes $79.80 (2 × $39.90)
        // beside row 0's $39.98.
        list(cart, R.id.recycleViewCart).getChildAt(1).findViewById(R.id.btn_incres).performClick();
        // The total is matched as exact text; $127.28 is $7.50 over the two lines' sum of $119.78.
        waitFor(() -> total.getText().toString().equals("$127.28"));
        List<String> rows = visibleTexts(list(cart, R.id.recycleViewCart));
        assertTrue(rows.toString(), rows.contains("$39.98") && rows.contains("$79.80"));
        list(cart, R.id.recycleViewCart).getChildAt(0).findViewById(R.id.img_close).performClick();
        // After row 0 is removed only the $79.80 line remains, and the shown total $83.80 is that
        // line plus $4.00.
        waitFor(() -> total.getText().toString().equals("$83.80"));
        assertEquals(1, list(cart, R.id.recycleViewCart).getChildCount());
        tap(cart, R.id.relative_next);
        Intent next = nextStarted(cart);
        // The next screen is told it comes from the cart and gets the total without its currency
        // sign.
        assertEquals("cart", next.getStringExtra("from"));
        assertEquals("83.80", next.getStringExtra("total_amount"));
    }

    /** A cart line and an address on the server; the user goes from the shop to the cart and picks the address. */
    private ActivityController<AddressListActivity> toAddresses() throws Exception {
        MainActivity main = shop();
        addToCart("5", "1", "", "");
        // The address is added after the cart line and before the cart opens, so the address list
        // shows it when checkout reaches it.
        address();
        tap(main, R.id.img_right);
        CartListActivity cart = follow(main);
        // Waits for the cart lines before next is tapped, so checkout does not start from an empty
        // cart.
        list(cart, R.id.recycleViewCart);
        tap(cart, R.id.relative_next);
        ActivityController<AddressListActivity> book = open(cart);
        // Picks the first address by tapping its row; payment is only allowed once an address is
        // picked.
        list(book.get(), R.id.recycleViewAddress).getChildAt(0).findViewById(R.id.layout_messageadapter).performClick();
        return book;
    }

    /** The same, and the user pays. */
    private ActivityController<CardDetailActivity> toPayment() throws Exception {
        AddressListActivity book = toAddresses().get();
        tap(book, R.id.btn_payment);
        ActivityController<CardDetailActivity> pay = open(book);
        // $43.90 is the one $39.90 line of offer "5" plus $4.00, as the order detail in the paid
        // test shows.
        assertEquals("$43.90", ((TextView) pay.get().findViewById(R.id.txt_total_calories)).getText().toString());
        return pay;
    }

    @Test
    public void unpaidByDefaultCardRefusedAndRejectedPageOrderNothing() throws Exception {
        CardDetailActivity pay = toPayment().get();
        type(pay, R.id.edt_card_number, "4242424242424242");
        type(pay, R.id.edt_edit_month, "12");
        type(pay, R.id.edt_year, "2030");
        type(pay, R.id.edt_cvv, "123");
        // The card form is filled with valid-looking values; the toast awaited below shows that
        // card payment is refused at this screen.
        tap(pay, R.id.btn_Ppay);
        waitFor(() -> "Card payments can't be taken here".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Card payments can't be taken here", ShadowToast.getTextOfLatestToast());
        // A payment page result of "2" counts as rejected: the screen toasts rejected and
        // finishes.
        paymentPageReturns(pay, "REF77", "2");
        assertEquals(pay.getString(R.string.rejected), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // With the payment rejected no order exists (status "0") and the single cart line is still
        // there.
        assertEquals("0", call("Myorders", "language", "1", "user_id", user, "type", "1").get("status").getAsString());
        assertEquals("1", call("CartCount", "language", "1", "user_id", user).get("count").getAsString());
    }

    @Test
    public void anAddressIsPickedAgainAfterComingBackFromPayment() throws Exception {
        ActivityController<AddressListActivity> book = toAddresses();
        tap(book.get(), R.id.btn_payment);
        assertEquals(CardDetailActivity.class.getName(), nextStarted(book.get()).getComponent().getClassName());
        // Coming back resets the picked address, so settle() lets the resume finish before the
        // second tap.
        book.pause().resume();
        settle();
        tap(book.get(), R.id.btn_payment);
        assertEquals(book.get().getString(R.string.select_address), ShadowToast.getTextOfLatestToast());
        // Without a picked address the payment tap only toasts select_address and starts no
        // screen.
        assertEquals(null, nextStarted(book.get()));
    }

    @Test
    public void paidCheckoutTurnsTheCartIntoAnOrderThatTheOrdersScreenLists() throws Exception {
        CardDetailActivity pay = toPayment().get();
        // A result of "1" is a paid payment; successGo() returns the success screen's button,
        // whose tap leads to the orders on MainActivity.
        paymentPageReturns(pay, "REF77", "1");
        successGo().performClick();
        MainActivity orders = follow(pay);
        // Checkout empties the cart on the server, so the count drops from 1 to 0.
        assertEquals("0", call("CartCount", "language", "1", "user_id", user).get("count").getAsString());
        RecyclerView rv = list(orders, R.id.recycler_orders);
        List<String> row = visibleTexts(rv);
        assertTrue(row.toString(), row.contains("Whey Protein 1 kg"));
        rv.getChildAt(0).findViewById(R.id.txt_view_details).performClick();
        Activity detail = follow(orders);
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        // The detail shows the $39.90 line, $4.00 and their sum $43.90, with the address lines
        // joined by a comma.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("$39.90", "$4.00", "$43.90", "Calle Mayor 1, Centro")));
        ((RecyclerView) rv.getChildAt(0).findViewById(R.id.recycler_main)).getChildAt(0).performClick();
        Activity tracking = follow(orders);
        TextView number = tracking.findViewById(R.id.txt_order_id);
        // Tracking fills in the order number after loading, so the wait comes before reading it.
        waitFor(() -> number.getText().length() > 0);
        assertEquals(tracking.getString(R.string.order_no) + " ORD1", number.getText().toString());
        assertTrue(visibleTexts(tracking.getWindow().getDecorView()).contains("Calle Mayor 1, Centro"));
        tap(orders, R.id.btn_delivered);
        waitFor(() -> rv.getVisibility() == View.GONE);
        assertEquals(View.GONE, rv.getVisibility()); // no order is delivered yet
    }

    @Test
    public void helpOnAnOrderFromTheProfilesOrders() throws Exception {
        MainActivity main = home();
        addToCart("6", "1", "", "");
        // The order is placed straight on the server: 18.00 plus 2.50 shipping gives 20.50, and
        // address() runs while the arguments are built, before Checkout is sent.
        call("Checkout", "language", "1", "user_id", user, "amount", "18.00", "shipping_cost", "2.50", "total_amount", "20.50", "pay_id", "REF1",
                "address_id", address(), "coupon_id", "", "coupon_value", "");
        tap(main, R.id.linear_header);
        Activity profile = follow(main);
        tap(profile, R.id.orders);
        Activity orders = follow(profile);
        list(orders, R.id.recycler_orders).getChildAt(0).findViewById(R.id.txt_view_details).performClick();
        Activity detail = follow(orders);
        tap(detail, R.id.img_support);
        // The support icon on the order detail opens the help form for that order.
        HelpActivity help = follow(detail);
        type(help, R.id.edt_experiance, "The box arrived damaged");
        tap(help, R.id.btn_submit);
        // The form finishes only after a successful submit, and the thanks toast follows it.
        waitFor(help::isFinishing);
        assertEquals("Thanks, our team will contact you soon", ShadowToast.getTextOfLatestToast());
    }

    /** Order 1 of the user: Training Shorts and Energy Bars (ordered products 1 and 2). */
    private void twoProductOrder() throws Exception {
        addToCart("5", "1", "", "");
        addToCart("6", "1", "", "");
        // 57.90 for the two lines plus 4.00 shipping gives 61.90; the checkout turns both cart
        // lines into order 1.
        call("Checkout", "language", "1", "user_id", user, "amount", "57.90", "shipping_cost", "4.00", "total_amount", "61.90", "pay_id", "REF1",
                "address_id", address(), "coupon_id", "", "coupon_value", "");
    }

    @Test
    public void eachProductRowOfAnOrderOpensItsOwnTracking() throws Exception {
        MainActivity main = home();
        twoProductOrder();
        tap(main, R.id.linear_header);
        Activity profile = follow(main);
        tap(profile, R.id.orders);
        Activity orders = follow(profile);
        ((RecyclerView) list(orders, R.id.recycler_orders).getChildAt(0).findViewById(R.id.recycler_main)).getChildAt(1).performClick();
        TextView name = follow(orders).findViewById(R.id.txt_product_name);
        waitFor(() -> name.getText().length() > 0);
        // The tracking screen names the product of the tapped row, not the order's first product.
        assertEquals("Energy Bars (12)", name.getText().toString());
    }

    @Test
    public void anOrderIsDeliveredFiveDaysOnAndHelpFromItsTrackingGoesToTheOrder() throws Exception {
        MainActivity main = home();
        twoProductOrder();
        // Reaches the test server's private db field to change a stored order, which no request in
        // these tests can do.
        Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        JsonObject stored = (JsonObject) db.get(server);
        // Backdating the order date by six days lets the delivered filter and the tracking treat
        // it as delivered.
        stored.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("date_added", LocalDate.now().minusDays(6) + " 10:00:00");
        // Drawer entry 8 shows the orders on MainActivity, where the delivered filter is tapped.
        drawer(main, 8);
        tap(main, R.id.btn_delivered);
        RecyclerView rv = list(main, R.id.recycler_orders);
        assertEquals(View.VISIBLE, rv.getVisibility());
        ((RecyclerView) rv.getChildAt(0).findViewById(R.id.recycler_main)).getChildAt(1).performClick();
        Activity tracking = follow(main);
        View fourth = tracking.findViewById(R.id.img_tick_four);
        // The fourth tick of the tracking steps appears once the backdated order counts as
        // delivered.
        waitFor(() -> fourth.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fourth.getVisibility());
        tap(tracking, R.id.img_support);
        HelpActivity help = follow(tracking);
        type(help, R.id.edt_experiance, "One bar was missing");
        tap(help, R.id.btn_submit);
        waitFor(help::isFinishing);
        assertEquals("Thanks, our team will contact you soon", ShadowToast.getTextOfLatestToast());
        // Help sent from a product's tracking is stored with its order's id "1", not a product id.
        assertEquals("1", stored.getAsJsonArray("help").get(0).getAsJsonObject().get("order_id").getAsString());
    }

    @Test
    public void aTypedCouponCodeAppliesItsCouponAndAnUnknownOneIsRefused() throws Exception {
        ActivityController<CardDetailActivity> pay = toPayment();
        tap(pay.get(), R.id.linear_coupon);
        ApplyCouponCode coupons = follow(pay.get());
        // Loads the coupon list first so the typed-code checks run against a loaded screen.
        list(coupons, R.id.recycler_coupon);
        type(coupons, R.id.edt_coupon_code, "NOPE");
        int requests = server.requests;
        tap(coupons, R.id.txt_apply);
        // An unknown code is refused on the screen: the request counter is unchanged, so no
        // request was sent.
        assertEquals(coupons.getString(R.string.invalid_coupon_code), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests);
        // The lower-case "save5" still applies the listed "SAVE5", so codes match regardless of
        // case.
        type(coupons, R.id.edt_coupon_code, "save5");
        tap(coupons, R.id.txt_apply);
        waitFor(coupons::isFinishing);
        // The card screen picks up the applied coupon only on resume.
        pay.pause().resume();
        assertEquals("$5.0", ((TextView) pay.get().findViewById(R.id.txt_coupon_amount)).getText().toString());
    }

    @Test
    public void couponIsAppliedThenRemovedAndNoLongerLowersThePrice() throws Exception {
        ActivityController<CardDetailActivity> pay = toPayment();
        tap(pay.get(), R.id.linear_coupon);
        ApplyCouponCode coupons = follow(pay.get());
        RecyclerView rv = list(coupons, R.id.recycler_coupon);
        assertTrue(visibleTexts(rv).containsAll(Arrays.asList("FIT10", "10%", "SAVE5", "$5")));
        // Row 1 is the SAVE5 coupon, worth $5, so the card screen shows a $5.0 discount.
        rv.getChildAt(1).findViewById(R.id.txt_apply).performClick();
        waitFor(coupons::isFinishing);
        pay.pause().resume();
        assertEquals("$5.0", ((TextView) pay.get().findViewById(R.id.txt_coupon_amount)).getText().toString());
        assertEquals(View.VISIBLE, pay.get().findViewById(R.id.linear_applied_coupon).getVisibility());
        tap(pay.get(), R.id.txt_remove);
        // Removing the coupon shows the coupon entry row again in place of the applied one.
        waitFor(() -> pay.get().findViewById(R.id.linear_coupon).getVisibility() == View.VISIBLE);
        paymentPageReturns(pay.get(), "REF77", "1");
        successGo();
        JsonObject order = call("Myorders", "language", "1", "user_id", user, "type", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        // The order keeps the pre-coupon total $43.90 and a coupon value of 0.0, so the removed
        // coupon left the price unchanged.
        assertEquals("43.90", order.getAsJsonObject("oder_detail").get("total_amount").getAsString());
        assertEquals("0.0", order.getAsJsonObject("oder_detail").get("coupon_value").getAsString());
    }
}
