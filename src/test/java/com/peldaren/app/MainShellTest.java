/*
 * Drives MainActivity, which swaps fragments inside frame_container, as a user whose stored stage
 * is "12". Each test first seeds the stub server through call, logs in through the login screen,
 * then opens the shell from the splash or with a "page" extra. It taps drawer rows, bottom-bar
 * items and the bell, and checks which fragment shows, the figures and badges on screen, and the
 * ids stored in preferences. settle and waitFor run between steps so that Retrofit callbacks have
 * finished before each assertion.
 */
package com.peldaren.app;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.peldaren.app.activity.LoginActivity;
import com.peldaren.app.activity.NotificationActivity;
import com.peldaren.app.fragment.*;
import com.peldaren.app.utils.PrefConnect;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main shell as a logged-in user at stage "12" reaches it from the start. */
public class MainShellTest extends AppTestBase {

    /** Opens the app as a user does: the splash routes the stored stage "12" to MainActivity. */
    private MainActivity start() throws Exception {
        // fromSplash has already drained the shell's own started intents, so later nextStarted
        // calls see only what the test causes.
        MainActivity m = fromSplash();
        // The tests act only after txt_completed has received text, which gives the shell's
        // asynchronous start-up time to finish.
        waitFor(() -> text(m, R.id.txt_completed).length() > 0);
        return m;
    }

    private static String text(MainActivity m, int id) {
        return ((TextView) m.findViewById(id)).getText().toString();
    }

    /**
     * This is the class of the fragment now in frame_container; it throws NullPointerException if
     * no fragment is attached.
     */
    private static Class<?> shown(MainActivity m) {
        return m.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass();
    }

    /**
     * The item is looked up inside the given bar because bars reuse ids: R.id.user and R.id.clock
     * appear in both the fitness and the expert bars.
     */
    private static void tapIn(MainActivity m, int bar, int item) throws InterruptedException {
        m.findViewById(bar).findViewById(item).performClick();
        settle();
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        logIn("12");
        MainActivity m = start();
        // Index i is drawer row i. Row 7 is null because it shares the app instead of showing a
        // fragment, as inviteSharesTheUsersName checks.
        Class<?>[] screens = {ProfileFragment.class, MyFitnessFragmentSideMenu.class, FoodFragment.class,
                MyServiceFragmentSideMenu.class, SocialFragment.class, ShopsOffersFragment.class, MessageFragment.class, null,
                OrdersFragment.class, SupportNewFragment.class};
        ListView list = m.findViewById(R.id.lst_nave);
        // This fails first if the drawer gains or loses rows, so the array cannot drift out of
        // step with the adapter.
        assertEquals(screens.length, list.getAdapter().getCount());
        // After the first tap, each row is opened from the fragment the previous row showed, which
        // is a different class, so a row that failed to switch would leave the wrong class
        // showing.
        for (int i = screens.length - 1; i >= 0; i--) {
            if (screens[i] == null) continue;
            drawer(m, i);
            assertEquals(screens[i], shown(m));
        }
        // The drawer header shows the first and last name that logIn sent at sign-up.
        assertEquals("Ana Diaz", text(m, R.id.txt_name));
    }

    @Test
    public void bottomBarsOpenTheirTabs() throws Exception {
        logIn("12");
        MainActivity m = start();
        // home[i] is paired with homeTabs[i]; after each tap the title view must also be visible.
        int[] home = {R.id.nav_my_shop, R.id.nav_social, R.id.nav_support, R.id.nav_fitness};
        Class<?>[] homeTabs = {ShopsOffersFragment.class, SocialFragment.class, SupportNewFragment.class, MyFitnessFragmentSideMenu.class};
        for (int i = 0; i < home.length; i++) {
            tapIn(m, R.id.navigation, home[i]);
            assertEquals(homeTabs[i], shown(m));
            assertTrue(m.findViewById(R.id.txv_title).isShown());
        }
        // Row 1 shows MyFitnessFragmentSideMenu, and its bar's three items are then checked in
        // order against fitnessTabs.
        drawer(m, 1);
        int[] fitness = {R.id.user, R.id.clock, R.id.star};
        Class<?>[] fitnessTabs = {MyTrainerFragment.class, SecheduleFragment.class, FitnessPlanFragment.class};
        for (int i = 0; i < fitness.length; i++) {
            tapIn(m, R.id.bottom_navigation_myfitness, fitness[i]);
            assertEquals(fitnessTabs[i], shown(m));
        }
        // Row 3 is MyServiceFragmentSideMenu, and the expert bar's third item leads back to that
        // same fragment.
        drawer(m, 3);
        int[] expert = {R.id.user, R.id.clock, R.id.expert};
        Class<?>[] expertTabs = {MyExpertFragment.class, ExpertSecheduleFragment.class, MyServiceFragmentSideMenu.class};
        for (int i = 0; i < expert.length; i++) {
            tapIn(m, R.id.bottom_navigation_expert, expert[i]);
            assertEquals(expertTabs[i], shown(m));
        }
        // Row 2 is FoodFragment, and the diet bar's last item returns to it.
        drawer(m, 2);
        int[] diet = {R.id.navigation_orders, R.id.navigation_blog, R.id.navigation_diet_plan, R.id.navigation_food};
        Class<?>[] dietTabs = {FootTrackOrderFragment.class, BlogFragment.class, DietPlanFragment.class, FoodFragment.class};
        for (int i = 0; i < diet.length; i++) {
            tapIn(m, R.id.bottom_nav_diet_plan, diet[i]);
            assertEquals(dietTabs[i], shown(m));
        }
    }

    @Test
    public void pageCodesOpenTheirScreens() throws Exception {
        logIn("12");
        // pages[i] is paired with screens[i]. "1" is not tested; "11" comes last and, like "0",
        // shows ProfileFragment.
        String[] pages = {"0", "2", "3", "4", "5", "6", "7", "8", "9", "10", "12", "11"};
        Class<?>[] screens = {ProfileFragment.class, FootTrackOrderFragment.class, DietPlanFragment.class, ShopsOffersFragment.class,
                MyFitnessFragmentSideMenu.class, SecheduleFragment.class, ExpertSecheduleFragment.class, OrdersFragment.class,
                MyServiceFragmentSideMenu.class, MessageFragment.class, SupportNewFragment.class, ProfileFragment.class};
        MainActivity m = null;
        for (int i = 0; i < pages.length; i++) {
            // Each code gets a fresh MainActivity; the intent has no component, and launch builds
            // the activity from the class it is given.
            m = launch(MainActivity.class, new Intent().putExtra("page", pages[i]));
            assertEquals(pages[i], screens[i], shown(m));
        }
        // Only the last launch is inspected: page "11" must also start NotificationActivity.
        Intent next = nextStarted(m);
        // An intent without a component is skipped once, and the one after it is checked.
        if (next.getComponent() == null) next = nextStarted(m); // the location permission request
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inviteSharesTheUsersName() throws Exception {
        logIn("12");
        MainActivity m = start();
        // Row 7 starts a chooser, and the send intent it offers is carried in EXTRA_INTENT.
        drawer(m, 7);
        Intent share = nextStarted(m).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Ana Diaz"));
    }

    @Test
    public void homeShowsTheUsersFigures() throws Exception {
        String id = logIn("12");
        // 28 years ago today (same leap-year pattern): aged 28 whatever the month.
        call("Program", "language", "1", "user_id", id, "gender", "1", "dob", LocalDate.now().minusYears(28).toString(), "height", "175",
                "weight", "70", "active", "3", "height_type", "1", "weight_type", "1", "completion_status", "10");
        // The stage is moved back to "12" after the program call so that the login below routes to
        // the shell. fitness_plan_id "1" gives the user a plan whose trainer the shell later
        // stores.
        call("CompletionUpdate", "language", "1", "user_id", id, "completion_status", "12");
        call("BuyFitnessPlan", "language", "1", "user_id", id, "fitness_plan_id", "1", "type", "0", "pay_id", "test");
        // Logging in again copies the server's new data onto the device; the wait ends once
        // PROGRAM is stored as "1".
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.edt_email)).setText("ana@example.com");
        ((TextView) login.findViewById(R.id.edt_password)).setText("secret1");
        tap(login, R.id.btn_login);
        waitFor(() -> PrefConnect.readString(login, PrefConnect.PROGRAM, "").equals("1"));
        MainActivity m = start();
        // Mifflin-St Jeor: 10*70 + 6.25*175 - 5*28 + 5 = 1658.75; x1.55 = 2571
        assertEquals("1659", text(m, R.id.txt_bmr));
        // The daily figure is the BMR times 1.55 for active "3": 1658.75 × 1.55 = 2571.06, shown
        // as "2571".
        assertEquals("2571", text(m, R.id.txt_daily_calories));
        // The weight is shown with one space on each side.
        assertEquals(" 70 ", text(m, R.id.txt_weight));
        assertEquals("12", text(m, R.id.txt_remaining));
        // MyTrainer ran on resume: the trainer of the bought plan is stored.
        waitFor(() -> PrefConnect.readString(m, PrefConnect.TRAINER_ID, "").equals("1"));
        // The stored value is asserted after the wait, so a timeout shows up as a failed
        // comparison rather than passing silently.
        assertEquals("1", PrefConnect.readString(m, PrefConnect.TRAINER_ID, ""));
    }

    @Test
    public void bellCountsUnreadNotificationsAndOpensThem() throws Exception {
        String id = logIn("12");
        // Assigning expert 2 creates one unread notification, and the cart gets 10 units of offer
        // 6, before the shell opens.
        call("AssignExpert", "language", "1", "user_id", id, "expert_id", "2");
        call("AddToCart", "language", "1", "user_id", id, "offer_id", "6", "quantity", "10", "type", "1");
        MainActivity m = start();
        // On the home tab the badge counts unread notifications, so the single expert notice gives
        // "1".
        waitFor(() -> text(m, R.id.txt_cart_count).equals("1"));
        assertEquals("1", text(m, R.id.txt_cart_count));
        // img_right is the bell; follow then opens the screen it started.
        tap(m, R.id.img_right);
        NotificationActivity n = follow(m);
        waitFor(() -> visibleTexts(n.getWindow().getDecorView()).contains("Your expert"));
        assertTrue(visibleTexts(n.getWindow().getDecorView()).toString().contains("Marcos Leon is your fitness expert."));
        // MyExpert ran on resume: the assigned expert is stored.
        waitFor(() -> PrefConnect.readString(m, PrefConnect.EXPERT_ID, "").equals("2"));
        assertEquals("2", PrefConnect.readString(m, PrefConnect.EXPERT_ID, ""));
        // The shop tab shows the cart's count, 10 items, on the same badge.
        tapIn(m, R.id.navigation, R.id.nav_my_shop);
        assertEquals("10", text(m, R.id.txt_cart_count));
        assertTrue(m.findViewById(R.id.txt_cart_count).isShown());
    }
}
