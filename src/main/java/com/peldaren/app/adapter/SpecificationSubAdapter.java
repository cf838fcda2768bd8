/*
 * Fills a vertical list of name and text pairs, one row per sub-specification, for the nested
 * RecyclerView that SpecificationAdapter sets up inside each group row. onCreateViewHolder
 * inflates item_product_specification_sub and caches its two text views in MyViewHolder.
 * onBindViewHolder then copies the entry's name and text into those views.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.OfferPageDummyResponse;

import java.util.ArrayList;
import java.util.List;

public class SpecificationSubAdapter extends RecyclerView.Adapter<SpecificationSubAdapter.MyViewHolder> {


    Context context;
    OfferPageDummyResponse.Offer.Specification.SpecificationSub obj;
    List<OfferPageDummyResponse.Offer.Specification.SpecificationSub> arrayList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference; getItemCount calls size() on it, so it must be
     * non-null.
     */
    public SpecificationSubAdapter(Context context, List<OfferPageDummyResponse.Offer.Specification.SpecificationSub>arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    // Provide a reference to the views for each data item
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name,txt_text;
        public MyViewHolder(View v) {
            super(v);
            txt_name=v.findViewById(R.id.txt_name);
            txt_text=v.findViewById(R.id.txt_text);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_specification_sub, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // A null entry leaves the holder untouched, so a recycled row keeps the name and text it
        // showed before.
        if (arrayList.get(position) != null) {

            obj = arrayList.get(position);
            holder.txt_name.setText(obj.getName());
            holder.txt_text.setText(obj.getText());

        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
