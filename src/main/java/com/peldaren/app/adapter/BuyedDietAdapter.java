/*
 * Lists purchased diet plans as rows with the hotel name, a dollar amount, an expiry date and the
 * count of meals available. Rows read the list passed to the constructor by reference. The View
 * button opens ActivityDietPlanDetail with only the row index under position, so the detail screen
 * gets no plan data from this adapter.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.activity.ActivityDietPlanDetail;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class BuyedDietAdapter extends RecyclerView.Adapter<BuyedDietAdapter.MyViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument before any binding happens.
     */
    List<BuyedDietPlanResponse.Datum> arrayList = new ArrayList<>();
    Context context;
    int select_position = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_diet_plan_title;
        public TextView txt_diet_plan_cost;
        public TextView txt_diet_plan_validity;
        public TextView txt_MEALS_AVAILABLE;
        ImageView img_hotel;

        Button btn_view;


        public MyViewHolder(View convertView) {
            super(convertView);

            txt_diet_plan_title = convertView.findViewById(R.id.txt_diet_plan_title);
            txt_diet_plan_cost = convertView.findViewById(R.id.txt_diet_plan_cost);
            txt_diet_plan_validity = convertView.findViewById(R.id.txt_diet_plan_validity);
            txt_MEALS_AVAILABLE = convertView.findViewById(R.id.txt_MEALS_AVAILABLE);

            btn_view = convertView.findViewById(R.id.btn_view);
        }
    }

    /**
     * Takes the context used for formatting prices and starting the detail screen, and the list
     * that is shown by reference.
     */
    public BuyedDietAdapter(Context context, List<BuyedDietPlanResponse.Datum> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dietplan_buyed, parent, false);
        return new MyViewHolder(itemView);
    }

    MenuItemClickListener menuItemClickListener;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_diet_plan_title.setText(arrayList.get(position).getHotelName());
        // A literal dollar sign is prefixed to the amount as formatted by
        // GlobalMethods.setFormatPrices with the context.
        holder.txt_diet_plan_cost.setText("$" + GlobalMethods.setFormatPrices(context, arrayList.get(position).getAmount()));
        // An empty expiry skips GlobalMethods.Date and leaves the validity text as it already
        // stands.
        if (!arrayList.get(position).getExpiryDate().equals("")) {
            holder.txt_diet_plan_validity.setText(GlobalMethods.Date(arrayList.get(position).getExpiryDate()));
        }
        holder.txt_MEALS_AVAILABLE.setText(arrayList.get(position).getAvailableCount());

        holder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries only the index captured when the row was bound, not any field
                // of the plan.
                Intent intent = new Intent(context, ActivityDietPlanDetail.class);
                intent.putExtra("position", position);
                context.startActivity(intent);

            }
        });


    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface MenuItemClickListener {
        public void ItemClick(int item_click, int position);
    }
}
