/*
 * Renders food orders as rows with a meal-type label, a status text, an optional delivered time
 * and an optional price, each chosen from string codes in the order data. A row tap opens the
 * order tracking detail screen and passes only the row index. The switches have no default branch,
 * so an unknown code leaves the text a recycled holder showed before.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.activity.TrackOrderDetailsActivity;
import com.peldaren.app.apiModel.FoodOrderResponse;
import com.peldaren.app.utils.GlobalMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FoodTrackOrderAdapter extends RecyclerView.Adapter<FoodTrackOrderAdapter.DataObjectHolder> {

    Context context;
    List<FoodOrderResponse.Datum> mData;

    public FoodTrackOrderAdapter(Context context, List<FoodOrderResponse.Datum> food) {
        this.context = context;
        this.mData = food;
    }

    @Override
    public FoodTrackOrderAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_food_track_order, parent, false);
        FoodTrackOrderAdapter.DataObjectHolder dataObjectHolder = new FoodTrackOrderAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final FoodTrackOrderAdapter.DataObjectHolder holder, final int position) {

        // getType must not return null, because a switch on a null String throws
        // NullPointerException.
        String type = mData.get(position).getType();

        // meal type: 1 breakfast, 2 morning snack, 3 lunch, 4 evening snacks, 5 dinner
        switch (type) {

            case "1":

                holder.txttype.setText("Breakfast");

                break;

            case "2":

                holder.txttype.setText("Morning snack");

                break;

            case "3":

                // Only lunch comes from a string resource; the other labels are fixed English
                // text.
                holder.txttype.setText(context.getString(R.string.lunch));

                break;

            case "4":

                holder.txttype.setText("Evening Snacks");

                break;

            case "5":

                holder.txttype.setText("Dinner");

                break;

        }


        String status = mData.get(position).getOrderStatus();

        // Status "1" shows order received, "2" delivery person, "3" order picked, and both "4" and
        // "5" show delivered. Each is prefixed with ": ".
        switch (status) {

            case "1":

                holder.txtstatus.setText(": " + context.getString(R.string.order_received));

                break;

            case "2":

                holder.txtstatus.setText(": " + context.getString(R.string.delivery_person));

                break;

            case "3":

                holder.txtstatus.setText(": " + context.getString(R.string.order_picked));

                break;

            case "4":

                holder.txtstatus.setText(": " + context.getString(R.string.delivered));

                break;

            case "5":

                holder.txtstatus.setText(": " + context.getString(R.string.delivered));

                break;

        }


        // "00:00:00" is treated as not yet delivered and hides the time row. Any other value is
        // shown after conversion by GlobalMethods.TimeConversionHome.
        if (mData.get(position).getDeliveredTime().equals("00:00:00")) {

            holder.linear_deivered_time.setVisibility(View.GONE);

        } else {

            holder.linear_deivered_time.setVisibility(View.VISIBLE);

            holder.txttime.setText(": " + GlobalMethods.TimeConversionHome(mData.get(position).getDeliveredTime()));

        }


        // Pay type "1" shows the raw price string with no formatting, so "12.5" displays as ":
        // $12.5". Every other pay type hides the price row.
        if (mData.get(position).getPay_type().equals("1")) {

            holder.linear_price.setVisibility(View.VISIBLE);
            holder.txt_price.setText(": $" + mData.get(position).getPrice());

        } else {

            holder.linear_price.setVisibility(View.GONE);

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("CLICK", "IN CLICK");

                Intent i = new Intent(context, TrackOrderDetailsActivity.class);
                // Only the index is sent, so the detail screen must read orders in the same order
                // as mData.
                i.putExtra("position", position);
                context.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the row views. This adapter sets no content on imageView or circleImageView.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView txttype, txttime, txtstatus, txt_price;
        CircleImageView circleImageView;
        ImageView imageView;
        LinearLayout linear_deivered_time, linear_price;


        public DataObjectHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_type);
            circleImageView = itemView.findViewById(R.id.user_img);
            txttype = itemView.findViewById(R.id.txt_type);
            txttime = itemView.findViewById(R.id.txt_time);
            txtstatus = itemView.findViewById(R.id.txt_status);
            linear_price = itemView.findViewById(R.id.linear_price);
            linear_deivered_time = itemView.findViewById(R.id.linear_deivered_time);
            txt_price = itemView.findViewById(R.id.txt_price);

        }
    }

    /**
     * Declares a single-String callback; this class never holds or calls one.
     */
    public interface CallBack {
        void call(String ids);
    }

}
