/*
 * Shows one food order, chosen from FootTrackOrderFragment's static order list by the "position"
 * intent extra: delivery time, address, meal type, status text and a sideways-scrolling list of
 * the ordered foods. When the network is available, it also requests delivery locations for the
 * order asynchronously and keeps the courier's and the address's latitude and longitude as
 * strings. The help button stays hidden unless the order status is "4"; tapping it opens
 * HelpActivity with the order id. Every displayed value is read from that shared list, so the list
 * must still hold the chosen index when the activity is created.
 */
package com.peldaren.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.FoodListAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.FoodOrderResponse;
import com.peldaren.app.fragment.FootTrackOrderFragment;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackOrderDetailsActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.txt_food_type)
    TextView txtFoodType;
    @BindView(R.id.txt_delivery_time)
    TextView txtDeliveryTime;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.recycleFoodList)
    RecyclerView recycleFoodList;

    ApiService apiService;
    /**
     * Set to an empty list in onCreate, then replaced by the selected order's own food list.
     */
    List<FoodOrderResponse.Datum.Food> foodslist;
    int position;
    /**
     * The four coordinate strings stay null until callDeliveryloca parses a successful response;
     * language is the saved language id.
     */
    String language, deliveryUsLat, deliveryUsLong, deliveryAdrLat, deliveryAdslong, orderId;
    FoodListAdapter foodListAdapter;
    @BindView(R.id.bth_help_or_track)
    Button bthHelpOrTrack;
    String orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_order_details);
        ButterKnife.bind(this);
        // Hidden before anything is read, so it becomes visible only for an order whose status is
        // "4".
        bthHelpOrTrack.setVisibility(View.GONE);
        apiService = RetrofitSingleton.createService(ApiService.class);
        // Falls back to "1" when no language preference is saved; the value is sent with the
        // location request.
        language = PrefConnect.readString(TrackOrderDetailsActivity.this, PrefConnect.LANGUAGE_ID, "1");
        // Any exception during setup, such as a position beyond the end of the list, is printed,
        // and the views after the failing step stay unset.
        try {
            if (getIntent() != null) {
                foodslist = new ArrayList<>();
                // Defaults to 0, the first order, when the extra is absent.
                position = getIntent().getIntExtra("position", 0);
                orderId = FootTrackOrderFragment.foodOrderlist.get(position).getId();
                Log.e("orderid", orderId);
                // The request is only queued here; its response arrives later and does not touch
                // any view.
                if (GlobalMethods.isNetworkAvailable(TrackOrderDetailsActivity.this)) {
                    callDeliveryloca(orderId);
                } else {
                    GlobalMethods.Toast(TrackOrderDetailsActivity.this, getString(R.string.internet));
                }
                txtDeliveryTime.setText(GlobalMethods.TimeConversionHome(FootTrackOrderFragment.foodOrderlist.get(position).getDeliveryTime()));
                txtAddress.setText(FootTrackOrderFragment.foodOrderlist.get(position).getAddress().getAddressLine1() + "\n" + FootTrackOrderFragment.foodOrderlist.get(position).getAddress().getAddressLine2() + "\n" + FootTrackOrderFragment.foodOrderlist.get(position).getAddress().getState() + "\n" + FootTrackOrderFragment.foodOrderlist.get(position).getAddress().getCountry());
                // Type codes "1" to "5" map to meal labels, and only "3" comes from a string
                // resource. Any other code leaves txtFoodType as the layout set it.
                switch (FootTrackOrderFragment.foodOrderlist.get(position).getType()) {
                    case "1":
                        txtFoodType.setText("Breakfast");
                        break;
                    case "2":
                        txtFoodType.setText("Morning snack");
                        break;
                    case "3":
                        txtFoodType.setText(getString(R.string.lunch));
                        break;
                    case "4":
                        txtFoodType.setText("Evening Snacks");
                        break;
                    case "5":
                        txtFoodType.setText("Dinner");
                        break;
                }
                orderStatus = FootTrackOrderFragment.foodOrderlist.get(position).getOrderStatus();
                // Example: status "4" shows the help button, while "5" shows the same delivered
                // text but keeps the button hidden.
                if (orderStatus.equals("4")){
                    bthHelpOrTrack.setVisibility(View.VISIBLE);
                }
                // A status outside "1" to "5" leaves txtOrderStatus unchanged.
                switch (orderStatus)
                {
                    case("1"):
                        txtOrderStatus.setText(getString(R.string.order_received));
                        break;
                    case("2"):
                        txtOrderStatus.setText(getString(R.string.delivery_person));
                        break;
                    case("3"):
                        txtOrderStatus.setText(getString(R.string.order_picked));
                        break;
                    case("4"):
                        txtOrderStatus.setText(getString(R.string.delivered));
                        break;
                    case("5"):
                        txtOrderStatus.setText(getString(R.string.delivered));
                        break;

                }
                foodslist = FootTrackOrderFragment.foodOrderlist.get(position).getFoods();
                // The adapter and layout manager are attached only when the order has at least one
                // food; an empty list leaves the RecyclerView without an adapter.
                if(foodslist.size()>0)
                {
                    foodListAdapter = new FoodListAdapter(TrackOrderDetailsActivity.this, foodslist);
                    recycleFoodList.setAdapter(foodListAdapter);
                    // One span with horizontal orientation lays the foods out in a single row that
                    // scrolls sideways.
                    recycleFoodList.setLayoutManager(new GridLayoutManager(TrackOrderDetailsActivity.this, 1, GridLayoutManager.HORIZONTAL, false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the order id and language id. On a successful response it serialises the body back to
     * text with Gson, parses it with org.json, and reads "lat" and "lon" from the "delivery_user"
     * and "delivery_address" objects.
     */
    private void callDeliveryloca(String orderid) {
        Call<JsonElement> call = apiService.callDeliveryLocation(orderid, language);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.e("withoutjson", new Gson().toJson(response.body()));
                // Only HTTP status codes 200 to 299 count as successful; any other response is
                // logged and ignored.
                if (response.isSuccessful()) {
                    // Gson turns the JsonElement back into a JSON string so that JSONObject can
                    // parse it.
                    String json = new Gson().toJson(response.body());
                    Log.e("jsonLine", json);
                    try {
                        JSONObject jObj = new JSONObject(json);
                        Log.e("jsonLine", jObj.toString());
                        Log.e("status", jObj.getString("status"));
                        // Both objects are fetched before any field is assigned, so a missing
                        // object leaves all four coordinates unchanged. A missing "lat" or "lon"
                        // in the address still leaves the courier's values set.
                        JSONObject jUserObj = jObj.getJSONObject("delivery_user");
                        JSONObject jAddrese = jObj.getJSONObject("delivery_address");
                        deliveryUsLat = jUserObj.getString("lat");
                        deliveryUsLong = jUserObj.getString("lon");
                        deliveryAdrLat = jAddrese.getString("lat");
                        deliveryAdslong = jAddrese.getString("lon");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * The back arrow closes the screen; the help button opens HelpActivity with type "2" and the
     * current order id.
     */
    @OnClick({R.id.btn_back_arrow, R.id.bth_help_or_track})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.bth_help_or_track:
                Intent i = new Intent(this, HelpActivity.class);
                i.putExtra("type", "2");
                i.putExtra("order_id", orderId);
                startActivity(i);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
