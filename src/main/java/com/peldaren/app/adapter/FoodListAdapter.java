/*
 * Binds a list of foods from one order entry into rows, each showing the food's name and its image
 * in a circular view. There is a single view type, rows appear in list order and the count equals
 * the list size.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.apiModel.FoodOrderResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.DataObjectHolder> {
    Context context;
    List<FoodOrderResponse.Datum.Food> mData;
    String types;
    int selectposition = 0;


    /**
     * The list is stored by reference, not copied.
     */
    public FoodListAdapter( Context context, List<FoodOrderResponse.Datum.Food> mData) {
        this.context = context;
        this.mData = mData;

    }


    @Override
    public FoodListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_food_list, parent, false);
        FoodListAdapter.DataObjectHolder dataObjectHolder = new FoodListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final FoodListAdapter.DataObjectHolder holder, final int position) {
        holder.textView.setText(mData.get(position).getFoodName());

        // Glide ties the load to the given context, so the load follows that context's lifecycle.
        Glide.with(context).load(mData.get(position).getImage()).into(holder.circleImageView);

    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView textView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_name);
            circleImageView = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Callback contract for handing a types string back to an owner through call.
     */
    public interface CallBack {
        void call(String types);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
