package com.peldaren.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.SplashActivity;
import com.peldaren.app.timePicker.WheelVerticalView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1-E5: find an expert, book a meeting, my expert, expert meetings, the first visit with the assigned expert. */
public class ExpertsTest extends AppTestBase {
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    /** The app started by a user logged in at that stage: the screen the splash opens. */
    private static <T extends Activity> T start(String stage) throws Exception {
        logIn(stage);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return follow(splash);
    }

    /** MainActivity with the drawer's "experts" row tapped. */
    private static MainActivity experts() throws Exception {
        MainActivity main = start("12");
        ListView drawer = main.findViewById(R.id.lst_nave);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RecyclerView list(Activity a, int id, RecyclerView.Adapter old) throws Exception {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter() != old);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    private static String meetings(String user, String type) throws Exception {
        return call("MyMeetings", "language", "1", "user_id", user, "type", type).toString();
    }

    /** Tomorrow on the calendar, 9 to 10 am on the clock, as the user picks them. */
    private static void pickSlot(Activity a, int opener) {
        CalendarView cal = a.findViewById(R.id.calendar_view);
        LocalDate d = LocalDate.now().plusDays(1);
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(cal, "mDelegate"), "mOnDateChangeListener");
        l.onSelectedDayChange(cal, d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        tap(a, opener);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) picker.findViewById(R.id.wheel_view_time)).setCurrentItem(8);
        picker.findViewById(R.id.txt_am).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
    }

    /** The payment page returning its paid result address, as the billing service would. */
    private static void paid(Activity card) {
        WebView web = card.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://payments.example/api/epayco?ref_payco=555#1");
    }

    @Test
    public void findExpertsBySearchAndSpeciality() throws Exception {
        MainActivity main = experts();
        RecyclerView grid = list(main, R.id.recycleFitness, null);
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) main.findViewById(R.id.edit_search)).setText("barcelona");
        grid = list(main, R.id.recycleFitness, grid.getAdapter());
        assertEquals("[Marcos Leon, Carrer d'Arago 150, Barcelona]", visibleTexts(grid).toString());
        ((EditText) main.findViewById(R.id.edit_search)).setText("");
        grid = list(main, R.id.recycleFitness, grid.getAdapter());
        shadowOf(main).clickMenuItem(R.id.action_by_speciality);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView specialities = dialog.findViewById(R.id.recycler_speciality);
        specialities.measure(0, 0);
        specialities.layout(0, 0, 720, 1280);
        ((CheckBox) specialities.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        dialog.findViewById(R.id.btn_submit).performClick();
        grid = list(main, R.id.recycleFitness, grid.getAdapter());
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        Activity detail = follow(main);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("Nuria Prieto"));
    }
}
