/*
 * Shows a list of specification groups, each row giving a group's name above its own vertical list
 * of sub-entries. onCreateViewHolder inflates item_product_specification and caches its title and
 * nested RecyclerView in MyViewHolder. onBindViewHolder fills the title and gives the nested list
 * a SpecificationSubAdapter built from that group's sub list. The fields obj and arrayList_sub are
 * shared by all rows and hold whatever was bound last.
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
import com.peldaren.app.apiModel.OfferPageDummyResponse;

import java.util.ArrayList;
import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.MyViewHolder> {


    Context context;
    /**
     * Overwritten on every bind, so it reflects the most recently bound row rather than any fixed
     * position.
     */
    OfferPageDummyResponse.Offer.Specification obj;
    List<OfferPageDummyResponse.Offer.Specification> arrayList = new ArrayList<>();
    List<OfferPageDummyResponse.Offer.Specification.SpecificationSub> arrayList_sub;

    /**
     * The list is kept by reference and must be non-null, because getItemCount calls size() on it.
     */
    public SpecificationAdapter(Context context, List<OfferPageDummyResponse.Offer.Specification>arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    // Provide a reference to the views for each data item
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        RecyclerView recycler_sub_specification;
        public MyViewHolder(View v) {
            super(v);
            txt_title=v.findViewById(R.id.txt_title);
            recycler_sub_specification=v.findViewById(R.id.recycler_sub_specification);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_specification, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // A null entry is skipped entirely, so a recycled holder keeps the title and nested list
        // from its earlier binding.
        if (arrayList.get(position) != null) {

            obj = arrayList.get(position);
            holder.txt_title.setText(obj.getName());

            arrayList_sub = new ArrayList<>();
            arrayList_sub = arrayList.get(position).getSubSpecifications();

            // Each bind creates a new LinearLayoutManager and adapter for the nested list, so the
            // inner list is rebuilt every time a row comes into view.
            SpecificationSubAdapter adapter = new SpecificationSubAdapter(context,arrayList_sub);
            holder.recycler_sub_specification.setLayoutManager(new LinearLayoutManager(context));
            holder.recycler_sub_specification.setAdapter(adapter);

        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
