/*
 * Lists the user's purchased diet plans on the home screen. Each row shows the hotel name, the
 * amount as a "$" price, the formatted expiry date and the meal count the item reports. Row taps
 * are caught by an empty listener, so a tap does nothing.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class HomeDietAdapter extends RecyclerView.Adapter<HomeDietAdapter.MyViewHolder> {

    Context context;
    MenuItemClickListener menuItemClickListener;
    /**
     * The empty list is replaced by the constructor's argument, so the adapter reads the caller's
     * list directly and that list must not be null.
     */
    List<BuyedDietPlanResponse.Datum> arrayList = new ArrayList<>();
    int select_position = 0;

    public HomeDietAdapter(Context context, List<BuyedDietPlanResponse.Datum> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dietplan_home, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_diet_plan_title.setText(arrayList.get(position).getHotelName());
        // The amount goes through GlobalMethods.setFormatPrices before the "$" prefix is added, so
        // the display follows that helper's formatting.
        holder.txt_diet_plan_cost.setText("$" + GlobalMethods.setFormatPrices(context, arrayList.get(position).getAmount()));

        // An empty expiry date skips formatting and clears the validity text of the recycled
        // holder.
        if(!arrayList.get(position).getExpiryDate().equals("")) {
            holder.txt_diet_plan_validity.setText(GlobalMethods.Date(arrayList.get(position).getExpiryDate()));
        } else {
            holder.txt_diet_plan_validity.setText("");
        }
        // The available count is taken from the item as is, with no prefix or formatting.
        holder.txt_MEALS_AVAILABLE.setText(arrayList.get(position).getAvailableCount());

        // The listener body is empty, so a tap on a diet row has no effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Finds the four text views once per inflated row. This constructor does not look up
     * img_hotel.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_diet_plan_title, txt_diet_plan_cost,txt_diet_plan_validity,txt_MEALS_AVAILABLE;
        ImageView img_hotel;

        public MyViewHolder(View v) {
            super(v);
            txt_diet_plan_title = v.findViewById(R.id.txt_diet_plan_title);
            txt_diet_plan_cost = v.findViewById(R.id.txt_diet_plan_cost);
            txt_diet_plan_validity = v.findViewById(R.id.txt_diet_plan_validity);
            txt_MEALS_AVAILABLE = v.findViewById(R.id.txt_MEALS_AVAILABLE);

        }
    }

    /**
     * Declares a callback that takes a position and a count; nothing in this adapter calls it.
     */
    public interface MenuItemClickListener {
        void ItemClick(int position,int count);
    }
}
