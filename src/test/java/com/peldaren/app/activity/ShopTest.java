package com.peldaren.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S1-S8: the shop, cart, address book, coupons, payment and shop orders. */
public class ShopTest extends AppTestBase {
    private String user;

    /** A user at stage "12" starts the app and opens the shop from the drawer. */
    private MainActivity shop() throws Exception {
        user = logIn("12");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = follow(splash);
        ListView drawer = main.findViewById(R.id.lst_nave);
        drawer.performItemClick(drawer.getChildAt(5), 5, 5);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RecyclerView list(Activity a, int id) throws Exception {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    @Test
    public void shopHomeShowsOffersCategoriesAndRecent() throws Exception {
        MainActivity main = shop();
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
        list(categories, R.id.recycleViewCategory).getChildAt(1).performClick();
        ProductListActivity products = follow(categories);
        RecyclerView rv = list(products, R.id.recycleViewCategory);
        assertEquals(3, rv.getAdapter().getItemCount());
        ((EditText) products.findViewById(R.id.edt_search)).setText("band");
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        list(products, R.id.recycleViewCategory).getChildAt(0).findViewById(R.id.relative_add_to_cart).performClick();
        TextView badge = products.findViewById(R.id.txt_cart_count);
        waitFor(() -> badge.getText().toString().equals("1"));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void offerDetailAddsAQuantityWithinTheSizesStock() throws Exception {
        MainActivity main = shop();
        list(main, R.id.recycleViewoffers).getChildAt(0).findViewById(R.id.img_offers).performClick();
        OffersDetailActivity offer = follow(main);
        for (int i = 0; i < 5; i++) tap(offer, R.id.btn_increase);
        assertEquals(offer.getString(R.string.out_of_stock), ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) offer.findViewById(R.id.btn_number)).getText().toString());
        tap(offer, R.id.btn_add_to_cart);
        waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", call("CartCount", "language", "1", "user_id", user).get("count").getAsString());
        tap(offer, R.id.btn_add_to_cart);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Only"));
        assertEquals("Only 5 left in stock", ShadowToast.getTextOfLatestToast());
    }

    private void addToCart(String offer, String quantity, String color, String size) throws Exception {
        call("AddToCart", "language", "1", "offer_id", offer, "quantity", quantity, "user_id", user, "color_id", color, "size_id", size, "type", "1");
    }

    @Test
    public void cartChangesAndRemovesLinesWithTheServersTotals() throws Exception {
        MainActivity main = shop();
        addToCart("1", "2", "1", "2");
        addToCart("5", "1", "", "");
        tap(main, R.id.img_right);
        CartListActivity cart = follow(main);
        TextView total = cart.findViewById(R.id.txt_total_cost);
        list(cart, R.id.recycleViewCart).getChildAt(1).findViewById(R.id.btn_incres).performClick();
        waitFor(() -> total.getText().toString().equals("$127.28"));
        List<String> rows = visibleTexts(list(cart, R.id.recycleViewCart));
        assertTrue(rows.toString(), rows.contains("$39.98") && rows.contains("$79.80"));
        list(cart, R.id.recycleViewCart).getChildAt(0).findViewById(R.id.img_close).performClick();
        waitFor(() -> total.getText().toString().equals("$83.80"));
        assertEquals(1, list(cart, R.id.recycleViewCart).getChildCount());
        tap(cart, R.id.relative_next);
        Intent next = nextStarted(cart);
        assertEquals("cart", next.getStringExtra("from"));
        assertEquals("83.80", next.getStringExtra("total_amount"));
    }
}
