/*
 * Fills each row with a product's image, quantity, price, order-number label, name, an optional
 * color/size line and a four-step status tracker. OrdersMainAdapter creates one of these for each
 * order, passing that order's product list and order id. Each bind sets the background, the
 * color/size visibility and every tick and bar in all branches, so a recycled holder shows only
 * the current row's state.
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
import com.peldaren.app.activity.OrderDetailActivity;
import com.peldaren.app.apiModel.MyOrderResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.List;

/**
 * One row per product of a single order. order_id is shared by every row's order-number label; a
 * row tap opens the tracking screen of its own product.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.DataObjectHolder> {

    Context context;
    List<MyOrderResponse.Datum.OrderedProduct> mData;
    /**
     * The order id without a prefix; onBindViewHolder prepends " ORD", so an id of 57 shows as the
     * order-number string followed by " ORD57".
     */
    String order_id;

    public OrderAdapter(Context context, List<MyOrderResponse.Datum.OrderedProduct> mData, String order_id) {
        this.context = context;
        this.mData = mData;
        this.order_id = order_id;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orders, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        // Rows are striped by position: 0, 2 and 4 get bg_gray, and 1 and 3 get white. Both
        // branches set a color, so a recycled holder never keeps the other stripe.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // Glide loads the product's image into item_image asynchronously; a new load into the same
        // ImageView replaces the request left from the holder's previous row.
        Glide.with(context).load(mData.get(position).getImage()).into(holder.item_image);

        // The quantity follows the qty string directly with no separator, while
        // OrderDetailsAdapter puts a space between them.
        holder.txt_quantity.setText(context.getString(R.string.qty) + mData.get(position).getQuantity());
        // The unit price is formatted by GlobalMethods.setFormatPrices and given a literal "$"
        // prefix.
        holder.txt_price.setText("$" + GlobalMethods.setFormatPrices(context,mData.get(position).getPrice()));
        holder.txt_order_id.setText(context.getString(R.string.order_no) + " ORD" + order_id);
        holder.txt_product_name.setText(mData.get(position).getName());

        // Color and size must be non-null, because equals is called on them; an empty string
        // counts as absent. Both empty hides the line, only one present shows it alone, and both
        // present shows "color, size", so "Red" and "M" give "Red, M".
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

        // Status is compared as a string from "1" to "4". Each step lights one more tick and one
        // more colored bar: "1" lights the first, "4" lights all four. Any other value leaves
        // these views at their layout defaults.
        holder.img_tick_one.setVisibility(View.INVISIBLE);
        // Before the status check all four ticks are hidden and all four bars set to graylight, so
        // a holder recycled from a row further along drops its extra ticks. A status outside "1"
        // to "4" therefore ends with every tick hidden and every bar gray.
        holder.img_tick_two.setVisibility(View.INVISIBLE);
        holder.img_tick_three.setVisibility(View.INVISIBLE);
        holder.img_tick_four.setVisibility(View.INVISIBLE);
        holder.view_one.setBackgroundColor(context.getResources().getColor(R.color.graylight));
        holder.view_two.setBackgroundColor(context.getResources().getColor(R.color.graylight));
        holder.view_three.setBackgroundColor(context.getResources().getColor(R.color.graylight));
        holder.view_four.setBackgroundColor(context.getResources().getColor(R.color.graylight));
        // getStatus must be non-null. Each bar has a fixed color, orange, blue, pink and green in
        // order, so status "3" shows three ticks, orange, blue and pink bars, and a gray fourth
        // bar.
        if (mData.get(position).getStatus().equals("1")) {
            holder.img_tick_one.setVisibility(View.VISIBLE);
            holder.view_one.setBackgroundColor(context.getResources().getColor(R.color.orange));
        } else if (mData.get(position).getStatus().equals("2")) {
            holder.img_tick_one.setVisibility(View.VISIBLE);
            holder.img_tick_two.setVisibility(View.VISIBLE);
            holder.view_one.setBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.view_two.setBackgroundColor(context.getResources().getColor(R.color.blue));
        } else if (mData.get(position).getStatus().equals("3")) {
            holder.img_tick_one.setVisibility(View.VISIBLE);
            holder.img_tick_two.setVisibility(View.VISIBLE);
            holder.img_tick_three.setVisibility(View.VISIBLE);

            holder.view_one.setBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.view_two.setBackgroundColor(context.getResources().getColor(R.color.blue));
            holder.view_three.setBackgroundColor(context.getResources().getColor(R.color.pink));

        } else if (mData.get(position).getStatus().equals("4")) {
            holder.img_tick_one.setVisibility(View.VISIBLE);
            holder.img_tick_two.setVisibility(View.VISIBLE);
            holder.img_tick_three.setVisibility(View.VISIBLE);
            holder.img_tick_four.setVisibility(View.VISIBLE);

            holder.view_one.setBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.view_two.setBackgroundColor(context.getResources().getColor(R.color.blue));
            holder.view_three.setBackgroundColor(context.getResources().getColor(R.color.pink));
            holder.view_four.setBackgroundColor(context.getResources().getColor(R.color.green));

        }


        // The listener is replaced on each bind and reads the product at the position captured
        // when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The product's own id is sent under the key "id", not the shared order_id.
                intent.putExtra("id", mData.get(position).getId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        /**
         * Tick N and bar view_N form step N of the tracker and light up once the status reaches N.
         */
        ImageView item_image, img_tick_one, img_tick_two, img_tick_three, img_tick_four;
        TextView txt_quantity, txt_price, txt_order_id, txt_product_name, txt_color_size;
        View view_one, view_two, view_three, view_four;


        public DataObjectHolder(View itemView) {
            super(itemView);

            item_image = itemView.findViewById(R.id.item_image);
            img_tick_one = itemView.findViewById(R.id.img_tick_one);
            img_tick_two = itemView.findViewById(R.id.img_tick_two);
            img_tick_three = itemView.findViewById(R.id.img_tick_three);
            img_tick_four = itemView.findViewById(R.id.img_tick_four);
            txt_quantity = itemView.findViewById(R.id.txt_quantity);
            txt_price = itemView.findViewById(R.id.txt_price);
            txt_order_id = itemView.findViewById(R.id.txt_order_id);
            txt_product_name = itemView.findViewById(R.id.txt_product_name);
            txt_color_size = itemView.findViewById(R.id.txt_color_size);
            view_one = itemView.findViewById(R.id.view_one);
            view_two = itemView.findViewById(R.id.view_two);
            view_three = itemView.findViewById(R.id.view_three);
            view_four = itemView.findViewById(R.id.view_four);
        }
    }

    public interface CallBack {
        void call(String str);
    }
}
