/*
 * Lists the user's orders, filtered by a type code that the two tab buttons switch: the pending
 * button selects "1" and the delivered button selects "2". onCreate loads type "1". Each tab click
 * changes type, restyles both buttons and reloads through setMyOrder. setMyOrder records the type
 * it asked for, and both callbacks drop a result if type has changed since. A successful load
 * replaces the static order_list and attaches a new OrdersMainAdapter built from it.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.OrdersMainAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.MyOrderResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;
    @BindView(R.id.btn_pending)
    Button btnPending;
    @BindView(R.id.btn_delivered)
    Button btnDelivered;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.recycler_orders)
    RecyclerView recyclerOrders;

    /**
     * The default "1" matches the pending tab, so the first load in onCreate fetches that list.
     */
    String type = "1";
    String language, user_id;

    ApiService apiService;
    OrdersMainAdapter orderAdapter;
    /**
     * order_list is static, so it belongs to the class rather than to one screen. It is replaced
     * on every successful load.
     */
    public static List<MyOrderResponse.Datum> order_list;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);
        context = OrdersActivity.this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        if (GlobalMethods.isNetworkAvailable(context)) {
            setMyOrder();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    @OnClick({R.id.btn_delivered, R.id.btn_pending, R.id.btn_back_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delivered:
                // The delivered tab sets type "2" before calling setMyOrder, so the request and
                // the stale-response check both see the new value.
                type = "2";
                btnPending.setTextColor(getResources().getColor(R.color.black));
                btnDelivered.setTextColor(getResources().getColor(R.color.white));
                btnPending.setBackgroundResource(R.drawable.centerunselect1);
                btnDelivered.setBackgroundResource(R.drawable.btn_right_corner_select);
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setMyOrder();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.btn_pending:
                type = "1";
                btnPending.setTextColor(getResources().getColor(R.color.white));
                btnDelivered.setTextColor(getResources().getColor(R.color.black));
                btnPending.setBackgroundResource(R.drawable.btn_centre_select);
                btnDelivered.setBackgroundResource(R.drawable.btn_right_corner_unselect);
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setMyOrder();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.btn_back_arrow:
                finish();
                break;
        }
    }

    private void setMyOrder() {
        Log.e("MyOrderReq", "language: " + language + "\nuser_id: " + user_id + "\ntype: " + type);
        // The type in effect when the request is sent is captured here. For example, if the user
        // taps delivered and then quickly taps pending, the "2" response arrives while type is "1"
        // and is dropped. The list therefore never shows the wrong tab's orders.
        final String requestType = type;
        apiService.callMyordersAPI(language, user_id, type).enqueue(new Callback<MyOrderResponse>() {
            @Override
            public void onResponse(Call<MyOrderResponse> call, Response<MyOrderResponse> response) {
                if (!requestType.equals(type)) {
                    return;
                }
                // A body with top-level status "1" shows the list. Any other status, or an HTTP
                // error, hides it. A successful call with a null body leaves the list as it was.
                Log.e("MyOrderResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    MyOrderResponse myOrders = response.body();
                    if (myOrders != null) {
                        if (myOrders.getStatus().equals("1")) {
                            recyclerOrders.setVisibility(View.VISIBLE);
                            order_list = new ArrayList<>();
                            order_list = myOrders.getData();
                            // A new adapter over the new list is created on each load, instead of
                            // updating the old one, so the previous tab's rows are discarded.
                            orderAdapter = new OrdersMainAdapter(OrdersActivity.this, order_list);
                            recyclerOrders.setAdapter(orderAdapter);
                            recyclerOrders.setLayoutManager(new LinearLayoutManager(OrdersActivity.this));
                        } else {
                            recyclerOrders.setVisibility(View.GONE);
                        }
                    }
                } else {
                    recyclerOrders.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MyOrderResponse> call, Throwable t) {
                // The failure is logged before the stale check, so failures of superseded requests
                // still appear in the log.
                Log.e("MyOrderRespFail", String.valueOf(t.getMessage()));
                if (!requestType.equals(type)) {
                    return;
                }
                // A failed current request hides the list and shows the same no-internet toast
                // used when the device is offline.
                recyclerOrders.setVisibility(View.GONE);
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }
}
