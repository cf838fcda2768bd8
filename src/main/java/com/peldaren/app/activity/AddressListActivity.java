/*
 * Shows the user's saved addresses and, once one is marked selected, continues whichever purchase
 * flow opened the screen. The "from" extra read in onCreate decides which other extras are stored
 * and what the payment button does. "cart", "expert" and "fitness" without a bought plan forward
 * the stored extras plus the chosen address id to CardDetailActivity. "food_order" and "fitness"
 * with a bought plan post an order or booking request directly, and "settings" hides the payment
 * area. onResume reloads the list each time the screen returns, which also resets every selection,
 * and the payment button reads the selection from the same item objects the adapter was given.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.adapter.AddressListAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.Addresslistresponse;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListActivity extends AppCompatActivity {

    Context context;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.recycleViewAddress)
    RecyclerView recycleViewAddress;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    AddressListAdapter addressListAdapter;
    /**
     * Same list object handed to AddressListAdapter; select_status on its items is read at payment
     * time to find the chosen address.
     */
    List<Addresslistresponse.Datum> datumList;
    ApiService apiService, apiServiceMercado;
    /**
     * visible holds the "from" extra; every branch in onCreate and onViewClicked keys on it.
     */
    String email_id, user_id, visible;
    /**
     * addrress_id is recomputed on each payment click, so its starting value is never sent.
     */
    String language = "1", addrress_id = "", pay_id = "";
    ProgressDialog progressDialog;
    String fitness_buy_or_not, plan_buy_or_not, buyed_diet_plan_id;
    Dialog dialog;
    String amount, total_amount, shipping_cost;
    @BindView(R.id.img_back)
    ImageView imgBack;
    String food_type,date,food_ids="";
    @BindView(R.id.linear_payment)
    LinearLayout linearPayment;
    @BindView(R.id.img_add_address)
    ImageView imgAddAddress;
    /**
     * payment_id stays "" here and is sent as such by setScheduleClass.
     */
    String payment_id="",plan_buyed;
    String notes,start_time_24,end_time_24,trainner_id,appt_id,date_str;
    /**
     * Sent as the "type" extra only on the fitness card-payment path; the cart path sends "1" and
     * the expert path "7" as literals.
     */
    String type="5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);
        ButterKnife.bind(this);

        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        email_id = PrefConnect.readString(context, PrefConnect.USEREMAIL, "");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        // Falls back to language "1" when no language is stored; the value is passed to every API
        // call below.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");

        // Each source passes a different set of extras; amounts are kept as strings and only
        // forwarded, never parsed here.
        if (getIntent () != null) {

            visible = getIntent ().getStringExtra ("from");

            if (visible.equals ("cart")) {

                amount = getIntent ().getStringExtra ("amount");
                total_amount = getIntent().getStringExtra("total_amount");
                shipping_cost = getIntent().getStringExtra("shipping_cost");

            }
            else if (visible.equals("food_order")) {

                food_ids = getIntent().getStringExtra("food_ids");
                food_type = getIntent ().getStringExtra ("type");
                date = getIntent ().getStringExtra ("date");
                total_amount = getIntent ().getStringExtra ("price");
                buyed_diet_plan_id = getIntent().getStringExtra ("buyed_diet_plan_id");
                // Food orders skip card payment, so the button shows the order wording instead.
                btnPayment.setText(getString(R.string.make_order));

            }
            else if (visible.equals("fitness")) {

                notes = getIntent().getStringExtra("notes");
                start_time_24 = getIntent().getStringExtra("start_time_24");
                end_time_24 = getIntent().getStringExtra("end_time_24");
                trainner_id = getIntent().getStringExtra("trainner_id");
                appt_id = getIntent().getStringExtra("appt_id");
                date_str = getIntent().getStringExtra("date_str");
                total_amount = getIntent().getStringExtra("total_amount");
                plan_buyed = getIntent().getStringExtra("plan_buyed");

                // Logs which value of plan_buyed will later pick the card-payment or
                // direct-booking branch.
                Log.e("PLan", plan_buyed);

            }
            else if (visible.equals ("expert")) {

                notes = getIntent().getStringExtra("notes");
                start_time_24 = getIntent().getStringExtra("start_time_24");
                end_time_24 = getIntent().getStringExtra("end_time_24");
                trainner_id = getIntent().getStringExtra("trainner_id");
                appt_id = getIntent().getStringExtra("appt_id");
                date_str = getIntent().getStringExtra("date_str");
                total_amount = getIntent().getStringExtra("total_amount");
            }

        }

        // Opened from settings, the screen only manages addresses, so the payment area is hidden;
        // any other source shows it.
        if (visible.equals("settings")) {
            linearPayment.setVisibility(View.GONE);
        } else {
            linearPayment.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ButterKnife sends all four clickable views through this one method, which branches on the
     * view id.
     */
    @OnClick({R.id.btn_back, R.id.img_profile, R.id.btn_payment, R.id.img_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.img_profile:
                // The profile image and the add-address image both open AddAddressActivity; the
                // new address shows up through the reload in onResume.
                startActivity(new Intent (context, AddAddressActivity.class));
                break;
            case R.id.btn_payment:

                // Reset before scanning so an id from an earlier click is not reused; the first
                // item with select_status "1" wins, e.g. statuses "0","1","1" give the second
                // item's id.
                addrress_id = "";
                for (int i = 0; i < datumList.size(); i++) {
                    if (datumList.get(i).getSelect_status().equals("1")) {
                        addrress_id = datumList.get(i).getId();
                        break;
                    }
                }
                // Empty means nothing is selected, which includes an empty or not yet loaded list.
                if (addrress_id.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.select_address));
                }
                else if (visible.equals("food_order")) {

                    if (GlobalMethods.isNetworkAvailable(context)) {
                        callFoodOrderAPI();
                    }
                    else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
                else if (visible.equals ("cart")) {

                    if (GlobalMethods.isNetworkAvailable(context)) {

                        Log.e ("AddressList Amount1", amount);

                        // The cart path sends type "1" and the address under the key
                        // "addrress_id", whereas the fitness and expert paths use the key
                        // "address_id".
                        Intent intent = new Intent (context, CardDetailActivity.class);
                        intent.putExtra ("type", "1");
                        intent.putExtra ("amount", amount);
                        intent.putExtra ("shipping_cost", shipping_cost);
                        intent.putExtra ("total_amount", total_amount);
                        intent.putExtra ("addrress_id", addrress_id);
                        startActivity (intent);
                    }
                    else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }

                }
                else if (visible.equals("fitness")) {

                    if (GlobalMethods.isNetworkAvailable(context)) {

                        // plan_buyed "0" sends the session to card payment with type "5"; any
                        // other value books it straight away through setScheduleClass.
                        if(plan_buyed.equals("0")) {
                            Intent intent = new Intent(context, CardDetailActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("start_time_24", start_time_24);
                            intent.putExtra("end_time_24", end_time_24);
                            intent.putExtra("trainner_id", trainner_id);
                            intent.putExtra("appt_id", appt_id);
                            intent.putExtra("notes", notes);
                            intent.putExtra("date_str", date_str);
                            intent.putExtra("total_amount", total_amount);
                            intent.putExtra("address_id", addrress_id);
                            startActivity(intent);
                        }
                        else {
                            setScheduleClass();
                        }

                    }
                    else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }

                }
                else if (visible.equals ("expert"))
                {

                    if (GlobalMethods.isNetworkAvailable (context)) {

                        // Expert sessions always go to card payment, with type "7" and the same
                        // session extras as the fitness path.
                        Intent intent = new Intent (context, CardDetailActivity.class);
                        intent.putExtra ("type", "7");
                        intent.putExtra ("start_time_24", start_time_24);
                        intent.putExtra ("end_time_24", end_time_24);
                        intent.putExtra ("trainner_id", trainner_id);
                        intent.putExtra ("appt_id", appt_id);
                        intent.putExtra ("notes", notes);
                        intent.putExtra ("date_str", date_str);
                        intent.putExtra ("total_amount", total_amount);
                        intent.putExtra ("address_id", addrress_id);
                        startActivity (intent);
                    }
                    else {
                        GlobalMethods.Toast (context, getString (R.string.internet));
                    }

                }
                break;
            case R.id.img_add_address:

                startActivity(new Intent(context, AddAddressActivity.class));
                break;
        }
    }

    /**
     * Books the session directly with the chosen address, shows a blocking spinner until a
     * callback arrives, and opens the success dialog when the response status is "1".
     */
    private void setScheduleClass() {

        // The transparent background and custom layout replace the default progress dialog look;
        // both callbacks dismiss it.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("ScheduleClassReq", "language: " + language
                + "\nuser_id: " + user_id
                + "\ntrainner_id: " + trainner_id
                + "\ndate_str: " + date_str
                + "\nstart_time: " + start_time_24
                + "\nend_time: " + end_time_24
                + "\naddress: " + addrress_id
                + "\napptId: " + appt_id
                + "\nnotes: " + notes
                + "\ntype: 2"
                + "\npayment_id: " + payment_id);

        // Arguments go positionally: language, trainer, appointment, user, date, notes, the
        // literal "2", payment_id, two empty strings and the address id.
        apiService.callScheduleClassAPI(language, trainner_id, appt_id, user_id, date_str, notes, "2", payment_id, "", "", addrress_id)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        Log.e("ScheduleClassResp", new Gson().toJson(response.body()));

                        progressDialog.dismiss();

                        // A non-2xx response or a null body only closes the spinner, and the user
                        // sees no message.
                        if (response.isSuccessful()) {

                            CommonResponse commonResponse = response.body();
                            if (commonResponse != null) {
                                // Status "1" means the booking was accepted; any other status only
                                // toasts the server's message.
                                if (commonResponse.getStatus().equals("1")) {
                                    GlobalMethods.Toast(context, commonResponse.getMessage());
                                    setSuccessDialog();

                                } else {
                                    GlobalMethods.Toast(context, commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * Shows a cancelable confirmation whose go area leads to MainActivity, page "6".
     */
    private void setSuccessDialog() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The views are looked up in the dialog after setContentView, since they belong to its
        // layout and not to the activity's.
        RelativeLayout relativeGo = dialog.findViewById(R.id.relative_go);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtDescription = dialog.findViewById(R.id.txt_description);

        txtTitle.setText(getString(R.string.class_success_title));
        txtDescription.setText(getString(R.string.class_success_description));

        relativeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("page", "6");
                // NEW_TASK together with CLEAR_TASK removes every screen of the booking flow, so
                // back does not return to them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }


    /**
     * Places the food order directly, sending the fixed "2", empty strings for the remaining slots
     * and total_amount as the price; on status "1" it restarts MainActivity on page "2" with the
     * task cleared.
     */
    private void callFoodOrderAPI() {

        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("FoodOrderReq", "\nlanguage: " + language
                + "\nuser_id: " + user_id
                + "\nfood_ids: " + food_ids
                + "\nfood_type: " + food_type
                + "\naddrress_id: " + addrress_id
                + "\ndate: " + date
                + "\nbuyed_diet_plan_id: " + buyed_diet_plan_id);

        apiService.callOrderFoodsAPI(user_id, language, food_ids, food_type, addrress_id, date, "2", "", total_amount, "", "", buyed_diet_plan_id)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                        // Dismissed before anything else so the spinner closes on every response,
                        // successful or not.
                        progressDialog.dismiss();

                        Log.e("FoodOrderResp", new Gson().toJson(response.body()));

                        if (response.isSuccessful()) {

                            CommonResponse commonResponse = response.body();

                            // Any status other than "1" keeps the user on this screen with the
                            // server's message.
                            if (commonResponse.getStatus().equals("1")) {

                                Intent intent = new Intent(AddressListActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("page", "2");
                                startActivity(intent);
                            }
                            else {
                                GlobalMethods.Toast(context, commonResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        Log.e("AddressListRespFail", String.valueOf(t.getMessage()));
                        progressDialog.dismiss();
                    }
                });

    }


    /**
     * Loading here rather than in onCreate fetches the list on first display and again after
     * returning from AddAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Without a network the old list stays on screen and only a toast is shown.
        if (GlobalMethods.isNetworkAvailable(context)) {
            callAddresslistAPI();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    /**
     * Loads the addresses and sets every select_status to "0", so nothing is preselected after a
     * reload. The adapter is replaced on every successful load, including an empty list.
     */
    public void callAddresslistAPI() {

        Log.e("AddressListReq", "\nlanguage: " + language
                + "\nuser_id: " + user_id);

        // The list is replaced before the request, so a payment click while it is in flight finds
        // no selection and shows the select-address toast.
        datumList = new ArrayList<>();
        apiService.callAddresslistAPI(language, user_id).enqueue(new Callback<Addresslistresponse>() {
            @Override
            public void onResponse(Call<Addresslistresponse> call, Response<Addresslistresponse> response) {

                Log.e("AddressListResp", new Gson().toJson(response.body()));

                if (response.isSuccessful()) {

                    Addresslistresponse addresslistresponse = response.body();
                    // Only status "1" updates the adapter; any other status leaves the previous
                    // adapter in place.
                    if (addresslistresponse.getStatus().equals("1")) {
                        datumList = addresslistresponse.getData();
                        if (datumList.size() > 0) {
                            for (int i = 0; i < datumList.size(); i++) {
                                datumList.get(i).setSelect_status("0");
                            }
                            addressListAdapter = new AddressListAdapter(AddressListActivity.this, datumList, visible);
                            recycleViewAddress.setAdapter(addressListAdapter);
                            // The layout manager is attached only in this non-empty branch.
                            recycleViewAddress.setLayoutManager(new LinearLayoutManager(AddressListActivity.this));
                        } else {
                            addressListAdapter = new AddressListAdapter(AddressListActivity.this, datumList, visible);
                            recycleViewAddress.setAdapter(addressListAdapter);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<Addresslistresponse> call, Throwable t) {
                Log.e("AddressListRespFail", String.valueOf(t.getMessage()));
            }
        });

    }


    @Override
    public void onBackPressed() {
        // After the default back handling, the activity is also finished explicitly.
        super.onBackPressed();
        finish();
    }
}
