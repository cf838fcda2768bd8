/*
 * Shows a row of colour swatches for an offer and lets the user pick one colour that is in stock.
 * The selection lives in each entry's selected status string ("1" or "0"). Binding reads that
 * status to show the tick, and a tap rewrites it across the whole list before redrawing. After a
 * change of selection, the listener receives the chosen index and its quantity as an int.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.OfferPageDummyResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    List<OfferPageDummyResponse.Offer.Color> arrayList = new ArrayList<>();
    MenuItemClickListener menuItemClickListener;
    Context context;
    int select_position = 0;

    public ColorAdapter(Context context, List<OfferPageDummyResponse.Offer.Color> arrayList,MenuItemClickListener menuItemClickListener ) {
        this.arrayList = arrayList;
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_offers_details_color, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The colour code is stored without a leading hash, so "FF0000" becomes "#FF0000" for
        // Color.parseColor. Color.parseColor throws IllegalArgumentException on text it cannot
        // parse. An empty code hides the swatch entirely.
        if(!arrayList.get(position).getColorCode().equals("")){
            holder.txt_bg.setVisibility(View.VISIBLE);
            holder.txt_bg.getBackground().setColorFilter(Color.parseColor("#"+arrayList.get(position).getColorCode()), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.txt_bg.setVisibility(View.GONE);
        }


        // Only "1" and "0" change the tick. Any other status leaves the tick as the recycled row
        // last had it.
        if(arrayList.get(position).getSelected_status().equals("1")){
            holder.img_tick.setVisibility(View.VISIBLE);
        } else if(arrayList.get(position).getSelected_status().equals("0")){
            holder.img_tick.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The checks run in this order. An out-of-stock entry (quantity "0") only
                    // shows a toast, and an already selected entry does nothing. An unselected
                    // entry in stock becomes the single selected one.
                    if(arrayList.get(position).getQuantity().equals("0")){
                        GlobalMethods.Toast(context,context.getString(R.string.out_of_stock));
                    } else  if(arrayList.get(position).getSelected_status().equals("1")){
                        // already selected
                    } else  if(arrayList.get(position).getSelected_status().equals("0")){
                        for (OfferPageDummyResponse.Offer.Color color : arrayList) {
                            color.setSelected_status("0");
                        }
                        arrayList.get(position).setSelected_status("1");
                        select_position = position;
                        // Every row is redrawn because the previously ticked row, wherever it sits
                        // in the list, has also changed.
                        notifyDataSetChanged();
                        // The quantity string is parsed only here, after the selection has already
                        // been rewritten. A non-numeric quantity throws NumberFormatException at
                        // this point.
                        menuItemClickListener.ItemClick(position,Integer.parseInt(arrayList.get(position).getQuantity()));
                    }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_bg;
        ImageView img_tick;

        public MyViewHolder(View itemView) {
            super(itemView);

            txt_bg = itemView.findViewById(R.id.txt_bg);
            img_tick = itemView.findViewById(R.id.img_tick);

        }
    }
    /**
     * Receives the newly selected index and that colour's stock quantity.
     */
    public interface MenuItemClickListener {
        void ItemClick(int position,int quantity);
    }
}
