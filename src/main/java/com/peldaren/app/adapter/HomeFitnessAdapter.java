/*
 * Lists the user's purchased fitness plans on the home screen. Each row shows the trainer's name
 * with the plan title, the amount as a "$" price, the expiry date, and the completed and remaining
 * class counts. Row taps go to an empty listener, so they do nothing.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.BuyedFitnessPlanResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class HomeFitnessAdapter extends RecyclerView.Adapter<HomeFitnessAdapter.MyViewHolder> {

    Context context;
    MenuItemClickListener menuItemClickListener;
    /**
     * Replaced by the constructor's argument, so the caller's list is read directly and must not
     * be null.
     */
    List<BuyedFitnessPlanResponse.Datum> arrayList = new ArrayList<>();
    int select_position = 0;

    public HomeFitnessAdapter(Context context, List<BuyedFitnessPlanResponse.Datum> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fitnessplan_home, parent, false);

        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The title is built as first name, space, last name, hyphen, title: first name A, last
        // name B and title C give "A B-C". getTrainer must return an object for every item.
        holder.txt_fitness_title.setText(arrayList.get(position).getTrainer().getFirstName() + " " + arrayList.get(position).getTrainer().getLastName()
                + "-" + arrayList.get(position).getTitle());
        holder.txt_fitness_cost.setText("$" + GlobalMethods.setFormatPrices(context, arrayList.get(position).getAmount()));
        // Unlike the diet adapter, there is no check for an empty expiry date, so it is always
        // formatted; a trailing space is appended.
        holder.txt_fitness_validity.setText(GlobalMethods.Date(arrayList.get(position).getExpiryDate()) + " ");
        // The completed and remaining class counts are shown exactly as the item returns them.
        holder.txt_completed.setText(arrayList.get(position).getCompletedClass());
        holder.txt_remaining.setText(arrayList.get(position).getRemainingClass());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Finds the five text views once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_fitness_title, txt_fitness_cost, txt_fitness_validity, txt_completed, txt_remaining;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_fitness_title = itemView.findViewById(R.id.txt_fitness_title);
            txt_fitness_cost = itemView.findViewById(R.id.txt_fitness_cost);
            txt_fitness_validity = itemView.findViewById(R.id.txt_fitness_validity);
            txt_completed = itemView.findViewById(R.id.txt_completed);
            txt_remaining = itemView.findViewById(R.id.txt_remaining);
        }
    }

    /**
     * Declares a position-and-count callback; nothing in this adapter calls it.
     */
    public interface MenuItemClickListener {
        void ItemClick(int position, int count);
    }
}
