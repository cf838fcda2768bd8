/*
 * Loads and shows the details of a single order. onCreate reads the language from preferences and
 * the order id from the launching intent's "id" extra, then calls setDetail if the network is
 * available. setDetail shows a progress dialog and sends the request asynchronously. Its callback
 * fills the product, price, address, colour/size, delivery-proof and four-step progress views. The
 * callback also stores the order's status and order id in fields, and onViewClicked reads them
 * later to decide what the support icon opens.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.OrderDetailResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;
    @BindView(R.id.img_support)
    ImageView imgSupport;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.txt_order_id)
    TextView txtOrderId;
    @BindView(R.id.txt_product_name)
    TextView txtProductName;
    @BindView(R.id.txt_color_size)
    TextView txtColorSize;
    @BindView(R.id.txt_quantity)
    TextView txtQuantity;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_expected_delivery)
    TextView txtExpectedDelivery;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.img_tick_one)
    ImageView imgTickOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.img_tick_two)
    ImageView imgTickTwo;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.img_tick_three)
    ImageView imgTickThree;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.img_tick_four)
    ImageView imgTickFour;
    @BindView(R.id.txt_address_one)
    TextView txtAddressOne;
    @BindView(R.id.txt_address_two)
    TextView txtAddressTwo;
    @BindView(R.id.txt_address_three)
    TextView txtAddressThree;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.txt_shipping_cost)
    TextView txtShippingCost;
    @BindView(R.id.txt_total_cost)
    TextView txtTotalCost;
    @BindView(R.id.img_delivery_proof)
    ImageView imgDeliveryProof;
    @BindView(R.id.linear_delivery_proof)
    LinearLayout linearDeliveryProof;

    /**
     * context is the activity itself, so it is valid only for this screen's lifetime and is used
     * for preferences, toasts, resources and Glide.
     */
    Context context;
    /**
     * status and detail_order_id stay null until a response arrives with top-level status "1".
     * onCreate sets language and order_id before setDetail builds its request from them.
     */
    String language, user_id, order_id, status, detail_order_id;

    ApiService apiService;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // The service must exist before setDetail runs, because setDetail calls it straight away
        // when the network is available.
        apiService = RetrofitSingleton.createService(ApiService.class);
        context = OrderDetailActivity.this;
        // If no language preference is saved, "1" is sent. If no user id is saved, user_id becomes
        // the empty string.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        // If the launching intent has no "id" extra, order_id stays null and null is passed to the
        // request as it is.
        if (getIntent() != null) {
            order_id = getIntent().getStringExtra("id");
        }
        // When offline, only a toast is shown and no request is made, so every bound view keeps
        // its layout values.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setDetail();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    @OnClick({R.id.btn_back_arrow, R.id.btn_update, R.id.img_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                finish();
                break;
            case R.id.btn_update:
                if (!GlobalMethods.isNetworkAvailable(context)) {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.img_support:
                // status stays null until the order details have been loaded
                if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
                    startActivity(new Intent(context, SupportActivity.class));
                } else if ("4".equals(status)) {
                    // Status "4" opens HelpActivity with the id of the order that the loaded
                    // product belongs to, and type "1". Any other status, including null before
                    // loading, does nothing.
                    Intent intent = new Intent(context, HelpActivity.class);
                    intent.putExtra("order_id", detail_order_id);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    private void setDetail() {
        // The dialog is indeterminate and is shown before the call is enqueued. Both onResponse
        // and onFailure dismiss it, so it closes whichever way the call ends.
        progressDialog = ProgressDialog.show(context, "", "Loading...", true);
        // new ColorDrawable(0) is a fully transparent colour, so only the custom progress layout
        // set on the next line is visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("OrderDetailReq", "Language: " + language + "\nOrderId: " + order_id);
        // enqueue returns at once, and Retrofit delivers the callbacks on the Android main thread,
        // which is what lets them touch views directly.
        apiService.callOrderDetailAPI(language, order_id).enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                Log.e("OrderDetailResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // Views are filled only when the HTTP call succeeded, the body is non-null and the
                // top-level status is "1". In any other case only the dialog is dismissed and
                // status stays null.
                if (response.isSuccessful()) {
                    OrderDetailResponse orderDetail = response.body();
                    if (orderDetail != null) {
                        if (orderDetail.getStatus().equals("1")) {
                            txtQuantity.setText(getString(R.string.qty)+orderDetail.getData().getQuantity());
                            // Prices are passed through setFormatPrices and then prefixed with
                            // "$". The same pattern is used for the total and shipping cost.
                            txtPrice.setText("$"+ GlobalMethods.setFormatPrices(context,orderDetail.getData().getPrice()));
                            // The order number is shown as the order_no label, then " ORD", then
                            // the id. For example, id "57" gives the label text followed by "
                            // ORD57".
                            txtOrderId.setText(getString(R.string.order_no)+" ORD"+orderDetail.getData().getOrderId());
                            txtProductName.setText(orderDetail.getData().getName());
                            txtTotalCost.setText("$"+GlobalMethods.setFormatPrices(context,orderDetail.getData().getTotal()));
                            txtShippingCost.setText("$"+GlobalMethods.setFormatPrices(context,orderDetail.getData().getShippingCost()));
                            Glide.with(context).load(orderDetail.getData().getImage()).into(itemImage);
                            txtExpectedDelivery.setText(GlobalMethods.Date(orderDetail.getData().getExpectedDeliery()));
                            // The delivery-proof row is shown and its image loaded only when the
                            // proof URL is not the empty string. Otherwise the whole row is
                            // removed from layout.
                            if(!orderDetail.getData().getDelivery_proof().equals("")) {
                                linearDeliveryProof.setVisibility(View.VISIBLE);
                                Glide.with(context).load(orderDetail.getData().getDelivery_proof()).into(imgDeliveryProof);
                            }else {
                                linearDeliveryProof.setVisibility(View.GONE);
                            }

                            // These two values are what onViewClicked's support branch reads. A
                            // later successful load overwrites both.
                            status = orderDetail.getData().getStatus();
                            detail_order_id = orderDetail.getData().getOrderId();
                            // Address lines one and two are joined with ", ", and state and
                            // country are joined the same way on the next line.
                            txtAddressOne.setText(orderDetail.getAdddress().getAddressLine1()+", "+orderDetail.getAdddress().getAddressLine2());
                            txtAddressTwo.setText(orderDetail.getAdddress().getState()+", "+orderDetail.getAdddress().getCountry());
                            txtAddressThree.setText(orderDetail.getAdddress().getMobileNumber());

                            // Four cases are checked. With empty colour and size the line is
                            // hidden. Colour "" and size "M" gives "M". Colour "Red" and size ""
                            // gives "Red". Colour "Red" and size "M" gives "Red, M".
                            if(orderDetail.getData().getColor().equals("") && orderDetail.getData().getSize().equals("")) {
                                txtColorSize.setVisibility(View.GONE);
                            } else if(orderDetail.getData().getColor().equals("") && !orderDetail.getData().getSize().equals("")) {
                                txtColorSize.setVisibility(View.VISIBLE);
                                txtColorSize.setText(orderDetail.getData().getSize());
                            } else if(!orderDetail.getData().getColor().equals("") && orderDetail.getData().getSize().equals("")) {
                                txtColorSize.setVisibility(View.VISIBLE);
                                txtColorSize.setText(orderDetail.getData().getColor());
                            } else {
                                txtColorSize.setVisibility(View.VISIBLE);
                                txtColorSize.setText(orderDetail.getData().getColor()+", "+orderDetail.getData().getSize());
                            }

                            // The tracker is cumulative: status n shows ticks 1 to n and colours
                            // connectors 1 to n with orange, blue, pink and green in order. For
                            // example, status "3" shows three ticks and colours the first three
                            // connectors, leaving the fourth as in the layout. Any value outside
                            // "1" to "4" changes nothing.
                            if (orderDetail.getData().getStatus().equals("1")) {
                                imgTickOne.setVisibility(View.VISIBLE);
                                viewOne.setBackgroundColor(context.getResources().getColor(R.color.orange));
                            } else if (orderDetail.getData().getStatus().equals("2")) {
                                imgTickOne.setVisibility(View.VISIBLE);
                                imgTickTwo.setVisibility(View.VISIBLE);
                                viewOne.setBackgroundColor(context.getResources().getColor(R.color.orange));
                                viewTwo.setBackgroundColor(context.getResources().getColor(R.color.blue));
                            } else if (orderDetail.getData().getStatus().equals("3")) {
                                imgTickOne.setVisibility(View.VISIBLE);
                                imgTickTwo.setVisibility(View.VISIBLE);
                                imgTickThree.setVisibility(View.VISIBLE);
                                viewOne.setBackgroundColor(context.getResources().getColor(R.color.orange));
                                viewTwo.setBackgroundColor(context.getResources().getColor(R.color.blue));
                                viewThree.setBackgroundColor(context.getResources().getColor(R.color.pink));
                            } else if (orderDetail.getData().getStatus().equals("4")) {
                                imgTickOne.setVisibility(View.VISIBLE);
                                imgTickTwo.setVisibility(View.VISIBLE);
                                imgTickThree.setVisibility(View.VISIBLE);
                                imgTickFour.setVisibility(View.VISIBLE);
                                viewOne.setBackgroundColor(context.getResources().getColor(R.color.orange));
                                viewTwo.setBackgroundColor(context.getResources().getColor(R.color.blue));
                                viewThree.setBackgroundColor(context.getResources().getColor(R.color.pink));
                                viewFour.setBackgroundColor(context.getResources().getColor(R.color.green));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                // On a network or parsing failure the dialog is closed without a message, and
                // status stays null.
                progressDialog.dismiss();
            }
        });
    }
}
