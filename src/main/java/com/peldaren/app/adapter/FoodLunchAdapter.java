/*
 * Lists days from FoodModel entries, each row showing a date and a banner, and a tap on a row
 * starts the lunch-ordering flow. After a network check, the adapter first fetches the user's
 * bought diet plans. If any plan still has an available count other than "0", it checks lunch
 * availability (type "3") for that date and opens AddFoodLunchActivity. Otherwise it opens
 * AppPlanActivity and asks the user to buy a plan. Both requests share one progress dialog field,
 * and the first request's dialog is dismissed before the second one is shown.
 */
package com.peldaren.app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.AddFoodLunchActivity;
import com.peldaren.app.activity.AppPlanActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.apiModel.StatusMessageResponse;
import com.peldaren.app.model.FoodModel;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodLunchAdapter extends RecyclerView.Adapter<FoodLunchAdapter.DataObjectHolder> {
    Context context;
    List<FoodModel> mData;
    ApiService apiService;
    String user_id, language, plan_buy_or_not;
    ProgressDialog progressDialog;
    /**
     * Used as a 0/1 flag for whether any bought plan still has an available count.
     */
    int lunch_count = 0;

    /**
     * A missing user id becomes an empty string, language defaults to "1" and the diet plan id to
     * "0". All three are read once.
     */
    public FoodLunchAdapter(Context context, List<FoodModel> mData) {
        this.context = context;
        this.mData = mData;
        this.apiService = RetrofitSingleton.createService(ApiService.class);
        this.user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        this.language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        this.plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");

        Log.e("DIET PLAN ID", plan_buy_or_not + " nan");
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_food_lunch, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.txt_date.setText(GlobalMethods.DobConversion2(mData.get(position).getDate()));
        Glide.with(context).load(mData.get(position).getImage()).into(holder.img_banner);


        // The whole row is the tap target. The network check comes first, so when offline only a
        // toast appears and no dialog is opened.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setBuyedDietPlan(mData.get(position).getDate());
                } else {
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }
            }
        });
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txt_date;
        RoundedImageView img_banner;

        public DataObjectHolder(View itemView) {
            super(itemView);
            txt_date = itemView.findViewById(R.id.txt_date);
            img_banner = itemView.findViewById(R.id.img_banner);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The date is not part of this request; it is only carried forward to the availability check.
     */
    private void setBuyedDietPlan(final String date) {
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        GlobalMethods.Date1(date);

        Log.e("BuyedDietPlanReq", "Language: " + language + "\nuser_id: " + user_id);
        Call<BuyedDietPlanResponse> call = apiService.callBuyedDietPlanListAPI(language, user_id);
        call.enqueue(new Callback<BuyedDietPlanResponse>() {
            @Override
            public void onResponse(Call<BuyedDietPlanResponse> call, Response<BuyedDietPlanResponse> response) {
                Log.e("BuyedDietPlanResp", new Gson().toJson(response.body()));
                // Dismissing here, before callAvailabilityAPI shows its own dialog, keeps the
                // shared field from losing track of a dialog that is still open.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    BuyedDietPlanResponse body = response.body();
                    // A null body or an unsuccessful response only closes the dialog.
                    if (body != null) {
                        if (body.getStatus().equals("1")) {
                            lunch_count = 0;
                            // For example, available counts ["0", "2"] set the flag at the second
                            // entry and lunch availability is checked next. An empty list or all
                            // "0" counts leave the flag at 0.
                            for (int i = 0; i < body.getData().size(); i++) {
                                if (!body.getData().get(i).getAvailableCount().equals("0")) {
                                    // lunch_count is a field, set back to 0 before each scan,
                                    // so every tap decides from the current plan list.
                                    lunch_count = 1;
                                    break;
                                }
                            }
                            if (lunch_count > 0) {
                                callAvailabilityAPI("3", date);
                            } else {
                                // Type "1" tells AppPlanActivity that the user has plans but none
                                // with an available count left.
                                Intent intent = new Intent(context, AppPlanActivity.class);
                                intent.putExtra("type", "1");
                                context.startActivity(intent);

                                GlobalMethods.Toast(context, context.getString(R.string.buy_diet_plan));
                            }
                        } else {
                            // Type "0" covers a status other than "1" from the plan list request.
                            Intent intent = new Intent(context, AppPlanActivity.class);
                            intent.putExtra("type", "0");
                            context.startActivity(intent);
                            GlobalMethods.Toast(context, context.getString(R.string.buy_diet_plan));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BuyedDietPlanResponse> call, Throwable t) {
                // A failed plan request closes the dialog silently, with no toast and no
                // navigation.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same request as the one in FoodAdapter, but it only ever opens the lunch screen, whatever
     * type is passed.
     */
    public void callAvailabilityAPI(final String type, final String date) {
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        String date2 = GlobalMethods.Date1(date);

        Log.e("AvailablityReq123", "\nlanguage: " + language + "\ntype: " + type + "\nuser_id: " + user_id + "\ndate: " + date2);
        Call<StatusMessageResponse> call = apiService.callOrderAvailabilityAPI(user_id, type, language, date2);
        call.enqueue(new Callback<StatusMessageResponse>() {
            @Override
            public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
                Log.e("AvailablityResp123", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    StatusMessageResponse body = response.body();
                    if (body.getStatus().equals("1")) {
                        // These static fields on AddFoodLunchActivity are reset before the intent
                        // is sent, so values left by an earlier launch do not carry into this one.
                        AddFoodLunchActivity.in_order = "no";
                        AddFoodLunchActivity.order_position = -1;
                        Intent intent = new Intent(context, AddFoodLunchActivity.class);
                        // The title comes from a string resource, so it follows the app's locale
                        // resources.
                        intent.putExtra("title", context.getString(R.string.lunch));
                        intent.putExtra("type", "3");
                        // The original row date is passed, not the Date1-converted value used in
                        // the request.
                        intent.putExtra("date", date);
                        context.startActivity(intent);
                    } else {
                        GlobalMethods.Toast(context, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResponse> call, Throwable t) {
                // On failure the dialog is dismissed and the message is logged; nothing is shown
                // to the user.
                Log.e("EditAddressRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }


}
