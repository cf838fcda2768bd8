/*
 * Shows the user's cart. onCreate reads the language and user id from preferences and, when a
 * network is available, requests the cart list. A status "1" reply fills the RecyclerView and the
 * product, shipping and grand-total labels, and stores those three amounts as the server's
 * strings. A row callback from the adapter repeats the same request and refills the existing list
 * in place. Pressing relative_next sends the stored amounts to AddressListActivity, unless the
 * cart is empty or the grand total is zero. Retrofit delivers its callbacks on the Android main
 * thread, so these fields are read and written only on that thread.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.CartListAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CartListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartListActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycleViewCart)
    RecyclerView recycleViewCart;
    @BindView(R.id.relative_next)
    Button relativeNext;
    @BindView(R.id.txt_product_cost)
    TextView txtProductCost;
    @BindView(R.id.txt_shipping_cost)
    TextView txtShippingCost;
    @BindView(R.id.txt_total_cost)
    TextView txtTotalCost;
    Context context;
    ApiService apiService;
    /**
     * amount holds the product total, shipping_cost the shipping total and total_amount the grand
     * total, each as the server's string. All three stay null until the first status "1" reply.
     */
    String language, user_id, total_amount, shipping_cost, amount;
    /**
     * Created from the first successful reply and then reused by setCartUpdateAmount, so the
     * adapter keeps working on the same list object.
     */
    List<CartListResponse.Datum> cartListModelList;
    CartListAdapter.MenuItemClickListener menuItemClickListener;
    CartListAdapter cartListAdapter;
    /**
     * This is set true when a list call returns status "1". relative_next continues
     * only while it is true.
     */
    boolean has_cart_items = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartlist);
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.cart_list));

        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        // An unset language falls back to "1" and an unset user id to an empty string, and both
        // are sent as they are.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");

        // Every row callback passes its position to setCartUpdateAmount, which reloads the entire
        // cart from the server.
        menuItemClickListener = new CartListAdapter.MenuItemClickListener() {
            @Override
            public void ItemClick(int position) {
                setCartUpdateAmount(position);
            }
        };

        // Offline, no list call is made and has_cart_items stays false, so relative_next only shows
        // the no-item message.
        if (GlobalMethods.isNetworkAvailable(context))
            setCartList();
        else
            GlobalMethods.Toast(context,context.getString(R.string.internet));

    }

    /**
     * Both ids reach this method through the click binding. btn_back behaves like the system back
     * key.
     */
    @OnClick({R.id.btn_back, R.id.relative_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.relative_next:
                if (has_cart_items) {
                    // grand total is compared by numeric value, so a value like "0.00" is
                    // rejected as well as "0".
                    if (!isZeroAmount(total_amount)) {
                        Log.e("CardList Amount", amount);
                        // The extras carry the stored strings unchanged. For example, amount
                        // "40.00", shipping_cost "5.00" and total_amount "45.00" arrive exactly as
                        // the server sent them.
                        Intent intent = new Intent(CartListActivity.this, AddressListActivity.class);
                        intent.putExtra("from", "cart");
                        intent.putExtra("amount", amount);
                        intent.putExtra("total_amount", total_amount);
                        intent.putExtra("shipping_cost", shipping_cost);
                        startActivity(intent);
                    } else {
                        GlobalMethods.Toast(context,getString(R.string.amount_zero));
                    }
                } else {
                    GlobalMethods.Toast(context,getString(R.string.no_iem_in_cart));
                }

                break;
        }
    }

    private void setCartList() {
        Log.e("CartListReq", "\nLanguage: " + language + "\n" +
                "user_id: " + user_id);
        Call<CartListResponse> cartListCall = apiService.callCartListAPI(language, user_id);
        cartListCall.enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                // The body is serialized only for the log. For an unsuccessful reply body() is
                // null and Gson writes "null".
                String resp = new Gson().toJson(response.body());
                Log.e("CartListResp", resp);
                // A non-2xx reply or a null body changes nothing on screen and leaves
                // has_cart_items as it was.
                if (response.isSuccessful()) {
                    CartListResponse cartListResponse = response.body();
                    if (cartListResponse != null) {
                        if (cartListResponse.getStatus().equals("1")) {
                            has_cart_items = true;
                            // The labels show the formatted values with a "$" prefix. The
                            // unformatted strings are stored below and passed to the next screen.
                            txtProductCost.setText("$" + GlobalMethods.setFormatPrices(context,(cartListResponse.getTotalAmount())));
                            txtShippingCost.setText("$" + GlobalMethods.setFormatPrices(context,cartListResponse.getTotalShipping()));
                            txtTotalCost.setText("$" + GlobalMethods.setFormatPrices(context,cartListResponse.getGrandTotal()));
                            amount = cartListResponse.getTotalAmount();
                            total_amount = cartListResponse.getGrandTotal();
                            shipping_cost = cartListResponse.getTotalShipping();
                            cartListModelList = new ArrayList<>();
                            // The response's list replaces the ArrayList created on the line
                            // above. setCartUpdateAmount later refills this list in place and
                            // then calls notifyDataSetChanged.
                            cartListModelList = cartListResponse.getData();
                            // Each successful call to this method builds a new adapter, while
                            // setCartUpdateAmount keeps the existing one.
                            cartListAdapter = new CartListAdapter(context, cartListModelList, menuItemClickListener);
                            recycleViewCart.setAdapter(cartListAdapter);
                            recycleViewCart.setLayoutManager(new LinearLayoutManager(CartListActivity.this));
                        } else {
                            // Any status other than "1" marks the cart empty and blanks all three
                            // totals, but the rows already in the RecyclerView stay.
                            has_cart_items = false;
                            txtProductCost.setText("");
                            txtShippingCost.setText("");
                            txtTotalCost.setText("");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                // A failure is only logged. The labels and has_cart_items keep their previous
                // values.
                Log.e("CartListReq", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Sends the same request as setCartList. On success it updates the existing list and adapter
     * instead of replacing them, and it sets the same three labels and stored amounts.
     */
    private void setCartUpdateAmount(final int position) {
        Log.e("CartListReq", "\nLanguage: " + language + "\n" +
                "user_id: " + user_id);
        Call<CartListResponse> cartUpdateListCall = apiService.callCartListAPI(language, user_id);
        cartUpdateListCall.enqueue(new Callback<CartListResponse>() {
            @Override
            public void onResponse(Call<CartListResponse> call, Response<CartListResponse> response) {
                String resp = new Gson().toJson(response.body());
                Log.e("CartListResp", resp);
                if (response.isSuccessful()) {
                    CartListResponse cartListResponse = response.body();
                    if (cartListResponse != null) {
                        if (cartListResponse.getStatus().equals("1")) {
                            has_cart_items = true;
                            txtProductCost.setText("$" + GlobalMethods.setFormatPrices(context,cartListResponse.getTotalAmount()));
                            // This relies on setCartList having succeeded first, since
                            // cartListModelList and cartListAdapter are set only there. The rows
                            // take the server's lines, so each shows its own amount.
                            cartListModelList.clear();
                            cartListModelList.addAll(cartListResponse.getData());
                            cartListAdapter.notifyDataSetChanged();
                            txtShippingCost.setText("$" + GlobalMethods.setFormatPrices(context,cartListResponse.getTotalShipping()));
                            txtTotalCost.setText("$" + GlobalMethods.setFormatPrices(context,cartListResponse.getGrandTotal()));
                            amount = cartListResponse.getTotalAmount();
                            total_amount = cartListResponse.getGrandTotal();
                            shipping_cost = cartListResponse.getTotalShipping();
                        } else {
                            // A later success sets has_cart_items back to true.
                            has_cart_items = false;
                            txtProductCost.setText("");
                            txtShippingCost.setText("");
                            txtTotalCost.setText("");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListResponse> call, Throwable t) {
                // As with the first load, a transport failure leaves the previous rows and totals
                // on screen.
                Log.e("CartListReq", String.valueOf(t.getMessage()));
            }
        });

    }


    /**
     * Returns true only for text that parses as a number equal to zero, such as "0", "0.00" or " 0
     * " after trimming. Text that does not parse, such as "abc", returns false, so relative_next
     * goes ahead in that case.
     */
    private boolean isZeroAmount(String value) {
        try {
            // signum compares by value and ignores scale. BigDecimal.equals would instead treat
            // "0.00" and "0" as different.
            return new BigDecimal(value.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Calling finish after the default back handling closes this activity even if that
        // handling did not.
        super.onBackPressed();
        finish();
    }
}
