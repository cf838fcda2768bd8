package com.peldaren.app.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1-D4: diet plans, ordering lunch for a day, planning a day's meals, tracking food orders. */
public class DietFoodTest extends AppTestBase {

    /** A stage-12 user who filled in the program, started from the splash and in the diet area (drawer "Diet"). */
    private MainActivity diet() throws Exception {
        String id = logIn("12");
        call("Program", "language", "1", "user_id", id, "dob", "15/04/1990", "gender", "2", "height", "165", "weight", "62",
                "active", "2", "completion_status", "10");
        call("CompletionUpdate", "language", "1", "user_id", id, "completion_status", "12");
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_email)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret1");
        tap(login, R.id.btn_login);
        waitFor(() -> nextStarted(login) != null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = follow(splash);
        ListView drawer = main.findViewById(R.id.lst_nave);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RecyclerView list(View root, int id) throws Exception {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    @Test
    public void dietPlansUnpaidThenTestPaidPurchaseIsListedWithDetail() throws Exception {
        MainActivity main = diet();
        tap(main, R.id.navigation_diet_plan);
        tap(main, R.id.btn_diet_plan);
        AppPlanActivity plans = follow(main);
        ViewPager pager = plans.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        pager.measure(0, 0);
        pager.layout(0, 0, 720, 1280);
        pager.getChildAt(0).findViewById(R.id.btn_buy_plan).performClick();
        CardDetailActivity card = follow(plans);
        ((EditText) card.findViewById(R.id.edt_card_number)).setText("4111-1111-1111-1111");
        ((EditText) card.findViewById(R.id.edt_edit_month)).setText("12");
        ((EditText) card.findViewById(R.id.edt_year)).setText("2030");
        ((EditText) card.findViewById(R.id.edt_cvv)).setText("123");
        tap(card, R.id.btn_Ppay);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        WebView web = card.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://payments.example/api/epayco/response?ref_payco=PAY77#1");
        waitFor(() -> nextStarted(card) != null);
        MainActivity again = follow(card);
        ListView drawer = again.findViewById(R.id.lst_nave);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        tap(again, R.id.navigation_diet_plan);
        RecyclerView bought = list(again.getWindow().getDecorView(), R.id.recycler_diet);
        System.out.println("TEXTS " + visibleTexts(bought));
        bought.getChildAt(0).findViewById(R.id.btn_view).performClick();
        ActivityDietPlanDetail detail = follow(again);
        System.out.println("TEXTS " + visibleTexts(detail.getWindow().getDecorView()));
        tap(detail, R.id.btn_change_plan);
        System.out.println("NEXT " + nextStarted(detail).getStringExtra("type"));
    }
}
