/*
 * Robolectric tests that drive the experts screens as a user would and check the outcome on
 * screen, in started intents and in the server's replies. Each test logs a user in at a stage and
 * opens the app through the splash. Where needed it seeds state with call, such as an assigned
 * expert, an address or a meeting. It then taps through the screens, following each started
 * activity in turn. Lists are waited for and laid out by hand before their rows are read or
 * clicked. Bookings are checked afterwards by asking the server for the user's meetings.
 */
package com.peldaren.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.AppPlanActivity;
import com.peldaren.app.activity.FirstVisitActivity;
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
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find an expert, book a meeting, my expert, expert meetings, the first visit with the assigned expert. */
public class ExpertsTest extends AppTestBase {
    /**
     * Built once as an ISO year-month-day string, the form the meeting listing's date field is
     * compared against; pickSlot selects the same day on the calendar.
     */
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    /** The app started by a user logged in at that stage: the screen the splash opens. */
    private static <T extends Activity> T start(String stage) throws Exception {
        logIn(stage);
        // The generic return lets each caller name the screen it expects, for example
        // FirstVisitActivity for stage "11" or MainActivity for "12"; a different screen fails as
        // a cast at the caller's assignment.
        return fromSplash();
    }

    /** MainActivity with the drawer's "experts" row tapped, by a user who went through the onboarding program. */
    private static MainActivity experts() throws Exception {
        // logIn returns the user id that finishedProgram takes. Without this step the booking
        // buttons open the program dialog instead, as
        // unfinishedProgramOpensTheProgramDialogInsteadOfBooking shows.
        finishedProgram(logIn("12"));
        MainActivity main = fromSplash();
        // Drawer row index 3 opens the experts list.
        drawer(main, 3);
        return main;
    }

    /** A tab of the expert bar (the fitness bar uses the same item ids). */
    private static void bar(MainActivity main, int item) {
        main.findViewById(R.id.bottom_navigation_expert).findViewById(item).performClick();
        // Idling the main looper runs the work the tab switch posted before the caller reads the
        // new panel.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns only once the list holds an adapter other than old, so passing the previous adapter
     * makes the caller wait for the list that a search or filter rebuilt; null accepts the first
     * adapter. Measuring and laying out at 720 by 1280 creates the row views, without which
     * getChildAt finds no rows.
     */
    private static RecyclerView list(Activity a, int id, RecyclerView.Adapter old) throws Exception {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter() != old);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    private static String meetings(String user, String type) throws Exception {
        // Gives the MyMeetings reply as JSON text so tests can search it for names, dates and
        // times; every caller here passes type "1".
        return call("MyMeetings", "language", "1", "user_id", user, "type", type).toString();
    }

    /** Tomorrow on the calendar, 9 to 10 am on the clock, as the user picks them. */
    private static void pickSlot(Activity a, int opener) {
        CalendarView cal = a.findViewById(R.id.calendar_view);
        LocalDate d = LocalDate.now().plusDays(1);
        // The date goes straight to the listener the screen set on the calendar, reached by
        // reflection through its delegate, so the screen reacts as it would to a tap; the
        // listener's month is zero-based, hence getMonthValue() - 1.
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(cal, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange(cal, d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        tap(a, opener);
        // Wheel item 8 is 9 o'clock, because the index is the hour minus one, and with am this
        // gives 9:00. The screens set the end an hour later, so the booking reads 09:00 to 10:00.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) picker.findViewById(R.id.wheel_view_time)).setCurrentItem(8);
        picker.findViewById(R.id.txt_am).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void findExpertsBySearchAndSpeciality() throws Exception {
        MainActivity main = experts();
        // Three experts are listed before any search.
        RecyclerView grid = list(main, R.id.recycleFitness, null);
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) main.findViewById(R.id.edit_search)).setText("barcelona");
        // The old adapter is passed so the call waits for the list the search rebuilt; one expert
        // remains, shown as two texts, name and address.
        grid = list(main, R.id.recycleFitness, grid.getAdapter());
        assertEquals("[Marcos Leon, Carrer d'Arago 150, Barcelona]", visibleTexts(grid).toString());
        ((EditText) main.findViewById(R.id.edit_search)).setText("");
        // Clearing the search restores the full list first, so the speciality filter alone decides
        // the next count.
        grid = list(main, R.id.recycleFitness, grid.getAdapter());
        shadowOf(main).clickMenuItem(R.id.action_by_speciality);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing lays out the dialog's list, so it is measured and laid out here before its first
        // row's checkbox is reached.
        RecyclerView specialities = dialog.findViewById(R.id.recycler_speciality);
        specialities.measure(0, 0);
        specialities.layout(0, 0, 720, 1280);
        ((CheckBox) specialities.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        dialog.findViewById(R.id.btn_submit).performClick();
        // Ticking the first speciality leaves two experts; the first row then opens that expert's
        // detail screen.
        grid = list(main, R.id.recycleFitness, grid.getAdapter());
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Activity detail = follow(main);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("Nuria Prieto"));
    }

    @Test
    public void expertDetailBooksByCardOrThroughAnAddress() throws Exception {
        MainActivity main = experts();
        // The user id stored at login keys every server call in this test.
        String user = PrefConnect.readString(main, PrefConnect.USER_ID, "");
        // Giving the user an address first means the addresses screen has a row to choose when the
        // second expert's booking goes through it.
        call("AddEditAddress", "language", "1", "user_id", user, "first_name", "Ana", "address_line1", "Gran Via 1");
        RecyclerView grid = list(main, R.id.recycleFitness, null);
        // The second row's expert books through the address list, while the first row's, below,
        // goes straight to the card page; the test checks both routes.
        grid.getChildAt(1).performClick();
        Activity marcos = follow(main);
        tap(marcos, R.id.btn_schedule_meeting);
        Activity addresses = follow(marcos);
        RecyclerView rows = list(addresses, R.id.recycleViewAddress, null);
        rows.getChildAt(0).findViewById(R.id.layout_messageadapter).performClick();
        tap(addresses, R.id.btn_payment);
        // Paying from an address starts the next screen with type "7" and the expert's price
        // "30.00" as extras; the test reads the intent and does not open that screen.
        Intent viaAddress = nextStarted(addresses);
        assertEquals("7", viaAddress.getStringExtra("type"));
        assertEquals("30.00", viaAddress.getStringExtra("total_amount"));
        // The grid laid out earlier is reused on return to the main screen, so its first row can
        // be clicked without waiting again.
        grid.getChildAt(0).performClick();
        Activity elena = follow(main);
        tap(elena, R.id.btn_schedule_meeting);
        Activity card = follow(elena);
        paymentPageReturns(card, "555", "1");
        // After the card page gets the payment answer, the success dialog's go button opens page
        // "7", and the meeting is listed for the user.
        successGo().performClick();
        assertEquals("7", nextStarted(card).getStringExtra("page"));
        assertTrue(meetings(user, "1").contains("\"first_name\":\"Elena\""));
        assertTrue(meetings(user, "1").contains("0000-00-00"));
    }

    @Test
    public void bookAMeetingWithMyExpertAndRefuseABusySlot() throws Exception {
        MainActivity main = experts();
        String user = PrefConnect.readString(main, PrefConnect.USER_ID, "");
        // Assigning expert 1 on the server before the user tab opens makes the panel show that
        // expert instead of the empty one.
        call("AssignExpert", "language", "1", "user_id", user, "expert_id", "1");
        bar(main, R.id.user);
        // The panel fills from a server answer, so the test waits until the expert's name appears.
        waitFor(() -> visibleTexts(main.findViewById(R.id.linear_after_trainer)).contains("Elena Castro"));
        tap(main, R.id.btn_schedule_meeting);
        Activity picker = follow(main);
        pickSlot(picker, R.id.linearStartTime);
        tap(picker, R.id.btn_submit);
        // The next screen starts only after an answer to the submit, so following it any earlier
        // would find nothing.
        waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Activity card = follow(picker);
        paymentPageReturns(card, "555", "1");
        successGo();
        // The stored booking carries tomorrow's date and 09:00:00 to 10:00:00, from the slot
        // picked above.
        String booked = meetings(user, "1");
        assertTrue(booked, booked.contains("\"date\":\"" + TOMORROW + "\",\"start_time\":\"09:00:00\",\"end_time\":\"10:00:00\""));
        // Submitting the same slot again, still picked on the screen, clashes with the stored
        // meeting: a busy toast shows and no screen starts.
        tap(picker, R.id.btn_submit);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("busy"));
        assertEquals("Elena is busy at that time, choose another one", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(picker));
    }

    @Test
    public void myExpertPanelOrTheEmptyOne() throws Exception {
        MainActivity main = experts();
        bar(main, R.id.user);
        // With no expert assigned, the empty panel shows and the expert panel stays gone.
        waitFor(() -> main.findViewById(R.id.linear_before_trainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.linear_after_trainer).getVisibility());
        call("AssignExpert", "language", "1", "user_id", PrefConnect.readString(main, PrefConnect.USER_ID, ""), "expert_id", "2");
        // Switching to another tab and back loads the panel again, so it picks up the assignment
        // made through call.
        bar(main, R.id.expert);
        bar(main, R.id.user);
        waitFor(() -> main.findViewById(R.id.linear_after_trainer).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(main.findViewById(R.id.linear_after_trainer)).containsAll(Arrays.asList("Marcos Leon", "marcos.leon@coach.example")));
        tap(main, R.id.txt_schedule_visit);
        // Scheduling a visit from the panel passes "expert" as the origin, the assigned expert's
        // id "2" and that expert's price as extras.
        Intent visit = nextStarted(main);
        assertEquals("expert", visit.getStringExtra("from"));
        assertEquals("2", visit.getStringExtra("trainner_id"));
        assertEquals("30.00", visit.getStringExtra("total_amount"));
    }

    @Test
    public void unfinishedProgramOpensTheProgramDialogInsteadOfBooking() throws Exception {
        // Stage "12" without finishedProgram: booking from the detail screen and from the panel
        // both stop at the program dialog and start nothing.
        MainActivity main = start("12");
        drawer(main, 3);
        list(main, R.id.recycleFitness, null).getChildAt(0).performClick();
        Activity elena = follow(main);
        tap(elena, R.id.btn_schedule_meeting);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.relative_go) != null);
        assertEquals(null, nextStarted(elena));
        call("AssignExpert", "language", "1", "user_id", PrefConnect.readString(main, PrefConnect.USER_ID, ""), "expert_id", "1");
        bar(main, R.id.user);
        waitFor(() -> main.findViewById(R.id.linear_after_trainer).getVisibility() == View.VISIBLE);
        tap(main, R.id.txt_schedule_visit);
        assertEquals(null, nextStarted(main));
    }

    /** A meeting requested as the app books it after payment, then moved on by the expert's side (or the user) to those statuses. */
    private static String meeting(String user, int hour, String... statuses) throws Exception {
        // The new meeting's id is taken from the first entry of the user's listing, so a caller
        // that adds a second meeting relies on the newest one being listed first.
        call("ScheduleFirstVisit", "language", "1", "expert_id", "1", "id", "0", "user_id", user, "notes", "", "pay_id", "555");
        String id = call("MyMeetings", "language", "1", "user_id", user, "type", "1").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonObject("meeting_detail").get("id").getAsString();
        for (String st : statuses) {
            // Status "3" goes through the user's update call. Every other status goes through the
            // expert's update with tomorrow's slot from hour:00 to (hour+1):00, so 11 gives 11:00
            // to 12:00. Status "6" also carries the comment that the detail screens later show.
            if (st.equals("3")) call("MeetingStatusUpdates", "language", "1", "id", id, "user_id", user, "status", st);
            else call("ExpertMeetingUpdates", "id", id, "status", st, "date", TOMORROW, "start_time", hour + ":00", "end_time", (hour + 1) + ":00",
                    "comments", st.equals("6") ? "Well done" : "");
        }
        return id;
    }

    private static View row(RecyclerView list, String text) {
        // Matches a row by any of its visible texts and fails with all the list's texts, so a
        // missing status label shows what was on screen instead.
        for (int i = 0; i < list.getChildCount(); i++) if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + visibleTexts(list));
    }

    @Test
    public void meetingsApproveRateAndCall() throws Exception {
        MainActivity main = experts();
        String user = PrefConnect.readString(main, PrefConnect.USER_ID, "");
        // One meeting is left at status "2" and one is taken through "2", "3", "5" and "6"; the
        // pending list then shows an approve label for the first and a rate label for the second.
        meeting(user, 9, "2");
        meeting(user, 11, "2", "3", "5", "6");
        bar(main, R.id.clock);
        RecyclerView pending = list(main, R.id.recycleSechedule, null);
        row(pending, main.getString(R.string.approve_class)).performClick();
        Activity proposed = follow(main);
        assertEquals(View.VISIBLE, proposed.findViewById(R.id.linear_approve_reject).getVisibility());
        tap(proposed, R.id.btn_approve);
        // The detail screen finishes after the approval answer, and the listing then holds status
        // "3".
        waitFor(proposed::isFinishing);
        assertTrue(meetings(user, "1").contains("\"appoinment_status\":\"3\""));
        row(pending, main.getString(R.string.rate_class)).performClick();
        Activity ended = follow(main);
        assertTrue(visibleTexts(ended.getWindow().getDecorView()).contains("Well done"));
        tap(ended, R.id.linear_call);
        // Calling from the ended meeting starts a tel: intent with the expert's number.
        assertEquals("tel:34_622300401", nextStarted(ended).getDataString());
        tap(ended, R.id.btn_rate_class);
        // A rating of 4 with a comment is submitted from the dialog, and the screen finishes. The
        // meeting then moves to the completed tab, whose detail shows the same rating and comment.
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) rate.findViewById(R.id.edt_report_comments)).setText("Useful advice");
        rate.findViewById(R.id.btn_submit_report).performClick();
        waitFor(ended::isFinishing);
        tap(main, R.id.linear_completed);
        // The pending list's adapter is passed so the call waits for the completed tab's list.
        RecyclerView done = list(main, R.id.recycleSechedule, pending.getAdapter());
        row(done, main.getString(R.string.class_completed)).performClick();
        Activity rated = follow(main);
        assertTrue(visibleTexts(rated.getWindow().getDecorView()).contains("Useful advice"));
        assertEquals(4f, ((RatingBar) rated.findViewById(R.id.ratingbar)).getRating(), 0);
    }

    @Test
    public void meetingPushOpensItsDetailWithTheRating() throws Exception {
        String user = logIn("12");
        String id = meeting(user, 9, "2", "3", "5", "6");
        // The push extra is a prefix and the meeting id joined by a dash, which the splash routes
        // on.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("status", "5-" + id);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // Advancing the main looper three seconds runs the delayed work the splash posted, which
        // starts the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The splash opens one screen, which in turn opens the meeting detail. The detail fills
        // from the server, hence the wait, and offers the rating dialog for the finished meeting.
        Activity detail = follow(follow(splash));
        waitFor(() -> visibleTexts(detail.getWindow().getDecorView()).contains("Well done"));
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("Elena Castro"));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit_report).isShown());
    }

    @Test
    public void firstVisitBookedAndPaidEndsTheProgram() throws Exception {
        // Stage "11" makes the splash open the first visit choice screen.
        FirstVisitActivity choice = start("11");
        String user = PrefConnect.readString(choice, PrefConnect.USER_ID, "");
        call("AssignExpert", "language", "1", "user_id", user, "expert_id", "1");
        tap(choice, R.id.btn_done);
        Activity visit = follow(choice);
        // The visit cost reaches preferences from the server; waiting for it lets the card page
        // below show $35.00.
        waitFor(() -> PrefConnect.readString(visit, PrefConnect.FIRST_VISIT_COST, "").equals("35.00"));
        pickSlot(visit, R.id.txt_starttime);
        tap(visit, R.id.txt_submit);
        waitFor(() -> shadowOf(visit).peekNextStartedActivity() != null);
        Activity card = follow(visit);
        assertEquals("$35.00", ((TextView) card.findViewById(R.id.txt_total_calories)).getText().toString());
        paymentPageReturns(card, "555", "1");
        // After payment, "12" is stored as the completed program stage, and the test waits for it
        // before pressing the dialog's go button, which opens page "0".
        waitFor(() -> PrefConnect.readString(card, PrefConnect.COMPLETE_PROGRAM, "").equals("12"));
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_go).performClick();
        assertEquals("0", nextStarted(card).getStringExtra("page"));
        assertTrue(meetings(user, "1").contains("\"date\":\"" + TOMORROW + "\",\"start_time\":\"09:00:00\",\"end_time\":\"10:00:00\""));
    }

    @Test
    public void aFirstVisitFromMidnightEndsAtOneAtNight() throws Exception {
        FirstVisitActivity choice = start("11");
        call("AssignExpert", "language", "1", "user_id", PrefConnect.readString(choice, PrefConnect.USER_ID, ""), "expert_id", "1");
        tap(choice, R.id.btn_done);
        Activity visit = follow(choice);
        tap(visit, R.id.txt_starttime);
        // Item 11 with am is 12 am, midnight; the end an hour later wraps to 01:00, shown in the
        // end field.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) picker.findViewById(R.id.wheel_view_time)).setCurrentItem(11);
        picker.findViewById(R.id.txt_am).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("01:00 a. m.", ((TextView) visit.findViewById(R.id.txt_endtime)).getText().toString());
    }

    @Test
    public void firstVisitDietOptionOffersThePlans() throws Exception {
        FirstVisitActivity choice = start("11");
        // Choosing the second option and pressing done opens the program dialog, whose go button
        // leads to the plans screen rather than to a visit.
        tap(choice, R.id.linearTwo);
        tap(choice, R.id.btn_done);
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_go).performClick();
        assertEquals(AppPlanActivity.class.getName(), nextStarted(choice).getComponent().getClassName());
    }
}
