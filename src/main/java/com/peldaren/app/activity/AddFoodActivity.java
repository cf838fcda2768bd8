/*
 * Lets the user build a meal of up to four foods for one meal type and date, then go on to order
 * it. onCreate reads the user's settings and the launching intent, loads the meal's calorie
 * target, and builds the food picker dialog. Each of the four slots is filled either by picking
 * from the dialog, whose search box reloads the list, or all at once from a chef, expert or
 * preferred suggestion request. Each slot keeps an id and a per-slot value, and those values are
 * summed into selected_calories. setSelectCaloriesCal repaints that total against the target after
 * every slot change, and the order button passes the chosen ids on to the address list.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.adapter.FoodSubmenuAddAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CaloriesResponse;
import com.peldaren.app.apiModel.FoodListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Slots are numbered one to four. Each slot uses three views: the food image, an add button shown
 * while the slot is empty, and a close button shown while it is filled. The matching id_ and
 * calories fields hold the slot's data.
 */
public class AddFoodActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_selected_calories)
    TextView txtSelectedCalories;
    @BindView(R.id.txt_total_calories)
    TextView txtTotalCalories;
    @BindView(R.id.txt_carbs)
    TextView txtCarbs;
    @BindView(R.id.txt_protien)
    TextView txtProtien;
    @BindView(R.id.txt_fat)
    TextView txtFat;
    @BindView(R.id.img_food_one)
    ImageView imgFoodOne;
    @BindView(R.id.img_add_one)
    ImageView imgAddOne;
    @BindView(R.id.img_close_one)
    ImageView imgCloseOne;
    @BindView(R.id.img_food_two)
    ImageView imgFoodTwo;
    @BindView(R.id.img_add_two)
    ImageView imgAddTwo;
    @BindView(R.id.img_close_two)
    ImageView imgCloseTwo;
    @BindView(R.id.img_food_three)
    ImageView imgFoodThree;
    @BindView(R.id.img_add_three)
    ImageView imgAddThree;
    @BindView(R.id.img_close_three)
    ImageView imgCloseThree;
    @BindView(R.id.img_food_four)
    ImageView imgFoodFour;
    @BindView(R.id.img_add_four)
    ImageView imgAddFour;
    @BindView(R.id.img_close_four)
    ImageView imgCloseFour;
    @BindView(R.id.btn_chef_suggestion)
    Button btnChefSuggestion;
    @BindView(R.id.btn_expert_suggestion)
    Button btnExpertSuggestion;
    @BindView(R.id.btn_preferred)
    Button btnPreferred;
    @BindView(R.id.btn_order)
    Button btnOrder;

    /**
     * language, user_id, fitness_buy_or_not and trainer_id come from preferences in onCreate, and
     * title_str, type and date come from the launching intent. search is the text sent with the
     * food list request. It is replaced by the dialog's search box and cleared by every add
     * button.
     */
    String language, user_id, fitness_buy_or_not, trainer_id, sort = "1", page = "1", search = "", title_str,
            type, date;
    Context context;
    ApiService apiService;
    Dialog dialog_food;
    RecyclerView recycler_food;
    FoodSubmenuAddAdapter foodSubmenuAddAdapter;
    ProgressDialog progressDialog;
    /**
     * Tells the dialog callback which slot (1 to 4) receives the picked food. Only the add buttons
     * set it, so it always names the slot whose add button was pressed last.
     */
    int click_position = 1;
    /**
     * An empty string marks an empty slot. The order button checks these four values to decide
     * which ids to send and whether to send anything at all.
     */
    String id_one = "", id_two = "", id_three = "", id_four = "";
    /**
     * Holds the list shown in the picker dialog. The dialog callback indexes it with the adapter
     * position, so it must be the same list the adapter was built with.
     */
    public static List<FoodListResponse.Datum> food_list;
    /**
     * food_ids is rebuilt on each order press. food_type is sent with the food list request and is
     * set by the add button of each slot.
     */
    String food_ids = "", food_type = "0";
    EditText editSearch;
    FoodSubmenuAddAdapter.CallBack callBack;
    /**
     * selected_calories is the running total of the filled slots. calories is the target for this
     * meal taken from the calorie request, and it stays 0 until that request succeeds.
     */
    double selected_calories = 0, calories = 0;
    /**
     * Each slot's own contribution to selected_calories is kept here, so that its close button can
     * take exactly that amount back out of the total.
     */
    double calories1 = 0.0, calories2 = 0.0, calories3 = 0.0, calories4 = 0.0;
    /**
     * The last result of a chef, expert or preferred suggestion request, read by the setSize
     * methods by index.
     */
    List<FoodListResponse.Datum> food_list_local;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_add_food);
        ButterKnife.bind(this);
        // context must be assigned before the preference reads and the API helpers below, since
        // every one of them takes it.
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        // The fallback values apply when a key was never saved: language "1", empty user and
        // trainer ids, and "0" for the fitness plan.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        trainer_id = PrefConnect.readString(context, PrefConnect.TRAINER_ID, "");
        // With no saved trainer there is no expert to ask, so the expert suggestion button is
        // removed from the layout.
        if (trainer_id.equals("")) {
            btnExpertSuggestion.setVisibility(View.GONE);
        }
        if (getIntent() != null) {
            title_str = getIntent().getStringExtra("title");
            type = getIntent().getStringExtra("type");
            date = getIntent().getStringExtra("date");

            // The date is reformatted once here. The reformatted value is the one sent to the
            // expert suggestion request and passed on with the order.
            date = GlobalMethods.Date1(date);
        }
        title.setText(title_str);
        // Without a network the target stays 0. setSelectCaloriesCal then colours any selection
        // above zero as over the target.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setCalories();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        // This must run before the listener below is attached, because editSearch and callBack are
        // only created inside setFoodDialog. Calling it later would leave editSearch null here.
        setFoodDialog();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each keystroke posts its own delayed reload. setFoodList reads the search field
                // when the reload runs, not when it is posted, so typing "egg" quickly posts three
                // reloads that all search "egg".
                search = s.toString();
                // Reload the food list shortly after the search text changes
                new Handler().postDelayed(new Runnable() {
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

    /**
     * One handler serves all thirteen bound views and routes each click by view id. Network checks
     * are done here, before any request is started.
     */
    @OnClick({R.id.btn_back, R.id.img_add_one, R.id.img_close_one, R.id.img_add_two, R.id.img_close_two,
            R.id.img_add_three, R.id.img_close_three, R.id.img_close_four, R.id.img_add_four,
            R.id.btn_chef_suggestion, R.id.btn_expert_suggestion, R.id.btn_preferred, R.id.btn_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_preferred:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setPrefferedList();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.btn_expert_suggestion:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setExpertSuggestionList();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.btn_chef_suggestion:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setChefSuggestionList();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            // Every add button records its slot, sets its own food_type ("1", "2", "3", and "0"
            // for slot four) and clears the search before loading the list. The dialog opens only
            // when that list arrives.
            case R.id.img_add_one:
                click_position = 1;
                food_type = "1";
                search = "";
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setFoodList();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.img_add_two:
                click_position = 2;
                search = "";
                food_type = "2";
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setFoodList();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.img_add_three:
                click_position = 3;
                food_type = "3";
                search = "";
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setFoodList();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.img_add_four:
                click_position = 4;
                food_type = "0";
                search = "";
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setFoodList();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            // Every close button subtracts the slot's stored value, zeroes it, repaints the total
            // and shows the add button again. For example, a total of 120 with calories1 at 35
            // becomes 85.
            case R.id.img_close_one:
                id_one = "";
                selected_calories -= calories1;
                calories1 = 0.0;
                setSelectCaloriesCal();
                imgAddOne.setVisibility(View.VISIBLE);
                imgCloseOne.setVisibility(View.GONE);
                imgFoodOne.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_close_two:
                id_two = "";
                selected_calories -= calories2;
                calories2 = 0.0;
                setSelectCaloriesCal();
                imgAddTwo.setVisibility(View.VISIBLE);
                imgCloseTwo.setVisibility(View.GONE);
                imgFoodTwo.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_close_three:
                id_three = "";
                selected_calories -= calories3;
                calories3 = 0.0;
                setSelectCaloriesCal();
                imgAddThree.setVisibility(View.VISIBLE);
                imgCloseThree.setVisibility(View.GONE);
                imgFoodThree.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_close_four:
                id_four = "";
                selected_calories -= calories4;
                calories4 = 0.0;
                setSelectCaloriesCal();
                imgAddFour.setVisibility(View.VISIBLE);
                imgCloseFour.setVisibility(View.GONE);
                imgFoodFour.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_order:
                // The order is refused only when all four slots are empty. Any single filled slot
                // is enough to continue.
                if (id_one.equals("") && id_two.equals("") && id_three.equals("") && id_four.equals("")) {
                    GlobalMethods.Toast(context, "Select food");

                } else {
                    // The non-empty ids are joined with commas in slot order, skipping gaps. For
                    // example, empty, "7", empty, "9" gives "7,9", and "7" alone gives "7" with no
                    // comma.
                    food_ids = "";
                    if (!id_one.equals("")) {
                        food_ids = id_one;
                    }
                    if (!id_two.equals("")) {
                        if (food_ids.equals("")) {
                            food_ids = id_two;
                        } else {
                            food_ids = food_ids + "," + id_two;
                        }
                    }
                    if (!id_three.equals("")) {
                        if (food_ids.equals("")) {
                            food_ids = id_three;
                        } else {
                            food_ids = food_ids + "," + id_three;
                        }
                    }

                    if (!id_four.equals("")) {
                        if (food_ids.equals("")) {
                            food_ids = id_four;
                        } else {
                            food_ids = food_ids + "," + id_four;
                        }
                    }
                    // The address screen receives the joined ids with a "food_order" marker,
                    // together with the meal type and the reformatted date, so the order can be
                    // placed after an address is picked.
                    Intent intent = new Intent(context, AddressListActivity.class);
                    intent.putExtra("from", "food_order");
                    intent.putExtra("food_ids", food_ids);
                    intent.putExtra("type", type);
                    intent.putExtra("date", date);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * No progress dialog is shown for this request. The list is fetched with the current user,
     * language, search text and the food_type of the last add button pressed.
     */
    private void setFoodList() {

        Log.e("FoodListReq", "Language:" + language + "\nuser_id:" + user_id + "\npage:" + page + "\ntype:" +
                type + "\nSearch:" + search + "\nfood_type:" + food_type);

        // On a network error onFailure shows a message, and no dialog is opened.
        apiService.callFoodListAPI(user_id, language, search, food_type).enqueue(new Callback<FoodListResponse>() {
            @Override
            public void onResponse(Call<FoodListResponse> call, Response<FoodListResponse> response) {
                Log.e("FoodListResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    FoodListResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {
                            recycler_food.setVisibility(View.VISIBLE);
                            // The static list is replaced by the server's data. The adapter below
                            // and the dialog callback then both refer to this same list, which
                            // keeps adapter positions valid as indexes into food_list.
                            food_list = new ArrayList<>();
                            food_list = model.getData();

                            if (recycler_food != null) {
                                foodSubmenuAddAdapter = new FoodSubmenuAddAdapter(context, food_list, callBack, type);
                                recycler_food.setAdapter(foodSubmenuAddAdapter);
                                // The results are laid out as a vertical grid with two columns.
                                recycler_food.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
                                // The dialog is shown only once data with status "1" arrives. A
                                // failed request only shows a message, and a non-"1" status or no
                                // response body leaves the add button with no visible effect.
                                dialog_food.show();
                            }
                        } else {
                            // A non-"1" status shows the server's message and hides the grid. The
                            // dialog stays closed.
                            GlobalMethods.Toast(context, model.getMessage());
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

    /**
     * Fills the slots from the chef's suggestion for this meal type. A full-screen progress dialog
     * covers the screen until either callback dismisses it.
     */
    private void setChefSuggestionList() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        // ColorDrawable(0) is fully transparent, so only the custom dialog_progress layout shows
        // instead of the default progress box.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("ChefSuggestionReq", "Language:" + language + "\nuser_id:" + user_id + "\ntype:" + type);

        apiService.callChefSuggestionAPI(user_id, language, type).enqueue(new Callback<FoodListResponse>() {
            @Override
            public void onResponse(Call<FoodListResponse> call, Response<FoodListResponse> response) {
                Log.e("ChefSuggestionResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    FoodListResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {
                            food_list_local = new ArrayList<>();
                            food_list_local = model.getData();
                            Log.e("ChefSuggestionSize", food_list_local.size() + " nan");
                            // Only results of exactly four or exactly three foods change the
                            // slots. Any other count is only logged.
                            if (food_list_local.size() == 4) {
                                setSizeFour();
                            }
                            if (food_list_local.size() == 3) {
                                setSizeThree();
                            }
                        } else {
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodListResponse> call, Throwable t) {
                // A failed request only removes the progress dialog and shows no message, so the
                // slots stay as they were.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Works like the chef suggestion, but also sends the reformatted date, so the expert's
     * suggestion depends on the day as well as the meal type.
     */
    private void setExpertSuggestionList() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("ExpertSuggestionReq", "Language:" + language + "\nuser_id:" + user_id + "\ntype:" + type + "\ndate:" + date);

        apiService.callExpertSuggestionAPI(user_id, language, type, date).enqueue(new Callback<FoodListResponse>() {
            @Override
            public void onResponse(Call<FoodListResponse> call, Response<FoodListResponse> response) {
                Log.e("ExpertSuggestionResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    FoodListResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {
                            food_list_local = new ArrayList<>();
                            food_list_local = model.getData();
                            Log.e("ExpertSuggestionSize", food_list_local.size() + " nan");
                            // As with the chef list, only exactly four or exactly three results
                            // fill slots.
                            if (food_list_local.size() == 4) {
                                setSizeFour();
                            }
                            if (food_list_local.size() == 3) {
                                setSizeThree();
                            }
                        } else {
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodListResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fills the slots from the user's preferred foods. Unlike the suggestion requests, it accepts
     * any count from one upward.
     */
    private void setPrefferedList() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("PrefferedReq", "Language:" + language + "\nuser_id:" + user_id + "\ntype:" + type);

        apiService.callPreferredListAPI(user_id, language, type).enqueue(new Callback<FoodListResponse>() {
            @Override
            public void onResponse(Call<FoodListResponse> call, Response<FoodListResponse> response) {
                Log.e("PrefferedResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    FoodListResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {
                            food_list_local = new ArrayList<>();
                            food_list_local = model.getData();
                            Log.e("PreferredSize", food_list_local.size() + " nan");
                            // More than four results still fill only the first four slots, taken
                            // in list order. An empty list changes nothing.
                            if (food_list_local.size() >= 4) {
                                setSizeFour();
                            }
                            if (food_list_local.size() == 3) {
                                setSizeThree();
                            }
                            // With two or one results, only the first slots are replaced. Slots
                            // further on keep their current food, and that food still counts in
                            // the total.
                            if (food_list_local.size() == 2) {
                                setSizeTwo();
                            }
                            if (food_list_local.size() == 1) {
                                setSizeOne();
                            }
                        } else {
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodListResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Needs at least four items in food_list_local. It overwrites every slot's image, id and
     * value, then rebuilds the total from scratch instead of adding to it.
     */
    private void setSizeFour() {
        imgFoodOne.setVisibility(View.VISIBLE);
        imgCloseOne.setVisibility(View.VISIBLE);
        imgAddOne.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(0)
                        .getImage())
                .into(imgFoodOne);
        imgFoodTwo.setVisibility(View.VISIBLE);
        imgCloseTwo.setVisibility(View.VISIBLE);
        imgAddTwo.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(1)
                        .getImage())
                .into(imgFoodTwo);
        imgFoodThree.setVisibility(View.VISIBLE);
        imgCloseThree.setVisibility(View.VISIBLE);
        imgAddThree.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(2)
                        .getImage())
                .into(imgFoodThree);
        imgFoodFour.setVisibility(View.VISIBLE);
        imgCloseFour.setVisibility(View.VISIBLE);
        imgAddFour.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(3)
                        .getImage())
                .into(imgFoodFour);
        // The ids stored here are the ones the order button joins. A slot's image and its id
        // always come from the same list index.
        id_one = food_list_local.get(0).getId();
        id_two = food_list_local.get(1).getId();
        id_three = food_list_local.get(2).getId();
        id_four = food_list_local.get(3).getId();
        // A slot's value is the sum of its three nutrient strings. For example, "20", "10" and "5"
        // give 35.0. Double.parseDouble throws NumberFormatException on text that is not a number.
        calories1 = Double.parseDouble(food_list_local.get(0).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(0).getProteins())
                + Double.parseDouble(food_list_local.get(0).getFats());
        calories2 = Double.parseDouble(food_list_local.get(1).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(1).getProteins())
                + Double.parseDouble(food_list_local.get(1).getFats());
        calories3 = Double.parseDouble(food_list_local.get(2).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(2).getProteins())
                + Double.parseDouble(food_list_local.get(2).getFats());
        calories4 = Double.parseDouble(food_list_local.get(3).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(3).getProteins())
                + Double.parseDouble(food_list_local.get(3).getFats());
        // The new total replaces the old one. Values from picks made earlier are not kept, because
        // every slot was just overwritten.
        selected_calories = calories1 + calories2 + calories3 + calories4;
        setSelectCaloriesCal();
    }

    /**
     * Needs at least three items. Slots one to three are overwritten, and slot four is left
     * untouched.
     */
    private void setSizeThree() {
        imgFoodOne.setVisibility(View.VISIBLE);
        imgCloseOne.setVisibility(View.VISIBLE);
        imgAddOne.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(0)
                        .getImage())
                .into(imgFoodOne);
        imgFoodTwo.setVisibility(View.VISIBLE);
        imgCloseTwo.setVisibility(View.VISIBLE);
        imgAddTwo.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(1)
                        .getImage())
                .into(imgFoodTwo);
        imgFoodThree.setVisibility(View.VISIBLE);
        imgCloseThree.setVisibility(View.VISIBLE);
        imgAddThree.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(2)
                        .getImage())
                .into(imgFoodThree);

        // Only the first three ids change. id_four keeps whatever slot four held, so a food there
        // is still ordered.
        id_one = food_list_local.get(0).getId();
        id_two = food_list_local.get(1).getId();
        id_three = food_list_local.get(2).getId();
        calories1 = Double.parseDouble(food_list_local.get(0).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(0).getProteins())
                + Double.parseDouble(food_list_local.get(0).getFats());
        calories2 = Double.parseDouble(food_list_local.get(1).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(1).getProteins())
                + Double.parseDouble(food_list_local.get(1).getFats());
        calories3 = Double.parseDouble(food_list_local.get(2).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(2).getProteins())
                + Double.parseDouble(food_list_local.get(2).getFats());
        // Slot four keeps its image, id and calories4, and still counts in the total.
        selected_calories = calories1 + calories2 + calories3 + calories4;
        setSelectCaloriesCal();
    }

    /**
     * Needs at least two items. Slots three and four keep their images, ids and values.
     */
    private void setSizeTwo() {
        imgFoodOne.setVisibility(View.VISIBLE);
        imgCloseOne.setVisibility(View.VISIBLE);
        imgAddOne.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(0)
                        .getImage())
                .into(imgFoodOne);
        imgFoodTwo.setVisibility(View.VISIBLE);
        imgCloseTwo.setVisibility(View.VISIBLE);
        imgAddTwo.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(1)
                        .getImage())
                .into(imgFoodTwo);

        id_one = food_list_local.get(0).getId();
        id_two = food_list_local.get(1).getId();
        calories1 = Double.parseDouble(food_list_local.get(0).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(0).getProteins())
                + Double.parseDouble(food_list_local.get(0).getFats());
        calories2 = Double.parseDouble(food_list_local.get(1).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(1).getProteins())
                + Double.parseDouble(food_list_local.get(1).getFats());
        // calories3 and calories4 still hold the values of whatever slots three and four contain,
        // so those foods stay in the total.
        selected_calories = calories1 + calories2 + calories3 + calories4;
        setSelectCaloriesCal();
    }

    /**
     * Needs at least one item. Only slot one changes, and the other three slots keep their current
     * state.
     */
    private void setSizeOne() {
        imgFoodOne.setVisibility(View.VISIBLE);
        imgCloseOne.setVisibility(View.VISIBLE);
        imgAddOne.setVisibility(View.GONE);
        Glide.with(context)
                .load(food_list_local.get(0)
                        .getImage())
                .into(imgFoodOne);
        id_one = food_list_local.get(0).getId();
        calories1 = Double.parseDouble(food_list_local.get(0).getCarbohydrates())
                + Double.parseDouble(food_list_local.get(0).getProteins())
                + Double.parseDouble(food_list_local.get(0).getFats());
        // For example, if slots two to four hold 0, 40 and 0 and the new pick is 35, the total
        // becomes 75.
        selected_calories = calories1 + calories2 + calories3 + calories4;
        setSelectCaloriesCal();
    }

    /**
     * Loads the user's diet targets and keeps only the part for this meal type. It sets calories
     * and the target texts, but does not repaint the selected total.
     */
    private void setCalories() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("CaloriesReq", "Language:" + language
                + "\nuser_id:" + user_id);

        apiService.callDietCalculationAPI(user_id, language).enqueue(new Callback<CaloriesResponse>() {
            @Override
            public void onResponse(Call<CaloriesResponse> call, Response<CaloriesResponse> response) {
                Log.e("CaloriesResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CaloriesResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {

                            // type picks the meal section: "1" breakfast, "2" morning snacks, "3"
                            // lunch, "4" evening snacks and "5" dinner. Any other value leaves
                            // calories at 0 and the target views unchanged.
                            if (type.equals("1")) {
                                // This number is the limit setSelectCaloriesCal compares against.
                                // The text next to it shows the same server string followed by "
                                // Cal".
                                calories = Double.parseDouble(model.getData().getBrakfast().getTotal());
                                txtTotalCalories.setText(model.getData().getBrakfast().getTotal() + " Cal");
                                txtCarbs.setText(model.getData().getBrakfast().getCarbohydrates());
                                txtProtien.setText(model.getData().getBrakfast().getProteins());
                                txtFat.setText(model.getData().getBrakfast().getFats());
                            } else if (type.equals("2")) {
                                calories = Double.parseDouble(model.getData().getMorningSnacks().getTotal());
                                txtTotalCalories.setText(model.getData().getMorningSnacks().getTotal() + " Cal");
                                txtCarbs.setText(model.getData().getMorningSnacks().getCarbohydrates());
                                txtProtien.setText(model.getData().getMorningSnacks().getProteins());
                                txtFat.setText(model.getData().getMorningSnacks().getFats());
                            } else if (type.equals("3")) {
                                calories = Double.parseDouble(model.getData().getLunch().getTotal());
                                txtTotalCalories.setText(model.getData().getLunch().getTotal() + " Cal");
                                txtCarbs.setText(model.getData().getLunch().getCarbohydrates());
                                txtProtien.setText(model.getData().getLunch().getProteins());
                                txtFat.setText(model.getData().getLunch().getFats());
                            } else if (type.equals("4")) {
                                calories = Double.parseDouble(model.getData().getEveningSnacks().getTotal());
                                txtTotalCalories.setText(model.getData().getEveningSnacks().getTotal() + " Cal");
                                txtCarbs.setText(model.getData().getEveningSnacks().getCarbohydrates());
                                txtProtien.setText(model.getData().getEveningSnacks().getProteins());
                                txtFat.setText(model.getData().getEveningSnacks().getFats());
                            } else if (type.equals("5")) {
                                calories = Double.parseDouble(model.getData().getDinner().getTotal());
                                txtTotalCalories.setText(model.getData().getDinner().getTotal() + " Cal");
                                txtCarbs.setText(model.getData().getDinner().getCarbohydrates());
                                txtProtien.setText(model.getData().getDinner().getProteins());
                                txtFat.setText(model.getData().getDinner().getFats());
                            }
                        } else {
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CaloriesResponse> call, Throwable t) {
                // On failure calories stays 0, so any selected food shows as over the target.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the picker dialog once and reuses it for every add button. Each list load only swaps
     * the adapter and shows the dialog again.
     */
    private void setFoodDialog() {
        dialog_food = new Dialog(context);
        dialog_food.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_food.setContentView(R.layout.dialog_food);
        // The transparent background lets the custom dialog_food layout set its own shape.
        dialog_food.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImageView imgClose = dialog_food.findViewById(R.id.img_close);
        recycler_food = dialog_food.findViewById(R.id.recycler_food);
        TextView txtTitle = dialog_food.findViewById(R.id.txt_title);
        editSearch = dialog_food.findViewById(R.id.edit_search);
        // The dialog title uses the same meal title as the screen.
        txtTitle.setText(title_str);

        // Fills the slot chosen by click_position with the food picked in the dialog
        callBack = new FoodSubmenuAddAdapter.CallBack() {
            @Override
            public void call(String value, int position) {
                // The dialog closes before the slot is filled, so a pick always ends the selection
                // for that slot.
                dialog_food.dismiss();
                if (click_position == 1) {
                    imgFoodOne.setVisibility(View.VISIBLE);
                    imgCloseOne.setVisibility(View.VISIBLE);
                    imgAddOne.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(food_list.get(position)
                                    .getImage())
                            .into(imgFoodOne);
                    // The adapter's position indexes the static food_list, which setFoodList
                    // replaced with exactly the list the adapter shows.
                    id_one = food_list.get(position).getId();
                    // The pick is added, not assigned. This slot's add button is hidden once the
                    // slot is filled and shown again only by its close button, which subtracts the
                    // old value first, so the total stays in step.
                    selected_calories += Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());

                    // The same sum is stored per slot so that the close button can later take back
                    // exactly this amount.
                    calories1 = Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());
                    setSelectCaloriesCal();
                } else if (click_position == 2) {
                    imgFoodTwo.setVisibility(View.VISIBLE);
                    imgCloseTwo.setVisibility(View.VISIBLE);
                    imgAddTwo.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(food_list.get(position)
                                    .getImage())
                            .into(imgFoodTwo);
                    id_two = food_list.get(position).getId();
                    selected_calories += Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());

                    calories2 = Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());

                    setSelectCaloriesCal();
                } else if (click_position == 3) {
                    imgFoodThree.setVisibility(View.VISIBLE);
                    imgCloseThree.setVisibility(View.VISIBLE);
                    imgAddThree.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(food_list.get(position)
                                    .getImage())
                            .into(imgFoodThree);
                    id_three = food_list.get(position).getId();
                    selected_calories += Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());
                    calories3 = Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());
                    setSelectCaloriesCal();

                } else if (click_position == 4) {
                    imgFoodFour.setVisibility(View.VISIBLE);
                    imgCloseFour.setVisibility(View.VISIBLE);
                    imgAddFour.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(food_list.get(position)
                                    .getImage())
                            .into(imgFoodFour);
                    id_four = food_list.get(position).getId();
                    selected_calories += Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());
                    calories4 = Double.parseDouble(food_list.get(position).getCarbohydrates())
                            + Double.parseDouble(food_list.get(position).getProteins())
                            + Double.parseDouble(food_list.get(position).getFats());
                    setSelectCaloriesCal();
                }
            }
        };

        // Closing with the icon only hides the dialog. No slot or total changes, and
        // click_position keeps its value.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_food.dismiss();
            }
        });
    }

    /**
     * Colours the total pink when it exceeds the meal target and green when it is at or below it.
     * For example, with a target of 500, a total of 520 is pink and 500 is green.
     */
    private void setSelectCaloriesCal() {
        Log.e("CALORIES", "Selected: " + selected_calories + " Calories: " + calories);
        if (selected_calories > calories) {
            Log.e("Selected Cal", "if");
            txtSelectedCalories.setTextColor(getResources().getColor(R.color.darkpink));
        } else {
            Log.e("Selected Cal", "else");
            txtSelectedCalories.setTextColor(getResources().getColor(R.color.green));
        }
        // A double is printed with its decimal part, so 35 shows as "35.0 Cal".
        txtSelectedCalories.setText(selected_calories + " Cal");
    }
}
