/*
 * Shows a single-choice list of hotels from the purchased diet plans. A row whose is_selected flag
 * is "0" gets a white background, and any other value gets light green. Tapping an unselected row
 * moves the "1" flag to it, clears the flag at the remembered index, redraws, and reports that
 * item's id and available count to the listener. The is_selected flags on the shared list and
 * select_position together hold the selection state.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;

import java.util.ArrayList;
import java.util.List;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.MyViewHolder> {

    Context context;
    MenuItemClickListener menuItemClickListener;
    List<BuyedDietPlanResponse.Datum> arrayList = new ArrayList<>();
    /**
     * Index whose flag is cleared on the next selection. It starts at 0 whatever flags the data
     * arrives with.
     */
    int select_position = 0;

    public HotelAdapter(Context context, List<BuyedDietPlanResponse.Datum> arrayList, MenuItemClickListener menuItemClickListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_hotel_name.setText(arrayList.get(position).getHotelName());
        Glide.with(context).load(arrayList.get(position).getHotelImage()).into(holder.img_hotel);

        // Only the exact text "0" counts as unselected; any other value is drawn as selected.
        if (arrayList.get(position).getIs_selected().equals("0")) {

            holder.linear_hotel.setBackgroundColor(context.getResources().getColor(R.color.white));


        } else {

            holder.linear_hotel.setBackgroundColor(context.getResources().getColor(R.color.light_green_50));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on the row that is already selected does nothing and fires no callback.
                if (arrayList.get(position).getIs_selected().equals("0")) {

                    // Example: with select_position 0, tapping row 2 sets row 0 to "0", stores 2,
                    // sets row 2 to "1", redraws every row, and reports row 2.
                    arrayList.get(select_position).setIs_selected("0");
                    select_position = position;
                    arrayList.get(position).setIs_selected("1");
                    notifyDataSetChanged();

                    // Despite the interface's parameter names, the first argument is the item's id
                    // string and the second is its available count. menuItemClickListener must be
                    // non-null here.
                    menuItemClickListener.ItemClick(arrayList.get(position).getId(), arrayList.get(position).getAvailableCount());


                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Finds the name, image and background container once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_hotel_name;
        ImageView img_hotel;
        LinearLayout linear_hotel;


        public MyViewHolder(View itemView) {
            super(itemView);
            txt_hotel_name = itemView.findViewById(R.id.txt_hotel_name);
            img_hotel = itemView.findViewById(R.id.img_hotel);
            linear_hotel = itemView.findViewById(R.id.linear_hotel);
        }
    }

    public interface MenuItemClickListener {
        void ItemClick(String position, String count);
    }
}
