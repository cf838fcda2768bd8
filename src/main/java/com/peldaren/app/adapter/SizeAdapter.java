/*
 * Shows the sizes of an offer as a single-choice set of labels and reports the chosen size to a
 * listener. The constructor finds the first item whose selected_status is "1" and stores its index
 * in select_position. onBindViewHolder paints marked items green with white text and unmarked ones
 * white with black text. A tap on an in-stock, unmarked size moves the "1" mark to it, redraws the
 * list and calls SizeItemClickListener with its position and quantity. The marks live on the items
 * of the caller's list, which the adapter holds directly.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.OfferPageDummyResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.MyViewHolder> {
    List<OfferPageDummyResponse.Offer.Color.Size> arrayList = new ArrayList<>();
    Context context;
    /**
     * Index of the chosen size. The constructor sets it to the item already marked "1", or to 0
     * when no item is marked.
     */
    int select_position = 0;
    SizeItemClickListener sizeItemClickListener;

    public SizeAdapter(Context context, List<OfferPageDummyResponse.Offer.Color.Size> arrayList, SizeItemClickListener sizeItemClickListener) {
        this.arrayList = arrayList;
        // Stops at the first "1". Any later item also marked "1" stays marked, because a tap only
        // clears the item at select_position.
        for (int i = 0; i < arrayList.size(); i++) {
            if ("1".equals(arrayList.get(i).getSelected_status())) {
                select_position = i;
                break;
            }
        }
        this.context = context;
        this.sizeItemClickListener = sizeItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_offers_details_size, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_size.setText(arrayList.get(position).getSizeName());


        // A status other than "1" or "0" changes neither the colour nor the background, so the
        // label keeps whatever its reused view had.
        if (arrayList.get(position).getSelected_status().equals("1")) {
            holder.txt_size.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.txt_size.setBackgroundResource(R.drawable.bg_circle_green);
        } else if (arrayList.get(position).getSelected_status().equals("0")) {
            holder.txt_size.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.txt_size.setBackgroundResource(R.drawable.bg_circle_white);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Quantity is compared as text, so only exactly "0" counts as out of stock. The
                // tap then only shows a toast, and the selection stays as it was.
                if (arrayList.get(position).getQuantity().equals("0")) {
                    GlobalMethods.Toast(context, context.getString(R.string.out_of_stock));

                } else {
                    if (arrayList.get(position).getSelected_status().equals("1")) {
                        // already selected, nothing to do
                    } else if (arrayList.get(position).getSelected_status().equals("0")) {
                        // The old item is cleared before the new one is marked. Example: with 0
                        // chosen, tapping 2 sets item 2 to "1" and item 0 to "0", and
                        // select_position becomes 2.
                        arrayList.get(select_position).setSelected_status("0");
                        arrayList.get(position).setSelected_status("1");
                        select_position = position;
                        // Redraws every row so that both the cleared label and the newly marked
                        // label take their new colours.
                        notifyDataSetChanged();
                        // Quantity must be an integer string here. Integer.parseInt throws on
                        // anything else, and by then the marks have already moved.
                        sizeItemClickListener.ItemClick(position, Integer.parseInt(arrayList.get(position).getQuantity()));

                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface SizeItemClickListener {
        void ItemClick(int position, int quantity);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_size;

        public MyViewHolder(View view) {
            super(view);
            txt_size = view.findViewById(R.id.txt_size);

        }
    }
}
