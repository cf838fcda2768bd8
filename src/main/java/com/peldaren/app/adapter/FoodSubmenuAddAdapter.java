/*
 * Shows food items as rows with name, SKU, image, a preferred marker and a price, and lets the
 * user act on each row. Tapping the row or its nutrition button opens a nutrition detail screen. A
 * long press sends a mark/unmark request through setMarked, and tapping the tick area reports the
 * row index to the host through CallBack. setMarked changes the preferred flag on the shared mData
 * list in place and then redraws every row, so the marker rule in onBindViewHolder is what shows
 * the new state. The language and user ID sent with each request are read from preferences once,
 * in the constructor.
 */
package com.peldaren.app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.AddFoodLunchActivity;
import com.peldaren.app.activity.NutritionDetailsActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.FoodListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodSubmenuAddAdapter extends RecyclerView.Adapter<FoodSubmenuAddAdapter.DataObjectHolder> {

    Context context;
    List<FoodListResponse.Datum> mData;
    CallBack callBack;
    ApiService apiService;
    /**
     * Kept in a field so the asynchronous callback in setMarked can dismiss the dialog that the
     * same call opened.
     */
    ProgressDialog progressDialog;
    /**
     * type comes from the caller and is sent unchanged with every mark request; language and
     * user_id are fixed at construction.
     */
    String language, user_id, type;
    String plan_buy_or_not;

    public FoodSubmenuAddAdapter(Context context, List<FoodListResponse.Datum> food, CallBack callBack, String type) {
        this.context = context;
        this.mData = food;
        this.callBack = callBack;
        this.type = type;
        apiService = RetrofitSingleton.createService(ApiService.class);
        // Defaults apply when the preference is absent: language "1", user "" and plan "0". These
        // values are not re-read, so later preference changes do not reach requests from this
        // adapter.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
    }

    @Override
    public FoodSubmenuAddAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_new, parent, false);
        FoodSubmenuAddAdapter.DataObjectHolder dataObjectHolder = new FoodSubmenuAddAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final FoodSubmenuAddAdapter.DataObjectHolder holder, final int position) {

        holder.txt_name.setText(mData.get(position).getFoodName());
        holder.txt_sku.setText("SKU: " + mData.get(position).getSku());
        Glide.with(context).load(mData.get(position).getImage()).into(holder.img_food);

        // "0" hides the marker and "1" shows it. Any other value leaves whatever visibility this
        // recycled holder had from its previous bind.
        if (mData.get(position).getPreferred().equals("0")) {
            holder.relativeMark.setVisibility(View.GONE);
        } else if (mData.get(position).getPreferred().equals("1")) {
            holder.relativeMark.setVisibility(View.VISIBLE);
        }

        // The special price is compared as text. For example, price "12.5" with special "0.0"
        // shows "$" plus the formatted 12.5, while special "9.99" shows the formatted 9.99
        // instead. A value written any other way, such as "0", does not match and is shown as the
        // price.
        if (mData.get(position).getSpecial_price().equals("0.0")) {
            holder.txt_price.setText("$" + GlobalMethods.setFormatPrices(context, mData.get(position).getPrice()));
        } else {
            holder.txt_price.setText("$" + GlobalMethods.setFormatPrices(context, mData.get(position).getSpecial_price()));
        }

        // The strike-through flag is OR-ed onto the existing flags on every bind, so repeating it
        // changes nothing. This method sets no text on this view.
        holder.txt_special_price.setPaintFlags(holder.txt_special_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.btn_nutrition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, NutritionDetailsActivity.class);
                // Only the list index is passed, with the screen whose list it indexes.
                i.putExtra("position", position);
                // The extra is true only when this adapter was built with an AddFoodLunchActivity
                // context.
                i.putExtra("lunch", context instanceof AddFoodLunchActivity);
                context.startActivity(i);
            }
        });

        // A tap anywhere on the row does exactly what the nutrition button does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, NutritionDetailsActivity.class);
                i.putExtra("position", position);
                i.putExtra("lunch", context instanceof AddFoodLunchActivity);
                context.startActivity(i);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the row's plain click listener does
                // not also open the detail screen.
                setMarked(position, mData.get(position).getId());
                return true;
            }
        });

        holder.reltiveTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Always passes the fixed string "ho" along with the row index; the host decides
                // what happens.
                callBack.call("ho", position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // mData must not be null, since its size is read directly.
        return mData.size();
    }

    /**
     * Run by a long press on a row. Shows a progress dialog and sends mark/unmark with this
     * adapter's type. Status "1" sets
     * preferred to "1"; any other status sets "0". Failure or a non-2xx reply only dismisses the
     * dialog and leaves the item as it was.
     */
    private void setMarked(final int position, String id) {
        // An indeterminate dialog with an empty title and message is shown first, then its window
        // is made transparent and its content replaced by the custom progress layout.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("MarkUnMarkReq", "Language:" + language + "\nuser_id:" + user_id + "\nfood_id:" + id + "\ntype:" + type);

        Call<CommonResponse> commonResponseCall = apiService.callMarkUnmarkFoodsAPI(user_id, language, id, type);
        commonResponseCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("MarkUnMarkResp", new Gson().toJson(response.body()));
                // Dismissed before any status check, so the dialog closes for every reply,
                // including non-2xx ones.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null) {

                        // A status of "1" marks the item and shows the server message. Since mData
                        // is the constructor's list object, the host sees the change too.
                        if (commonResponse.getStatus().equals("1")) {

                            mData.get(position).setPreferred("1");
                            // Rebinding every row reapplies the marker visibility rule to the
                            // changed item.
                            notifyDataSetChanged();
                            GlobalMethods.Toast(context, commonResponse.getMessage());

                        } else {

                            GlobalMethods.Toast(context, commonResponse.getMessage());

                            mData.get(position).setPreferred("0");
                            notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Looks up each row view once per inflated layout, so binding only sets values.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        Button btn_nutrition;
        RoundedImageView img_food;
        TextView txt_name, txt_sku, txt_price, txt_special_price;
        RelativeLayout reltiveTick, relativeMark;


        public DataObjectHolder(View itemView) {
            super(itemView);

            btn_nutrition = itemView.findViewById(R.id.btn_nutrition);
            img_food = itemView.findViewById(R.id.img_food);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_sku = itemView.findViewById(R.id.txt_sku);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_special_price = itemView.findViewById(R.id.txt_special_price);
            relativeMark = itemView.findViewById(R.id.relativeMark);
            reltiveTick = itemView.findViewById(R.id.reltiveTick);
        }
    }

    /**
     * Implemented by the host; call receives the "ho" string and the tapped row index from the
     * tick area.
     */
    public interface CallBack {
        void call(String ids, int position);

    }
}
