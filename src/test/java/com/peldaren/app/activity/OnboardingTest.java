package com.peldaren.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.timePicker.WheelVerticalView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** P1-P8: the onboarding program from a verified user to MainActivity. */
public class OnboardingTest extends AppTestBase {

    /** The screen the app opened last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T opened() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return launch((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    private static <T extends Activity> T next(Activity a) throws Exception {
        tap(a, R.id.relative_next);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return opened();
    }

    private static void row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void chain() throws Exception {
        String id = logIn("3");
        System.out.println("STAGE " + com.peldaren.app.utils.PrefConnect.readString(RuntimeEnvironment.getApplication(), com.peldaren.app.utils.PrefConnect.COMPLETE_PROGRAM, "?") + " " + ShadowToast.getTextOfLatestToast() + " " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() + " " + org.robolectric.shadows.ShadowInstrumentation.getInstrumentation());
        for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogs()) if (l.tag.contains("Login") || l.throwable != null) System.out.println("LOG " + l);
        PhotoAddressActivity photo = opened();
        tap(photo, R.id.img_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_gallery).performClick();
        File f = File.createTempFile("me", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(f)));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        EditText place = (EditText) ((ViewGroup) photo.getSupportFragmentManager().findFragmentById(R.id.place_autocomplete1).getView()).getChildAt(1);
        place.setText("Calle Mayor 5");
        place.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ((EditText) photo.findViewById(R.id.edt_state)).setText("Madrid");
        GenderDOBActivity dob = next(photo);
        tap(dob, R.id.img_female);
        ((EditText) dob.findViewById(R.id.edt_dob)).setText("12051990");
        GoalActivity goal = next(dob);
        tap(goal, R.id.linearGainWeight);
        PersonDetailsActivity body = next(goal);
        ((EditText) body.findViewById(R.id.edt_height)).setText("170");
        ((EditText) body.findViewById(R.id.edt_weight)).setText("70");
        ((EditText) body.findViewById(R.id.edt_tall)).setText("65");
        TypicalDayActivity day = next(body);
        row(day, 2);
        ActiveYouAreActivity active = next(day);
        row(active, 1);
        TimedohaveBreakfastActivity breakfast = next(active);
        ((WheelVerticalView) breakfast.findViewById(R.id.wheel_view_time)).setCurrentItem(2);
        ((WheelVerticalView) breakfast.findViewById(R.id.wheel_view_minutes)).setCurrentItem(30);
        tap(breakfast, R.id.relative_next);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_no) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_done) != null);
        Dialog welcome = ShadowDialog.getLatestDialog();
        System.out.println("WELCOME " + visibleTexts(welcome.getWindow().getDecorView()));
        welcome.findViewById(R.id.btn_done).performClick();
        FirstVisitActivity first = opened();
        tap(first, R.id.btn_done);
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        MainActivity main = opened();
        System.out.println("MAIN " + visibleTexts(main.getWindow().getDecorView()));
        System.out.println("USER " + call("Login", "language", "1", "email", "ana@example.com", "password", "secret1", "type", "1", "token", "t"));
    }
}
