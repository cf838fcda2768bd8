/*
 * Shows a list of categories as rows with a name and an image, and opens the product list for a
 * category when its row is tapped. The adapter reads the list it was given by index on every bind
 * and count request. The caller therefore keeps owning that list and must notify the adapter after
 * changing it.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.ProductListActivity;
import com.peldaren.app.apiModel.CategoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class CategoryListNewAdapter extends RecyclerView.Adapter<CategoryListNewAdapter.MyViewHolder> {

    List<CategoryListResponse.Datum> arrayList = new ArrayList<>();
    Context context;

    public CategoryListNewAdapter(Context context, List<CategoryListResponse.Datum> arrayList) {
        // The field now refers to the caller's own list object, which replaces the empty list from
        // the field initializer.
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_modelname.setText(arrayList.get(position).getName());

        // Glide loads the picture asynchronously into the row's image view. When the row is
        // recycled, the new load replaces the earlier one on that view.
        Glide.with(context).load(arrayList.get(position).getImage())
                .into(holder.img_offer);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens the product list with this category's id and an offer id of "0".
                // The position used is the index captured when the row was bound.
                Intent intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("category_id", arrayList.get(position).getId());
                intent.putExtra("offer_id", "0");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_offer;
        TextView txt_modelname;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_offer = itemView.findViewById(R.id.img_offers);
            txt_modelname = itemView.findViewById(R.id.txt_modelname);
        }

    }

    public interface MenuItemClickListener {
        void ItemClick(int position);
    }
}
