/*
 * Shows nutrition groups as a vertical list, each row holding a heading and a nested list of that
 * group's entries. Each bind takes the group's sub-entry list, wraps it in a fresh
 * NutritionSubAdapter and installs it, with a new vertical LinearLayoutManager, on the row's inner
 * RecyclerView. The outer list passed to the constructor is kept as given and read on every bind
 * and count.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.FoodListResponse;

import java.util.ArrayList;
import java.util.List;

public class NutritionMainAdapter extends RecyclerView.Adapter<NutritionMainAdapter.DataObjectHolder> {

    Context context;
    List<FoodListResponse.Datum.Nutrition> mData;
    /**
     * Overwritten on every bind, so after scrolling it holds the sub-entries of whichever row was
     * bound last, not any fixed group.
     */
    List<FoodListResponse.Datum.Nutrition.NutritionSub> mDataSub;

    NutritionSubAdapter nutritionSubAdapter;


    public NutritionMainAdapter(Context context, List<FoodListResponse.Datum.Nutrition> mData) {
        this.context = context;
        this.mData = mData;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nutrition_item, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textView.setText(mData.get(position).getName());

            mDataSub = new ArrayList<>();
            // The inner list is the group's own list from getNutritions, and NutritionSubAdapter
            // keeps that same reference.
            mDataSub = mData.get(position).getNutritions();

            // A new inner adapter is built on every bind, so a recycled row never keeps the
            // previous group's entries; like mDataSub, this field only keeps the latest one.
            nutritionSubAdapter = new NutritionSubAdapter(context, mDataSub);
            holder.recyclesub.setAdapter(nutritionSubAdapter);
            holder.recyclesub.setLayoutManager(new LinearLayoutManager(context));



    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textView;
        RecyclerView recyclesub;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_main);
            recyclesub = itemView.findViewById(R.id.recycleSub);
        }
    }

    public interface CallBack {
        void call(String str);
    }
}
