/*
 * Shows popular categories in a RecyclerView, each row with the category name and its image loaded
 * through Glide. Tapping a row's image starts ProductListActivity, passing the category's id under
 * the "category_id" extra. The adapter holds the caller's list and context and keeps no other
 * state.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.ProductListActivity;
import com.peldaren.app.apiModel.OfferPageResponse;

import java.util.ArrayList;
import java.util.List;

public class PopularCategoryListAdapter extends RecyclerView.Adapter<PopularCategoryListAdapter.MyViewHolder> {

    /**
     * Replaced by the constructor with the caller's list reference; rows and count follow that
     * list.
     */
    List<OfferPageResponse.Category> arrayList = new ArrayList<>();
    Context context;

    public PopularCategoryListAdapter(Context context, List<OfferPageResponse.Category> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public PopularCategoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_popular_category, parent, false);
        return new PopularCategoryListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PopularCategoryListAdapter.MyViewHolder holder, final int position) {

        holder.txt_modelname.setText(arrayList.get(position).getName());
        // Glide loads the image URL asynchronously into the view, tied to the adapter's context.
        Glide.with(context).load(arrayList.get(position).getImage()).into(holder.img_offer);

        // Only the image responds to taps, not the whole row.
        holder.img_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductListActivity.class);
                // The id is read from the list at click time, using the position captured when the
                // row was bound.
                intent.putExtra("category_id", arrayList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_amt, txt_modelname;
        ImageView img_offer;
        LinearLayout item_click;
        public MyViewHolder(View view) {
            super(view);
            txt_amt = view.findViewById(R.id.txt_amt);
            txt_modelname = view.findViewById(R.id.txt_modelname);
            item_click = view.findViewById(R.id.item_click);
            img_offer = view.findViewById(R.id.img_offers);
        }
    }
}
