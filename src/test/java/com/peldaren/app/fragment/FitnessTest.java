/*
 * Robolectric tests for the fitness screens: trainer list filters, trainer detail, plan purchase,
 * the my-trainer panel, class booking and the follow-up of classes. fitness() logs in a user at
 * stage "12", optionally finishes the program, and adds one address. It then opens fitness from
 * the drawer and keeps the user id in the user field, which classes() and the seeding calls read.
 * Server state such as bought plans and proposed classes is set with call before the taps. Results
 * are checked on screen, in started intents and in the server's class and plan listings. Lists are
 * waited for at an expected row count and laid out by hand before their rows are clicked.
 */
package com.peldaren.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.ScheduleDetilsActivity;
import com.peldaren.app.activity.SplashActivity;
import com.peldaren.app.timePicker.WheelVerticalView;
import com.peldaren.app.utils.PrefConnect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find a trainer, buy a fitness plan, my trainer, book and follow classes, my fitness plans. */
public class FitnessTest extends AppTestBase {
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    /**
     * Set by fitness(), so classes() and proposed() work only after it has run in the same test.
     */
    private String user;

    /** A user at stage "12" (who went through the onboarding program, if so told) starts the app and opens "fitness" in the drawer. */
    private MainActivity fitness(boolean program) throws Exception {
        user = logIn("12");
        if (program) {
            finishedProgram(user);
        }
        call("AddEditAddress", "language", "1", "user_id", user, "first_name", "Ana", "address_line1", "Gran Via 1");
        // The address added above is the single row that payFrom waits for on the addresses
        // screen.
        return drawerFitness(fromSplash());
    }

    private static MainActivity drawerFitness(MainActivity main) {
        // Drawer row index 1 opens fitness.
        drawer(main, 1);
        // The loop runs until nextStarted returns null, which clears the intents queued by opening
        // fitness so that a later follow or nextStarted does not take them.
        while (nextStarted(main) != null) {
            // the location permission prompt
        }
        return main;
    }

    private static RecyclerView list(Activity a, int id, int count) throws Exception {
        RecyclerView rv = a.findViewById(id);
        // Unlike the experts tests' list, this waits for an exact item count, so each caller
        // states how many rows a filter or purchase should leave; the layout then creates the
        // rows.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    /** Whether the list comes to show that text (laid out as on screen). */
    private static boolean shows(Activity a, int id, String text) throws Exception {
        RecyclerView rv = a.findViewById(id);
        // Layout is repeated inside the wait because rows bound after a data change only become
        // children after a new layout pass.
        waitFor(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 720, 1280);
            return visibleTexts(rv).contains(text);
        });
        return visibleTexts(rv).contains(text);
    }

    private static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    private String classes(String tab) throws Exception {
        // The tab argument picks which class listing is returned; tests search its JSON text for
        // names, dates, comments and ratings.
        return call("MyClasses", "language", "1", "user_id", user, "type", tab).toString();
    }

    /** The first address chosen and "pay" tapped. */
    private static void payFrom(Activity addresses) throws Exception {
        // Expects exactly one address, the one fitness() adds.
        list(addresses, R.id.recycleViewAddress, 1).getChildAt(0).findViewById(R.id.layout_messageadapter).performClick();
        tap(addresses, R.id.btn_payment);
    }

    /** The booking's success dialog: "go" opens the app's page it names. */
    private static String successGoesTo(Activity a) throws Exception {
        successGo().performClick();
        // Returns the page extra of the screen that go starts, for example "6" after a fitness
        // booking.
        return nextStarted(a).getStringExtra("page");
    }

    /** Visits requested with trainer 1 (paid), to which the trainer proposes tomorrow at these hours: bookings 1, 2, ... */
    private void proposed(int... hours) throws Exception {
        for (int i = 0; i < hours.length; i++) {
            // The i-th request is updated as booking i + 1, so proposed(9, 11) makes booking 1 at
            // 9:00 to 10:00 and booking 2 at 11:00 to 12:00.
            call("ScheduleClass", "language", "1", "trainer_id", "1", "id", "0", "user_id", user, "type", "1", "payment_id", "555", "address_id", "1");
            call("TrainerClassUpdates", "id", "" + (i + 1), "status", "2", "date", TOMORROW, "start_time", hours[i] + ":00", "end_time", (hours[i] + 1) + ":00");
        }
    }

    @Test
    public void trainerSearchSortAndSpecialityFilterGoTogether() throws Exception {
        MainActivity main = fitness(true);
        // Four trainers are listed before any filter.
        list(main, R.id.recycleFitness, 4);
        // The my-city menu action keeps two trainers, each listed as a name followed by an
        // address, in that order.
        main.myToolbar.getMenu().performIdentifierAction(R.id.action_my_city, 0);
        assertEquals(Arrays.asList("Laura Vidal", "Calle Mayor 10, Madrid", "Diego Marin", "Calle de Toledo 40, Madrid"),
                visibleTexts(list(main, R.id.recycleFitness, 2)));
        main.myToolbar.getMenu().performIdentifierAction(R.id.action_by_speciality, 0);
        Dialog specialities = ShadowDialog.getLatestDialog();
        RecyclerView ticks = specialities.findViewById(R.id.recycler_speciality);
        waitFor(() -> ticks.getAdapter() != null);
        ticks.measure(0, 0);
        ticks.layout(0, 0, 720, 1280);
        // The second speciality is ticked with the city filter still on. The list comes to show a
        // trainer who was absent from the city result, and its first row changes.
        ticks.getChildAt(1).findViewById(R.id.check_box).performClick();
        specialities.findViewById(R.id.btn_submit).performClick();
        assertTrue(shows(main, R.id.recycleFitness, "Javier Ortega"));
        assertEquals("Diego Marin", visibleTexts(main.findViewById(R.id.recycleFitness)).get(0));
        ((EditText) main.findViewById(R.id.edit_search)).setText("madrid");
        // A city search typed on top of both filters narrows the list to one row.
        assertEquals("Diego Marin", visibleTexts(list(main, R.id.recycleFitness, 1)).get(0));
    }

    @Test
    public void trainerDetailShowsReviewsAndLeadsToPlansAndAVisit() throws Exception {
        MainActivity main = fitness(true);
        // The first trainer's detail shows the name, the address and a review.
        list(main, R.id.recycleFitness, 4).getChildAt(0).performClick();
        Activity laura = follow(main);
        assertTrue(texts(laura).containsAll(Arrays.asList("Laura Vidal", "Calle Mayor 10, Madrid", "Tough but fun sessions, I lost 4 kg.")));
        tap(laura, R.id.btn_buy_plan);
        // Buy plan passes the trainer's id "1" to the plans screen.
        assertEquals("1", nextStarted(laura).getStringExtra("trainer_id"));
        tap(laura, R.id.btn_schedule_meeting);
        Activity addresses = follow(laura);
        payFrom(addresses);
        Activity card = follow(addresses);
        // Booking a visit through an address opens the card page with type "5" and the trainer's
        // visit price of $25.00; after payment the class is listed under the trainer's first name.
        assertEquals("5", card.getIntent().getStringExtra("type"));
        assertTrue(texts(card).contains("$25.00"));
        paymentPageReturns(card, "555", "1");
        assertEquals("6", successGoesTo(card));
        assertTrue(classes("1"), classes("1").contains("\"first_name\":\"Laura\""));
    }

    @Test
    public void planFromTheCarouselIsBoughtOnlyOncePaidAndThenListed() throws Exception {
        MainActivity main = fitness(true);
        list(main, R.id.recycleFitness, 4).getChildAt(0).performClick();
        Activity laura = follow(main);
        tap(laura, R.id.btn_buy_plan);
        Activity plans = follow(laura);
        ViewPager pager = plans.findViewById(R.id.myviewpager);
        waitFor(() -> pager.getAdapter() != null);
        // The carousel's first page opens that plan's detail.
        pager.getChildAt(0).findViewById(R.id.linear_plan).performClick();
        Activity plan = follow(plans);
        assertTrue(texts(plan).toString(), texts(plan).containsAll(Arrays.asList("Plan 1", "Fat Burn 30", "$99.00", "12 Classes")));
        tap(plan, R.id.btn_select_plan);
        Activity card = follow(plan);
        ((EditText) card.findViewById(R.id.edt_card_number)).setText("4111-1111-1111-1111");
        ((EditText) card.findViewById(R.id.edt_edit_month)).setText("12");
        ((EditText) card.findViewById(R.id.edt_year)).setText("2030");
        ((EditText) card.findViewById(R.id.edt_cvv)).setText("123");
        // Paying with typed card details only shows a toast, and the plan list then reports status
        // "0": nothing is bought until the payment page answers.
        tap(card, R.id.btn_Ppay);
        waitFor(() -> "Card payments can't be taken here".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", call("BuyedTrainerPlanList", "language", "1", "user_id", user).get("status").getAsString());
        paymentPageReturns(card, "555", "1");
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        // The payment page answer leads back to the main screen, where fitness is reopened. Its
        // star tab then lists the bought plan with trainer and plan name, price and class counts.
        MainActivity home = drawerFitness(follow(card));
        tap(home, R.id.star);
        List<String> bought = visibleTexts(list(home, R.id.recycler_buyed, 1));
        assertTrue(bought.toString(), bought.containsAll(Arrays.asList("Laura Vidal-Fat Burn 30", "$99.00", "0", "12")));
    }

    /** Fitness opened by a user who holds trainer 1's plan, then the fitness bar's "my trainer". */
    private MainActivity myTrainer() throws Exception {
        MainActivity main = fitness(true);
        // Buying trainer 1's plan on the server is what makes the my-trainer tab show the trainer
        // panel instead of the empty one.
        call("BuyFitnessPlan", "language", "1", "user_id", user, "fitness_plan_id", "1", "type", "0", "pay_id", "555");
        tap(main, R.id.user);
        waitFor(() -> main.findViewById(R.id.linear_after_trainer).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void myTrainerCardBooksAVisitOnThePlan() throws Exception {
        MainActivity main = myTrainer();
        assertTrue(texts(main).containsAll(Arrays.asList("Laura Vidal", "laura.vidal@coach.example", "Calle Mayor 10, Madrid")));
        tap(main, R.id.txt_schedule_visit);
        Activity addresses = follow(main);
        payFrom(addresses);
        // A visit booked on the plan is paid from an address, has no date yet and takes one class
        // off the plan: remaining goes from 12 to 11.
        assertEquals("6", successGoesTo(addresses));
        assertTrue(classes("1").contains("\"date\":\"0000-00-00\""));
        assertEquals("11", call("BuyedTrainerPlanList", "language", "1", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject().get("remaining_class").getAsString());
    }

    @Test
    public void leavingMyTrainerBeforeItsAnswerKeepsTheScheduleOpen() throws Exception {
        MainActivity main = fitness(true);
        call("BuyFitnessPlan", "language", "1", "user_id", user, "fitness_plan_id", "1", "type", "0", "pay_id", "555");
        // performClick followed by executePendingTransactions switches tabs at once without idling
        // the looper, so the my-trainer answer has not yet arrived when the schedule tab replaces
        // that tab.
        main.findViewById(R.id.user).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.clock).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // Once settle lets the late answer arrive, the schedule fragment must still be the one in
        // the container.
        settle();
        assertEquals(SecheduleFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
    }

    /** An hour of the morning picked on the clock the field opens. */
    private static void pickHour(Activity a, int field, int hour) {
        tap(a, field);
        // The wheel index is the hour minus one, so 9 picks item 8 and 11 picks item 10; am keeps
        // the hour in the morning.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) picker.findViewById(R.id.wheel_view_time)).setCurrentItem(hour - 1);
        picker.findViewById(R.id.txt_am).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void bookAClassSlotOnTheClockAndRefuseABusyOne() throws Exception {
        MainActivity main = myTrainer();
        tap(main, R.id.btn_schedule_meeting);
        Activity picker = follow(main);
        CalendarView cal = picker.findViewById(R.id.calendar_view);
        CalendarView.OnDateChangeListener day = ReflectionHelpers.getField(ReflectionHelpers.getField(cal, "mDelegate"), "mOnDateChangeListener");
        LocalDate d = LocalDate.parse(TOMORROW);
        // The listener's month is zero-based, hence getMonthValue() - 1.
        day.onSelectedDayChange(cal, d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        pickHour(picker, R.id.linearStartTime, 9);
        // Both ends are picked here, so the booking spans 09:00:00 to 11:00:00.
        pickHour(picker, R.id.linearEndTime, 11);
        tap(picker, R.id.btn_submit);
        waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Activity addresses = follow(picker);
        payFrom(addresses);
        assertEquals("6", successGoesTo(addresses));
        assertTrue(classes("1"), classes("1").contains("\"date\":\"" + TOMORROW + "\",\"start_time\":\"09:00:00\",\"end_time\":\"11:00:00\""));
        // The same slot submitted again clashes with the stored class: a busy toast shows and no
        // screen starts.
        tap(picker, R.id.btn_submit);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("busy"));
        assertEquals("Laura is busy at that time, choose another one", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(picker));
    }

    @Test
    public void approveOneProposedTimeAndRejectAnother() throws Exception {
        MainActivity main = fitness(true);
        // Two requested classes, proposed at 9 and 11, fill the pending list with two rows.
        proposed(9, 11);
        tap(main, R.id.clock);
        RecyclerView rows = list(main, R.id.recycleSechedule, 2);
        // The second row is approved and the first rejected, and each detail screen finishes after
        // its answer. The approved class then shows as fixed in the pending tab and the rejected
        // one in the completed tab.
        rows.getChildAt(1).performClick();
        Activity first = follow(main);
        assertEquals(View.VISIBLE, first.findViewById(R.id.linear_approve_reject).getVisibility());
        tap(first, R.id.btn_approve);
        waitFor(first::isFinishing);
        rows.getChildAt(0).performClick();
        Activity second = follow(main);
        tap(second, R.id.btn_reject);
        waitFor(second::isFinishing);
        tap(main, R.id.linear_pending);
        assertTrue(shows(main, R.id.recycleSechedule, "Class fixed"));
        tap(main, R.id.linear_completed);
        assertTrue(shows(main, R.id.recycleSechedule, "Class rejected"));
    }

    /** A class of trainer 1 finished ("6") with the trainer's comment; its notification opened from the start: the screen it opens next. */
    private Activity finishedClassNotification() throws Exception {
        fitness(true);
        proposed(9);
        // The user's update to "3" comes before the trainer's "6" with a comment, which takes
        // class 1 from proposed to finished.
        call("ClassStatusUpdates", "language", "1", "id", "1", "user_id", user, "status", "3");
        call("TrainerClassUpdates", "id", "1", "status", "6", "comments", "Great form today");
        // The push extra joins a prefix and class id 1; three seconds of main looper time run the
        // splash's delayed step.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("status", "4-1");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return follow(splash);
    }

    @Test
    public void finishedClassNotificationOpensItToRateOnlyWithARating() throws Exception {
        // The returned screen opens the class detail, whose rating dialog appears only after the
        // server answers.
        Activity detail = follow(finishedClassNotification());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit_report) != null);
        assertTrue(texts(detail).containsAll(Arrays.asList("Rate the class", "Great form today")));
        Dialog rate = ShadowDialog.getLatestDialog();
        ((EditText) rate.findViewById(R.id.edt_report_comments)).setText("Hard but good");
        // Submitting without a rating shows the enter-rating toast and keeps the dialog open. With
        // 4 stars the detail finishes, and listing "2" holds the comment, the rating 4.0 and the
        // new status.
        rate.findViewById(R.id.btn_submit_report).performClick();
        assertEquals(detail.getString(R.string.enter_rating), ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        rate.findViewById(R.id.btn_submit_report).performClick();
        waitFor(detail::isFinishing);
        assertTrue(classes("2"), classes("2").contains("\"comments\":\"Hard but good\",\"rating\":\"4.0\",\"appoinment_status\":\"7\""));
    }

    @Test
    public void finishedClassNotificationLeftAtOnceOpensNoRateDialog() throws Exception {
        Activity main = finishedClassNotification();
        // Dialogs from earlier screens are cleared so the final check sees only the ones the
        // detail might open.
        ShadowDialog.reset();
        Activity detail;
        synchronized (server) { // the server answers once the user has gone back
            // The detail is built directly from the intent the previous screen started, and back
            // is pressed while the server is held.
            detail = Robolectric.buildActivity(ScheduleDetilsActivity.class, nextStarted(main)).setup().get();
            detail.onBackPressed();
        }
        // After the answer arrives, the detail is finishing and no rate dialog has been shown.
        settle();
        assertTrue(detail.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void boughtPlanDetailUpgradesToTheTrainersPlans() throws Exception {
        MainActivity main = fitness(true);
        call("BuyFitnessPlan", "language", "1", "user_id", user, "fitness_plan_id", "1", "type", "0", "pay_id", "555");
        // Bought plan 1 is listed under the star tab, and its view button opens the plan detail.
        tap(main, R.id.star);
        list(main, R.id.recycler_buyed, 1).getChildAt(0).findViewById(R.id.btn_view).performClick();
        Activity plan = follow(main);
        assertTrue(texts(plan).containsAll(Arrays.asList("Fat Burn 30", "$99.00", "30 days", "12 Classes")));
        // Upgrade opens trainer 1's plans and stores "1" as the fitness plan type.
        tap(plan, R.id.btn_upgrade_plan);
        assertEquals("1", nextStarted(plan).getStringExtra("trainer_id"));
        assertEquals("1", PrefConnect.readString(plan, PrefConnect.FITNESS_PLAN_TYPE, ""));
    }

    @Test
    public void planBoughtFromTrainerDetailAfterAnUpgradeKeepsThePaidPlan() throws Exception {
        MainActivity main = fitness(true);
        // Plan 3 is held first. After the upgrade from its detail, fitness is reopened and trainer
        // 1's first carousel plan is bought, and the plan list then holds both plans.
        call("BuyFitnessPlan", "language", "1", "user_id", user, "fitness_plan_id", "3", "type", "0", "pay_id", "555");
        tap(main, R.id.star);
        list(main, R.id.recycler_buyed, 1).getChildAt(0).findViewById(R.id.btn_view).performClick();
        tap(follow(main), R.id.btn_upgrade_plan);
        list(drawerFitness(main), R.id.recycleFitness, 4).getChildAt(0).performClick();
        Activity laura = follow(main);
        tap(laura, R.id.btn_buy_plan);
        Activity plans = follow(laura);
        ViewPager pager = plans.findViewById(R.id.myviewpager);
        waitFor(() -> pager.getAdapter() != null);
        pager.getChildAt(0).findViewById(R.id.linear_plan).performClick();
        Activity plan = follow(plans);
        tap(plan, R.id.btn_select_plan);
        Activity card = follow(plan);
        paymentPageReturns(card, "555", "1");
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        String bought = call("BuyedTrainerPlanList", "language", "1", "user_id", user).toString();
        assertTrue(bought, bought.contains("Yoga Flow") && bought.contains("Fat Burn 30"));
    }

    @Test
    public void unfinishedProgramOpensTheProgramDialogInstead() throws Exception {
        // Without finishedProgram the my-trainer panel still shows for a plan holder, but
        // scheduling a visit opens the program dialog and starts nothing.
        MainActivity main = fitness(false);
        call("BuyFitnessPlan", "language", "1", "user_id", user, "fitness_plan_id", "1", "type", "0", "pay_id", "555");
        tap(main, R.id.user);
        waitFor(() -> main.findViewById(R.id.linear_after_trainer).getVisibility() == View.VISIBLE);
        tap(main, R.id.txt_schedule_visit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.relative_go) != null);
        assertEquals(null, nextStarted(main));
    }
}
