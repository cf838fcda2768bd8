/*
 * Lets the user pick one food item from a food list and pass it on to an address screen to order
 * it. On start it loads the user's purchased diet plans into a horizontal list, makes the first
 * plan the active one and uses its available count as the limit, and builds a food-picker dialog
 * once. Opening the picker or typing in its search box fetches the food list for the active plan
 * into a two-column grid. Tapping an item closes the dialog, shows the item's image and stores its
 * id and effective price. The order button forwards the selection with the meal type, date and
 * plan id, and public static fields let code outside this class read food_list and set what
 * onResume restores.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.adapter.FoodSubmenuAddAdapter;
import com.peldaren.app.adapter.HotelAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.apiModel.FoodListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFoodLunchActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_add_one)
    ImageView imgAddOne;
    @BindView(R.id.img_close_one)
    ImageView imgCloseOne;
    @BindView(R.id.img_food_one)
    ImageView imgFoodOne;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.img_hotel)
    CircleImageView imgHotel;
    @BindView(R.id.txt_hotel_name)
    TextView txtHotelName;
    @BindView(R.id.linear_food)
    LinearLayout linearFood;
    @BindView(R.id.linear_hotel)
    LinearLayout linearHotel;
    @BindView(R.id.recycler_hotel)
    RecyclerView recyclerHotel;
    /**
     * Lives inside dialog_food, not the activity layout, so it is looked up in setFoodDialog
     * rather than bound by ButterKnife, and it is null until that runs.
     */
    RecyclerView recycler_food;
    Context context;
    Dialog dialog_food;
    String language, user_id;
    ProgressDialog progressDialog;
    String title_str, type, date;
    /**
     * Current search text sent with each food-list request; it is reset to empty when the add
     * button is tapped so the picker opens unfiltered.
     */
    String search = "";
    ApiService apiService;
    List<FoodListResponse.Datum> food_list_local;
    /**
     * Static, so it outlives this instance and can be read from outside; each successful food-list
     * response replaces it, and both the item callback and onResume index into it by position.
     */
    public static List<FoodListResponse.Datum> food_list;
    FoodSubmenuAddAdapter foodSubmenuAddAdapter;
    EditText editSearch;
    FoodSubmenuAddAdapter.CallBack callBack;
    int click_position = 1;
    /**
     * Id of the chosen food; an empty string means nothing is selected, which blocks ordering.
     */
    String id_one = "";
    String food_ids = "";
    String fitness_buy_or_not, plan_buy_or_not;
    String food_type = "0";
    /**
     * Stays "0" until the plan list loads or a plan is tapped; it is sent with every food-list
     * request and with the order.
     */
    String buyed_diet_plan_id = "0";
    List<BuyedDietPlanResponse.Datum> hotel_list;
    HotelAdapter hotelAdapter;
    HotelAdapter.MenuItemClickListener menuItemClickListener;
    /**
     * Read in onResume: "no" closes the picker and may restore a selection, "yes" reopens it, and
     * any other value does nothing.
     */
    public static String in_order = "no";
    /**
     * Index into food_list that onResume restores, or -1 for none.
     */
    public static int order_position = -1;
    /**
     * Items still available on the active plan; zero or less stops both opening the picker and
     * ordering. It starts at 0, so both are blocked until a plan loads.
     */
    int available_food;
    String sort = "1";
    String page = "1";
    /**
     * Effective price of the selection: the special price, unless that is exactly "0.0", in which
     * case the regular price.
     */
    String price;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_add_food_lunch);
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        // When nothing is stored, the defaults are language "1", an empty user id and "0" for both
        // plan ids.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        // Tapping a plan makes it the active one; availableCount must be an integer string,
        // because parseInt throws otherwise.
        menuItemClickListener = new HotelAdapter.MenuItemClickListener() {
            @Override
            public void ItemClick(String buyedDietPlanId, String availableCount) {
                buyed_diet_plan_id = buyedDietPlanId;
                available_food = Integer.parseInt(availableCount);
            }
        };

        // Plan loading is asynchronous, so available_food and buyed_diet_plan_id keep their
        // defaults until the response arrives.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setBuyedDietPlan();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        if (plan_buy_or_not.equals("0")) {
            linearHotel.setVisibility(View.GONE);
        } else {
            linearHotel.setVisibility(View.GONE);
        }
        if (getIntent() != null) {
            title_str = getIntent().getStringExtra("title");
            type = getIntent().getStringExtra("type");
            date = getIntent().getStringExtra("date");
            // The stored date is the value returned by GlobalMethods.Date1, and that converted
            // value is what the order screen receives.
            date = GlobalMethods.Date1(date);
        }
        title.setText(title_str);
        // Must run before the next statement, which needs editSearch, and after title_str is read,
        // because the dialog title copies it.
        setFoodDialog();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search = s.toString();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (GlobalMethods.isNetworkAvailable(context)) {
                            setFoodList();
                        } else {
                            GlobalMethods.Toast(context, getString(R.string.internet));
                        }
                    }
                }, 2000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_order, R.id.btn_back, R.id.img_add_one, R.id.img_close_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_add_one:
                // Tapping add clears the search so the picker starts unfiltered, and it fetches
                // only when the active plan still has food left.
                click_position = 1;
                food_type = "1";
                search = "";
                if (GlobalMethods.isNetworkAvailable(context)) {
                    if (available_food <= 0) {
                        GlobalMethods.Toast(context, getString(R.string.no_food));
                    } else {
                        setFoodList();
                    }
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.img_close_one:
                // Clears the selection and swaps the add icon back in; INVISIBLE keeps the food
                // image's space in the layout.
                id_one = "";
                imgAddOne.setVisibility(View.VISIBLE);
                imgCloseOne.setVisibility(View.GONE);
                imgFoodOne.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_order:
                // Ordering needs both a selection and a remaining count above zero; the extras
                // carry the selection and its context to the address screen.
                if (!id_one.equals("")) {
                    if (available_food <= 0) {
                        GlobalMethods.Toast(context, getString(R.string.no_food));
                    } else {
                        Intent intent = new Intent(context, AddressListActivity.class);
                        intent.putExtra("from", "food_order");
                        intent.putExtra("food_ids", id_one);
                        intent.putExtra("type", type);
                        intent.putExtra("date", date);
                        intent.putExtra("price", price);
                        intent.putExtra("buyed_diet_plan_id", buyed_diet_plan_id);
                        startActivity(intent);
                    }
                } else {
                    GlobalMethods.Toast(context, getString(R.string.select_food));
                }
                break;
        }
    }

    private void setBuyedDietPlan() {
        Log.e("BuyedDietPlanReq", "Language: " + language + "\n" +
                "user_id: " + user_id);
        apiService.callBuyedDietPlanListAPI(language, user_id)
                .enqueue(new Callback<BuyedDietPlanResponse>() {
                    @Override
                    public void onResponse(Call<BuyedDietPlanResponse> call, Response<BuyedDietPlanResponse> response) {
                        Log.e("BuyedDietPlanResp", new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            BuyedDietPlanResponse buyedDietPlanResponse = response.body();
                            if (buyedDietPlanResponse != null) {
                                // Only status "1" fills the list; other statuses, error responses
                                // and failures leave the defaults in place.
                                if (buyedDietPlanResponse.getStatus().equals("1")) {
                                    hotel_list = new ArrayList<>();
                                    hotel_list = buyedDietPlanResponse.getData();
                                    // Marks the first plan selected and the rest not, and makes
                                    // the first plan active; for example, three plans give flags
                                    // "1", "0", "0" and the first plan's id.
                                    for (int i = 0; i < hotel_list.size(); i++) {
                                        if (i == 0) {
                                            buyed_diet_plan_id = hotel_list.get(i).getId();
                                            hotel_list.get(i).setIs_selected("1");
                                        } else {
                                            hotel_list.get(i).setIs_selected("0");
                                        }
                                    }
                                    // Needs at least one plan in the data, since index 0 is read
                                    // here.
                                    available_food = Integer.parseInt(hotel_list.get(0).getAvailableCount());
                                    hotelAdapter = new HotelAdapter(context, hotel_list, menuItemClickListener);
                                    recyclerHotel.setAdapter(hotelAdapter);
                                    recyclerHotel.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BuyedDietPlanResponse> call, Throwable t) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, where dialog_food was built, so the dialog exists
        // here.
        if (in_order.equals("no")) {
            dialog_food.dismiss();
            // Restores the selection at order_position in the same way as the item callback;
            // food_list must already hold that index.
            if (order_position != -1) {
                imgFoodOne.setVisibility(View.VISIBLE);
                imgCloseOne.setVisibility(View.VISIBLE);
                imgAddOne.setVisibility(View.GONE);
                Glide.with(context).load(food_list.get(order_position).getImage()).into(imgFoodOne);
                id_one = food_list.get(order_position).getId();
                if (food_list.get(order_position).getSpecial_price().equals("0.0")) {
                    price = food_list.get(order_position).getPrice();
                } else {
                    price = food_list.get(order_position).getSpecial_price();
                }
            }
        } else if (in_order.equals("yes")) {
            dialog_food.show();
        }
    }

    private void setFoodList() {
        Log.e("FoodListReq", "Language:" + language + "\n" +
                "user_id:" + user_id + "\n" +
                "buyed_diet_plan_id:" + buyed_diet_plan_id + "\n" +
                "type:" + type + "\n" +
                "Search:" + search + "\n" +
                "food_type:" + food_type);
        // The request carries user id, language, search text and active plan id. A success
        // replaces the static food_list and rebuilds the adapter, which reports taps through
        // callBack.
        apiService.callFoodListAPI(user_id, language, search, buyed_diet_plan_id).enqueue(new Callback<FoodListResponse>() {
            @Override
            public void onResponse(Call<FoodListResponse> call, Response<FoodListResponse> response) {
                Log.e("FoodListResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    FoodListResponse foodListResponse = response.body();
                    if (foodListResponse != null) {
                        if (foodListResponse.getStatus().equals("1")) {
                            recycler_food.setVisibility(View.VISIBLE);
                            food_list = new ArrayList<>();
                            food_list = foodListResponse.getData();
                            if (recycler_food != null) {
                                foodSubmenuAddAdapter = new FoodSubmenuAddAdapter(context, food_list, callBack, type);
                                recycler_food.setAdapter(foodSubmenuAddAdapter);
                                recycler_food.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
                                // The dialog opens only once results arrive.
                                dialog_food.show();
                            }
                        } else {
                            // A status other than "1" shows the server message and hides the grid
                            // but leaves the dialog as it was.
                            GlobalMethods.Toast(context, foodListResponse.getMessage());
                            recycler_food.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodListResponse> call, Throwable t) {
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }

    private void setFoodDialog() {
        // Built once per activity; the same dialog is shown and dismissed on every later pick.
        dialog_food = new Dialog(context);
        dialog_food.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_food.setContentView(R.layout.dialog_food);
        dialog_food.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgClose = dialog_food.findViewById(R.id.img_close);
        recycler_food = dialog_food.findViewById(R.id.recycler_food);
        TextView txtTitle = dialog_food.findViewById(R.id.txt_title);
        editSearch = dialog_food.findViewById(R.id.edit_search);
        txtTitle.setText(title_str);
        callBack = new FoodSubmenuAddAdapter.CallBack() {
            @Override
            public void call(String foodPrice, int position) {
                dialog_food.dismiss();
                imgFoodOne.setVisibility(View.VISIBLE);
                imgCloseOne.setVisibility(View.VISIBLE);
                imgAddOne.setVisibility(View.GONE);
                Glide.with(context).load(food_list.get(position).getImage()).into(imgFoodOne);
                id_one = food_list.get(position).getId();
                if (food_list.get(position).getSpecial_price().equals("0.0")) {
                    price = food_list.get(position).getPrice();
                } else {
                    price = food_list.get(position).getSpecial_price();
                }
            }
        };
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_food.dismiss();
            }
        });
    }
}
