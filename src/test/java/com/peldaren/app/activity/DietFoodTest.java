/*
 * Drives the diet screens end to end for a stage-12 user. Each test starts with home, then posts a
 * plan purchase, addresses or food orders straight to the server through call, and drives the
 * activities by taps. It checks both the texts the screens show and what the server returns
 * afterwards. The helpers chain: home logs the user in and opens the home page, and row or diet
 * switch drawer pages. list waits for a RecyclerView to fill and lays it out so its rows exist,
 * and lunchDays and tomorrowsBreakfast open the screens where meals are picked. home sets the user
 * field that every server-posting helper sends, so it has to run first.
 */
package com.peldaren.app.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Diet plans, ordering lunch for a day, planning a day's meals, tracking food orders. */
public class DietFoodTest extends AppTestBase {
    /**
     * Id returned by logIn inside home; address, order, planAndAddress and the plan and order
     * queries all send it, so it is null until home has run.
     */
    private String user;

    /** A stage-12 user who filled in the program (as its screens send it), started from the splash on the home page. */
    private MainActivity home() throws Exception {
        // The program goes in at completion_status 10 and the stage is raised to 12 by a separate
        // update; only after both does the app log in again and open from the splash.
        user = logIn("12");
        call("Program", "language", "1", "user_id", user, "dob", "15/04/1990", "gender", "2", "height", "165", "weight", "62",
                "active", "2", "completion_status", "10");
        call("CompletionUpdate", "language", "1", "user_id", user, "completion_status", "12");
        logInAgain();
        return fromSplash();
    }

    /** The drawer's "Diet" row: the diet bar and the day planner. */
    private static MainActivity diet(MainActivity main) {
        return row(main, 2);
    }

    /**
     * Returns the same activity it was given, after switching the drawer to the row at position (2
     * for the diet page, 0 for the home page as lunchDays uses it).
     */
    private static MainActivity row(MainActivity main, int position) {
        // The empty loop keeps calling nextStarted until it returns null, clearing starts queued
        // before the drawer tap, so a later follow or nextStarted sees only what the tap leads to.
        while (nextStarted(main) != null) {
        }
        drawer(main, position);
        return main;
    }

    /** A plan bought on the server (the test posts the purchase itself) and an address. */
    private void planAndAddress(String plan) throws Exception {
        // The purchase is posted directly rather than through the card screen, and the address is
        // added after it; orders later refer to addresses by "1" and "2" in the order they were
        // added, which the tracking test relies on.
        call("BuyDietPlan", "language", "1", "user_id", user, "diet_plan_id", plan, "type", "0", "pay_id", "test");
        address("Calle Mayor 1", "40.4");
    }

    private void address(String line, String lat) throws Exception {
        // Only the first address line and the latitude vary between calls; the latitude is what
        // the tracking test reads back as the delivery latitude.
        call("AddEditAddress", "language", "1", "id", "", "user_id", user, "first_name", "Ana", "last_name", "Diaz", "address_line1", line,
                "address_line2", "Centro", "lat", lat, "lon", "-3.7", "state", "Madrid", "country", "Spain", "landmark", "", "mobile_number", "34_6112003");
    }

    private void order(String foods, String type, String address, LocalDate day) throws Exception {
        // LocalDate.toString gives the ISO year-month-day form, so the server gets tomorrow's or
        // yesterday's date in that form.
        call("OrderFoods", "user_id", user, "language", "1", "food_ids", foods, "type", type, "address_id", address, "date", day.toString(), "pay_type", "2");
    }

    /**
     * root may be an activity's view tree or, as with the food picker, the RecyclerView itself,
     * since View.findViewById returns the view when its own id matches.
     */
    private static RecyclerView list(View root, int id) throws Exception {
        RecyclerView rv = root.findViewById(id);
        // Waits until the adapter is set and holds at least one item; an empty list would keep
        // this waiting.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A RecyclerView that nothing has measured has no child rows, so it is measured
        // unconstrained and laid out at 720 by 1280 to make getChildAt return bound rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    /** The home's order-food button, once the home shows the bought plan: the lunch days. */
    private static FoodActivity lunchDays(MainActivity main) throws Exception {
        // Switches to the home page, then waits until the order-food button is shown before
        // tapping it, because the tap has to start the lunch-days screen for follow to open.
        row(main, 0);
        waitFor(() -> main.findViewById(R.id.txt_buy_plan).isShown());
        tap(main, R.id.txt_buy_plan);
        return follow(main);
    }

    /** The day planner's breakfast of tomorrow, its row opened by its arrow as a user does. */
    private static AddFoodActivity tomorrowsBreakfast(MainActivity main) throws Exception {
        // Row 1 is tomorrow's day. list is called again after the arrow click so the opened row is
        // laid out anew before its breakfast area is clicked.
        list(main, R.id.recycler_food).getChildAt(1).findViewById(R.id.img_open_close).performClick();
        list(main, R.id.recycler_food).getChildAt(1).findViewById(R.id.linear_breakfast).performClick();
        // The explicit type argument tells open which activity its controller holds; get returns
        // that activity.
        return DietFoodTest.<AddFoodActivity>open(main).get();
    }

    /**
     * A card payment is refused with a toast and leaves no bought plan on the server. The payment
     * page's return then opens the home again, and the diet tab lists the plan with an expiry 30
     * days from today. Its View button opens the detail, whose change-plan button starts a screen
     * with type "1".
     */
    @Test
    public void dietPlanIsRefusedUnpaidThenBoughtAndListedWithItsDetail() throws Exception {
        MainActivity main = diet(home());
        tap(main, R.id.navigation_diet_plan);
        tap(main, R.id.btn_diet_plan);
        AppPlanActivity plans = follow(main);
        ViewPager pager = plans.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        pager.measure(0, 0);
        pager.layout(0, 0, 720, 1280);
        // The pager has no child pages until it is measured and laid out like list does for
        // RecyclerViews; child 0 is the first plan card.
        assertEquals(Arrays.asList("Green Kitchen", "$149.00", "Lunch", "30 Foods", "30 days", "Buy"), visibleTexts(pager.getChildAt(0)));
        pager.getChildAt(0).findViewById(R.id.btn_buy_plan).performClick();
        CardDetailActivity card = follow(plans);
        ((EditText) card.findViewById(R.id.edt_card_number)).setText("4111-1111-1111-1111");
        ((EditText) card.findViewById(R.id.edt_edit_month)).setText("12");
        ((EditText) card.findViewById(R.id.edt_year)).setText("2030");
        ((EditText) card.findViewById(R.id.edt_cvv)).setText("123");
        tap(card, R.id.btn_Ppay);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Card payments can't be taken here", ShadowToast.getTextOfLatestToast());
        // Status "0" shows the refused card payment bought nothing on the server.
        assertEquals("0", call("BuyedDietPlanList", "language", "1", "user_id", user).get("status").getAsString());
        paymentPageReturns(card, "PAY77", "1");
        MainActivity again = diet(DietFoodTest.<MainActivity>open(card).get());
        tap(again, R.id.navigation_diet_plan);
        RecyclerView bought = list(again, R.id.recycler_diet);
        // Computed from today, so the test holds on any date; the pattern gives a two-digit day,
        // the default locale's short month name and a four-digit year.
        String expires = LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
        // The label and the count are separate text views; 30 is the bought plan's meal count.
        assertEquals(Arrays.asList("Green Kitchen", "$149.00", expires, "Meals available: ", "30", "View"), visibleTexts(bought));
        bought.getChildAt(0).findViewById(R.id.btn_view).performClick();
        ActivityDietPlanDetail detail = follow(again);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("30 Foods", "Expires on " + expires)));
        tap(detail, R.id.btn_change_plan);
        assertEquals("1", nextStarted(detail).getStringExtra("type"));
    }

    /**
     * Plan "1" is bought, then lunch for the first listed day is picked from a three-food menu.
     * The nutrition screen of the second food is read before the order is placed with the first
     * saved address. The server then has one meal fewer left. The test ends by opening tomorrow's
     * breakfast in the day planner, whose nutrition screen must show a breakfast food.
     */
    @Test
    public void lunchForADayIsOrderedFromThePlanAfterReadingItsNutrition() throws Exception {
        MainActivity main = home();
        planAndAddress("1");
        FoodActivity days = lunchDays(main);
        list(days, R.id.recycler_food).getChildAt(0).performClick();
        // The controller is kept, not just the activity, so the lunch screen can be paused and
        // resumed later.
        ActivityController<AddFoodLunchActivity> lunch = open(days);
        waitFor(() -> ((RecyclerView) lunch.get().findViewById(R.id.recycler_hotel)).getAdapter() != null);
        tap(lunch.get(), R.id.img_add_one);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The picker dialog's RecyclerView is passed as its own root; see list.
        RecyclerView menu = list(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_food), R.id.recycler_food);
        assertEquals(3, menu.getChildCount());
        menu.getChildAt(1).performClick();
        NutritionDetailsActivity food = follow(lunch.get());
        List<String> shown = visibleTexts(food.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Salmon with vegetables", "$10.50", "Calories", "350 kcal", "Proteins", "38 g")));
        tap(food, R.id.btn_order);
        // Pausing and resuming takes the lunch screen through the steps it gets when the user
        // comes back to it from the nutrition screen.
        lunch.pause().resume();
        tap(lunch.get(), R.id.btn_order);
        AddressListActivity book = follow(lunch.get());
        list(book, R.id.recycleViewAddress).getChildAt(0).findViewById(R.id.layout_messageadapter).performClick();
        tap(book, R.id.btn_payment);
        MainActivity orders = DietFoodTest.<MainActivity>open(book).get();
        assertEquals(Arrays.asList("Lunch", "Status", ": Order received"), visibleTexts(list(orders, R.id.recycleSechedule)));
        // 29 is the plan's 30 meals minus the one lunch just ordered.
        assertEquals("29", call("BuyedDietPlanList", "language", "1", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("available_count").getAsString());
        // The planner's nutrition shows the food of its own list, not of the lunch order's.
        AddFoodActivity meal = tomorrowsBreakfast(diet(orders));
        tap(meal, R.id.img_add_one);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // Row 0 of the breakfast picker is the food whose nutrition must appear, not the salmon
        // that the lunch order showed.
        list(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_food), R.id.recycler_food).getChildAt(0).performClick();
        NutritionDetailsActivity planned = follow(meal);
        assertTrue(visibleTexts(planned.getWindow().getDecorView()).contains("Greek yogurt and honey"));
    }

    /**
     * Plan "2" is bought and tomorrow's breakfast is filled through four slots. In the picker, row
     * 1 is long-pressed to mark it preferred and row 2 is ticked into slot 4. The chef's and the
     * preferred buttons then change the slot total, and the order placed with the first address
     * must list the four slot foods in order.
     */
    @Test
    public void aLaterDaysMealIsPlannedWithPreferredAndSuggestedFoodsAndOrdered() throws Exception {
        MainActivity main = diet(home());
        planAndAddress("2");
        AddFoodActivity meal = tomorrowsBreakfast(main);
        tap(meal, R.id.img_add_four);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_food);
        // A long press marks the food preferred; the check after the toast is that its mark is now
        // shown on the same row.
        list(picker, R.id.recycler_food).getChildAt(1).performLongClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Added to your preferred foods", ShadowToast.getTextOfLatestToast());
        assertTrue(list(picker, R.id.recycler_food).getChildAt(1).findViewById(R.id.relativeMark).isShown());
        list(picker, R.id.recycler_food).getChildAt(2).findViewById(R.id.reltiveTick).performClick();
        TextView total = meal.findViewById(R.id.txt_selected_calories);
        // The chef's three breakfasts (265, 310, 135) fill slots 1-3; slot 4 keeps its 310.
        tap(meal, R.id.btn_chef_suggestion);
        // 265 + 310 + 135 + 310 = 1020.
        assertEquals("1020.0 Cal", total.getText().toString());
        // The one preferred food (180) takes slot 1.
        tap(meal, R.id.btn_preferred);
        // 1020 - 265 + 180 = 935, the preferred food replacing the chef's first breakfast.
        assertEquals("935.0 Cal", total.getText().toString());
        tap(meal, R.id.btn_order);
        AddressListActivity book = follow(meal);
        list(book, R.id.recycleViewAddress).getChildAt(0).findViewById(R.id.layout_messageadapter).performClick();
        tap(book, R.id.btn_payment);
        DietFoodTest.<MainActivity>open(book);
        List<String> ordered = new ArrayList<>();
        // The first order returned for type "1" holds the foods in slot order; only their names
        // are collected.
        for (JsonElement f : call("FoodOrders", "language", "1", "user_id", user, "type", "1").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("foods")) {
            ordered.add(f.getAsJsonObject().get("food_name").getAsString());
        }
        // Slot 1 is the preferred food, slots 2 and 3 stay the chef's, and slot 4 is the one
        // ticked in the picker.
        assertEquals(Arrays.asList("Greek yogurt and honey", "Scrambled eggs on toast", "Fruit salad", "Scrambled eggs on toast"), ordered);
    }

    /**
     * The default time zone is replaced so that local time is between 22:00 and 23:00. A dinner
     * tap on today's row then only shows a toast and starts no screen.
     */
    @Test
    public void todaysMealIsRefusedOnceItsDeliveryTimeHasPassed() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now 22:00-23:00: every meal of today has been delivered.
        int offset = Math.floorMod(22 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // %+d always prints a sign, so the zone id reads like GMT-5 or GMT+2, or GMT+0 when no
        // shift is needed.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        try {
            MainActivity main = diet(home());
            planAndAddress("2");
            // Row 0 is today's day in the planner.
            list(main, R.id.recycler_food).getChildAt(0).findViewById(R.id.linear_dinner).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("This meal's delivery time has passed for today", ShadowToast.getTextOfLatestToast());
            assertEquals(null, nextStarted(main));
        } finally {
            // Restores the zone taken at the start, so later tests are not run in the shifted
            // zone.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Thirty orders posted directly use up plan "1". A day picked on the lunch-days screen is then
     * refused with the buy-a-plan toast, and the plan screen is started with type "1".
     */
    @Test
    public void homesOrderFoodRefusesADayOnceThePlanHasNoMealsLeft() throws Exception {
        MainActivity main = home();
        planAndAddress("1");
        // Thirty matches the plan's meal count seen in the first test, so no meal is left.
        for (int i = 0; i < 30; i++) {
            order("4", "3", "1", LocalDate.now().plusDays(1));
        }
        FoodActivity days = lunchDays(main);
        list(days, R.id.recycler_food).getChildAt(0).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(days.getString(R.string.buy_diet_plan), ShadowToast.getTextOfLatestToast());
        Intent plans = nextStarted(days);
        assertEquals(AppPlanActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("1", plans.getStringExtra("type"));
    }

    /**
     * The lunch-days screen is opened while meals remain, and the first day starts the lunch
     * screen. The plan is then used up while the screen stays open, and the next day tapped starts
     * the plan screen. The remaining meals therefore have to be checked on each tap, not once when
     * the screen opens.
     */
    @Test
    public void lunchDaysRefuseADayOnceThePlanRunsOutWhileTheyAreOpen() throws Exception {
        MainActivity main = home();
        planAndAddress("1");
        FoodActivity days = lunchDays(main);
        list(days, R.id.recycler_food).getChildAt(0).performClick();
        // peekNextStartedActivity only looks at the queue; nextStarted then takes the intent off
        // it, so the second wait does not see the first start.
        waitFor(() -> shadowOf(days).peekNextStartedActivity() != null);
        assertEquals(AddFoodLunchActivity.class.getName(), nextStarted(days).getComponent().getClassName());
        for (int i = 0; i < 30; i++) {
            order("4", "3", "1", LocalDate.now().plusDays(1));
        }
        list(days, R.id.recycler_food).getChildAt(1).performClick();
        waitFor(() -> shadowOf(days).peekNextStartedActivity() != null);
        assertEquals(AppPlanActivity.class.getName(), nextStarted(days).getComponent().getClassName());
    }

    /**
     * Two orders to different addresses are tracked from the pending tab. A delivered order posted
     * for yesterday then appears in the completed tab, and its detail leads to the help screen,
     * whose submission closes it with a thank-you toast.
     */
    @Test
    public void foodOrdersAreTrackedToTheirDetailAndDeliveredOnesToHelp() throws Exception {
        MainActivity main = diet(home());
        planAndAddress("2");
        address("Gran Via 2", "40.42");
        order("4", "3", "1", LocalDate.now().plusDays(1));
        order("5", "5", "2", LocalDate.now().plusDays(1));
        tap(main, R.id.navigation_orders);
        RecyclerView rows = list(main, R.id.recycleSechedule);
        // The order posted last, the dinner, is the first row.
        assertEquals(Arrays.asList("Dinner", "Status", ": Order received", "Lunch", "Status", ": Order received"), visibleTexts(rows));
        // Nothing delivered yet: the completed tab shows no pending row.
        tap(main, R.id.linear_completed);
        waitFor(() -> !rows.isShown());
        assertFalse(rows.isShown());
        tap(main, R.id.linear_pending);
        waitFor(rows::isShown);
        list(main, R.id.recycleSechedule).getChildAt(0).performClick();
        TrackOrderDetailsActivity detail = follow(main);
        // Row 0 is the dinner order to the second address.
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("Dinner", "Order received", "Salmon with vegetables")));
        // The courier's position is asked for this order (the second), the one to Gran Via.
        waitFor(() -> detail.deliveryAdrLat != null);
        assertEquals("40.42", detail.deliveryAdrLat);
        // The help-or-track button stays hidden for an order not yet delivered.
        assertFalse(detail.findViewById(R.id.bth_help_or_track).isShown());
        order("1,7", "1", "1", LocalDate.now().minusDays(1));
        // The pending tab's adapter is kept so the wait below can tell when the completed tab has
        // swapped in its own.
        RecyclerView.Adapter<?> pending = rows.getAdapter();
        tap(main, R.id.linear_completed);
        waitFor(() -> rows.getAdapter() != pending);
        // list lays out the same RecyclerView again, so rows.getChildAt(0) below is the delivered
        // breakfast row.
        assertEquals(Arrays.asList("Breakfast", "Status", ": Delivered", "Delivered at", ": 08:00 AM"), visibleTexts(list(main, R.id.recycleSechedule)));
        rows.getChildAt(0).performClick();
        TrackOrderDetailsActivity delivered = follow(main);
        tap(delivered, R.id.bth_help_or_track);
        HelpActivity help = follow(delivered);
        ((EditText) help.findViewById(R.id.edt_experiance)).setText("The yogurt was missing");
        tap(help, R.id.btn_submit);
        // Submitting finishes the help screen; the toast is read only after that.
        waitFor(help::isFinishing);
        assertEquals("Thanks, our team will contact you soon", ShadowToast.getTextOfLatestToast());
    }
}
