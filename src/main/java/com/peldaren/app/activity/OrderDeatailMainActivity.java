/*
 * Shows one order's details by reading the shared static list OrdersActivity.order_list at an
 * index passed in the launching intent. onCreate binds the views, then fills the totals, date,
 * address and coupon row from that entry. It hands the entry's product list to an
 * OrderDetailsAdapter in the recycler view. The back arrow closes the screen, and the support icon
 * opens HelpActivity for the same order. The static list must already hold an entry at that index
 * when this activity starts and while it is shown.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.OrderDetailsAdapter;
import com.peldaren.app.apiModel.MyOrderResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class OrderDeatailMainActivity extends AppCompatActivity {

    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;
    @BindView(R.id.txt_order_id)
    TextView txtOrderId;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_shipping_cost)
    TextView txtShippingCost;
    @BindView(R.id.txt_total_cost)
    TextView txtTotalCost;
    @BindView(R.id.txt_order_date)
    TextView txtOrderDate;
    @BindView(R.id.txt_address_one)
    TextView txtAddressOne;
    @BindView(R.id.txt_address_two)
    TextView txtAddressTwo;
    @BindView(R.id.txt_address_three)
    TextView txtAddressThree;
    @BindView(R.id.recycler_products)
    RecyclerView recyclerProducts;
    /**
     * Set to this activity in onCreate and used for price formatting, the adapter and the support
     * intent.
     */
    Context context;
    OrderDetailsAdapter orderDetailsAdapter;
    List<MyOrderResponse.Datum.OrderedProduct> orderdetails;
    @BindView(R.id.txt_coupon_amt)
    TextView txtCouponAmt;
    @BindView(R.id.linear_coupon)
    LinearLayout linearCoupon;
    @BindView(R.id.img_support)
    ImageView imgSupport;
    String status;
    /**
     * Index into OrdersActivity.order_list; stays 0 when the intent carries no "position" extra.
     */
    int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_main);
        // Must follow setContentView, because the binding searches the window's decor view and the
        // views have to exist first.
        ButterKnife.bind(this);
        context = this;

        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
        }

        // This is a plain string comparison: only the exact text "0.0" hides the coupon row. A
        // value such as "0" or "0.00" is shown as "$0" or "$0.00".
        if (OrdersActivity.order_list.get(position).getOderDetail().getCoupon_value().equals("0.0")){
            linearCoupon.setVisibility(View.GONE);

        }else {

            linearCoupon.setVisibility(View.VISIBLE);
            txtCouponAmt.setText("$"+OrdersActivity.order_list.get(position).getOderDetail().getCoupon_value());

        }

        // Shows orderId with an "ORD" prefix; for example, orderId 125 gives the order_no string
        // followed by " ORD125".
        txtOrderId.setText(getString(R.string.order_no)+" "+ "ORD"+OrdersActivity.order_list.get(position).getOderDetail().getOrderId());
        txtPrice.setText("$"+GlobalMethods.setFormatPrices(context,OrdersActivity.order_list.get(position).getOderDetail().getAmount()));
        txtShippingCost.setText("$"+GlobalMethods.setFormatPrices(context,OrdersActivity.order_list.get(position).getOderDetail().getShippingCost()));
        txtTotalCost.setText("$"+GlobalMethods.setFormatPrices(context,OrdersActivity.order_list.get(position).getOderDetail().getTotalAmount()));
        txtOrderDate.setText(GlobalMethods.Date(OrdersActivity.order_list.get(position).getOderDetail().getDateAdded()));
        // The two address lines are joined with ", " without any check, so an empty second line
        // leaves a trailing comma.
        txtAddressOne.setText(OrdersActivity.order_list.get(position).getAddressDetail().getAddressLine1() + ", " + OrdersActivity.order_list.get(position).getAddressDetail().getAddressLine2());
        txtAddressTwo.setText(OrdersActivity.order_list.get(position).getAddressDetail().getState() + ", " + OrdersActivity.order_list.get(position).getAddressDetail().getCountry());
        txtAddressThree.setText(OrdersActivity.order_list.get(position).getAddressDetail().getMobileNumber());

        orderdetails = new ArrayList<>();
        orderdetails = OrdersActivity.order_list.get(position).getOrderedProducts();
        // The adapter also receives the same orderId that is shown after "ORD".
        orderDetailsAdapter = new OrderDetailsAdapter(context, orderdetails, OrdersActivity.order_list.get(position).getOderDetail().getOrderId());
        recyclerProducts.setAdapter(orderDetailsAdapter);
        recyclerProducts.setLayoutManager(new LinearLayoutManager(context));


    }


    /**
     * The view binding routes both views here, and the switch tells them apart by id.
     */
    @OnClick({R.id.btn_back_arrow, R.id.img_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                finish();
                break;
            case R.id.img_support:

                Intent getTrackingIntent1 = new Intent(context, HelpActivity.class);
                // Passes getId(), a different getter from the getOrderId() shown on screen,
                // together with type "1".
                getTrackingIntent1.putExtra("order_id", OrdersActivity.order_list.get(position).getOderDetail().getId());
                getTrackingIntent1.putExtra("type","1");
                startActivity(getTrackingIntent1);

                break;
        }
    }
}
