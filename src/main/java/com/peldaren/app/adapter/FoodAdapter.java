/*
 * Shows one card per day from a list of FoodModel entries, with the formatted date, a banner image
 * and a bottom panel of five meal buttons that expands and collapses. Each row's open or closed
 * state lives in its model object, and tapping the arrow flips that flag and rebinds the list.
 * Tapping a meal button sends an order-availability request for that meal's type code and the
 * row's date. If the server replies with status "1", AddFoodActivity opens for that meal; any
 * other status shows the server's message. The user id, language and a single progress dialog
 * field are shared by every request the adapter makes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.AddFoodActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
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

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.DataObjectHolder> {
    /**
     * The list is held by reference, so changes the caller makes to it appear only after a notify
     * call on this adapter.
     */
    Context context;
    List<FoodModel> mData;
    ApiService apiService;
    String user_id, language;
    /**
     * Holds the dialog from the latest callAvailabilityAPI call; each callback dismisses whatever
     * dialog this field holds when the reply arrives.
     */
    ProgressDialog progressDialog;


    /**
     * Reads preferences once, so a later change to the stored user or language is not seen by this
     * adapter. A missing user id becomes an empty string and a missing language becomes "1".
     */
    public FoodAdapter(Context context, List<FoodModel> mData) {
        this.context = context;
        this.mData = mData;
        // One service instance per adapter is reused for every meal tap.
        this.apiService = RetrofitSingleton.createService(ApiService.class);
        this.user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        this.language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_food, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // The raw date is shown only after conversion by DobConversion2; the raw value is what
        // gets sent on to the availability request.
        holder.txt_date.setText(GlobalMethods.DobConversion2(mData.get(position).getDate()));
        Glide.with(context).load(mData.get(position).getImage()).into(holder.img_banner);

        // Both branches set visibility and the arrow icon because holders are recycled; setting
        // only one would leave a reused view showing the previous row's state.
        if (mData.get(position).isIs_open()) {
            holder.linear_bottom.setVisibility(View.VISIBLE);
            holder.img_open_close.setImageResource(R.drawable.up_arrow_white);
        } else {
            holder.linear_bottom.setVisibility(View.GONE);
            holder.img_open_close.setImageResource(R.drawable.down_arrow_white);
        }

        // The flag is stored on the model rather than the view, so the state survives scrolling.
        // notifyDataSetChanged rebinds every row, and the branch above then applies the new
        // visibility and icon.
        holder.img_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).isIs_open()) {
                    mData.get(position).setIs_open(false);
                } else {
                    mData.get(position).setIs_open(true);
                }
                notifyDataSetChanged();
            }
        });

        // Meal type codes are 1 breakfast, 2 morning snacks, 3 lunch, 4 afternoon snacks and 5
        // dinner, matching the titles chosen in callAvailabilityAPI.
        holder.linear_breakfast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAvailabilityAPI("1", mData.get(position).getDate());
            }
        });

        holder.linear_morning_snacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAvailabilityAPI("2", mData.get(position).getDate());
            }
        });

        holder.linear_lunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAvailabilityAPI("3", mData.get(position).getDate());
            }
        });

        holder.linear_afternoon_snacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAvailabilityAPI("4", mData.get(position).getDate());
            }
        });

        holder.linear_dinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAvailabilityAPI("5", mData.get(position).getDate());
            }
        });

    }

    /**
     * Looks up every child view once, when the row is inflated, so binding only sets values and
     * listeners.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txt_date;
        ImageView img_open_close;
        RoundedImageView img_banner;
        LinearLayout linear_bottom, linear_breakfast,
                linear_morning_snacks, linear_lunch,
                linear_afternoon_snacks, linear_dinner;

        public DataObjectHolder(View itemView) {
            super(itemView);
            linear_bottom = itemView.findViewById(R.id.linear_bottom);
            txt_date = itemView.findViewById(R.id.txt_date);
            img_open_close = itemView.findViewById(R.id.img_open_close);
            img_banner = itemView.findViewById(R.id.img_banner);

            linear_breakfast = itemView.findViewById(R.id.linear_breakfast);
            linear_morning_snacks = itemView.findViewById(R.id.linear_morning_snacks);
            linear_lunch = itemView.findViewById(R.id.linear_lunch);
            linear_afternoon_snacks = itemView.findViewById(R.id.linear_afternoon_snacks);
            linear_dinner = itemView.findViewById(R.id.linear_dinner);

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows a progress dialog, converts the date with Date1 for the request and sends it
     * asynchronously. The unconverted date is what gets passed on to AddFoodActivity.
     */
    public void callAvailabilityAPI(final String type, final String date) {
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading), true);
        // The transparent window background lets the custom dialog_progress layout show without
        // the default dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        String date2 = GlobalMethods.Date1(date);

        Log.e("AvailablityReq123", "\nlanguage: " + language + "\ntype: " + type + "\nuser_id: " + user_id + "\ndate: " + date2);
        // Argument order is user id, type, language, converted date.
        Call<StatusMessageResponse> call = apiService.callOrderAvailabilityAPI(user_id, type, language, date2);
        call.enqueue(new Callback<StatusMessageResponse>() {
            @Override
            public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
                Log.e("AvailablityResp123", new Gson().toJson(response.body()));
                // The dialog is dismissed before the response is checked, so it closes for every
                // HTTP result, including errors.
                progressDialog.dismiss();
                // An unsuccessful HTTP response only closes the dialog; nothing is shown to the
                // user.
                if (response.isSuccessful()) {
                    StatusMessageResponse body = response.body();
                    // Status "1" means the meal can be ordered for that date. Any other status
                    // shows the server's message as a toast instead of opening the screen.
                    if (body.getStatus().equals("1")) {
                        // The type picks a fixed English title. For example, type "4" starts
                        // AddFoodActivity with title "Afternoon Snacks", type "4" and the original
                        // date. A type outside 1 to 5 opens nothing.
                        if (type.equals("1")) {
                            Intent intent = new Intent(context, AddFoodActivity.class);
                            intent.putExtra("title", "Breakfast");
                            intent.putExtra("type", "1");
                            intent.putExtra("date", date);
                            context.startActivity(intent);
                        } else if (type.equals("2")) {
                            Intent intent = new Intent(context, AddFoodActivity.class);
                            intent.putExtra("title", "Morning Snacks");
                            intent.putExtra("type", "2");
                            intent.putExtra("date", date);
                            context.startActivity(intent);
                        } else if (type.equals("3")) {
                            Intent intent = new Intent(context, AddFoodActivity.class);
                            intent.putExtra("title", "Lunch");
                            intent.putExtra("type", "3");
                            intent.putExtra("date", date);
                            context.startActivity(intent);
                        } else if (type.equals("4")) {
                            Intent intent = new Intent(context, AddFoodActivity.class);
                            intent.putExtra("title", "Afternoon Snacks");
                            intent.putExtra("type", "4");
                            intent.putExtra("date", date);
                            context.startActivity(intent);
                        } else if (type.equals("5")) {
                            Intent intent = new Intent(context, AddFoodActivity.class);
                            intent.putExtra("title", "Dinner");
                            intent.putExtra("type", "5");
                            intent.putExtra("date", date);
                            context.startActivity(intent);
                        }
                    } else {
                        GlobalMethods.Toast(context, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResponse> call, Throwable t) {
                Log.e("EditAddressRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }


}
