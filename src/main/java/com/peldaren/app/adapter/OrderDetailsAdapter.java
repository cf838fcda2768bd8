/*
 * Lists one order's products in detail, one row each with image, name, amount, quantity and an
 * optional color/size line. It takes a product list and an order id as OrderAdapter does, but it
 * has no status tracker and shows getTotal instead of getPrice as the amount.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.apiModel.MyOrderResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.DataObjectHolder> {

    Context context;
    List<MyOrderResponse.Datum.OrderedProduct> mData;
    CallBack callBack;
    String order_id;

    public OrderDetailsAdapter(Context context, List<MyOrderResponse.Datum.OrderedProduct> mData, String order_id) {
        this.context = context;
        this.mData = mData;
        this.callBack = callBack;
        this.order_id = order_id;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ordered_products, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        Glide.with(context).load(mData.get(position).getImage()).into(holder.image);

        // The order-number text is built and then hidden with GONE, so it takes no space in the
        // row.
        holder.txt_order_id.setText(context.getString(R.string.order_no) + " ORD" + order_id);
        holder.txt_order_id.setVisibility(View.GONE);
        holder.txt_product_name.setText(mData.get(position).getName());
        // The amount is the product's total rather than its unit price, formatted by
        // GlobalMethods.setFormatPrices and prefixed with "$".
        holder.txt_price.setText("$" + GlobalMethods.setFormatPrices(context, mData.get(position).getTotal()));
        // A space separates the qty label from the number here.
        holder.txt_quantity.setText(context.getString(R.string.qty) + " " + mData.get(position).getQuantity());
        // Color and size must be non-null, and an empty string means absent: color "Blue" with an
        // empty size shows just "Blue", and both empty hides the line. Every branch sets
        // visibility, so recycled rows are repainted.
        if (mData.get(position).getColor().equals("") &&
                mData.get(position).getSize().equals("")) {
            holder.txt_color_size.setVisibility(View.GONE);
        } else
        if (mData.get(position).getColor().equals("")
                &&
                !mData.get(position).getSize().equals("")) {
            holder.txt_color_size.setVisibility(View.VISIBLE);
            holder.txt_color_size.setText(mData.get(position).getSize());
        } else if (!mData.get(position).getColor().equals("")
                &&
                mData.get(position).getSize().equals("")) {
            holder.txt_color_size.setVisibility(View.VISIBLE);
            holder.txt_color_size.setText(mData.get(position).getColor());
        } else {
            holder.txt_color_size.setVisibility(View.VISIBLE);
            holder.txt_color_size.setText(
                    mData.get(position).getColor()
                            + ", " + mData.get(position).getSize());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView txt_order_id, txt_product_name, txt_quantity, txt_price, txt_color_size;

        public DataObjectHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            txt_order_id = itemView.findViewById(R.id.txt_order_id);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            txt_quantity = itemView.findViewById(R.id.txt_quantity);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_color_size = itemView.findViewById(R.id.txt_color_size);

        }
    }

    public interface CallBack {
        void call();
    }
}
