/*
 * Walks the onboarding program one screen at a time. at logs the user in at a given completion
 * stage, with any given program answers already posted, checks which screen the login opens, and
 * returns that screen; next taps Next and opens whatever it starts. After each step the tests read
 * the saved program and stage back through a fresh Login call, so assertions check the server's
 * record, not the screen. Stages 3 to 9 each go up by one with their screen, the breakfast time
 * moves the stage to 11 and the first-visit screen to 12.
 */
package com.peldaren.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.timePicker.WheelVerticalView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding program, each step from the screen that the app opens for the user's stage. */
public class OnboardingTest extends AppTestBase {

    /** 28 years ago today, so aged 28 whatever the date (same leap-year pattern). */
    private static final String[] FIGURES = {"gender", "1", "dob", LocalDate.now().minusYears(28).toString(), "height", "180",
            "weight", "70", "height_type", "1", "weight_type", "1"};

    /** Ana at the stage (with these program answers on the server) logs in: the screen the app opens for it. */
    private static <T extends Activity> T at(String stage, Class<T> screen, String... program) throws Exception {
        // program may be empty, and then only the language and the user id are posted.
        String id = logIn(stage);
        List<String> fields = new ArrayList<>(Arrays.asList("language", "1", "user_id", id));
        fields.addAll(Arrays.asList(program));
        call("Program", fields.toArray(new String[0]));
        LoginActivity login = logInAgain();
        // peekNextStartedActivity leaves the intent queued, so follow can still open the screen
        // after the check.
        assertEquals(screen.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        return follow(login);
    }

    /** Taps Next and opens the screen it leads to. */
    private static <T extends Activity> T next(Activity a) throws Exception {
        tap(a, R.id.relative_next);
        // The wait lets a screen that starts its next one some time after the tap still be
        // followed.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return follow(a);
    }

    private static JsonObject saved(String part) throws Exception {
        // A new login on each call returns the server's current record, so values saved by the
        // last step are seen.
        return call("Login", "email", "ana@example.com", "password", "secret1").getAsJsonObject(part);
    }

    private static String program(String key) throws Exception {
        return saved("program_detail").get(key).getAsString();
    }

    private static String stage() throws Exception {
        return saved("user_detail").get("completion_status").getAsString();
    }

    private static void row(Activity a, int position) {
        ((RecyclerView) a.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Dialog dialogWith(int id) throws InterruptedException {
        // Waits for the latest dialog that holds the given control, so each dialog in the
        // breakfast flow is recognised by a button only it has.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Sets the wheels to 8:30 and taps Next: Program stage 10, then the invitation question. */
    private static Dialog breakfastAtHalfPastEight(TimedohaveBreakfastActivity t) throws InterruptedException {
        ((WheelVerticalView) t.findViewById(R.id.wheel_view_time)).setCurrentItem(2);
        ((WheelVerticalView) t.findViewById(R.id.wheel_view_minutes)).setCurrentItem(30);
        // Hour item 2 and minute item 30 are saved as "8:30", as the no-code test checks.
        tap(t, R.id.relative_next);
        return dialogWith(R.id.btn_yes);
    }

    /**
     * A three-byte temporary file is returned as the gallery pick and uploaded. The place field
     * and the state are filled before Next, and the server then holds the joined address, a
     * picture link and stage 4.
     */
    @Test
    public void photoAndAddressAreSavedThenGenderAndBirthDateOpen() throws Exception {
        PhotoAddressActivity p = at("3", PhotoAddressActivity.class);
        tap(p, R.id.img_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_gallery).performClick();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The intent the gallery choice started is answered with the photo's file URI as if the
        // picker returned it.
        shadowOf(p).receiveResult(nextStarted(p), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        // In this fragment the text field is child 1 of its view; the profile screen's place
        // fragment has it at child 0.
        EditText place = (EditText) ((ViewGroup) p.getSupportFragmentManager().findFragmentById(R.id.place_autocomplete1).getView()).getChildAt(1);
        place.setText("Calle Mayor 5");
        place.onEditorAction(EditorInfo.IME_ACTION_DONE);
        type(p, R.id.edt_state, "Madrid");
        GenderDOBActivity g = next(p);
        // The place and the state are joined with a comma and a space.
        assertEquals("Calle Mayor 5, Madrid", program("address"));
        assertTrue(saved("user_detail").get("picture").getAsString().matches("https://media.example/.*\\d+\\.jpg"));
        assertEquals("4", stage());
    }

    /**
     * Four digits are refused locally with a toast and no request to the server. Eight digits are
     * read as day, month and year and saved in ISO form with gender "2" and stage 5.
     */
    @Test
    public void genderAndBirthDateAreSavedAndAnUnfinishedDateIsRefused() throws Exception {
        GenderDOBActivity g = at("4", GenderDOBActivity.class);
        tap(g, R.id.img_female);
        type(g, R.id.edt_dob, "1205");
        int before = server.requests;
        tap(g, R.id.relative_next);
        assertEquals(g.getString(R.string.enter_dob), ShadowToast.getTextOfLatestToast());
        // An unchanged request count shows the refusal happened before any call.
        assertEquals(before, server.requests);
        type(g, R.id.edt_dob, "12051990");
        GoalActivity goal = next(g);
        assertEquals("2", program("gender"));
        // 12051990 splits into day 12, month 05 and year 1990.
        assertEquals("1990-05-12", program("dob"));
        assertEquals("5", stage());
    }

    /**
     * Choosing gain weight saves goal "3", and the birth date posted before the step is kept.
     */
    @Test
    public void goalIsSavedThenBodyFiguresOpen() throws Exception {
        GoalActivity g = at("5", GoalActivity.class, "gender", "2", "dob", "1990-05-12");
        tap(g, R.id.linearGainWeight);
        PersonDetailsActivity p = next(g);
        assertEquals("3", program("goal"));
        assertEquals("1990-05-12", program("dob"));
        assertEquals("6", stage());
    }

    /**
     * Tapping feet and pounds sets the type of both height and weight to 2, while the goal weight
     * keeps type 1.
     */
    @Test
    public void bodyFiguresAreSavedWithEachUnit() throws Exception {
        PersonDetailsActivity p = at("6", PersonDetailsActivity.class);
        type(p, R.id.edt_height, "70");
        type(p, R.id.edt_weight, "154");
        type(p, R.id.edt_tall, "65");
        tap(p, R.id.btn_one_ft);
        tap(p, R.id.btn_two_lb);
        TypicalDayActivity t = next(p);
        // All six values are joined into one string so a single comparison shows them together.
        assertEquals("70 2 154 2 65 1", program("height") + " " + program("height_type") + " " + program("weight") + " "
                + program("weight_type") + " " + program("goal_weight") + " " + program("goal_weight_type"));
        assertEquals("7", stage());
    }

    @Test
    public void typicalDayIsSavedThenActivityLevelOpens() throws Exception {
        TypicalDayActivity t = at("7", TypicalDayActivity.class);
        row(t, 2);
        ActiveYouAreActivity a = next(t);
        assertEquals("3", program("typical_day"));
        assertEquals("8", stage());
    }

    @Test
    public void activityLevelIsSavedThenBreakfastTimeOpens() throws Exception {
        ActiveYouAreActivity a = at("8", ActiveYouAreActivity.class);
        row(a, 3);
        TimedohaveBreakfastActivity t = next(a);
        assertEquals("4", program("active"));
        assertEquals("9", stage());
    }

    @Test
    public void breakfastTimeWithoutCodeWelcomesWithTheCaloriesThatHomeShowsAfterFirstVisit() throws Exception {
        // At stage 9 the login opens the activity-level screen, so Next from it reaches the
        // breakfast time with FIGURES on the server.
        TimedohaveBreakfastActivity t = next(at("9", ActiveYouAreActivity.class, FIGURES));
        breakfastAtHalfPastEight(t).findViewById(R.id.btn_no).performClick();
        Dialog welcome = dialogWith(R.id.btn_done);
        // Mifflin-St Jeor, male: 10*70 + 6.25*180 - 5*28 + 5 = 1690; sedentary x1.2 = 2028
        String text = ((TextView) welcome.findViewById(R.id.txt_name)).getText().toString();
        assertTrue(text, text.contains("Your daily caloric need is: 2028 cals"));
        // The wheels' 8:30 is saved, and the stage is already 11 while the welcome dialog is still
        // open.
        assertEquals("8:30", program("breakfast"));
        assertEquals("11", stage());

        welcome.findViewById(R.id.btn_done).performClick();
        FirstVisitActivity f = follow(t);
        // The first-visit choice is made before done; the home then shows the same daily calories
        // as the welcome dialog, and the stage reaches 12.
        tap(f, R.id.linearThree);
        tap(f, R.id.btn_done);
        waitFor(() -> shadowOf(f).peekNextStartedActivity() != null);
        MainActivity m = follow(f);
        assertEquals("12", stage());
        assertEquals("2028", ((TextView) m.findViewById(R.id.txt_daily_calories)).getText().toString());
    }

    /**
     * A code that matches no expert gets a toast and leaves the code dialog showing. A valid code
     * closes it into a welcome naming the expert, at stage 11, and done starts the first-visit
     * screen.
     */
    @Test
    public void breakfastTimeWithAnInvitationCodeAssignsItsExpertAfterAWrongCodeIsRefused() throws Exception {
        TimedohaveBreakfastActivity t = next(at("10", ActiveYouAreActivity.class, FIGURES));
        breakfastAtHalfPastEight(t).findViewById(R.id.btn_yes).performClick();
        Dialog code = dialogWith(R.id.btn_add);
        ((EditText) code.findViewById(R.id.edit_invation_code)).setText("PELD-NOBODY");
        code.findViewById(R.id.btn_add).performClick();
        waitFor(() -> "This invitation code is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(code.isShowing());
        ((EditText) code.findViewById(R.id.edit_invation_code)).setText("PELD-MARCOS");
        code.findViewById(R.id.btn_add).performClick();
        Dialog welcome = dialogWith(R.id.btn_done);
        assertTrue(((TextView) welcome.findViewById(R.id.txt_name)).getText().toString().endsWith("Marcos Leon, your Fitness Expert"));
        assertEquals("11", stage());
        welcome.findViewById(R.id.btn_done).performClick();
        assertEquals(FirstVisitActivity.class.getName(), nextStarted(t).getComponent().getClassName());
    }

    @Test
    public void updatingTheProgramFromTheProfileKeepsTheUserInTheApp() throws Exception {
        String[] more = {"goal", "3", "goal_weight", "65", "goal_weight_type", "1", "typical_day", "3", "active", "4", "breakfast", "8:30"};
        // copyOf makes room for the extra answers, and arraycopy fills it after the FIGURES pairs,
        // giving one array with every program answer.
        String[] program = Arrays.copyOf(FIGURES, FIGURES.length + more.length);
        System.arraycopy(more, 0, program, FIGURES.length, more.length);
        at("12", MainActivity.class, program);
        MainActivity m = fromSplash();
        tap(m, R.id.linear_header);
        ProfileActivity p = follow(m);
        while (nextStarted(p) != null) {
            // the profile's own requests (its location permission) are not the user's steps
        }
        // Confirming the update starts the program's first step, and Next then leads through goal,
        // body figures, typical day, activity level and breakfast time in that order. Next on
        // breakfast time starts the profile instead of the welcome, and the stage stays 12.
        tap(p, R.id.update_program);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Activity step = follow(p);
        for (Class<?> c : new Class<?>[]{GoalActivity.class, PersonDetailsActivity.class, TypicalDayActivity.class,
                ActiveYouAreActivity.class, TimedohaveBreakfastActivity.class}) {
            step = next(step);
            assertEquals(c, step.getClass());
        }
        tap(step, R.id.relative_next);
        // Waits on the application's queue of started activities rather than the step's own.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), nextStarted(step).getComponent().getClassName());
        assertEquals("12", stage());
        assertEquals(MainActivity.class, fromSplash().getClass());
    }
}
