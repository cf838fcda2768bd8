/*
 * Lists purchased fitness plans as rows showing the trainer and plan title, a dollar amount, an
 * expiry date and counts of completed and remaining classes. The list passed to the constructor is
 * kept by reference and read on every bind. The View button opens FitnessPlanDetailActivity with
 * only the row index under position.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.activity.FitnessPlanDetailActivity;
import com.peldaren.app.apiModel.BuyedFitnessPlanResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class BuyedFitnessAdapter extends RecyclerView.Adapter<BuyedFitnessAdapter.MyViewHolder> {

    List<BuyedFitnessPlanResponse.Datum> arrayList = new ArrayList<>();
    Context context;
    int select_position = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_fitness_title;
        public TextView txt_fitness_cost;
        public TextView txt_fitness_validity;
        public TextView txt_completed, txt_remaining;

        Button btn_view;

        public MyViewHolder(View convertView) {
            super(convertView);

            txt_fitness_title = convertView.findViewById(R.id.txt_fitness_title);
            txt_fitness_cost = convertView.findViewById(R.id.txt_fitness_cost);
            txt_fitness_validity = convertView.findViewById(R.id.txt_fitness_validity);
            txt_completed = convertView.findViewById(R.id.txt_completed);
            txt_remaining = convertView.findViewById(R.id.txt_remaining);

            btn_view = convertView.findViewById(R.id.btn_view);
        }
    }

    /**
     * The context is used both to format prices and to start the detail screen.
     */
    public BuyedFitnessAdapter(Context context, List<BuyedFitnessPlanResponse.Datum> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fitnessplan_buyed, parent, false);
        return new MyViewHolder(itemView);
    }
    MenuItemClickListener menuItemClickListener;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Builds the title as first name, a space, last name, a hyphen and the plan title, so
        // first name "first", last name "last" and title "title" become "first last-title".
        // getTrainer must return an object for each row.
        holder.txt_fitness_title.setText(arrayList.get(position).getTrainer().getFirstName()+" "+arrayList.get(position).getTrainer().getLastName()+"-"+arrayList.get(position).getTitle());
        holder.txt_fitness_cost.setText("$" + GlobalMethods.setFormatPrices(context, arrayList.get(position).getAmount()));
        // Unlike the diet plan rows, the expiry is formatted without an empty check and gets a
        // trailing space.
        holder.txt_fitness_validity.setText(GlobalMethods.Date(arrayList.get(position).getExpiryDate())+" ");
        // Completed and remaining class values go to setText exactly as the model returns them.
        holder.txt_completed.setText(arrayList.get(position).getCompletedClass());
        holder.txt_remaining.setText(arrayList.get(position).getRemainingClass());

        holder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bound index is passed, so the detail screen gets no plan fields from
                // here.
                Intent intent = new Intent(context, FitnessPlanDetailActivity.class);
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
