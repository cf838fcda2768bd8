/*
 * Lists one nutrition group's entries, each row showing a name and a text value in two TextViews
 * inflated from adapter_nutrition_subitem. NutritionMainAdapter builds one of these for each outer
 * row and hands it that group's list, which is kept as given and read on every bind and count.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.FoodListResponse;

import java.util.List;

public class NutritionSubAdapter extends RecyclerView.Adapter<NutritionSubAdapter.DataObjectHolder> {

    Context context;
    List<FoodListResponse.Datum.Nutrition.NutritionSub> mData;

    public NutritionSubAdapter(Context context, List<FoodListResponse.Datum.Nutrition.NutritionSub> mData) {
        this.context = context;
        this.mData = mData;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nutrition_subitem, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // Both texts are set on every bind, so a recycled row shows only the current entry;
        // getItemCount and this method need mData to be non-null.
        holder.textOne.setText(mData.get(position).getName());
        holder.txtTwo.setText(mData.get(position).getText());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textOne, txtTwo;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textOne = itemView.findViewById(R.id.txt_one);
            txtTwo = itemView.findViewById(R.id.txt_two);
        }
    }

    public interface CallBack {
        void call(String str);
    }
}
