/*
 * Lists the user's orders, filtered by a pending/delivered toggle, reusing the activity_orders
 * layout with its header row hidden. onCreateView reads the language and user id once and requests
 * orders for the current type. Each toggle tap sets type to "1" or "2", restyles the two buttons
 * and requests again. A status "1" reply is stored in the static OrdersActivity.order_list and
 * shown through a new OrdersMainAdapter; any other status, or a failure, hides the list.
 */
package com.peldaren.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaren.app.R;
import com.peldaren.app.activity.OrdersActivity;
import com.peldaren.app.adapter.OrdersMainAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.MyOrderResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersFragment extends Fragment {
    Context context;
    ApiService apiService;
    String language, user_id;
    /**
     * Order filter sent to the API: "1" for the pending tab and "2" for delivered; it starts at
     * "1" so the first request matches the pending styling.
     */
    String type = "1";
    @BindView(R.id.btn_pending)
    Button btnPending;
    @BindView(R.id.btn_delivered)
    Button btnDelivered;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.recycler_orders)
    RecyclerView recyclerOrders;
    OrdersMainAdapter orderAdapter;
    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;
    Unbinder unbinder;
    @BindView(R.id.linear_header)
    LinearLayout linearHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout the orders activity uses; hiding linearHeader removes that
        // layout's header row from this screen.
        View view = inflater.inflate(R.layout.activity_orders, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        linearHeader.setVisibility(View.GONE);
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        if (GlobalMethods.isNetworkAvailable(context)) {
            setMyOrder();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        return view;
    }


    /**
     * btn_back_arrow is wired here but matches no case, so it does nothing in this fragment.
     */
    @OnClick({R.id.btn_pending, R.id.btn_delivered, R.id.btn_back_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pending:
                type = "1";
                // Pending selected: white text and the selected centre drawable on pending, black
                // text and the unselected right-corner drawable on delivered.
                btnPending.setTextColor(getResources().getColor(R.color.white));
                btnDelivered.setTextColor(getResources().getColor(R.color.black));
                btnPending.setBackgroundResource(R.drawable.btn_centre_select);
                btnDelivered.setBackgroundResource(R.drawable.btn_right_corner_unselect);
                // Requests again on every tap, even when the tab is already selected.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setMyOrder();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.btn_delivered:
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
        }
    }

    private void setMyOrder() {
        Log.e("MyOrderReq", "language: "+language+"\nuser_id: "+user_id+"\ntype: "+type);
        apiService.callMyordersAPI(language, user_id, type).enqueue(new Callback<MyOrderResponse>() {
            @Override
            public void onResponse(Call<MyOrderResponse> call, Response<MyOrderResponse> response) {
                Log.e("MyOrderResp", new Gson().toJson(response.body()));
                // Checked before anything else because unbind nulls the views once the view is
                // destroyed, and a late reply must not touch them.
                if (recyclerOrders == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    MyOrderResponse myOrderResponse = response.body();
                    if (myOrderResponse != null) {
                        if (myOrderResponse.getStatus().equals("1")) {
                            recyclerOrders.setVisibility(View.VISIBLE);
                            OrdersActivity.order_list = new ArrayList<>();
                            // Replaces the shared static list with the reply's list; the adapter
                            // then receives that same reference.
                            OrdersActivity.order_list = myOrderResponse.getData();
                            orderAdapter = new OrdersMainAdapter(context, OrdersActivity.order_list);
                            recyclerOrders.setAdapter(orderAdapter);
                            // Adapter and layout manager are recreated on every reply, so each tab
                            // switch rebuilds the list from the top.
                            recyclerOrders.setLayoutManager(new LinearLayoutManager(context));
                        } else {
                            // Any other status hides the list but leaves the old adapter and the
                            // static list as they were.
                            recyclerOrders.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOrderResponse> call, Throwable t) {
                // String.valueOf turns a null exception message into "null" before it reaches the
                // log call.
                Log.e("MyOrderRespFail", String.valueOf(t.getMessage()));
                if (recyclerOrders != null) {
                    recyclerOrders.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which makes pending reply callbacks see recyclerOrders == null
        // and return.
        unbinder.unbind();
    }
}
